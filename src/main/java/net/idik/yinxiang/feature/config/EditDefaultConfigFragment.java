/*
 * Fragment that loads the default print configuration into a mode panel and saves it when the
 * fragment pauses. Injection in onCreate supplies printConfigManager, which the load needs later
 * when the content view is created. Loading runs through the loading-layout transformer, and
 * onRetry starts it again. Any panel change sets a flag, and onPause saves and broadcasts the
 * configs only when that flag is set.
 */
package net.idik.yinxiang.feature.config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.trello.rxlifecycle.FragmentEvent;

import javax.inject.Inject;

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.DefaultConfigChangeEvent;
import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.LoadingFragment;
import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.entity.PhotoConf;
import net.idik.yinxiang.data.entity.PrintAttribute;
import net.idik.yinxiang.data.entity.PrintConfigs;
import net.idik.yinxiang.feature.order.create.config.view.PrintModePanelView;
import net.idik.yinxiang.utils.toast.T;

import rx.Subscriber;

public class EditDefaultConfigFragment extends LoadingFragment implements PrintModePanelView.OnModePanelChangeListener {

    @Inject PhotoConfDao photoConfDao;
    @Inject PrintConfigManager printConfigManager;
    @Bind(R.id.configPanel) PrintModePanelView configPanel;
    PrintConfigs printConfigs;
    /**
     * Set on the first panel change; it is never cleared here, so every later pause saves again.
     */
    private boolean changed;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_default_config, container, false);
        ButterKnife.bind(this, view);

        // The listener is set before loading so that panel changes after the load raise the flag.
        configPanel.setModeChangeListener(this);
        loadDefaultConfig();

        return view;
    }

    @Override
    public void onRetry(View view) {
        loadDefaultConfig();
    }

    @Override
    public void onModePanelChanged(PrintAttribute mode) {
        changed = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before loadDefaultConfig, which reads printConfigManager.
        Core.getInstance().getSessionComponent().injectEditDefaultConfigFragment(this);
    }

    private void loadDefaultConfig() {
        // The load is tied to the loading layout and stops at DESTROY. onNext ignores the Boolean
        // and reads the default user configs from the manager.
        printConfigManager.load()
                .compose(T.loadingLayoutTransformer(getLoadingLayout()))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean result) {
                        printConfigs = printConfigManager.getPrintConfigs(PhotoConf.DEFAULT_USER_CONFIG_ID);
                        // The panel is filled with the same PrintConfigs object that
                        // saveDefaultConfig later saves.
                        configPanel.setConfigs(printConfigs, true);
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on pause covers both leaving the screen and sending it to the background.
        saveDefaultConfig();
    }

    private void saveDefaultConfig() {
        if (changed) {
            T.showLoading(getContext());
            // The save happens before the event is posted, so subscribers receive configs that are
            // already stored.
            printConfigs.save();

            RxBus.getInstance().post(new DefaultConfigChangeEvent(printConfigs));
            T.dismissLoading();
        }
    }
}
