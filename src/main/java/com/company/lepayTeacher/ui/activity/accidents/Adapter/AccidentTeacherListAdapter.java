/*
 * Shows teachers that can be added, one row per teacherListModel with name, department, an add
 * control and a round portrait loaded with Glide. BaseRecyclerAdapter inflates rows through
 * createItemViewHolder and fills them through convert. A press on add goes to the
 * OnTeacherAddListener set by setOnAddListener, along with the teacher and the position it was
 * bound at, and the caller makes any change to the list.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.teacherListModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccidentTeacherListAdapter extends BaseRecyclerAdapter<teacherListModel> {
    private Activity        activity;
    private boolean         enabled;
    /**
     * Null until setOnAddListener runs; add clicks are ignored while it is null.
     */
    private OnTeacherAddListener listener;

    public AccidentTeacherListAdapter(Activity activity, boolean enabled) {
        super(activity, 0);
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The inflater is inherited from BaseRecyclerAdapter, and the row is not attached to
        // parent here.
        return new ViewHolder(inflater.inflate(R.layout.accident_teacherchooselist_item_layout, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final teacherListModel teacherListModel, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tehnologymuseum_studentchooselist_item_name.setText(teacherListModel.getName());
        viewHolder.tehnologymuseum_studentchooselist_item_department.setText(teacherListModel.getDepartmentName());
        // Set on each bind so that a recycled row reports its current teacher rather than a
        // previous one.
        viewHolder.tehnologymuseum_studentchooselist_item_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onAdd(teacherListModel, position);
                }
            }
        });
        // Without a portrait URL the default portrait drawable is loaded instead
        if(TextUtils.isEmpty(teacherListModel.getPortrait())){
            // The placeholder, the error drawable and the loaded image are the same default
            // portrait. A teacher without a URL therefore always shows that image, even for a
            // recycled row.
            Glide.with(context)
                    .load(R.drawable.mine_default_portrait)
                    .apply(new RequestOptions()
                            .error(R.drawable.mine_default_portrait)
                            .placeholder(R.drawable.mine_default_portrait)
                            .dontAnimate())
                    .into(viewHolder.accident_teacher_header);
        }else {
            // The default portrait shows while the URL loads and stays if loading fails. Loading
            // into the same view cancels any earlier request for it, so a recycled row does not
            // end up with the previous teacher's portrait. dontAnimate swaps in the image with no
            // transition.
            Glide.with(context)
                    .load(teacherListModel.getPortrait())
                    .apply(new RequestOptions()
                            .error(R.drawable.mine_default_portrait)
                            .placeholder(R.drawable.mine_default_portrait)
                            .dontAnimate())
                    .into(viewHolder.accident_teacher_header);
        }

    }
    public void setOnAddListener(OnTeacherAddListener listener){
        this.listener = listener;
    }
    /**
     * idx is the position convert received when that row was bound.
     */
    public interface OnTeacherAddListener{
        public void onAdd(teacherListModel teacherListModel, int idx);
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tehnologymuseum_studentchooselist_item_name)
        TextView tehnologymuseum_studentchooselist_item_name;
        @BindView(R.id.tehnologymuseum_studentchooselist_item_department)
        TextView tehnologymuseum_studentchooselist_item_department;
        @BindView(R.id.tehnologymuseum_studentchooselist_item_add)
        TextView tehnologymuseum_studentchooselist_item_add;
        @BindView(R.id.accident_teacher_header)
        CircleImageView accident_teacher_header;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
