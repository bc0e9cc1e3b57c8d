/*
 * Posts answers as a request body and saves profile fields given as a map. Both replies go through
 * RxHelper.returnMessage and are emitted as a String.
 */
package com.gardavo.zhuxinsuan.model.topic;

import com.gardavo.zhuxinsuan.baserx.RxHelper;
import com.gardavo.zhuxinsuan.contract.topic.AnswerContract;
import com.gardavo.zhuxinsuan.request.ApiManage;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class AnswerModel implements AnswerContract.Model {
    @Override
    public Observable<String> answerPost(RequestBody body) {
        return ApiManage.getInstance().getApiService().answerPost(body)
                .compose(RxHelper.returnMessage());
    }

    @Override
    public Observable<String> perfectionInfo(Map<String, Object> params) {
        // This is the same service call that PersonalInfoModel.perfectionInfo makes.
        return ApiManage.getInstance().getApiService().perfectionInfo(params)
                .compose(RxHelper.returnMessage());
    }
}
