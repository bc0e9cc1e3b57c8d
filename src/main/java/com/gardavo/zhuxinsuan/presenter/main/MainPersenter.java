/*
 * Requests the main-screen data with the caller's raw request map and delivers the MainBean to
 * receiveMainData, or the error text to showErrorTip. The presenter extends
 * MainContract.Persenter, and each callback skips the view when getView returns null.
 */
package com.gardavo.zhuxinsuan.presenter.main;

import com.gardavo.zhuxinsuan.baserx.RxSubscriber;
import com.gardavo.zhuxinsuan.bean.main.MainBean;
import com.gardavo.zhuxinsuan.contract.main.MainContract;

import java.util.Map;

public class MainPersenter extends MainContract.Persenter {

    @Override
    public void getMainData(Map requestMap) {
        mModel.getMainData(requestMap).subscribe(new RxSubscriber<MainBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(MainBean mainBean) {
                if (null != getView()) {
                    getView().receiveMainData(mainBean);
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
