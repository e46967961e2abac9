/*
 * Shows City items in a RecyclerView with a single row type. The list stays null, and so counts as
 * zero rows, until setCities stores a new reference and asks for a full redraw. onCreateViewHolder
 * makes only CitySelectViewHolders, which is why the cast in onBindViewHolder holds, and each
 * holder is given the city at its position.
 */
package net.idik.yinxiang.feature.contact.edit.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import net.idik.yinxiang.data.entity.City;
import net.idik.yinxiang.feature.contact.edit.vh.CitySelectViewHolder;

public class CitySelectAdapter extends RecyclerView.Adapter{

    private List<City> cities;

    public CitySelectViewHolder createCityViewHolder(ViewGroup parent, int viewType) {
        return new CitySelectViewHolder(parent);
    }

    public void setCities(List<City> cities){
        this.cities = cities;
        notifyDataSetChanged();
    }

    public void bindCityViewHolder(CitySelectViewHolder holder, int position) {
        holder.bindData(cities.get(position));
    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCityViewHolder((CitySelectViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCityViewHolder(parent, viewType);
    }

}
