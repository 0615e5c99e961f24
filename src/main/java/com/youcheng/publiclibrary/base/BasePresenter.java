/*
 * Gives each presenter a view reference and one shared set of running requests; addDisposable
 * subscribes a request into that set, and detachView ends them all and drops the view.
 */
package com.youcheng.publiclibrary.base;

import com.youcheng.publiclibrary.retrofit.ApiCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the presenters. The screen attaches its view when it is created and detaches it when
 * it is destroyed; requests still running then are disposed, so no callback reaches a dead view.
 */
public class BasePresenter<V extends BaseView> {

    protected V mvpView;

    private CompositeDisposable mCompositeDisposable;

    public void attachView(V view) {
        this.mvpView = view;
    }

    public void detachView() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            // Nulled rather than kept, because a disposed CompositeDisposable disposes anything
            // added later; the next addDisposable then starts a fresh set.
            mCompositeDisposable = null;
        }
        this.mvpView = null;
    }

    /**
     * Runs the request on the IO scheduler and reports to the callback on the main thread.
     */
    public <T> void addDisposable(Observable<T> observable, ApiCallback<? super T> callback) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // subscribeWith returns the callback itself, which as a Disposable is what the set later
        // cancels.
        mCompositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback));
    }
}
