/*
 * Shows one order in the all-orders list: its number, creation time, state text, up to three
 * thumbnails and a pay button shown only for uploaded orders. bind sets the order field, which
 * every click and menu handler reads afterwards. A row tap opens the order detail. The pay button
 * opens PayActivity if BmobPayHelper is available, otherwise it asks the helper to prepare. A long
 * press builds a menu based on the state; its items run deleteOrder or cancelOrder, which call the
 * network and post DeleteOrderEvent or CancelOrderEvent with status 1 on success and 0 on error.
 */
package net.idik.yinxiang.feature.order.all.vh;

import android.app.Activity;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import net.idik.yinxiang.R;
import net.idik.yinxiang.analytice.Analytics;
import net.idik.yinxiang.analytice.EventParamsBuilder;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.CancelOrderEvent;
import net.idik.yinxiang.bus.event.DeleteOrderEvent;
import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.BaseViewHolder;
import net.idik.yinxiang.data.netentity.NetEntity;
import net.idik.yinxiang.data.netentity.Order;
import net.idik.yinxiang.feature.order.all.OrderImageView;
import net.idik.yinxiang.feature.order.details.OrderDetailActivity;
import net.idik.yinxiang.feature.pay.PayActivity;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.pay.BmobPayHelper;
import net.idik.yinxiang.utils.DateUtils;

import rx.Subscriber;

