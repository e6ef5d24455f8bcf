/*
 * Connects ListData's toolbar and rcvSearchableList fields to views found in the inflated layout,
 * and clears them again on unbind. Construction fails if either view id is missing or has the
 * wrong type.
 */
package com.fendadex.mavenpoi.poi_common;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendadex.mavenpoi.R;

public class ListData_ViewBinding implements Unbinder {
  private ListData target;

  @UiThread
  public ListData_ViewBinding(ListData target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvSearchableList = Utils.findRequiredViewAsType(source, R.id.rcv_searchable_list, "field 'rcvSearchableList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ListData target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcvSearchableList = null;
  }
}
