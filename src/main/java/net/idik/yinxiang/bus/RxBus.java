package net.idik.yinxiang.bus;

import net.idik.yinxiang.core.base.IRxLifecycle;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus. Events are delivered on the posting thread (jobs post from their own
 * threads), to the subscribers of the event's class.
 */
public class RxBus {

    private static final RxBus instance = new RxBus();

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }

    /**
     * Same as toObservable, ending at the owner's lifecycle event.
     */
    public <T, E> Observable<T> toObservableWithLifecycle(IRxLifecycle<E> owner, E event, Class<T> type) {
        return toObservable(type).compose(owner.<T>bindUntilEvent(event));
    }
}
