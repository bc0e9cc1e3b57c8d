/*
 * Sends a homework operation, described by a parameter map, to the API service. The reply goes
 * through RxHelper.returnMessage rather than handleResult and comes back as a String.
 */
package com.gardavo.zhuxinsuan.model.homework;

import com.gardavo.zhuxinsuan.baserx.RxHelper;
import com.gardavo.zhuxinsuan.contract.homework.OperationHomeworkContract;
import com.gardavo.zhuxinsuan.request.ApiManage;

import io.reactivex.Observable;

import java.util.Map;

public class OperationHomeworkModel implements OperationHomeworkContract.Model {
    @Override
    public Observable<String> operationHomework(Map<String, Object> params) {
        return ApiManage.getInstance().getApiService().operationHomework(params)
                .compose(RxHelper.returnMessage());
    }
}
