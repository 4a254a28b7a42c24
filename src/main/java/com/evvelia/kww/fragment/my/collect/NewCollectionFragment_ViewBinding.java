/*
 * Binds five views of NewCollectionFragment's layout to its fields, including the back view and
 * root layout that the fragment adjusts, and clears them on unbind. Unlike the activity's binding,
 * it installs no click listener, so the back view is only hidden by the fragment. unbind throws if
 * the bindings were already cleared.
 */
package com.evvelia.kww.fragment.my.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;
import com.evvelia.kww.view.NoScrollViewPager;

public class NewCollectionFragment_ViewBinding implements Unbinder {
    private NewCollectionFragment target;

    @UiThread
    public NewCollectionFragment_ViewBinding(NewCollectionFragment target, View source) {
        // Stored so unbind can null the same fragment's fields; source is the fragment's inflated
        // root.
        this.target = target;

        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPager'", NoScrollViewPager.class);
        target.backLayout = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'backLayout'", LinearLayout.class);
        // The lookup fails with an error naming the field if the layout lacks this id or its view
        // is not a LinearLayout.
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCollectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTitle = null;
        target.tab = null;
        target.viewPager = null;
        target.backLayout = null;
        target.parentLayout = null;
    }
}
