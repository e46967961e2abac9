/*
 * Shows the name of one City in a list row. When the row's text is tapped, it records an analytics
 * event with the city's id and name and posts an AreaCitySelectedEvent on RxBus. bindData must run
 * before any click, since onClick reads the stored city.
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
import net.idik.yinxiang.bus.event.AreaCitySelectedEvent;
import net.idik.yinxiang.core.base.BaseViewHolder;
import net.idik.yinxiang.data.entity.City;

public class CitySelectViewHolder extends BaseViewHolder<City> {

  @Bind(R.id.textViewArea)
  TextView textViewArea;
  /**
   * Set only by bindData and replaced whenever the holder is reused for another row.
   */
  private City city;

  public CitySelectViewHolder(ViewGroup parent) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area_item_select, parent, false));
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void bindData(City item) {
    this.city = item;
    textViewArea.setText(city.getName());
  }

  @OnClick(R.id.textViewArea)
  public void onClick() {
    Analytics.trackEventWithParams("111_002", EventParamsBuilder.create()
        .addParam("cityId", city.getId() + "")
        .addParam("cityName", city.getName())
        .getParams());
    // Bus listeners receive the whole City object, not only its id.
    RxBus.getInstance().post(new AreaCitySelectedEvent(city));
  }
}
