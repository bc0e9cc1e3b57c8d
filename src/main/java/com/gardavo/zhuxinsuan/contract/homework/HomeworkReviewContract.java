/*
 * Defines the contract for a review list. The model takes a map of request parameters and emits a
 * list of ReviewStatusStudentListBean. The presenter takes the same map type, and the view
 * receives the list type the model emits.
 */
package com.gardavo.zhuxinsuan.contract.homework;

import com.gardavo.zhuxinsuan.bean.homework_center.ReviewStatusStudentListBean;
import com.gardavo.zhuxinsuan.model.base.BaseModel;
import com.gardavo.zhuxinsuan.presenter.base.BasePresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class HomeworkReviewContract {

    public interface View extends BaseView {
        /**
         * 返回作业复习内容不同角色
         */
        void returnHomeworkReviewList(List<ReviewStatusStudentListBean> list);
    }

    /**
     * The map's keys and value types are untyped, so a wrong key or value only shows at run time.
     */
    public interface Model extends BaseModel {

        /**
         * 返回作业复习内容
         */
        Observable<List<ReviewStatusStudentListBean>> getHomeworkReviewList(Map<String,Object> map);

    }

    public static abstract class Presenter extends BasePresenter<HomeworkReviewContract.View, HomeworkReviewContract.Model> {
        /**
         * 返回作业复习内容
         */
        public abstract void getHomeworkReviewList(Map<String,Object> map);

    }



}
