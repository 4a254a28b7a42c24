/*
 * Binds StrictCarActivity's back button, toolbar, tab bar and pager by looking up their ids in a
 * view tree, and clears them on unbind. The one-argument constructor searches the activity
 * window's decor view. All four lookups are required, so a missing id or a view of the wrong type
 * stops the binding with an error that names the field. unbind can run only once.
 */
package com.evvelia.kww.fragment.home.strict;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class StrictCarActivity_ViewBinding implements Unbinder {
    private StrictCarActivity target;

    @UiThread
    public StrictCarActivity_ViewBinding(StrictCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StrictCarActivity_ViewBinding(StrictCarActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error that is raised when the id is missing or
        // the view cannot be cast to the requested class.
        target.homeStrictReturn = Utils.findRequiredViewAsType(source, R.id.home_strict_return, "field 'homeStrictReturn'", ImageView.class);
        target.homeStrictToolbar = Utils.findRequiredViewAsType(source, R.id.home_strict_toolbar, "field 'homeStrictToolbar'", Toolbar.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StrictCarActivity target = this.target;
        // target is set to null just below, so a repeated unbind fails here instead of nulling
        // fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeStrictReturn = null;
        target.homeStrictToolbar = null;
        target.tab = null;
        target.viewPage = null;
    }
}
