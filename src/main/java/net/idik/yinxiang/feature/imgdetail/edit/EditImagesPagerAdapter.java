/*
 * Pages through a list of image paths. It builds one zoomable image page per path when the pager
 * asks for it and removes the page when the pager drops it. Each page is the inflated view itself,
 * so that view is also the key that isViewFromObject compares against.
 */
package net.idik.yinxiang.feature.imgdetail.edit;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.idik.yinxiang.R;
import net.idik.yinxiang.image.YXImageLoader;
import net.idik.yinxiang.widget.view.TouchImageView;

public class EditImagesPagerAdapter extends PagerAdapter {

    private ArrayList<String> paths;

    public EditImagesPagerAdapter(ArrayList<String> paths) {
        this.paths = paths;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE marks every existing page as stale on notifyDataSetChanged, so
        // all pages are rebuilt from paths instead of being kept at their old positions.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_edit_images, container, false);
        TouchImageView imageView = (TouchImageView) view.findViewById(R.id.imageView);

        YXImageLoader.loadImage(paths.get(position), imageView);

        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
