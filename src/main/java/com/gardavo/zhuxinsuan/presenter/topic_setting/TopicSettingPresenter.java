/*
 * Requests a set of exercises in one of three ways, each passing a prebuilt request body to a
 * different model method. All three deliver the resulting TopicPostBean to the same
 * returnTopicPost view callback and errors to showErrorTip. The view therefore cannot tell from
 * the callback alone which of the three requests produced a result. Callbacks are skipped when no
 * view is attached.
 */
package com.gardavo.zhuxinsuan.presenter.topic_setting;

import com.gardavo.zhuxinsuan.baserx.RxSubscriber;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.contract.topic_setting.TopicSettingContract;

import okhttp3.RequestBody;

public class TopicSettingPresenter extends TopicSettingContract.Presenter {
    @Override
    public void topicPost(RequestBody body) {
        mModel.topicPost(body)
                .subscribe(new RxSubscriber<TopicPostBean>(getCompositeDisposable()){
                    @Override
                    protected void _onNext(TopicPostBean topicPost) {
                        if (getView() != null) {
                            getView().returnTopicPost(topicPost);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null) {
                            getView().showErrorTip(message);
                        }
                    }
                });
    }

    @Override
    public void multiplyTopicPost(RequestBody body) {
        mModel.multiplyTopicPost(body)
                .subscribe(new RxSubscriber<TopicPostBean>(getCompositeDisposable()){
                    @Override
                    protected void _onNext(TopicPostBean topicPost) {
                        if (getView() != null) {
                            getView().returnTopicPost(topicPost);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null) {
                            getView().showErrorTip(message);
                        }
                    }
                });
    }

    @Override
    public void chuti(RequestBody body) {
        mModel.chuti(body)
                .subscribe(new RxSubscriber<TopicPostBean>(getCompositeDisposable()){
                    @Override
                    protected void _onNext(TopicPostBean topicPost) {
                        if (getView() != null) {
                            getView().returnTopicPost(topicPost);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null) {
                            getView().showErrorTip(message);
                        }
                    }
                });
    }
}
