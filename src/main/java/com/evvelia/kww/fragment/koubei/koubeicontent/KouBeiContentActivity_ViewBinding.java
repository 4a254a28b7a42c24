/*
 * Binds the review-entry screen's views to KouBeiContentActivity with Butterknife: a title, a
 * confirm button, three free-text fields, seven rating bar and text field pairs, seven delete
 * buttons, a grid and a back control. The constructor looks up and stores the views under a root
 * view. It gives the confirm, back and seven delete controls the same debounced listener. Each
 * click calls onViewClicked(v) with the clicked view, so the activity tells the controls apart by
 * id. unbind() must be called once; it clears every stored field and removes all nine listeners in
 * turn.
 */
package com.evvelia.kww.fragment.koubei.koubeicontent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;
import com.evvelia.kww.view.MyGridView;

public class KouBeiContentActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(); while it is null, a further unbind() throws.
     */
    private KouBeiContentActivity target;

    /**
     * These nine fields each hold a clickable view only so unbind() can remove its listener; each
     * is assigned once in the constructor.
     */
    private View view7f09008d;
    private View view7f0900ae;
    private View view7f090130;
    private View view7f090122;
    private View view7f090131;
    private View view7f09012c;
    private View view7f0900f4;
    private View view7f0900f3;
    private View view7f0900d8;

    @UiThread
    public KouBeiContentActivity_ViewBinding(KouBeiContentActivity target) {
        // The decor view is the lookup root, so the content layout must already be set or the
        // first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KouBeiContentActivity_ViewBinding(final KouBeiContentActivity target, View source) {
        this.target = target;

        View view;
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);

        // Views that are both fields and click sources are found untyped first, then cast, because
        // the untyped view is what gets the listener and is kept for unbind().
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
        view7f09008d = view;
        // Every listener in this binding forwards the clicked view rather than a fixed code, so
        // adding a control needs a matching id branch in the activity's onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Missing ids or mismatched types throw during binding, with the quoted field name in the
        // message.
        target.etBuyReason = Utils.findRequiredViewAsType(source, R.id.et_buy_reason, "field 'etBuyReason'", EditText.class);
        target.etFavorite = Utils.findRequiredViewAsType(source, R.id.et_favorite, "field 'etFavorite'", EditText.class);
        target.etNotLike = Utils.findRequiredViewAsType(source, R.id.et_not_like, "field 'etNotLike'", EditText.class);

        // Each rated aspect pairs a SimpleRatingBar with an EditText, looked up one after the
        // other; the delete controls for these aspects are bound further down.
        target.srbAppearance = Utils.findRequiredViewAsType(source, R.id.srb_appearance, "field 'srbAppearance'", SimpleRatingBar.class);
        target.etAppearance = Utils.findRequiredViewAsType(source, R.id.et_appearance, "field 'etAppearance'", EditText.class);
        target.srbInterior = Utils.findRequiredViewAsType(source, R.id.srb_interior, "field 'srbInterior'", SimpleRatingBar.class);
        target.etInterior = Utils.findRequiredViewAsType(source, R.id.et_interior, "field 'etInterior'", EditText.class);
        target.srbOil = Utils.findRequiredViewAsType(source, R.id.srb_oil, "field 'srbOil'", SimpleRatingBar.class);
        target.etOil = Utils.findRequiredViewAsType(source, R.id.et_oil, "field 'etOil'", EditText.class);
        target.srbComfortable = Utils.findRequiredViewAsType(source, R.id.srb_comfortable, "field 'srbComfortable'", SimpleRatingBar.class);
        target.etComfortable = Utils.findRequiredViewAsType(source, R.id.et_comfortable, "field 'etComfortable'", EditText.class);

        target.srbSpace = Utils.findRequiredViewAsType(source, R.id.srb_space, "field 'srbSpace'", SimpleRatingBar.class);
        target.etSpace = Utils.findRequiredViewAsType(source, R.id.et_space, "field 'etSpace'", EditText.class);
        target.srbPower = Utils.findRequiredViewAsType(source, R.id.srb_power, "field 'srbPower'", SimpleRatingBar.class);
        target.etPower = Utils.findRequiredViewAsType(source, R.id.et_power, "field 'etPower'", EditText.class);
        target.srbManipulation = Utils.findRequiredViewAsType(source, R.id.srb_manipulation, "field 'srbManipulation'", SimpleRatingBar.class);
        target.etManipulation = Utils.findRequiredViewAsType(source, R.id.et_manipulation, "field 'etManipulation'", EditText.class);

        // delManipulation is bound here, before gridView, while the other six delete controls
        // follow the grid; the order only affects which lookup fails first.
        view = Utils.findRequiredView(source, R.id.del_manipulation, "field 'delManipulation' and method 'onViewClicked'");
        target.delManipulation = Utils.castView(view, R.id.del_manipulation, "field 'delManipulation'", TextView.class);
        view7f0900ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // gridView is bound as the project's MyGridView, so the layout element must be that class
        // or a subclass for the typed lookup to pass.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);

        view = Utils.findRequiredView(source, R.id.del_appearance, "field 'delAppearance' and method 'onViewClicked'");
        target.delAppearance = Utils.castView(view, R.id.del_appearance, "field 'delAppearance'", TextView.class);
        view7f090130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.del_interior, "field 'delInterior' and method 'onViewClicked'");
        target.delInterior = Utils.castView(view, R.id.del_interior, "field 'delInterior'", TextView.class);
        view7f090122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.del_oil, "field 'delOil' and method 'onViewClicked'");
        target.delOil = Utils.castView(view, R.id.del_oil, "field 'delOil'", TextView.class);
        view7f090131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.del_comfortable, "field 'delComfortable' and method 'onViewClicked'");
        target.delComfortable = Utils.castView(view, R.id.del_comfortable, "field 'delComfortable'", TextView.class);
        view7f09012c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.del_space, "field 'delSpace' and method 'onViewClicked'");
        target.delSpace = Utils.castView(view, R.id.del_space, "field 'delSpace'", TextView.class);
        view7f0900f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.del_power, "field 'delPower' and method 'onViewClicked'");
        target.delPower = Utils.castView(view, R.id.del_power, "field 'delPower'", TextView.class);
        view7f0900f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The back view is not stored on the activity; it shares the common handler, so the
        // activity must recognise the ll_back id as well.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view7f0900d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KouBeiContentActivity target = this.target;
        // A second unbind() throws instead of passing silently, since every listener field below
        // would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is cleared here; any field added to the constructor
        // needs a matching null here.
        target.mainTitle = null;
        target.sure = null;
        target.etBuyReason = null;
        target.etFavorite = null;
        target.etNotLike = null;

        target.srbAppearance = null;
        target.etAppearance = null;
        target.srbInterior = null;
        target.etInterior = null;
        target.srbOil = null;
        target.etOil = null;
        target.srbComfortable = null;
        target.etComfortable = null;

        target.srbSpace = null;
        target.etSpace = null;
        target.srbPower = null;
        target.etPower = null;
        target.srbManipulation = null;
        target.etManipulation = null;

        target.delManipulation = null;
        target.gridView = null;
        target.delAppearance = null;
        target.delInterior = null;
        target.delOil = null;
        target.delComfortable = null;
        target.delSpace = null;
        target.delPower = null;

        // Each listener is an anonymous class holding the activity, so it is detached before the
        // reference is dropped; the nine pairs mirror the nine assignments in the constructor.
        view7f09008d.setOnClickListener(null);
        view7f09008d = null;
        view7f0900ae.setOnClickListener(null);
        view7f0900ae = null;
        view7f090130.setOnClickListener(null);
        view7f090130 = null;
        view7f090122.setOnClickListener(null);
        view7f090122 = null;
        view7f090131.setOnClickListener(null);
        view7f090131 = null;
        view7f09012c.setOnClickListener(null);
        view7f09012c = null;
        view7f0900f4.setOnClickListener(null);
        view7f0900f4 = null;
        view7f0900f3.setOnClickListener(null);
        view7f0900f3 = null;
        view7f0900d8.setOnClickListener(null);
        view7f0900d8 = null;
    }
}
