/*
 * Drives login: getVerificationCode asks the model for a code for a phone and terminal, and login
 * submits the request map for a UserInfo. Failures go to showErrorTip together with a request
 * code, so the view can tell which call failed.
 */
package com.gardavo.zhuxinsuan.presenter.login;

import com.gardavo.zhuxinsuan.baserx.RxSubscriber;
import com.gardavo.zhuxinsuan.bean.personal.UserInfo;
import com.gardavo.zhuxinsuan.contract.login.LoginContract;

import java.util.Map;

public class LoginPresenter extends LoginContract.Presenter {

    /**
     * Request codes passed to showErrorTip: 1 marks a failed login and 2 a failed
     * verification-code request.
     */
    public static final int REQUEST_LOGIN = 1;
    public static final int REQUEST_GET_CODE = 2;

    @Override
    public void getVerificationCode(String phone, int terminal) {
        // These callbacks, like those in login, call getView without a null check, so they expect
        // the view to still be attached when the response arrives.
        mModel.getVerificationCode(phone, terminal).subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
            @Override
            protected void _onNext(String verificationCode) {
                getView().returnVerificationCode(verificationCode);
            }

            @Override
            protected void _onError(String message) {
                getView().showErrorTip(message, REQUEST_GET_CODE);
            }
        });
    }

    @Override
    public void login(Map requestMap) {
        mModel.login(requestMap).subscribe(new RxSubscriber<UserInfo>(getCompositeDisposable()) {
            @Override
            protected void _onNext(UserInfo userInfo) {
                getView().returnLoginData(userInfo);
            }

            @Override
            protected void _onError(String message) {
                getView().showErrorTip(message, REQUEST_LOGIN);
            }
        });
    }
}
