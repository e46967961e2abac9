/*
 * Screen that shows the waiting-print layout and installs its toolbar as the action bar. No other
 * views are set up.
 */
package net.idik.yinxiang.feature.order.waiting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.BaseActivity;

public class WaitingPrintActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context.getApplicationContext(), WaitingPrintActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_print);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar is looked up in the layout, so setContentView has to come first.
        setSupportActionBar(toolbar);
    }

    @Override
    protected void initViews() {

    }

}
