/*
 * Binds the shortcut-login screen: fourteen views are assigned to fields on a
 * ShortcutLoginActivity, and nine views get click listeners that all forward to the activity's
 * single onViewClicked(View). Six of the clickable views are also stored as fields, and three
 * (back, wx, exercise) are kept only here. The constructor must run after the layout is inflated.
 * unbind() must be called once to null the activity's fields and detach every listener this class
 * attached.
 */
package com.evvelia.kww.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class ShortcutLoginActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind(). Null means the bindings have already been
     * released.
     */
    private com.evvelia.kww.fragment.login.ShortcutLoginActivity target;

    /**
     * Each of these nine fields holds one view that received a click listener, so unbind() can
     * remove exactly those listeners later. The numbers in the names are used as they stand.
     */
    private View view2131297987;
    private View view2131297988;
    private View view2131297989;
    private View view2131297199;
    private View view2131298090;
    private View view2131297559;
    private View view2131297475;
    private View view2131297992;
    private View view2131296810;

    @UiThread
    public ShortcutLoginActivity_ViewBinding(com.evvelia.kww.fragment.login.ShortcutLoginActivity target) {
        // Searches the whole window from its decor view. The activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShortcutLoginActivity_ViewBinding(final com.evvelia.kww.fragment.login.ShortcutLoginActivity target, View source) {
        this.target = target;

        // Reused as scratch for each clickable view, which is first found untyped and then cast,
        // so the same object can get both the field and the listener.
        View view;
        target.shortcutLoginEtPhone = Utils.findRequiredViewAsType(source, R.id.shortcut_login_et_phone, "field 'shortcutLoginEtPhone'", EditText.class);
        target.shortcutLoginEtCode = Utils.findRequiredViewAsType(source, R.id.shortcut_login_et_code, "field 'shortcutLoginEtCode'", EditText.class);
        // Looking up the plain view first and casting it afterwards keeps one reference for
        // setOnClickListener. Either step throws if the id is absent or the class differs, and the
        // message names both the field and the method.
        view = Utils.findRequiredView(source, R.id.shortcut_login_get_code, "field 'shortcutLoginGetCode' and method 'onViewClicked'");
        target.shortcutLoginGetCode = Utils.castView(view, R.id.shortcut_login_get_code, "field 'shortcutLoginGetCode'", TextView.class);
        view2131297987 = view;
        // The debouncing listener in this library ignores a click that arrives before a click
        // already being handled has been re-enabled on the main thread. Quick double taps on these
        // views therefore reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners call the same method with the clicked view, so onViewClicked
                // must tell them apart by v's id. Adding a new clickable view means adding a case
                // there as well.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shortcut_login_login, "field 'shortcutLoginLogin' and method 'onViewClicked'");
        target.shortcutLoginLogin = Utils.castView(view, R.id.shortcut_login_login, "field 'shortcutLoginLogin'", Button.class);
        view2131297988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shortcut_login_text, "field 'shortcutLoginText' and method 'onViewClicked'");
        target.shortcutLoginText = Utils.castView(view, R.id.shortcut_login_text, "field 'shortcutLoginText'", TextView.class);
        view2131297989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
        target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        view2131297199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
        view2131298090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.loginEdPassword = Utils.findRequiredViewAsType(source, R.id.login_ed_password, "field 'loginEdPassword'", EditText.class);
        target.llPwdEt = Utils.findRequiredViewAsType(source, R.id.ll_pwd_et, "field 'llPwdEt'", LinearLayout.class);
        target.llShortCode = Utils.findRequiredViewAsType(source, R.id.ll_short_code, "field 'llShortCode'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.login_tv_forget_password, "field 'loginTvForgetPassword' and method 'onViewClicked'");
        target.loginTvForgetPassword = Utils.castView(view, R.id.login_tv_forget_password, "field 'loginTvForgetPassword'", TextView.class);
        view2131297559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as plain View without a cast, because only generic View operations are needed on
        // these line views.
        target.shortCodeLine = Utils.findRequiredView(source, R.id.short_code_line, "field 'shortCodeLine'");
        target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
        // The back view is bound for its click only and gets no field on the activity, so this
        // field is its only reference and is what lets unbind() detach its listener.
        view2131297475 = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131297475.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like the back view, the wx view is click-only and is reachable afterwards only through
        // this field.
        view2131297992 = Utils.findRequiredView(source, R.id.shortcut_login_wx, "method 'onViewClicked'");
        view2131297992.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last click-only binding, forwarding to the same onViewClicked.
        view2131296810 = Utils.findRequiredView(source, R.id.exercise_login, "method 'onViewClicked'");
        view2131296810.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        com.evvelia.kww.fragment.login.ShortcutLoginActivity target = this.target;
        // Calling unbind() a second time throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all fourteen view fields on the activity. The three click-only views never had
        // fields there.
        target.shortcutLoginEtPhone = null;
        target.shortcutLoginEtCode = null;
        target.shortcutLoginGetCode = null;
        target.shortcutLoginLogin = null;
        target.shortcutLoginText = null;
        target.tvTitle = null;
        target.ivIcon = null;
        target.sure = null;
        target.loginEdPassword = null;
        target.llPwdEt = null;
        target.llShortCode = null;
        target.loginTvForgetPassword = null;
        target.shortCodeLine = null;
        target.titleLine = null;

        // The anonymous listeners capture the final target, so detaching them stops the views from
        // keeping the activity reachable. Each field is nulled after its listener is removed.
        view2131297987.setOnClickListener(null);
        view2131297987 = null;
        view2131297988.setOnClickListener(null);
        view2131297988 = null;
        view2131297989.setOnClickListener(null);
        view2131297989 = null;
        view2131297199.setOnClickListener(null);
        view2131297199 = null;
        view2131298090.setOnClickListener(null);
        view2131298090 = null;
        view2131297559.setOnClickListener(null);
        view2131297559 = null;
        view2131297475.setOnClickListener(null);
        view2131297475 = null;
        view2131297992.setOnClickListener(null);
        view2131297992 = null;
        view2131296810.setOnClickListener(null);
        view2131296810 = null;
    }
}
