package net.idik.yinxiang.feature.order.waiting.vh;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class PhotoViewHolder$$ViewBinder<T extends PhotoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the imageView field and the click binding, and it throws if the view
    // is absent.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onClick'");
    target.imageView = finder.<ImageView>castView(view, R.id.imageView, "field 'imageView'");
    view.setOnClickListener(new PhotoViewHolder$$ViewBinder$1(this, target));
  }

  @Override public void unbind(T target) {
    // Drops the field reference only. The click listener stays on the view.
    target.imageView = null;
  }
}
