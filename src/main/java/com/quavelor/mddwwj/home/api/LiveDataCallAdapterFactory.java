/*
 * Retrofit adapter factory that lets interface methods return LiveData<ApiResponse<T>>. get
 * accepts only LiveData return types and takes the response type from inside ApiResponse. The
 * adapter wraps each Call in a LiveData that enqueues the request the first time it becomes active
 * and posts one ApiResponse for either outcome.
 */
package com.quavelor.mddwwj.home.api;

import android.arch.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 让 Retrofit 接口方法返回 LiveData<ApiResponse<T>>: 第一次有观察者时发出请求, 结果只发一次
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != LiveData.class) {
            // Returning null tells Retrofit to try the next registered adapter factory.
            return null;
        }
        // Both casts assume parameterised types; a raw LiveData or a raw ApiResponse throws
        // ClassCastException.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // For LiveData<ApiResponse<User>>, the outer step yields ApiResponse<User> and this step
        // yields User, the type Retrofit converts the body to.
        return new LiveDataCallAdapter<>(getParameterUpperBound(0, (ParameterizedType) observableType));
    }

    static class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {
        private final Type responseType;

        LiveDataCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public LiveData<ApiResponse<R>> adapt(final Call<R> call) {
            return new LiveData<ApiResponse<R>>() {
                AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    super.onActive();
                    // compareAndSet lets only the first activation send the request; observers
                    // added later only receive the value already posted.
                    if (started.compareAndSet(false, true)) {
                        call.enqueue(new Callback<R>() {
                            @Override
                            public void onResponse(Call<R> call, Response<R> response) {
                                // postValue can be called from any thread, so the callback's
                                // thread does not matter.
                                postValue(new ApiResponse<>(response));
                            }

                            @Override
                            public void onFailure(Call<R> call, Throwable throwable) {
                                // A failure is posted too, so observers always get exactly one
                                // value, with code 500.
                                postValue(new ApiResponse<R>(throwable));
                            }
                        });
                    }
                }
            };
        }
    }
}
