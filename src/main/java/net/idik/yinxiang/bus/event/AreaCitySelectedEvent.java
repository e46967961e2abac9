package net.idik.yinxiang.bus.event;

import net.idik.yinxiang.data.entity.City;

/**
 * A city was picked in the area selector.
 */
public class AreaCitySelectedEvent {

    private final City city;

    public AreaCitySelectedEvent(City city) {
        this.city = city;
    }

    public City getCity() {
        return city;
    }
}
