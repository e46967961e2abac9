/*
 * Serves a given list of StepFragment pages to a ViewPager; a null list counts as zero pages, so
 * any step change in StepActivity then finishes the activity.
 */
package net.idik.yinxiang.core.base.step;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class StepFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<StepFragment> fragments;

    public StepFragmentPagerAdapter(@Nullable FragmentManager fm, List<StepFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
