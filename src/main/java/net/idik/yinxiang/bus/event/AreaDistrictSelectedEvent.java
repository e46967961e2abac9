package net.idik.yinxiang.bus.event;

import net.idik.yinxiang.data.entity.District;

/**
 * A district was picked in the area selector.
 */
public class AreaDistrictSelectedEvent {

    private final District district;

    public AreaDistrictSelectedEvent(District district) {
        this.district = district;
    }

    public District getDistrict() {
        return district;
    }
}
