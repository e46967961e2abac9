package net.idik.yinxiang.feature.browser;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.trello.rxlifecycle.FragmentEvent;

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.web.WebOnBackClickEvent;
import net.idik.yinxiang.core.base.BaseFragment;

import rx.Subscriber;

/**
 * The page of YXWebBrowserActivity: loads the activity's intent data URL and takes the back key,
 * which the activity posts as WebOnBackClickEvent, while its screen is in front.
 */
public class YXWebBrowserFragment extends BaseFragment {

    WebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = (WebView) inflater.inflate(R.layout.fragment_web_browser, container, false);
        // Links open inside this page instead of leaving for another browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        Uri url = getActivity().getIntent().getData();
        if (url != null) {
            webView.loadUrl(url.toString());
        }
        subscribeBackClick();
        return webView;
    }

    /**
     * Back walks the page history first and closes the screen once it is empty.
     */
    private void subscribeBackClick() {
        RxBus.getInstance().toObservableWithLifecycle(this, FragmentEvent.DESTROY_VIEW, WebOnBackClickEvent.class)
                .subscribe(new Subscriber<WebOnBackClickEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WebOnBackClickEvent event) {
                        // Browser screens further down the stack get the event too; only the
                        // screen in front acts on it.
                        if (!isResumed()) {
                            return;
                        }
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            getActivity().finish();
                        }
                    }
                });
    }
}
