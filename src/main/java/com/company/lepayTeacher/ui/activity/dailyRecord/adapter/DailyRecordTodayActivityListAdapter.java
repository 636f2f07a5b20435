/*
 * Binds one day's activity records to a timeline list, one row per ActivityBean. Each row shows a
 * name, a remark built from temperature or from type and status, a start time or start-to-end
 * range, an optional three-column photo grid, a logo, and edit and delete icons. The base adapter
 * calls createItemViewHolder and then convert for each position. setEditable only affects rows
 * bound after it is called, while the listener is looked up only when an icon is tapped.
 */
package com.company.lepayTeacher.ui.activity.dailyRecord.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.entity.dailyRecord.ActivityBean;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;

public class DailyRecordTodayActivityListAdapter extends BaseRecyclerAdapter<ActivityBean> {

    private Activity activity;
    /**
     * Gates only the edit icon; the delete icon ignores it.
     */
    private boolean editable = false;

    public DailyRecordTodayActivityListAdapter(Activity activity) {
        super(activity, 0);
        this.activity = activity;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.daily_record_detail_listitem, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder1, final ActivityBean bean, int position) {

        ViewHolder holder = (ViewHolder) holder1;
        holder.daily_detail_item_top_activityName.setText(bean.getActivityName());

        if (!TextUtils.isEmpty(bean.getTemperature())) {
            // An isMachine of 1 adds a machine-entry prefix, and any other value shows the bare
            // reading. For temperature "36.5" and no status name, the text is "36.5℃".
            if (bean.getIsMachine() == 1) {
                holder.daily_detail_item_top_remark.setText("机器录入：" + bean.getTemperature() + "℃" + (TextUtils.isEmpty(bean.getStatusName()) ? "" : bean.getStatusName()));
            } else {
                holder.daily_detail_item_top_remark.setText(bean.getTemperature() + "℃" + (TextUtils.isEmpty(bean.getStatusName()) ? "" : bean.getStatusName()));
            }
        } else {
            // With no temperature, type and status are joined. Type "T" and status "S" give "T:
            // S", an empty type gives "S", and an empty status shows the type name alone.
            holder.daily_detail_item_top_remark.setText(TextUtils.isEmpty(bean.getStatusName()) ? bean.getTypeName() : (TextUtils.isEmpty(bean.getTypeName()) ? "" : bean.getTypeName() + ":    ") + bean.getStatusName());
        }

        if (TextUtils.isEmpty(bean.getEndTime())) {
            // Times are epoch seconds, scaled by 1000 to milliseconds before formatting as HH:mm.
            // startTime must be a numeric string, or Long.parseLong throws during binding. An
            // empty endTime shows the start time alone.
            holder.daily_detail_item_top_time.setText(DateUtils2.formatDateWithPattern(Long.parseLong(bean.getStartTime()) * 1000, "HH:mm"));
        } else {
            holder.daily_detail_item_top_time.setText(DateUtils2.formatDateWithPattern(Long.parseLong(bean.getStartTime()) * 1000, "HH:mm") + "~" + DateUtils2.formatDateWithPattern(Long.parseLong(bean.getEndTime()) * 1000, "HH:mm"));
        }
        if (editable) {
            // The edit icon needs both editable and an isAllow of 1. Every path sets its
            // visibility, so recycled rows are reset.
            if (bean.getIsAllow() == 1) {
                holder.daily_detail_item_bottom_edit.setVisibility(View.VISIBLE);
            } else {
                holder.daily_detail_item_bottom_edit.setVisibility(View.GONE);
            }
        } else {
            holder.daily_detail_item_bottom_edit.setVisibility(View.GONE);
        }
        // The delete icon depends on isAllow alone, so it can show while editing is off.
        if (bean.getIsAllow() == 1) {
            holder.daily_detail_item_bottom_delete.setVisibility(View.VISIBLE);
        } else {
            holder.daily_detail_item_bottom_delete.setVisibility(View.GONE);
        }

        // The remark label is added only when there is a remark; otherwise the text is set to an
        // empty string.
        holder.daily_detail_item_bottom_remark.setText(TextUtils.isEmpty(bean.getRemark()) ? "" : "备注：" + bean.getRemark());

        // 最后一项不显示左侧连线
        if (position == this.getItemCount() - 1) {
            // This is decided at bind time, so if items are appended later, the former last row
            // keeps its line hidden until it is rebound.
            holder.daily_detail_item_left_line.setVisibility(View.GONE);
        } else {
            holder.daily_detail_item_left_line.setVisibility(View.VISIBLE);
        }

        List<String> imgs = bean.getPic();
        if (imgs != null && imgs.size() > 0) {
            holder.daily_detail_item_img.setVisibility(View.VISIBLE);
            // A fresh StylePicAdapter and grid manager are created on every bind, so the nested
            // list shows this record's photos even in a recycled row.
            final StylePicAdapter adapter = new StylePicAdapter(context, false);
            adapter.setMaxCount(3);
            holder.daily_detail_item_img.setLayoutManager(new GridLayoutManager(context, 3));
            // Nested scrolling is off so the photo grid does not scroll separately from the outer
            // list.
            holder.daily_detail_item_img.setNestedScrollingEnabled(false);
            holder.daily_detail_item_img.setAdapter(adapter);
            // Each stored photo path is prefixed with UrlConfig.imageBaseUrl before the list is
            // handed to the photo adapter.
            List<String> mi = new ArrayList<>();
            for (int i = 0; i < imgs.size(); i++) {
                mi.add(UrlConfig.imageBaseUrl + imgs.get(i));
            }
            adapter.setPhotos(mi);
        } else {
            holder.daily_detail_item_img.setVisibility(View.GONE);
        }

        // An empty logo still goes through Glide, so any pending logo request on the recycled view
        // is replaced by the default card image.
        if (TextUtils.isEmpty(bean.getLogo())) {
            Glide.with(context).load(Integer.valueOf(R.drawable.card_default)).apply(new RequestOptions().error(R.drawable.card_default).placeholder(R.drawable.card_default).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()).into(holder.accident_type_img);
        } else {
            Glide.with(context).load(UrlConfig.imageBaseUrl + bean.getLogo()).apply(new RequestOptions().error(R.drawable.card_default).placeholder(R.drawable.card_default).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()).into(holder.accident_type_img);
        }

        holder.daily_detail_item_bottom_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on edit or delete do nothing.
                if (listener != null) {
                    // The bean is captured at each bind, so a tap reports the record the row
                    // currently shows.
                    listener.onEdit(bean.getActivityId(), bean.getActivityName());
                }
            }
        });
        holder.daily_detail_item_bottom_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(bean.getActivityId());
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.daily_detail_item_bottom_remark)
        TextView daily_detail_item_bottom_remark;
        @BindView(R.id.daily_detail_item_top_activityName)
        TextView daily_detail_item_top_activityName;
        @BindView(R.id.daily_detail_item_top_remark)
        TextView daily_detail_item_top_remark;
        @BindView(R.id.daily_detail_item_top_time)
        TextView daily_detail_item_top_time;
        @BindView(R.id.daily_detail_item_bottom_edit)
        ImageView daily_detail_item_bottom_edit;
        @BindView(R.id.daily_detail_item_bottom_delete)
        ImageView daily_detail_item_bottom_delete;
        @BindView(R.id.daily_detail_item_img)
        RecyclerView daily_detail_item_img;
        @BindView(R.id.accident_type_img)
        ImageView accident_type_img;
        @BindView(R.id.daily_detail_item_left_line)
        View daily_detail_item_left_line;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives edit and delete taps from rows. onEdit also gets the activity name, while onDelete
     * gets only the id.
     */
    public interface ActivityActionListener {
        void onEdit(String activityId, String activityName);

        void onDelete(String activityId);
    }

    private ActivityActionListener listener = null;

    public void setListener(ActivityActionListener listener) {
        this.listener = listener;
    }
}
