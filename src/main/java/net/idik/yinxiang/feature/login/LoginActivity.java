/*
 * Checks phone and password, logs in over the network and saves the returned user as the new
 * session. Closing does not follow the login reply directly. saveSession leads to a LoginEvent,
 * and the bus subscription made in onCreate reacts to it by calling onLoggedIn. That same path
 * covers a registration started from this screen. onLoggedIn either just finishes or, when the
 * caller asked not to come back, opens the main screen first.
 */
package net.idik.yinxiang.feature.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.LoginEvent;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.BaseActivity;
import net.idik.yinxiang.data.dao.UserDao;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.data.setting.AppSetting;
import net.idik.yinxiang.feature.findpassword.FindPasswordActivity;
import net.idik.yinxiang.feature.main.MainActivity;
import net.idik.yinxiang.feature.register.RegisterActivity;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.utils.RegexHelper;
import net.idik.yinxiang.utils.inputfilter.InputFilterUtils;

import rx.Subscriber;

/**
 * Logs in with phone and password. The session becomes the user's; the screen then closes, back to
 * its caller when started with backToCaller, else to the main screen.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Read in onLoggedIn; a missing extra counts as true.
     */
    private static final String KEY_BACK_TO_CALLER = "key_back_to_caller";

    /**
     * Passed to saveSession. Both must be set by the injection in initViews before a login reply
     * arrives.
     */
    AppSetting appSetting;
    UserDao userDao;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.editPhone)
    EditText editPhone;
    @Bind(R.id.editPassword)
    EditText editPassword;

    public static Intent createIntent(Context context, boolean backToCaller) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(KEY_BACK_TO_CALLER, backToCaller);
        return intent;
    }

    @Override
    protected void initViews() {
        Core.getInstance().getAppComponent().injectLoginActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The filters only limit typing; the regex checks in onClickLogin still run.
        editPhone.setFilters(InputFilterUtils.phoneFilters());
        editPassword.setFilters(InputFilterUtils.passwordFilters());

        // Registering (started from here) logs the user in too; this screen then has no job left.
        RxBus.getInstance().toObservableWithLifecycle(this, ActivityEvent.DESTROY, LoginEvent.class)
                .subscribe(new Subscriber<LoginEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LoginEvent loginEvent) {
                        onLoggedIn();
                    }
                });
    }

    @OnClick(R.id.btnLogin)
    void onClickLogin() {
        String phone = editPhone.getText().toString();
        String password = editPassword.getText().toString();
        // The checks run in order and stop at the first failure, so only one field shows an error
        // at a time. A bad phone, for example, hides the error for a short password.
        if (!RegexHelper.isPhoneNumber(phone)) {
            editPhone.setError(getString(R.string.text_phone_error));
        } else if (!RegexHelper.isPasswordLength(password)) {
            editPassword.setError(getString(R.string.text_password_error));
        } else {
            // The request lives until DESTROY, shows a progress dialog while it runs and passes
            // failures through toastErrors.
            Net.login(phone, password)
                    .compose(this.<User>bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(Net.<User>progressDialog(this))
                    .compose(Net.<User>toastErrors(this))
                    .subscribe(new Subscriber<User>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(User user) {
                            // Nothing closes the screen here; it closes when the resulting
                            // LoginEvent arrives.
                            saveSession(appSetting, userDao, user);
                        }
                    });
        }
    }

    /**
     * Stores the user and its id, which the new session reads, then switches the session; Core posts
     * LoginEvent. Registration ends the same way.
     */
    public static void saveSession(AppSetting appSetting, UserDao userDao, User user) {
        userDao.saveUser(user);
        appSetting.putLong("key_session_id", user.getId());
        Core.getInstance().onUserLoggedIn();
    }

    private void onLoggedIn() {
        // The default is true, so without the extra the screen simply closes back to whatever
        // started it. False first starts MainActivity with CLEAR_TOP, which ends any activities
        // above an existing MainActivity in the task.
        if (!getIntent().getBooleanExtra(KEY_BACK_TO_CALLER, true)) {
            startActivity(MainActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        finish();
    }

    @OnClick(R.id.textRegister)
    void onClickRegister() {
        startActivity(RegisterActivity.newIntent(this));
    }

    @OnClick(R.id.textFindPassword)
    void onClickFindPassword() {
        startActivity(FindPasswordActivity.createIntent(this));
    }
}
