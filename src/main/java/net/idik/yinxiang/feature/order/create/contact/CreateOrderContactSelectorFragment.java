/*
 * Lets the user pick a delivery contact and then create an order with the selected photos. The
 * contact can come from saved state, the stored default, the selector or edit screens, or bus
 * updates for the same contact id. updateContactView enables the create button only while a
 * contact is set. Creating an order first saves each selected photo's print config and price. It
 * then sends the order, moves waiting photos under the returned id and queues one sync job per
 * photo. On the main thread it stores the contact as the default and opens the upload screen,
 * unless Wi-Fi is off and flow-saving is on. In that case it asks whether to upload now, and an
 * immediate upload requeues the jobs as immediate.
 */
package net.idik.yinxiang.feature.order.create.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;

import javax.inject.Inject;

import me.drakeet.materialdialog.MaterialDialog;

import net.idik.yinxiang.R;
import net.idik.yinxiang.analytice.Analytics;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.ContactUpdateEvent;
import net.idik.yinxiang.bus.event.OrderCreatedEvent;
import net.idik.yinxiang.core.base.step.StepFragment;
import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.entity.Photo;
import net.idik.yinxiang.data.netentity.Contact;
import net.idik.yinxiang.data.netentity.ContactList;
import net.idik.yinxiang.data.netentity.IDEntity;
import net.idik.yinxiang.data.setting.UserSetting;
import net.idik.yinxiang.feature.contact.edit.ContactEditActivity;
import net.idik.yinxiang.feature.contact.selector.ContactSelectorActivity;
import net.idik.yinxiang.feature.order.create.CreateOrderActivity;
import net.idik.yinxiang.feature.order.upload.UploadActivity;
import net.idik.yinxiang.job.SyncPhotoJob;
import net.idik.yinxiang.job.YXJobsManager;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.utils.Checker;
import net.idik.yinxiang.utils.NetworkUtils;
import net.idik.yinxiang.utils.toast.T;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * onActivityResult passes this fragment to deliverResult as the listener, so the selector screen
 * and the edit screen both end in onContactSelected.
 */
