/*
 * Wires ExpenseDetailActivity's annotated view fields to the views in its layout, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches whatever root view it is given. Utils.findRequiredViewAsType throws if
 * an id is missing or its view has a different type, so the layout must contain all ten views.
 * Each instance can be unbound only once.
 */
package com.fendadex.mavenpoi.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendadex.mavenpoi.R;

public class ExpenseDetailActivity_ViewBinding implements Unbinder {
  private ExpenseDetailActivity target;

  public ExpenseDetailActivity_ViewBinding(ExpenseDetailActivity target) {
    // The decor view holds the inflated layout only after setContentView has run, which is why
    // bind is called after it.
    this(target, target.getWindow().getDecorView());
  }

  public ExpenseDetailActivity_ViewBinding(ExpenseDetailActivity target, View source) {
    this.target = target;

    target.busNumber = Utils.findRequiredViewAsType(source, R.id.bus_number, "field 'busNumber'", TextView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
    target.deiselRate = Utils.findRequiredViewAsType(source, R.id.diesel_rate, "field 'deiselRate'", TextView.class);
    target.deiselQuantity = Utils.findRequiredViewAsType(source, R.id.diesel_quantity, "field 'deiselQuantity'", TextView.class);
    target.billAmount = Utils.findRequiredViewAsType(source, R.id.bill_amount, "field 'billAmount'", TextView.class);
    target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpenseDetailActivity target = this.target;
    // The first unbind sets target to null, so a second call on the same instance throws here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views once the bindings
    // are cleared.
    target.busNumber = null;
    target.driverName = null;
    target.deiselRate = null;
    target.deiselQuantity = null;
    target.billAmount = null;
    target.datetime = null;
    target.userName = null;
    target.status = null;
    target.remarks = null;
    target.imageView = null;
  }
}
