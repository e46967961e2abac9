/*
 * Lists the districts of a chosen city as one page of a step flow hosted by AreaSelectorActivity.
 * When the page turns visible, it reads the city stored under "key_city", asks DistrictDao for
 * that city's districts, and gives the list to the adapter on the main thread, or moves to the
 * next step when the list is empty. Views are bound in onCreateView, and the DAO and adapter are
 * set up in onActivityCreated, so loading depends on those two having run first.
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
import net.idik.yinxiang.data.dao.DistrictDao;
import net.idik.yinxiang.data.entity.City;
import net.idik.yinxiang.data.entity.District;
import net.idik.yinxiang.feature.contact.edit.adapter.DistrictSelectAdapter;
import net.idik.yinxiang.utils.Checker;
import net.idik.yinxiang.utils.log.L;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class DistrictSelectorFragment extends StepFragment {
  @Bind(R.id.recyclerView)
  RecyclerView recyclerView;
  /**
   * Filled by the activity's component during onActivityCreated and null before then;
   * loadDistricts depends on it.
   */
  DistrictDao districtDao;
  DistrictSelectAdapter adapter;

  public static DistrictSelectorFragment newInstance() {
    return new DistrictSelectorFragment();
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_area_item_select, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    ((AreaSelectorActivity) getActivity()).getComponent().injectDistrictSelectorFragment(this);
    // A new adapter starts empty; it gets rows only when DistrictsSubscriber delivers a non-empty
    // list.
    adapter = new DistrictSelectAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects any other host early, because onActivityCreated casts getActivity to
    // AreaSelectorActivity to reach its component.
    Checker.checkArgument(activity instanceof AreaSelectorActivity, "activity should be AreaSelectorActivity.");
  }

  /**
   * A null city is ignored and the list stays as it was. Results arrive in
   * DistrictsSubscriber.
   */
  public void loadDistricts(City city) {
    if (city == null) {
      return;
    }
    // Results are delivered on the main thread so that onNext can update the adapter and change
    // the step.
    districtDao.getDistrictsByCity(city.getId())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DistrictsSubscriber(this));
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Loading starts only when the page becomes visible, so each visit queries again with whatever
    // city is stored at that moment.
    if (isVisibleToUser) {
      City city = getData("key_city");
      loadDistricts(city);
    }
  }

  /**
   * Static, so it reaches the fragment only through the field below.
   */
  static class DistrictsSubscriber extends Subscriber<List<District>> {
    final DistrictSelectorFragment fragment;

    DistrictsSubscriber(DistrictSelectorFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
      // Errors are only logged; the adapter keeps its rows and the step does not change.
      L.logError(throwable);
    }

    @Override
    public void onNext(List<District> districts) {
      // A city without districts skips this step.
      if (districts.isEmpty()) {
        this.fragment.nextStep();
        return;
      }
      // Reached only for a non-empty list, which is handed to the adapter as is.
      this.fragment.adapter.setDistricts(districts);
    }
  }
}
