/*
 * Hosts the registration flow as a step-based pager screen. onCreate sets the layout, binds the
 * toolbar and view pager, and installs the toolbar as the action bar. initViews builds a Dagger
 * subcomponent around the activity's fragment manager and uses it to inject the pager adapter. The
 * base class reads the pager and the adapter through the two getter overrides, so both fields must
 * be filled before it uses them.
 */
package net.idik.yinxiang.feature.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.step.StepActivity;
import net.idik.yinxiang.core.base.step.StepFragmentPagerAdapter;
import net.idik.yinxiang.injection.compenents.activity.RegisterActivityComponent;
import net.idik.yinxiang.injection.modules.activity.RegisterActivityModule;

public class RegisterActivity extends StepActivity {
    public static Intent newIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    private RegisterActivityComponent component;

    StepFragmentPagerAdapter pagerAdapter;

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void initViews() {
        // The subcomponent is derived from the app-wide component and kept in a field, so
        // getComponent returns this same instance; before initViews runs it returns null.
        component = Core.getInstance().getAppComponent().newRegisterActivityComponent(new RegisterActivityModule(getSupportFragmentManager()));
        // Injection assigns pagerAdapter; until this line getPagerAdapter returns null.
        component.injectRegisterActivity(this);
    }

    @Override
    protected boolean showHomeAsUp() {
        return false;
    }

    @Override
    protected ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected StepFragmentPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    public RegisterActivityComponent getComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come after setContentView, because the views are looked up in the content
        // just set; setSupportActionBar then needs the bound toolbar.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
    }
}
