/*
 * Holds one inflated tip view for its whole life and adds it to the window manager at most once at
 * a time, tracked by the shown flag. init must run before show, since it injects the DAO and
 * config manager and binds the text views. show can then be called repeatedly to refresh the count
 * and discount text. release takes the view out again, and both click handlers close through
 * release and also stop ReceiverPhotoTipViewService.
 */
package net.idik.yinxiang.feature.receive;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.idik.yinxiang.R;
import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.feature.order.waiting.WaitingPrintActivity;

/**
 * A floating tip over the app that shared photos in: how many photos wait in the basket, and a tap
 * to open it. It lives on the application context, so it is a window of its own.
 */
public class ReceiverPhotoTipViewController {

    PhotoDao photoDao;
    PrintConfigManager printConfigManager;

    @Bind(R.id.textTip)
    TextView textTip;
    @Bind(R.id.textDiscount)
    TextView textDiscount;

    private final Context context;
    private final WindowManager windowManager;
    private View tipView;
    /**
     * True while tipView is attached; it keeps the view from being added twice or removed when it
     * was never added.
     */
    private boolean shown;

    public ReceiverPhotoTipViewController(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void init() {
        Core.getInstance().getSessionComponent().injectReceiverPhotoTipViewController(this);
        // Inflated without a parent, since the window manager gets the layout params in show.
        tipView = LayoutInflater.from(context).inflate(R.layout.view_receiver_photo_tip, null);
        ButterKnife.bind(this, tipView);
    }

    /**
     * Called for every batch of shared photos: the tip is added once and then only updated.
     */
    public void show() {
        // The count comes from photoDao.count(), not only from the batch just received.
        textTip.setText(context.getString(R.string.text_receive_photo_tip, photoDao.count()));
        String discount = printConfigManager.getDiscountText();
        textDiscount.setText(discount);
        // An empty or null discount hides the line instead of leaving a blank gap.
        textDiscount.setVisibility(TextUtils.isEmpty(discount) ? View.GONE : View.VISIBLE);
        // Without overlay permission the texts are still updated but nothing is added, and shown
        // stays false, so a later show tries again.
        if (!shown && canDrawOverlays()) {
            windowManager.addView(tipView, createLayoutParams());
            shown = true;
        }
    }

    public void release() {
        if (shown) {
            windowManager.removeView(tipView);
            shown = false;
        }
    }

    private boolean canDrawOverlays() {
        // Before API 23 the permission is not checked and this returns true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    private WindowManager.LayoutParams createLayoutParams() {
        // From API 26 on, overlay windows must use TYPE_APPLICATION_OVERLAY; earlier versions use
        // TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        return params;
    }

    /**
     * Both ways out remove the tip and stop the service that keeps it.
     */
    private void close() {
        release();
        context.stopService(new Intent(context, ReceiverPhotoTipViewService.class));
    }

    @OnClick(R.id.textTip)
    void onClickTip() {
        // The context need not be an activity, so the new task flag is required to start one from
        // it.
        context.startActivity(WaitingPrintActivity.createIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        close();
    }

    @OnClick(R.id.btnClose)
    void onClickClose() {
        close();
    }
}
