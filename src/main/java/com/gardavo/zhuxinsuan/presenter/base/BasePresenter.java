/*
 * Base class that holds a presenter's view, model and RxJava disposables. setVM stores the view
 * behind a WeakReference, stores the model and then calls onStart, and subclasses read these
 * through getView and mModel. onDestroy clears the shared CompositeDisposable and drops both
 * references, after which getView and getCompositeDisposable return null.
 */
package com.gardavo.zhuxinsuan.presenter.base;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Presenter基类
 */
public abstract class BasePresenter<T, E> {
    /**
     * 弱引用持有View接口
     */
    public Reference<T> mViewRef;
    /**
     * Model 实现类
     */
    public E mModel;
    /**
     * RxJava中的断开操作类
     * 可用于RxJava的取消订阅
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * Returns null before setVM, after onDestroy, or once the weakly held view has been collected,
     * so callers must check the result.
     */
    public T getView() {
        if (null != mViewRef) {
            return mViewRef.get();
        }
        return null;
    }

    /**
     * 绑定View和Model建立关系
     *
     * @param view  View
     * @param model Model
     */
    public void setVM(T view, E model) {
        this.mViewRef = new WeakReference<>(view);
        this.mModel = model;
        this.onStart();
    }

    public void onDestroy() {
        /**
         * 取消Rx事件订阅
         */
        if (compositeDisposable != null) {
            compositeDisposable.clear();
            compositeDisposable = null;
        }

        if (null != mViewRef) {
            mViewRef.clear();
            mViewRef = null;//解除引用防止内存泄露
            mModel = null;
            System.gc();//垃圾回收

        }
    }

    /**
     * P层开始执行，主要用于执行View和Model关联(可空)
     */
    public void onStart() {
    }
}
