/*
 * Binds the rows of a list of special applications. Each row shows the title, the apply time, the
 * applicant with an optional class, and a status icon. The type given at construction decides what
 * the icon reflects: type 0 uses the person's examine result, and any other type uses the
 * application's status.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply.Adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.specialApply.SpecialMatterItemModle;

import de.hdodenhof.circleimageview.CircleImageView;

public class SpecialItemListAdapter extends BaseRecyclerAdapter<SpecialMatterItemModle>{
    private Activity activity;
    /**
     * Fixed for the life of the adapter, so one adapter instance shows only one kind of status
     * icon.
     */
    private int type;

    public SpecialItemListAdapter(Activity activity,int type) {
        super(activity, 2);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the list's layout params
        // without adding the row to the list twice.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.child_special_home_listitem_layout,parent,false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder vh, final SpecialMatterItemModle data, int position) {
        ViewHolder holder = (ViewHolder) vh;
        holder.special_home_title.setText(data.getTitle());
        holder.special_home_time.setText("申请时间："+data.getApplyTime());
        // An empty class gives "申请人：<name>"; otherwise the line becomes "申请人：<name> ~ <class>".
        if (TextUtils.isEmpty(data.getApplyPersonClass())) {
            holder.special_home_apply_Person.setText("申请人："+data.getApplyPerson());
        } else {
            holder.special_home_apply_Person.setText("申请人："+data.getApplyPerson()+" ~ "+data.getApplyPersonClass());
        }

        /**type 为 0 时按个人审批结果显示，否则按申请状态显示**/
        if (this.type==0) {
            // A result of 0 shows the pending mark; 1, 2 and every other value show the processed
            // mark.
            if (data.getPersonExamineResult()==0){
                holder.generaloaapprovaldeatil_statusimg.setImageResource(R.mipmap.mark_pending_icon);
            }else if (data.getPersonExamineResult()==1||data.getPersonExamineResult()==2){
                holder.generaloaapprovaldeatil_statusimg.setImageResource(R.mipmap.mark_processed_icon);
            }else{
                holder.generaloaapprovaldeatil_statusimg.setImageResource(R.mipmap.mark_processed_icon);
            }
        } else {
            int status = data.getStatus();
            // Status codes 0 to 3 and 5 to 7 each have an icon. Code 4 and any other code set
            // none, so a recycled row keeps its previous icon.
            switch (status){
                case 0:
                    holder.generaloaapprovaldeatil_statusimg.setImageResource(R.mipmap.st_pending_approval);
                    break;
                case 1:
                    holder.generaloaapprovaldeatil_statusimg.setImageResource(R.mipmap.st_under_review);
                    break;
                case 2:
                    holder.generaloaapprovaldeatil_statusimg.setImageResource(R.mipmap.st_audited);
                    break;
                case 3:
                    holder.generaloaapprovaldeatil_statusimg.setImageResource(R.mipmap.st_unaudited);
                    break;
                case 5:
                    holder.generaloaapprovaldeatil_statusimg.setImageResource(R.mipmap.st_active_cancel);
                    break;
                case 6:
                    holder.generaloaapprovaldeatil_statusimg.setImageResource(R.mipmap.st_overdue);
                    break;
                case 7:
                    holder.generaloaapprovaldeatil_statusimg.setImageResource(R.mipmap.st_ended);
                    break;
            }
        }
        /**设置显示状态--end**/
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, through the matching
     * _ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.special_header)
        CircleImageView special_header;
        @BindView(R.id.special_home_title)
        TextView special_home_title;
        @BindView(R.id.special_home_time)
        TextView special_home_time;
        @BindView(R.id.special_home_apply_Person)
        TextView special_home_apply_Person;
        @BindView(R.id.generaloaapprovaldeatil_statusimg)
        ImageView generaloaapprovaldeatil_statusimg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
