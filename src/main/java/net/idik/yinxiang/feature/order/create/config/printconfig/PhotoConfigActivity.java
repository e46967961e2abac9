/*
 * Lets the user edit one photo's print configuration and saves it when the screen pauses. onCreate
 * reads the photo id from the intent, gets that photo's PrintConfigs from the manager, merges any
 * edits kept in saved state, and hands the configs to the mode panel. Each change from the panel
 * only sets the update flag. onPause then saves the configs, stores the photo's new config key and
 * posts PhotoConfigChangedEvent, in that order. The flag and the configs also go into instance
 * state, so a recreated screen still saves edits that were pending.
 */
package net.idik.yinxiang.feature.order.create.config.printconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import net.idik.yinxiang.image.YXImageLoader;
import net.idik.yinxiang.utils.toast.T;

/**
 * Edits the print configuration of one photo, every attribute included. Changes are saved when
 * the screen pauses.
 */
public class PhotoConfigActivity extends BaseActivity
        implements PrintModePanelView.OnModePanelChangeListener {

    /**
     * Intent extra key for the photo id; a missing extra reads as -1.
     */
    private static final String PHOTO_ID = "photo_id";

    private static final String KEY_STATE_PRINT_CONFIGS = "key_state_print_configs";
    private static final String KEY_STATE_IS_UPDATE = "key_state_is_update";

    PhotoDao photoDao;
    PhotoConfDao photoConfDao;
    PrintConfigManager printConfigManager;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.configPanel)
    PrintModePanelView configPanel;
    @Bind(R.id.menuItemHelp)
    View menuItemHelp;

    private long photoId;
    private PrintConfigs printConfigs;
    /**
     * Set by any panel change and cleared after saving, so onPause writes only when something was
     * edited.
     */
    private boolean update;

    public static Intent createIntent(Context context, long photoId) {
        Intent intent = new Intent(context, PhotoConfigActivity.class);
        intent.putExtra(PHOTO_ID, photoId);
        return intent;
    }

    @Override
    protected void initViews() {
        // Fills the DAOs and printConfigManager, which onCreate uses right after setContentView.
        Core.getInstance().getSessionComponent().injectPhotoConfigActivity(this);
    }

    @OnClick(R.id.menuItemHelp)
    void onClickMenuHelp(View view) {
        Analytics.trackEvent("115_004");
        startActivity(PhotoConfigHelpActivity.createIntent(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_config);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        photoId = getIntent().getLongExtra(PHOTO_ID, -1);
        // The panel edits this same object, since onModePanelChanged only sets a flag and onPause
        // saves printConfigs; that is how the edits reach the save.
        printConfigs = printConfigManager.getPrintConfigs(photoId);
        // A recreated screen keeps the edits not saved yet. Only the modes survive the parcel, so
        // they are copied onto configs that can save.
        if (savedInstanceState != null) {
            PrintConfigs edited = savedInstanceState.getParcelable(KEY_STATE_PRINT_CONFIGS);
            printConfigs.update(edited);
            // Restoring the flag as well means edits made before recreation are still saved at the
            // next pause.
            update = savedInstanceState.getBoolean(KEY_STATE_IS_UPDATE);
        }
        // Shows the photo being configured, looked up by the same id as its configs.
        YXImageLoader.loadImage(photoDao.findById(photoId).getImageUrl(), imageView);
        configPanel.setModeChangeListener(this);
        configPanel.setConfigs(printConfigs, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause also runs on rotation and when help opens, so edits are saved at each of these
        // points, and the flag skips writes when nothing changed.
        if (update) {
            T.showLoading(this);
            printConfigs.save();
            // The photo's key follows its configuration, which is what groups it on the order page.
            photoDao.updateConfigKey(photoId, printConfigs.configKey());
            // Posted after the key is stored, so a listener that reads the photo in response sees
            // the new key.
            RxBus.getInstance().post(new PhotoConfigChangedEvent(1));
            T.dismissLoading();
            // Cleared only after the save, so a later pause with no new edits writes nothing.
            update = false;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The configs are parcelled with their current modes, which is the part onCreate reads
        // back.
        outState.putParcelable(KEY_STATE_PRINT_CONFIGS, printConfigs);
        outState.putBoolean(KEY_STATE_IS_UPDATE, update);
    }

    @Override
    public void onModePanelChanged(PrintAttribute attribute) {
        // Any attribute change marks the screen as edited; which attribute changed does not
        // matter, because the whole configuration is saved.
        this.update = true;
    }
}
