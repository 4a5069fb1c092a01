/*
 * Registers a fragment lifecycle callback on the fragment's manager from the constructor. When
 * that fragment's view is destroyed, the callback sets the value to null and unregisters itself,
 * so get returns null from then on.
 */
package com.quavelor.mddwwj.home.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Holds a value for as long as the fragment's view lives, and drops it when the view is destroyed.
 */
public class AutoClearedValue<T> {
    private T value;

    public AutoClearedValue(Fragment fragment, T value) {
        // getFragmentManager is null while the fragment is not attached, so build this only after
        // attach, as in onActivityCreated.
        FragmentManager fragmentManager = fragment.getFragmentManager();
        fragmentManager.registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
                        // The callback sees every fragment of this manager; only the owning one
                        // clears the value.
                        if (f == fragment) {
                            AutoClearedValue.this.value = null;
                            fragmentManager.unregisterFragmentLifecycleCallbacks(this);
                        }
                    }
                }, false);
        this.value = value;
    }

    public T get() {
        return value;
    }
}
