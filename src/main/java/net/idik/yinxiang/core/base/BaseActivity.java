/*
 * Base activity that feeds each lifecycle callback into a BehaviorSubject, so Rx streams bound
 * with bindUntilEvent end at the chosen event. It also sets up toolbar back navigation and calls
 * analytics and push hooks at fixed points. Subclasses supply initViews, which onCreate calls
 * right after CREATE is emitted.
 */
package net.idik.yinxiang.core.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;

import net.idik.yinxiang.analytice.Analytics;
import net.idik.yinxiang.push.PushManager;

import rx.subjects.BehaviorSubject;

public abstract class BaseActivity extends AppCompatActivity implements IRxLifecycle<ActivityEvent> {
    /**
     * A BehaviorSubject replays its latest event to new subscribers, so a stream bound
     * mid-lifecycle still starts from the current state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * The cast is unchecked; a wrong type fails with ClassCastException at the caller's
     * assignment.
     */
    protected <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    public <T extends View> T findChildView(View view, int id) {
        return view == null ? null : (T) view.findViewById(id);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(this.lifecycleSubject, event);
    }

    protected abstract void initViews();

    /**
     * Up navigation is enabled only when the toolbar is non-null and showHomeAsUp returns true; a
     * null toolbar is still passed to the framework.
     */
    public void setupToolbar(Toolbar toolbar, View.OnClickListener onClickListener) {
        // Calls the super version because setSupportActionBar below is overridden to call this
        // method, and calling it here would recurse.
        super.setSupportActionBar(toolbar);
        if (toolbar != null && showHomeAsUp()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(onClickListener);
        }
    }

    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        // Runs after CREATE is emitted, so streams bound inside initViews see the activity as
        // created.
        initViews();
        PushManager.getInstance().onActivityCreated();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        // Teardown events are emitted before the super call, so bound streams end before the
        // framework tears down; start-side events are emitted after it.
        this.lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    @CallSuper
    protected void onPause() {
        this.lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
        Analytics.onPause(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        this.lifecycleSubject.onNext(ActivityEvent.RESUME);
        Analytics.onResume(this);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        this.lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onStop() {
        this.lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        // Any toolbar set the usual way gets a navigation click that acts like the back button.
        setupToolbar(toolbar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
