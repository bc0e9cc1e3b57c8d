/*
 * Loads a student ranking list for a rank type and scope and shows it through
 * returnStudentRankList, or shows the error text through showErrorTip.
 */
package com.gardavo.zhuxinsuan.presenter.mine;

import com.gardavo.zhuxinsuan.baserx.RxSubscriber;
import com.gardavo.zhuxinsuan.bean.personal.StudentRankBean;
import com.gardavo.zhuxinsuan.contract.mine.RankContract;

import java.util.List;

public class RankPresenter extends RankContract.Presenter {

    @Override
    public void getStudentRankList(int rankType, int scope) {
        // rankType and scope are passed to the model unchanged; the list is handed to the view as
        // received.
        mModel.getStudentRankList(rankType, scope).subscribe(new RxSubscriber<List<StudentRankBean>>(getCompositeDisposable()) {
            // Both callbacks check getView for null, because the view is weakly referenced and may
            // have been released by onDestroy.
            @Override
            protected void _onNext(List<StudentRankBean> studentRankList) {
                if (null != getView()) {
                    getView().returnStudentRankList(studentRankList);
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
