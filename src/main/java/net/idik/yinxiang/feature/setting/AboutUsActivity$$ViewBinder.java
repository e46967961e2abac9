/*
 * Binds the about screen's toolbar and physics relative layout by id into the activity's fields,
 * casting each found view to the field's type. unbind nulls both fields, so the activity no longer
 * holds the views.
 */
package net.idik.yinxiang.feature.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.jawnnypoo.physicslayout.PhysicsRelativeLayout;

import net.idik.yinxiang.R;

public class AboutUsActivity$$ViewBinder<T extends net.idik.yinxiang.feature.setting.AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The description string names the field in any error the finder raises for this id.
    view = finder.findRequiredView(source, R.id.physics_layout, "field 'physicsLayout'");
    target.physicsLayout = finder.castView(view, R.id.physics_layout, "field 'physicsLayout'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.physicsLayout = null;
  }
}
