/*
 * Assigns each view field of MyDriverPraiseActivity by resource id from a root view, and nulls
 * them all again on unbind. The activity's onCreate triggers the binding after setContentView, so
 * every id is already present in the window.
 */
package com.evvelia.kww.fragment.my.driverpraise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class MyDriverPraiseActivity_ViewBinding implements Unbinder {
    private MyDriverPraiseActivity target;

    @UiThread
    public MyDriverPraiseActivity_ViewBinding(MyDriverPraiseActivity target) {
        // Uses the window's decor view as the root, which only holds the views after the activity
        // has set its content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDriverPraiseActivity_ViewBinding(MyDriverPraiseActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw; the quoted field name
        // identifies the culprit in that error.
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
        target.myPraiseRv = Utils.findRequiredViewAsType(source, R.id.rv_koubei_list, "field 'myPraiseRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_nodata_show, "field 'rlNoData'", RelativeLayout.class);
        target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
        target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
        target.llBackLayout = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBackLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDriverPraiseActivity target = this.target;
        // target is cleared before the fields are nulled, so a second unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTitle = null;
        target.titleLine = null;
        target.myPraiseRv = null;
        target.refreshLayout = null;
        target.rlNoData = null;
        target.networtErrorLayout = null;
        target.reloadBtn = null;
        target.llBackLayout = null;
    }
}
