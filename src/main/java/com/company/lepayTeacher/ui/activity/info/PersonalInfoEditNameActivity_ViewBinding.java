/*
 * Wires PersonalInfoEditNameActivity's name field: the constructor finds et_name in the given root
 * view and assigns it to etName, failing if the view is missing or of the wrong type, and unbind
 * clears it once, throwing if called again.
 */
package com.company.lepayTeacher.ui.activity.info;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class PersonalInfoEditNameActivity_ViewBinding implements Unbinder {
  private PersonalInfoEditNameActivity target;

  public PersonalInfoEditNameActivity_ViewBinding(PersonalInfoEditNameActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  public void unbind() {
    PersonalInfoEditNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
  }
}
