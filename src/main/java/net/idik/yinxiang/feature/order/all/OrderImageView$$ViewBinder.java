/*
 * ButterKnife binder for OrderImageView that finds its imageView, assigns it to the field, and
 * routes clicks on that view to the target's onClick.
 */
package net.idik.yinxiang.feature.order.all;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class OrderImageView$$ViewBinder<T extends OrderImageView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onClick'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not start
    // the image screen twice.
    view.setOnClickListener(new ClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared here; the click listener set in bind stays on the view.
    target.imageView = null;
  }

  static class ClickListener extends DebouncingOnClickListener {
    final OrderImageView$$ViewBinder binder;

    final OrderImageView target;

    ClickListener(OrderImageView$$ViewBinder binder, OrderImageView target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onClick();
    }

  }
}
