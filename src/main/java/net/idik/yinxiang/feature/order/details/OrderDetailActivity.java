/*
 * Hosts the order detail screen: it inflates its layout, binds the toolbar and makes the toolbar
 * the action bar.
 */
package net.idik.yinxiang.feature.order.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.BaseActivity;

public class OrderDetailActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The id is stored as a string under "orderId", and OrderDetailFragment reads it back with
     * Long.parseLong.
     */
    public static Intent newIntent(Context context, long orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", String.valueOf(orderId));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must come after setContentView so the toolbar exists, and before
        // setSupportActionBar so the field is already set.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void initViews() {

    }

}
