/*
 * Backs Net.toastErrors: with a non-null activity it moves delivery to the Android main thread and
 * runs ErrorToastAction on any error; with a null activity it returns the source untouched.
 */
package net.idik.yinxiang.net;

import android.app.Activity;

import net.idik.yinxiang.utils.toast.T;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

final class ErrorToastTransformer implements Observable.Transformer {
    final Activity activity;
    final T.TCallBack callback;

    ErrorToastTransformer(Activity activity, T.TCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Object call(Object source) {
        Observable o = (Observable) source;
        return activity != null ? o.observeOn(AndroidSchedulers.mainThread()).doOnError(new ErrorToastAction(this)) : o;
    }
}
