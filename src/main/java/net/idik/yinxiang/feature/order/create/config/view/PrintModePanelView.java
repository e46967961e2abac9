/*
 * Shows the print modes of a PrintConfigs as a toggle, with one PrintAttributeView per attribute
 * of the active mode below it. setConfigs must run before the toggle is used, because the toggle
 * handler reads configs. Switching mode rebuilds the rows. An edit in a row makes the panel
 * recompute the active mode's attribute flags, refresh every row's visibility and value, then
 * forward the change to its own listener.
 */
package net.idik.yinxiang.feature.order.create.config.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.idik.yinxiang.R;
import net.idik.yinxiang.data.entity.PrintAttribute;
import net.idik.yinxiang.data.entity.PrintConfigs;
import net.idik.yinxiang.data.entity.PrintMode;
import net.idik.yinxiang.utils.toast.T;
import net.idik.yinxiang.widget.view.ToggleSwitch;

public class PrintModePanelView extends FrameLayout implements PrintAttributeView.OnAttributeValueChangeListener {

    @Bind(R.id.toggleSwitchMode) ToggleSwitch toggleSwitchMode;
    @Bind(R.id.configContainer) LinearLayout configContainer;
    private OnModePanelChangeListener modeChangeListener;
    PrintConfigs configs;
    /**
     * When true, activateMode builds rows only for groupable attributes.
     */
    private boolean groupableOnly = false;

    public PrintModePanelView(Context context) {
        this(context, null);
    }

    public PrintModePanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrintModePanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_print_mode_panel, this);
        ButterKnife.bind(this);

        toggleSwitchMode.setOnToggleSwitchChangeListener(new ToggleSwitch.OnToggleSwitchChangeListener() {

            @Override
            public void onToggleSwitchChanged(int i) {
                // Toggle positions match the getModes order, because setConfigs adds the labels in
                // that order.
                PrintMode printMode = configs.getModes().get(i);
                activateMode(printMode);
                // A null attribute tells the listener that the mode changed rather than one
                // attribute.
                notifyAttributeChanged(null);
            }
        });

    }

    private void refreshAttributeViews() {
        PrintMode mode = configs.getActiveMode();
        // Attribute flags are recomputed before the rows read isActive in refreshVisibility.
        mode.refreshAttrActiveStatus();
        for (int i = 0; i < configContainer.getChildCount(); ++i) {
            // The cast holds because activateMode adds only PrintAttributeView children to this
            // container.
            PrintAttributeView attributeView = (PrintAttributeView) configContainer.getChildAt(i);
            attributeView.refreshVisibility();
        }
    }

    private void activateMode(PrintMode printMode) {
        PrintMode activeMode = configs.getActiveMode();

        if (activeMode != null) {
            // The old mode is cleared before the new one is set, so only one mode stays active.
            activeMode.setActive(false);
        }
        printMode.setActive(true);
        int i = configs.indexOfActiveMode();
        // A negative index leaves the toggle position unchanged.
        if(i >= 0) {
            toggleSwitchMode.setCheckedTogglePosition(i);
        }
        // Old rows are discarded; each mode switch creates fresh row views for the new mode.
        configContainer.removeAllViews();
        printMode.refreshAttrActiveStatus();
        for (PrintAttribute printAttribute : configs.getActiveMode().getAttributes()) {
            if (groupableOnly) {
                if(!printAttribute.isGroupable()) {
                    continue;
                }
            }
            PrintAttributeView attributeView = new PrintAttributeView(getContext(), printAttribute, this);
            configContainer.addView(attributeView);
            attributeView.refreshVisibility();
        }

    }

    final void notifyAttributeChanged(PrintAttribute attr) {
        if (modeChangeListener != null) {
            modeChangeListener.onModePanelChanged(attr);
        }
    }

    @Override
    public void onAttributeValueChanged(PrintAttribute attribute) {
        refreshAttributeViews();
        notifyAttributeChanged(attribute);
    }

    public void setConfigs(@NonNull PrintConfigs configs, boolean groupableOnly) {
        this.configs = configs;
        this.groupableOnly = groupableOnly;

        ArrayList<String> tabs = new ArrayList<>();
        for (PrintMode printMode : configs.getModes()) {
            tabs.add(printMode.getName());
        }
        toggleSwitchMode.setLabels(tabs);
        // Re-activating the current mode builds the rows for it.
        activateMode(configs.getActiveMode());
        boolean hasOverDue = false;
        for (PrintAttribute printAttribute : configs.getActiveMode().getAttributes()) {
           // ORs the flag over every attribute of the active mode, including those skipped by
           // groupableOnly. For example, flags false, true, false give true.
           hasOverDue = printAttribute.isHasOverDue() || hasOverDue;
        }
        // The snackbar needs an Activity, so it is skipped for any other context.
        if (getContext() instanceof Activity) {
            if(hasOverDue) {
                T.showSnackbar((Activity) getContext(), R.string.text_old_configs_auto_update_to_new);
            }
        }
    }

    public void setModeChangeListener(OnModePanelChangeListener modeChangeListener) {
        this.modeChangeListener = modeChangeListener;
    }

    public interface OnModePanelChangeListener {
        void onModePanelChanged(PrintAttribute modifiedAttribute);
    }
}
