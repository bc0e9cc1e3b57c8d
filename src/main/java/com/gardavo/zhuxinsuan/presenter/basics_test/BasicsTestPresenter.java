/*
 * Fetches the first group of basics-test data from the model and passes it, or the error message,
 * to the view. The subscriber is built with the presenter's shared CompositeDisposable, and each
 * callback skips the view when getView returns null, such as after onDestroy.
 */
package com.gardavo.zhuxinsuan.presenter.basics_test;

import com.gardavo.zhuxinsuan.baserx.RxSubscriber;
import com.gardavo.zhuxinsuan.bean.basics_test.FirstGroupBasicsBean;
import com.gardavo.zhuxinsuan.contract.basics_test.BasicsTestContract;

public class BasicsTestPresenter extends BasicsTestContract.Presenter {

    @Override
    public void getFirstGroupData() {
        mModel.getFirstGroupData().subscribe(new RxSubscriber<FirstGroupBasicsBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(FirstGroupBasicsBean basicsBean) {
                if (null != getView()) {
                    getView().returnFirstGroupData(basicsBean);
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
