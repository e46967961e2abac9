package net.idik.yinxiang.feature;

import static net.idik.yinxiang.job.SessionObjects.await;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.UserInfoUpdateEvent;

import org.robolectric.shadows.ShadowLooper;

import rx.Subscription;

/** For the screen tests: type into a field, tap a view, a step screen's page, a login's user refresh. */
public final class Screens {
    private Screens() {
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Taps the view and idles, so that ButterKnife takes the next tap too. */
    public static void tap(View root, int id) {
        ShadowLooper.idleMainLooper();
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static CharSequence error(View root, int id) {
        return ((TextView) root.findViewById(id)).getError();
    }

    /** The shown text view under root whose text starts with text, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text) && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view with this text that the screen shows (a snackbar's too), once it shows it. */
    public static View shown(Activity activity, String text) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        await(() -> {
            root(activity).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /** The view of the step screen's page that is an exact fragment class. */
    public static View page(FragmentActivity activity, Class<?> fragment) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == fragment) {
                return f.getView();
            }
        }
        throw new AssertionError(fragment + " not shown");
    }

    /** Runs the tap that logs a user in and waits for the new session's RefreshUserInfoJob. */
    public static void tapToLogIn(View root, int id) throws InterruptedException {
        AtomicBoolean refreshed = new AtomicBoolean();
        Subscription subscription = RxBus.getInstance().toObservable(UserInfoUpdateEvent.class)
                .subscribe(event -> refreshed.set(true));
        tap(root, id);
        await(refreshed::get);
        subscription.unsubscribe();
    }
}
