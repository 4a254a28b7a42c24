/*
 * Points CompareListFragment's annotated view fields at views under the fragment's inflated
 * layout, and sends both clickable views to onViewClicked through debouncing listeners. The views
 * that carry listeners are kept so that unbind can detach them and clear every field.
 */
package com.evvelia.kww.fragment.compare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class CompareListFragment_ViewBinding implements Unbinder {
    private CompareListFragment target;

    private View llBackView;
    private View startCompareView;

    @UiThread
    public CompareListFragment_ViewBinding(final CompareListFragment target, View source) {
        this.target = target;

        // Each required lookup throws, naming the described field, if the id is missing or the
        // type differs.
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", LinearLayout.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.includeView = Utils.findRequiredView(source, R.id.include_view, "field 'includeView'");
        target.carList = Utils.findRequiredViewAsType(source, R.id.car_list, "field 'carList'", RecyclerView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // Drops taps that follow one another too closely, so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The start button is bound only to the handler and has no field.
        view = Utils.findRequiredView(source, R.id.btn_start_compare, "method 'onViewClicked'");
        startCompareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CompareListFragment target = this.target;
        // Throws on a second call because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentView = null;
        target.mainTitle = null;
        target.includeView = null;
        target.carList = null;
        target.llBottom = null;
        target.llBack = null;

        // Detaches the listeners so these views no longer reference the fragment.
        llBackView.setOnClickListener(null);
        llBackView = null;
        startCompareView.setOnClickListener(null);
        startCompareView = null;
    }
}
