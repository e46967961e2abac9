/*
 * Inherits the registration's second step; requestCode is its only change, and newInstance builds
 * it with no arguments.
 */
package net.idik.yinxiang.feature.findpassword;

import net.idik.yinxiang.data.netentity.VerificationCode;
import net.idik.yinxiang.feature.register.RegisterStep2Fragment;
import net.idik.yinxiang.net.Net;

import rx.Observable;

/**
 * The registration's step 2, asking for a password-reset code instead.
 */
public class FindPwStep2Fragment extends RegisterStep2Fragment {

    public static FindPwStep2Fragment newInstance() {
        return new FindPwStep2Fragment();
    }

    /**
     * Overrides the parent's hook so the phone is sent a password-reset code rather than a
     * registration one.
     */
    @Override
    protected Observable<VerificationCode> requestCode(String phone) {
        return Net.requestResetPasswordCode(phone);
    }
}
