/*
 * Shows the print basket as a grid. When the view is created, the adapter is filled with an add
 * tile followed by the photos photoDao.findPhotos() returns, and the fragment then listens on the
 * RxBus until the view is destroyed. Photos arrive two ways: from the image selector result,
 * routed through onActivityResult to onImagesSelected, and from bus events; deletions and order
 * creation also arrive over the bus. The menu's next item opens order creation only while the DAO
 * counts at least one photo. Dependencies are injected in onCreate, so they are in place before
 * onCreateView reads them.
 */
package net.idik.yinxiang.feature.order.waiting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fivehundredpx.greedolayout.GreedoLayoutManager;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.AddPhotoEvent;
import net.idik.yinxiang.bus.event.DeletePhotoEvent;
import net.idik.yinxiang.bus.event.OrderCreatedEvent;
import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.BaseFragment;
import net.idik.yinxiang.data.dao.OrderDao;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.entity.Photo;
import net.idik.yinxiang.feature.order.create.CreateOrderActivity;
import net.idik.yinxiang.feature.order.waiting.data.AddPhotoDataWrapper;
import net.idik.yinxiang.feature.order.waiting.data.IWaitingDataWrapper;
import net.idik.yinxiang.feature.order.waiting.data.PhotoDataWrapper;
import net.idik.yinxiang.image.ImageSelectorManager;
import net.idik.yinxiang.job.YXJobsManager;
import net.idik.yinxiang.utils.DpUtils;
import net.idik.yinxiang.utils.toast.T;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The print basket: the photos not yet in an order behind an add tile. Picked photos get the
 * default print options; the menu goes on to create the order.
 */
public class WaitingPrintFragment extends BaseFragment implements ImageSelectorManager.OnImageSelectedListener {

    OrderDao orderDao;
    PhotoDao photoDao;
    YXJobsManager jobsManager;
    PrintConfigManager printConfigManager;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    WaitingPrintAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected below are never called for
        // this fragment.
        setHasOptionsMenu(true);
        // The DAO and manager fields are never assigned in this class, so they depend on this
        // call, which runs before onCreateView reads photoDao.
        Core.getInstance().getSessionComponent().injectWaitingPrintFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_waiting_print, container, false);
        // recyclerView stays null until this bind, so it has to come before the layout manager and
        // adapter are set.
        ButterKnife.bind(this, view);
        adapter = new WaitingPrintAdapter(this);
        // Greedo lays out rows from per-item sizes, so it takes the same adapter the recycler view
        // gets; row height is capped at 150 dp, cast down to whole pixels.
        GreedoLayoutManager layoutManager = new GreedoLayoutManager(adapter);
        layoutManager.setMaxRowHeight((int) DpUtils.dpToPx(150));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadPhotos();
        subscribePhotoEvents();
        return view;
    }

    /**
     * The add tile is always the first item; the adapter counts it as its one header.
     */
    private void loadPhotos() {
        List<IWaitingDataWrapper> items = new ArrayList<>();
        items.add(new AddPhotoDataWrapper());
        // The whole list, add tile included, is rebuilt here each time, which is why
        // OrderCreatedEvent can simply call this again.
        items.addAll(wrap(photoDao.findPhotos()));
        adapter.setItems(items);
    }

    /**
     * Keeps list order; an empty list gives an empty list, and a null list would throw in the
     * loop.
     */
    private List<IWaitingDataWrapper> wrap(List<Photo> photos) {
        List<IWaitingDataWrapper> wrappers = new ArrayList<>();
        for (Photo photo : photos) {
            wrappers.add(new PhotoDataWrapper(photo));
        }
        return wrappers;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 is handled; any other result is left to the super call. This
        // fragment is passed as the OnImageSelectedListener.
        if (requestCode == 1000) {
            ImageSelectorManager.onActivityResult(resultCode, data, this);
        }
    }

    @Override
    public void onImagesSelected(List<String> images) {
        // The returned photos carry the ids used next to look up each photo's print configs.
        List<Photo> photos = photoDao.addPhotos(images);
        for (Photo photo : photos) {
            // New photos start with the user's default print options.
            photo.setPrintConfigs(printConfigManager.getPrintConfigs(photo.getId()));
            // Saved for each photo right after it is set, before the photos reach the adapter.
            photo.getPrintConfigs().save();
        }
        // Only the new photos go to the adapter; the list is not reloaded from the DAO here.
        adapter.addItems(wrap(photos));
    }

    private void subscribePhotoEvents() {
        // Takes every bus event as Object and sorts them by type in onNext. The subscription ends
        // at DESTROY_VIEW, matching onCreateView, so a recreated view does not leave a second
        // listener behind. Events are observed on the main thread because they change the adapter.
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
                        if (event instanceof DeletePhotoEvent) {
                            for (Photo photo : ((DeletePhotoEvent) event).getPhotos()) {
                                // A negative index is skipped, so photos the adapter does not hold
                                // are ignored. The index is looked up again for each photo because
                                // a removal shifts the positions after it.
                                int index = adapter.indexOfPhoto(photo.getId());
                                if (index >= 0) {
                                    adapter.removeItem(index);
                                }
                            }
                        } else if (event instanceof AddPhotoEvent) {
                            // Photos shared in from other apps.
                            adapter.addItems(wrap(((AddPhotoEvent) event).getPhotos()));
                        } else if (event instanceof OrderCreatedEvent) {
                            // The basket's photos now belong to the new order.
                            loadPhotos();
                        }
                    }
                });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_waiting_print, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_next) {
            // Counts in the DAO, not the adapter, so the add tile never counts: with zero stored
            // photos the text_waiting_print_empty string is shown instead of opening order
            // creation. The item is reported as handled either way.
            if (photoDao.count() > 0) {
                startActivity(CreateOrderActivity.createIntent(getActivity()));
            } else {
                T.showToast(getString(R.string.text_waiting_print_empty));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
