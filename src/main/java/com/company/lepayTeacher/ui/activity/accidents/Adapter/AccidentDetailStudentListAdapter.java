/*
 * Shows a list of students, one row per studentListModel with name, class, age, a sex label and an
 * optional delete icon. BaseRecyclerAdapter calls createItemViewHolder to inflate a row and
 * convert to fill it for each item. Pressing delete does not remove anything here. It is reported
 * through the OnStudentDeleteListener set by setOnDeleteListener, so the caller must remove the
 * item and refresh the list itself.
 */
package com.company.lepayTeacher.ui.activity.accidents.Adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.studentListModel;

public class AccidentDetailStudentListAdapter extends BaseRecyclerAdapter<studentListModel> {
    private Activity        activity;
    /**
     * Read on every convert call, so a change through setDeletable only shows on rows bound
     * afterwards unless the caller refreshes the list.
     */
    private boolean         deletable;
    /**
     * May be null; delete clicks are then ignored.
     */
    private OnStudentDeleteListener listener;

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }
    public AccidentDetailStudentListAdapter(Activity activity, boolean deletable) {
        super(activity, 0);
        this.activity = activity;
        this.deletable = deletable;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from BaseRecyclerAdapter. Passing attachToRoot false leaves adding
        // the row to the RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.accident_detail_studentchooselist_item_layout, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, 
                                    final studentListModel studentListModel, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tehnologymuseum_studentchooselist_item_name.setText(studentListModel.getName());
        viewHolder.tehnologymuseum_studentchooselist_item_classname.setText(studentListModel.getClassName());
        // A null or empty age becomes the empty string.
        viewHolder.tehnologymuseum_studentchooselist_item_age.setText(TextUtils.isEmpty(studentListModel.getAge()) ? "" : studentListModel.getAge());
        // Sex code 1 shows the Chinese label for male. Every other value, including 0 or an unset
        // code, shows the label for female.
        viewHolder.tehnologymuseum_studentchooselist_item_role.setText(studentListModel.getSex()== 1? "男" : "女");
        // Visibility is set in both branches because a recycled holder keeps whatever state its
        // previous item left.
        if(deletable){
            viewHolder.tehnologymuseum_studentchooselist_item_delete.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tehnologymuseum_studentchooselist_item_delete.setVisibility(View.GONE);
        }
        // A fresh listener replaces the one from the holder's previous item on every bind. The
        // click therefore reports this item and the position it had when bound.
        viewHolder.tehnologymuseum_studentchooselist_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onDelete(studentListModel, position);
                }
            }
        });
    }
    public void setOnDeleteListener(OnStudentDeleteListener listener){
        this.listener = listener;
    }
    /**
     * Callback for the delete icon. idx is the position that was passed to convert for that row.
     */
    public interface OnStudentDeleteListener{
        public void onDelete(studentListModel studentListModel, int idx);
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tehnologymuseum_studentchooselist_item_name)
        TextView tehnologymuseum_studentchooselist_item_name;
        @BindView(R.id.tehnologymuseum_studentchooselist_item_classname)
        TextView tehnologymuseum_studentchooselist_item_classname;
        @BindView(R.id.tehnologymuseum_studentchooselist_item_role)
        TextView tehnologymuseum_studentchooselist_item_role;
        @BindView(R.id.tehnologymuseum_studentchooselist_item_delete)
        ImageView tehnologymuseum_studentchooselist_item_delete;
        @BindView(R.id.tehnologymuseum_studentchooselist_item_age)
        TextView tehnologymuseum_studentchooselist_item_age;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through
            // AccidentDetailStudentListAdapter$ViewHolder_ViewBinding. The fields stay null until
            // this runs.
            ButterKnife.bind(this, view);
        }
    }
}
