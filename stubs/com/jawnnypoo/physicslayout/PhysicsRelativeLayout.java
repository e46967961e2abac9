// Stand-in for physicslayout's com.jawnnypoo.physicslayout.PhysicsRelativeLayout (not served
// here): a RelativeLayout whose children Physics moves. Touches go to Physics so the children can
// be grabbed and flung.
package com.jawnnypoo.physicslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class PhysicsRelativeLayout extends RelativeLayout {

    private final Physics physics;

    public PhysicsRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        physics = new Physics(this);
    }

    public Physics getPhysics() {
        return physics;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        physics.wake();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return physics.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return physics.onTouchEvent(event);
    }
}
