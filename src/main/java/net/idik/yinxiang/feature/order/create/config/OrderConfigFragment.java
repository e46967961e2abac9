/*
 * Shows the photos of an order being created as a grid grouped by print-configuration key, with
 * each group laid out as a header, its photos and a footer, and keeps a posted price summary in
 * step with that grid. The flat list dataWrappers is the shared state: buildGroupedData fills it
 * from what reloadPhotos loads, onImagesSelected inserts into it, and getSelectedPhotos and
 * updatePriceSummary read it back. Bus events drive the changes: a config change reloads at once
 * or on the next resume, a drag moves a photo between group lists, and an add click opens the
 * image selector, whose result comes back through onImagesSelected. onActivityCreated creates the
 * adapter and the list and does the first load, so the list exists only after that call.
 */
package net.idik.yinxiang.feature.order.create.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.trello.rxlifecycle.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.DragChangePhotoConfigEvent;
import net.idik.yinxiang.bus.event.OrderPriceUpdateEvent;
import net.idik.yinxiang.bus.event.PhotoConfigChangedEvent;
import net.idik.yinxiang.bus.event.PhotoConfigGroupAddClickedEvent;
import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.step.StepFragment;
import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.entity.Photo;
import net.idik.yinxiang.data.entity.PhotoConfigGroup;
import net.idik.yinxiang.data.entity.PrintConfigs;
import net.idik.yinxiang.data.setting.UserSetting;
import net.idik.yinxiang.feature.order.create.CreateOrderActivity;
import net.idik.yinxiang.feature.order.create.config.data.GroupFooterDataWrapper;
import net.idik.yinxiang.feature.order.create.config.data.GroupHeaderDataWrapper;
import net.idik.yinxiang.feature.order.create.config.data.IOrderDataWrapper;
import net.idik.yinxiang.feature.order.create.config.data.OrderPhotoDataWrapper;
import net.idik.yinxiang.image.ImageSelectorManager;
import net.idik.yinxiang.job.YXJobsManager;
import net.idik.yinxiang.utils.Checker;
import net.idik.yinxiang.widget.view.WrappableGridLayoutManager;

import rx.Subscriber;

/**
 * Implements OnImageSelectedListener because onActivityResult passes this fragment to
 * ImageSelectorManager as the receiver of picked paths.
 */
public class OrderConfigFragment extends StepFragment implements ImageSelectorManager.OnImageSelectedListener {

    public static OrderConfigFragment newInstance() {
        return new OrderConfigFragment();
    }

    @Inject
    PhotoDao photoDao;
    @Inject
    PhotoConfDao photoConfDao;
    @Inject
    PrintConfigManager printConfigManager;
    @Inject
    YXJobsManager jobsManager;
    @Inject
    UserSetting userSetting;

    @Bind(R.id.recyclerView) RecyclerView recyclerView;

    OrderConfigAdapter adapter;

    /**
     * Flat list in display order: for each group a header (view type 1), its photos (view type 2)
     * and then a footer. After each build or insert, every wrapper's id equals its index.
     */
    List<IOrderDataWrapper> dataWrappers;

    /**
     * Set when a type-1 config change arrives while the fragment is not resumed; onResume then
     * reloads once and clears it.
     */
    boolean pendingRefresh = false;

    /**
     * Group whose name equals PrintConfigManager.OVERDUE_GROUP_NAME in the latest build, or null
     * if none matched; if several match, the last one wins.
     */
    private PhotoConfigGroup overdueGroup = null;
    /**
     * Group and list position of the last add click, kept until the selector result arrives and
     * written to the saved state so they outlive recreation while the selector is open.
     */
    PhotoConfigGroup groupInsert = null;
    int addPosition = -1;

    private OrderConfigIntroViewManager introManager = null;

