package com.quavelor.mddwwj.home.repo;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.quavelor.mddwwj.home.utils.AppExecutors;

/**
 * A network resource that always fetches and keeps the last result in memory only.
 */
public abstract class NoCacheNetworkResource<ResultType, RequestType> extends NetworkBoundResource<ResultType, RequestType> {
    NoCacheNetworkResource(AppExecutors appExecutors) {
        super(appExecutors);
    }

    @Override
    protected boolean shouldFetch(@Nullable ResultType data) {
        // Always fetches, whatever value is currently held.
        return true;
    }

    private RequestType cacheItem;

    @Override
    protected void saveCallResult(@NonNull RequestType item) {
        // Only the latest result is kept, in memory, for this instance alone.
        cacheItem = item;
    }

    // Serves the last fetched result held in memory.
    @Override
    @NonNull
    protected LiveData<ResultType> loadFromDb() {
        MutableLiveData<ResultType> data = new MutableLiveData<>();
        // Before any fetch cacheItem is null, so that is what gets emitted. The cast needs
        // RequestType to be usable as ResultType; RemoteRepo uses one type for both.
        data.setValue((ResultType) cacheItem);
        return data;
    }
}
