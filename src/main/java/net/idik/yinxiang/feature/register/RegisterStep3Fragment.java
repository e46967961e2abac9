package net.idik.yinxiang.feature.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle.FragmentEvent;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.step.StepFragment;
import net.idik.yinxiang.data.dao.UserDao;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.data.setting.AppSetting;
import net.idik.yinxiang.feature.login.LoginActivity;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.utils.RegexHelper;
import net.idik.yinxiang.utils.inputfilter.InputFilterUtils;

import rx.Subscriber;

/**
 * Step 3: the password. The account is created with the phone and code of the earlier steps and
 * logged in, which ends the registration.
 */
public class RegisterStep3Fragment extends StepFragment {

    AppSetting appSetting;
    UserDao userDao;

    @Bind(R.id.editPassword)
    EditText editPassword;

    public static RegisterStep3Fragment newInstance() {
        return new RegisterStep3Fragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_step3, container, false);
        ButterKnife.bind(this, view);
        editPassword.setFilters(InputFilterUtils.passwordFilters());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((RegisterActivity) getActivity()).getComponent().injectRegisterStep3Fragment(this);
    }

    @OnClick(R.id.btnNext)
    void onClickNext() {
        String password = editPassword.getText().toString();
        if (!RegexHelper.isPasswordLength(password)) {
            editPassword.setError(getString(R.string.text_password_error));
            return;
        }
        Net.register(getData("key_phone"), password, getData("key_code"))
                .compose(this.<User>bindUntilEvent(FragmentEvent.DESTROY))
                .compose(Net.<User>progressDialog(getActivity()))
                .compose(Net.<User>toastErrors(getActivity()))
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(User user) {
                        LoginActivity.saveSession(appSetting, userDao, user);
                        nextStep();
                    }
                });
    }
}
