/*
 * Handles profile edits: it uploads a file as a multipart part together with a description body,
 * and it saves profile fields given as a map.
 */
package com.gardavo.zhuxinsuan.model.mine;

import com.gardavo.zhuxinsuan.baserx.RxHelper;
import com.gardavo.zhuxinsuan.contract.mine.PersonalInfoContract;
import com.gardavo.zhuxinsuan.request.ApiManage;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInfoModel implements PersonalInfoContract.Model {
    @Override
    public Observable<String> upLoad(RequestBody description, MultipartBody.Part file) {
        return ApiManage.getInstance().getApiService().uploadFile(description,file)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<String> perfectionInfo(Map<String, Object> params) {
        // Unlike upLoad, this uses RxHelper.returnMessage. AnswerModel.perfectionInfo makes the
        // same service call, so a change to that call affects both.
        return ApiManage.getInstance().getApiService().perfectionInfo(params)
                .compose(RxHelper.returnMessage());
    }
}
