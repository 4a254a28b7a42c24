/*
 * Binds OptionsLibraryFragment's fields to the views under a given root and routes clicks on the
 * ll_right area to the fragment's no-argument onViewClicked. Every id must exist with the expected
 * type, so the root passed in must be the inflated fragment layout. unbind clears all eight fields
 * and the listener, and a second call throws.
 */
package com.evvelia.kww.bpart.fragment.optionslibrary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;
import com.yyydjk.library.DropDownMenu;

public class OptionsLibraryFragment_ViewBinding implements Unbinder {
    private OptionsLibraryFragment target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View llRightView;

    /**
     * Takes an explicit root view; unlike ChangePriceActivity_ViewBinding, there is no constructor
     * that searches a window's decor view.
     */
    @UiThread
    public OptionsLibraryFragment_ViewBinding(final OptionsLibraryFragment target, View source) {
        this.target = target;

        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        // Types are checked at lookup, so the layout must declare these ids with these classes,
        // e.g. refresh_layout as a SmartRefreshLayout.
        target.optionsLibraryDropDownMenu = Utils.findRequiredViewAsType(source, R.id.options_library_dropDownMenu, "field 'optionsLibraryDropDownMenu'", DropDownMenu.class);
        target.rvOptionsLibrary = Utils.findRequiredViewAsType(source, R.id.rv_options_library, "field 'rvOptionsLibrary'", RecyclerView.class);
        // ll_right is both a field and a click source, so the found view is kept for the listener
        // and cast for the field.
        target.llRight = Utils.castView(llRightView = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'"), R.id.ll_right, "field 'llRight'", LinearLayout.class);
        llRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // The clicked view is not passed on, because the fragment's handler takes no
                // argument.
                target.onViewClicked();
            }
        });

        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips_view, "field 'tipsView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OptionsLibraryFragment target = this.target;
        // Guards against a second unbind.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.mainTitle = null;
        target.optionsLibraryDropDownMenu = null;
        target.rvOptionsLibrary = null;
        target.llRight = null;
        target.topView = null;
        target.refreshLayout = null;
        target.tipsView = null;

        // Detaching the listener drops its reference to the fragment.
        llRightView.setOnClickListener(null);
        llRightView = null;
    }
}
