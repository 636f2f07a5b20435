/*
 * Binds StudentInfoListActivity's filter views and click handler on top of the inherited list
 * bindings. The constructor calls the base binding first, then assigns the four filter views and
 * routes debounced clicks on the class-selector layout to onClick with the clicked view. unbind
 * clears this class's fields and listener before calling the base unbind.
 */
package com.company.lepayTeacher.ui.activity.studentInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity_ViewBinding;

public class StudentInfoListActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  /**
   * Held separately from the base binding's target so unbind can null this class's own fields.
   */
  private StudentInfoListActivity target;

  private View listLayoutView;

  public StudentInfoListActivity_ViewBinding(StudentInfoListActivity target, View source) {
    // The base binding runs first and fills the inherited list fields.
    super(target, source);

    this.target = target;

    target.layout_repair_report_screen = Utils.findRequiredViewAsType(source, R.id.layout_repair_report_screen, "field 'layout_repair_report_screen'", LinearLayout.class);
    target.bt_repair_report_screen_type_arrow = Utils.findRequiredViewAsType(source, R.id.bt_repair_report_screen_type_arrow, "field 'bt_repair_report_screen_type_arrow'", ImageView.class);
    target.bt_repair_report_screen_type = Utils.findRequiredViewAsType(source, R.id.bt_repair_report_screen_type, "field 'bt_repair_report_screen_type'", AppCompatTextView.class);
    target.bt_repair_report_screen_type_root_layout = Utils.findRequiredViewAsType(source, R.id.bt_repair_report_screen_type_root_layout, "field 'bt_repair_report_screen_type_root_layout'", LinearLayout.class);
    View view;
    // onClick dispatches on the view id, so this layout's id must match the case the activity
    // checks.
    view = Utils.findRequiredView(source, R.id.bt_repair_report_screen_type_layout, "method 'onClick'");
    listLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentInfoListActivity target = this.target;
    // A second unbind throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_repair_report_screen = null;
    target.bt_repair_report_screen_type_arrow = null;
    target.bt_repair_report_screen_type = null;
    target.bt_repair_report_screen_type_root_layout = null;

    listLayoutView.setOnClickListener(null);
    listLayoutView = null;

    // Called last, after this class's own fields are cleared, so the base binding clears the
    // inherited fields.
    super.unbind();
  }
}
