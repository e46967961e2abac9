/*
 * Shows the given photo paths in a pager and keeps the title as position over total. The menu
 * deletes the current photo. The paths list is the state: it comes from the intent or, after the
 * activity is recreated, from the saved state, and it is handed back as the result. Deleting the
 * last photo closes the screen.
 */
package net.idik.yinxiang.feature.imgdetail.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.BaseActivity;

/**
 * Pages through the picked photos and removes the ones the user deletes. The remaining paths are
 * returned under KEY_RESULT_PATHS whenever the screen closes.
 */
public class EditImagesActivity extends BaseActivity {

    /**
     * Public because the caller reads the result under this key.
     */
    public static final String KEY_RESULT_PATHS = "key_result_paths";
    private static final String KEY_PATHS = "key_paths";
    private static final String KEY_POSITION = "key_position";

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    private ArrayList<String> paths;
    private EditImagesPagerAdapter adapter;

    /**
     * position picks the page shown first; onCreate reads it from the intent even after the
     * activity is recreated.
     */
    public static Intent createIntent(Context context, ArrayList<String> paths, int position) {
        Intent intent = new Intent(context, EditImagesActivity.class);
        intent.putStringArrayListExtra(KEY_PATHS, paths);
        intent.putExtra(KEY_POSITION, position);
        return intent;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_images);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Saved state takes priority over the intent, so deletions survive recreation.
        paths = savedInstanceState != null ? savedInstanceState.getStringArrayList(KEY_PATHS)
                : getIntent().getStringArrayListExtra(KEY_PATHS);
        adapter = new EditImagesPagerAdapter(paths);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(getIntent().getIntExtra(KEY_POSITION, 0));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle();
            }
        });
        showTitle();
    }

    private void showTitle() {
        // The addition runs before the string concatenation, so page index 0 of three paths reads
        // "1/3".
        setTitle(viewPager.getCurrentItem() + 1 + "/" + paths.size());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(KEY_PATHS, paths);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_images, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_delete) {
            // Removes by index, which is the current page. If that empties the list, the screen
            // closes and returns an empty list.
            paths.remove(viewPager.getCurrentItem());
            if (paths.isEmpty()) {
                finish();
            } else {
                // The pager is told the data changed and the title is recounted; for example,
                // three paths become two and the total then reads 2.
                adapter.notifyDataSetChanged();
                showTitle();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // RESULT_OK is set on every close, a back press included, so the caller gets the list even
        // if nothing was deleted.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_RESULT_PATHS, paths));
        super.finish();
    }
}
