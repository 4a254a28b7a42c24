/*
 * Binds CommentActivity's annotated fields to views found in a source view and wires the back
 * button to onViewClicked. The one-argument constructor uses the window's decor view as the
 * source. unbind clears every bound field and the click listener, and may run only once.
 */
package com.evvelia.kww.fragment.my.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    /**
     * Holds the back button so unbind can remove its listener.
     */
    private View view2131297475;

    @UiThread
    public CommentActivity_ViewBinding(CommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // description string names the field in that error.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        view2131297475 = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap calls onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.title_line, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentActivity target = this.target;
        // Clearing target first makes a second unbind fail fast with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.viewPage = null;
        target.llBack = null;
        target.mainTitle = null;
        target.viewLine = null;

        view2131297475.setOnClickListener(null);
        view2131297475 = null;
    }
}
