/*
 * Lets callers bind an Rx stream to end at a lifecycle event of type E.
 */
package net.idik.yinxiang.core.base;

import com.trello.rxlifecycle.LifecycleTransformer;

public interface IRxLifecycle<E> {
    <T> LifecycleTransformer<T> bindUntilEvent(E event);
}
