package net.idik.yinxiang.feature.order.all;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes image taps to OrderImageView.onClick. DebouncingOnClickListener drops clicks that come
 * too close together.
 */
class OrderImageView$$ViewBinder$1 extends DebouncingOnClickListener {
  final OrderImageView$$ViewBinder this$0;

  final OrderImageView val$target;

  OrderImageView$$ViewBinder$1(OrderImageView$$ViewBinder this$0, OrderImageView val$target) {
    this.this$0 = this$0;
    this.val$target = val$target;
  }

  @Override
  public void doClick(View view) {
    val$target.onClick();
  }

}
