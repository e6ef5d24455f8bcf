/*
 * Connects RecentEntriesActivity's fields to views found by id, and sends clicks on the two date
 * labels and the search button to the activity's handlers. The single-argument constructor
 * searches the activity's window decor view, and the two-argument one searches any given root.
 * Each required lookup throws with a message naming the field or method if the id is missing or
 * has the wrong type. unbind undoes all of this once: it clears the fields and detaches the three
 * click listeners.
 */
package com.fendadex.mavenpoi.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendadex.mavenpoi.R;

public class RecentEntriesActivity_ViewBinding implements Unbinder {
  private RecentEntriesActivity target;

  /**
   * These clickable views are kept only so that unbind can detach their listeners later.
   */
  private View view2131231140;

  private View view2131231141;

  private View view2131230815;

  public RecentEntriesActivity_ViewBinding(RecentEntriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecentEntriesActivity_ViewBinding(final RecentEntriesActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.entry_detail_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_from_date, "field 'tvFromDate' and method 'onFromDateClicked'");
    target.tvFromDate = Utils.castView(view, R.id.tv_select_from_date, "field 'tvFromDate'", TextView.class);
    view2131231140 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap opens one picker or sends one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_to_date, "field 'tvToDate' and method 'onToDateClicked'");
    target.tvToDate = Utils.castView(view, R.id.tv_select_to_date, "field 'tvToDate'", TextView.class);
    view2131231141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onSearchClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rllist, "field 'rlList'", RelativeLayout.class);
    target.llText = Utils.findRequiredViewAsType(source, R.id.lltext, "field 'llText'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tlmessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    RecentEntriesActivity target = this.target;
    // The target is set to null on the first call, so a second unbind throws instead of clearing
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvFromDate = null;
    target.tvToDate = null;
    target.btnSearch = null;
    target.llProgress = null;
    target.rlList = null;
    target.llText = null;
    target.tvMessage = null;

    // Detaching the listeners stops these views from calling into the activity after it is
    // unbound.
    view2131231140.setOnClickListener(null);
    view2131231140 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
  }
}
