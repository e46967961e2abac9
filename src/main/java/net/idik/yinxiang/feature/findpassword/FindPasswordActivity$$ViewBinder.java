/*
 * Connects FindPasswordActivity's toolbar and viewPager fields to the views with those ids in the
 * given source, casting each to its field type and failing if one is absent, and clears both
 * references again on unbind.
 */
package net.idik.yinxiang.feature.findpassword;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {

        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.viewPager = null;

    }
}
