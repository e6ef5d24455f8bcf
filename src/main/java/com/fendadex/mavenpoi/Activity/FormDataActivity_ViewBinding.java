/*
 * Binds FormDataActivity's view fields and click handlers. The constructor looks up each id in the
 * source view, stores the views in the activity's fields, and gives each clickable view a
 * debouncing listener that calls the matching handler. The clickable views are also kept here, so
 * that unbind can remove their listeners after it nulls the activity's fields. unbind may run only
 * once; a second call throws IllegalStateException.
 */
package com.fendadex.mavenpoi.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendadex.mavenpoi.R;

public class FormDataActivity_ViewBinding implements Unbinder {
  private FormDataActivity target;

  private View viewTvBus;

  private View viewTvDriver;

  private View viewBtnSubmit;

  private View viewBtnRecentEntries;

  private View viewBtnSaveLocation;

  /**
   * Uses the window's decor view as the source, so it must run after setContentView, as
   * FormDataActivity.onCreate does before ButterKnife.bind.
   */
  public FormDataActivity_ViewBinding(FormDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FormDataActivity_ViewBinding(final FormDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_bus, "field 'tvBus' and method 'onBusClicked'");
    target.tvBus = Utils.castView(view, R.id.tv_bus, "field 'tvBus'", TextView.class);
    viewTvBus = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's posted
    // re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver, "field 'tvDriver' and method 'onDriverClicked'");
    target.tvDriver = Utils.castView(view, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    viewTvDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDriverClicked();
      }
    });
    // The edit texts get no listener, so no view is kept for them.
    target.etRate = Utils.findRequiredViewAsType(source, R.id.et_rate, "field 'etRate'", EditText.class);
    target.etQuantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'etQuantity'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.etImgLink = Utils.findRequiredViewAsType(source, R.id.et_img_link, "field 'etImgLink'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recent_entries, "method 'onRecentEntriesClick'");
    viewBtnRecentEntries = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecentEntriesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_location, "method 'onSaveLocationClick'");
    viewBtnSaveLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveLocationClick();
      }
    });
  }

  @Override
  public void unbind() {
    FormDataActivity target = this.target;
    // target serves as the bound flag: it is null after the first unbind, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBus = null;
    target.tvDriver = null;
    target.etRate = null;
    target.etQuantity = null;
    target.etAmount = null;
    target.etImgLink = null;

    // Each listener holds the activity through the captured target, so removing the listeners
    // drops that reference.
    viewTvBus.setOnClickListener(null);
    viewTvBus = null;
    viewTvDriver.setOnClickListener(null);
    viewTvDriver = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnRecentEntries.setOnClickListener(null);
    viewBtnRecentEntries = null;
    viewBtnSaveLocation.setOnClickListener(null);
    viewBtnSaveLocation = null;
  }
}
