/*
 * Binds NewCollectActivity's header title, tab strip and pager to its fields and routes clicks on
 * the back view to onViewClicked. unbind reverses this: it clears the fields, detaches the click
 * listener and drops its own references. It throws if called a second time.
 */
package com.evvelia.kww.fragment.my.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class NewCollectActivity_ViewBinding implements Unbinder {
    private NewCollectActivity target;

    /**
     * Kept so unbind can remove the listener it installed.
     */
    private View backView;

    @UiThread
    public NewCollectActivity_ViewBinding(NewCollectActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewCollectActivity_ViewBinding(final NewCollectActivity target, View source) {
        this.target = target;

        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);

        this.backView = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");

        // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on
        // the main thread.
        this.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCollectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTitle = null;
        target.tab = null;
        target.viewPage = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
