/*
 * Lists accident categories, one row per AccidentTypeEntity, showing only the category text. Rows
 * reuse the daily_record_detail_listitem layout, and its remark field is hidden on each bind.
 */
package com.company.lepayTeacher.ui.activity.accidents.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.accident.AccidentTypeEntity;

public class AccidentEventListAdapter extends BaseRecyclerAdapter<AccidentTypeEntity> {

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The inflater is built from the parent view's context, so row creation here does not rely
        // on the null context passed to the super constructor.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.daily_record_detail_listitem, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, AccidentTypeEntity entity, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.accident_type_name.setText(entity.getCategory());
        // Hidden on every bind so that no row shows the remark, including a recycled one.
        viewHolder.accident_type_remark.setVisibility(View.GONE);
    }

    /**
     * Protected, so only subclasses or classes in this package can create the adapter.
     */
    protected AccidentEventListAdapter() {
        super(null, 0);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.accident_type_name)
        TextView accident_type_name;
        @BindView(R.id.accident_type_value)
        TextView accident_type_value;
        @BindView(R.id.accident_type_remark)
        EditText accident_type_remark;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
