/*
 * Binds HomeFragment's announcement and photo-count texts, and routes the three entry buttons to
 * their click handlers.
 */
package net.idik.yinxiang.feature.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks any of these ids fails the bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textCallBoard, "field 'textCallBoard'");
    target.textCallBoard = finder.castView(view, R.id.textCallBoard, "field 'textCallBoard'");
    view = finder.findRequiredView(source, R.id.textPhotoCount, "field 'textPhotoCount'");
    target.textPhotoCount = finder.castView(view, R.id.textPhotoCount, "field 'textPhotoCount'");
    view = finder.findRequiredView(source, R.id.btnWaitingPrint, "method 'onClickWaitingPrint'");
    // Each button uses a debouncing listener, so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickWaitingPrint();
      }
    });
    view = finder.findRequiredView(source, R.id.btnAllOrder, "method 'onClickAllOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAllOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.btnDiscussMe, "method 'onClickDiscussMe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickDiscussMe();
      }
    });
  }

  /**
   * Only the two text fields are cleared; the button listeners are left on their views.
   */
  @Override public void unbind(T target) {
    target.textCallBoard = null;
    target.textPhotoCount = null;
  }
}
