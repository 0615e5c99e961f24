/*
 * Turns RxJava's observer calls into success, failure and finish calls for one request. onNext
 * delivers the parsed answer, and onError or onComplete, only one of which ever arrives, leads to
 * onFinish.
 */
package com.youcheng.publiclibrary.retrofit;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

/**
 * Observer of one request. onSuccess gets the parsed answer (its code may still be a failure);
 * onFailure gets the HTTP status, or -1 when the server could not be reached or the answer
 * could not be read; onFinish follows either.
 */
public abstract class ApiCallback<M> extends DisposableObserver<M> {

    public abstract void onSuccess(M model);

    public abstract void onFailure(int code, String msg);

    public abstract void onFinish();

    @Override
    public void onNext(M model) {
        onSuccess(model);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // Retrofit's HttpException carries the HTTP status, for example 404, together with its
            // status message.
            onFailure(httpException.code(), httpException.message());
        } else {
            onFailure(-1, e.getMessage());
        }
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
