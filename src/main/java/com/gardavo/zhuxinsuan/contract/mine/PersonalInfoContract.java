/*
 * Contract for two requests that each emit a String. One is a multipart upload taking an OkHttp
 * RequestBody description and a MultipartBody.Part file. The other is an info update taking a
 * String-to-Object map.
 */
package com.gardavo.zhuxinsuan.contract.mine;

import com.gardavo.zhuxinsuan.model.base.BaseModel;
import com.gardavo.zhuxinsuan.presenter.base.BasePresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人信息
 */


public class PersonalInfoContract {
    /**
     * returnUrl takes a String, the type the upload emits. returnPerfectionInfo takes no argument,
     * so the String the update emits is not passed through it.
     */
    public interface View extends BaseView {

        /**
         * 返回图片网址
         */
        void returnUrl(String url);

        /**
         * 返回完善信息
         */
        void returnPerfectionInfo();
    }

    public interface  Model extends BaseModel {

        /**
         * 获取图片网址
         */
        Observable<String> upLoad(RequestBody description, MultipartBody.Part file);

        /**
         * 完善信息
         */
        Observable<String> perfectionInfo(Map<String,Object> maps);

    }

    public static abstract class Presenter extends BasePresenter<View,Model>{
        /**
         * 获取图片网址
         */
        public abstract void upLoad(RequestBody description, MultipartBody.Part file);

        /**
         * 完善信息
         */
        public abstract void perfectionInfo(Map<String,Object> maps);
    }
}
