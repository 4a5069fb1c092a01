/*
 * Module that gives RewardFetchDialog an injector subcomponent and registers its builder in the
 * support-fragment factory map.
 */
package com.quavelor.mddwwj.home.di;

import android.support.v4.app.Fragment;

import com.quavelor.mddwwj.home.ui.reward.RewardFetchDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UIModule_ContributeRewardFetchDialog.RewardFetchDialogSubcomponent.class)
public abstract class UIModule_ContributeRewardFetchDialog {
  private UIModule_ContributeRewardFetchDialog() {}

  /**
   * Uses the support Fragment map type, so the dialog is injected through the same path as the
   * other fragments.
   */
  @Binds
  @IntoMap
  @FragmentKey(RewardFetchDialog.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(RewardFetchDialogSubcomponent.Builder builder);

  /**
   * No modules listed; the dialog's dependencies come from the host activity and app components.
   */
  @Subcomponent
  public interface RewardFetchDialogSubcomponent extends AndroidInjector<RewardFetchDialog> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RewardFetchDialog> {
    }
  }
}
