/*
 * Runs a multi-step flow as ViewPager pages: currentStep indexes the page shown and stepData is a
 * map the step fragments share through this activity. Moving past the last page calls onFinished
 * and then closes the activity; moving before the first page closes it without onFinished. The
 * step and the map survive recreation through the saved state.
 */
package net.idik.yinxiang.core.base.step;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.idik.yinxiang.core.base.BaseActivity;

/**
 * 具有多步操作的Activity，通过ViewPager管理步骤
 */

public abstract class StepActivity extends BaseActivity {

    protected int currentStep = 0;

    protected ConcurrentMap<String, Object> stepData;

    public void putData(String key, Object value){
        // The map is created in onCreate, so calls made before it fail; ConcurrentHashMap also
        // rejects null keys and null values with a NullPointerException.
        stepData.put(key, value);
    }

    public boolean hasData(String key){
        return this.stepData.containsKey(key);
    }

    public <T > T getData(String key){
        // Unchecked cast: T is whatever the caller assigns the result to, so a type mismatch
        // surfaces as a ClassCastException at the call site; a missing key gives null.
        return (T) this.stepData.get(key);
    }

    public void setCurrentStep(int step){
        currentStep = step;
        showCurrentStep();
    }

    protected abstract ViewPager getViewPager();
    protected abstract StepFragmentPagerAdapter getPagerAdapter();

    public void nextStep(){
        currentStep++;
        showCurrentStep();
    }

    protected void onFinished(){  }

    private void showCurrentStep(){
        // With three pages, nextStep from step 2 gives 3, which is not below the count of 3, so
        // onFinished runs and the activity finishes.
        if(currentStep < getPagerAdapter().getCount()){
            getViewPager().setCurrentItem(currentStep);
        }else{
            onFinished();
            finish();
        }
    }

    public void previousStep(){
        currentStep -- ;
        if(currentStep < 0){
            finish();
        }else {
            getViewPager().setCurrentItem(currentStep);
        }
    }

    @Override
    public void onBackPressed() {
        previousStep();
    }

    /**
     * A recreated activity gets back its step and its data, as the pager gets back its page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stepData = new ConcurrentHashMap<>();
        if (savedInstanceState != null) {
            currentStep = savedInstanceState.getInt("key_current_step");
            stepData.putAll((Map<String, Object>) savedInstanceState.getSerializable("key_step_data"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("key_current_step", currentStep);
        // Every stored value must be Serializable for the bundle to hold this map.
        outState.putSerializable("key_step_data", new HashMap<>(stepData));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getViewPager().setAdapter(getPagerAdapter());
    }

}
