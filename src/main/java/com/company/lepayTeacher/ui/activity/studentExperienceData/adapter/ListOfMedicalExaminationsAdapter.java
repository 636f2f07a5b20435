/*
 * Lists students with portrait, name, sex icon, school stage with grade and class, and latest
 * examination time, and opens the examination data screen for a student when the row is tapped.
 * Data enters through setItems, which replaces the list, or addItems, which appends to it; both
 * redraw every row. Each row is filled by its ViewHolder's bind, which uses the adapter's activity
 * for image loading and navigation and writes the adapter-level gradeStage field.
 */
package com.company.lepayTeacher.ui.activity.studentExperienceData.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.BodyExaminationListEntity;
import com.company.lepayTeacher.ui.activity.studentExperienceData.PhysicalExaminationDataActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ListOfMedicalExaminationsAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty and is only cleared or extended, never replaced by the caller's list, so caller
     * changes after a set or add do not reach the adapter.
     */
    private List<BodyExaminationListEntity> items = new ArrayList<>();
    private Activity activity;
    private String gradeStage;
    private int selectedPosition;

    public ListOfMedicalExaminationsAdapter(Activity act) {
        this.activity = act;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(activity, R.layout.item_list_of_medical_examinations, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Appends after the rows already held, as for a next page, and redraws the whole list rather
     * than only the new range.
     */
    public void addItems(List<BodyExaminationListEntity> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Copies the given elements into the adapter's own list; passing an empty list empties the
     * screen.
     */
    public void setItems(List<BodyExaminationListEntity> items) {
        if (this.items != null) {
            this.items.clear();
        } else {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return 0;
        }
        return 1;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Stores the position and calls notifyDataSetChanged, rebinding every visible row.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_ilome_headimg)
        CircleImageView civIlomeHeadimg;
        @BindView(R.id.tv_ilome_name)
        TextView tvIlomeName;
        @BindView(R.id.iv_ilome_sex)
        ImageView ivIlomeSex;
        @BindView(R.id.tv_ilome_class)
        TextView tvIlomeClass;
        @BindView(R.id.tv_ilome_date)
        TextView tvIlomeDate;
        @BindView(R.id.ll_llome)
        LinearLayout llLlome;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final BodyExaminationListEntity entity) {
            // Shows the default portrait while loading and when loading fails, caches source and
            // transformed images on disk, and shows the result without a transition animation.
            Glide
                    .with(activity)
                    .load(entity.getPortrait())
                    .apply(new RequestOptions()
                            .error(R.drawable.mine_default_portrait)
                            .placeholder(R.drawable.mine_default_portrait)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate())
                    .into(civIlomeHeadimg);
            tvIlomeName.setText("" + entity.getPersonName());
            ivIlomeSex.setVisibility(View.VISIBLE);
            if (entity.getSex() == 1) {
                ivIlomeSex.setBackgroundResource(R.drawable.ilome_man);
            } else if (entity.getSex() == 2) {
                ivIlomeSex.setBackgroundResource(R.drawable.ilome_woman);
            } else {
                // The view is hidden for an unknown sex and made visible again above for every
                // bind, so a recycled row shows it when sex is 1 or 2.
                ivIlomeSex.setVisibility(View.GONE);
            }
            // Grade types 1 to 5 map to a stage prefix; any other type leaves gradeStage as an
            // earlier bind set it.
            switch (entity.getGradeType()) {
                case 1:
                    gradeStage = "幼儿园";
                    break;
                case 2:
                    gradeStage = "小学";
                    break;
                case 3:
                    gradeStage = "初中";
                    break;
                case 4:
                    gradeStage = "高中";
                    break;
                case 5:
                    gradeStage = "大学";
                    break;
            }
            tvIlomeClass.setText(gradeStage + entity.getGradeName() + entity.getClassName());
            // A null or empty time shows the no-data text instead of a time.
            if (TextUtils.isEmpty(entity.getLatestExamineTime())) {
                tvIlomeDate.setText("暂无体检数据");
            } else {
                tvIlomeDate.setText("" + entity.getLatestExamineTime());
            }
            // A new listener each bind captures this row's entity, so a recycled row opens the
            // student it now shows.
            llLlome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, PhysicalExaminationDataActivity.class);
                    // Both extras are built by string concatenation, so the numeric person id is
                    // sent as text.
                    intent.putExtra("studentId", "" + entity.getPersonId());
                    intent.putExtra("date", "" + entity.getLatestExamineTime());
                    activity.startActivity(intent);
                }
            });
        }
    }
}
