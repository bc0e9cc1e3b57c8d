/*
 * Loads one page of the homework list for the given identity and passes the HomeworkListBean to
 * the view, or the error text to showErrorTip.
 */
package com.gardavo.zhuxinsuan.presenter.main;

import com.gardavo.zhuxinsuan.baserx.RxSubscriber;
import com.gardavo.zhuxinsuan.bean.main.HomeworkListBean;
import com.gardavo.zhuxinsuan.contract.main.HomeworkContract;

public class HomeworkPresenter extends HomeworkContract.Presenter {
    @Override
    public void getHomeworkList(int page, int pageSize, int identity) {
        // page, pageSize and identity are passed to the model unchanged, without range checks here.
        mModel.getHomeworkList(page, pageSize, identity).subscribe(new RxSubscriber<HomeworkListBean>(getCompositeDisposable()) {
            // Both callbacks check getView for null, since the view is held through a
            // WeakReference and is cleared by onDestroy.
            @Override
            protected void _onNext(HomeworkListBean homeworkListBean) {
                if (null != getView()) {
                    getView().returnHomeworkList(homeworkListBean);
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
