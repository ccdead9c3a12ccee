package app.common.net.observer;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Hands the whole response to onResponse, codes included; a failed request arrives as a null
 * response with its throwable.
 */
public abstract class ApiObserver<R> extends DisposableObserver<R> {

    @Override
    public void onNext(R response) {
        onResponse(response, null);
    }

    @Override
    public void onError(Throwable e) {
        onResponse(null, e);
    }

    public void onResponse(R response, Throwable throwable) {
    }

    @Override
    public void onComplete() {
    }
}
