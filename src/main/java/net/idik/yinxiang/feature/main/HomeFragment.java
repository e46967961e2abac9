/*
 * Builds the home screen around two pieces of data. The first is the announcement, fetched once
 * per view and rendered as HTML with tappable links. The second is the basket's photo count, read
 * from the session's photo store. The count is refreshed on every resume and whenever a bus event
 * shows that photos, orders or the session changed. The network and bus subscriptions are both
 * tied to DESTROY_VIEW, so each new view subscribes afresh. On login or logout the session objects
 * are injected again before the count is read.
 */
package net.idik.yinxiang.feature.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle.FragmentEvent;

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.AddPhotoEvent;
import net.idik.yinxiang.bus.event.DeletePhotoEvent;
import net.idik.yinxiang.bus.event.LoginEvent;
import net.idik.yinxiang.bus.event.LogoutEvent;
import net.idik.yinxiang.bus.event.OrderCreatedEvent;
import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.BaseFragment;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.netentity.AnnounceEntity;
import net.idik.yinxiang.feature.discussme.DiscussMeActivity;
import net.idik.yinxiang.feature.order.all.AllOrderActivity;
import net.idik.yinxiang.feature.order.waiting.WaitingPrintActivity;
import net.idik.yinxiang.job.YXJobsManager;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.utils.taghandler.YXTagHandler;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Home: the announcement and the entries to the print basket (with its photo count), the orders
 * and the discuss-me board.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Set from the session component in onCreate and again on login or logout; only photoDao is
     * read in this class.
     */
    PhotoDao photoDao;
    YXJobsManager yxJobsManager;
    PrintConfigManager printConfigManager;

    @Bind(R.id.textCallBoard)
    TextView textCallBoard;
    @Bind(R.id.textPhotoCount)
    TextView textPhotoCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects before any view exists, so photoDao is ready when onResume first counts.
        Core.getInstance().getSessionComponent().injectHomeFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // Without a movement method, links in the announcement text would not respond to taps.
        textCallBoard.setMovementMethod(new LinkMovementMethod());
        // Subscribed once per view to match the DESTROY_VIEW binding, so a recreated view never
        // ends up with two live subscriptions.
        subscribePhotoEvents();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loaded after onCreateView has bound the views, so onNext can write to textCallBoard.
        loadAnnouncement();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPhotoCount();
    }

    private void loadAnnouncement() {
        Net.getHomeAnnouncement()
                .compose(this.<AnnounceEntity>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(Net.<AnnounceEntity>toastErrors(getActivity()))
                .subscribe(new Subscriber<AnnounceEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AnnounceEntity announceEntity) {
                        // A null entity or empty text leaves whatever the board already shows.
                        if (announceEntity != null && !TextUtils.isEmpty(announceEntity.getInfo())) {
                            // Rendered as the board's announcement row renders it.
                            String text = announceEntity.getInfo().replaceAll("\n", "<br>");
                            // Newlines become <br> because HTML ignores them, so "a\nb" renders on
                            // two lines. The tag handler gets the same converted text.
                            textCallBoard.setText(Html.fromHtml(text, null, new YXTagHandler(getActivity(), text)));
                        }
                    }
                });
    }

    private void refreshPhotoCount() {
        // Counts the photos in the store now and formats that number into the label's string.
        textPhotoCount.setText(getString(R.string.text_home_photo_count, photoDao.count()));
    }

    private void subscribePhotoEvents() {
        // Photo events can come from job threads; the count is read again on the main thread.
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
                        if (event instanceof LoginEvent || event instanceof LogoutEvent) {
                            // The photo store belongs to the session, so the new one is injected.
                            Core.getInstance().getSessionComponent().injectHomeFragment(HomeFragment.this);
                            refreshPhotoCount();
                        } else if (event instanceof AddPhotoEvent || event instanceof DeletePhotoEvent
                                || event instanceof OrderCreatedEvent) {
                            // Adding or deleting a photo, or creating an order, changes the count;
                            // any other event type is ignored.
                            refreshPhotoCount();
                        }
                    }
                });
    }

    @OnClick(R.id.btnWaitingPrint)
    void onClickWaitingPrint() {
        startActivity(WaitingPrintActivity.createIntent(getActivity()));
    }

    @OnClick(R.id.btnAllOrder)
    void onClickAllOrder() {
        startActivity(new Intent(getActivity(), AllOrderActivity.class));
    }

    @OnClick(R.id.btnDiscussMe)
    void onClickDiscussMe() {
        startActivity(DiscussMeActivity.newIntent(getActivity()));
    }
}
