/*
 * Holds a FragmentManager and builds a three-step registration flow. provideFragments lists step
 * 1, step 2 and step 3 fragments in that order. provideRegisterPagerAdapter wraps a
 * FragmentManager and such a list into a StepFragmentPagerAdapter.
 */
package net.idik.yinxiang.injection.modules.activity;

import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.core.base.step.StepFragment;
import net.idik.yinxiang.core.base.step.StepFragmentPagerAdapter;
import net.idik.yinxiang.feature.register.RegisterStep1Fragment;
import net.idik.yinxiang.feature.register.RegisterStep2Fragment;
import net.idik.yinxiang.feature.register.RegisterStep3Fragment;

public class RegisterActivityModule {

  private FragmentManager fragmentManager;

  public RegisterActivityModule(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  FragmentManager provideFragmentManager() {
    return fragmentManager;
  }


  /**
   * Uses the fragmentManager parameter, not the field. The two match only when the injected
   * FragmentManager is the one from provideFragmentManager.
   */
  StepFragmentPagerAdapter provideRegisterPagerAdapter(FragmentManager fragmentManager, List<StepFragment> fragments) {
    return new StepFragmentPagerAdapter(fragmentManager, fragments);
  }

  /**
   * Each call creates three new fragments. Index 0 is step 1, index 1 step 2 and index 2 step 3.
   */
  List<StepFragment> provideFragments() {
    List<StepFragment> fragments = new ArrayList<>();
    fragments.add(RegisterStep1Fragment.newInstance());
    fragments.add(RegisterStep2Fragment.newInstance());
    fragments.add(RegisterStep3Fragment.newInstance());
    return fragments;
  }

}
