package com.quavelor.mddwwj.home.di;

/**
 * Marker interface to identify an object can be injected by dagger
 */
public interface Injectable {
}
