/*
 * Shows daily-record students as rows with a name, an optional class line, a round portrait and an
 * optional check box. Items come in through setItems or setItem. The base adapter asks
 * createItemViewHolder for rows and then calls convert for each position, which reads the shared
 * showCheckBox flag and each item's own checked state.
 */
package com.company.lepayTeacher.ui.activity.dailyRecord.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.entity.dailyRecord.DailyStudentListMode;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DailyRecordStudentListAdapter extends BaseRecyclerAdapter<DailyStudentListMode> {
    /**
     * Read only when a row is bound, so changing it does not refresh rows by itself.
     */
    private boolean showCheckBox = false;
    private Activity activity;
    /**
     * Shown in place of a null or empty name or class name.
     */
    private String emptyText = "";

    public DailyRecordStudentListAdapter(Activity activity) {
        super(activity, 0);
        this.activity = activity;
    }

    /***
     * 显示CheckBox
     */
    public void setShowCheckBox(boolean showCheckBox) {
        // Rows already on screen keep their old check box visibility until convert runs for them
        // again, for example after notifyDataChanged.
        this.showCheckBox = showCheckBox;
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    public void setItems(List<DailyStudentListMode> items) {
        setData(items);
    }

    public void setItem(int position, DailyStudentListMode item) {
        set(position, item);
    }

    /**
     * Rebinds every row, which is how a setShowCheckBox or checked-state change reaches rows
     * already on screen.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        return new DailyRecordStudentListAdapter.ViewHolder(inflater.inflate(R.layout.daily_record_student_listitem, parent, false));
    }

    @Override
    protected void convert(final RecyclerView.ViewHolder holder1, DailyStudentListMode data, int position) {

        final DailyRecordStudentListAdapter.ViewHolder holder = (DailyRecordStudentListAdapter.ViewHolder) holder1;
        holder.item_student_name_tx.setText(TextUtils.isEmpty(data.getPersonName())?emptyText:data.getPersonName());
        holder.item_student_class_tx.setText(TextUtils.isEmpty(data.getClassName())?emptyText:data.getClassName());
        // The class text is set even when empty, but the view is then hidden, so a row without a
        // class shows only the name line.
        holder.item_student_class_tx.setVisibility(TextUtils.isEmpty(data.getClassName())?View.GONE:View.VISIBLE);

        if (TextUtils.isEmpty(data.getPic())) {
            // The default portrait goes through Glide rather than being set directly, so this
            // request replaces any earlier URL load still pending on a recycled row.
            Glide.with(context).load(Integer.valueOf(R.drawable.studenthonour_default_portrait))
                    .apply(new RequestOptions().error(R.drawable.studenthonour_default_portrait)
                            .placeholder(R.drawable.studenthonour_default_portrait)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                    .into(holder.item_student_header);
        } else {
            // The stored pic is a path relative to UrlConfig.imageBaseUrl, and a failed load falls
            // back to the default portrait.
            Glide.with(context).load(UrlConfig.imageBaseUrl + data.getPic())
                    .apply(new RequestOptions()
                            .error(R.drawable.studenthonour_default_portrait)
                            .placeholder(R.drawable.studenthonour_default_portrait)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                    .into(holder.item_student_header);
        }
        // Visibility and checked state are both set on every bind, so a recycled row never keeps
        // the previous item's check box state.
        holder.item_student_check.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        holder.item_student_check.setChecked(data.isChecked());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_student_check)
        CheckBox item_student_check;
        @BindView(R.id.item_student_header)
        CircleImageView item_student_header;
        @BindView(R.id.item_student_name_tx)
        TextView item_student_name_tx;
        @BindView(R.id.item_student_class_tx)
        TextView item_student_class_tx;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
