/*
 * Supplies a ViewPager with one inflated page per url, loads that url's image into the page, and
 * removes the page from the container when the pager discards it.
 */
package net.idik.yinxiang.feature.imgdetail;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.idik.yinxiang.R;
import net.idik.yinxiang.image.YXImageLoader;
import net.idik.yinxiang.widget.view.TouchImageView;

/**
 * One zoomable page per image; a url is a web address or, for photos not uploaded yet, a local
 * path.
 */
public class ImageListPagerAdapter extends PagerAdapter {

    /**
     * Held by reference, and getCount reads its size on each call, so anyone who changes the list
     * must notify the pager.
     */
    private ArrayList<String> urls;

    public ImageListPagerAdapter(ArrayList<String> urls) {
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_image_list, container, false);
        TouchImageView imageView = (TouchImageView) view.findViewById(R.id.imageView);
        YXImageLoader.loadImage(urls.get(position), imageView);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The page view itself is the key object: isViewFromObject compares it by identity, and
        // destroyItem removes it by casting it back to a View.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
