/*
 * Shows Province items in a RecyclerView with a single row type. The list starts null, so
 * getItemCount reports 0 until setProvinces stores a reference and triggers a full redraw.
 * onCreateViewHolder creates only ProvinceSelectViewHolders, so the cast in onBindViewHolder
 * always matches, and each bound holder receives the province at its adapter position.
 */
package net.idik.yinxiang.feature.contact.edit.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import net.idik.yinxiang.data.entity.Province;
import net.idik.yinxiang.feature.contact.edit.vh.ProvinceSelectViewHolder;

public class ProvinceSelectAdapter extends RecyclerView.Adapter{

    private List<Province> provinces;

    public ProvinceSelectViewHolder createProvinceViewHolder(ViewGroup parent, int viewType) {
        return new ProvinceSelectViewHolder(parent);
    }

    public void setProvinces(List<Province> provinces){
        this.provinces = provinces;
        notifyDataSetChanged();
    }

    public void bindProvinceViewHolder(ProvinceSelectViewHolder holder, int position) {
        holder.bindData(provinces.get(position));
    }

    @Override
    public int getItemCount() {
        return provinces == null ? 0 : provinces.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindProvinceViewHolder((ProvinceSelectViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createProvinceViewHolder(parent, viewType);
    }

}
