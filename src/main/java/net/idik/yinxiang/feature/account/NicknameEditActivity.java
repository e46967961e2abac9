/*
 * A screen for changing the user's nickname. onCreate fills the field with the current username
 * and opens the keyboard at its end. Save checks the text and sends it to the server with
 * Net.updateUsername. Only when the server answers does it update the injected User, store it
 * through UserDao, post a UserInfoUpdateEvent and close the screen.
 */
package net.idik.yinxiang.feature.account;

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
import net.idik.yinxiang.bus.event.UserInfoUpdateEvent;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.BaseActivity;
import net.idik.yinxiang.data.dao.UserDao;
import net.idik.yinxiang.data.netentity.NetEntity;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.utils.KeyboardUtils;
import net.idik.yinxiang.utils.RegexHelper;
import net.idik.yinxiang.utils.inputfilter.InputFilterUtils;

import rx.Subscriber;

/**
 * Changes the user's nickname on the server and in the local copy.
 */
public class NicknameEditActivity extends BaseActivity {

    User user;
    UserDao userDao;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.editNickname)
    EditText editNickname;

    public static Intent newIntent(Context context) {
        return new Intent(context, NicknameEditActivity.class);
    }

    @Override
    protected void initViews() {
        // Fills user and userDao from the session component. onCreate reads user right after
        // super.onCreate, so this injection must have run by then.
        Core.getInstance().getSessionComponent().injectNicknameEditActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname_edit);
        // Must come before any use of toolbar or editNickname, which stay null until binding.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The filters are set before setText, so the existing username passes through them too.
        editNickname.setFilters(InputFilterUtils.nickNameFilters());
        editNickname.setText(user.getUsername());
        KeyboardUtils.showKeyboardAtEnd(editNickname);
    }

    @OnClick(R.id.btnSave)
    void onClickSave() {
        final String nickname = editNickname.getText().toString();
        // If RegexHelper rejects the text, the field shows an error and no request is sent.
        if (!RegexHelper.isNotBlank(nickname)) {
            editNickname.setError(getString(R.string.text_nickname_error));
            return;
        }
        // The subscription ends when the activity is destroyed, so onNext never runs on a screen
        // that is gone.
        Net.updateUsername(nickname)
                .compose(this.<NetEntity>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(Net.<NetEntity>progressDialog(this))
                .compose(Net.<NetEntity>toastErrors(this))
                .subscribe(new Subscriber<NetEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NetEntity netEntity) {
                        // The shared User object is changed in place only after the server accepts
                        // the new name. It is then saved locally and announced on the bus before
                        // the screen closes.
                        user.setUsername(nickname);
                        userDao.saveUser(user);
                        RxBus.getInstance().post(new UserInfoUpdateEvent());
                        finish();
                    }
                });
    }
}