    /**
     * Reads back the three values under the same keys onSaveInstanceState writes; the keys in both
     * methods must match.
     */
    @Override protected void restoreState(final Bundle saveInstanceState) {
        super.restoreState(saveInstanceState);

        addPosition = saveInstanceState.getInt("key_state_add_position");
        overdueGroup = saveInstanceState.getParcelable("key_state_overdue_group");
        groupInsert = saveInstanceState.getParcelable("key_state_group_insert");
    }

    /**
     * For photos A(k1), B(k2), C(k1) the list becomes header k1 id 0, A 1, C 2, footer 3, header
     * k2 4, B 5, footer 6. With no photos it ends up empty and the price event carries count 0 and
     * total 0.
     */
    private void buildGroupedData(List<Photo> photos) {
        dataWrappers.clear();

        //只考虑一个过期的情况
        overdueGroup = null;

        Map<String, PhotoConfigGroup> groups = new HashMap<>();

        List<PhotoConfigGroup> list = new ArrayList<>();
        for (Photo photo : photos) {
            String config = photo.getPrintConfigs().configKey();
            // The map finds an existing group by key, and the separate list keeps groups in the
            // order their first photo appears, which HashMap iteration would not. A new group's
            // configs are built by newGroupPrintConfigs from its first photo's configs.
            if (groups.containsKey(config)) {
                groups.get(config).addPhoto(photo);
            } else {
                PhotoConfigGroup group = new PhotoConfigGroup(PrintConfigs.newGroupPrintConfigs(photo.getPrintConfigs()), config);
                group.addPhoto(photo);
                groups.put(config, group);
                list.add(group);
            }
        }

        int position = 0;
        for (PhotoConfigGroup group : list) {
            if (PrintConfigManager.OVERDUE_GROUP_NAME.equals(group.getName())) {
                overdueGroup = group;
            }
            // position++ runs on every wrapper, so ids are consecutive across all groups.
            dataWrappers.add(new GroupHeaderDataWrapper(position++, group));
            for (Photo photo : group.getPhotos()) {
                dataWrappers.add(new OrderPhotoDataWrapper(position++, photo));
            }
            dataWrappers.add(new GroupFooterDataWrapper(position++, group));
        }

        adapter.setData(dataWrappers);

        updatePriceSummary();
    }

    /**
     * Each subscription lasts until DESTROY_VIEW, and this method runs from onCreateView, so every
     * new view subscribes afresh.
     */
    private void subscribeEvents() {
        RxBus.getInstance()
                .toObservableWithLifecycle(this, FragmentEvent.DESTROY_VIEW, PhotoConfigChangedEvent.class)
                .subscribe(new Subscriber<PhotoConfigChangedEvent>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {

                    }

                    @Override public void onNext(final PhotoConfigChangedEvent event) {
                        // Only type 1 changes trigger a reload; other types are ignored here.
                        if (event.getType() != 1) {
                            return;
                        }

                        // When not resumed, the rebuild is deferred through pendingRefresh so that
                        // it happens in onResume.
                        if (isResumed()) {
                            reloadPhotos();
                        } else {
                            pendingRefresh = true;
                        }
                    }
                });

