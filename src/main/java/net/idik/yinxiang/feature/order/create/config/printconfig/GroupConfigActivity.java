/*
 * Lets the user edit one print configuration and apply it to several photo groups at once.
 * onCreate takes the config and group ids from saved state or, failing that, from the launching
 * intent, shows the config in the mode panel and registers itself as the panel's listener. Any
 * panel change sets the update flag. On each pause, if the flag is set, every group's stored
 * config is overwritten with the edited values and saved, its config key is written to the photo
 * record, and a change event is posted on the bus.
 */
package net.idik.yinxiang.feature.order.create.config.printconfig;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.view.MaterialIntroView;

import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.R;
import net.idik.yinxiang.analytice.Analytics;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.PhotoConfigChangedEvent;
import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.BaseActivity;
import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.entity.PrintAttribute;
import net.idik.yinxiang.data.entity.PrintConfigs;
import net.idik.yinxiang.feature.order.create.config.printconfig.help.PhotoConfigHelpActivity;
import net.idik.yinxiang.feature.order.create.config.view.PrintModePanelView;
import net.idik.yinxiang.utils.DpUtils;
import net.idik.yinxiang.utils.toast.T;

public class GroupConfigActivity extends BaseActivity
        implements PrintModePanelView.OnModePanelChangeListener {

    private static final String GROUP_IDS = "group_ids";
    private static final String PRINT_CONFIGS = "print_configs";

    private static final String KEY_STATE_GROUP_CONFIGS = "key_state_group_configs";
    private static final String KEY_STATE_IDS = "key_state_ids";
    private static final String KEY_STATE_IS_UPDATE = "key_state_is_update";

    PhotoConfDao photoConfDao;
    PhotoDao photoDao;
    PrintConfigManager printConfigManager;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.configPanel)
    PrintModePanelView configPanel;

    private long[] groupIds;
    /**
     * Filled lazily on the first save with one config per group id, then reused on later saves so
     * edits keep landing on the same objects.
     */
    private List<PrintConfigs> configList;
    private PrintConfigs printConfigs;
    /**
     * Set by onModePanelChanged; saveConfigs writes only while it is true, and it is carried
     * across recreation through saved state.
     */
    private boolean update;
    @Bind(R.id.menuItemHelp)
    View menuItemHelp;

    /**
     * Builds the launch intent; onCreate reads these two extras back for any value not restored
     * from saved state.
     */
    public static Intent createIntent(Context context, PrintConfigs printConfigs, long[] idsArray) {
        Intent intent = new Intent(context, GroupConfigActivity.class);
        intent.putExtra(PRINT_CONFIGS, printConfigs);
        intent.putExtra(GROUP_IDS, idsArray);
        return intent;
    }

    /**
     * With no bundle, as on a first launch, the fields stay null so onCreate falls back to the
     * intent extras.
     */
    private void restoreState(Bundle bundle) {
        if (bundle != null) {
            groupIds = bundle.getLongArray(GROUP_IDS);
            printConfigs = bundle.getParcelable(KEY_STATE_GROUP_CONFIGS);
            update = bundle.getBoolean(KEY_STATE_IS_UPDATE);
        }
    }

    @Override
    protected void initViews() {
        //dagger注入
        Core.getInstance().getSessionComponent().injectGroupConfigActivity(this);
    }

    /**
     * Records an analytics event and opens the help screen.
     */
    @OnClick(R.id.menuItemHelp)
    void onClickMenuHelp(View view) {
        Analytics.trackEvent("115_004");
        startActivity(PhotoConfigHelpActivity.createIntent(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_config);
        // Binding must precede setSupportActionBar and the panel calls, since toolbar and
        // configPanel are null until the views are bound.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        restoreState(savedInstanceState);
        // Saved state takes priority; intent extras fill in only values still null after
        // restoring.
        if (printConfigs == null) {
            printConfigs = getIntent().getParcelableExtra(PRINT_CONFIGS);
        }
        if (groupIds == null) {
            groupIds = getIntent().getLongArrayExtra(GROUP_IDS);
        }
        // Registering this activity means any edit in the panel marks the configs for writing on
        // the next pause.
        configPanel.setModeChangeListener(this);
        configPanel.setConfigs(printConfigs, true);
        showHelpIntro();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Writing on every pause rather than on an explicit save means leaving or backgrounding
        // the screen persists the edits.
        saveConfigs();
    }

    private void saveConfigs() {
        if (update) {
            T.showLoading(this);
            // Each id yields the config printConfigManager returns for it; an empty id array gives
            // an empty list, so nothing is written but the event is still posted.
            if (configList == null) {
                configList = new ArrayList<>();
                for (long id : groupIds) {
                    configList.add(printConfigManager.getConfigs(id));
                }
            }
            for (PrintConfigs configs : configList) {
                // Copies the edited values onto this group's config, persists it, then stores the
                // resulting config key on the photo identified by getPhotoId.
                configs.update(printConfigs);
                configs.save();
                photoDao.updateConfigKey(configs.getPhotoId(), configs.configKey());
            }
            // Posted only after all groups are written, so subscribers see the finished state.
            RxBus.getInstance().post(new PhotoConfigChangedEvent(1));
            T.dismissLoading();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLongArray(KEY_STATE_IDS, groupIds);
        outState.putParcelable(KEY_STATE_GROUP_CONFIGS, printConfigs);
        outState.putBoolean(KEY_STATE_IS_UPDATE, update);
    }

    @Override
    public void onModePanelChanged(PrintAttribute attribute) {
        this.update = true;
    }

    private void showHelpIntro() {
        // Shows an intro overlay that points at the help menu item after a 500 ms delay, with the
        // 50 dp padding converted to pixels; touching anywhere dismisses it, and the usage id
        // identifies this intro to the library.
        new MaterialIntroView.Builder(this)
                .enableDotAnimation(false)
                .setMaskColor(Color.argb(200, 0, 0, 0))//设置背景色
                .enableIcon(false)
                .setFocusGravity(FocusGravity.CENTER)
                .setTargetPadding((int) DpUtils.dpToPx(50.0F))
                .setFocusType(Focus.MINIMUM)//设置透明框形状
                .setDelayMillis(500)
                .dismissOnTouch(true)
                .enableFadeAnimation(true)
                .performClick(false)
                .setInfoText(getString(R.string.order_config_intro_view_config_help))//显示帮助文字
                .setTarget(menuItemHelp)
                .setUsageId("show_config_help_intro")
                .show();
    }

}
