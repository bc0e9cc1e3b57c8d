/*
 * Loads the homework review list for the given request map and hands the list of review-status
 * students to the view, or the error text to showErrorTip. Both callbacks check getView for null
 * because the view is held weakly and may be gone when the response arrives.
 */
package com.gardavo.zhuxinsuan.presenter.homework;

import com.gardavo.zhuxinsuan.baserx.RxSubscriber;
import com.gardavo.zhuxinsuan.bean.homework_center.ReviewStatusStudentListBean;
import com.gardavo.zhuxinsuan.contract.homework.HomeworkReviewContract;

import java.util.List;
import java.util.Map;

public class HomeworkReviewPresenter extends HomeworkReviewContract.Presenter {


    @Override
    public void getHomeworkReviewList(Map<String, Object> requestMap) {
        // The request map is passed to the model unchanged.
        mModel.getHomeworkReviewList(requestMap).subscribe(new RxSubscriber<List<ReviewStatusStudentListBean>>(getCompositeDisposable()) {
            @Override
            protected void _onNext(List<ReviewStatusStudentListBean> reviewStatusStudentListBeanList) {
                if (null != getView()) {
                    getView().returnHomeworkReviewList(reviewStatusStudentListBeanList);
                }
            }

            @Override
            protected void _onError(String message) {
                if (null != getView()) {
                    getView().showErrorTip(message);
                }
            }
        });
    }
}
