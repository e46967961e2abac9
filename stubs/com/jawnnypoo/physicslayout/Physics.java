// Stand-in for physicslayout's com.jawnnypoo.physicslayout.Physics (not served here; it ran
// JBox2D): a small 2D simulation of a layout's children as axis-aligned boxes of equal mass that
// fall under gravity, bounce off the layout's edges and push each other apart. With fling on, a
// child can be grabbed, dragged and thrown with the finger's speed.
package com.jawnnypoo.physicslayout;

import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Each frame runs only while physics is on, the layout is attached and the children are not
 * resting, and then reposts itself. A frame adds gravity to every child that is not grabbed or
 * gone and moves it by its translation. Four passes then push overlapping pairs apart and clamp
 * each child inside the padding. wake() restarts the frames. A down over a visible child is
 * intercepted only when fling is on, and onTouchEvent then drags that child and sets its speed
 * from a VelocityTracker until the finger lifts or the gesture is cancelled.
 */
public class Physics {

    public interface OnFlingListener {
        /** A child was grabbed. */
        void onGrabbed(View view);

        /** The grabbed child was let go. */
        void onReleased(View view);
    }

    private static final float RESTITUTION = 0.3f;
    private static final float FRICTION = 0.1f;
    private static final int ITERATIONS = 4;
    /** Seconds over which no child moving more than a pixel means all are at rest. */
    private static final float REST_WINDOW = 0.5f;

    private final ViewGroup layout;
    private final float gravity;
    private final float maxFlingVelocity;
    private final Map<View, float[]> velocities = new WeakHashMap<>();
    private boolean physicsEnabled = true;
    private boolean flingEnabled;
    private OnFlingListener onFlingListener;
    private boolean running;
    private long lastFrame;
    private boolean resting;
    private float windowTime;
    private float[] windowStart = new float[0];

