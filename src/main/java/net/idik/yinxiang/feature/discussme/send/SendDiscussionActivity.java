/*
 * Screen for sending a discussion: createIntent builds the launch Intent, and onCreate inflates
 * the layout, binds views, then installs the toolbar as the action bar.
 */
package net.idik.yinxiang.feature.discussme.send;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.BaseActivity;

public class SendDiscussionActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    public static Intent createIntent(Context context) {
        return new Intent(context, SendDiscussionActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_discussion);
        // Must follow setContentView, because the views it looks up exist only after inflation,
        // and must precede setSupportActionBar, which needs the toolbar field set.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
    }

    @Override
    protected void initViews() {

    }
}
