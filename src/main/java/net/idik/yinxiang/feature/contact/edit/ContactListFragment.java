/*
 * Shows the contacts returned by Net.listContacts in a pull-to-refresh list and keeps that list
 * current. createContentView builds the contacts list and hands it to the adapter by reference, so
 * every later load or bus event edits that one list in place and then notifies the adapter. Full
 * loads go through loadContacts, on activity creation, on retry and on a swipe, and land in
 * onContactListLoaded; ContactUpdateEvents from RxBus patch single rows in onContactUpdate.
 */
package net.idik.yinxiang.feature.contact.edit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.ContactUpdateEvent;
import net.idik.yinxiang.core.base.LoadingFragment;
import net.idik.yinxiang.data.netentity.Contact;
import net.idik.yinxiang.data.netentity.ContactList;
import net.idik.yinxiang.feature.contact.edit.adapter.AddressListAdapter;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.widget.view.LoadingLayout;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class ContactListFragment extends LoadingFragment {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    AddressListAdapter adapter;
    /**
     * The adapter keeps this same reference, so it must be changed in place and never reassigned.
     * It is created in createContentView, so loads and bus events need the view built first.
     */
    ArrayList<Contact> contacts;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_selector, container, false);
        ButterKnife.bind(this, view);
        setLoadingText(getString(R.string.contact_list_empty_prompt));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        contacts = new ArrayList<>();
        adapter = new AddressListAdapter(contacts);
        recyclerView.setAdapter(adapter);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        // A swipe reloads with loadInBackground true, which gives the request the swipe layout
        // rather than the loading layout.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(true);
                loadContacts(true);
            }
        });
        // Called once for each created view, so each view gets its own bus subscription, scoped to
        // the DESTROY_VIEW event.
        subscribeContactUpdates();
        return view;
    }

    @Override
    public void onRetry(View view) {
        loadContacts(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadContacts(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the add item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_contact_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_add:
                startActivity(ContactEditActivity.newIntent(getActivity()));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * loadInBackground chooses what the request is given to show progress on: the swipe layout for
     * a pull refresh, the fragment's loading layout otherwise. bindToLifecycle ties the
     * subscription to the fragment's lifecycle. Results are observed on the main thread because
     * onContactListLoaded touches the adapter and the views.
     */
    private void loadContacts(boolean loadInBackground) {
        Net.listContacts()
                .compose(loadInBackground ? Net.<ContactList>refreshIndicator(swipeRefresh) : Net.<ContactList>loadingState(getLoadingLayout()))
                .compose(this.<ContactList>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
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
     * Clears and refills the list instead of replacing it, since the adapter holds this reference.
     * A null result or a null inner list leaves the list empty. With 3 contacts loaded the state
     * becomes CONTENT; with 0 it becomes EMPTY.
     */
    private void onContactListLoaded(ContactList contactList) {
        contacts.clear();
        if (contactList != null && contactList.getList() != null) {
            contacts.addAll(contactList.getList());
        }
        adapter.notifyDataSetChanged();

        if (contacts.size() > 0) {
            setLoadingState(LoadingLayout.State.CONTENT);
        } else {
            setLoadingState(LoadingLayout.State.EMPTY);
        }
    }

    // ---------------- About RxBus ----------------//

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
                        onContactUpdate(event);
                    }
                });
    }

    /**
     * ADD appends and reports only the new last index: with 3 contacts, the new one goes to index
     * 3. DELETE removes contacts whose id matches and redraws the whole list. UPDATE replaces the
     * first contact with a matching id and stops there.
     */
    private void onContactUpdate(ContactUpdateEvent event) {
        switch (event.getAction()) {
            case ADD:
                contacts.add(event.getContact());
                adapter.notifyItemInserted(contacts.size() - 1);
                break;
            case DELETE:
                for (int i = 0; i < contacts.size(); i++) {
                    if (contacts.get(i).getId() == event.getContact().getId()) {
                        contacts.remove(i);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case UPDATE:
                for (int i = 0; i < contacts.size(); i++) {
                    if (contacts.get(i).getId() == event.getContact().getId()) {
                        contacts.remove(i);
                        // Inserting at the same index keeps the row in place, so
                        // notifyItemChanged(i) points at the right row.
                        contacts.add(i, event.getContact());
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
                break;
        }

        // Rechecked after every event, so deleting the last contact shows EMPTY and adding to an
        // empty list shows CONTENT.
        if (contacts.size() > 0) {
            setLoadingState(LoadingLayout.State.CONTENT);
        } else {
            setLoadingState(LoadingLayout.State.EMPTY);
        }
    }

}
