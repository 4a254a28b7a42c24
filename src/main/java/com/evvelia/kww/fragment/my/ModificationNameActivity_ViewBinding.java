/*
 * Binds the five views of ModificationNameActivity into its fields by id and fails at once if any
 * view is absent or has the wrong type. Clicks are not wired here, because the activity sets its
 * own listeners in initView. unbind sets the fields to null and may be called only once; after it,
 * code that touches those fields would fail.
 */
package com.evvelia.kww.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class ModificationNameActivity_ViewBinding implements Unbinder {
  private ModificationNameActivity target;

  @UiThread
  public ModificationNameActivity_ViewBinding(ModificationNameActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole content set by
    // setContentView, which must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModificationNameActivity_ViewBinding(ModificationNameActivity target, View source) {
    this.target = target;

    target.modificationNameEtName = Utils.findRequiredViewAsType(source, R.id.modification_name_et_name, "field 'modificationNameEtName'", EditText.class);
    target.modificationNameImgDelete = Utils.findRequiredViewAsType(source, R.id.modification_name_img_delete, "field 'modificationNameImgDelete'", ImageView.class);
    target.modificationNameBtNext = Utils.findRequiredViewAsType(source, R.id.modification_name_bt_next, "field 'modificationNameBtNext'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'tvTitle'", TextView.class);
    // The back container is bound as a plain field, because the activity registers itself as its
    // click listener.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModificationNameActivity target = this.target;
    // A repeated call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners are removed here, because this class added none.
    target.modificationNameEtName = null;
    target.modificationNameImgDelete = null;
    target.modificationNameBtNext = null;
    target.tvTitle = null;
    target.llBack = null;
  }
}
