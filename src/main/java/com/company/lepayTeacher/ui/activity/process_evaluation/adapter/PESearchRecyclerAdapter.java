/*
 * Binds PEStudentBean search results to rows that show the student's name, class name and portrait
 * over a coloured background circle. BaseRecyclerAdapter supplies the data, the inflater and the
 * context. This class creates the holders and fills each one in convert.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.company.lepayTeacher.model.entity.PEStudentBean;
import com.company.lepayTeacher.ui.util.ColorPalette;
import com.company.lepayTeacher.ui.widget.praise.CheckedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Description：评价 搜索结果
 */
public class PESearchRecyclerAdapter extends BaseRecyclerAdapter<PEStudentBean> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.toggle_button_section)
        CheckedImageView sectionToggleButton;
        @BindView(R.id.friendname)
        TextView tvUserName;
        @BindView(R.id.friend_position)
        TextView tvPosition;
        @BindView(R.id.image_bg)
        CircleImageView imageBg;
        @BindView(R.id.image_head)
        CircleImageView imageHead;
        @BindView(R.id.tv_head)
        TextView tvHead;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through
            // PESearchRecyclerAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    public PESearchRecyclerAdapter(Context context) {
        super(context, 2);
    }

    public boolean inSelectMode = false;

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.pe_view_search_item, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder0, PEStudentBean holder1, int position) {
        ViewHolder holder = (ViewHolder) holder0;
        // A null or empty string is shown as "", so a recycled row does not keep the previous
        // student's text.
        holder.tvUserName.setText(TextUtils.isEmpty(holder1.getName()) ? "" : holder1.getName());
        holder.tvPosition.setText(TextUtils.isEmpty(holder1.getClassName()) ? "" : holder1.getClassName());
        // tvHead shows the full name as well.
        holder.tvHead.setText(TextUtils.isEmpty(holder1.getName()) ? "" : holder1.getName());

        // The background colour cycles by row position: with five drawables, position 7 takes
        // index 7 % 5 = 2. The colour follows the position, not the student.
        Drawable drawable = ColorPalette.lightColorDrawables[position % ColorPalette.lightColorDrawables.length];
        holder.imageBg.setImageDrawable(drawable);

        // Loads the portrait as a bitmap into the round head image, caching all data on disk and
        // showing it without a fade.
        Glide.with(context).asBitmap().load(holder1.getPortrait())
                .apply(new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).dontAnimate()).into(holder.imageHead);
    }
}
