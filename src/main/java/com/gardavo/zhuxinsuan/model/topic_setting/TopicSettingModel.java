/*
 * Implements the topic-setting model by sending each RequestBody to an API service call and
 * composing RxHelper.handleResult onto the returned Observable, so callers get a TopicPostBean
 * stream. topicPost and multiplyTopicPost go through getApiService, while chuti goes through
 * getMyApiService.
 */
package com.gardavo.zhuxinsuan.model.topic_setting;

import com.gardavo.zhuxinsuan.baserx.RxHelper;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.contract.topic_setting.TopicSettingContract;
import com.gardavo.zhuxinsuan.request.ApiManage;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class TopicSettingModel implements TopicSettingContract.Model {

    @Override
    public Observable<TopicPostBean> topicPost(RequestBody requestBody) {
        return ApiManage.getInstance().getApiService().topicPost(requestBody)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<TopicPostBean> multiplyTopicPost(RequestBody requestBody) {
        return ApiManage.getInstance().getApiService().multiplyTopicPost(requestBody)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<TopicPostBean> chuti(RequestBody requestBody) {
        // Unlike the other two calls, this one uses the second service returned by
        // getMyApiService.
        return ApiManage.getInstance().getMyApiService().chuti(requestBody)
                .compose(RxHelper.handleResult());
    }
}
