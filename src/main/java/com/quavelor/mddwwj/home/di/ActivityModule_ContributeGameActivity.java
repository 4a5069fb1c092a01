/*
 * Module that gives GameActivity its own injector subcomponent. Its builder goes into the
 * activity-keyed map of injector factories that dispatching injection reads from.
 */
package com.quavelor.mddwwj.home.di;

import android.app.Activity;

import com.quavelor.mddwwj.home.ui.GameActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeGameActivity.GameActivitySubcomponent.class)
public abstract class ActivityModule_ContributeGameActivity {
  private ActivityModule_ContributeGameActivity() {}

  /**
   * Keyed by GameActivity.class, so only that exact class is matched when an instance asks to be
   * injected.
   */
  @Binds
  @IntoMap
  @ActivityKey(GameActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(GameActivitySubcomponent.Builder builder);

  /**
   * Each injection builds a fresh subcomponent, so objects scoped to it live only as long as that
   * one injection graph.
   */
  @Subcomponent(
    modules = UIModule.class
  )
  public interface GameActivitySubcomponent extends AndroidInjector<GameActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GameActivity> {
    }
  }
}
