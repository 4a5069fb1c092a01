/*
 * Module that gives DollDetailFragment an injector subcomponent and adds its builder to the
 * factory map keyed by fragment class.
 */
package com.quavelor.mddwwj.home.di;

import android.support.v4.app.Fragment;

import com.quavelor.mddwwj.home.ui.game.DollDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UIModule_ContributeDollDetailFragment.DollDetailFragmentSubcomponent.class)
public abstract class UIModule_ContributeDollDetailFragment {
  private UIModule_ContributeDollDetailFragment() {}

  /**
   * Injecting a DollDetailFragment looks up this entry; without it that lookup finds no factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(DollDetailFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DollDetailFragmentSubcomponent.Builder builder);

  /**
   * No extra modules, so its dependencies must come from the parent activity subcomponent or the
   * app component.
   */
  @Subcomponent
  public interface DollDetailFragmentSubcomponent extends AndroidInjector<DollDetailFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DollDetailFragment> {
    }
  }
}
