/*
 * Contract for fetching one MainBean: the presenter and model take the same map, the model emits
 * the bean, and the view receives it.
 */
package com.gardavo.zhuxinsuan.contract.main;

import com.gardavo.zhuxinsuan.bean.main.MainBean;
import com.gardavo.zhuxinsuan.model.base.BaseModel;
import com.gardavo.zhuxinsuan.presenter.base.BasePresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 首页
 */

public class MainContract {

    public interface View extends BaseView {
        /**
         * 接收首页数据
         */
        void receiveMainData(MainBean mainBean);
    }

    public interface Model extends BaseModel {
        /**
         * 获取首页数据
         */
        Observable<MainBean> getMainData(Map maps);
    }

    /**
     * The map is a raw Map, so neither key nor value types are checked at compile time.
     */
    public static abstract class Persenter extends BasePresenter<View, Model> {
        /**
         * 获取首页数据
         */
        public abstract void getMainData(Map maps);
    }
}
