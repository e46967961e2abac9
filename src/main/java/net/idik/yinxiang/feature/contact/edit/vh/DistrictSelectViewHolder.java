/*
 * Shows the name of one District in a row. When that text is tapped, it sends an analytics event
 * carrying the district's id and name, then posts an AreaDistrictSelectedEvent on RxBus for any
 * listener. onClick depends on bindData having already stored the district.
 */
package net.idik.yinxiang.feature.contact.edit.vh;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.idik.yinxiang.R;
import net.idik.yinxiang.analytice.Analytics;
import net.idik.yinxiang.analytice.EventParamsBuilder;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.AreaDistrictSelectedEvent;
import net.idik.yinxiang.core.base.BaseViewHolder;
import net.idik.yinxiang.data.entity.District;

public class DistrictSelectViewHolder extends BaseViewHolder<District> {
  @Bind(R.id.textViewArea)
  TextView textViewArea;

  /**
   * Replaced on every bindData call, so a reused holder always reports the district it currently
   * shows.
   */
  private District district;

  public DistrictSelectViewHolder(ViewGroup parent) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area_item_select, parent, false));
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void bindData(District item) {
    this.district = item;
    textViewArea.setText(district.getName());
  }

  @OnClick(R.id.textViewArea)
  public void onClick() {
    Analytics.trackEventWithParams("111_003", EventParamsBuilder.create()
        .addParam("districtId", district.getId() + "")
        .addParam("districtName", district.getName())
        .getParams());
    // The event is posted after the analytics call and carries the District object itself.
    RxBus.getInstance().post(new AreaDistrictSelectedEvent(district));
  }
}
