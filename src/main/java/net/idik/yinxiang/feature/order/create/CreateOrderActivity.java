/*
 * Hosts the create-order steps on top of StepActivity, handing the base class its ViewPager and
 * StepFragmentPagerAdapter through getViewPager and getPagerAdapter. onCreate inflates the layout,
 * binds the toolbar and pager with ButterKnife and sets the toolbar as the action bar. initViews
 * builds a session-scoped component from Core, with a module wrapping the support FragmentManager,
 * and injects stepPagerAdapter. The chosen photos are stored by setPhotos and read back through
 * getSelectedPhotos, and getComponent hands the component out.
 */
package net.idik.yinxiang.feature.order.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.step.StepActivity;
import net.idik.yinxiang.core.base.step.StepFragmentPagerAdapter;
import net.idik.yinxiang.data.entity.Photo;
import net.idik.yinxiang.injection.compenents.activity.CreateOrderActivityComponent;
import net.idik.yinxiang.injection.modules.activity.CreateOrderActivityModule;

public class CreateOrderActivity extends StepActivity{

    /**
     * Null until initViews has run; getComponent returns whatever is stored here.
     */
    CreateOrderActivityComponent component;
    private List<Photo> photos;
    StepFragmentPagerAdapter stepPagerAdapter;

    @Bind(R.id.toolbar)Toolbar toolbar;
    @Bind(R.id.container) ViewPager viewPager;
    public static Intent createIntent(Context context) {
        return new Intent(context.getApplicationContext(), CreateOrderActivity.class);
    }

    @Override
    protected void initViews() {
        // The module gets this activity's support FragmentManager, and the component is kept so
        // getComponent can return it later.
        component = Core.getInstance().getSessionComponent().newCreateOrderActivityComponent(new CreateOrderActivityModule(getSupportFragmentManager()));
        component.injectActivity(this);
    }

    /**
     * Kept as given, not copied; getSelectedPhotos returns this same list.
     */
    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    @Override
    protected ViewPager getViewPager() {
        // Null until ButterKnife.bind in onCreate has filled it.
        return viewPager;
    }

    @Override
    protected StepFragmentPagerAdapter getPagerAdapter() {
        // Null until injectActivity in initViews has set stepPagerAdapter.
        return stepPagerAdapter;
    }

    @Override
    protected void onFinished() {

        super.onFinished();
    }

    /**
     * Null until setPhotos has been called.
     */
    public List<Photo> getSelectedPhotos() {
        return photos;
    }

    public CreateOrderActivityComponent getComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_order);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }
}
