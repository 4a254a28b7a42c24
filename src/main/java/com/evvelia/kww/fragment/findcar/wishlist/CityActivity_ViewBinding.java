/*
 * Binds CityActivity's annotated view fields and its back-button click handler to views found
 * under a root view, and undoes that in unbind. The one-argument constructor uses the activity
 * window's decor view as that root and delegates to the two-argument one. Every lookup is
 * required, so a layout missing any of these ids fails at bind time instead of leaving a null
 * field.
 */
package com.evvelia.kww.fragment.findcar.wishlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class CityActivity_ViewBinding implements Unbinder {
    private CityActivity target;

    /**
     * Holds the back view so unbind can detach its listener.
     */
    private View view2131297475;

    @UiThread
    public CityActivity_ViewBinding(CityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityActivity_ViewBinding(final CityActivity target, View source) {
        this.target = target;

        View view;
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
        target.allCityLayout = Utils.findRequiredViewAsType(source, R.id.activity_all_city_layout, "field 'allCityLayout'", RelativeLayout.class);
        target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
        target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131297475 = view;
        // The debouncing listener drops repeat taps that arrive before it is re-enabled, so the
        // back action does not fire twice from one quick double tap.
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
        CityActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of passing
        // silently. The fields and the click listener are then released so the views no longer
        // reference the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTitle = null;
        target.indexableLayout = null;
        target.allCityLayout = null;
        target.networtErrorLayout = null;
        target.reloadBtn = null;

        view2131297475.setOnClickListener(null);
        view2131297475 = null;
    }
}
