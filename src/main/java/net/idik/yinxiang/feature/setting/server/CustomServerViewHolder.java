/*
 * Displays one server row and announces a selection. bind keeps the server and shows its name and
 * host. A click on the container posts a CustomServerSelectEvent carrying that server on the app's
 * RxBus.
 */
package net.idik.yinxiang.feature.setting.server;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.CustomServerSelectEvent;
import net.idik.yinxiang.core.base.BaseViewHolder;
import net.idik.yinxiang.data.entity.Server;

public class CustomServerViewHolder extends BaseViewHolder<Server> {

    private Server server;

    @Bind(R.id.textName)
    TextView textName;

    @Bind(R.id.textHost)
    TextView textHost;

    public CustomServerViewHolder(ViewGroup parent) {
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
        super(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_curstom_server_select,
                parent,
                false
        ));
        // Views are bound here, before any bind call sets their text.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Server server) {
        this.server = server;
        textName.setText(this.server.getName());
        textHost.setText(this.server.getHost());
    }


    @OnClick(R.id.container)
    public void onClick() {
        // The event carries whatever server the latest bind stored; a click before the first bind
        // would carry null.
        RxBus.getInstance().post(new CustomServerSelectEvent(server));
    }
}
