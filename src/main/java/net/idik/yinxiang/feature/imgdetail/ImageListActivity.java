/*
 * Screen for paging through a list of image URLs; it only inflates its layout, binds the toolbar
 * and makes it the action bar, while ImageListActivityFragment reads the extras set by
 * createIntent and does the paging.
 */
package net.idik.yinxiang.feature.imgdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.BaseActivity;

public class ImageListActivity extends BaseActivity {

    /**
     * The keys must match those ImageListActivityFragment reads; position is the zero-based index
     * of the first page shown.
     */
    public static Intent createIntent(Context context, ArrayList<String> urls, int position) {
        Intent intent = new Intent(context, ImageListActivity.class);
        intent.putStringArrayListExtra("key_arg_urls", urls);
        intent.putExtra("key_arg_position", position);

        return intent;
    }

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }
}
