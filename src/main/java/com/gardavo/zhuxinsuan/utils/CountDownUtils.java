/*
 * Counts seconds with an RxJava interval, delivering each tick and the completion on the Android
 * main thread. It returns the Disposable so the caller can stop the count.
 */
package com.gardavo.zhuxinsuan.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * 倒计时，回调都在主线程
 */
public class CountDownUtils {

    /**
     * 按秒倒计时：开始时回调doOnStart，之后每秒回调onUpdate(已过的秒数 1..second)，结束回调onComplete
     */
    public static Disposable startCountDownOfSecond(final int second, final CountDownListener listener) {
        // interval emits 0, 1, 2 and so on one second apart, and take(second) completes after that
        // many ticks; with second = 3 the listener gets onUpdate 1, 2, 3 and then onComplete,
        // while 0 completes with no updates.
        return Observable.interval(1, TimeUnit.SECONDS)
                .take(second)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // doOnSubscribe comes after observeOn, so doOnStart runs at once on the
                        // thread that calls this method.
                        listener.doOnStart();
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        listener.onUpdate((int) (aLong + 1));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        listener.onComplete();
                    }
                });
    }

    public interface CountDownListener {
        void doOnStart();

        void onUpdate(int second);

        void onComplete();
    }
}
