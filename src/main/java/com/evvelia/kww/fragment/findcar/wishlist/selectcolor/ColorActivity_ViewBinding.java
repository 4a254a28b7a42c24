/*
 * Binds ColorActivity's title text and color grid with ButterKnife and makes the back area call
 * onViewClicked. unbind nulls those fields and removes the listener, and it works only once per
 * binding.
 */
package com.evvelia.kww.fragment.findcar.wishlist.selectcolor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class ColorActivity_ViewBinding implements Unbinder {
  private ColorActivity target;

  private View view2131297475;

  @UiThread
  public ColorActivity_ViewBinding(ColorActivity target) {
    // Searches the activity window's decor view, so the content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColorActivity_ViewBinding(final ColorActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the id is absent from the layout or the view's type
    // does not match.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.colorGridView = Utils.findRequiredViewAsType(source, R.id.color_gridView, "field 'colorGridView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297475 = view;
    // The debouncing listener drops a click that arrives while another is still being handled, so
    // a double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.colorGridView = null;

    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
