/*
 * Screen that shows the layout for editing the default print configuration and makes its bound
 * toolbar the support action bar.
 */
package net.idik.yinxiang.feature.config;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.BaseActivity;

public class EditDefaultConfigActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    public static Intent createIntent(Context context) {
        return new Intent(context, EditDefaultConfigActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_default_config);
        // Binding must follow setContentView, since the toolbar view exists only once the layout
        // is inflated.
        ButterKnife.bind(this);
        // Relies on bind having filled toolbar; called earlier, it would get null.
        setSupportActionBar(toolbar);
    }

    @Override
    protected void initViews() {

    }

}
