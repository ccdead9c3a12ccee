/*
 * A page calls attachView, and the presenter then reaches it through getView and registers each
 * request with addDisposable. getView is null before attach, after detach or once the view is
 * collected. detachView clears the requests and drops the view.
 */
package app.common.base.mvp;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Base of every presenter: holds its view and activity weakly and the requests it started, which
 * are disposed when the view goes away.
 */
public abstract class BasePresenter<V extends BaseView> {

    private WeakReference<V> viewRef;
    private WeakReference<Activity> activityRef;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @SuppressWarnings("unchecked")
    public void attachView(BaseView view, Activity activity) {
        // The cast is unchecked, so a view of the wrong type fails only where getView's result is
        // used.
        viewRef = new WeakReference<>((V) view);
        activityRef = new WeakReference<>(activity);
    }

    public void detachView() {
        // clear disposes each request yet keeps the container open, so the presenter can be
        // attached again.
        disposables.clear();
        // The activity reference stays, so getActivity can still answer after detach.
        viewRef = null;
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    public Context getContext() {
        return getActivity();
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
