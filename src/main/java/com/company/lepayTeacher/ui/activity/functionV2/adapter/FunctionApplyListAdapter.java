/*
 * Shows one row per function-room application. convert fills the title, place, application time
 * and usage time from a FunctionV2ListModel, shows or hides the applicant line according to the
 * mode set through setMode, and picks a status image from the item's status code. ButterKnife
 * fills the ViewHolder's fields from func_room_apply_listitem when createItemViewHolder builds it.
 * Because RecyclerView reuses holders, each visibility is set in both branches, so a row never
 * keeps the state of a previously bound item.
 */
package com.company.lepayTeacher.ui.activity.functionV2.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.function.FunctionV2ListModel;
import com.company.lepayTeacher.ui.activity.educationEvaluation.Adapter.EvaluationTagAdapter;
import com.company.lepayTeacher.ui.widget.FlowTagLayout;

public class FunctionApplyListAdapter extends BaseRecyclerAdapter<FunctionV2ListModel> {
    private Activity activity;
    public FunctionApplyListAdapter(Activity activity) {
        super(activity, 2);
        this.activity = activity;

    }

    // non-zero shows the applicant row
    private int mode = 0;

    /**
     * Takes effect only in later convert calls; rows already on screen keep their applicant line
     * until they are bound again.
     */
    public void setMode(int mode)
    {
        this.mode = mode;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(activity, R.layout.func_room_apply_listitem, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, FunctionV2ListModel item, int position) {
        ViewHolder holder = (ViewHolder)viewHolder;

        // The tag row is made display-only and gets a fresh EvaluationTagAdapter on every bind, so
        // no tags from a reused holder carry over.
        holder.educationevaluationscoreextra_flowtag.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
        EvaluationTagAdapter tagAdapter = new EvaluationTagAdapter(context, 0);
        holder.educationevaluationscoreextra_flowtag.setAdapter(tagAdapter);

        holder.func_room_title.setText(item.getFuncRoomName());
        holder.func_room_apply_time.setText("申请时间：" + item.getApplyTime());
        // Usage time joins the date and the range: for example, date D, start S and end E give the
        // label followed by D S ~ E.
        holder.func_room_time.setText("使用时间：" + item.getUseDate() + " " + item.getUseStartTime() + " ~ " + item.getUseEndTime());
        holder.func_room_space.setText(item.getPlace());

        if(mode!=0) {
            holder.func_room_apply_person.setVisibility(View.VISIBLE);
            holder.func_room_apply_person.setText("申请人：" + item.getApplyPerson());
        }else
        {
            holder.func_room_apply_person.setVisibility(View.GONE);
        }

        // Status codes 0, 1, 2, 3, 5, 6 and 7 each select their own image; 4 has no case because
        // the check below hides the image for it.
        switch (item.getStatus()){
            case 0 :
                holder.apply_status_img.setImageResource(R.mipmap.st_pending_approval);
                break;
            case 1 :
                holder.apply_status_img.setImageResource(R.mipmap.st_under_review);
                break;
            case 3 :
                holder.apply_status_img.setImageResource(R.mipmap.st_unaudited);
                break;
            case 2 :
                holder.apply_status_img.setImageResource(R.mipmap.st_audited);
                break;
            case 5 :
                holder.apply_status_img.setImageResource(R.mipmap.st_active_cancel);
                break;
            case 6 :
                holder.apply_status_img.setImageResource(R.mipmap.st_overdue);
                break;
            case 7:
                holder.apply_status_img.setImageResource(R.mipmap.st_ended);
                break;
        }

        // Visibility is decided apart from the image, so a holder reused after a status-4 row is
        // made visible again.
        if(item.getStatus() == 4)
        {
            holder.apply_status_img.setVisibility(View.GONE);
        }else
        {
            holder.apply_status_img.setVisibility(View.VISIBLE);
        }

    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.educationevaluationscoreextra_flowtag)
        FlowTagLayout educationevaluationscoreextra_flowtag;

        @BindView(R.id.func_room_title)
        TextView func_room_title;

        @BindView(R.id.func_room_space)
        TextView func_room_space;

        @BindView(R.id.func_room_time)
        TextView func_room_time;

        @BindView(R.id.apply_status_img)
        ImageView apply_status_img;

        @BindView(R.id.func_room_apply_time)
        TextView func_room_apply_time;

        @BindView(R.id.func_room_apply_person)
        TextView func_room_apply_person;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
