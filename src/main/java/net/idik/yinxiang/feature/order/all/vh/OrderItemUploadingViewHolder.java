/*
 * Shows one order that is still uploading: its number, creation time, price, an upload-state line,
 * up to three photo thumbnails and an operator button. bind fills the text views, then queries
 * PhotoDao for how many of the order's photos are stored locally and how many are not yet
 * uploaded. Those counts pick the state text, show or hide the button, and decide whether a
 * CommitOrderInfoJob is queued. Taps on the row and the button go to onClick, which logs an
 * analytics event and opens the detail or upload screen. A long press opens a one-item cancel menu
 * whose network result updates the order, the DAO, the job queue and the session notification, and
 * posts a CancelOrderEvent.
 */
package net.idik.yinxiang.feature.order.all.vh;

import android.app.Activity;
import android.content.Context;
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

import java.util.List;

import javax.inject.Inject;

import net.idik.yinxiang.R;
import net.idik.yinxiang.analytice.Analytics;
import net.idik.yinxiang.analytice.EventParamsBuilder;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.CancelOrderEvent;
import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.BaseViewHolder;
import net.idik.yinxiang.data.dao.OrderDao;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.entity.Photo;
import net.idik.yinxiang.data.netentity.NetEntity;
import net.idik.yinxiang.data.netentity.Order;
import net.idik.yinxiang.feature.order.all.OrderImageView;
import net.idik.yinxiang.feature.order.details.OrderDetailActivity;
import net.idik.yinxiang.feature.order.upload.UploadActivity;
import net.idik.yinxiang.job.CommitOrderInfoJob;
import net.idik.yinxiang.job.SyncPhotoJob;
import net.idik.yinxiang.job.YXJobsManager;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.notifier.SessionNotifier;
import net.idik.yinxiang.utils.DateUtils;

import rx.Subscriber;

