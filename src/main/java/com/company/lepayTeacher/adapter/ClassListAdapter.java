/*
 * Renders a flat list that mixes Section headers and NewPostalGradeItem.ClassListBean entries into
 * a collapsible class list. getItemViewType returns a layout resource id. onCreateViewHolder
 * inflates that id, and the ViewHolder keeps it to pick which child views to find and which
 * bindHolder branch runs. Clicking a class row passes its bean to the SectionCallback, while
 * clicking a header toggles its arrow, and that change goes to the SectionExpandListener with the
 * Section. The adapter itself never inserts or removes rows on expand, so any change in visible
 * rows has to come from whoever owns the items list.
 */
package com.company.lepayTeacher.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.section.Section;
import com.company.lepayTeacher.base.section.SectionCallback;
import com.company.lepayTeacher.base.section.SectionExpandListener;
import com.company.lepayTeacher.model.entity.NewPostalGradeItem;
import com.company.lepayTeacher.ui.util.ColorPalette;
import com.company.lepayTeacher.ui.widget.praise.CheckedImageView;
import com.nineoldandroids.view.ViewHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * DEC : 班级列表 的适配器
 */
public class ClassListAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final SectionCallback classListener;
    private final SectionExpandListener checkListener;
    /**
     * Shared list of Section and ClassListBean objects; any other type at a position gets the
     * class layout but binds nothing.
     */
    private ArrayList<Object> items;

    public ClassListAdapter(Context context, ArrayList<Object> items, SectionCallback contactListener, SectionExpandListener checkListener) {
        this.context = context;
        this.classListener = contactListener;
        this.checkListener = checkListener;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * The only test for the row type; everything that is not a Section is treated as a class row.
     */
    private boolean isSection(int position) {
        return items.get(position) instanceof Section;
    }

    /**
     * viewType is a layout resource id, so it can be inflated directly, and the same id is stored
     * in the holder for bindHolder's switch.
     */
    public ViewHolder createHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false), viewType);
    }

    public void bindHolder(ViewHolder holder, int position) {
        switch (holder.viewType) {
            // Both cases are layout resource ids, the same values getItemViewType produces.
            case R.layout.class_list_item:
                if (items.get(position) instanceof NewPostalGradeItem.ClassListBean) {
                    NewPostalGradeItem.ClassListBean bean = (NewPostalGradeItem.ClassListBean) items.get(position);
                    holder.classNameText.setText(bean.getClassName());
                    holder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            classListener.onChildClick(bean);
                        }
                    });

                    // The background cycles through the palette by position; with a palette of 5
                    // drawables, position 7 gets index 7 % 5 = 2.
                    Drawable drawable = ColorPalette.lightColorDrawables[position % ColorPalette.lightColorDrawables.length];
                    holder.imageBg.setImageDrawable(drawable);

                    // The fall-down animation restarts on every bind, including when a recycled
                    // row scrolls back into view.
                    Animation animation = AnimationUtils.loadAnimation(holder.rootView.getContext(), R.anim.item_animation_fall_down);
                    holder.rootView.startAnimation(animation);
                }
                break;
            case R.layout.new_gradle_layout_section:
                // The cast holds because getItemViewType picks this layout only when isSection is
                // true.
                final Section section = (Section) items.get(position);
                holder.sectionText.setText(section.getKey());
                Log.e("", "getKey========getName======" + section.getKey());

                // The toggle state and the rotation are restored from section.expanded because
                // holders are reused across sections; 90 degrees marks an expanded header and 0 a
                // collapsed one.
                holder.toggleButton.setChecked(section.expanded);

                if (section.expanded)
                    ViewHelper.setRotation(holder.toggleButton, 90F);
                else ViewHelper.setRotation(holder.toggleButton, 0F);

                // A click anywhere on the header only toggles the arrow, and the expand callback
                // then comes from the checked-change listener below.
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.toggleButton.toggle();
                    }
                });

                holder.toggleButton.setOnCheckedChangeListener(new CheckedImageView.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CheckedImageView view, boolean isChecked) {
                        checkListener.onExpandChanged(section, isChecked);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isSection(position)) {
            return R.layout.new_gradle_layout_section;
        } else {
            return R.layout.class_list_item;
        }
    }

    /**
     * One holder class serves both row types; only the fields for its viewType are filled and the
     * rest stay null.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {

        int viewType;

        TextView catalogText;
        // 班级名称
        TextView classNameText;
        // 学生人数
        TextView classCountText;

        TextView sectionText;

        View rootView;
        CheckedImageView toggleButton;
        CircleImageView imageBg;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            rootView = itemView;
            // Class rows hide the catalog label and the divider and clear the count text here,
            // once per inflated view, so binding only sets the name and the background.
            if (viewType == R.layout.class_list_item) {
                catalogText = (TextView) itemView.findViewById(R.id.catalog);
                catalogText.setVisibility(View.GONE);
                classNameText = (TextView) itemView.findViewById(R.id.class_name);

                classCountText = (TextView) itemView.findViewById(R.id.class_count);
                classCountText.setText("");
                imageBg = itemView.findViewById(R.id.image_bg);
                View view = itemView.findViewById(R.id.iv_divide_line);
                view.setVisibility(View.GONE);
            } else {
                sectionText = (TextView) itemView.findViewById(R.id.text_section);
                toggleButton = (CheckedImageView) itemView.findViewById(R.id.toggle_button_section);
            }
        }
    }

}
