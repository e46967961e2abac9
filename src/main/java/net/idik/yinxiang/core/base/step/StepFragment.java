/*
 * Base for the pages of a StepActivity: each data and step call is forwarded to the host captured
 * in onAttach, so all pages share one map and one step counter. Attaching to another activity
 * throws, and onDetach clears the host, so these calls only work while attached.
 */
package net.idik.yinxiang.core.base.step;

import android.app.Activity;

import net.idik.yinxiang.core.base.BaseFragment;

/**
 *  多步操作{@link StepActivity}的子fragment
 */

public class StepFragment extends BaseFragment {

    protected StepActivity stepActivity;

    public void putData(String key, Object value){
        stepActivity.putData(key, value);
    }

    public boolean hasData(String key){
        return stepActivity.hasData(key);
    }

    public <T > T getData(String key){
        return stepActivity.getData(key);
    }

    public void nextStep(){
        stepActivity.nextStep();
    }

    protected void previousStep(){
        stepActivity.previousStep();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof StepActivity){
            stepActivity = ((StepActivity) activity);
        }else {
            throw new IllegalArgumentException("activity should be a StepActivity");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stepActivity = null;
    }
}