    private View grabbed;
    private float grabOffsetX, grabOffsetY;
    private VelocityTracker velocityTracker;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!physicsEnabled || resting || !ViewCompat.isAttachedToWindow(layout)) {
                running = false;
                return;
            }
            long now = SystemClock.uptimeMillis();
            step(Math.min(now - lastFrame, 33) / 1000f);
            lastFrame = now;
            ViewCompat.postOnAnimation(layout, this);
        }
    };

    Physics(ViewGroup layout) {
        this.layout = layout;
        gravity = 2000 * layout.getResources().getDisplayMetrics().density;
        maxFlingVelocity = ViewConfiguration.get(layout.getContext()).getScaledMaximumFlingVelocity();
    }

    /** Enables physics: the children start to move. */
    public void enablePhysics() {
        physicsEnabled = true;
        wake();
    }

    /** Disables physics: the children stay where they are. */
    public void disablePhysics() {
        physicsEnabled = false;
    }

    /** Enables fling: children can be grabbed and thrown. */
    public void enableFling() {
        flingEnabled = true;
    }

    public void setOnFlingListener(OnFlingListener onFlingListener) {
        this.onFlingListener = onFlingListener;
    }

    /** Runs the simulation again until the children come to rest. */
    void wake() {
        resting = false;
        windowStart = new float[0];
        if (!running && physicsEnabled) {
            running = true;
            lastFrame = SystemClock.uptimeMillis();
            ViewCompat.postOnAnimation(layout, frame);
        }
    }

    private float[] velocity(View view) {
        float[] v = velocities.get(view);
        if (v == null) {
            v = new float[2];
            velocities.put(view, v);
        }
        return v;
    }

    private static float x(View v) {
        return v.getLeft() + v.getTranslationX();
    }

    private static float y(View v) {
        return v.getTop() + v.getTranslationY();
    }

    private static void moveBy(View v, float dx, float dy) {
        v.setTranslationX(v.getTranslationX() + dx);
        v.setTranslationY(v.getTranslationY() + dy);
    }

    private void step(float dt) {
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = layout.getChildAt(i);
            if (child == grabbed || child.getVisibility() == View.GONE) {
                continue;
            }
            float[] v = velocity(child);
            v[1] += gravity * dt;
            moveBy(child, v[0] * dt, v[1] * dt);
        }
        for (int k = 0; k < ITERATIONS; k++) {
            for (int i = 0; i < count; i++) {
                for (int j = i + 1; j < count; j++) {
                    collide(layout.getChildAt(i), layout.getChildAt(j));
                }
            }
            for (int i = 0; i < count; i++) {
                keepInside(layout.getChildAt(i));
            }
        }
        // Every REST_WINDOW seconds: if no child moved more than a pixel since the last check,
        // all are at rest and the frames stop until wake().
        windowTime += dt;
        boolean sameChildren = windowStart.length == 2 * count;
        if (sameChildren && windowTime < REST_WINDOW) {
            return;
        }
        float[] now = new float[2 * count];
        float moved = 0;
        for (int i = 0; i < count; i++) {
            View child = layout.getChildAt(i);
            now[2 * i] = x(child);
            now[2 * i + 1] = y(child);
            if (sameChildren) {
                moved = Math.max(moved, Math.abs(now[2 * i] - windowStart[2 * i]) + Math.abs(now[2 * i + 1] - windowStart[2 * i + 1]));
            }
        }
        resting = sameChildren && moved < 1;
        windowStart = now;
        windowTime = 0;
    }

    /** Bounces a child off the layout's edges (inside its padding). */
    private void keepInside(View child) {
        if (child.getVisibility() == View.GONE) {
            return;
        }
        float[] v = velocity(child);
        float left = layout.getPaddingLeft();
        float top = layout.getPaddingTop();
        float right = layout.getWidth() - layout.getPaddingRight() - child.getWidth();
        float bottom = layout.getHeight() - layout.getPaddingBottom() - child.getHeight();
        float x = x(child);
        float y = y(child);
        if (x < left || x > right) {
            moveBy(child, (x < left ? left : right) - x, 0);
            if ((x < left) == (v[0] < 0)) {
                v[0] = -v[0] * RESTITUTION;
            }
        }
        if (y < top || y > bottom) {
            moveBy(child, 0, (y < top ? top : bottom) - y);
            if ((y < top) == (v[1] < 0)) {
                v[1] = -v[1] * RESTITUTION;
            }
            v[0] *= 1 - FRICTION;
        }
    }

    /** Separates two overlapping children along the axis of least overlap and trades their speed. */
    private void collide(View a, View b) {
        if (a.getVisibility() == View.GONE || b.getVisibility() == View.GONE) {
            return;
        }
        float overlapX = Math.min(x(a) + a.getWidth(), x(b) + b.getWidth()) - Math.max(x(a), x(b));
        float overlapY = Math.min(y(a) + a.getHeight(), y(b) + b.getHeight()) - Math.max(y(a), y(b));
        if (overlapX <= 0 || overlapY <= 0) {
            return;
        }
        int axis = overlapX < overlapY ? 0 : 1;
        float overlap = axis == 0 ? overlapX : overlapY;
        // sign: +1 when b lies on the positive side of a along the axis
        float sign = axis == 0
                ? (x(a) + a.getWidth() / 2f < x(b) + b.getWidth() / 2f ? 1 : -1)
                : (y(a) + a.getHeight() / 2f < y(b) + b.getHeight() / 2f ? 1 : -1);
        // A grabbed child is held by the finger: only the other one gives way.
        float shareA = a == grabbed ? 0 : b == grabbed ? 1 : 0.5f;
        float shareB = 1 - shareA;
        float push = overlap * sign;
        moveBy(a, axis == 0 ? -push * shareA : 0, axis == 1 ? -push * shareA : 0);
        moveBy(b, axis == 0 ? push * shareB : 0, axis == 1 ? push * shareB : 0);

        float[] va = velocity(a);
        float[] vb = velocity(b);
        float approach = (va[axis] - vb[axis]) * sign;
        if (approach > 0) {
            float impulse = (1 + RESTITUTION) * approach * sign;
            va[axis] -= impulse * shareA;
            vb[axis] += impulse * shareB;
            int other = 1 - axis;
            float mean = (va[other] + vb[other]) / 2;
            va[other] += (mean - va[other]) * FRICTION;
            vb[other] += (mean - vb[other]) * FRICTION;
        }
    }

    private View childAt(float x, float y) {
        for (int i = layout.getChildCount() - 1; i >= 0; i--) {
            View child = layout.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && x >= x(child) && x < x(child) + child.getWidth()
                    && y >= y(child) && y < y(child) + child.getHeight()) {
                return child;
            }
        }
        return null;
    }

    boolean onInterceptTouchEvent(MotionEvent event) {
        if (!flingEnabled || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        View child = childAt(event.getX(), event.getY());
        if (child == null) {
            return false;
        }
        grabbed = child;
        grabOffsetX = event.getX() - x(child);
        grabOffsetY = event.getY() - y(child);
        velocityTracker = VelocityTracker.obtain();
        wake();
        if (onFlingListener != null) {
            onFlingListener.onGrabbed(child);
        }
        return true;
    }

    boolean onTouchEvent(MotionEvent event) {
        if (grabbed == null) {
            return false;
        }
        velocityTracker.addMovement(event);
        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
        float[] v = velocity(grabbed);
        v[0] = velocityTracker.getXVelocity();
        v[1] = velocityTracker.getYVelocity();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveBy(grabbed, event.getX() - grabOffsetX - x(grabbed), event.getY() - grabOffsetY - y(grabbed));
                wake();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View released = grabbed;
                grabbed = null;
                velocityTracker.recycle();
                velocityTracker = null;
                wake();
                if (onFlingListener != null) {
                    onFlingListener.onReleased(released);
                }
                break;
        }
        return true;
    }
}
