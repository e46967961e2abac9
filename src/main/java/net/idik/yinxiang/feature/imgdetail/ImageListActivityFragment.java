/*
 * Pages through the image URLs passed to the hosting activity and shows the current page as
 * "n/total" in the activity title. onCreateView inflates the layout and binds viewPager.
 * onActivityCreated runs after it, so the pager is already bound when it reads the URL list and
 * start position from the activity's intent. It then builds the adapter and registers a listener
 * that keeps the title current on page changes.
 */
package net.idik.yinxiang.feature.imgdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.BaseFragment;

public class ImageListActivityFragment extends BaseFragment {

    private ImageListPagerAdapter pagerAdapter;

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A missing URL extra gives null here, and urls.size() below would then throw.
        final ArrayList<String> urls = getActivity().getIntent().getStringArrayListExtra("key_arg_urls");
        // Defaults to the first page when no position extra was set.
        int position = getActivity().getIntent().getIntExtra("key_arg_position", 0);

        pagerAdapter = new ImageListPagerAdapter(urls);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
        // The title is one-based: opening position 2 of 5 URLs shows "3/5".
        getActivity().setTitle(position + 1 + "/" + urls.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the same one-based format as the initial title, with the urls list captured
                // from onActivityCreated.
                getActivity().setTitle(position + 1 + "/" + urls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_image_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
