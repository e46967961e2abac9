/*
 * Manages the pieces tied to the code page's view: an SMS content observer registered with the
 * view and unregistered in onDestroyView, and a resend countdown that ends at DESTROY_VIEW. Page
 * visibility decides when a countdown starts, by comparing the step data's send counter with
 * codesCounted; the resend button sends its own request and restarts the countdown itself. Next
 * only checks the code's format and stores it with putData before nextStep.
 */
package net.idik.yinxiang.feature.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle.FragmentEvent;

import java.util.concurrent.TimeUnit;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.step.StepFragment;
import net.idik.yinxiang.data.netentity.VerificationCode;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.utils.RegexHelper;
import net.idik.yinxiang.utils.SmsVerificationCodeContentObserver;
import net.idik.yinxiang.utils.inputfilter.InputFilterUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Step 2: the six-digit SMS code, filled in from the inbox when it arrives. It is only checked by
 * the last step's request, so here it is handed on under "key_code". The code can be sent again
 * after 60 seconds.
 */
public class RegisterStep2Fragment extends StepFragment {

    private static final int RESEND_SECONDS = 60;

    @Bind(R.id.editCode)
    EditText editCode;
    @Bind(R.id.textResend)
    TextView textResend;

    private SmsVerificationCodeContentObserver smsObserver;

    /**
     * The last key_codes_sent value handled here. It starts at 0, and step 1 never stores 0, so
     * the first send always differs.
     */
    private int codesCounted;

    /**
     * The running countdown, kept so that a restart can cancel it first.
     */
    private Subscription countdown;

    public static RegisterStep2Fragment newInstance() {
        return new RegisterStep2Fragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_step2, container, false);
        ButterKnife.bind(this, view);
        editCode.setFilters(InputFilterUtils.smsCodeFilters());
        smsObserver = new SmsVerificationCodeContentObserver(new SmsVerificationCodeContentObserver.OnReceiverCode() {
            @Override
            public void onCodeReceived(String code) {
                // Fills the field only; the user still taps next.
                editCode.setText(code);
            }
        });
        smsObserver.register();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Paired with register in onCreateView, so each view registers once and observing stops
        // when the view goes.
        smsObserver.unregister();
        super.onDestroyView();
    }

    /**
     * The countdown starts when the page is shown after step 1 has sent a new code; coming back
     * from step 3 leaves the running one as it is.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view exists or after it is unbound, while textResend is
        // null; the check then skips the countdown.
        if (isVisibleToUser && textResend != null) {
            // Null until step 1 has sent a code (the pages can be swiped to).
            Integer sent = getData("key_codes_sent");
            // The Integer is unboxed for the comparison, so values are compared: for example, sent
            // 2 against codesCounted 1 starts a countdown and sets codesCounted to 2, and coming
            // back from step 3 finds 2 equal to 2 and does nothing.
            if (sent != null && sent != codesCounted) {
                codesCounted = sent;
                startCountdown();
            }
        }
    }

    /**
     * The same request as step 1 by default, and overridable in the same way.
     */
    protected Observable<VerificationCode> requestCode(String phone) {
        return Net.requestRegisterCode(phone);
    }

    private void startCountdown() {
        // Disabled first, so no resend can start while the countdown runs.
        textResend.setEnabled(false);
        // A running countdown is cancelled, so only one updates the text.
        if (countdown != null) {
            countdown.unsubscribe();
        }
        // interval emits 0, 1, 2 and so on, one value per second; take stops after the 60th value
        // and then completes.
        countdown = Observable.interval(1, TimeUnit.SECONDS)
                .take(RESEND_SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        textResend.setEnabled(true);
                        textResend.setText(R.string.text_resend_code);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long passed) {
                        // Shows the seconds left: the first tick (passed 0) shows 59, the last
                        // (passed 59) shows 0, and then onCompleted enables the button again.
                        textResend.setText(getString(R.string.text_resend_code_countdown, RESEND_SECONDS - 1 - passed));
                    }
                });
    }

    @OnClick(R.id.textResend)
    void onClickResend() {
        // Uses the phone number step 1 stored. The send counter is not changed, so page visibility
        // does not start another countdown for this send.
        requestCode(getData("key_phone"))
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
                        // Restarts only when the request delivers; a failed request leaves
                        // textResend enabled, as it was.
                        startCountdown();
                    }
                });
    }

    @OnClick(R.id.btnNext)
    void onClickNext() {
        String code = editCode.getText().toString();
        // A code in the wrong format shows an error, and nothing is stored.
        if (!RegexHelper.isSixDigitCode(code)) {
            editCode.setError(getString(R.string.text_code_error));
            return;
        }
        putData("key_code", code);
        nextStep();
    }
}
