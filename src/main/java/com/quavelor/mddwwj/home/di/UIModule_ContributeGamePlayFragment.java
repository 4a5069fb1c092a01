/*
 * Module that gives GamePlayFragment an injector subcomponent and binds its builder under the
 * GamePlayFragment class key.
 */
package com.quavelor.mddwwj.home.di;

import android.support.v4.app.Fragment;

import com.quavelor.mddwwj.home.ui.game.GamePlayFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UIModule_ContributeGamePlayFragment.GamePlayFragmentSubcomponent.class)
public abstract class UIModule_ContributeGamePlayFragment {
  private UIModule_ContributeGamePlayFragment() {}

  /**
   * This entry is found only when the fragment's host activity subcomponent includes UIModule.
   */
  @Binds
  @IntoMap
  @FragmentKey(GamePlayFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(GamePlayFragmentSubcomponent.Builder builder);

  /**
   * Declares no modules; what it injects comes from the activity and app graphs.
   */
  @Subcomponent
  public interface GamePlayFragmentSubcomponent extends AndroidInjector<GamePlayFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GamePlayFragment> {
    }
  }
}
