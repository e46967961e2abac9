/*
 * Reactive access to stored cities: reads the cities of one province and saves a list.
 */
package net.idik.yinxiang.data.dao;

import java.util.List;

import net.idik.yinxiang.data.entity.City;

import rx.Observable;

public interface CityDao {

    Observable<List<City>> getCitiesByProvince(int provinceId);

    Observable<List<City>> saveCities(List<City> cities);

}
