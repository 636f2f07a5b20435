/*
 * Finds the four views of a student choice row in the row's inflated view and stores them in the
 * matching fields of the adapter's row holder. unbind clears those fields again. The constructor
 * runs when the holder's constructor calls ButterKnife.bind, so the fields are filled before
 * convert reads them.
 */
package com.company.lepayTeacher.ui.activity.studentHonour.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class studentHonourChooseListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private studentHonourChooseListAdapter.ViewHolder target;
    public studentHonourChooseListAdapter$ViewHolder_ViewBinding(studentHonourChooseListAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the layout or the view is not of the named
        // class, so a layout mismatch shows up when the row is first created.
        target.studenthonourchooselist_itemlayou = Utils.findRequiredViewAsType(source, R.id.studenthonourchooselist_itemlayou, "field 'studenthonourchooselist_itemlayou'", RelativeLayout.class);
    target.studenthonourchooselist_itemhead = Utils.findRequiredViewAsType(source, R.id.studenthonourchooselist_itemhead, "field 'studenthonourchooselist_itemhead'", CircleImageView.class);
    target.studenthonourchooselist_studentname = Utils.findRequiredViewAsType(source, R.id.studenthonourchooselist_studentname, "field 'studenthonourchooselist_studentname'", TextView.class);
    target.studenthonourchooselist_itemcheck = Utils.findRequiredViewAsType(source, R.id.studenthonourchooselist_itemcheck, "field 'studenthonourchooselist_itemcheck'", CheckBox.class);
  }

 @Override
  public void unbind() {
    studentHonourChooseListAdapter.ViewHolder target = this.target;
        // The target is nulled before the fields, which marks the binding as spent, so a second
        // unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.studenthonourchooselist_itemlayou = null;
    target.studenthonourchooselist_itemhead = null;
    target.studenthonourchooselist_studentname = null;
    target.studenthonourchooselist_itemcheck = null;
  }
}
