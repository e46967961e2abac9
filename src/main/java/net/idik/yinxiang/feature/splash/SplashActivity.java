/*
 * Splash screen that shows its layout, starts MainActivity, hands Shoot an action that starts
 * IntroActivity under the "key_version_intro" key, then finishes itself so it does not stay in the
 * back stack.
 */
package net.idik.yinxiang.feature.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.BaseActivity;
import net.idik.yinxiang.data.setting.Shoot;
import net.idik.yinxiang.feature.intro.IntroActivity;
import net.idik.yinxiang.feature.main.MainActivity;

/**
 * 描述：起始界面
 * <p>
 */
public class SplashActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, SplashActivity.class);
    }


    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // MainActivity is started before the intro action is handed over; if Shoot runs that
        // action during this call, IntroActivity is launched second and sits above MainActivity.
        startActivity(MainActivity.createIntent(this));

        Shoot.incrementForVersion("key_version_intro", new Shoot.ShootAction() {
            @Override
            public void execute() {
                startActivity(IntroActivity.createIntent(SplashActivity.this));
            }
        });

        finish();
    }
}
