/*
 * Screen shell for the contact list: newIntent builds the explicit intent that opens it, and
 * onCreate sets the layout, binds the toolbar and makes it the action bar.
 */
package net.idik.yinxiang.feature.contact.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.BaseActivity;

/**
 * Hosts ContactListFragment, the user's delivery contacts, under a toolbar.
 */
public class ContactListActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    public static Intent newIntent(Context context) {
        return new Intent(context, ContactListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        // Binding has to follow setContentView, because the toolbar is looked up in the inflated
        // layout, and precede setSupportActionBar, which needs that toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void initViews() {

    }
}
