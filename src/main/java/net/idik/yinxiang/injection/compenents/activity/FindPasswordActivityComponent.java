/*
 * Declares a single method that injects dependencies into the password-recovery activity.
 */
package net.idik.yinxiang.injection.compenents.activity;

import net.idik.yinxiang.feature.findpassword.FindPasswordActivity;

public interface FindPasswordActivityComponent {
    void injectFindPasswordActivity(FindPasswordActivity activity);
}
