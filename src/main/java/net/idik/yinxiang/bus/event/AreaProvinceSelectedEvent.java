package net.idik.yinxiang.bus.event;

import net.idik.yinxiang.data.entity.Province;

/**
 * A province was picked in the area selector.
 */
public class AreaProvinceSelectedEvent {

    private final Province province;

    public AreaProvinceSelectedEvent(Province province) {
        this.province = province;
    }

    public Province getProvince() {
        return province;
    }
}
