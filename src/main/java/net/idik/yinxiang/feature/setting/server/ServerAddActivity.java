/*
 * Lets the user add a custom server. onCreate binds the form and toolbar, and initViews injects
 * the server list and app settings through the network component. The add button validates both
 * inputs. A valid entry is appended to the server list, the whole list is saved as JSON under
 * key_servers, an AddCustomServerEvent is posted on RxBus and the screen closes.
 */
package net.idik.yinxiang.feature.setting.server;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.AddCustomServerEvent;
import net.idik.yinxiang.core.base.BaseActivity;
import net.idik.yinxiang.data.entity.Server;
import net.idik.yinxiang.data.netentity.Servers;
import net.idik.yinxiang.data.setting.AppSetting;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.utils.RegexHelper;
import net.idik.yinxiang.utils.gson.G;

public class ServerAddActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, ServerAddActivity.class);
    }

    Servers servers;

    AppSetting appSetting;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.editServerName)
    EditText editServerName;

    @Bind(R.id.editServerHost)
    EditText editServerHost;

    @Override
    protected void initViews() {
        Net.getComponent().injectServerAddActivity(this);
    }

    @OnClick(R.id.btnAddServer)
    public void onClickAdd() {
        String name = editServerName.getText().toString();
        String host = editServerHost.getText().toString();
        // The name is checked first, so when both inputs are bad only the name field shows an
        // error; for example, an empty name with host "abc" flags only the name.
        if (TextUtils.isEmpty(name)) {
            editServerName.setError(getString(R.string.text_server_name_error));
        } else if (!RegexHelper.isUrl(host)) {
            editServerHost.setError(getString(R.string.text_server_host_error));
        } else {
            // The injected Servers object is changed in place before it is serialised, so the
            // saved JSON includes the new entry alongside the existing ones.
            servers.addServer(new Server(name, host));
            appSetting.put("key_servers", G.gson.toJson(servers));
            RxBus.getInstance().post(new AddCustomServerEvent());
            // finish is reached only on the success branch; after a validation error the screen
            // stays open for correction.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_add);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }
}
