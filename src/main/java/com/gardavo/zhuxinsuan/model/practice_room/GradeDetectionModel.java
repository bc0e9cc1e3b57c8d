/*
 * Loads the grade detection configuration as a list of GradeDetectionBean and passes it through
 * RxHelper.handleResult.
 */
package com.gardavo.zhuxinsuan.model.practice_room;

import com.gardavo.zhuxinsuan.baserx.RxHelper;
import com.gardavo.zhuxinsuan.bean.practice_room.GradeDetectionBean;
import com.gardavo.zhuxinsuan.contract.practice_room.GradeDetectionContract;
import com.gardavo.zhuxinsuan.request.ApiManage;

import io.reactivex.Observable;

import java.util.List;

public class GradeDetectionModel implements GradeDetectionContract.Model {
    @Override
    public Observable<List<GradeDetectionBean>> getRankAppraisalConfig() {
        // getRankAppraisalConfig is the contract's name for this method; the service call behind
        // it is getGradeDetectionConfig.
        return ApiManage.getInstance().getApiService().getGradeDetectionConfig()
                .compose(RxHelper.handleResult());
    }
}
