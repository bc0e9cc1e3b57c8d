/*
 * Contract for two no-argument requests: a check that emits a VersionBean and a logout that emits
 * a String. Each has a presenter trigger and a view callback that takes the emitted type.
 */
package com.gardavo.zhuxinsuan.contract.mine;

import com.gardavo.zhuxinsuan.bean.version.VersionBean;
import com.gardavo.zhuxinsuan.model.base.BaseModel;
import com.gardavo.zhuxinsuan.presenter.base.BasePresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseView;

import io.reactivex.Observable;

/**
 * 设置
 */


public class SettingContract {
    public interface View extends BaseView {

        /**
         * 返回版本信息
         */
        void returnCheckVersion(VersionBean version);

        /**
         * 返回注销信息
         */
        void returnLogOut(String message);
    }

    public interface  Model extends BaseModel {

        /**
         * 获取版本信息
         */
        Observable<VersionBean> checkVersion();

        /**
         * 退出登录
         */
        Observable<String> logOut();
    }

    /**
     * The two triggers are independent; nothing here requires a version check before logout or the
     * reverse.
     */
    public static abstract class Presenter extends BasePresenter<View,Model>{
        /**
         * 检查版本号
         */
        public abstract void checkVersion();

        /**
         * 退出登录
         */

        public abstract void logOut();
    }
}
