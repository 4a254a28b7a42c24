/*
 * Presenter contract: attachView binds a BaseView and detachView releases it.
 */
package com.evvelia.kww.base;

public abstract interface BasePresenter<T extends BaseView> {

    abstract void attachView(T view);

    abstract void detachView();
}
