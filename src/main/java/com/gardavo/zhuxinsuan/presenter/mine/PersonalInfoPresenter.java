/*
 * Handles profile editing: upLoad sends a multipart file with its description and returns the
 * uploaded image URL to the view, and perfectionInfo submits the profile fields in the request
 * map. Both send failures to showErrorTip and skip the view when getView returns null.
 */
package com.gardavo.zhuxinsuan.presenter.mine;

import com.gardavo.zhuxinsuan.baserx.RxSubscriber;
import com.gardavo.zhuxinsuan.contract.mine.PersonalInfoContract;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInfoPresenter extends PersonalInfoContract.Presenter {

    @Override
    public void upLoad(RequestBody description, MultipartBody.Part file) {
        // The description and file part are passed to the model exactly as the caller built them.
        mModel.upLoad(description, file).subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
            @Override
            protected void _onNext(String imgUrl) {
                if (null != getView()) {
                    getView().returnUrl(imgUrl);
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
    public void perfectionInfo(Map<String, Object> requestMap) {
        mModel.perfectionInfo(requestMap).subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
            // The string returned for perfectionInfo is not used; returnPerfectionInfo only
            // signals that the request succeeded.
            @Override
            protected void _onNext(String s) {
                if (null != getView()) {
                    getView().returnPerfectionInfo();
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
