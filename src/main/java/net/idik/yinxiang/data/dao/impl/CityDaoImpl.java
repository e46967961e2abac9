/*
 * Realm-backed CityDao that copies City objects to and from CityRealm records field by field. Both
 * methods return an Observable whose work runs on the RxJava io scheduler only once subscribed.
 * Each run opens a Realm from YXRealm and closes it before emitting, so the emitted lists hold
 * plain objects.
 */
package net.idik.yinxiang.data.dao.impl;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.dao.CityDao;
import net.idik.yinxiang.data.entity.City;
import net.idik.yinxiang.data.realm.CityRealm;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CityDaoImpl implements CityDao {

    YXRealm yxRealm;

    public CityDaoImpl(YXRealm yxRealm){
        this.yxRealm = yxRealm;
    }

    /**
     * Conversion must happen before the Realm closes, since query results cannot be read after
     * close.
     */
    private List<City> toCityList(RealmResults<CityRealm> realms){
        List<City> list = new ArrayList<>();
        for(CityRealm realm: realms){
            list.add(toCity(realm));
        }
        return list;
    }

    private City toCity(CityRealm realm){
        City city = new City();
        city.setId(realm.getId());
        city.setName(realm.getName());
        city.setProvinceId(realm.getProvinceId());
        return city;
    }

    private CityRealm toCityRealm(City city){
        CityRealm realm = new CityRealm();
        realm.setId(city.getId());
        realm.setName(city.getName());
        realm.setProvinceId(city.getProvinceId());
        return realm;
    }

    /**
     * Builds unmanaged records that only enter the database through copyToRealm.
     */
    final List<CityRealm> toCityRealmList(List<City> cityList) {
        List<CityRealm> list = new ArrayList<>();
        for(City city: cityList){
            list.add(toCityRealm(city));
        }
        return list;
    }

    @Override
    public Observable<List<City>> getCitiesByProvince(int provinceId) {
        // just fixes the province id now, but map runs on an io thread for each subscription, so
        // every subscriber triggers a fresh query.
        return Observable.just(provinceId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<Integer, List<City>>() {
                    @Override
                    public List<City> call(Integer integer) {
                        Realm realmObj = yxRealm.getRealm();
                        RealmResults<CityRealm> realmResults =
                                realmObj.where(CityRealm.class)
                                        .equalTo("provinceId", integer)
                                        .findAll();
                        List<City> list = toCityList(realmResults);
                        realmObj.close();
                        return list;
                    }
                });
    }

    @Override
    public Observable<List<City>> saveCities(List<City> cities) {
        // doOnNext writes and then passes the input list on unchanged: saving three cities emits
        // those same three City objects after the commit.
        return Observable.just(cities).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).doOnNext(new Action1<List<City>>() {
            @Override
            public void call(List<City> cities) {
                final List<CityRealm> realms = toCityRealmList(cities);
                Realm realmObj = yxRealm.getRealm();
                // The whole list goes into one transaction, so it commits together.
                realmObj.beginTransaction();
                realmObj.copyToRealm(realms);
                realmObj.commitTransaction();
                realmObj.close();
            }
        });
    }
}
