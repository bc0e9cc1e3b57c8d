/*
 * Declares the view, model and presenter roles for loading the rank appraisal config: the
 * presenter asks the model, whose Observable emits a list of GradeDetectionBean, and passes that
 * list to the view.
 */
package com.gardavo.zhuxinsuan.contract.practice_room;

import com.gardavo.zhuxinsuan.bean.practice_room.GradeDetectionBean;
import com.gardavo.zhuxinsuan.model.base.BaseModel;
import com.gardavo.zhuxinsuan.presenter.base.BasePresenter;
import com.gardavo.zhuxinsuan.ui.base.BaseView;

import io.reactivex.Observable;

import java.util.List;

public class GradeDetectionContract {


    public interface View extends BaseView {

        /**
         * Receives the config list that the presenter got from the model.
         */
        void returnRankAppraisalConfig(List<GradeDetectionBean> bean);
    }


    public interface Model extends BaseModel {

        Observable<List<GradeDetectionBean>> getRankAppraisalConfig();
    }


    public static abstract class Presenter extends BasePresenter<GradeDetectionContract.View, GradeDetectionContract.Model> {

        /**
         * 请求评级测试配置信息
         */
        public abstract void getRankAppraisalConfig();
    }
}
