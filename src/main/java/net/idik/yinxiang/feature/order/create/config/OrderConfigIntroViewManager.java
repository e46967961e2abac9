/*
 * Shows a sequence of first-use intro overlays over the order config grid, tracking progress in a
 * step counter saved in UserSetting. The constructor reads the saved step, or 0 if none is stored.
 * showCurrentIntro, which the fragment calls on each resume, picks the target view for the current
 * step and either shows the intro at once or waits for that view to attach. Each show method posts
 * the overlay to the RecyclerView, then advances the step and saves it, so the next resume moves
 * on to the next intro.
 */
package net.idik.yinxiang.feature.order.create.config;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.view.MaterialIntroView;

import net.idik.yinxiang.R;
import net.idik.yinxiang.data.setting.UserSetting;
import net.idik.yinxiang.utils.DpUtils;

public class OrderConfigIntroViewManager {

    UserSetting userSetting;
    /**
     * Step 0 shows the photo intro, step 1 the group intro, and any other value nothing; the step
     * advances as soon as an overlay is shown, not when the user dismisses it.
     */
    int step = -1;
    final OrderConfigFragment fragment;

    public OrderConfigIntroViewManager(final OrderConfigFragment fragment, final UserSetting userSetting) {
        this.fragment = fragment;
        this.userSetting = userSetting;
        step = userSetting.getInt("key_intro_view_order_config_step", 0);
    }

    void showCurrentIntro() {
        switch (step) {
            case 0:
                // getChildAt counts the RecyclerView's attached child views, so index 1 is the
                // second view on screen, not necessarily adapter position 1.
                View childView = fragment.getRecyclerView().getChildAt(1);
                if (childView != null) {
                    showPhotoConfigIntro(childView);
                } else {
                    // No child is attached yet, so the intro waits until a view attaches at the
                    // same index, once.
                    fragment.getRecyclerView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                        @Override public void onChildViewAttachedToWindow(final View view) {
                            if (fragment.getRecyclerView().indexOfChild(view) == 1) {
                                fragment.getRecyclerView().removeOnChildAttachStateChangeListener(this);
                                showPhotoConfigIntro(view);
                            }
                        }

                        @Override public void onChildViewDetachedFromWindow(final View view) {

                        }
                    });
                }
                break;
            case 1:
                // Step 1 points at the textPrintType view inside the first attached child instead
                // of at the child itself.
                childView = fragment.getRecyclerView().getChildAt(0);
                if (childView != null) {
                    showGroupConfigIntro(childView.findViewById(R.id.textPrintType));
                } else {
                    // Same one-shot wait as in step 0, this time for the child at index 0.
                    fragment.getRecyclerView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                        @Override public void onChildViewAttachedToWindow(final View view) {
                            if (fragment.getRecyclerView().indexOfChild(view) == 0) {
                                fragment.getRecyclerView().removeOnChildAttachStateChangeListener(this);
                                showGroupConfigIntro(view.findViewById(R.id.textPrintType));
                            }
                        }

                        @Override public void onChildViewDetachedFromWindow(final View view) {

                        }
                    });
                }
                break;
        }
    }

    void showPhotoConfigIntro(final View view) {
        // Posting runs the overlay in a later pass of the UI thread's message queue, after the
        // current attach callback or resume call has returned.
        fragment.getRecyclerView().post(new Runnable() {
            @Override public void run() {
                // getClass() here is the anonymous Runnable's class, so each show method builds
                // its own usage id.
                new MaterialIntroView.Builder(fragment.getActivity())
                        .enableDotAnimation(true)
                        .setMaskColor(Color.argb(200, 0, 0, 0))
                        .enableIcon(false)
                        .setFocusGravity(FocusGravity.CENTER)
                        .setTargetPadding((int) DpUtils.dpToPx(50))
                        .setFocusType(Focus.MINIMUM)
                        .setDelayMillis(500)
                        .enableFadeAnimation(true)
                        .performClick(true)
                        .setInfoText(fragment.getString(R.string.order_config_intro_view_photo_config))
                        .setTarget(view)
                        .setUsageId(getClass() + ".show_photo_config_intro").show();

                // The pre-increment stores the next step, for example 0 becoming 1, so the next
                // showCurrentIntro goes on to the group intro.
                userSetting.putInt("key_intro_view_order_config_step", ++step);
            }
        });
    }

    void showGroupConfigIntro(final View view) {
        fragment.getRecyclerView().post(new Runnable() {
            @Override public void run() {
                new MaterialIntroView.Builder(fragment.getActivity())
                        .enableDotAnimation(true)
                        .setMaskColor(Color.argb(200, 0, 0, 0))
                        .enableIcon(false)
                        .setFocusGravity(FocusGravity.LEFT)
                        .setFocusType(Focus.MINIMUM)
                        .setTargetPadding((int) DpUtils.dpToPx(50))
                        .setDelayMillis(500)
                        .enableFadeAnimation(true)
                        .performClick(true)
                        .setInfoText(fragment.getString(R.string.order_config_intro_view_group_config))
                        .setTarget(view)
                        .setUsageId(getClass() + ".show_group_config_intro").show();

                // From step 1 this stores 2, a value showCurrentIntro has no case for, which ends
                // the sequence.
                userSetting.putInt("key_intro_view_order_config_step", ++step);
            }
        });
    }
}
