/*
 * Displays commodity entries in a RecyclerView list. BaseRecyclerAdapter calls
 * createItemViewHolder to inflate a row and convert to fill it from one
 * teacherScoreCommodityListDataModel, loading the cover image with Glide and setting the name and
 * price text. The inner ViewHolder binds its views through ButterKnife when it is built.
 */
package com.company.lepayTeacher.ui.activity.teacherScore.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.teacherScoreCommodityListDataModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class teacherScoreCommodityAdapter extends BaseRecyclerAdapter<teacherScoreCommodityListDataModel> {

    private Activity activity;


    public teacherScoreCommodityAdapter(Activity activity) {
        super(activity, 2);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the row's root element have no parent to be
        // resolved against and are dropped.
        View view = View.inflate(activity, R.layout.teacherscore_gooditem_layout, null);
        return new ViewHolder(view);
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, teacherScoreCommodityListDataModel data, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        // The same round default icon shows while loading and if loading fails, then the image
        // fades in over 200 ms; Glide.with(activity) ties the request to the activity's lifecycle.
        Glide.with(activity)
                .load(data.getCoverImg())
                .apply(new RequestOptions().error(R.drawable.round_default_icon).placeholder(R.drawable.round_default_icon))
                .transition(new DrawableTransitionOptions().crossFade(200))
                .into(viewHolder.teacherscore_gooditem_img);

        // Both text fields are overwritten on every bind, so a recycled row does not keep text
        // from its previous item.
        viewHolder.teacherscore_gooditem_goodname.setText(data.getName());
        viewHolder.teacherscore_gooditem_info.setText(data.getPriceDesc());


    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.teacherscore_gooditem_img)
        CircleImageView teacherscore_gooditem_img;

        @BindView(R.id.teacherscore_gooditem_goodname)
        TextView teacherscore_gooditem_goodname;

        @BindView(R.id.teacherscore_gooditem_info)
        TextView teacherscore_gooditem_info;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
