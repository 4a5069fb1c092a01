/*
 * Dagger module that declares MainActivity's subcomponent and enters its builder into the activity
 * injector map under MainActivity's class key. AndroidInjection uses that map to build
 * MainActivity's injector when the activity is injected.
 */
package com.quavelor.mddwwj.home.di;

import android.app.Activity;

import com.quavelor.mddwwj.home.ui.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Puts MainActivity's subcomponent builder into the activity injector map under its class key.
 */
@dagger.Module(subcomponents = ActivityModule_ContributeMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityModule_ContributeMainActivity {
  /**
   * The constructor is private, so the module is never instantiated.
   */
  private ActivityModule_ContributeMainActivity() {}

  /**
   * The builder is bound as the factory for MainActivity, so injecting MainActivity creates a
   * fresh subcomponent each time.
   */
  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  /**
   * UIModule is included so fragments inside MainActivity resolve their injectors here.
   */
  @Subcomponent(
    modules = UIModule.class
  )
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    /**
     * Dagger generates the builder; it receives the MainActivity instance before building the
     * subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {
    }
  }
}
