/*
 * Binds the activity's annotated view fields: the constructors look up each view by id under a
 * root view and assign it, and unbind clears the same fields. The one-argument constructor uses
 * the window's decor view as root, so it can only run after setContentView.
 */
package com.evvelia.kww.fragment.dealer.publishcomment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;
import com.evvelia.kww.view.MyGridView;

public class PublishCommentActivity_ViewBinding implements Unbinder {
  private PublishCommentActivity target;

  @UiThread
  public PublishCommentActivity_ViewBinding(PublishCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCommentActivity_ViewBinding(PublishCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has another type, so layout ids and fields must stay in step.
    target.saveCommendClose = Utils.findRequiredViewAsType(source, R.id.save_commend_close, "field 'saveCommendClose'", ImageView.class);
    target.saveCommendSubmit = Utils.findRequiredViewAsType(source, R.id.save_commend_submit, "field 'saveCommendSubmit'", TextView.class);
    target.itemStarOne = Utils.findRequiredViewAsType(source, R.id.item_star_one, "field 'itemStarOne'", SimpleRatingBar.class);
    target.itemStarTwo = Utils.findRequiredViewAsType(source, R.id.item_star_two, "field 'itemStarTwo'", SimpleRatingBar.class);
    target.itemStarThree = Utils.findRequiredViewAsType(source, R.id.item_star_three, "field 'itemStarThree'", SimpleRatingBar.class);
    target.itemStarFour = Utils.findRequiredViewAsType(source, R.id.item_star_four, "field 'itemStarFour'", SimpleRatingBar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishCommentActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released even while the activity object lives on.
    target.saveCommendClose = null;
    target.saveCommendSubmit = null;
    target.itemStarOne = null;
    target.itemStarTwo = null;
    target.itemStarThree = null;
    target.itemStarFour = null;
    target.editText = null;
    target.gridView = null;
  }
}
