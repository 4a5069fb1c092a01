/*
 * Builds one LiveData of Resource values by chaining database and network sources on a
 * MediatorLiveData. The constructor starts the chain, so subclasses' loadFromDb, shouldFetch and
 * createCall run from it on the main thread, and must not depend on fields the subclass
 * constructor sets. Callers then observe asLiveData. The first database value decides whether to
 * fetch. A good response is saved on the disk executor and then read back through a fresh
 * loadFromDb as success, while a failed one re-attaches the old database source, which then
 * reports error.
 */
package com.quavelor.mddwwj.home.repo;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.quavelor.mddwwj.home.api.ApiResponse;
import com.quavelor.mddwwj.home.utils.AppExecutors;
import com.quavelor.mddwwj.home.vo.Resource;

/**
 * 先读本地数据, 需要时再请求网络, 成功后保存并重新读本地数据
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {
    private final AppExecutors appExecutors;
    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    @MainThread
    public NetworkBoundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        result.setValue(Resource.loading(null));
        LiveData<ResultType> dbSource = loadFromDb();
        result.addSource(dbSource, data -> {
            // Removed at once so that only the first database value decides between fetching and
            // not.
            result.removeSource(dbSource);
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource);
            } else {
                // With no fetch, the database source stays attached, and each of its values is
                // reported as success.
                result.addSource(dbSource, newData -> result.setValue(Resource.success(newData)));
            }
        });
    }

    private void fetchFromNetwork(final LiveData<ResultType> dbSource) {
        LiveData<ApiResponse<RequestType>> apiResponse = createCall();
        // Database changes that arrive during the request are passed on as loading with the latest
        // data.
        result.addSource(dbSource, newData -> result.setValue(Resource.loading(newData)));
        result.addSource(apiResponse, response -> {
            result.removeSource(apiResponse);
            result.removeSource(dbSource);
            // A successful response with no body also takes the error path.
            if (response.isSuccessful() && response.body != null) {
                appExecutors.diskIO().execute(() -> {
                    saveCallResult(response.body);
                    // Switches back to the main thread for addSource, and loads from the database
                    // anew so that the rows just saved are what success reports.
                    appExecutors.mainThread().execute(() ->
                            result.addSource(loadFromDb(), newData -> result.setValue(Resource.success(newData))));
                });
            } else {
                result.addSource(dbSource, newData -> result.setValue(Resource.error(response.errorMessage, newData)));
            }
        });
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    @WorkerThread
    protected abstract void saveCallResult(@NonNull RequestType item);

    @MainThread
    protected abstract boolean shouldFetch(@Nullable ResultType data);

    @NonNull
    @MainThread
    protected abstract LiveData<ResultType> loadFromDb();

    @NonNull
    @MainThread
    protected abstract LiveData<ApiResponse<RequestType>> createCall();
}
