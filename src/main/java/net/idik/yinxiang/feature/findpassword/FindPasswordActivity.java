/*
 * Hosts the find-password flow as a paged screen built on StepActivity. initViews asks the
 * app-wide Core graph for a component, built with a module holding the support fragment manager,
 * and injects the pager adapter. onCreate inflates the layout, binds toolbar and viewPager,
 * installs the toolbar as action bar and hands the injected adapter to the pager. getViewPager and
 * getPagerAdapter expose both objects to the base class.
 */
package net.idik.yinxiang.feature.findpassword;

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
import net.idik.yinxiang.injection.modules.activity.FindPasswordActivityModule;

public class FindPasswordActivity extends StepActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, FindPasswordActivity.class);
    }

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void initViews() {
        Core.getInstance().getAppComponent().newFindPasswordActivityComponent(new FindPasswordActivityModule(getSupportFragmentManager())).injectFindPasswordActivity(this);
    }

    @Override
    protected ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected StepFragmentPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    /**
     * Package-private so FindPasswordActivity_MembersInjector can assign it; it stays null until
     * that injection runs.
     */
    StepFragmentPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        viewPager.setAdapter(pagerAdapter);
    }
}
