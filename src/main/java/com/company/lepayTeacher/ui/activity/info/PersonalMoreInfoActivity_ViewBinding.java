/*
 * Connects PersonalMoreInfoActivity to its layout. The constructor finds the four text views by id
 * and assigns them to the activity's fields, then attaches click listeners to the sex and address
 * rows that call editSex and editAddress. Each required lookup fails when its id is missing.
 * unbind must run only once: it nulls the fields and detaches both listeners, and a second call
 * throws IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity.info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class PersonalMoreInfoActivity_ViewBinding implements Unbinder {
  private PersonalMoreInfoActivity target;

  /**
   * The sex row is kept so that unbind can remove its listener.
   */
  private View viewSexLayout;

  private View viewAddressLayout;

  public PersonalMoreInfoActivity_ViewBinding(final PersonalMoreInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.info_sex_tx, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.info_birthday_tx, "field 'tvBirthday'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.info_idcard_tx, "field 'tvIdCard'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.info_address_tx, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_sex_layout, "method 'editSex'");
    viewSexLayout = view;
    // Debouncing keeps a rapid double tap from opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_address_layout, "method 'editAddress'");
    viewAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAddress();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalMoreInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSex = null;
    target.tvBirthday = null;
    target.tvIdCard = null;
    target.tvAddress = null;

    viewSexLayout.setOnClickListener(null);
    viewSexLayout = null;
    viewAddressLayout.setOnClickListener(null);
    viewAddressLayout = null;
  }
}
