package net.idik.yinxiang.feature.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.BaseActivity;
import net.idik.yinxiang.data.netentity.NetEntity;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.data.setting.AppSetting;
import net.idik.yinxiang.data.setting.UserSetting;
import net.idik.yinxiang.feature.config.DefaultConfigActivity;
import net.idik.yinxiang.feature.setting.server.CustomServerActivity;
import net.idik.yinxiang.job.YXJobsManager;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.update.UpdateManager;

import rx.Subscriber;

/**
 * Settings: flow-saving upload mode, default print options, update check, about, version, the
 * developer server choice and logging out.
 */
public class SettingActivity extends BaseActivity {

    AppSetting appSetting;
    UserSetting userSetting;
    User user;
    YXJobsManager jobsManager;
    UpdateManager updateManager;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.switchFlowMode)
    SwitchCompat switchFlowMode;
    @Bind(R.id.switchCustomServer)
    SwitchCompat switchCustomServer;
    @Bind(R.id.btnLogout)
    View btnLogout;

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected void initViews() {
        Core.getInstance().getSessionComponent().injectSettingActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // Flow-saving mode (uploads wait for Wi-Fi) is on unless the user turned it off.
        switchFlowMode.setChecked(userSetting.getBoolean("sync_flow_mode", true));
        switchFlowMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                userSetting.putBoolean("sync_flow_mode", isChecked);
            }
        });
        switchCustomServer.setChecked(appSetting.getBoolean("key_custom_server_open", false));
        switchCustomServer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                appSetting.putBoolean("key_custom_server_open", isChecked);
                // The base URL is read when the API is built, so it is built again.
                Net.initialize();
            }
        });
        btnLogout.setVisibility(Core.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Choosing a server on the server list turns the custom server on.
        switchCustomServer.setChecked(appSetting.getBoolean("key_custom_server_open", false));
    }

    @OnClick(R.id.textDefaultConfig)
    void onClickDefaultConfig() {
        startActivity(DefaultConfigActivity.newIntent(this));
    }

    @OnClick(R.id.textCheckUpdate)
    void onClickCheckUpdate() {
        updateManager.checkForUpdateWithToast(this);
    }

    @OnClick(R.id.textAboutUs)
    void onClickAboutUs() {
        startActivity(AboutUsActivity.newIntent(this));
    }

    @OnClick(R.id.textVersion)
    void onClickVersion() {
        startActivity(VersionActivity.newIntent(this));
    }

    @OnClick(R.id.textCustomServer)
    void onClickCustomServer() {
        startActivity(CustomServerActivity.newIntent(this));
    }

    @OnClick(R.id.btnLogout)
    void onClickLogout() {
        Net.logout()
                .compose(this.<NetEntity>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(Net.<NetEntity>progressDialog(this))
                .compose(Net.<NetEntity>toastErrors(this))
                .subscribe(new Subscriber<NetEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NetEntity netEntity) {
                        Core.getInstance().onUserLoggedOut();
                        finish();
                    }
                });
    }
}
