/*
 * Connects the addanother view's click to SuccessActivity.addAnother through a debouncing
 * listener, which ignores a click that follows another one too closely. No fields on the activity
 * are set. The lookup throws if the view is missing. unbind detaches the listener and clears the
 * saved view, and throws if it is called a second time.
 */
package com.fendadex.mavenpoi.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendadex.mavenpoi.R;

public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  private View view2131230789;

  public SuccessActivity_ViewBinding(SuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.addanother, "method 'addAnother'");
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAnother();
      }
    });
  }

  @Override
  public void unbind() {
    SuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131230789.setOnClickListener(null);
    view2131230789 = null;
  }
}
