/*
 * Shows one order's details: it fetches the order by the id in the host activity's intent, fills
 * text fields, lays out a three-column grid of photos grouped by print config, and offers an
 * upload-or-pay button. loadOrder stores the fetched order in the shared order field. When the
 * fetch completes, refreshOrder patches an uploading order with local photos and price, then
 * showOrder draws it. Bus events for payment results and committed uploads change the stored
 * order's state and redraw it.
 */
package net.idik.yinxiang.feature.order.details;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle.FragmentEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import net.idik.yinxiang.R;
import net.idik.yinxiang.analytice.Analytics;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.BillPayResultEvent;
import net.idik.yinxiang.bus.event.OrderCommittedEvent;
import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.LoadingFragment;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.entity.Photo;
import net.idik.yinxiang.data.netentity.Order;
import net.idik.yinxiang.feature.order.details.photo.DetailPhotoAdapter;
import net.idik.yinxiang.feature.order.details.photo.OrderDetailDataWrapper;
import net.idik.yinxiang.feature.order.details.photo.OrderDetailFooterData;
import net.idik.yinxiang.feature.order.details.photo.OrderDetailGroupData;
import net.idik.yinxiang.feature.order.details.photo.OrderDetailPhotoData;
import net.idik.yinxiang.feature.order.upload.UploadActivity;
import net.idik.yinxiang.feature.pay.PayActivity;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.pay.BmobPayHelper;
import net.idik.yinxiang.utils.DateUtils;
import net.idik.yinxiang.widget.view.WrappableGridLayoutManager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class OrderDetailFragment extends LoadingFragment {

    @Bind({R.id.contactArea})
    TextView contactArea;

    @Bind({R.id.contactDetail})
    TextView contactDetail;

    @Bind({R.id.contactName})
    TextView contactName;

    @Bind({R.id.contactPhone})
    TextView contactPhone;
    /**
     * Rebuilt by each showOrder call, and null until the first draw, which the grid's span lookup
     * checks for.
     */
    DetailPhotoAdapter photoAdapter;

    @Bind({R.id.recyclerView})
    RecyclerView recyclerView;

    @Bind({R.id.textCreateTime})
    TextView textOrderCreateTime;

    @Bind({R.id.textOrderNum})
    TextView textOrderNum;

    @Bind({R.id.textPrice})
    TextView textOrderPrice;

    @Bind({R.id.pay})
    TextView textPayNow;

    @Bind({R.id.textState})
    TextView textState;

    /**
     * Set by injection in onAttach; refreshOrder reads it to load local photos for an uploading
     * order.
     */
    PhotoDao photoDao;

    /**
     * Set by injection in onAttach; turns the summed photo price into the displayed order price.
     */
    PrintConfigManager printConfigManager;

    /**
     * The order on screen: null until the fetch in loadOrder emits, then changed in place by
     * refreshOrder and the bus handlers.
     */
    Order order;

    /**
     * Called once the fetch completes; the order field must be set by then.
     */
    final void refreshOrder() {
        // Orders still uploading take their photos and price from the local database
        if (this.order.getState() == Order.STATE_UPLOADING) {
            // Local photos replace whatever list the server sent; a null result leaves the order
            // without photos, which showOrder turns into an empty list.
            List<Photo> photos = this.photoDao.findByOrderId(this.order.getId());
            this.order.setPhotos(photos);
            if (photos != null) {
                for (Photo photo : photos) {
                    // Adds onto the price already on the order, so a starting price of 0 with
                    // photos priced 2 and 3 reaches 5; computePrice then sees that sum once.
                    this.order.setPrice(this.order.getPrice() + photo.getPrice());
                }
            }
            this.order.setPrice(this.printConfigManager.computePrice(this.order.getPrice()));
        }
        // Every state is shown, a state-0 order with the local photos and price
        showOrder(this.order);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_detail, container, false);
        ButterKnife.bind(this, view);
        // Three spans per row, with the span each item takes coming from the adapter.
        WrappableGridLayoutManager wrappableGridLayoutManager = new WrappableGridLayoutManager(getContext(), 3);
        wrappableGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Returns 1 while no adapter exists yet, before the first showOrder.
                return OrderDetailFragment.this.photoAdapter != null ? OrderDetailFragment.this.photoAdapter.spanSize(i) : 1;
            }
        });
        this.recyclerView.setLayoutManager(wrappableGridLayoutManager);
        // The fetch starts with each new content view, so a recreated view loads the order again.
        loadOrder();
        // The bus subscriptions end at DESTROY_VIEW, so each content view holds its own pair.
        subscribeEvents();
        return view;
    }

    @Override
    public void onRetry(View view) {
        loadOrder();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fills photoDao and printConfigManager, which refreshOrder needs once the fetch
        // completes.
        Core.getInstance().getSessionComponent().injectOrderDetailFragment(this);
    }

    /**
     * Redraws every view from the given order and builds a fresh adapter on each call, so the bus
     * handlers can change only the state and then call it.
     */
    private void showOrder(Order order) {
        // Uploading and uploaded show the button with the uploading or pay label; any other state
        // hides it.
        switch (order.getState()) {
            case Order.STATE_UPLOADING:
                this.textPayNow.setVisibility(View.VISIBLE);
                this.textPayNow.setText(R.string.order_item_operator_uploading);
                break;
            case Order.STATE_UPLOADED:
                this.textPayNow.setVisibility(View.VISIBLE);
                this.textPayNow.setText(R.string.order_item_operator_pay);
                break;
            default:
                this.textPayNow.setVisibility(View.GONE);
                break;
        }
        this.textOrderNum.setText(getString(R.string.text_history_order_num, order.getOrderNum()));
        this.textOrderCreateTime.setText(getString(R.string.text_history_time, DateUtils.formatDate(order.getCreatedTime())));
        this.textOrderPrice.setText(getString(R.string.text_history_price, order.getPrice()));
        this.textState.setText(getString(R.string.text_order_state_info, order.stateString()));
        this.contactName.setText(order.getContact().getName());
        this.contactPhone.setText(order.getContact().getPhone());
        this.contactArea.setText(order.getContact().getArea());
        this.contactDetail.setText(order.getContact().getDetail());
        // An order without photos, such as one cancelled before its photo info was sent, comes
        // with no list, as the response envelope turns [] into null.
        if (order.getPhotos() == null) {
            order.setPhotos(new ArrayList<Photo>());
        }
        // Sorting by config key puts photos of one config side by side, which the grouping loop
        // below relies on; the sort also reorders the order's own list in place.
        Collections.sort(order.getPhotos(), new Comparator<Photo>() {
            @Override
            public int compare(Photo photo, Photo photo2) {
                return photo.getConfigKey().compareTo(photo2.getConfigKey());
            }
        });
        String configKey = null;
        List<String> imageUrls = new ArrayList<>();
        List<OrderDetailDataWrapper> items = new ArrayList<>();
        // URLs are collected from the sorted list, so position i in imageUrls matches photo i.
        Iterator<Photo> iterator = order.getPhotos().iterator();
        while (iterator.hasNext()) {
            imageUrls.add(iterator.next().getImageUrl());
        }
        // Group photos by print config: a header opens each group, a footer closes it
        for (int i = 0; i < order.getPhotos().size(); i++) {
            Photo photo = order.getPhotos().get(i);
            // configKey starts null, so the first photo always opens a group; with keys A, A, B
            // the items become group A, photo, photo, footer, group B, photo, footer.
            if (!photo.getConfigKey().equals(configKey)) {
                if (i != 0) {
                    items.add(new OrderDetailFooterData());
                }
                configKey = photo.getConfigKey();
                items.add(new OrderDetailGroupData(configKey));
            }
            // Each photo item carries the full URL list and its index among the sorted photos, not
            // its adapter position.
            items.add(new OrderDetailPhotoData(photo, imageUrls, i));
            // The last photo closes the final group, and an empty photo list adds no items at all.
            if (i == order.getPhotos().size() - 1) {
                items.add(new OrderDetailFooterData());
            }
        }
        // Each call replaces the old adapter with a new one, and the span lookup reads whichever
        // is current.
        this.photoAdapter = new DetailPhotoAdapter(items);
        this.recyclerView.setAdapter(this.photoAdapter);
    }

    private void subscribeEvents() {
        RxBus.getInstance().toObservableWithLifecycle(this, FragmentEvent.DESTROY_VIEW, BillPayResultEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BillPayResultEvent>() {
            @Override
            public void onNext(BillPayResultEvent billPayResultEvent) {
                onBillPayResult(billPayResultEvent);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onCompleted() {
            }

            public void onBillPayResult(BillPayResultEvent billPayResultEvent) {
                // Only result code 1 with a loaded order marks the order paid; other codes, or a
                // fragment still loading, change nothing.
                if (billPayResultEvent.getResultCode() == 1 && OrderDetailFragment.this.order != null) {
                    OrderDetailFragment.this.order.setState(Order.STATE_PAID);
                    OrderDetailFragment.this.showOrder(OrderDetailFragment.this.order);
                }
            }
        });
        // Upload commits are watched so that a screen left open during the upload switches to the
        // pay button.
        RxBus.getInstance().toObservableWithLifecycle(this, FragmentEvent.DESTROY_VIEW, OrderCommittedEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<OrderCommittedEvent>() {
            @Override
            public void onNext(OrderCommittedEvent orderCommittedEvent) {
                onOrderCommitted(orderCommittedEvent);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onCompleted() {
            }

            public void onOrderCommitted(OrderCommittedEvent orderCommittedEvent) {
                // The event's id must equal the shown order's id, so commits for other orders are
                // ignored; the new state makes showOrder show the pay label.
                if (OrderDetailFragment.this.order != null && orderCommittedEvent.getOrderId() == OrderDetailFragment.this.order.getId()) {
                    OrderDetailFragment.this.order.setState(Order.STATE_UPLOADED);
                    OrderDetailFragment.this.showOrder(OrderDetailFragment.this.order);
                }
            }
        });
    }

    private void loadOrder() {
        // Reads the id that OrderDetailActivity.newIntent stored as a string and parses it back to
        // a long. The fetch lives until DESTROY and drives the loading layout.
        Net.getOrder(Long.parseLong(getActivity().getIntent().getStringExtra("orderId"))).compose(bindUntilEvent(FragmentEvent.DESTROY)).compose(Net.loadingState(getLoadingLayout())).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Order>() {
            @Override
            public void onNext(Order order) {
                setOrder(order);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onCompleted() {
                // Local data is merged only after the stream completes, using the last order that
                // onNext stored.
                OrderDetailFragment.this.refreshOrder();
            }

            public void setOrder(Order order) {
                OrderDetailFragment.this.order = order;
            }
        });
    }

    @OnClick({R.id.pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay:
                // An uploading order reopens the upload screen and an uploaded one starts payment.
                // Other states do nothing.
                switch (this.order.getState()) {
                    case Order.STATE_UPLOADING:
                        Analytics.trackEvent("109_007");
                        startActivity(UploadActivity.newIntent(getActivity(), this.order.getId()));
                        return;
                    case Order.STATE_UPLOADED:
                        Analytics.trackEvent("109_006");
                        // A new helper is made on each tap; when it isn't ready, prepare is called
                        // and no pay screen opens on this tap.
                        BmobPayHelper bmobPayHelper = new BmobPayHelper();
                        if (bmobPayHelper.isReady()) {
                            startActivity(PayActivity.newIntent(getActivity(), this.order.getId()));
                            return;
                        } else {
                            bmobPayHelper.prepare(getActivity());
                            return;
                        }
                    default:
                        return;
                }
            default:
                return;
        }
    }
}
