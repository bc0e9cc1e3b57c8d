/*
 * Serves the settings screen with two requests: logOut sends the logout call and passes the
 * returned string to returnLogOut, and checkVersion fetches a VersionBean for returnCheckVersion.
 * Failures of either go to showErrorTip.
 */
package com.gardavo.zhuxinsuan.presenter.mine;

import com.gardavo.zhuxinsuan.baserx.RxSubscriber;
import com.gardavo.zhuxinsuan.bean.version.VersionBean;
import com.gardavo.zhuxinsuan.contract.mine.SettingContract;

public class SettingPresenter extends SettingContract.Presenter {

    @Override
    public void logOut() {
        mModel.logOut().subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
            // The logOut callbacks call getView without a null check, so they require the view to
            // still be attached when the response arrives.
            @Override
            protected void _onNext(String result) {
                getView().returnLogOut(result);
            }

            @Override
            protected void _onError(String message) {
                getView().showErrorTip(message);
            }
        });
    }

    @Override
    public void checkVersion() {
        mModel.checkVersion().subscribe(new RxSubscriber<VersionBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(VersionBean version) {
                if (null != getView()) {
                    getView().returnCheckVersion(version);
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
