/*
 * Declares the view, model and presenter roles for sending a rank appraisal: the presenter passes
 * a request body to the model, and the model's Observable emits a String result that goes back to
 * the view.
 */
package com.gardavo.zhuxinsuan.contract.practice_room;

import com.gardavo.zhuxinsuan.model.base.BaseModel;
import com.gardavo.zhuxinsuan.presenter.base.BasePresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class GradeDetectionSettingContract {


    public interface View extends BaseView {

        void returnRankAppraisal(String result);
    }

    public interface Model extends BaseModel {

        Observable<String> releaseRankAppraisal(RequestBody params);
    }

    public static abstract class Presenter extends BasePresenter<GradeDetectionSettingContract.View, GradeDetectionSettingContract.Model> {

        /**
         * 请求
         */
        public abstract void releaseRankAppraisal(RequestBody params);
    }
}
