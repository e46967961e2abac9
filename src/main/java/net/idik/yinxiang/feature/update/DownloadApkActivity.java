/*
 * Screen that shows the progress of an update package download and lets the user cancel or retry
 * it. initViews injects the UpdateManager, and onCreate binds the views and subscribes to
 * DownloadEvent items from RxBus; that subscription lives until the activity is destroyed. Each
 * event sets the ring's percentage and which of the cancel and retry texts is visible. Clicks only
 * call UpdateManager; the screen changes only when a later event arrives.
 */
package net.idik.yinxiang.feature.update;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.trello.rxlifecycle.ActivityEvent;

import javax.inject.Inject;

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.DownloadEvent;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.BaseActivity;
import net.idik.yinxiang.update.UpdateManager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 描述：下载更新Apk
 * <p/>
 */
public class DownloadApkActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.circleProgress)
    CircleProgress circleProgress;
    @Bind(R.id.textCancel)
    TextView textCancel;
    @Bind(R.id.textRetryDownload)
    TextView textRetryDownload;

    /**
     * Set only through the app component in initViews; onClick uses it, so injection has to happen
     * before any click.
     */
    @Inject
    UpdateManager updateManager;

    public static Intent createIntent(Context context) {
        return new Intent(context, DownloadApkActivity.class);
    }

    @Override
    protected void initViews() {
        Core.getInstance().getAppComponent().injectDownloadApkActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_download_apk);
        // Has to follow setContentView so the ids resolve, and has to come before
        // setSupportActionBar, which reads the bound toolbar.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        subscribeDownloadEvent();

        // The ring starts at 0 until the first event arrives.
        circleProgress.setProgress(0);
    }

    private void subscribeDownloadEvent() {
        // Buffered before observeOn, whose own bounded buffer the job's progress events would overflow.
        RxBus.getInstance().toObservableWithLifecycle(this, ActivityEvent.DESTROY, DownloadEvent.class)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DownloadEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    // An error from the bus ends this subscription and leaves the screen as it is;
                    // no later event reaches it.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DownloadEvent event) {
                        handleDownloadEvent(event);
                    }

                    public void handleDownloadEvent(DownloadEvent event) {
                        // Status 1 and status 2 are handled the same way: the ring shows the
                        // computed percent and only cancel is visible.
                        if (event.getStatus() == 1) {
                            circleProgress.setProgress(calcProgress(event.getTotal(), event.getDownloaded()));
                            textCancel.setVisibility(View.VISIBLE);
                            textRetryDownload.setVisibility(View.GONE);
                        } else if (event.getStatus() == 4) {
                            textCancel.setVisibility(View.GONE);
                            circleProgress.setProgress(0);
                            textRetryDownload.setVisibility(View.VISIBLE);
                        } else if (event.getStatus() == 5) {
                            circleProgress.setProgress(0);
                            textCancel.setVisibility(View.GONE);
                            textRetryDownload.setVisibility(View.VISIBLE);
                            circleProgress.setProgress(0);
                        } else if (event.getStatus() == 2) {
                            circleProgress.setProgress(calcProgress(event.getTotal(), event.getDownloaded()));
                            textCancel.setVisibility(View.VISIBLE);
                            textRetryDownload.setVisibility(View.GONE);
                        } else if (event.getStatus() == 3) {
                            circleProgress.setProgress(calcProgress(event.getTotal(), event.getDownloaded()));
                            textCancel.setVisibility(View.GONE);
                            textRetryDownload.setVisibility(View.GONE);
                            finish();
                        }
                    }
                });
    }

    /**
     * Float ratio times 100, truncated toward zero: total 2,000,000 and downloaded 500,000 give
     * 0.25 × 100 = 25. With a total of 0, downloaded 0 gives NaN, which casts to 0, and any larger
     * downloaded gives Infinity, which casts to Integer.MAX_VALUE.
     */
    private int calcProgress(long total, long downloaded) {
        return (int) (downloaded * 1.0f / total * 100);
    }

    @OnClick({R.id.textCancel, R.id.textRetryDownload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textCancel:
                updateManager.cancelDownload();
                break;
            case R.id.textRetryDownload:
                // Passes true to startDownload. The new progress reaches this screen only through
                // the bus subscription.
                updateManager.startDownload(true);
                break;
        }
    }
}
