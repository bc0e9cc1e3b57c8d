/*
 * Base observer that ties each subscription to a CompositeDisposable and turns stream outcomes
 * into two callbacks. Subclasses get data through _onNext and a readable message through _onError;
 * the subscription is disposed after completion or error.
 */
package com.gardavo.zhuxinsuan.baserx;

import com.gardavo.zhuxinsuan.R;
import com.gardavo.zhuxinsuan.app.App;
import com.gardavo.zhuxinsuan.utils.NetworkUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class RxSubscriber<T> implements Observer<T> {
    private final CompositeDisposable compositeDisposable;
    private String msg;
    private Disposable disposable;

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);

    /**
     * With a null disposable, the subscription is disposed only by this class.
     */
    public RxSubscriber(CompositeDisposable disposable) {
        compositeDisposable = disposable;
    }

    @Override
    public void onComplete() {
        disposeIt();
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }


    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The network check comes first, so any error while offline gives the no_net text; a
        // NullPointerException, like the one from null data in RxHelper.createData, becomes
        // _onNext(null).
        if (!NetworkUtil.isNetWorkAvailable(App.getAppContext())) {
            _onError(App.getAppContext().getString(R.string.no_net));
        } else if (e instanceof NullPointerException) {
            _onNext(null);
        }else if(e instanceof ServerException){
            _onError(e.getMessage());
        } else {
            _onError(App.getAppContext().getString(R.string.net_error));
        }
        disposeIt();
    }

    /**
     * Clearing the field after disposing makes a later call do nothing.
     */
    private void disposeIt() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

}
