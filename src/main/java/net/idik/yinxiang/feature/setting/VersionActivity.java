/*
 * Displays version information. onCreate inflates the layout, binds the toolbar and text view,
 * makes the toolbar the action bar and fills the text from a format string resource.
 */
package net.idik.yinxiang.feature.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.BaseActivity;

public class VersionActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, VersionActivity.class);
    }

    @Override
    protected void initViews() {

    }

    @Bind(R.id.textVersionInfo)
    TextView textVersionInfo;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_version_info);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // The version is a fixed literal here, passed as the single format argument of the string
        // resource.
        textVersionInfo.setText(getString(R.string.setting_version_info_detail, "1.1.0.1"));
    }
}
