/*
 * Sends a homework operation described by the request map to the model and forwards the resulting
 * string to the view, or the error message to showErrorTip. Each callback does nothing when the
 * weakly held view is no longer available.
 */
package com.gardavo.zhuxinsuan.presenter.homework;

import com.gardavo.zhuxinsuan.baserx.RxSubscriber;
import com.gardavo.zhuxinsuan.contract.homework.OperationHomeworkContract;

import java.util.Map;

public class OperationHomeworkPresenter extends OperationHomeworkContract.Presenter {

    @Override
    public void operationHomework(Map<String, Object> requestMap) {
        mModel.operationHomework(requestMap).subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
            @Override
            protected void _onNext(String result) {
                if (null != getView()) {
                    getView().returnOperationHomework(result);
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
