/*
 * Declares the roles for submitting answers and completing user info. The model sends answers as a
 * RequestBody and the info as a key-value map, and each call returns an Observable of String.
 */
package com.gardavo.zhuxinsuan.contract.topic;

import com.gardavo.zhuxinsuan.model.base.BaseModel;
import com.gardavo.zhuxinsuan.presenter.base.BasePresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class AnswerContract {

    public interface View extends BaseView {

        void returnAnswerPost(String bean);
        /**
         * Takes no argument, so the view gets no data back from the info request.
         */
        void returnPerfectionInfo();
    }

    public interface Model extends BaseModel {

        Observable<String> answerPost(RequestBody params);

        Observable<String> perfectionInfo(Map<String,Object> params);
    }

    public static abstract class Presenter extends BasePresenter<AnswerContract.View, AnswerContract.Model> {

        /**
         * 答题请求
         */
        public abstract void answerPost(RequestBody params);
        /**
         * 完善信息
         */
        public abstract void perfectionInfo(Map<String,Object> params);
    }
}
