/*
 * Shows a contact list inside a LoadingFragment. Contacts come from the host intent's parcelable
 * "contactList" extra when it is present, and otherwise from Net.listContacts; pull-to-refresh and
 * retry load again from the network. Every result refills the one contacts list in place. Add,
 * update and remove events from the RxBus edit that list until the view is destroyed.
 */
package net.idik.yinxiang.feature.contact.selector;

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

import java.util.ArrayList;

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.ContactUpdateEvent;
import net.idik.yinxiang.core.base.LoadingFragment;
import net.idik.yinxiang.data.netentity.Contact;
import net.idik.yinxiang.data.netentity.ContactList;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.widget.view.LoadingLayout;

import rx.Subscriber;

/**
 * The list of ContactSelectorActivity: the contacts handed over in "contactList", else those of the
 * server, followed by the row that adds another one. A tap on a row picks that contact.
 */
public class ContactSelectorFragment extends LoadingFragment {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Built in createContentView around contacts, so it reflects changes to that list once it is
     * notified.
     */
    ContactSelectorAdapter adapter;
    /**
     * Held by the adapter, so changed only in place.
     */
    ArrayList<Contact> contacts;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_selector, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new list is made for each created view; the adapter and the bus subscription both work
        // on this object.
        contacts = new ArrayList<>();
        adapter = new ContactSelectorAdapter(contacts);
        recyclerView.setAdapter(adapter);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull keeps the current rows on screen and shows only the swipe spinner.
                loadContacts(true);
            }
        });
        // Subscribed with each new view and ended at DESTROY_VIEW, so subscriptions from earlier
        // views do not pile up.
        subscribeContactUpdates();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Contacts handed in by the starting activity skip the request; without them, the full
        // loading screen shows while the list is fetched.
        ContactList contactList = getActivity().getIntent().getParcelableExtra("contactList");
        if (contactList != null) {
            onContactListLoaded(contactList);
        } else {
            loadContacts(false);
        }
    }

    @Override
    public void onRetry(View view) {
        loadContacts(false);
    }

    /**
     * loadInBackground picks the progress display: true drives the swipe spinner and false drives
     * the LoadingLayout states. The request is bound to DESTROY_VIEW, so a late result does not
     * reach a destroyed view.
     */
    private void loadContacts(boolean loadInBackground) {
        Net.listContacts()
                .compose(loadInBackground ? Net.<ContactList>refreshIndicator(swipeRefresh) : Net.<ContactList>loadingState(getLoadingLayout()))
                .compose(this.<ContactList>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Subscriber<ContactList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ContactList contactList) {
                        onContactListLoaded(contactList);
                    }
                });
    }

    /**
     * The add row is always there, so the list shows even without contacts.
     */
    private void onContactListLoaded(ContactList contactList) {
        // A null contactList, or a null getList(), leaves the list empty, and the screen still
        // switches to content.
        contacts.clear();
        if (contactList != null && contactList.getList() != null) {
            contacts.addAll(contactList.getList());
        }
        adapter.notifyDataSetChanged();
        // Set here so the intent-extra path, which makes no request, also ends on the content
        // state.
        setLoadingState(LoadingLayout.State.CONTENT);
    }

    /**
     * Rows edited with a long press come back through ContactUpdateEvent.
     */
    private void subscribeContactUpdates() {
        RxBus.getInstance()
                .toObservableWithLifecycle(this, FragmentEvent.DESTROY_VIEW, ContactUpdateEvent.class)
                .subscribe(new Subscriber<ContactUpdateEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ContactUpdateEvent event) {
                        Contact contact = event.getContact();
                        // ADD appends at the end. Any other action finds the first contact with
                        // the same id and replaces it for UPDATE or removes it otherwise; an id
                        // that is not in the list changes nothing.
                        if (event.getAction() == ContactUpdateEvent.Action.ADD) {
                            contacts.add(contact);
                        } else {
                            for (int i = 0; i < contacts.size(); i++) {
                                if (contacts.get(i).getId() == contact.getId()) {
                                    if (event.getAction() == ContactUpdateEvent.Action.UPDATE) {
                                        contacts.set(i, contact);
                                    } else {
                                        contacts.remove(i);
                                    }
                                    // Leaving the loop right after the change also keeps a removal
                                    // from stepping past the element that shifts into index i.
                                    break;
                                }
                            }
                        }
                        // One full refresh covers all three cases, including when nothing matched.
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
