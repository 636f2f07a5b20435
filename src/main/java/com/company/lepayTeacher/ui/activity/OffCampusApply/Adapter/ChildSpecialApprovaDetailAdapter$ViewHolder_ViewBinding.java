/*
 * Binds the six views of one approval-step row into the ViewHolder's fields by resource id: three
 * text views, two image buttons and a nested RecyclerView. Each view is checked against its
 * expected widget type. unbind reverses this by nulling every field and dropping the stored
 * target, so a second unbind call finds the target null and throws IllegalStateException.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class ChildSpecialApprovaDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChildSpecialApprovaDetailAdapter.ViewHolder target;

  public ChildSpecialApprovaDetailAdapter$ViewHolder_ViewBinding(
      ChildSpecialApprovaDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails while binding if the id is absent from the row layout or the view there
    // has a different type, so the layout and the types named here must change together.
    target.gemeraloa_approvadetail_item_title = Utils.findRequiredViewAsType(source, R.id.gemeraloa_approvadetail_item_title, "field 'gemeraloa_approvadetail_item_title'", TextView.class);
    target.gemeraloa_approvadetail_item_remark = Utils.findRequiredViewAsType(source, R.id.gemeraloa_approvadetail_item_remark, "field 'gemeraloa_approvadetail_item_remark'", TextView.class);
    target.gemeraloa_approvadetail_item_date = Utils.findRequiredViewAsType(source, R.id.gemeraloa_approvadetail_item_date, "field 'gemeraloa_approvadetail_item_date'", TextView.class);
    target.gemeraloa_approvadetail_item_message = Utils.findRequiredViewAsType(source, R.id.gemeraloa_approvadetail_item_message, "field 'gemeraloa_approvadetail_item_message'", ImageView.class);
    target.gemeraloa_approvadetail_item_call = Utils.findRequiredViewAsType(source, R.id.gemeraloa_approvadetail_item_call, "field 'gemeraloa_approvadetail_item_call'", ImageView.class);
    target.gemeraloa_approvadetail_item_list = Utils.findRequiredViewAsType(source, R.id.gemeraloa_approvadetail_item_list, "field 'gemeraloa_approvadetail_item_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChildSpecialApprovaDetailAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first is what makes the null check above catch a repeated unbind.
    this.target = null;

    target.gemeraloa_approvadetail_item_title = null;
    target.gemeraloa_approvadetail_item_remark = null;
    target.gemeraloa_approvadetail_item_date = null;
    target.gemeraloa_approvadetail_item_message = null;
    target.gemeraloa_approvadetail_item_call = null;
    target.gemeraloa_approvadetail_item_list = null;
  }
}
