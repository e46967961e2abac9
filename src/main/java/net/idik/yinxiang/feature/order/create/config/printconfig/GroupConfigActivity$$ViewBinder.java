/*
 * Connects GroupConfigActivity's toolbar, config panel and help menu view to their layout views,
 * routes help clicks to onClickMenuHelp, and drops those references again on unbind.
 */
package net.idik.yinxiang.feature.order.create.config.printconfig;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;
import net.idik.yinxiang.feature.order.create.config.view.PrintModePanelView;

public class GroupConfigActivity$$ViewBinder<T extends net.idik.yinxiang.feature.order.create.config.printconfig.GroupConfigActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the error raised when the layout lacks the view, so a
        // renamed or removed id fails here at bind time rather than later with a null.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.configPanel, "field 'configPanel'");
        target.configPanel = finder.castView(view, R.id.configPanel, "field 'configPanel'");
        view = finder
                .findRequiredView(source, R.id.menuItemHelp, "field 'menuItemHelp' and method 'onClickMenuHelp'");
        target.menuItemHelp = view;
        // The debouncing listener suppresses repeated clicks arriving in quick succession, so a
        // rapid double tap opens the help screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickMenuHelp(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing all three fields leaves the activity holding no views after unbinding, and any
        // later access to them sees null.
        target.toolbar = null;
        target.configPanel = null;
        target.menuItemHelp = null;
    }
}
