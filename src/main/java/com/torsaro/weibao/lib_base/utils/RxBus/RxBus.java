/*
 * A process-wide event bus over one serialized PublishSubject. post may be called from any thread,
 * and subscribers receive only events posted after they subscribe.
 */
package com.torsaro.weibao.lib_base.utils.RxBus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * 进程内事件总线：post 的对象发给订阅了其类型的观察者
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> register(Class<T> eventType) {
        // ofType filters with instanceof, so register(Object.class) sees every event, and a
        // subclass event also reaches registrations of its supertypes.
        return mBus.ofType(eventType);
    }
}
