/*
 * Groups one screen's request into a contract: a view that receives a FirstGroupBasicsBean, a
 * model that emits one as an RxJava Observable, and a presenter bound to both through
 * BasePresenter.
 */
package com.gardavo.zhuxinsuan.contract.basics_test;

import com.gardavo.zhuxinsuan.bean.basics_test.FirstGroupBasicsBean;
import com.gardavo.zhuxinsuan.model.base.BaseModel;
import com.gardavo.zhuxinsuan.presenter.base.BasePresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseView;

import io.reactivex.Observable;

/**
 * 基础测试
 */


public class BasicsTestContract {

    public interface View extends BaseView {
        /**
         * 返回第一组基础测试信息
         */
        void returnFirstGroupData(FirstGroupBasicsBean bean);
    }

    /**
     * The model emits the same bean type the view accepts, so a presenter can pass the value on
     * unchanged.
     */
    public interface  Model extends BaseModel {

        /**
         * 获取第一组数据
         */
        Observable< FirstGroupBasicsBean> getFirstGroupData();

    }

    public static abstract class Presenter extends BasePresenter<View,Model>{
        /**
         * 获取第一组数据
         */
        public abstract void getFirstGroupData();
    }
}
