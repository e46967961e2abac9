package net.idik.yinxiang.data.entity;

import java.io.Serializable;

/**
 * A plain copy of a ProvinceRealm row: an area of a country in the address picker.
 */
public class Province implements Serializable {

    private int id;
    private String name;
    private int countryId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }
}
