/*
 * Contract for two independent no-argument requests: one emits a MineBean and the other a
 * TodayAnswerCountBean. The presenter has a trigger for each, and the view has one callback per
 * result type, so each result reaches the view through its own method.
 */
package com.gardavo.zhuxinsuan.contract.mine;

import com.gardavo.zhuxinsuan.bean.mine.MineBean;
import com.gardavo.zhuxinsuan.bean.mine.TodayAnswerCountBean;
import com.gardavo.zhuxinsuan.model.base.BaseModel;
import com.gardavo.zhuxinsuan.presenter.base.BasePresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseView;

import io.reactivex.Observable;

/**
 * 我的
 */

public class MineContract {

    public interface View extends BaseView {
        /**
         * 接受个人信息
         */
        void returnMyInfo(MineBean mineBean);

        /**
         * 返回今日答题数量
         */
        void returnTodayAnswerCount(TodayAnswerCountBean countBean);
    }

    public interface Model extends BaseModel {
        /**
         * 获取个人信息
         */
        Observable<MineBean> getMyInfo();


        /**
         * 获取今日答题数量
         */
        Observable<TodayAnswerCountBean> getTodayAnswerCount();
    }

    /**
     * Each abstract method matches a model method by name; nothing here fixes the order in which
     * the two are called.
     */
    public static abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 获取个人信息
         */
        public abstract void getMyInfo();

        /**
         * 获取今日答题数量
         */
        public abstract void  getTodayAnswerCount();
    }
}
