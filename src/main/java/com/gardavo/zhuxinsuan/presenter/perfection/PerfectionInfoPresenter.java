/*
 * Submits a nickname, image, city and school through the model and reports back to the view. On
 * success it calls returnPerfectionInfo with no payload and discards the string the model emits.
 * On failure it passes the error message to showErrorTip.
 */
package com.gardavo.zhuxinsuan.presenter.perfection;

import com.gardavo.zhuxinsuan.baserx.RxSubscriber;
import com.gardavo.zhuxinsuan.contract.perfection.PerfectionInfoContract;

public class PerfectionInfoPresenter extends PerfectionInfoContract.Presenter {
    @Override
    public void perfectionInfo(String nickname, String image, String city, String school) {
        mModel.perfectionInfo(nickname, image, city, school)
                .subscribe(new RxSubscriber<String>(getCompositeDisposable()){
                    @Override
                    protected void _onNext(String message) {
                        getView().returnPerfectionInfo();
                    }

                    @Override
                    protected void _onError(String message) {
                        getView().showErrorTip(message);
                    }
                });
    }
}