public class OrderItemUploadingViewHolder extends BaseViewHolder<Order> implements
        MenuItem.OnMenuItemClickListener, View.OnCreateContextMenuListener {

    @Bind(R.id.textOrderNum)
    TextView textOrderNum;
    @Bind(R.id.textCreateTime)
    TextView textCreateTime;
    @Bind(R.id.textPrice)
    TextView textPrice;
    @Bind(R.id.textState)
    TextView textState;
    @Bind(R.id.linearLayoutImageContainer)
    LinearLayout linearLayoutImageContainer;
    @Bind(R.id.container)
    LinearLayout linearLayout;
    @Inject
    PhotoDao photoDao;
    @Inject
    OrderDao orderDao;
    @Inject
    PrintConfigManager printConfigManager;
    @Inject
    YXJobsManager jobsManager;
    @Inject
    SessionNotifier sessionNotifier;

    @Bind(R.id.btnOperator)
    TextView btnOperator;
    /**
     * The order last passed to bind; every click and menu handler reads it, so it is null until
     * the first bind.
     */
    Order order;
    /**
     * Photos of the bound order not yet uploaded, as counted by PhotoDao; refreshed on each bind.
     */
    private long remainingCount;
    /**
     * Photos of the bound order stored locally; zero means this device holds none of its data.
     */
    private long localPhotoCount;

    public OrderItemUploadingViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_order, parent, false));
        // ButterKnife must run before the listener line below, because linearLayout is null until
        // it is bound.
        ButterKnife.bind(this, itemView);
        Core.getInstance().getSessionComponent().injectOrderItemUploadingViewHolder(this);
        //注册上下文菜单事件监听
        linearLayout.setOnCreateContextMenuListener(this);

    }

    private void addPhotoViews() {
        // Caps the thumbnails at three: five photos give three views, two give two. Each
        // OrderImageView gets the whole list plus its index. The photo list must be non-null here.
        int count = Math.min(3, order.getPhotos().size());
        for (int i = 0; i < count; i++) {
            OrderImageView orderImageView = new OrderImageView(itemView.getContext(), order.getPhotos(), i);
            linearLayoutImageContainer.addView(orderImageView);
        }
    }

    private List<Photo> loadPhotos() {
        // Prefers the list already on the order and falls back to the DAO by order id; an empty
        // but non-null list is returned as is.
        return order.getPhotos() != null ? order.getPhotos() : photoDao.findByOrderId(order.getId());
    }

    private void openOrderDetail() {
        Context context = itemView.getContext();
        context.startActivity(OrderDetailActivity.newIntent(context, order.getId()));
    }

    private void openUpload() {
        Context context = itemView.getContext();
        context.startActivity(UploadActivity.newIntent(context, order.getId()));
    }

    @Override
    public void bind(Order order) {
        this.order = order;

        // Order number, time and price are formatted through string resources with the order's
        // values as arguments.
        textOrderNum.setText(itemView.getContext().getString(R.string.text_history_order_num, this.order.getOrderNum()));
        textCreateTime.setText(itemView.getContext().getString(R.string.text_history_time, DateUtils.formatDate(this.order.getCreatedTime())));
        textPrice.setText(itemView.getContext().getString(R.string.text_history_price, this.order.getPrice()));

        // Both counts are queried from the DAO on every bind, on the calling thread.
        remainingCount = photoDao.countNotUploaded(this.order.getId());
        localPhotoCount = photoDao.countByOrderId(this.order.getId());


        String stateString;
        // Example: zero local photos shows the data-not-here state and hides the button. With,
        // say, four local photos and zero remaining, the uploading state shows, the button is
        // visible and the commit job is queued.
        if (localPhotoCount == 0) {
            stateString = itemView.getContext().getString(R.string.text_order_state_info, itemView.getContext().getString(R.string.text_order_state_upload_data_not_here));
            btnOperator.setVisibility(View.GONE);
        } else {
            stateString = itemView.getContext().getString(R.string.text_order_state_info, itemView.getContext().getString(R.string.text_order_state_uploading));

            btnOperator.setText(R.string.order_item_operator_uploading);
            btnOperator.setVisibility(View.VISIBLE);
            // This runs each time the row is bound while remainingCount is still zero.
            if (remainingCount == 0) {//已到了上传环节,订单信息未提交
                jobsManager.addJob(new CommitOrderInfoJob(this.order.getId()));
            }
        }

        textState.setText(stateString);

        // Holders are recycled, so thumbnails from the previously bound order must be removed
        // before new ones are added.
        linearLayoutImageContainer.removeAllViews();
        if (this.order.getPhotos() != null && this.order.getPhotos().size() > 0) {
            addPhotoViews();
        } else {
            // The loaded list is stored on the order, so a later bind with a non-empty list skips
            // the DAO.
            this.order.setPhotos(loadPhotos());
            addPhotoViews();
        }

    }

    @OnClick({R.id.container, R.id.btnOperator})
    public void onClick(View view) {
        // The switch uses the view id because the binder sends both the row and the button here.
        switch (view.getId()) {
            case R.id.container:
                Analytics.trackEventWithParams("109_001", EventParamsBuilder.create()
                        .addParam("orderId", order.getOrderNum())
                        .getParams()
                );
                openOrderDetail();
                break;
            case R.id.btnOperator: {
                Analytics.trackEventWithParams("109_005", EventParamsBuilder.create()
                        .addParam("orderId", order.getOrderNum())
                        .getParams()
                );
                openUpload();
                break;
            }
        }
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // A single item with id 0 is offered regardless of the order's state; this holder handles
        // its click.
        MenuItem cancelItem = menu.add(0, 0, 0, R.string.text_cancel_order);
        cancelItem.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        final Order order = this.order;
        Analytics.trackEventWithParams("109_003", EventParamsBuilder.create()
                .addParam("orderId", order.getOrderNum())
                .getParams()
        );
        // The order id must still be valid here. Every callback acts on the order bound when the
        // menu item was chosen, even if the holder is rebound during the request.
        Net.cancelOrder(order.getId())
                .compose(Net.progressDialog((Activity) itemView.getContext()))
                .compose(Net.toastErrors((Activity) itemView.getContext()))
                .subscribe(new Subscriber<NetEntity>() {
                    @Override
                    public void onCompleted() {
                        // Runs after a successful request; it cancels photo-sync jobs tagged both
                        // generically and for this order.
                        jobsManager.cancelJobsWithTagsAsync("tag_sync_photo", SyncPhotoJob.orderTag(order.getId()));
                        // The notification id is the order id narrowed to int, so an id above
                        // Integer.MAX_VALUE wraps to a different value.
                        sessionNotifier.cancel((int) order.getId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Status 0 in the event marks a failed cancel for this order id.
                        RxBus.getInstance().post(new CancelOrderEvent(order.getId(), 0));
                    }

                    @Override
                    public void onNext(NetEntity entity) {
                        // The cancelled state is written both in memory and in the DAO, so a rebind
                        // from either source shows it.
                        order.setState(Order.STATE_CANCEL);

                        orderDao.setState(order.getId(), Order.STATE_CANCEL);

                        // The list keeps the row and shows it cancelled, as for the other rows.
                        RxBus.getInstance().post(new CancelOrderEvent(order.getId(), 1));
                    }
                });
        // Returning true marks the menu click as handled.
        return true;
    }
}
