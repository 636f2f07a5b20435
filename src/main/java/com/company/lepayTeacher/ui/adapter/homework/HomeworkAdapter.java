/*
 * Shows homework entries grouped by section, followed by one footer row whose text reflects the
 * load state. Tapping a homework row opens a detail screen. setHomeworks replaces the list,
 * addHomeworks extends it, and both redraw every row. The SectionIndexer methods decide which rows
 * show a title: only the first row of each section does. Each row stores its homework id as the
 * container's tag at bind time, and the click handler reads it back to start the detail activity.
 */
package com.company.lepayTeacher.ui.adapter.homework;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.HomeWork;
import com.company.lepayTeacher.ui.activity.homework.HomeworkDetailActivity;
import com.company.lepayTeacher.ui.viewholder.FooterViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeworkAdapter extends RecyclerView.Adapter implements SectionIndexer {

    RecyclerView recyclerView;
    private Activity activity;
    private List<HomeWork> homeworks;
    /**
     * Footer state: 1 shows the load-more text, 2 shows the no-more text, and any other value
     * leaves the footer empty.
     */
    private int loadState;

    public HomeworkAdapter(Activity activity) {
        this.activity = activity;
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Redraws every row, although only the footer text depends on this value.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Assumes the parent is a RecyclerView; any other parent makes this cast throw.
        recyclerView = (RecyclerView) parent;
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(activity);

        // View type 1 is a homework row and 0 is the footer; any other type leaves viewHolder
        // null.
        switch (viewType) {
            // homework item
            case 1:
                view = inflater.inflate(R.layout.item_release_homework, parent, false);

                viewHolder = new ReleaseHomeworkViewHolder(view);
                break;
            // footer item
            case 0:
                view = inflater.inflate(R.layout.item_footer, parent, false);

                viewHolder = new FooterViewHolder(view);
                break;
            default:
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 1:
                ReleaseHomeworkViewHolder releaseHomeworkViewHolder = (ReleaseHomeworkViewHolder)
                        holder;

                HomeWork homework = homeworks.get(position);

                // Example: with sections [3, 3, 5], row 1 is in section 3, whose first position is
                // 0, so its title is hidden, while rows 0 and 2 show theirs. Each check scans the
                // list from the start.
                int currentSection = getSectionForPosition(position);
                if (position == getPositionForSection(currentSection)) {
                    releaseHomeworkViewHolder.tvTitle.setVisibility(View.VISIBLE);
                    releaseHomeworkViewHolder.tvTitle.setText(homework.getTitle());
                } else {
                    releaseHomeworkViewHolder.tvTitle.setVisibility(View.GONE);
                }

                Glide.with(activity)
                        .load(homework.getSubjectPic())
                        .apply(new RequestOptions().dontAnimate().placeholder(R.drawable
                                .teacher_homework_icon_other).error(R.drawable
                                .teacher_homework_icon_other))
                        .transition(new DrawableTransitionOptions().crossFade(200))
                        .into(releaseHomeworkViewHolder.ivSubject);

                // The subject name is shown with a fixed suffix appended.
                releaseHomeworkViewHolder.tvSubject.setText(homework.getSubjectName() + "作业");

                releaseHomeworkViewHolder.tvClass.setText(homework.getClassName());
                // Stored as the tag so the click handler can open the detail screen for the row
                // this holder currently shows; it is read back as a String.
                releaseHomeworkViewHolder.itemHomework.setTag(homework.getId());
                break;
            case 0:
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

                footerViewHolder.tvFooter.setText(getFooterText());
                break;
            default:
                break;
        }
    }

    @Override
    public Object[] getSections() {
        // No section labels are provided; only the mapping between positions and sections is used.
        return new Object[0];
    }

    @Override
    public int getItemCount() {
        // One extra row holds the footer, so an empty list set through setHomeworks gives only the
        // footer, while a list never set gives no rows at all.
        return homeworks != null ? homeworks.size() + 1 : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // The last row is always the footer. For 3 homeworks getItemCount is 4, so position 3 is
        // type 0 and positions 0 to 2 are type 1.
        if (position == getItemCount() - 1) {
            return 0;
        }

        return 1;
    }

    //显示footer内容
    private String getFooterText() {
        String str = "";
        // Example: loadState 2 shows the no_more string, while 0 keeps the empty default.
        if (loadState == 1) {
            str = activity.getString(R.string.load_more);
        } else if (loadState == 2) {
            str = activity.getString(R.string.no_more);
        }

        return str;
    }

    /**
     * Copies the entries into the adapter's own list, creating it on first use and clearing it on
     * later calls, so the caller's list is not kept.
     */
    public void setHomeworks(List<HomeWork> homeworks) {
        if (this.homeworks != null) {
            this.homeworks.clear();
        } else {
            this.homeworks = new ArrayList<>();
        }

        this.homeworks.addAll(homeworks);
        notifyDataSetChanged();
    }

    /**
     * Appends to the list created by setHomeworks, so setHomeworks must have run before this.
     */
    public void addHomeworks(List<HomeWork> homeworks) {
        this.homeworks.addAll(homeworks);
        notifyDataSetChanged();
    }

    /**
     * 通过section获取第一个其值为section的item位置
     *
     * @param section 当前分区
     * @return 第一个其值为section的item位置
     */
    @Override
    public int getPositionForSection(int section) {
        // Linear scan that returns the first index whose section matches, or -1 when no entry has
        // that section.
        for (int i = 0; i < homeworks.size(); i++) {
            if (homeworks.get(i).getSection() == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 通过位置获取section值
     *
     * @param position item的位置
     * @return 该位置item的section值
     */
    @Override
    public int getSectionForPosition(int position) {
        // Only valid for homework positions; the footer position lies one past the end of the
        // list.
        return homeworks.get(position).getSection();
    }

    class ReleaseHomeworkViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_subject)
        ImageView ivSubject;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_subject)
        TextView tvSubject;
        @BindView(R.id.tv_class)
        TextView tvClass;

        @BindView(R.id.item_homework)
        RelativeLayout itemHomework;


        ReleaseHomeworkViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_homework)
        public void onViewClicked() {
            // Reads back the id that onBindViewHolder put in the tag for this holder's current
            // row.
            String id = (String) itemHomework.getTag();
            // The detail activity is started for a result with request code 17, so its result
            // comes back to the hosting activity.
            activity.startActivityForResult(new Intent(activity,
                    HomeworkDetailActivity.class)
                            .putExtra("homeworkDetail", id),
                    17);
        }
    }

}
