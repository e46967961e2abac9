/*
 * Connects ImageListActivityFragment's viewPager field to the view with id viewPager inside the
 * fragment's view, and clears it on unbind.
 */
package net.idik.yinxiang.feature.imgdetail;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class ImageListActivityFragment$$ViewBinder<T extends ImageListActivityFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {

        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;

    }
}
