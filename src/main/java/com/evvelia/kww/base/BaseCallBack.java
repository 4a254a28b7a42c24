/*
 * Generic callback that delivers a result to onSuccess or a Throwable to onError.
 */
package com.evvelia.kww.base;

public interface BaseCallBack<T> {
    void onSuccess(T data);
    void onError(Throwable e);
}
