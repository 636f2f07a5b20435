/*
 * Lists audit items, showing type, creator, name, read and comment counts, publish time, and a
 * status badge. The base adapter creates holders through createItemViewHolder and fills them in
 * convert. No listener is set up here, so this adapter attaches no row actions. The badge is
 * chosen by a switch on the status code. Every branch sets both the text and the background, so
 * reused rows never keep an earlier item's badge.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.technologyMuseumAuditListModel;

public class technologyMuseumAuditListAdapter extends BaseRecyclerAdapter<technologyMuseumAuditListModel> {
    /**
     * This activity is used only as the context for inflating rows.
     */
    private Activity activity;

    public technologyMuseumAuditListAdapter(Activity activity) {
        super(activity, 2);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so layout params from the root element of the
        // row's XML are not applied.
        return new ViewHolder(View.inflate(activity, R.layout.technologymuseum_auditlistitem_layout, null));
    }

    /**
     * The creator name gets " 创建" (created) appended, so "A" shows "A 创建". Read and comment counts
     * and the publish time go straight to setText as returned by the model.
     */
    @Override
    protected void convert(RecyclerView.ViewHolder holder, technologyMuseumAuditListModel entity, int position) {
        ((ViewHolder) holder).technologymuseum_auditlistitem_typename.setText(entity.getTypeName());
        ((ViewHolder) holder).technologymuseum_auditlistitem_creatername.setText(entity.getPersonName() + " 创建");
        ((ViewHolder) holder).technologymuseum_auditlistitem_name.setText(entity.getName());
        ((ViewHolder) holder).technologymuseum_auditlistitem_readnum.setText(entity.getReadNum());
        ((ViewHolder) holder).technologymuseum_auditlistitem_commentnum.setText(entity.getCommentNum());
        ((ViewHolder) holder).technologymuseum_auditlistitem_date.setText(entity.getPublishTime());
        // Only statuses 1, 3 and 5 set the badge. Any other value clears its text and
        // background.
        switch (entity.getStatus()){
            // Status 1 shows 待审核 (pending review) on a red background.
            case 1:
                ((ViewHolder) holder).technologymuseum_auditlistitem_status.setText("待审核");
                ((ViewHolder) holder).technologymuseum_auditlistitem_status.setBackgroundResource(R.drawable.all_radius5_redbackground);
                break;
            // Status 3 shows 已发布 (published) on a blue background.
            case 3:
                ((ViewHolder) holder).technologymuseum_auditlistitem_status.setText("已发布");
                ((ViewHolder) holder).technologymuseum_auditlistitem_status.setBackgroundResource(R.drawable.all_radius5_bulebackground);
                break;
            // Status 5 shows 已归档 (archived) on a gray background.
            case 5:
                ((ViewHolder) holder).technologymuseum_auditlistitem_status.setText("已归档");
                ((ViewHolder) holder).technologymuseum_auditlistitem_status.setBackgroundResource(R.drawable.all_radius5_graybackground);
                break;
            // Resource id 0 removes the background. This branch matters for reused rows, because
            // otherwise the last badge would stay visible.
            default:
                ((ViewHolder) holder).technologymuseum_auditlistitem_status.setText("");
                ((ViewHolder) holder).technologymuseum_auditlistitem_status.setBackgroundResource(0);
                break;
        }
    }

    /**
     * ButterKnife fills these fields in the constructor, so they are ready before convert runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.technologymuseum_auditlistitem_typename)
        TextView technologymuseum_auditlistitem_typename;
        @BindView(R.id.technologymuseum_auditlistitem_creatername)
        TextView technologymuseum_auditlistitem_creatername;
        @BindView(R.id.technologymuseum_auditlistitem_name)
        TextView technologymuseum_auditlistitem_name;
        @BindView(R.id.technologymuseum_auditlistitem_readnum)
        TextView technologymuseum_auditlistitem_readnum;
        @BindView(R.id.technologymuseum_auditlistitem_commentnum)
        TextView technologymuseum_auditlistitem_commentnum;
        @BindView(R.id.technologymuseum_auditlistitem_date)
        TextView technologymuseum_auditlistitem_date;
        @BindView(R.id.technologymuseum_auditlistitem_status)
        TextView technologymuseum_auditlistitem_status;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
