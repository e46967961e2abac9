/*
 * Screen shell for the board: newIntent builds the explicit intent that opens it, and onCreate
 * sets the layout, binds the toolbar and makes it the action bar.
 */
package net.idik.yinxiang.feature.discussme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.BaseActivity;

/**
 * Hosts the discuss-me board (DiscussMeFragment) under a toolbar.
 */
public class DiscussMeActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    public static Intent newIntent(Context context) {
        return new Intent(context, DiscussMeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_me);
        // Binding has to follow setContentView, which inflates the toolbar, and precede
        // setSupportActionBar, which uses it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void initViews() {

    }
}
