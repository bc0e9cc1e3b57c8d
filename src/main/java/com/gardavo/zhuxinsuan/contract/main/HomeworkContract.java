package com.gardavo.zhuxinsuan.contract.main;

import com.gardavo.zhuxinsuan.bean.main.HomeworkListBean;
import com.gardavo.zhuxinsuan.model.base.BaseModel;
import com.gardavo.zhuxinsuan.presenter.base.BasePresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseView;

import io.reactivex.Observable;

/**
 * 作业中心
 */


public class HomeworkContract {
    public interface View extends BaseView {

        /**
         * 返回作业列表
         */
        void returnHomeworkList(HomeworkListBean bean);

    }

    /**
     * Page, pageSize and identity are all int, so swapping two of them still compiles. The presenter
     * keeps the same order.
     */
    public interface  Model extends BaseModel {

        /**
         * 获取作业列表
         */
        Observable<HomeworkListBean> getHomeworkList(int page, int pageSize, int identity);
    }

    public static abstract class Presenter extends BasePresenter<View,Model>{
        /**
         * 获取作业列表
         */
        public abstract void getHomeworkList(int page, int pageSize, int identity);

    }
}
