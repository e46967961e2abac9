/*
 * Holds the activity's FragmentManager and supplies a two-step order flow. provideFragments lists
 * an order config fragment followed by a contact selector fragment. providePagerAdapter wraps a
 * FragmentManager and such a list into a StepFragmentPagerAdapter.
 */
package net.idik.yinxiang.injection.modules.activity;

import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.core.base.step.StepFragment;
import net.idik.yinxiang.core.base.step.StepFragmentPagerAdapter;
import net.idik.yinxiang.feature.order.create.config.OrderConfigFragment;
import net.idik.yinxiang.feature.order.create.contact.CreateOrderContactSelectorFragment;

public class CreateOrderActivityModule {

  private FragmentManager fragmentManager;

  public CreateOrderActivityModule(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  FragmentManager provideFragmentManager() {
    return fragmentManager;
  }


  /**
   * Uses its parameter, not the field. The two are the same object only when the injected
   * FragmentManager comes from provideFragmentManager.
   */
  StepFragmentPagerAdapter providePagerAdapter(FragmentManager fragmentManager, List<StepFragment> fragments) {
    return new StepFragmentPagerAdapter(fragmentManager, fragments);
  }

  /**
   * Each call creates two new fragments: index 0 is the config step and index 1 is the contact
   * step.
   */
  List<StepFragment> provideFragments() {
    List<StepFragment> fragments = new ArrayList<>();
    fragments.add(OrderConfigFragment.newInstance());
    fragments.add(CreateOrderContactSelectorFragment.newInstance());
    return fragments;
  }
}
