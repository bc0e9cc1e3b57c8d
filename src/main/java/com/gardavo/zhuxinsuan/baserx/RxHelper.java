/*
 * RxJava transformers that unwrap the server's BaseResponse envelope. handleResult turns a
 * code-200 response into its data item and any other code into a ServerException carrying the
 * server msg; returnMessage does the same but emits the response's string form. Both log each
 * response as JSON, raise a re-login popup on code 401, subscribe on the io scheduler and deliver
 * on the main thread. Errors made here reach RxSubscriber.onError, which turns them into user
 * messages.
 */
package com.gardavo.zhuxinsuan.baserx;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.bean.BaseResponse;
import com.gardavo.zhuxinsuan.manager.ActivitysManager;
import com.gardavo.zhuxinsuan.manager.LoginManager;
import com.gardavo.zhuxinsuan.utils.popupwindow.CommonPopuUtils;
import com.gardavo.zhuxinsuan.utils.popupwindow.CommonPopupWindow;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {
    /**
     * Meant for compose: a 401 response both shows the popup and, since 401 is not 200, fails the
     * stream with the server msg.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {   //compose判断结果
        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public Observable<T> apply(Observable<BaseResponse<T>> httpResponseObservable) {
                return httpResponseObservable.flatMap(new Function<BaseResponse<T>, Observable<T>>() {
                    @Override
                    public Observable<T> apply(BaseResponse<T> result) {
                        Logger.d("result:" + JSON.toJSONString(result));
                        if(result.getCode() == 401){
                            showTokenFailure();
                        }
                        if (result.getCode() == 200) {
                            // Wraps the payload in a one-item stream; a null payload does not
                            // arrive through onNext, because an RxJava 2 emitter turns a null item
                            // into a NullPointerException error.
                            return createData(result.data);
                        } else {
                            return Observable.error(new ServerException( result.getMsg()));
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Called inside flatMap, which may run on the io thread, so the popup is posted through
     * runOnUiThread; with no current activity nothing is shown.
     */
    private static void showTokenFailure() {
        Activity activity = ActivitysManager.getInstance().currentActivity();
        if(activity == null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonPopuUtils.showPopOutsideFalse(activity, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.layout_hint_popu, Gravity.CENTER,
                        new CommonPopupWindow.ViewInterface() {
                            @Override
                            public void getChildView(View view, int layoutResId) {

                                TextView confirm = view.findViewById(R.id.tv_confirm);
                                TextView message = view.findViewById(R.id.tv_message);
                                TextView cancel = view.findViewById(R.id.tv_cancel);
                                cancel.setTextColor(activity.getResources().getColor(R.color.color_999999));
                                message.setText("登录已失效，请重新登录");

                                // Confirm leaves the current screen, then logs out and clears the
                                // stored user info.
                                confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        activity.onBackPressed();
                                        LoginManager.getInstance().logout();
                                        LoginManager.getInstance().setUserInfo(null);
                                    }
                                });

                            }
                        });
            }
        });


    }

    /**
     * 生成Observable
     */
    private static <T> Observable<T> createData(final T t) {
        // Emits t once and completes, for each subscription.
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> subscriber) {
                subscriber.onNext(t);
                subscriber.onComplete();
            }
        });
    }

    /**
     * 生成Observable
     */
    private static Observable<String> createData(final String  message) {
        // Chosen over the generic overload whenever the argument's static type is String, as in
        // returnMessage.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(message);
                emitter.onComplete();
            }
        });
    }
    /**
     * Emits response.toString() rather than any field, so subscribers receive whatever string
     * BaseResponse.toString produces for the whole envelope.
     */
    @SuppressWarnings("unchecked")
    public static ObservableTransformer<? super BaseResponse, ? extends String> returnMessage() {//compose判断结果
        return new ObservableTransformer<BaseResponse, String>() {
            @Override
            public ObservableSource<String> apply(Observable<BaseResponse> upstream) {
                return upstream.flatMap(new Function<BaseResponse, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BaseResponse response) throws Exception {
                        Logger.d("result:" + JSON.toJSONString(response));
                        if(response.getCode() == 401){
                            showTokenFailure();
                        }
                        if (response.getCode() == 200) {
                            return createData(response.toString());
                        } else {
                            return Observable.error(new ServerException( response.getMsg()));
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


}
