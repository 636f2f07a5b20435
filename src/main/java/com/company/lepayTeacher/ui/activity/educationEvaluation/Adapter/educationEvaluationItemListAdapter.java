/*
 * Lists evaluation item types in a RecyclerView on top of BaseRecyclerAdapter. Each row shows a
 * type name with its finished and total counts. Tapping the name forwards the row position and
 * model to an optional ItemClickListener.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.educationEvaluationItemListModel;

public class educationEvaluationItemListAdapter extends BaseRecyclerAdapter<educationEvaluationItemListModel> {
    private Activity activity;
    private ItemClickListener itemClickListener;


    public educationEvaluationItemListAdapter(Activity ctx) {
        super(ctx, 0);
        this.activity = ctx;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(View.inflate(activity, R.layout.educationevaluationitem_item, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder ctx, final educationEvaluationItemListModel item, final int position) {
        viewHolder holder = (viewHolder) ctx;
        // With typeName "Hygiene", finishCount 3 and totalNum 5, this line produces "Hygiene
        // (3/5)".
        holder.educationevaluationitem_item_name.setText(item.getTypeName() + " (" + item.getFinishCount() + "/" + item.getTotalNum() + ")");
        // Every row gets a click handler, and the listener is null-checked at click time.
        // setItemClickListener can therefore be called before or after rows are bound. The
        // position used is the one captured when the row was last bound.
        holder.educationevaluationitem_item_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, item);
                }
            }
        });

    }


    class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.educationevaluationitem_item_name)
        TextView educationevaluationitem_item_name;

        viewHolder(View ctx) {
            super(ctx);
            ButterKnife.bind(this, ctx);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int position, educationEvaluationItemListModel item);
    }
}
