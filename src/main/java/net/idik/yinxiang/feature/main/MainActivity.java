/*
 * Runs the app's main screen. onCreate binds the toolbar, subscribes to session events on the
 * RxBus, loads the print configs and starts a silent update check. The user and the managers come
 * from the current session component through initViews. The event handler calls initViews again on
 * every login or logout, so these fields then point at the new session's objects. The menu's user
 * item shows the login text or the username and is rebuilt through invalidateOptionsMenu whenever
 * the session or the user info changes. Tapping that item opens the user center or login, decided
 * by Core's login state at tap time.
 */
package net.idik.yinxiang.feature.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.trello.rxlifecycle.ActivityEvent;

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.LoginEvent;
import net.idik.yinxiang.bus.event.LogoutEvent;
import net.idik.yinxiang.bus.event.UserInfoUpdateEvent;
import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.BaseActivity;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.feature.account.UserCenterActivity;
import net.idik.yinxiang.feature.login.LoginActivity;
import net.idik.yinxiang.feature.setting.SettingActivity;
import net.idik.yinxiang.job.YXJobsManager;
import net.idik.yinxiang.update.UpdateManager;
import net.idik.yinxiang.utils.log.L;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The root screen: HomeFragment below the toolbar, the account and settings entries in the menu.
 * The session fields are injected again after every login or logout.
 */
public class MainActivity extends BaseActivity {

    /**
     * Filled by injectMainActivity and replaced on each login or logout; onCreateOptionsMenu reads
     * user only while logged in.
     */
    User user;
    YXJobsManager yxJobsManager;
    PrintConfigManager printConfigManager;
    UpdateManager updateManager;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void initViews() {
        // Each call sets the fields from whatever session component Core holds at that moment,
        // which is why the session event handler can call it again.
        Core.getInstance().getSessionComponent().injectMainActivity(this);
    }

    @Override
    protected boolean showHomeAsUp() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to come before setSupportActionBar, because toolbar stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        subscribeSessionEvents();
        // Both this load and the update check use injected managers, so the session injection must
        // already have run by this point.
        loadPrintConfigs();
        updateManager.checkForUpdateSilently(this);
    }

    private void loadPrintConfigs() {
        // The Boolean result is never read here, and failures are only logged; binding until
        // DESTROY ends the subscription along with the activity.
        printConfigManager.load()
                .compose(this.<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.logError(e);
                    }

                    @Override
                    public void onNext(Boolean loaded) {

                    }
                });
    }

    private void subscribeSessionEvents() {
        // UserInfoUpdateEvent comes from a job thread, so events are handled on the main thread.
        RxBus.getInstance().toObservableWithLifecycle(this, ActivityEvent.DESTROY, Object.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object event) {
                        // Login and logout both swap the session, so one rebuild serves both:
                        // inject again, reload the configs through the new manager, then redraw
                        // the menu.
                        if (event instanceof LoginEvent || event instanceof LogoutEvent) {
                            // A new session component holds the new user and managers.
                            initViews();
                            loadPrintConfigs();
                            invalidateOptionsMenu();
                        } else if (event instanceof UserInfoUpdateEvent) {
                            // The menu is the only place this screen shows user data, so redrawing
                            // it is enough.
                            invalidateOptionsMenu();
                        }
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This runs again after every invalidateOptionsMenu, so the title is rebuilt from the
        // current state each time.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem itemUser = menu.findItem(R.id.menu_item_user);
        // Logged out: the item becomes a login entry. Logged in with an empty username: the title
        // from the menu resource is kept.
        if (!Core.getInstance().isLoggedIn()) {
            itemUser.setTitle(R.string.text_login);
        } else if (!TextUtils.isEmpty(user.getUsername())) {
            itemUser.setTitle(user.getUsername());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_user:
                // The target is chosen from the login state at tap time, not from the title
                // currently shown.
                if (Core.getInstance().isLoggedIn()) {
                    startActivity(UserCenterActivity.newIntent(this));
                } else {
                    startActivity(LoginActivity.createIntent(this, true));
                }
                return true;
            case R.id.menu_item_setting:
                startActivity(SettingActivity.newIntent(this));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
