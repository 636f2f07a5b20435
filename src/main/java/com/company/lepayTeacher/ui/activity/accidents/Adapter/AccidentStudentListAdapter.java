/*
 * Lists students that can be added, each row showing name, class, age and a sex label, plus an add
 * control. Pressing add does not change the list. It calls the OnStudentAddListener registered
 * through setOnAddListener with the student and the position it was bound at, and the caller
 * decides what happens next. setItems replaces the data through the inherited setData.
 */
package com.company.lepayTeacher.ui.activity.accidents.Adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.studentListModel;

import java.util.List;

public class AccidentStudentListAdapter extends BaseRecyclerAdapter<studentListModel> {
    private Activity        activity;
    private boolean         enabled;
    /**
     * Null until setOnAddListener is called; add clicks before then do nothing.
     */
    private OnStudentAddListener listener;

    public AccidentStudentListAdapter(Activity activity, boolean enabled) {
        super(activity, 0);
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Rows come from the inflater inherited from BaseRecyclerAdapter and are not attached to
        // parent here.
        return new ViewHolder(inflater.inflate(R.layout.accident_studentchooselist_item_layout, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final studentListModel studentListModel, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tehnologymuseum_studentchooselist_item_name.setText(studentListModel.getName());
        viewHolder.tehnologymuseum_studentchooselist_item_classname.setText(studentListModel.getClassName());
        // Null or empty ages show as blank text.
        viewHolder.tehnologymuseum_studentchooselist_item_age.setText(TextUtils.isEmpty(studentListModel.getAge()) ? "" : studentListModel.getAge());
        // Sex code 1 shows the male label. Any other value shows the female label.
        viewHolder.tehnologymuseum_studentchooselist_item_role.setText(studentListModel.getSex()== 1? "男" : "女");
        // Set again on each convert so that a recycled row reports the student it now shows, not
        // an earlier one.
        viewHolder.tehnologymuseum_studentchooselist_item_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onAdd(studentListModel, position);
                }
            }
        });
    }
    /**
     * Public name for the inherited setData; how the rows refresh depends on that method.
     */
    public void setItems(List<studentListModel> items) {
        setData(items);
    }

    public void setOnAddListener(OnStudentAddListener listener){
        this.listener = listener;
    }
    public interface OnStudentAddListener{
        /**
         * idx is the position given to convert when the row was bound.
         */
        public void onAdd(studentListModel studentListModel, int idx);
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tehnologymuseum_studentchooselist_item_name)
        TextView tehnologymuseum_studentchooselist_item_name;
        @BindView(R.id.tehnologymuseum_studentchooselist_item_classname)
        TextView tehnologymuseum_studentchooselist_item_classname;
        @BindView(R.id.tehnologymuseum_studentchooselist_item_role)
        TextView tehnologymuseum_studentchooselist_item_role;
        @BindView(R.id.tehnologymuseum_studentchooselist_item_add)
        TextView tehnologymuseum_studentchooselist_item_add;
        @BindView(R.id.tehnologymuseum_studentchooselist_item_age)
        TextView tehnologymuseum_studentchooselist_item_age;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