public class OrderItemViewHolder extends BaseViewHolder<Order> implements
        MenuItem.OnMenuItemClickListener, View.OnCreateContextMenuListener {

    @Bind(R.id.textOrderNum)
    TextView textOrderNum;
    @Bind(R.id.textCreateTime)
    TextView textCreateTime;
    @Bind(R.id.textState)
    TextView textState;
    @Bind(R.id.linearLayoutImageContainer)
    LinearLayout linearLayoutImageContainer;
    @Bind(R.id.container)
    LinearLayout linearLayout;
    @Inject
    PrintConfigManager printConfigManager;

    @Bind(R.id.btnOperator)
    TextView btnOperator;
    /**
     * Set by bind and read by every handler; null until the first bind.
     */
    Order order;

    public OrderItemViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_order, parent, false));
        ButterKnife.bind(this, itemView);
        // The layout's price line is the uploading row's (OrderItemUploadingViewHolder binds it); this row has none
        itemView.findViewById(R.id.textPrice).setVisibility(View.GONE);
        //注册上下文菜单事件监听
        linearLayout.setOnCreateContextMenuListener(this);
        // Injection comes last here; the constructor uses no injected field, so this order is
        // harmless.
        Core.getInstance().getSessionComponent().injectOrderItemViewHolder(this);
    }

    @Override
    public void bind(Order order) {
        this.order = order;
        textOrderNum.setText(itemView.getContext().getString(R.string.text_history_order_num, this.order.getOrderNum()));
        textCreateTime.setText(itemView.getContext().getString(R.string.text_history_time, DateUtils.formatDate(this.order.getCreatedTime())));
        // The state text comes from the order itself; no DAO is queried.
        textState.setText(itemView.getContext().getString(R.string.text_order_state_info, this.order.stateString()));

        // Clears thumbnails left by the order this recycled holder showed before.
        linearLayoutImageContainer.removeAllViews();

        // Both branches set visibility because a recycled holder may still show the previous
        // order's button; for example STATE_UPLOADED shows the pay label, and any other state
        // hides it.
        if (order.getState() == Order.STATE_UPLOADED) {
            btnOperator.setText(R.string.order_item_operator_pay);
            btnOperator.setVisibility(View.VISIBLE);
        } else {
            btnOperator.setVisibility(View.GONE);
        }

        // A null photo list gives zero thumbnails; seven photos give three.
        int count = Math.min(3, this.order.getPhotos() == null ? 0 : this.order.getPhotos().size());
        for (int i = 0; i < count; i++) {
            OrderImageView orderImageView = new OrderImageView(itemView.getContext(), this.order.getPhotos(), i);

            linearLayoutImageContainer.addView(orderImageView);
        }
    }

    @OnClick(R.id.container)
    public void onClick() {
        Analytics.trackEventWithParams("109_001", EventParamsBuilder.create()
                .addParam("orderId", order.getOrderNum())
                .getParams()
        );
        // Uses the row's context and the order id to open the detail screen.
        itemView.getContext().startActivity(OrderDetailActivity.newIntent(itemView.getContext(), order.getId()));
    }

    @OnClick(R.id.btnOperator)
    public void onClickOperator() {
        Analytics.trackEventWithParams("109_002", EventParamsBuilder.create()
                .addParam("orderId", order.getOrderNum())
                .getParams()
        );
        // A new helper is made on every tap; prepare receives getContext cast to Activity, so the
        // holder's context must be an Activity.
        BmobPayHelper payHelper = new BmobPayHelper();
        if(payHelper.isAvailable()) {
            itemView.getContext().startActivity(PayActivity.newIntent(itemView.getContext(), order.getId()));
        } else {
            payHelper.prepare((Activity) getContext());
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Cancelled and finished orders offer delete (item id 0). Uploaded and uploading ones offer
        // cancel (item id 1). Other states open an empty menu.
        if(order.getState() == Order.STATE_CANCEL
                || order.getState() == Order.STATE_FINISH) {
            MenuItem deleteItem = menu.add(0, 0, 0, getContext().getString(R.string.delete));
            deleteItem.setOnMenuItemClickListener(this);
        }

        if(order.getState() == Order.STATE_UPLOADED
                || order.getState() == Order.STATE_UPLOADING) {
            MenuItem cancelItem = menu.add(0, 1, 0, getContext().getString(R.string.cancel));
            cancelItem.setOnMenuItemClickListener(this);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        //判断当前被点击的菜单项
        switch (item.getItemId()) {
            case 0:
                Analytics.trackEventWithParams("109_004", EventParamsBuilder.create()
                                .addParam("orderId", order.getOrderNum())
                                .getParams()
                );
                deleteOrder();
                break;
            case 1:
                Analytics.trackEventWithParams("109_003", EventParamsBuilder.create()
                                .addParam("orderId", order.getOrderNum())
                                .getParams()
                );
                cancelOrder();
                break;
        }
        return true;
    }

    private void deleteOrder() {
        // The progress dialog and error toasts both cast the row's context to Activity, so it must
        // be one.
        Net.deleteOrder(order.getId())
                .compose(Net.progressDialog((Activity) itemView.getContext()))
                .compose(Net.toastErrors((Activity) itemView.getContext()))
                .subscribe(new Subscriber<NetEntity>() {
                    // Nothing runs on completion; all handling is in onNext and onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // DeleteOrderEvent takes the status first and the id second, the reverse
                        // of CancelOrderEvent's order.
                        RxBus.getInstance().post(new DeleteOrderEvent(0, order.getId()));
                    }

                    @Override
                    public void onNext(NetEntity entity) {
                        // The callbacks read the order field when they run, so if the holder is
                        // rebound during the request, the event carries the new order's id.
                        RxBus.getInstance().post(new DeleteOrderEvent(1, order.getId()));
                    }
                });
    }

    private void cancelOrder() {
        // Only the network call and the event happen here; no sync jobs or notifications are
        // cancelled.
        Net.cancelOrder(order.getId())
                .compose(Net.progressDialog((Activity) itemView.getContext()))
                .compose(Net.toastErrors((Activity) itemView.getContext()))
                .subscribe(new Subscriber<NetEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Status 0 marks a failed cancel for this order id.
                        RxBus.getInstance().post(new CancelOrderEvent(order.getId(), 0));
                    }
                    @Override
                    public void onNext(NetEntity entity) {
                        // The event is posted before the local state becomes cancelled. Only the
                        // in-memory order changes; no DAO write happens here.
                        RxBus.getInstance().post(new CancelOrderEvent(order.getId(), 1));
                        order.setState(Order.STATE_CANCEL);
                    }
                });
    }

}
