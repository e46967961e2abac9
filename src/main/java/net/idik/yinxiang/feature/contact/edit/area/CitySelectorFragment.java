/*
 * Second page of the area selector. It inflates the list layout it shares with the province page
 * and injects its DAO from the host's component once the activity exists. Each time it becomes
 * visible, it queries the cities of the stored province and hands them to the adapter on the main
 * thread. onAttach requires AreaSelectorActivity as the host, because onActivityCreated casts to
 * it.
 */
package net.idik.yinxiang.feature.contact.edit.area;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.step.StepFragment;
import net.idik.yinxiang.data.dao.CityDao;
import net.idik.yinxiang.data.entity.City;
import net.idik.yinxiang.data.entity.Province;
import net.idik.yinxiang.feature.contact.edit.adapter.CitySelectAdapter;
import net.idik.yinxiang.utils.Checker;
import net.idik.yinxiang.utils.log.L;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Step of the area selector that lists the cities of the province passed to it under
 * "key_province".
 */
public class CitySelectorFragment extends StepFragment {
  @Bind(R.id.recyclerView)
  RecyclerView recyclerView;
  /**
   * Filled by injectCitySelectorFragment in onActivityCreated.
   */
  CityDao cityDao;
  CitySelectAdapter adapter;

  public static CitySelectorFragment newInstance() {
    return new CitySelectorFragment();
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_area_item_select, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    // The cast to AreaSelectorActivity below relies on the host check in onAttach, which runs
    // earlier in the fragment lifecycle.
    super.onActivityCreated(savedInstanceState);
    ((AreaSelectorActivity) getActivity()).getComponent().injectCitySelectorFragment(this);
    adapter = new CitySelectAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    Checker.checkArgument(activity instanceof AreaSelectorActivity, "activity should be AreaSelectorActivity.");
  }

  /**
   * Cities are reloaded each time this page becomes visible, so a newly chosen province is picked
   * up.
   */
  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      Province province = getData("key_province");
      // With no stored province, the page keeps whatever list it already shows.
      if (province != null) {
        // Results are moved to the main thread because the adapter drives views. Errors are only
        // logged, which leaves the previous list in place.
        cityDao.getCitiesByProvince(province.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<List<City>>() {
              @Override public void onCompleted() {
              }

              @Override public void onError(Throwable e) {
                L.logError(e);
              }

              @Override public void onNext(List<City> cities) {
                adapter.setCities(cities);
              }
            });
      }
    }
  }
}
