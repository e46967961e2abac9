/*
 * Follows and drives one order from photo upload through commit to payment. onCreate reads the
 * order's local state. While the order is uploading, the screen shows progress and either starts
 * the commit, resumes the upload job or follows one already queued by the caller. Once the order
 * is uploaded, it shows the committed state and loads the price. Any other state is shown as
 * closed. After that, RxBus events from the jobs move the screen on: upload progress, the commit
 * with its price, and photos missing on the device. The operator button's role depends on the
 * committed flag: before the commit it forces the upload now, after it it opens payment.
 */
package net.idik.yinxiang.feature.order.upload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.OrderCommittedEvent;
import net.idik.yinxiang.bus.event.OrderPhotosUploadEvent;
import net.idik.yinxiang.bus.event.PhotoNotFoundEvent;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.BaseActivity;
import net.idik.yinxiang.data.dao.OrderDao;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.entity.Photo;
import net.idik.yinxiang.data.netentity.Order;
import net.idik.yinxiang.data.netentity.OrderPrice;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.data.setting.UserSetting;
import net.idik.yinxiang.feature.pay.PayActivity;
import net.idik.yinxiang.job.CommitOrderInfoJob;
import net.idik.yinxiang.job.SyncPhotoJob;
import net.idik.yinxiang.job.UploadOrderPhotosJob;
import net.idik.yinxiang.job.YXJobsManager;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.pay.BmobPayHelper;
import net.idik.yinxiang.utils.NetworkUtils;
import net.idik.yinxiang.utils.toast.T;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Follows the photo upload of one order and resumes it. Once every photo is up the order is
 * committed and the screen offers to pay.
 */
public class UploadActivity extends BaseActivity {

    /**
     * Intent extra key for the order id; a missing extra reads as -1.
     */
    private static final String ORDER_ID = "order_id";
    /**
     * Set by a caller that has just queued the order's upload to run now (the create-order step).
     */
    public static final String UPLOAD_QUEUED = "upload_queued";

