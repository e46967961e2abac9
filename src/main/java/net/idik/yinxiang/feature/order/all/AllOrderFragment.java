/*
 * Shows the user's orders in a list. createContentView builds the list and its listeners, and
 * onActivityCreated runs the first load; after that, pull to refresh, retry and bus events load
 * again. Each load replaces the adapter's whole list, then updateState picks the content or the
 * empty state from the item count. Delete and cancel events with result 1 update the rows in
 * place. Created, committed and paid orders trigger a reload in the background. The network call
 * and the bus subscription both end at DESTROY_VIEW, so neither touches the adapter after its view
 * is gone.
 */
package net.idik.yinxiang.feature.order.all;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.trello.rxlifecycle.FragmentEvent;

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.BillPayResultEvent;
import net.idik.yinxiang.bus.event.CancelOrderEvent;
import net.idik.yinxiang.bus.event.DeleteOrderEvent;
import net.idik.yinxiang.bus.event.OrderCommittedEvent;
import net.idik.yinxiang.bus.event.OrderCreatedEvent;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.LoadingFragment;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.netentity.Orders;
import net.idik.yinxiang.data.setting.UserSetting;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.notifier.SessionNotifier;
import net.idik.yinxiang.widget.view.LoadingLayout;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * All orders of the user, newest as the server sends them, kept in step with the row actions
 * (cancel, delete) and with orders created, committed or paid elsewhere.
 */
public class AllOrderFragment extends LoadingFragment {

    SessionNotifier sessionNotifier;
    UserSetting userSetting;
    PhotoDao photoDao;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * A new adapter is created with each content view, so a recreated view starts empty until the
     * next load fills it.
     */
    AllOrderAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens once per fragment instance, before any view is created.
        Core.getInstance().getSessionComponent().injectAllOrderFragment(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_order, container, false);
        ButterKnife.bind(this, view);
        setLoadingText(getString(R.string.text_all_order_empty));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AllOrderAdapter();
        recyclerView.setAdapter(adapter);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull keeps the rows visible and shows only the swipe indicator, not the full
                // loading layout.
                loadOrders(true);
            }
        });
        // The subscription is bound to DESTROY_VIEW, so each new view subscribes afresh after the
        // old subscription has ended.
        subscribeOrderEvents();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load uses the full loading layout; it relies on the adapter that
        // createContentView has already set.
        loadOrders(false);
    }

    @Override
    public void onRetry(View view) {
        // A retry uses the foreground loading layout, the same as the first load.
        loadOrders(false);
    }

    /**
     * In the background (pull to refresh, events) the rows stay under the swipe indicator;
     * otherwise the loading layout shows.
     */
    private void loadOrders(boolean loadInBackground) {
        // Errors go to the empty onError, so after a failure the adapter keeps the rows it had.
        Net.listOrders()
                .compose(loadInBackground ? Net.<Orders>refreshIndicator(swipeRefresh) : Net.<Orders>loadingState(getLoadingLayout()))
                .compose(this.<Orders>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Subscriber<Orders>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Orders orders) {
                        // A null response is passed to setOrders as null instead of raising an
                        // error.
                        adapter.setOrders(orders == null ? null : orders.getList());
                        // The state is recomputed after the rows change, so the loading layout
                        // matches what the adapter now holds.
                        updateState();
                    }
                });
    }

    private void updateState() {
        // For example, 0 orders gives EMPTY and 3 gives CONTENT; every change to the rows ends
        // with this call.
        setLoadingState(adapter.getItemCount() > 0 ? LoadingLayout.State.CONTENT : LoadingLayout.State.EMPTY);
    }

    private void subscribeOrderEvents() {
        // Commit and pay results come from job threads.
        RxBus.getInstance().toObservableWithLifecycle(this, FragmentEvent.DESTROY_VIEW, Object.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object event) {
                        if (event instanceof DeleteOrderEvent) {
                            // Only result 1 changes the list; any other result leaves the row in
                            // place.
                            if (((DeleteOrderEvent) event).getResult() == 1) {
                                // The order is removed by its id, so the event does not need to
                                // know the row's position.
                                adapter.removeOrder(((DeleteOrderEvent) event).getOrderId());
                                updateState();
                            }
                        } else if (event instanceof CancelOrderEvent) {
                            // The row's order already carries the cancelled state.
                            if (((CancelOrderEvent) event).getResult() == 1) {
                                // No reload: redrawing every row is enough to show the new state.
                                adapter.notifyDataSetChanged();
                            }
                        } else if (event instanceof OrderCreatedEvent || event instanceof OrderCommittedEvent
                                || event instanceof BillPayResultEvent) {
                            // These change which orders exist or what state they are in, so the
                            // list is fetched again in the background, keeping the current rows
                            // visible.
                            loadOrders(true);
                        }
                    }
                });
    }
}
