/*
 * Module that gives UserRankFragment an injector subcomponent and binds its builder under the
 * UserRankFragment class key.
 */
package com.quavelor.mddwwj.home.di;

import android.support.v4.app.Fragment;

import com.quavelor.mddwwj.home.ui.rank.UserRankFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UIModule_ContributeUserRankFragment.UserRankFragmentSubcomponent.class)
public abstract class UIModule_ContributeUserRankFragment {
  private UIModule_ContributeUserRankFragment() {}

  /**
   * Fragment injection finds this factory by the fragment's runtime class.
   */
  @Binds
  @IntoMap
  @FragmentKey(UserRankFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(UserRankFragmentSubcomponent.Builder builder);

  /**
   * A fresh, empty subcomponent per injection, resolving everything through its parent graphs.
   */
  @Subcomponent
  public interface UserRankFragmentSubcomponent extends AndroidInjector<UserRankFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserRankFragment> {
    }
  }
}
