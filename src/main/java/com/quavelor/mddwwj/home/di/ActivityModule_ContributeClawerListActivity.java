/*
 * Module that gives ClawerListActivity its own injector subcomponent. The subcomponent's builder
 * is placed into the activity-keyed factory map, where DispatchingAndroidInjector finds it.
 */
package com.quavelor.mddwwj.home.di;

import android.app.Activity;

import com.quavelor.mddwwj.home.ui.ClawerListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeClawerListActivity.ClawerListActivitySubcomponent.class)
public abstract class ActivityModule_ContributeClawerListActivity {
  private ActivityModule_ContributeClawerListActivity() {}

  /**
   * The builder is bound as the map entry keyed by ClawerListActivity.class; a second entry with
   * the same key fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ActivityKey(ClawerListActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ClawerListActivitySubcomponent.Builder builder);

  /**
   * Including UIModule means fragments inside ClawerListActivity resolve their factories through
   * this subcomponent.
   */
  @Subcomponent(
    modules = UIModule.class
  )
  public interface ClawerListActivitySubcomponent extends AndroidInjector<ClawerListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ClawerListActivity> {
    }
  }
}
