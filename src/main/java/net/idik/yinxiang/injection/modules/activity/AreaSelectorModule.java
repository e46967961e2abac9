/*
 * Holds one FragmentManager and builds a three-step area picker. provideFragments creates
 * province, city and district selector fragments in that order. providePagerAdapter wraps a
 * FragmentManager and a fragment list into a StepFragmentPagerAdapter.
 */
package net.idik.yinxiang.injection.modules.activity;

import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.core.base.step.StepFragment;
import net.idik.yinxiang.core.base.step.StepFragmentPagerAdapter;
import net.idik.yinxiang.feature.contact.edit.area.CitySelectorFragment;
import net.idik.yinxiang.feature.contact.edit.area.DistrictSelectorFragment;
import net.idik.yinxiang.feature.contact.edit.area.ProvinceSelectorFragment;

public class AreaSelectorModule {

  /**
   * Set only in the constructor and returned unchanged by provideFragmentManager. A null stored
   * here reaches the null check in the FragmentManager factory.
   */
  private FragmentManager fragmentManager;

  public AreaSelectorModule(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  FragmentManager provideFragmentManager() {
    return fragmentManager;
  }


  /**
   * Uses the fragmentManager parameter, not the field. The two match only when the injected
   * FragmentManager is the one from provideFragmentManager.
   */
  StepFragmentPagerAdapter providePagerAdapter(FragmentManager fragmentManager, List<StepFragment> fragments) {
    return new StepFragmentPagerAdapter(fragmentManager, fragments);
  }

  /**
   * The list order is the order passed on to the adapter: index 0 is the province step, 1 the city
   * step and 2 the district step. Each call creates three new fragment instances.
   */
  List<StepFragment> provideFragments() {
    List<StepFragment> fragments = new ArrayList<>();
    fragments.add(ProvinceSelectorFragment.newInstance());
    fragments.add(CitySelectorFragment.newInstance());
    fragments.add(DistrictSelectorFragment.newInstance());
    return fragments;
  }

}
