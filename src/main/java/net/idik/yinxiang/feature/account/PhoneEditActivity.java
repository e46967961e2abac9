/*
 * Lets the user change their phone number. onCreate fills the field from the injected session
 * user. onClickSave checks the number and sends it to the server. Only after the server accepts it
 * does the code write the number to the user, store it, post UserInfoUpdateEvent and close the
 * screen.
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
 * Changes the user's phone number on the server and in the local copy.
 */
public class PhoneEditActivity extends BaseActivity {

    /**
     * The session user and its store, set by the injection in initViews; onCreate reads user, so
     * the injection must have run by then.
     */
    User user;
    UserDao userDao;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.editPhone)
    EditText editPhone;

    public static Intent newIntent(Context context) {
        return new Intent(context, PhoneEditActivity.class);
    }

    @Override
    protected void initViews() {
        Core.getInstance().getSessionComponent().injectPhoneEditActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_edit);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The filters only limit what can be typed; the full phone check still happens in
        // onClickSave.
        editPhone.setFilters(InputFilterUtils.phoneFilters());
        editPhone.setText(user.getPhone());
        KeyboardUtils.showKeyboardAtEnd(editPhone);
    }

    @OnClick(R.id.btnSave)
    void onClickSave() {
        final String phone = editPhone.getText().toString();
        // An invalid number puts an error on the field and sends no request.
        if (!RegexHelper.isPhoneNumber(phone)) {
            editPhone.setError(getString(R.string.text_phone_error));
            return;
        }
        // Ties the request to this screen's lifetime, shows a progress dialog while it runs and
        // toasts failures, so the empty onError has nothing left to handle.
        Net.updatePhone(phone)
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
                        // The local copy changes only after the server accepted the number; the
                        // posted event lets subscribers such as UserCenterActivity redraw.
                        user.setPhone(phone);
                        userDao.saveUser(user);
                        RxBus.getInstance().post(new UserInfoUpdateEvent());
                        finish();
                    }
                });
    }
}
