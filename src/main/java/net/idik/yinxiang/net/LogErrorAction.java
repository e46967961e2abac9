/*
 * Error callback installed by ResultCheckTransformer; passes each error to L.logError and lets it
 * continue downstream.
 */
package net.idik.yinxiang.net;

import net.idik.yinxiang.utils.log.L;

import rx.functions.Action1;

class LogErrorAction implements Action1<Throwable> {
    final ResultCheckTransformer transformer;

    LogErrorAction(ResultCheckTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void call(Throwable throwable) {
        L.logError(throwable);
    }
}
