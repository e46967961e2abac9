/*
 * Checks the typed phone number, and only a valid one is sent in a code request. When the response
 * is delivered, the number and a running count of sent codes are stored in the step data, and the
 * flow moves on. requestCode is protected, so a subclass can swap the request while keeping the
 * validation and the hand-off.
 */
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
import net.idik.yinxiang.data.netentity.VerificationCode;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.utils.RegexHelper;
import net.idik.yinxiang.utils.inputfilter.InputFilterUtils;

import rx.Observable;
import rx.Subscriber;

/**
 * Step 1: the phone number. An SMS code is requested for it, then the number is handed on under
 * "key_phone".
 */
public class RegisterStep1Fragment extends StepFragment {

    @Bind(R.id.editPhone)
    EditText editPhone;

    public static RegisterStep1Fragment newInstance() {
        return new RegisterStep1Fragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_step1, container, false);
        ButterKnife.bind(this, view);
        // The filters limit what can be typed; the regex check on click still decides whether the
        // number is valid.
        editPhone.setFilters(InputFilterUtils.phoneFilters());
        return view;
    }

    /**
     * The code request of this flow; password reset asks for its own kind of code.
     */
    protected Observable<VerificationCode> requestCode(String phone) {
        return Net.requestRegisterCode(phone);
    }

    @OnClick(R.id.btnNext)
    void onClickNext() {
        final String phone = editPhone.getText().toString();
        // An invalid number shows an error on the field and sends nothing.
        if (!RegexHelper.isPhoneNumber(phone)) {
            editPhone.setError(getString(R.string.text_phone_error));
            return;
        }
        requestCode(phone)
                .compose(this.<VerificationCode>bindUntilEvent(FragmentEvent.DESTROY))
                .compose(Net.<VerificationCode>progressDialog(getActivity()))
                .compose(Net.<VerificationCode>toastErrors(getActivity()))
                .subscribe(new Subscriber<VerificationCode>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(VerificationCode verificationCode) {
                        putData("key_phone", phone);
                        // Counts the codes sent, so step 2 starts one countdown for each.
                        Integer sent = getData("key_codes_sent");
                        // For example, the first send stores 1, and a later send from this page
                        // after coming back stores 2; step 2 compares this value with its own
                        // counter.
                        putData("key_codes_sent", sent == null ? 1 : sent + 1);
                        nextStep();
                    }
                });
    }
}
