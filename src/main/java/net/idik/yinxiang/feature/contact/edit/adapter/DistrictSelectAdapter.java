/*
 * Shows District items in a RecyclerView with a single row type. Until setDistricts is called the
 * list is null and getItemCount reports 0. Each call stores the caller's list reference and
 * redraws every row. Every holder comes from onCreateViewHolder as a DistrictSelectViewHolder, so
 * onBindViewHolder can cast it before giving it the district at that position.
 */
package net.idik.yinxiang.feature.contact.edit.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import net.idik.yinxiang.data.entity.District;
import net.idik.yinxiang.feature.contact.edit.vh.DistrictSelectViewHolder;

public class DistrictSelectAdapter extends RecyclerView.Adapter{

    private List<District> districts;

    public DistrictSelectViewHolder createDistrictViewHolder(ViewGroup parent, int viewType) {
        return new DistrictSelectViewHolder(parent);
    }

    public void setDistricts(List<District> districts){
        this.districts = districts;
        notifyDataSetChanged();
    }

    public void bindDistrictViewHolder(DistrictSelectViewHolder holder, int position) {
        holder.bindData(districts.get(position));
    }

    @Override
    public int getItemCount() {
        return districts == null ? 0 : districts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDistrictViewHolder((DistrictSelectViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDistrictViewHolder(parent, viewType);
    }

}
