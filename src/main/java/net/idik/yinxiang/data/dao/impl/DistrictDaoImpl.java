/*
 * Realm-backed DistrictDao: District objects and DistrictRealm records are converted field by
 * field, and each method returns an Observable that queries or writes on the RxJava io scheduler
 * when subscribed. Each run opens its own Realm through YXRealm and closes it before emitting, so
 * subscribers receive detached District objects rather than live records.
 */
package net.idik.yinxiang.data.dao.impl;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.dao.DistrictDao;
import net.idik.yinxiang.data.entity.District;
import net.idik.yinxiang.data.realm.DistrictRealm;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DistrictDaoImpl implements DistrictDao {
    YXRealm yxRealm;

    public DistrictDaoImpl(YXRealm yxRealm){
        this.yxRealm = yxRealm;
    }

    /**
     * Called while the Realm is still open; Realm result objects cannot be read once it is closed,
     * so this copy is what survives the close.
     */
    private List<District> toDistrictList(RealmResults<DistrictRealm> realms){
        List<District> list = new ArrayList<>();
        for(DistrictRealm realm: realms){
            list.add(toDistrict(realm));
        }
        return list;
    }

    private District toDistrict(DistrictRealm realm){
        District district = new District();
        district.setCityId(realm.getCityId());
        district.setId(realm.getId());
        district.setName(realm.getName());
        return district;
    }

    private DistrictRealm toDistrictRealm(District district){
        DistrictRealm realm = new DistrictRealm();
        realm.setId(district.getId());
        realm.setName(district.getName());
        realm.setCityId(district.getCityId());
        return realm;
    }

    /**
     * Creates unmanaged records; they reach the database only through copyToRealm.
     */
    final List<DistrictRealm> toDistrictRealmList(List<District> districts) {
        List<DistrictRealm> list = new ArrayList<>();
        for(District district: districts){
            list.add(toDistrictRealm(district));
        }
        return list;
    }

    @Override
    public Observable<List<District>> getDistrictsByCity(int cityId) {
        // The city id is captured at call time, yet nothing touches the database until
        // subscription; every subscription repeats the query on an io thread.
        return Observable.just(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<Integer, List<District>>() {
                    @Override
                    public List<District> call(Integer integer) {
                        Realm realmObj = yxRealm.getRealm();
                        RealmResults<DistrictRealm> realmResults =
                                realmObj.where(DistrictRealm.class)
                                        .equalTo("cityId", integer)
                                        .findAll();
                        List<District> list = toDistrictList(realmResults);
                        realmObj.close();
                        return list;
                    }
                });
    }

    @Override
    public Observable<List<District>> saveDistricts(List<District> districts) {
        // doOnNext performs the write as a side effect and emits the input unchanged: saving five
        // districts emits those five District objects once committed.
        return Observable.just(districts).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .doOnNext(new Action1<List<District>>() {
                    @Override
                    public void call(List<District> districts) {
                        final List<DistrictRealm> realms = toDistrictRealmList(districts);
                        Realm realmObj = yxRealm.getRealm();
                        // One transaction covers the whole list, so all records commit together.
                        realmObj.beginTransaction();
                        realmObj.copyToRealm(realms);
                        realmObj.commitTransaction();
                        realmObj.close();
                    }
                });
    }
}
