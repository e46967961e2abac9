package net.idik.yinxiang.feature.contact.edit.area;

import java.util.List;

import net.idik.yinxiang.data.entity.District;
import net.idik.yinxiang.utils.log.L;

import rx.Subscriber;

/**
 * Receives the districts of the chosen city. Errors are only logged and leave the list unchanged.
 */
class DistrictSelectorFragment$1 extends Subscriber<List<District>> {
    final DistrictSelectorFragment fragment;
    
    DistrictSelectorFragment$1(DistrictSelectorFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onCompleted() {
    }
    
    @Override
    public void onError(Throwable throwable) {
        L.logError(throwable);
    }
    
    @Override
    public void onNext(List<District> districts) {
        // A city without districts skips this step.
        if (districts.isEmpty()) {
            this.fragment.nextStep();
            return;
        }
        this.fragment.adapter.setDistricts(districts);
    }
}