        RxBus.getInstance()
                .toObservableWithLifecycle(this, FragmentEvent.DESTROY_VIEW, DragChangePhotoConfigEvent.class)
                .subscribe(new Subscriber<DragChangePhotoConfigEvent>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {

                    }

                    @Override public void onNext(final DragChangePhotoConfigEvent event) {
                        // The price is posted before the group lists are synced; it reads only the
                        // photo wrappers and their configs, which this handler leaves unchanged.
                        updatePriceSummary();

                        //同步数据
                        Photo photo = null;
                        PhotoConfigGroup to = null;
                        // Walks the headers to find the target group by matching its name to the
                        // event's config key, and the first group holding the photo id, removing
                        // the photo there; once both are known, the photo is appended to the
                        // target and the walk stops. Only the groups' photo lists change, not
                        // dataWrappers. If source and target are the same group, the photo moves
                        // to the end of its list.
                        for(IOrderDataWrapper wrapper : dataWrappers) {
                            if (wrapper instanceof GroupHeaderDataWrapper) {
                                PhotoConfigGroup group = (PhotoConfigGroup) wrapper.getData();
                                if (group.getName().equals(event.getConfigKey())) {
                                    to = group;
                                }
                                if (photo == null) {
                                    for (Photo p : group.getPhotos()) {
                                        if (p.getId() == event.getPhotoId()) {
                                            photo = p;
                                            // The break right after the removal ends the loop, so
                                            // the for-each iterator is not advanced over the
                                            // changed list.
                                            group.getPhotos().remove(p);
                                            break;
                                        }
                                    }
                                }
                            }
                            if (to != null && photo != null) {
                                to.getPhotos().add(photo);
                                break;
                            }
                        }
                    }
                });

        RxBus.getInstance()
                .toObservableWithLifecycle(this, FragmentEvent.DESTROY_VIEW, PhotoConfigGroupAddClickedEvent.class)
                .subscribe(new Subscriber<PhotoConfigGroupAddClickedEvent>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {

                    }

                    @Override public void onNext(final PhotoConfigGroupAddClickedEvent event) {
                        // Remembers the group and position for onImagesSelected, then opens the
                        // selector with request code 1000, the code onActivityResult checks for.
                        groupInsert = event.getGroup();
                        addPosition = event.getPosition();
                        ImageSelectorManager.openSelectorFromFragment(OrderConfigFragment.this, 1000);
                    }
                });
    }

    /**
     * Loads every photo from the DAO, attaches each photo's print configs looked up by its id, and
     * rebuilds the grouped list.
     */
    final void reloadPhotos() {
        List<Photo> photos = photoDao.findPhotos();
        for (Photo photo : photos) {
            photo.setPrintConfigs(printConfigManager.getPrintConfigs(photo.getId()));
        }
        buildGroupedData(photos);

        // The activity receives the photos in grouped display order, read back from dataWrappers,
        // rather than in DAO order.
        if (getActivity() instanceof CreateOrderActivity) {
            ((CreateOrderActivity) getActivity()).setPhotos(getSelectedPhotos());
        }
    }

    /**
     * Sums calculatePrice over the displayed photos and posts the count, the freight derived from
     * the total by computeFreight, and the total; for example, three photos at 1.5 each give a
     * total of 4.5 and a freight of computeFreight(4.5).
     */
    final void updatePriceSummary() {
        float totalPrice = 0;
        List<Photo> photos = getSelectedPhotos();
        for (Photo photo : photos) {
            totalPrice += photo.getPrintConfigs().calculatePrice();
        }

        RxBus.getInstance().post(new OrderPriceUpdateEvent(photos.size(), printConfigManager.computeFreight(totalPrice), totalPrice));
    }

    /**
     * Only the next item is consumed here; every other item gets the superclass result.
     */
    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        boolean consumed = true;
        switch (item.getItemId()) {
            case R.id.menu_item_next:
                saveAndNext();
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }

    /**
     * The activity is given the current photo list before nextStep so that the following step sees
     * the latest grouping.
     */
    private void saveAndNext() {
        if (getActivity() instanceof CreateOrderActivity) {
            ((CreateOrderActivity) getActivity()).setPhotos(getSelectedPhotos());
        }
        nextStep();
    }

    /**
     * Builds a new list on each call from the view-type-2 wrappers, in display order.
     */
    private List<Photo> getSelectedPhotos() {
        List<Photo> photos = new ArrayList<>();
        for (int i = 0; i < dataWrappers.size(); i++) {
            // view type 2: photo item
            if (dataWrappers.get(i).getViewType() == 2) {
                photos.add(((OrderPhotoDataWrapper) dataWrappers.get(i)).getData());
            }
        }
        return photos;
    }

    @Override public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The casts to CreateOrderActivity here and in onActivityCreated depend on the activity
        // passing this check.
        Checker.checkArgument(getActivity() instanceof CreateOrderActivity, "activity should be CreateOrderActivity.");
    }

    @Nullable @Override public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_order_photo_info, container, false);
        ButterKnife.bind(this, view);
        // Subscribing with the view matches the DESTROY_VIEW end of each subscription.
        subscribeEvents();

        return view;
    }

    @Override public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request opened by the add-click handler is passed on; this fragment is the
        // listener that receives the picked paths.
        if (requestCode == 1000) {
            ImageSelectorManager.onActivityResult(resultCode, data, this);
        }
    }

    @Override public void onActivityCreated(@Nullable final Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        ((CreateOrderActivity) getActivity()).getComponent().injectFragment(this);
        adapter = new OrderConfigAdapter(getActivity(), recyclerView);
        GridLayoutManager manager = new WrappableGridLayoutManager(getContext(), 3);
        // The adapter decides, per position, how many of the 3 grid columns each item spans.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(final int position) {
                return adapter.getSpanSize(position);
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Created just before the first reloadPhotos, which fills it and hands it to the adapter.
        dataWrappers = new ArrayList<>();
        reloadPhotos();
    }

    @Override public void onResume() {
        super.onResume();

        if (pendingRefresh) {
            reloadPhotos();
            pendingRefresh = false;
        }

        // Runs on every resume; introManager was built in onCreate and decides from its saved step
        // whether anything shows.
        introManager.showCurrentIntro();
    }

    /**
     * Adds the picked paths as photos, then inserts them starting one index before addPosition:
     * with addPosition 3, two new photos land at indexes 2 and 3, and the wrapper that was at 2
     * moves to 4. The nearest header at or above addPosition gives the group whose photo list also
     * receives them.
     */
    @Override public void onImagesSelected(List<String> paths) {
        List<Photo> photos = photoDao.addPhotos(paths);
        int insertPos = addPosition;
        --insertPos;
        GroupHeaderDataWrapper group = null;
        for (int i = addPosition; i > -1; i--) {
            // view type 1: group header; the nearest one above the add position owns the new photos
            if (dataWrappers.get(i).getViewType() == 1) {
                group = (GroupHeaderDataWrapper) dataWrappers.get(i);
                break;
            }
        }
        for (Photo photo : photos) {
            photo.setPrintConfigs(printConfigManager.getPrintConfigs(photo.getId()));
            // Each new photo's configs take the values of groupInsert, the group stored by the add
            // click, and are then saved.
            photo.getPrintConfigs().update(groupInsert.getPrintConfigs());
            photo.getPrintConfigs().save();
            // Inserted with id 0, then renumbered once all insertions are done.
            dataWrappers.add(insertPos, new OrderPhotoDataWrapper(0, photo));
            group.getData().getPhotos().add(photo);
            insertPos++;
        }

        // Renumbering restores the rule that every id equals its index, as buildGroupedData
        // produces.
        int id = 0;
        for (IOrderDataWrapper wrapper : dataWrappers) {
            wrapper.setId(id++);
        }

        adapter.setData(dataWrappers);
        updatePriceSummary();
    }

    @Override public void onCreate(final Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setHasOptionsMenu(true);
        // Injection has to happen before introManager is built, because the manager reads
        // userSetting in its constructor.
        Core.getInstance().getSessionComponent().injectOrderConfigFragment(this);

        introManager = new OrderConfigIntroViewManager(this, userSetting);
    }

    /**
     * Keeps the add-click target across recreation so that a selector result arriving afterwards
     * still knows where to insert.
     */
    @Override public void onSaveInstanceState(final Bundle saveInstanceState) {
        super.onSaveInstanceState(saveInstanceState);
        saveInstanceState.putInt("key_state_add_position", addPosition);
        saveInstanceState.putParcelable("key_state_overdue_group", overdueGroup);
        saveInstanceState.putParcelable("key_state_group_insert", groupInsert);
    }

    /**
     * Android calls this only because onCreate set setHasOptionsMenu(true).
     */
    @Override public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_create_order_config, menu);
    }

    /**
     * OrderConfigIntroViewManager uses this to find its target views and to post its overlays.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
