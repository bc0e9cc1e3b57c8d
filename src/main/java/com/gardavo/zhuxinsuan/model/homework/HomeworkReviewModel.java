/*
 * Fetches the students' review status for homework review by handing the caller's parameter map to
 * the API service and passing the reply through RxHelper.handleResult.
 */
package com.gardavo.zhuxinsuan.model.homework;

import com.gardavo.zhuxinsuan.baserx.RxHelper;
import com.gardavo.zhuxinsuan.bean.homework_center.ReviewStatusStudentListBean;
import com.gardavo.zhuxinsuan.contract.homework.HomeworkReviewContract;
import com.gardavo.zhuxinsuan.request.ApiManage;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class HomeworkReviewModel implements HomeworkReviewContract.Model{
    @Override
    public Observable<List<ReviewStatusStudentListBean>> getHomeworkReviewList(Map<String, Object> params) {
        // The params map reaches the service unchanged, and no keys are checked here.
        return ApiManage.getInstance().getApiService().getHomeworkReviewList(params)
                .compose(RxHelper.handleResult());
    }
}
