/*
 * Reactive access to stored districts: reads the districts of one city and saves a list.
 */
package net.idik.yinxiang.data.dao;

import java.util.List;

import net.idik.yinxiang.data.entity.District;

import rx.Observable;

public interface DistrictDao {

    Observable<List<District>> getDistrictsByCity(int cityId);

    Observable<List<District>> saveDistricts(List<District> districts);


}
