/*
 * Module that gives DollListFragment an injector subcomponent and registers its builder in the
 * support-fragment factory map.
 */
package com.quavelor.mddwwj.home.di;

import android.support.v4.app.Fragment;

import com.quavelor.mddwwj.home.ui.doll.DollListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UIModule_ContributeDollListFragment.DollListFragmentSubcomponent.class)
public abstract class UIModule_ContributeDollListFragment {
  private UIModule_ContributeDollListFragment() {}

  /**
   * Keyed by DollListFragment.class; only one entry per key is allowed in the map.
   */
  @Binds
  @IntoMap
  @FragmentKey(DollListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DollListFragmentSubcomponent.Builder builder);

  /**
   * Inherits every binding from its parent graph, such as the shared ViewModelProvider.Factory.
   */
  @Subcomponent
  public interface DollListFragmentSubcomponent extends AndroidInjector<DollListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DollListFragment> {
    }
  }
}