    /**
     * Injected from the session component in initViews and read from onCreate onward.
     */
    User user;
    YXJobsManager jobsManager;
    PhotoDao photoDao;
    OrderDao orderDao;
    UserSetting userSetting;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.textProgress)
    TextView textProgress;
    @Bind(R.id.textState)
    TextView textState;
    @Bind(R.id.btnOperator)
    TextView btnOperator;

    private long orderId;
    /**
     * True once the order is committed: the button then pays instead of uploading now.
     */
    private boolean committed;

    public static Intent newIntent(Context context, long orderId) {
        Intent intent = new Intent(context, UploadActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        return intent;
    }

    @Override
    protected void initViews() {
        Core.getInstance().getSessionComponent().injectUploadActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        orderId = getIntent().getLongExtra(ORDER_ID, -1);
        // This subscribes before any job is added below, so progress and commit events from those
        // jobs can reach this screen.
        subscribeUploadEvents();

        // The order's local state picks one of three displays; the photo counts are read only
        // while the order is uploading.
        int state = orderDao.getState(orderId);
        if (state == Order.STATE_UPLOADING) {
            long remaining = photoDao.countNotUploaded(orderId);
            long total = photoDao.countByOrderId(orderId);
            // No local photos for the order: there is nothing to upload or commit, so only the
            // message shows. This branch also keeps showProgress from dividing by a total of 0.
            if (total == 0) {
                showState(getString(R.string.text_order_state_upload_data_not_here));
                btnOperator.setVisibility(View.GONE);
            } else if (remaining == 0) {
                showProgress(remaining, total);
                showState(getString(R.string.text_upload_committing));
                btnOperator.setVisibility(View.GONE);
                jobsManager.addJob(new CommitOrderInfoJob(orderId));
            } else {
                showProgress(remaining, total);
                // Flow mode counts as on when the setting has never been stored.
                boolean flowMode = userSetting.getBoolean("sync_flow_mode", true);
                // The caller's queued upload runs now and is not queued again; only a resumed one
                // follows the setting, and only uploads waiting for Wi-Fi can be pushed on.
                boolean queued = getIntent().getBooleanExtra(UPLOAD_QUEUED, false);
                // Example: a resumed order (no extra) with flow mode on and no Wi-Fi gives true,
                // which shows the wait-for-Wi-Fi text and the upload-now button; on Wi-Fi, with
                // flow mode off, or for a queued upload it gives false and the button is hidden.
                boolean waitingForWifi = !queued && flowMode && !NetworkUtils.isWifiConnected();
                showState(getString(waitingForWifi ? R.string.text_upload_wait_wifi : R.string.text_order_state_uploading));
                btnOperator.setText(R.string.text_change_order_force_upload_now);
                btnOperator.setVisibility(waitingForWifi ? View.VISIBLE : View.GONE);
                if (!queued) {
                    jobsManager.addJob(new UploadOrderPhotosJob(orderId, flowMode));
                }
            }
        } else if (state == Order.STATE_UPLOADED) {
            // Already uploaded: the bar is set full and the price is fetched, because no commit
            // event will arrive to bring it.
            progressBar.setProgress(progressBar.getMax());
            showCommitted();
            loadPrice();
        } else {
            // Any other state is treated as closed, and no action is offered.
            showState(getString(R.string.text_upload_order_closed));
            btnOperator.setVisibility(View.GONE);
        }
    }

    private void showState(String state) {
        textState.setText(state);
    }

    private void showProgress(long remaining, long total) {
        // The multiplication is done in long arithmetic before dividing, so the result is not cut
        // to 0; for example, max 100, total 8 and remaining 3 gives 100*5/8 = 62. total must be
        // above 0.
        progressBar.setProgress((int) (progressBar.getMax() * (total - remaining) / total));
        // The text shows the uploaded count over the total, for example 5 and 8.
        textProgress.setText(getString(R.string.text_upload_progress, total - remaining, total));
    }

    private void showCommitted() {
        // Once committed is set, onClickOperator takes the payment path instead of uploading.
        committed = true;
        showState(getString(R.string.text_upload_committed));
        btnOperator.setText(R.string.order_item_operator_pay);
        btnOperator.setVisibility(View.VISIBLE);
    }

    private void showPrice(float price, float freight) {
        // Replaces the progress text with the price and freight once the order is committed.
        textProgress.setText(getString(R.string.text_upload_price, price, freight));
    }

    private void loadPrice() {
        // The subscriber's onError is empty; showing errors is left to Net.toastErrors, and the
        // request ends with the activity.
        Net.getOrderPrice(orderId)
                .compose(this.<OrderPrice>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(Net.<OrderPrice>toastErrors(this))
                .subscribe(new Subscriber<OrderPrice>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OrderPrice orderPrice) {
                        showPrice(orderPrice.getPrice(), orderPrice.getFreight());
                    }
                });
    }

    private void subscribeUploadEvents() {
        // The upload jobs post from their own threads.
        RxBus.getInstance().toObservableWithLifecycle(this, ActivityEvent.DESTROY, Object.class)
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
                        if (event instanceof OrderPhotosUploadEvent) {
                            OrderPhotosUploadEvent uploadEvent = (OrderPhotosUploadEvent) event;
                            // The bus carries events for every order, so each one is matched
                            // against this screen's order id.
                            if (uploadEvent.getOrderId() == orderId) {
                                showProgress(uploadEvent.getRemaining(), uploadEvent.getTotal());
                                // With 0 remaining, the screen switches to the committing text and
                                // hides the button until OrderCommittedEvent arrives.
                                if (uploadEvent.getRemaining() == 0) {
                                    showState(getString(R.string.text_upload_committing));
                                    btnOperator.setVisibility(View.GONE);
                                }
                            }
                        } else if (event instanceof OrderCommittedEvent) {
                            OrderCommittedEvent committedEvent = (OrderCommittedEvent) event;
                            if (committedEvent.getOrderId() == orderId) {
                                // The commit event carries the price, so loadPrice is not needed
                                // on this path.
                                progressBar.setProgress(progressBar.getMax());
                                showCommitted();
                                showPrice(committedEvent.getOrderCommittedEntity().getPrice(),
                                        committedEvent.getOrderCommittedEntity().getFreight());
                            }
                        } else if (event instanceof PhotoNotFoundEvent) {
                            if (((PhotoNotFoundEvent) event).getOrderId() == orderId) {
                                // Only a toast is shown; the upload itself is not stopped or
                                // changed here.
                                T.showToast(getString(R.string.text_upload_photo_not_found, ((PhotoNotFoundEvent) event).getPath()));
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.btnOperator)
    void onClickOperator() {
        // committed is set only in showCommitted, so until the commit the button forces the
        // upload.
        if (committed) {
            BmobPayHelper bmobPayHelper = new BmobPayHelper();
            if (bmobPayHelper.isReady()) {
                // This screen closes once payment opens, so going back from payment does not
                // return here.
                startActivity(PayActivity.newIntent(this, orderId));
                finish();
            } else {
                // As on the order screens, this tap only prepares payment.
                bmobPayHelper.prepare(this);
            }
        } else {
            // Reached only while the order is not committed, where the button was shown for an
            // upload waiting on Wi-Fi.
            uploadNow();
        }
    }

    /**
     * Queues the order's photos again to upload on any network, replacing the jobs that wait for
     * Wi-Fi.
     */
    private void uploadNow() {
        // The button hides at once, so the request cannot be repeated while the jobs are being
        // replaced.
        btnOperator.setVisibility(View.GONE);
        showState(getString(R.string.text_order_state_uploading));
        // Nothing runs until subscribe; the database read and the job changes happen in doOnNext
        // on an io thread, which is why the subscriber's callbacks are empty.
        Observable.just(orderId)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<Long>() {
                    @Override
                    public void call(Long id) {
                        // Pending sync jobs for this order are cancelled first, so the photos are
                        // not queued twice.
                        jobsManager.cancelJobsWithTags("tag_sync_photo", SyncPhotoJob.orderTag(id));
                        boolean flowMode = userSetting.getBoolean("sync_flow_mode", true);
                        for (Photo photo : photoDao.findByOrderId(id)) {
                            // Every photo the DAO returns for the order is queued again, each with
                            // the flow mode setting read just above.
                            jobsManager.addJob(new SyncPhotoJob(photo.getPath(), photo.getId(), id, true, flowMode));
                        }
                    }
                })
                .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long id) {

                    }
                });
    }
}
