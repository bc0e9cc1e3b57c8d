/*
 * Loads data for the personal page through two separate requests: getMyInfo yields a MineBean for
 * returnMyInfo, and getTodayAnswerCount yields a TodayAnswerCountBean for returnTodayAnswerCount.
 * Neither depends on the other, and both send failures to showErrorTip. Each callback checks
 * getView for null because the view is weakly held and released in onDestroy.
 */
package com.gardavo.zhuxinsuan.presenter.mine;

import com.gardavo.zhuxinsuan.baserx.RxSubscriber;
import com.gardavo.zhuxinsuan.bean.mine.MineBean;
import com.gardavo.zhuxinsuan.bean.mine.TodayAnswerCountBean;
import com.gardavo.zhuxinsuan.contract.mine.MineContract;

public class MinePresenter extends MineContract.Presenter {
    @Override
    public void getMyInfo() {
        mModel.getMyInfo().subscribe(new RxSubscriber<MineBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(MineBean mineBean) {
                if (null != getView()) {
                    getView().returnMyInfo(mineBean);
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

    @Override
    public void getTodayAnswerCount() {
        // Errors from this request and from getMyInfo reach the same showErrorTip, so the view
        // cannot tell them apart by the call alone.
        mModel.getTodayAnswerCount().subscribe(new RxSubscriber<TodayAnswerCountBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(TodayAnswerCountBean todayAnswerCountBean) {
                if (null != getView()) {
                    getView().returnTodayAnswerCount(todayAnswerCountBean);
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
