/*
 * Connects ImageDetailActivity's photoView field to the view with id photoViewDetail, failing if
 * it is absent, and clears the reference on unbind.
 */
package net.idik.yinxiang.feature.imgdetail;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class ImageDetailActivity$$ViewBinder<T extends ImageDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {

        target.photoView = finder.castView(finder.findRequiredView(source, R.id.photoViewDetail, "field 'photoView'"), R.id.photoViewDetail, "field 'photoView'");
    }

    @Override
    public void unbind(T target) {
        target.photoView = null;

    }
}
