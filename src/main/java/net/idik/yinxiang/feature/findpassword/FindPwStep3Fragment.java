/*
 * The last password-reset step. It checks the new password's length, then sends the password
 * together with the phone and code stored by earlier steps. On success it shows a toast and hands
 * control to the next step. A failure passes through toastErrors and leaves the user on this
 * screen to try again.
 */
package net.idik.yinxiang.feature.findpassword;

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
import net.idik.yinxiang.data.netentity.NetEntity;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.utils.RegexHelper;
import net.idik.yinxiang.utils.inputfilter.InputFilterUtils;
import net.idik.yinxiang.utils.toast.T;

import rx.Subscriber;

/**
 * Step 3: the new password, set with the phone and code of the earlier steps. The user then logs
 * in with it.
 */
public class FindPwStep3Fragment extends StepFragment {

    @Bind(R.id.editPassword)
    EditText editPassword;

    public static FindPwStep3Fragment newInstance() {
        return new FindPwStep3Fragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_pw_step3, container, false);
        ButterKnife.bind(this, view);
        // The filters limit what can be typed, and the length rule is still checked on click.
        editPassword.setFilters(InputFilterUtils.passwordFilters());
        return view;
    }

    @OnClick(R.id.btnNext)
    void onClickNext() {
        String password = editPassword.getText().toString();
        // A password that fails isPasswordLength only marks the field with an error, and no
        // request is made.
        if (!RegexHelper.isPasswordLength(password)) {
            editPassword.setError(getString(R.string.text_password_error));
            return;
        }
        // getData reads the values stored under these keys by the earlier steps. The request is
        // tied to this fragment and dropped on DESTROY.
        Net.resetPassword(getData("key_phone"), getData("key_code"), password)
                .compose(this.<NetEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .compose(Net.<NetEntity>progressDialog(getActivity()))
                .compose(Net.<NetEntity>toastErrors(getActivity()))
                .subscribe(new Subscriber<NetEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NetEntity netEntity) {
                        T.showToast(getString(R.string.text_password_reset));
                        // nextStep runs only after the server has accepted the reset.
                        nextStep();
                    }
                });
    }
}
