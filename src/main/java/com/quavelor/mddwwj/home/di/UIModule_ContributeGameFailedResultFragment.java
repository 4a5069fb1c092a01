/*
 * Module that gives GameFailedResultFragment an injector subcomponent and binds its builder into
 * the fragment-keyed factory map.
 */
package com.quavelor.mddwwj.home.di;

import android.support.v4.app.Fragment;

import com.quavelor.mddwwj.home.ui.game.GameFailedResultFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UIModule_ContributeGameFailedResultFragment.GameFailedResultFragmentSubcomponent.class)
public abstract class UIModule_ContributeGameFailedResultFragment {
  private UIModule_ContributeGameFailedResultFragment() {}

  /**
   * The exact class key is matched against the fragment being injected; entries for other result
   * screens do not stand in for this one.
   */
  @Binds
  @IntoMap
  @FragmentKey(GameFailedResultFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(GameFailedResultFragmentSubcomponent.Builder builder);

  /**
   * A new subcomponent is built for each injection, and it adds no bindings beyond those of its
   * parents.
   */
  @Subcomponent
  public interface GameFailedResultFragmentSubcomponent extends AndroidInjector<GameFailedResultFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GameFailedResultFragment> {
    }
  }
}
