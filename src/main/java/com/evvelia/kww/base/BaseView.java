/*
 * View contract that receives its presenter and exposes a Context for it.
 */
package com.evvelia.kww.base;

import android.content.Context;

public abstract interface BaseView<T extends BasePresenter>{
    void setPresenter(T presenter);
    Context getContextObject();
}
