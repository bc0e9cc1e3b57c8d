/*
 * Pairs two requests in one contract: a login that turns a String map into a UserInfo, and a
 * verification-code request that takes a phone String and an int type and yields a String. Each
 * model method has a presenter method with the same parameters and a view callback for its result
 * type.
 */
package com.gardavo.zhuxinsuan.contract.login;

import com.gardavo.zhuxinsuan.bean.personal.UserInfo;
import com.gardavo.zhuxinsuan.model.base.BaseModel;
import com.gardavo.zhuxinsuan.presenter.base.BasePresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 登陆/注册
 */


public class LoginContract {

    public interface View extends BaseView {
        /**
         *返回登录数据
         */
        void returnLoginData(UserInfo userInfo);


        /**
         *返回获取验证码
         */
        void returnVerificationCode(String code);
    }

    public interface  Model extends BaseModel {
        /**
         * 登陆/注册
         */
        Observable<UserInfo> login(Map<String,String>map);

        /**
         *获取验证码
         */
        Observable<String> getVerificationCode(String phone,int type);
    }

    public static abstract class Presenter extends BasePresenter<View,Model>{
        /**
         * 登陆/注册
         */
        public abstract void login(Map<String,String>map);

        /**
         * 获取验证码
         */
        public abstract void getVerificationCode(String phone,int type);
    }
}
