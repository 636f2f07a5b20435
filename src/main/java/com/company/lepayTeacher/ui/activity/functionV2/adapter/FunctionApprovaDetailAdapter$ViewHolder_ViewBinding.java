/*
 * Links FunctionApprovaDetailAdapter.ViewHolder to six views of an approval-detail item: title,
 * remark and date texts, message and call images, and a nested RecyclerView. The constructor
 * resolves each view by id from the source view with a type check and writes it into the holder.
 * ButterKnife.bind in the holder's constructor reaches this class, so convert can rely on the
 * fields being set. unbind reverses this and can succeed only once per binding.
 */
package com.company.lepayTeacher.ui.activity.functionV2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;

public class FunctionApprovaDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FunctionApprovaDetailAdapter.ViewHolder target;

    public FunctionApprovaDetailAdapter$ViewHolder_ViewBinding(FunctionApprovaDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        target.gemeraloa_approvadetail_item_title = Utils.findRequiredViewAsType(source, R.id.gemeraloa_approvadetail_item_title, "field 'gemeraloa_approvadetail_item_title'", TextView.class);
        target.gemeraloa_approvadetail_item_remark = Utils.findRequiredViewAsType(source, R.id.gemeraloa_approvadetail_item_remark, "field 'gemeraloa_approvadetail_item_remark'", TextView.class);
        target.gemeraloa_approvadetail_item_date = Utils.findRequiredViewAsType(source, R.id.gemeraloa_approvadetail_item_date, "field 'gemeraloa_approvadetail_item_date'", TextView.class);
        target.gemeraloa_approvadetail_item_message = Utils.findRequiredViewAsType(source, R.id.gemeraloa_approvadetail_item_message, "field 'gemeraloa_approvadetail_item_message'", ImageView.class);
        target.gemeraloa_approvadetail_item_call = Utils.findRequiredViewAsType(source, R.id.gemeraloa_approvadetail_item_call, "field 'gemeraloa_approvadetail_item_call'", ImageView.class);
        // The nested list is cast to the AndroidX RecyclerView; a layout using another
        // RecyclerView class would fail this type check.
        target.gemeraloa_approvadetail_item_list = Utils.findRequiredViewAsType(source, R.id.gemeraloa_approvadetail_item_list, "field 'gemeraloa_approvadetail_item_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FunctionApprovaDetailAdapter.ViewHolder target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the holder reference first makes any repeat call fail at the null check above.
        this.target = null;

        target.gemeraloa_approvadetail_item_title = null;
        target.gemeraloa_approvadetail_item_remark = null;
        target.gemeraloa_approvadetail_item_date = null;
        target.gemeraloa_approvadetail_item_message = null;
        target.gemeraloa_approvadetail_item_call = null;
        target.gemeraloa_approvadetail_item_list = null;

    }
}
