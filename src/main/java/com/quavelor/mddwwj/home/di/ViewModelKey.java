package com.quavelor.mddwwj.home.di;

import android.arch.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A {@link MapKey} annotation for values we might want to inject in a map. The key is the class of the
 * {@link ViewModel} so in the multibound map, we associate a viewmodel by the class name. We will
 * then inject creators and associate them with the corresponding key.
 */
@MapKey
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@interface ViewModelKey {
    /**
     * Must be a ViewModel subclass; two bindings with the same class key fail the build as a
     * duplicate map entry.
     */
    Class<? extends ViewModel> value();
}
