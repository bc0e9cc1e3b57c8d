/*
 * Declares the three roles of the topic-setting screen. The Model turns a RequestBody into an
 * Observable of TopicPostBean through three separate requests. The Presenter declares one abstract
 * method per request, typed on this View and Model through BasePresenter. The View has a single
 * callback that takes the same TopicPostBean type all three requests emit.
 */
package com.gardavo.zhuxinsuan.contract.topic_setting;

import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.model.base.BaseModel;
import com.gardavo.zhuxinsuan.presenter.base.BasePresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class TopicSettingContract {

    public interface View extends BaseView{

        void returnTopicPost(TopicPostBean topicPost);

    }


    public interface Model extends BaseModel {

        Observable<TopicPostBean> topicPost(RequestBody params);

        Observable<TopicPostBean> multiplyTopicPost(RequestBody params);

        Observable<TopicPostBean> chuti(RequestBody params);
    }



    /**
     * Each abstract method takes the same RequestBody as the Model call of the same name.
     */
    public static abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * 题目请求
         */
         public abstract void topicPost(RequestBody params);

        /**
         * 增加倍数题目请求
         */
        public abstract void multiplyTopicPost(RequestBody params);


        /**
         * 除题请求
         */
        public abstract void chuti(RequestBody params);
    }

}
