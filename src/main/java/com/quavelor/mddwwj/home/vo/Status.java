package com.quavelor.mddwwj.home.vo;

/**
 * Load state of a request.
 */
public enum Status {
    //成功
    SUCCESS,
    //错误
    ERROR,
    //加载中
    LOADING
}
