/*
 * Drives two requests for the answering screen: submitting answers as a request body, and saving
 * profile fields from a map. Successes go to separate view callbacks. Errors from both go to one
 * showErrorTip method, which also receives one of the two type constants so the view can tell
 * which request failed. Every callback is skipped when no view is attached.
 */
package com.gardavo.zhuxinsuan.presenter.topic;

import com.gardavo.zhuxinsuan.baserx.RxSubscriber;
import com.gardavo.zhuxinsuan.contract.topic.AnswerContract;

import java.util.Map;

import okhttp3.RequestBody;

public class AnswerPresenter extends AnswerContract.Presenter {

    /**
     * Tags errors from answerPost, while TYPE_PERFECTION_INFO tags errors from perfectionInfo.
     */
    public static final int TYPE_ANSWER_POST = 1;
    public static final int TYPE_PERFECTION_INFO = 2;

    @Override
    public void answerPost(RequestBody body) {
        mModel.answerPost(body)
                .subscribe(new RxSubscriber<String>(getCompositeDisposable()){
                    @Override
                    protected void _onNext(String message) {
                        if (getView() != null){
                            getView().returnAnswerPost(message);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null) {
                            getView().showErrorTip(message, TYPE_ANSWER_POST);
                        }
                    }
                });
    }

    @Override
    public void perfectionInfo(Map<String, Object> map) {
        mModel.perfectionInfo(map)
                .subscribe(new RxSubscriber<String>(getCompositeDisposable()){
                    @Override
                    protected void _onNext(String message) {
                        if (getView() != null) {
                            // Success carries no payload, and the message string from the model is
                            // ignored.
                            getView().returnPerfectionInfo();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null) {
                            getView().showErrorTip(message, TYPE_PERFECTION_INFO);
                        }
                    }
                });
    }
}
