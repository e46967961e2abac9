/*
 * Fills the activity's toolbar field from the view with id toolbar when bound, failing if that
 * view is absent, and clears the field again on unbind.
 */
package net.idik.yinxiang.feature.order.details;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T activity, Object source) {
        activity.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    }

    @Override
    public void unbind(T activity) {
        activity.toolbar = null;
    }
}
