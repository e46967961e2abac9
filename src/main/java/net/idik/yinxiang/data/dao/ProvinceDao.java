/*
 * Reactive access to stored provinces: reads all of them and saves a list.
 */
package net.idik.yinxiang.data.dao;

import java.util.List;

import net.idik.yinxiang.data.entity.Province;

import rx.Observable;

public interface ProvinceDao {

    Observable<List<Province>> getAllProvinces();

    Observable<List<Province>> saveProvinces(List<Province> provinces);


}
