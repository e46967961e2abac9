/*
 * First page of the area selector. Once the host activity exists, it injects the province DAO
 * through the host's component, sets up the list, and queries all provinces a single time, handing
 * the result to the adapter on the main thread. onAttach requires AreaSelectorActivity as the
 * host, because onActivityCreated casts to it.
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
import net.idik.yinxiang.data.dao.ProvinceDao;
import net.idik.yinxiang.data.entity.Province;
import net.idik.yinxiang.feature.contact.edit.adapter.ProvinceSelectAdapter;
import net.idik.yinxiang.utils.Checker;
import net.idik.yinxiang.utils.log.L;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * First step of the area selector: all provinces.
 */
public class ProvinceSelectorFragment extends StepFragment {
  @Bind(R.id.recyclerView)
  RecyclerView recyclerView;
  /**
   * Set by injectProvinceSelectorFragment in onActivityCreated and used right afterwards in the
   * same method.
   */
  ProvinceDao provinceDao;
  ProvinceSelectAdapter adapter;

  public static ProvinceSelectorFragment newInstance() {
    return new ProvinceSelectorFragment();
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_area_item_select, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  /**
   * The first page is already showing when it is attached, so the provinces load here.
   */
  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    // Injection has to come before the query below, which reads provinceDao.
    super.onActivityCreated(savedInstanceState);
    ((AreaSelectorActivity) getActivity()).getComponent().injectProvinceSelectorFragment(this);
    adapter = new ProvinceSelectAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);
    // Unlike the city page, this loads once per onActivityCreated, because the province list
    // depends on no earlier step. A failed load is only logged and the list stays empty.
    provinceDao.getAllProvinces()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<List<Province>>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            L.logError(e);
          }

          @Override public void onNext(List<Province> provinces) {
            adapter.setProvinces(provinces);
          }
        });
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    Checker.checkArgument(activity instanceof AreaSelectorActivity, "activity should be AreaSelectorActivity.");
  }
}
