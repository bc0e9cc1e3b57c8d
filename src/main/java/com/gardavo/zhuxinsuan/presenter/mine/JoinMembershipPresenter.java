/*
 * Backs the membership-purchase screen with three independent requests: the list of membership
 * options, a payment string for a goods id and pay type, and a WxPayBean for the same inputs. Each
 * request is subscribed with the presenter's shared CompositeDisposable, reports success to its
 * own view method and failure to showErrorTip, and skips the view when getView returns null. The
 * calls share no state in this class, so they can be made in any order.
 */
package com.gardavo.zhuxinsuan.presenter.mine;

import com.gardavo.zhuxinsuan.baserx.RxSubscriber;
import com.gardavo.zhuxinsuan.bean.pay.WxPayBean;
import com.gardavo.zhuxinsuan.bean.personal.JoinMembershipBean;
import com.gardavo.zhuxinsuan.contract.mine.JoinMembershipContract;

import java.util.List;

public class JoinMembershipPresenter extends JoinMembershipContract.Presenter {

    @Override
    public void getJoinMembershipData() {
        mModel.getJoinMembershipData().subscribe(new RxSubscriber<List<JoinMembershipBean>>(getCompositeDisposable()) {
            @Override
            protected void _onNext(List<JoinMembershipBean> joinMembershipBeanList) {
                if (null != getView()) {
                    getView().returnJoinMembershipData(joinMembershipBeanList);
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
    public void getPayInfo(String goodsId, String payType) {
        // The payment info arrives as a plain String and is handed to returnPayInfo unparsed.
        mModel.getPayInfo(goodsId, payType).subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
            @Override
            protected void _onNext(String result) {
                if (null != getView()) {
                    getView().returnPayInfo(result);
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
    public void getWxPayInfo(String goodsId, String payType) {
        // Takes the same goodsId and payType as getPayInfo but receives a structured WxPayBean
        // instead of a string.
        mModel.getWxPayInfo(goodsId, payType).subscribe(new RxSubscriber<WxPayBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(WxPayBean result) {
                if (null != getView()) {
                    getView().returnWxPayInfo(result);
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
