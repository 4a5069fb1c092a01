/*
 * Module that gives BannerFragment an injector subcomponent and places its builder into the
 * support-fragment factory map.
 */
package com.quavelor.mddwwj.home.di;

import android.support.v4.app.Fragment;

import com.quavelor.mddwwj.home.ui.banner.BannerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UIModule_ContributeBannerFragment.BannerFragmentSubcomponent.class)
public abstract class UIModule_ContributeBannerFragment {
  private UIModule_ContributeBannerFragment() {}

  /**
   * Lookup is by the exact runtime class, so a subclass of BannerFragment would not match this
   * entry.
   */
  @Binds
  @IntoMap
  @FragmentKey(BannerFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BannerFragmentSubcomponent.Builder builder);

  /**
   * Declares no modules, so injection uses only bindings inherited from the enclosing activity and
   * app components.
   */
  @Subcomponent
  public interface BannerFragmentSubcomponent extends AndroidInjector<BannerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BannerFragment> {
    }
  }
}
