/*
 * Fragment that wraps subclass content in a LoadingLayout. onCreateView is final: it inflates the
 * loading layout, registers this fragment as the reload listener, and adds the view returned by
 * createContentView inside it. The state and text setters forward to that layout, so they work
 * only after onCreateView has run. onRetry does nothing unless overridden.
 */
package net.idik.yinxiang.core.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.idik.yinxiang.R;
import net.idik.yinxiang.widget.view.LoadingLayout;

public abstract class LoadingFragment extends BaseFragment implements LoadingLayout.OnReloadListener {

    private LoadingLayout loadingLayout;

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container,
                                           Bundle savedInstanceState);

    public void setLoadingText(CharSequence text) {
        loadingLayout.setLoadingText(text);
    }

    public void setLoadingState(LoadingLayout.State state) {
        loadingLayout.setState(state);
    }

    public LoadingLayout getLoadingLayout() {
        return loadingLayout;
    }

    @Override
    public void onRetry(View view) {
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_loading, container, false);
        loadingLayout = findChildView(rootView, R.id.loading_layout);
        loadingLayout.setOnReloadListener(this);
        // The loading layout is passed as the container, so the content view is inflated with the
        // right layout params; a null result just leaves the layout without content.
        View contentView = createContentView(inflater, loadingLayout, savedInstanceState);
        if (contentView != null) {
            loadingLayout.addView(contentView);
        }
        return rootView;
    }
}
