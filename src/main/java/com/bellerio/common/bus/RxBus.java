/*
 * A single PublishSubject carries every RxEvent, so a subscriber gets only events posted after it
 * subscribed.
 */
package com.bellerio.common.bus;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * App-wide events: each posted RxEvent reaches every subscriber on the posting thread.
 */
public final class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /**
     * toSerialized lets post be called from several threads without overlapping onNext calls.
     */
    private final Subject<RxEvent> subject = PublishSubject.<RxEvent>create().toSerialized();

    private RxBus() {
    }

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(RxEvent event) {
        subject.onNext(event);
    }

    /**
     * Events keep arriving until the returned Disposable is disposed.
     */
    public Disposable subscribe(Consumer<RxEvent> consumer) {
        return subject.subscribe(consumer);
    }
}
