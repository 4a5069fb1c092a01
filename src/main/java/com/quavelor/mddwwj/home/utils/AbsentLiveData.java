/*
 * A LiveData that only ever holds null, for when there is nothing to load; create casts it to any
 * element type.
 */
package com.quavelor.mddwwj.home.utils;

import android.arch.lifecycle.LiveData;

/**
 * 值为 null 的 LiveData
 */
public class AbsentLiveData extends LiveData {
    private AbsentLiveData() {
        // postValue sets the null on the main thread later, so observers see a single null.
        postValue(null);
    }

    public static <T> LiveData<T> create() {
        //noinspection unchecked
        return new AbsentLiveData();
    }
}
