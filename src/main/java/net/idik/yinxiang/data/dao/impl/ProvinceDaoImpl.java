/*
 * Reads and stores provinces in Realm behind RxJava Observables whose work runs on the io
 * scheduler. Each Observable does nothing until it is subscribed. On subscription, the callback
 * opens a Realm from yxRealm, converts between Province and ProvinceRealm, and closes the Realm on
 * the same thread.
 */
package net.idik.yinxiang.data.dao.impl;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.dao.ProvinceDao;
import net.idik.yinxiang.data.entity.Province;
import net.idik.yinxiang.data.realm.ProvinceRealm;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProvinceDaoImpl implements ProvinceDao {


    /**
     * Each call obtains a fresh Realm from the YXRealm wrapper.
     */
    YXRealm yxRealm;

    public ProvinceDaoImpl(YXRealm yxRealm) {
        this.yxRealm = yxRealm;
    }

    private List<Province> toProvinceList(RealmResults<ProvinceRealm> result) {
        List<Province> provinces = new ArrayList<>();
        for (ProvinceRealm realmItem : result) {
            provinces.add(toProvince(realmItem));
        }
        return provinces;
    }

    /**
     * Copies id, name and countryId, and toRealm copies the same three fields back.
     */
    private Province toProvince(ProvinceRealm realm) {
        Province province = new Province();
        province.setCountryId(realm.getCountryId());
        province.setId(realm.getId());
        province.setName(realm.getName());
        return province;
    }

    private ProvinceRealm toRealm(Province province) {
        ProvinceRealm realm = new ProvinceRealm();
        realm.setId(province.getId());
        realm.setName(province.getName());
        realm.setCountryId(province.getCountryId());
        return realm;
    }

    final List<ProvinceRealm> toRealmList(List<Province> provinces) {
        List<ProvinceRealm> provinceRealms = new ArrayList<>();
        for (Province province : provinces) {
            provinceRealms.add(toRealm(province));
        }
        return provinceRealms;
    }

    @Override
    public Observable<List<Province>> getAllProvinces() {
        // The emitted 1 only triggers the map and its value is ignored. The query runs on an io
        // thread when a subscriber arrives.
        return Observable.just(1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1() {
                    @Override
                    public Object call(Object o) {
                        Realm realmObj = yxRealm.getRealm();
                        RealmResults<ProvinceRealm> provinceRealms = realmObj
                                .where(ProvinceRealm.class)
                                .findAll();
                        // Converted before close, so the emitted list does not depend on the
                        // closed Realm.
                        List<Province> provinces = toProvinceList(provinceRealms);
                        realmObj.close();
                        return provinces;
                    }
                });
    }

    @Override
    public Observable<List<Province>> saveProvinces(List<Province> provinces) {
        return Observable.just(provinces)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1() {
                    @Override
                    public void call(Object o) {
                        // The raw Action1 receives an Object, so this cast restores the list given
                        // to Observable.just.
                        List<Province> provinces = (List<Province>) o;
                        List<ProvinceRealm> provinceRealms = toRealmList(provinces);
                        Realm realm = ProvinceDaoImpl.this.yxRealm.getRealm();
                        realm.beginTransaction();
                        realm.copyToRealm(provinceRealms);
                        realm.commitTransaction();
                        realm.close();
                    }
                });
    }
}
