/*
 * Loads the rank appraisal configuration from the model as a list of GradeDetectionBean and hands
 * it to the view, or shows the error message on failure. The subscriber is tied to the presenter's
 * composite disposable.
 */
package com.gardavo.zhuxinsuan.presenter.practice_room;

import com.gardavo.zhuxinsuan.baserx.RxSubscriber;
import com.gardavo.zhuxinsuan.bean.practice_room.GradeDetectionBean;
import com.gardavo.zhuxinsuan.contract.practice_room.GradeDetectionContract;

import java.util.List;

public class GradeDetectionPresenter extends GradeDetectionContract.Presenter {
    @Override
    public void getRankAppraisalConfig() {
        mModel.getRankAppraisalConfig()
                .subscribe(new RxSubscriber<List<GradeDetectionBean>>(getCompositeDisposable()){
                    @Override
                    protected void _onNext(List<GradeDetectionBean> gradeDetectionBeans) {
                        // A null view means no screen is attached, so the list is dropped rather
                        // than delivered.
                        if (getView() != null){
                            getView().returnRankAppraisalConfig(gradeDetectionBeans);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null) {
                            getView().showErrorTip(message);
                        }
                    }
                });
    }
}
