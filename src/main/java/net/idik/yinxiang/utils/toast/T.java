/*
 * User feedback helpers for RxJava streams and direct calls. The three transformers add side
 * effects to an Observable without changing its items: an error snackbar, LoadingLayout states, or
 * a spinner dialog shown for the stream's lifetime. showError maps exception types to a message
 * and shows it in a snackbar anchored on the activity's content view. The remaining methods show
 * snackbars, the spinner dialog and toasts directly.
 */
package net.idik.yinxiang.utils.toast;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Toast;

import info.qualetro.simplehud.SimpleHUD;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.feature.consult.ConsultActivity;
import net.idik.yinxiang.net.NetMessageThrowable;
import net.idik.yinxiang.net.NetMessageWithConsultThrowable;
import net.idik.yinxiang.widget.view.LoadingLayout;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 使用Toast 和 Snackbar 以及 SimpleHUD 进行反馈
 */
public class T {

    /***
     * 显示错误状态
     */
    public static <T> Observable.Transformer<T, T> errorTransformer(@Nullable Activity activity) {
        // Same as the two-argument form with no dismiss or show callback.
        return errorTransformer(activity, null);
    }

    /***
     * 显示错误状态
     */
    public static <T> Observable.Transformer<T, T> errorTransformer(@Nullable final Activity activity, final TCallBack back) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                return applyErrorHandling(tObservable);
            }

            private Observable<T> applyErrorHandling(Observable<T> observable) {
                // With no activity the stream passes through untouched, with no switch to the main
                // thread.
                if (activity == null) return observable;
                // observeOn comes before doOnError so showError runs on the main thread; the error
                // still reaches the subscriber afterwards.
                return observable
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                showError(activity, throwable, back);
                            }
                        });
            }
        };
    }

    /***
     * 显示加载状态布局
     */
    public static <T> Observable.Transformer<T, T> loadingLayoutTransformer(@Nullable final LoadingLayout loading) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                return applyLoadingState(tObservable);
            }

            private Observable<T> applyLoadingState(Observable<T> observable) {
                // A null layout leaves the stream unchanged.
                if (loading == null) return observable;
                return observable
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                loading.setState(LoadingLayout.State.LOADING);
                            }
                        })
                        .doOnNext(new Action1<T>() {

                            @Override
                            public void call(T t) {
                                loading.setState(LoadingLayout.State.CONTENT);
                            }
                        }).doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                loading.setState(LoadingLayout.State.ERROR);
                            }
                        });
            }
        };
    }

    /***
     * 显示加载状态对话框
     */
    public static <T> Observable.Transformer<T, T> loadingTransformer(@Nullable final Activity activity) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                return applyLoadingHandling(tObservable);
            }

            private Observable<T> applyLoadingHandling(Observable<T> observable) {
                // A null activity means no dialog and no thread switch.
                if (activity == null) return observable;
                return observable
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                showLoading(activity);
                            }
                        }).doOnTerminate(new Action0() {

                            @Override
                            public void call() {
                                dismissLoading();
                            }
                        });
            }
        };
    }

    public static void dismissLoading() {
        // Closes whichever spinner dialog is showing, without needing a context.
        SimpleHUD.dismiss();
    }

    public static void showSnackbar(Activity activity, int tips) {
        // Resolves the string resource, then delegates.
        showSnackbar(activity, activity.getString(tips));
    }

    public static void showSnackbar(Activity activity, CharSequence tips) {
        Snackbar.make(activity.findViewById(android.R.id.content), tips, Snackbar.LENGTH_SHORT)
                .setAction(R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    public static void showSnackbarWithAction(Activity activity,
                                              CharSequence tips, CharSequence text, View.OnClickListener listener) {
        Snackbar.make(activity.findViewById(android.R.id.content), tips, Snackbar.LENGTH_SHORT)
                .setAction(text, listener)
                .show();
    }

    public static void showError(Activity activity, Throwable e) {
        showError(activity, e, null);
    }

    /**
     * Four network exception types share the net_error string, server message throwables show
     * their own message, and any other error shows its toString().
     */
    public static void showError(final Activity activity, Throwable e, final TCallBack back) {
        CharSequence value = "";
        if (e instanceof ConnectException) {
            value = Core.getInstance().getString(R.string.net_error);
        } else if (e instanceof HttpException) {
            value = Core.getInstance().getString(R.string.net_error);
        } else if (e instanceof SocketTimeoutException) {
            value = Core.getInstance().getString(R.string.net_error);
        } else if (e instanceof UnknownHostException) {
            value = Core.getInstance().getString(R.string.net_error);
        } else if (e instanceof NetMessageThrowable) {
            value = e.getMessage();
        } else if (e instanceof NetMessageWithConsultThrowable) {
            value = e.getMessage();
            // Shown long with an action that opens the consult screen; the early return means back
            // is never attached for this type.
            Snackbar.make(activity.findViewById(android.R.id.content), value, Snackbar.LENGTH_LONG)
                    .setAction(R.string.menu_item_consult, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.startActivity(ConsultActivity.newIntent(activity));
                        }
                    }).show();
            return;
        } else {
            value = e.toString();
        }

        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), value, Snackbar.LENGTH_SHORT)
                .setAction(R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        // Without a callback the snackbar is shown with no dismiss or show notifications.
        if (back != null) {
            snackbar.setCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                    back.onDismissed();
                }

                @Override
                public void onShown(Snackbar snackbar) {
                    super.onShown(snackbar);
                    back.onShown();
                }
            });
        }

        snackbar.show();
    }

    public static void showLoading(Context context) {
        // The final false is the dialog's cancelable flag.
        SimpleHUD.showWithSpinner(context, context.getString(R.string.loading_commit), false);
    }

    public static void showCancelableLoading(Context context) {
        // Differs from showLoading only in passing true as the last argument.
        SimpleHUD.showWithSpinner(context, context.getString(R.string.loading_commit), true);
    }

    /**
     * Lets showError's callers react when its snackbar appears and when it goes away.
     */
    public interface TCallBack {

        void onDismissed();

        void onShown();
    }

    /**
     * One cached toast, created on first use, so repeated showToast calls reuse one Toast and only
     * change its text.
     */
    static Toast toast = null;

    public static void showShortToast(String msg){
        // Makes a new toast on each call, unlike showToast.
        Toast.makeText(Core.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        if(toast == null){
            // Built with the application context from Core, so the cached toast keeps no activity
            // alive.
            toast = Toast.makeText(Core.getInstance(), msg, Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

}
