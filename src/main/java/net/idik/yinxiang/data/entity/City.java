package net.idik.yinxiang.data.entity;

import java.io.Serializable;

/**
 * A plain copy of a CityRealm row: an area of a province in the address picker.
 */
public class City implements Serializable {

    private int id;
    private String name;
    private int provinceId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }
}
