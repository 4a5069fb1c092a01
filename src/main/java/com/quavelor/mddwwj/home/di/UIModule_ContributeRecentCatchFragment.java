/*
 * Module that gives RecentCatchFragment an injector subcomponent and binds its builder into the
 * factory map keyed by fragment class.
 */
package com.quavelor.mddwwj.home.di;

import android.support.v4.app.Fragment;

import com.quavelor.mddwwj.home.ui.game.RecentCatchFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UIModule_ContributeRecentCatchFragment.RecentCatchFragmentSubcomponent.class)
public abstract class UIModule_ContributeRecentCatchFragment {
  private UIModule_ContributeRecentCatchFragment() {}

  /**
   * The key is RecentCatchFragment.class; a duplicate key anywhere in the same graph makes the
   * Dagger build fail.
   */
  @Binds
  @IntoMap
  @FragmentKey(RecentCatchFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(RecentCatchFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent adds nothing of its own, so any dependency it injects must come from a parent
   * graph.
   */
  @Subcomponent
  public interface RecentCatchFragmentSubcomponent extends AndroidInjector<RecentCatchFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RecentCatchFragment> {
    }
  }
}
