/*
 * Screen opened with a URL carried as intent data; it sets up the toolbar and an optional title.
 */
package net.idik.yinxiang.feature.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.web.WebOnBackClickEvent;
import net.idik.yinxiang.core.base.BaseActivity;

public class YXWebBrowserActivity extends BaseActivity {

    Toolbar toolbar;

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, YXWebBrowserActivity.class);
        // The URL travels as the intent's data Uri, not as an extra.
        intent.setData(Uri.parse(url));
        return intent;
    }

    @Override
    public void onBackPressed() {
        // The back key does not close the screen; it only posts a WebOnBackClickEvent, leaving the
        // response to bus subscribers.
        RxBus.getInstance().post(new WebOnBackClickEvent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser);

        toolbar = findView(R.id.toolbar);
        // The toolbar's navigation click closes the screen directly, unlike the back key.
        setupToolbar(toolbar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // createIntent never sets "TITLE", so the title changes only when a caller adds that
        // extra; a null or empty value keeps the default title.
        String title = getIntent().getStringExtra("TITLE");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    @Override
    protected void initViews() {

    }
}
