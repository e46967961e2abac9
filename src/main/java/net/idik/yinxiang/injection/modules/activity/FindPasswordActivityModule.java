/*
 * Holds a FragmentManager and builds a three-step password recovery flow. providerFragments lists
 * step 1, step 2 and step 3 fragments in that order. provideFragmentPagerAdapter wraps a
 * FragmentManager and such a list into a StepFragmentPagerAdapter.
 */
package net.idik.yinxiang.injection.modules.activity;

import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.core.base.step.StepFragment;
import net.idik.yinxiang.core.base.step.StepFragmentPagerAdapter;
import net.idik.yinxiang.feature.findpassword.FindPwStep1Fragment;
import net.idik.yinxiang.feature.findpassword.FindPwStep2Fragment;
import net.idik.yinxiang.feature.findpassword.FindPwStep3Fragment;

public class FindPasswordActivityModule {

  private FragmentManager fragmentManager;

  public FindPasswordActivityModule(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  FragmentManager provideFragmentManager() {
    return fragmentManager;
  }


  /**
   * Uses its parameter rather than the field. They are the same object only when the injected
   * FragmentManager comes from provideFragmentManager.
   */
  StepFragmentPagerAdapter provideFragmentPagerAdapter(FragmentManager fragmentManager, List<StepFragment> fragments) {
    return new StepFragmentPagerAdapter(fragmentManager, fragments);
  }

  /**
   * Each call creates three new fragment instances. Index 0 holds step 1, index 1 step 2 and index
   * 2 step 3.
   */
  List<StepFragment> providerFragments() {
    List<StepFragment> fragments = new ArrayList<>();
    fragments.add(FindPwStep1Fragment.newInstance());
    fragments.add(FindPwStep2Fragment.newInstance());
    fragments.add(FindPwStep3Fragment.newInstance());
    return fragments;
  }

}
