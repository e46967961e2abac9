/*
 * Switches a frame between its own content children and one inflated state view that holds a
 * spinner and a text. setState is the single switch: it sets child visibility, the spinner and the
 * text together, and it records the state, which the state view's click listener and
 * setLoadingText read later.
 */
package net.idik.yinxiang.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.idik.yinxiang.R;

/**
 * Holds content views and shows either them (CONTENT) or a state view: a spinner while LOADING,
 * the loading text when EMPTY, and an error message that retries on tap when ERROR.
 */
public class LoadingLayout extends FrameLayout {

    public enum State {
        LOADING, CONTENT, EMPTY, ERROR
    }

    private final View stateView;

    private final ProgressBar progressBar;

    private final TextView textView;

    private CharSequence loadingText;

    private State state;

    private OnReloadListener onReloadListener;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Adds the state view as a child, so it sits among the content children that setState
        // toggles.
        inflate(context, R.layout.view_loading_layout, this);
        stateView = findViewById(R.id.loadingLayoutState);
        progressBar = (ProgressBar) findViewById(R.id.loadingLayoutProgress);
        textView = (TextView) findViewById(R.id.loadingLayoutText);
        loadingText = context.getString(R.string.loading_layout_empty);
        stateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap asks for a retry only in ERROR and only with a listener set; in any other
                // state it is ignored.
                if (state == State.ERROR && onReloadListener != null) {
                    onReloadListener.onRetry(v);
                }
            }
        });
        // Starting in CONTENT keeps the content visible and the state view gone until a caller
        // sets another state.
        setState(State.CONTENT);
    }

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    public void setLoadingText(CharSequence loadingText) {
        this.loadingText = loadingText;
        // In other states the new text waits until setState shows it, when the state becomes EMPTY
        // or CONTENT.
        if (state == State.EMPTY) {
            textView.setText(loadingText);
        }
    }

    public void setState(State state) {
        this.state = state;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // True for the state view in every state but CONTENT, and for content children only in
            // CONTENT: in LOADING, for example, the state view shows and the content hides.
            boolean show = (child == stateView) != (state == State.CONTENT);
            child.setVisibility(show ? VISIBLE : GONE);
        }
        progressBar.setVisibility(state == State.LOADING ? VISIBLE : GONE);
        if (state == State.LOADING) {
            textView.setText(R.string.loading_layout_loading);
        } else if (state == State.ERROR) {
            textView.setText(R.string.loading_layout_error);
        } else {
            textView.setText(loadingText);
        }
    }

    public interface OnReloadListener {
        void onRetry(View view);
    }
}
