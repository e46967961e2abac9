// Stand-in for MaterialIntroView's co.mobiwise.materialintro.view.MaterialIntroView (not served
// here): a one-time tip laid over an activity, a mask with a clear circle over the target view and
// the tip's text beside it. Once dismissed it is remembered by its usage id and not shown again.
package co.mobiwise.materialintro.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;

public class MaterialIntroView extends FrameLayout {

    private static final String PREFERENCES = "material_intro_preferences";

    private int maskColor = Color.argb(200, 0, 0, 0);
    private boolean dotEnabled;
    private boolean fadeEnabled;
    private boolean dismissOnTouch;
    private boolean performClick;
    private int delayMillis;
    private int targetPadding;
    private FocusGravity focusGravity = FocusGravity.CENTER;
    private String usageId;
    private View target;

    private final LinearLayout info;
    private final ImageView icon;
    private final TextView infoText;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private float cx, cy, radius;

    MaterialIntroView(Context context) {
        super(context);
        setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * density);
        info = new LinearLayout(context);
        info.setGravity(Gravity.CENTER_VERTICAL);
        info.setPadding(pad, pad, pad, pad);
        icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.ic_dialog_info);
        icon.setPadding(0, 0, pad / 2, 0);
        icon.setVisibility(GONE);
        info.addView(icon);
        infoText = new TextView(context);
        infoText.setTextColor(Color.WHITE);
        infoText.setTextSize(16);
        info.addView(infoText);
        addView(info, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Finds the clear circle over the target, in this view's coordinates. */
    private void locateFocus() {
        int[] targetAt = new int[2];
        int[] selfAt = new int[2];
        target.getLocationInWindow(targetAt);
        getLocationInWindow(selfAt);
        float left = targetAt[0] - selfAt[0];
        float top = targetAt[1] - selfAt[1];
        // Focus.MINIMUM: the circle spans the target's smaller side.
        float side = Math.min(target.getWidth(), target.getHeight());
        radius = side / 2 + targetPadding;
        cx = focusGravity == FocusGravity.LEFT ? left + side / 2 : left + target.getWidth() / 2f;
        cy = top + target.getHeight() / 2f;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        locateFocus();
        // The text goes below the circle when the target is in the upper half, else above it.
        int h = info.getMeasuredHeight();
        int top = cy < getHeight() / 2f ? (int) (cy + radius) : (int) (cy - radius) - h;
        info.layout(0, top, getWidth(), top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        locateFocus();
        path.reset();
        path.addCircle(cx, cy, radius, Path.Direction.CW);
        path.setFillType(Path.FillType.INVERSE_WINDING);
        paint.setColor(maskColor);
        canvas.drawPath(path, paint);
        if (dotEnabled) {
            paint.setColor(Color.argb(160, 255, 255, 255));
            canvas.drawCircle(cx, cy, 8 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean inFocus = Math.hypot(event.getX() - cx, event.getY() - cy) <= radius;
            if (inFocus || dismissOnTouch) {
                dismiss();
                if (inFocus && performClick) {
                    target.performClick();
                }
            }
        }
        return true;
    }

    private SharedPreferences preferences() {
        return getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    void show(Activity activity) {
        if (preferences().getBoolean(usageId, false)) {
            return;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.postDelayed(new Runnable() {
            @Override
            public void run() {
                decor.addView(MaterialIntroView.this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                if (fadeEnabled) {
                    setAlpha(0);
                    animate().alpha(1).setDuration(300).setListener(null);
                }
            }
        }, delayMillis);
    }

    void dismiss() {
        preferences().edit().putBoolean(usageId, true).apply();
        if (fadeEnabled) {
            animate().alpha(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    removeSelf();
                }
            });
        } else {
            removeSelf();
        }
    }

    private void removeSelf() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public static class Builder {

        private final Activity activity;
        private final MaterialIntroView view;

        public Builder(Activity activity) {
            this.activity = activity;
            view = new MaterialIntroView(activity);
        }

        /** Marks the centre of the circle with a dot. */
        public Builder enableDotAnimation(boolean dotEnabled) {
            view.dotEnabled = dotEnabled;
            return this;
        }

        /** Mask colour. */
        public Builder setMaskColor(int maskColor) {
            view.maskColor = maskColor;
            return this;
        }

        /** Shows an info icon before the text. */
        public Builder enableIcon(boolean iconEnabled) {
            view.icon.setVisibility(iconEnabled ? VISIBLE : GONE);
            return this;
        }

        public Builder setFocusGravity(FocusGravity focusGravity) {
            view.focusGravity = focusGravity;
            return this;
        }

        /** Added to the circle's radius, in pixels. */
        public Builder setTargetPadding(int targetPadding) {
            view.targetPadding = targetPadding;
            return this;
        }

        /** Focus.MINIMUM, the only type, is the circle locateFocus makes. */
        public Builder setFocusType(Focus focusType) {
            return this;
        }

        /** Delay before the tip shows, in milliseconds. */
        public Builder setDelayMillis(int delayMillis) {
            view.delayMillis = delayMillis;
            return this;
        }

        /** Fades the tip in and out. */
        public Builder enableFadeAnimation(boolean fadeEnabled) {
            view.fadeEnabled = fadeEnabled;
            return this;
        }

        /** A tap anywhere dismisses; otherwise only a tap in the circle does. */
        public Builder dismissOnTouch(boolean dismissOnTouch) {
            view.dismissOnTouch = dismissOnTouch;
            return this;
        }

        /** A tap in the circle also clicks the target. */
        public Builder performClick(boolean performClick) {
            view.performClick = performClick;
            return this;
        }

        /** The tip's text. */
        public Builder setInfoText(String infoText) {
            view.infoText.setText(infoText);
            return this;
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        /** The id the tip is remembered by once dismissed. */
        public Builder setUsageId(String usageId) {
            view.usageId = usageId;
            return this;
        }

        /** Shows the tip unless one with its usage id was dismissed before. */
        public MaterialIntroView show() {
            view.show(activity);
            return view;
        }
    }
}
