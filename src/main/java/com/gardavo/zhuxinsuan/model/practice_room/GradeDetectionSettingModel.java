/*
 * Publishes a rank appraisal by sending a request body to the API service. The caller builds the
 * body and nothing here inspects it. The reply goes through RxHelper.returnMessage.
 */
package com.gardavo.zhuxinsuan.model.practice_room;

import com.gardavo.zhuxinsuan.baserx.RxHelper;
import com.gardavo.zhuxinsuan.contract.practice_room.GradeDetectionSettingContract;
import com.gardavo.zhuxinsuan.request.ApiManage;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class GradeDetectionSettingModel implements GradeDetectionSettingContract.Model {
    @Override
    public Observable<String> releaseRankAppraisal(RequestBody body) {
        return ApiManage.getInstance().getApiService().releaseRankAppraisal(body)
                .compose(RxHelper.returnMessage());
    }
}
