/*
 * Runs a three-page step flow for picking an area on top of StepActivity, which gets the pager and
 * adapter through the two getter hooks. Selections arrive as events on the app-wide RxBus; each
 * one is stored in the shared step data under its own key before the flow advances, so the next
 * page can read it. initViews builds the AreaSelectorComponent that the step fragments later fetch
 * through getComponent to inject their DAOs. When the flow ends, onFinished turns the stored
 * choices into the result intent.
 */
package net.idik.yinxiang.feature.contact.edit.area;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.trello.rxlifecycle.ActivityEvent;

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.AreaCitySelectedEvent;
import net.idik.yinxiang.bus.event.AreaDistrictSelectedEvent;
import net.idik.yinxiang.bus.event.AreaProvinceSelectedEvent;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.step.StepActivity;
import net.idik.yinxiang.core.base.step.StepFragmentPagerAdapter;
import net.idik.yinxiang.data.entity.City;
import net.idik.yinxiang.data.entity.District;
import net.idik.yinxiang.data.entity.Province;
import net.idik.yinxiang.injection.compenents.activity.AreaSelectorComponent;
import net.idik.yinxiang.injection.modules.activity.AreaSelectorModule;

import rx.Subscriber;

/**
 * Picks province, city and district in three steps and returns their ids and the joined names. A
 * city without districts ends after the city.
 */
public class AreaSelectorActivity extends StepActivity {

    /**
     * Result extras: onFinished always sets the province and city ids and KEY_AREA, and sets
     * KEY_DISTRICT_ID only when a district was stored.
     */
    public static final String KEY_PROVINCE_ID = "key_province_id";
    public static final String KEY_CITY_ID = "key_city_id";
    public static final String KEY_DISTRICT_ID = "key_district_id";
    public static final String KEY_AREA = "key_area";

    /**
     * Handed to StepActivity through getPagerAdapter.
     */
    StepFragmentPagerAdapter adapter;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The fragments read this in their onActivityCreated, so it has to be built in initViews
     * before they reach that point.
     */
    private AreaSelectorComponent component;

    public static Intent newIntent(Context context) {
        return new Intent(context, AreaSelectorActivity.class);
    }

    @Override
    protected void initViews() {
        component = Core.getInstance().getSessionComponent().newAreaSelectorComponent(new AreaSelectorModule(getSupportFragmentManager()));
        component.injectActivity(this);
    }

    public AreaSelectorComponent getComponent() {
        return component;
    }

    @Override
    protected ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected StepFragmentPagerAdapter getPagerAdapter() {
        return adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_selector);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The bus subscription is bound to DESTROY, so it ends when the activity is destroyed.
        subscribeAreaEvents();
    }

    private void subscribeAreaEvents() {
        // Every event type is received here and sorted by instanceof below; events of other types
        // are ignored.
        RxBus.getInstance().toObservableWithLifecycle(this, ActivityEvent.DESTROY, Object.class)
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object event) {
                        // Each choice is stored before nextStep, so the following page finds it in
                        // the step data when it becomes visible; for example, CitySelectorFragment
                        // reads key_province.
                        if (event instanceof AreaProvinceSelectedEvent) {
                            putData("key_province", ((AreaProvinceSelectedEvent) event).getProvince());
                            nextStep();
                        } else if (event instanceof AreaCitySelectedEvent) {
                            // A district picked for an earlier city no longer applies.
                            stepData.remove("key_district");
                            putData("key_city", ((AreaCitySelectedEvent) event).getCity());
                            nextStep();
                        } else if (event instanceof AreaDistrictSelectedEvent) {
                            putData("key_district", ((AreaDistrictSelectedEvent) event).getDistrict());
                            nextStep();
                        }
                    }
                });
    }

    @Override
    protected void onFinished() {
        // getData is generic, so each value is cast to the declared type here. district is null
        // when no district step ran, or when the city was picked again after a district.
        Province province = getData("key_province");
        City city = getData("key_city");
        District district = getData("key_district");
        Intent intent = new Intent();
        intent.putExtra(KEY_PROVINCE_ID, province.getId());
        intent.putExtra(KEY_CITY_ID, city.getId());
        // Names are joined with no separator. For example, province A, city B and district C give
        // "ABC", and without a district the result is "AB".
        String area = province.getName() + city.getName();
        if (district != null) {
            intent.putExtra(KEY_DISTRICT_ID, district.getId());
            area += district.getName();
        }
        intent.putExtra(KEY_AREA, area);
        // The result is RESULT_OK whenever onFinished runs.
        setResult(RESULT_OK, intent);
    }
}
