/*
 * Connects ImageListActivity's toolbar field to the view with id toolbar, failing if it is
 * missing, and clears the field on unbind.
 */
package net.idik.yinxiang.feature.imgdetail;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class ImageListActivity$$ViewBinder<T extends ImageListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {

        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;

    }
}
