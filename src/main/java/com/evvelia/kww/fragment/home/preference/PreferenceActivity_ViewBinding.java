/*
 * Binds PreferenceActivity's back button, toolbar and recycler view by looking up their ids in a
 * view tree, and clears them on unbind. The one-argument constructor searches the activity
 * window's decor view. unbind releases the activity and nulls the three fields; it works once, and
 * a second call throws IllegalStateException.
 */
package com.evvelia.kww.fragment.home.preference;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evvelia.kww.R;

public class PreferenceActivity_ViewBinding implements Unbinder {
    private PreferenceActivity target;

    @UiThread
    public PreferenceActivity_ViewBinding(PreferenceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreferenceActivity_ViewBinding(PreferenceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has a different type;
        // the quoted field name identifies the field in that error.
        target.homePreferenceReturn = Utils.findRequiredViewAsType(source, R.id.home_preference_return, "field 'homePreferenceReturn'", ImageView.class);
        target.homePreferenceToolbar = Utils.findRequiredViewAsType(source, R.id.home_preference_toolbar, "field 'homePreferenceToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.preference_recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreferenceActivity target = this.target;
        // target is cleared before the fields, so any later unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homePreferenceReturn = null;
        target.homePreferenceToolbar = null;
        target.mRecyclerView = null;
    }
}
