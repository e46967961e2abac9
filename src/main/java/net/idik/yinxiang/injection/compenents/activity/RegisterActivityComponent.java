/*
 * Declares the injection methods for the registration activity and its third-step fragment, each
 * filling the passed instance's dependencies.
 */
package net.idik.yinxiang.injection.compenents.activity;

import net.idik.yinxiang.feature.register.RegisterActivity;
import net.idik.yinxiang.feature.register.RegisterStep3Fragment;

public interface RegisterActivityComponent {
    void injectRegisterActivity(RegisterActivity registerActivity);

    void injectRegisterStep3Fragment(RegisterStep3Fragment registerStep3Fragment);
}
