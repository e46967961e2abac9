/*
 * Adapts a list of servers to a RecyclerView, creating one view holder per row and binding the
 * server at each position to it.
 */
package net.idik.yinxiang.feature.setting.server;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import net.idik.yinxiang.data.entity.Server;

public class CustomServerAdapter extends RecyclerView.Adapter<CustomServerViewHolder> {

    List<Server> servers;

    public CustomServerAdapter(List<Server> servers) {
        this.servers = servers;
    }

    @Override
    public CustomServerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomServerViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(CustomServerViewHolder holder, int position) {
        holder.bind(servers.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. With zero items the RecyclerView never calls
        // onBindViewHolder, so that method needs no null check.
        return servers == null ? 0 : servers.size();
    }
}
