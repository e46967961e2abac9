package net.idik.yinxiang.feature.setting.server;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.trello.rxlifecycle.ActivityEvent;

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.AddCustomServerEvent;
import net.idik.yinxiang.bus.event.CustomServerSelectEvent;
import net.idik.yinxiang.core.base.BaseActivity;
import net.idik.yinxiang.data.netentity.Servers;
import net.idik.yinxiang.data.setting.AppSetting;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.utils.gson.G;
import net.idik.yinxiang.utils.toast.T;

import rx.Subscriber;

/**
 * Developer server list: a tap makes that server the API's base URL, the add item opens
 * ServerAddActivity.
 */
public class CustomServerActivity extends BaseActivity {

    AppSetting appSetting;
    Servers servers;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private CustomServerAdapter adapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, CustomServerActivity.class);
    }

    @Override
    protected void initViews() {
        // The same API component as ServerAddActivity's, so both share one server list.
        Net.getComponent().injectCustomServerActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_server);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        adapter = new CustomServerAdapter(servers.getList());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        RxBus.getInstance().toObservableWithLifecycle(this, ActivityEvent.DESTROY, CustomServerSelectEvent.class)
                .subscribe(new Subscriber<CustomServerSelectEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CustomServerSelectEvent event) {
                        appSetting.putString("key_current_server", G.gson.toJson(event.getServer()));
                        appSetting.putBoolean("key_custom_server_open", true);
                        // The base URL is read when the API is built, so it is built again.
                        Net.initialize();
                        T.showToast(getString(R.string.text_server_selected, event.getServer().getHost()));
                        finish();
                    }
                });
        RxBus.getInstance().toObservableWithLifecycle(this, ActivityEvent.DESTROY, AddCustomServerEvent.class)
                .subscribe(new Subscriber<AddCustomServerEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AddCustomServerEvent event) {
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_custom_server, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_add) {
            startActivity(ServerAddActivity.newIntent(this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
