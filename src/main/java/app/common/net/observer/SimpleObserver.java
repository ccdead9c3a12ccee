package app.common.net.observer;

import com.bellerio.common.http.repository.ApiResponse;
import com.bellerio.common.utils.helper.AccountHelper;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Unwraps the server's envelope: code 200 hands its data to onSuccess, any other code or a failed
 * request reaches onError with the message to show. Code 408 (unknown token) signs the account
 * out. onComplete follows an error too, so a loading indicator hidden there always goes.
 */
public abstract class SimpleObserver<T> extends DisposableObserver<ApiResponse<T>> {

    @Override
    public void onNext(ApiResponse<T> response) {
        if (response.getCode() == 200) {
            onSuccess(response.getData());
            return;
        }
        if (response.getCode() == 408) {
            AccountHelper.logout();
        }
        onError(null, response.getMsg());
    }

    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        onError(e, "网络请求失败，请稍后重试");
        onComplete();
    }

    public void onError(Throwable e, String message) {
    }

    @Override
    public void onComplete() {
    }
}