public class CreateOrderContactSelectorFragment extends StepFragment
        implements ContactEditActivity.OnSelectContactListener, ContactSelectorActivity.OnSelectContactListener {


    @Bind(R.id.textContact)
    TextView textContact;
    @Bind(R.id.btnCreateOrder)
    Button btnCreateOrder;

    @Inject
    UserSetting userSetting;
    @Inject
    PhotoDao photoDao;

    @Inject
    PhotoConfDao photoConfDao;
    @Inject
    YXJobsManager jobsManager;

    /**
     * The chosen contact, where null means none is chosen and disables the create button. It is
     * saved and restored under key_state_contact.
     */
    Contact contact;
    /**
     * Set from the server's reply in onClickCreateOrder and zero before that. It is read by the
     * sync jobs, the cancel tag and the upload screen intent.
     */
    long orderId;
    /**
     * Filled by findByOrderId(orderId) after the order is created. scheduleUpload reuses this
     * list to queue jobs again.
     */
    List<Photo> photos;


    public static CreateOrderContactSelectorFragment newInstance() {
        return new CreateOrderContactSelectorFragment();
    }


    /**
     * Listens for contact changes until the DESTROY_VIEW lifecycle event that is passed to the
     * bus.
     */
    private void subscribeContactUpdates() {
        RxBus.getInstance().toObservableWithLifecycle(this,
                FragmentEvent.DESTROY_VIEW, ContactUpdateEvent.class)
                .subscribe(new Subscriber<ContactUpdateEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ContactUpdateEvent contactUpdateEvent) {
                        onContactUpdated(contactUpdateEvent);
                    }

                    public void onContactUpdated(ContactUpdateEvent event) {
                        // Matches by id against the shown contact, and with no contact chosen
                        // every event is ignored. For example, with contact 7 shown, an UPDATE for
                        // 7 replaces it, a DELETE for 7 clears it and any event for 8 changes
                        // nothing.
                        if (contact != null && event.getContact().getId() == contact.getId()) {
                            switch (event.getAction()) {
                                case UPDATE:
                                    contact = event.getContact();
                                    break;
                                case DELETE:
                                    contact = null;
                                    break;
                            }
                            // Runs for any action on a matching id, including actions the switch
                            // does not handle, which leave contact as it was.
                            updateContactView();
                        }
                    }
                });
    }

    /**
     * Shows name, phone and full address when a contact is set, or a hint otherwise. The button
     * follows the same check, so an order can be started only with a contact.
     */
    final void updateContactView() {
        if (contact != null) {
            textContact.setText(getString(R.string.text_pay_order_consignee, contact.getName(),
                    contact.getPhone(), contact.fullAddress()));
            btnCreateOrder.setEnabled(true);
        } else {
            textContact.setText(R.string.text_pay_order_address_hint);
            btnCreateOrder.setEnabled(false);
        }
    }


    /**
     * Queues one SyncPhotoJob per photo for the current orderId. The sync_flow_mode setting, which
     * defaults to true, is read once for the whole batch. An empty list queues nothing.
     */
    private void syncPhotos(List<Photo> photos, boolean immediate) {
        boolean flowMode = userSetting.getBoolean("sync_flow_mode", true);
        for (Photo photo : photos) {
            jobsManager.addJob(new SyncPhotoJob(photo.getPath(),
                    photo.getId(), orderId, immediate, flowMode));
        }
    }

    // Without Wi-Fi and with flow-saving mode on, ask whether to upload now or wait for Wi-Fi.
    final void startUpload() {
        // The negative button only dismisses the dialog and advances the step. The positive button
        // requeues the jobs first, and the upload screen opens only after that finishes.
        if (!NetworkUtils.isWifiConnected() && userSetting.getBoolean("sync_flow_mode", true)) {
            final MaterialDialog dialog = new MaterialDialog(getContext());
            dialog
                    .setTitle(R.string.text_change_order_force_upload_title)
                    .setMessage(R.string.text_change_order_force_upload_message)
                    .setNegativeButton(R.string.text_change_order_force_upload_on_wifi, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            nextStep();
                        }
                    })
                    .setPositiveButton(R.string.text_change_order_force_upload_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            scheduleUpload();
                        }
                    });

            dialog.show();
        } else {
            // With Wi-Fi, or with flow-saving off, the jobs queued earlier with immediate false
            // stay as they are. The upload screen opens before the step advances.
            startActivity(UploadActivity.newIntent(getActivity(), orderId).putExtra(UploadActivity.UPLOAD_QUEUED, true));
            nextStep();
        }
    }

    // Replaces this order's queued sync jobs with ones that upload right away.
    final void scheduleUpload() {
        // The cancel and requeue run on an io thread. The upload screen and the step advance wait
        // for onCompleted on the main thread, so an error does neither, with the dialog already
        // dismissed.
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Cancelled before re-adding, so each photo is left with the immediate job
                        // and not a second copy.
                        jobsManager.cancelJobsWithTags("tag_sync_photo", SyncPhotoJob.orderTag(orderId));
                        // Relies on photos having been filled after an order was created, so this
                        // must run only after onClickCreateOrder succeeds.
                        syncPhotos(CreateOrderContactSelectorFragment.this.photos, true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        startActivity(UploadActivity.newIntent(getActivity(), orderId).putExtra(UploadActivity.UPLOAD_QUEUED, true));
                        nextStep();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }

    @Override
    protected void restoreState(Bundle savedState) {
        super.restoreState(savedState);
        // Uses the same key that onSaveInstanceState writes.
        contact = savedState.getParcelable("key_state_contact");
    }

    @Override
    public void onContactSelected(Contact contact) {
        this.contact = contact;
        updateContactView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((CreateOrderActivity) getActivity()).getComponent().injectContactSelectorFragment(this);
        subscribeContactUpdates();
        // A contact that was already restored or selected is kept, and only a missing one is
        // replaced by the stored default.
        if (contact == null) {
            contact = userSetting.getDefaultContact();
        }
        // Writes to textContact and btnCreateOrder, which onCreateView has already bound at this
        // point in the fragment lifecycle.
        updateContactView();
    }

    // 1001: contact picked from the list, 1002: new contact created
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code gets only the superclass handling.
        if (requestCode == 1001) {
            ContactSelectorActivity.deliverResult(resultCode, data, this);
        } else if (requestCode == 1002){
            ContactEditActivity.deliverResult(resultCode, data, this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects any host other than CreateOrderActivity, because injection and the photo lookup
        // both cast the activity to it.
        Checker.checkArgument(getActivity() instanceof CreateOrderActivity, "activity should be CreateOrderActivity.");
    }

    @OnClick(R.id.textContact)
    public void onClickContact() {
        // With a contact already chosen, the selector opens directly. Without one, the contact
        // list is fetched first to decide between the selector and the edit screen.
        if (this.contact != null) {
            Analytics.trackEvent("115_008");
            startActivityForResult(ContactSelectorActivity.newIntent(getContext()), 1001);
        } else {
            Analytics.trackEvent("115_009");
            Net.listContacts()
                    .compose(this.<ContactList>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new Subscriber<ContactList>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed fetch still opens the selector, just without a preloaded
                            // list.
                            startActivityForResult(ContactSelectorActivity.newIntent(getContext()), 1001);
                        }

                        @Override
                        public void onNext(ContactList contactList) {
                            onContactListLoaded(contactList);
                        }

                        public void onContactListLoaded(ContactList list) {
                            // A null reply, a null list or an empty list opens the edit screen
                            // under request 1002 instead of the selector.
                            if (list != null && list.getList() != null && list.getList().size() > 0) {
                                startActivityForResult(
                                        ContactSelectorActivity.newIntentWithList(getContext(), list),
                                        1001);
                            } else {
                                startActivityForResult(ContactEditActivity.newIntent(getActivity(), true),
                                        1002);
                            }
                        }
                    });

        }
    }

    @OnClick(R.id.btnCreateOrder)
    public void onClickCreateOrder() {
        // The loading indicator is dismissed in onOrderCreated, or in onError when the order fails.
        T.showLoading(getActivity());
        // Config saving happens only under CreateOrderActivity. A null selection skips it, but the
        // order is still sent.
        if (getActivity() instanceof CreateOrderActivity) {
            List<Photo> selectedList = ((CreateOrderActivity) getActivity()).getSelectedPhotos();
            if (selectedList != null) {
                // Each selected photo's print config is saved and its configKey stored before the
                // order is sent.
                for (Photo photo : selectedList) {
                    photo.getPrintConfigs().save();
                    photoDao.updateConfigKey(photo.getId(), photo.getPrintConfigs().configKey());
                    photoDao.updatePrice(photo.getId(), photo.getPrintConfigs().calculatePrice());
                }
            }
        }

        // Reads contact's id, and the button allows this only while a contact is set.
        Net.addOrder(contact.getId(), "")
                .compose(this.<IDEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .compose(Net.<IDEntity>toastErrors(getActivity()))
                .map(new Func1<IDEntity, Long>() {
                    @Override
                    public Long call(IDEntity idEntity) {
                        // Stored on the fragment for syncPhotos, scheduleUpload and the upload
                        // screen. Waiting photos are moved before findByOrderId runs, so the
                        // lookup below finds them.
                        orderId = idEntity.getId();
                        photoDao.moveWaitingPhotosToOrder(idEntity.getId());
                        return orderId;
                    }
                })
                .doOnNext(new Action1<Long>() {
                    @Override
                    public void call(Long id) {
                        // Loaded after the move and kept in the field for a later immediate
                        // requeue.
                        photos = photoDao.findByOrderId(orderId);
                        syncPhotos(photos, false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        T.dismissLoading();
                    }

                    @Override
                    public void onNext(Long orderId) {
                        onOrderCreated(orderId);
                    }

                    public void onOrderCreated(Long orderId) {
                        T.dismissLoading();
                        // Saves this order's contact as the default, and onActivityCreated picks
                        // it up next time.
                        userSetting.setDefaultContact(contact);
                        startUpload();
                        // Posted right after startUpload, which may only have shown the dialog, so
                        // listeners hear of the order before the user answers.
                        RxBus.getInstance().post(new OrderCreatedEvent());
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_order_selecte_contact, container, false);
        // Binds the two views and their click handlers, and onActivityCreated relies on this
        // having run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The contact may be null, and restoreState reads it back under the same key.
        outState.putParcelable("key_state_contact", contact);
    }
}
