/*
 * Screen that inflates the all-orders layout, binds its toolbar through ButterKnife and installs
 * that toolbar as the action bar.
 */
package net.idik.yinxiang.feature.order.all;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.BaseActivity;

public class AllOrderActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_order);
        // Binding must come after setContentView, because the toolbar is looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
    }

    @Override
    protected void initViews() {

    }
}
