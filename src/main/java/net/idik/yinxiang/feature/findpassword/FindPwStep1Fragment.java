/*
 * Keeps every behaviour of the registration step it extends except where the verification code
 * comes from; newInstance builds it with no arguments.
 */
package net.idik.yinxiang.feature.findpassword;

import net.idik.yinxiang.data.netentity.VerificationCode;
import net.idik.yinxiang.feature.register.RegisterStep1Fragment;
import net.idik.yinxiang.net.Net;

import rx.Observable;

/**
 * The registration's step 1, asking for a password-reset code instead.
 */
public class FindPwStep1Fragment extends RegisterStep1Fragment {

    public static FindPwStep1Fragment newInstance() {
        return new FindPwStep1Fragment();
    }

    /**
     * Overrides the parent's hook, so the entered phone gets a reset code.
     */
    @Override
    protected Observable<VerificationCode> requestCode(String phone) {
        return Net.requestResetPasswordCode(phone);
    }
}
