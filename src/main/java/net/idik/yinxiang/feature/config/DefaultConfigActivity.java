package net.idik.yinxiang.feature.config;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.DefaultConfigChangeEvent;
import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.BaseActivity;
import net.idik.yinxiang.utils.log.L;

import rx.Subscriber;

/**
 * Shows the print options new photos get, and opens their editor.
 */
public class DefaultConfigActivity extends BaseActivity {

    PrintConfigManager printConfigManager;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.textDefaultConfig)
    TextView textDefaultConfig;

    public static Intent newIntent(Context context) {
        return new Intent(context, DefaultConfigActivity.class);
    }

    @Override
    protected void initViews() {
        Core.getInstance().getSessionComponent().injectDefaultConfigActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_config);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        printConfigManager.load()
                .compose(this.<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.logError(e);
                    }

                    @Override
                    public void onNext(Boolean loaded) {
                        showDefaultConfig();
                    }
                });
        // The editor posts the saved options when it pauses.
        RxBus.getInstance().toObservableWithLifecycle(this, ActivityEvent.DESTROY, DefaultConfigChangeEvent.class)
                .subscribe(new Subscriber<DefaultConfigChangeEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DefaultConfigChangeEvent event) {
                        textDefaultConfig.setText(event.getPrintConfigs().configKey());
                    }
                });
    }

    private void showDefaultConfig() {
        textDefaultConfig.setText(printConfigManager.getDefaultGroupName());
    }

    @OnClick(R.id.btnEdit)
    void onClickEdit() {
        startActivity(EditDefaultConfigActivity.createIntent(this));
    }
}
