/*
 * Callback that reports a request's result to onSuccess or its failure to onError.
 */
package com.evvelia.kww.base;

public interface IBaseHttpResultCallBack<T> {
    //请求成功
    void onSuccess(T t);
    //请求失败
    void onError(Throwable t);
}
