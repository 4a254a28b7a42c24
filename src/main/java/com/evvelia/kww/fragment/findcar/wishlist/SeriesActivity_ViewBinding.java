/*
 * Binds SeriesActivity's title and series list fields and its back-button handler to views under a
 * root view, and releases them in unbind. The one-argument constructor uses the window's decor
 * view as that root. Missing ids fail at bind time because every lookup is required.
 */
package com.evvelia.kww.fragment.findcar.wishlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class SeriesActivity_ViewBinding implements Unbinder {
    private SeriesActivity target;

    private View view2131297475;

    @UiThread
    public SeriesActivity_ViewBinding(SeriesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SeriesActivity_ViewBinding(final SeriesActivity target, View source) {
        this.target = target;

        View view;
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.seriesList = Utils.findRequiredViewAsType(source, R.id.series_list, "field 'seriesList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131297475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SeriesActivity target = this.target;
        // Clearing target first makes a repeated unbind throw, and removing the back view's
        // listener stops it from reaching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTitle = null;
        target.seriesList = null;

        view2131297475.setOnClickListener(null);
        view2131297475 = null;
    }
}
