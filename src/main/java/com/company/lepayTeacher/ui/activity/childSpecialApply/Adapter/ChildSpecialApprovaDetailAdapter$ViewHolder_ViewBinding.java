/*
 * Binds the six views of one approval-step row to a ViewHolder. The constructor finds the title,
 * remark and date text views, the message and call image views and the nested picture list in the
 * row layout, and assigns them to the holder's fields. Unbind nulls every field. The binding holds
 * its target until unbind, and unbind may run only once.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply.Adapter;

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

    target.gemeraloa_approvadetail_item_title = Utils.findRequiredViewAsType(source, R.id.gemeraloa_approvadetail_item_title, "field 'gemeraloa_approvadetail_item_title'", TextView.class);
    target.gemeraloa_approvadetail_item_remark = Utils.findRequiredViewAsType(source, R.id.gemeraloa_approvadetail_item_remark, "field 'gemeraloa_approvadetail_item_remark'", TextView.class);
    target.gemeraloa_approvadetail_item_date = Utils.findRequiredViewAsType(source, R.id.gemeraloa_approvadetail_item_date, "field 'gemeraloa_approvadetail_item_date'", TextView.class);
    // The message and call views are looked up as ImageView, so the layout must declare them that
    // way or binding fails.
    target.gemeraloa_approvadetail_item_message = Utils.findRequiredViewAsType(source, R.id.gemeraloa_approvadetail_item_message, "field 'gemeraloa_approvadetail_item_message'", ImageView.class);
    target.gemeraloa_approvadetail_item_call = Utils.findRequiredViewAsType(source, R.id.gemeraloa_approvadetail_item_call, "field 'gemeraloa_approvadetail_item_call'", ImageView.class);
    // The nested RecyclerView is bound here so that the adapter can later give it its own grid
    // layout and picture adapter.
    target.gemeraloa_approvadetail_item_list = Utils.findRequiredViewAsType(source, R.id.gemeraloa_approvadetail_item_list, "field 'gemeraloa_approvadetail_item_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChildSpecialApprovaDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing target first makes any later unbind call hit the null check above.
    this.target = null;

    target.gemeraloa_approvadetail_item_title = null;
    target.gemeraloa_approvadetail_item_remark = null;
    target.gemeraloa_approvadetail_item_date = null;
    target.gemeraloa_approvadetail_item_message = null;
    target.gemeraloa_approvadetail_item_call = null;
    target.gemeraloa_approvadetail_item_list = null;
  }
}
