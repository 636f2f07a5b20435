/*
 * Draws a class's student rows, each with a portrait and a name, on top of BaseRecyclerAdapter.
 * The base class owns the item list and calls createItemViewHolder and convert for each row. The
 * type given to the constructor only decides whether every row's trailing text view is shown: with
 * type 2 it is hidden, otherwise it is visible.
 */
package com.company.lepayTeacher.ui.activity.temperatureMeasurement.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.temperatureMeasurementClassStudentListModel;
import com.company.lepayTeacher.ui.widget.CircularImage;

public class tempertureMeasurementRecyclerAdapter extends BaseRecyclerAdapter<temperatureMeasurementClassStudentListModel> {
    private Context context;
    /**
     * Fixed at construction for all rows; showing another type needs a new adapter.
     */
    private int type;


    public tempertureMeasurementRecyclerAdapter(Context context,int type) {
        super(context, 2);
        this.context = context;
        this.type = type;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // inflater comes from BaseRecyclerAdapter. attachToRoot is false because the RecyclerView
        // adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.temperturemeasurement_recycler_item, parent,false));
    }



    @Override
    protected void convert(RecyclerView.ViewHolder holder, temperatureMeasurementClassStudentListModel item, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // The default portrait covers both the loading time and failed loads.
        Glide.with(context)
                .asDrawable()
                .load(item.getPortrait())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.mine_default_portrait)
                        .error(R.drawable.mine_default_portrait))
                .into(vh.temperturemeasurement_recycler_item_headicon);
        vh.temperturemeasurement_recycler_item_name.setText(item.getName());
        // INVISIBLE keeps the view's space, so row layouts stay the same width in both modes.
        vh.temperturemeasurement_recycler_item_img.setVisibility(type ==2 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Static because, unlike the record-list holder, it needs no adapter state.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.temperturemeasurement_recycler_item_headicon)
        CircularImage temperturemeasurement_recycler_item_headicon;
        @BindView(R.id.temperturemeasurement_recycler_item_name)
        TextView temperturemeasurement_recycler_item_name;
        @BindView(R.id.temperturemeasurement_recycler_item_img)
        TextView temperturemeasurement_recycler_item_img;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
