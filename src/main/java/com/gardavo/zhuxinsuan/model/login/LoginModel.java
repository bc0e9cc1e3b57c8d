/*
 * Wraps the two login requests: asking for a verification code by phone and role, and logging in
 * with a parameter map that yields a UserInfo. Both replies go through RxHelper.handleResult.
 */
package com.gardavo.zhuxinsuan.model.login;

import com.gardavo.zhuxinsuan.baserx.RxHelper;
import com.gardavo.zhuxinsuan.bean.personal.UserInfo;
import com.gardavo.zhuxinsuan.contract.login.LoginContract;
import com.gardavo.zhuxinsuan.request.ApiManage;

import io.reactivex.Observable;

import java.util.Map;

public class LoginModel implements LoginContract.Model {
    @Override
    public Observable<String> getVerificationCode(String phone,int role) {
        // phone and role are forwarded unchecked, in that order.
        return ApiManage.getInstance().getApiService().getVerificationCode(phone,role)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<UserInfo> login(Map<String, String> params) {
        return ApiManage.getInstance().getApiService().login(params)
                .compose(RxHelper.handleResult());
    }
}
