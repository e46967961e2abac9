/*
 * Declares the injection entry points for the area picker. There is one method for the selector
 * activity and one for each of its province, city and district fragments, and each fills in the
 * passed instance's dependencies.
 */
package net.idik.yinxiang.injection.compenents.activity;

import net.idik.yinxiang.feature.contact.edit.area.AreaSelectorActivity;
import net.idik.yinxiang.feature.contact.edit.area.CitySelectorFragment;
import net.idik.yinxiang.feature.contact.edit.area.DistrictSelectorFragment;
import net.idik.yinxiang.feature.contact.edit.area.ProvinceSelectorFragment;

public interface AreaSelectorComponent {
    void injectActivity(AreaSelectorActivity areaSelectorActivity);

    void injectProvinceSelectorFragment(ProvinceSelectorFragment fragment);

    void injectCitySelectorFragment(CitySelectorFragment fragment);

    void injectDistrictSelectorFragment(DistrictSelectorFragment districtSelectorFragment);
}
