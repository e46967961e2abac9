/*
 * Shows the board inside a LoadingFragment. loadDiscussMe fetches the announcement, then the first
 * page of comments, and gives both to the adapter together; refresh, retry and a successful post
 * all call it again. Reaching the last adapter row runs loadMore, which requests the page before
 * adapter.getLastTime and appends it. The adapter's loading flag keeps such requests to one at a
 * time. The send menu item opens the posting screen, or the login screen for a user who is not
 * logged in.
 */
package net.idik.yinxiang.feature.discussme;

import android.content.Intent;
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

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.LoadingFragment;
import net.idik.yinxiang.data.netentity.AnnounceEntity;
import net.idik.yinxiang.data.netentity.DiscussMeListEntity;
import net.idik.yinxiang.feature.discussme.send.SendDiscussionActivity;
import net.idik.yinxiang.feature.login.LoginActivity;
import net.idik.yinxiang.net.Net;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The board: the announcement and the comments, ten a page, the next page loaded when the list is
 * scrolled to its footer. Logged-in users can post.
 */
public class DiscussMeFragment extends LoadingFragment {

    /**
     * The same size is used for the first page and for every later one.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Lets onActivityResult recognise results that come from the posting screen.
     */
    private static final int REQUEST_SEND = 1;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    DiscussMeAdapter adapter;
    /**
     * Kept so the scroll listener can find the last visible row.
     */
    private LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called and the send item to appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discuss_me, container, false);
        ButterKnife.bind(this, view);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DiscussMeAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The footer is the last row, at position getItemCount() - 1. This fires on every
                // scroll event while it is visible, and loadMore's guards drop the repeats.
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    // onScrolled also comes at the end of a layout pass, where an adapter change
                    // would not be laid out; the footer changes after that pass.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            loadMore();
                        }
                    });
                }
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull keeps the current list visible and shows only the swipe spinner.
                loadDiscussMe(true);
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadDiscussMe(false);
    }

    @Override
    public void onRetry(View view) {
        loadDiscussMe(false);
    }

    /**
     * The announcement and the first page come together; the list is shown once both are there.
     */
    private void loadDiscussMe(boolean loadInBackground) {
        // flatMap makes the comment request wait for the announcement, so a failure in either call
        // leaves the adapter unchanged. loadInBackground picks the swipe spinner or the
        // LoadingLayout states, and the chain is cut off at DESTROY_VIEW.
        Net.listAnnouncements()
                .flatMap(new Func1<AnnounceEntity, Observable<DiscussMeListEntity>>() {
                    @Override
                    public Observable<DiscussMeListEntity> call(final AnnounceEntity announceEntity) {
                        return Net.listComments(PAGE_SIZE).doOnNext(new Action1<DiscussMeListEntity>() {
                            @Override
                            public void call(DiscussMeListEntity list) {
                                // The adapter is filled inside the chain, which is why the
                                // subscriber's onNext below is empty.
                                adapter.setAnnouncement(announceEntity, list.getList());
                            }
                        });
                    }
                })
                .compose(loadInBackground ? Net.<DiscussMeListEntity>refreshIndicator(swipeRefresh) : Net.<DiscussMeListEntity>loadingState(getLoadingLayout()))
                .compose(this.<DiscussMeListEntity>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Subscriber<DiscussMeListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DiscussMeListEntity list) {

                    }
                });
    }

    /**
     * Asks for the comments older than the last one shown; the footer shows the progress.
     */
    private void loadMore() {
        // Returns early when the adapter cannot load more, a page is already in flight, or no more
        // comments exist, so a burst of scroll callbacks leads to a single request.
        if (!adapter.canLoadMore() || adapter.isLoading() || adapter.isNoMore()) {
            return;
        }
        // The flag is set and the footer redrawn before the request starts, so later scroll
        // callbacks stop at the guard above.
        adapter.setLoading(true);
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
        Net.listCommentsBefore(PAGE_SIZE, adapter.getLastTime())
                .compose(this.<DiscussMeListEntity>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(Net.<DiscussMeListEntity>toastErrors(getActivity()))
                .subscribe(new Subscriber<DiscussMeListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the flag lets the next scroll to the footer try again.
                        adapter.setLoading(false);
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);
                    }

                    @Override
                    public void onNext(DiscussMeListEntity list) {
                        // The flag is cleared before the footer is redrawn, so the footer no
                        // longer shows progress.
                        adapter.setLoading(false);
                        adapter.appendItems(list.getList());
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);
                    }
                });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_discuss_me, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_send) {
            // Posting needs an account, as liking does.
            if (Core.getInstance().isLoggedIn()) {
                startActivityForResult(SendDiscussionActivity.createIntent(getActivity()), REQUEST_SEND);
            } else {
                // Login is opened without a request code, so nothing here runs when it closes.
                startActivity(LoginActivity.createIntent(getActivity(), true));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful post reloads. The reload uses the swipe spinner, so the list stays
        // visible.
        if (requestCode == REQUEST_SEND && resultCode == android.app.Activity.RESULT_OK) {
            loadDiscussMe(true);
        }
    }
}
