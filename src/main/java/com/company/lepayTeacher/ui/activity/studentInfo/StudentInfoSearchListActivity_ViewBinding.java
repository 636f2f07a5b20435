/*
 * Binds the search text box and search icon of the student search screen to the activity's fields,
 * on top of the views the base binding handles, and clears them again on unbind.
 */
package com.company.lepayTeacher.ui.activity.studentInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;

public class StudentInfoSearchListActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  private StudentInfoSearchListActivity target;

  public StudentInfoSearchListActivity_ViewBinding(StudentInfoSearchListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the layout lacks the id or holds another view type; the quoted
    // field name is used in that error.
    target.technologymuseumsearchlist_searchtext = Utils.findRequiredViewAsType(source, R.id.technologymuseumsearchlist_searchtext, "field 'technologymuseumsearchlist_searchtext'", EditText.class);
    target.technologymuseumsearchlist_searchicon = Utils.findRequiredViewAsType(source, R.id.technologymuseumsearchlist_searchicon, "field 'technologymuseumsearchlist_searchicon'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudentInfoSearchListActivity target = this.target;
    // Because target is nulled on the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.technologymuseumsearchlist_searchtext = null;
    target.technologymuseumsearchlist_searchicon = null;

    // This class's own fields are cleared first, then the base class clears the views it bound.
    super.unbind();
  }
}
