/*
 * Backs Net.progressDialog: with a non-null activity, moves delivery to the main thread, calls
 * T.showLoading on subscribe and T.dismissLoading on completion or error; a null activity returns
 * the source unchanged.
 */
package net.idik.yinxiang.net;

import android.app.Activity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

final class ToastTransformer implements Observable.Transformer {
    final Activity activity;

    ToastTransformer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object call(Object source) {
        Observable o = (Observable) source;
        return activity != null
                ? o.observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new ToastShowAction(this))
                    .doOnTerminate(new ToastCancelAction(this)) :
                o;
    }
}
