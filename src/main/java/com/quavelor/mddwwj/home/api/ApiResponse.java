/*
 * Wraps one network result as an HTTP status, the body on success and an error message on failure.
 * It can be built from a thrown error, from a Retrofit Response, or from explicit values, and
 * isSuccessful judges success by the code alone.
 */
package com.quavelor.mddwwj.home.api;

import android.support.annotation.Nullable;

import java.io.IOException;

import retrofit2.Response;

/**
 * 网络请求的结果: HTTP 状态码, 成功时的 body, 失败时的错误信息
 */
public class ApiResponse<T> {
    public final int code;
    @Nullable
    public final T body;
    @Nullable
    public final String errorMessage;

    public ApiResponse(Throwable error) {
        // A transport failure has no HTTP status, so it is recorded as 500, which isSuccessful
        // treats as failure.
        code = 500;
        body = null;
        errorMessage = error.getMessage();
    }

    public ApiResponse(Response<T> response) {
        code = response.code();
        if (response.isSuccessful()) {
            body = response.body();
            errorMessage = null;
        } else {
            String message = null;
            if (response.errorBody() != null) {
                try {
                    message = response.errorBody().string();
                } catch (IOException ignored) {
                }
            }
            // Falls back to the HTTP reason phrase when the error body is missing, unreadable or
            // only whitespace.
            if (message == null || message.trim().length() == 0) {
                message = response.message();
            }
            errorMessage = message;
            body = null;
        }
    }

    public ApiResponse(T body, int code, String errorMessage) {
        this.body = body;
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        // Only codes 200 to 299 count as success; for example 304 and the 500 set by the error
        // constructor both fail.
        return code >= 200 && code < 300;
    }
}
