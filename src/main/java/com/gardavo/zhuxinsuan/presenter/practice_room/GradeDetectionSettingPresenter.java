/*
 * Releases a rank appraisal by sending a prebuilt request body through the model, then forwards
 * the server's result string or the error message to the view.
 */
package com.gardavo.zhuxinsuan.presenter.practice_room;

import com.gardavo.zhuxinsuan.baserx.RxSubscriber;
import com.gardavo.zhuxinsuan.contract.practice_room.GradeDetectionSettingContract;

import okhttp3.RequestBody;

public class GradeDetectionSettingPresenter  extends GradeDetectionSettingContract.Presenter {
    @Override
    public void releaseRankAppraisal(RequestBody body) {
        mModel.releaseRankAppraisal(body)
                .subscribe(new RxSubscriber<String>(getCompositeDisposable()){
                    @Override
                    protected void _onNext(String s) {
                        if (getView() != null){
                            getView().returnRankAppraisal(s);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null){
                            getView().showErrorTip(message);
                        }
                    }
                });
    }
}
