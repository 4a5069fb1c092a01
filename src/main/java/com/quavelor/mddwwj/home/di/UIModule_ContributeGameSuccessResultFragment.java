/*
 * Module that gives GameSuccessResultFragment an injector subcomponent and binds its builder into
 * the support-fragment factory map.
 */
package com.quavelor.mddwwj.home.di;

import android.support.v4.app.Fragment;

import com.quavelor.mddwwj.home.ui.game.GameSuccessResultFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UIModule_ContributeGameSuccessResultFragment.GameSuccessResultFragmentSubcomponent.class)
public abstract class UIModule_ContributeGameSuccessResultFragment {
  private UIModule_ContributeGameSuccessResultFragment() {}

  /**
   * Kept separate from the failed-result entry; each result fragment class needs its own key here.
   */
  @Binds
  @IntoMap
  @FragmentKey(GameSuccessResultFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(GameSuccessResultFragmentSubcomponent.Builder builder);

  /**
   * Empty subcomponent, so every dependency must already be bound in the enclosing activity
   * subcomponent or the app component.
   */
  @Subcomponent
  public interface GameSuccessResultFragmentSubcomponent extends AndroidInjector<GameSuccessResultFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GameSuccessResultFragment> {
    }
  }
}
