package net.idik.yinxiang.data.entity;

import java.io.Serializable;

/**
 * A plain copy of a DistrictRealm row: an area of a city in the address picker.
 */
public class District implements Serializable {

    private int id;
    private String name;
    private int cityId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCityId() {
        return cityId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }
}
