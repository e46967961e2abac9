/*
 * Shows the name of one Province in a row. When that text is tapped, it sends an analytics event
 * with the province's id and name and posts an AreaProvinceSelectedEvent on RxBus. onClick relies
 * on bindData having stored the province first.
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
import net.idik.yinxiang.bus.event.AreaProvinceSelectedEvent;
import net.idik.yinxiang.core.base.BaseViewHolder;
import net.idik.yinxiang.data.entity.Province;

public class ProvinceSelectViewHolder extends BaseViewHolder<Province> {

  @Bind(R.id.textViewArea)
  TextView textViewArea;
  /**
   * Replaced on every bindData call, so a reused holder reports the province it currently shows.
   */
  private Province province;

  public ProvinceSelectViewHolder(ViewGroup parent) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area_item_select, parent, false));
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void bindData(Province item) {
    this.province = item;
    textViewArea.setText(province.getName());
  }

  @OnClick(R.id.textViewArea)
  public void onClick() {
    Analytics.trackEventWithParams("111_001", EventParamsBuilder.create()
        .addParam("provinceId", province.getId() + "")
        .addParam("provinceName", province.getName())
        .getParams());
    // The event is posted after the analytics call and carries the whole Province object.
    RxBus.getInstance().post(new AreaProvinceSelectedEvent(province));
  }
}
