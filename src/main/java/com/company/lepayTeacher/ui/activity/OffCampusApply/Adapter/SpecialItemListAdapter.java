/*
 * Shows a list of special-apply requests, one row each, with title, apply time, applicant and a
 * status badge. The type passed to the constructor decides which field drives the badge. Type 0
 * uses the current person's own examine result, and every other type uses the request's overall
 * status. Rows are inflated against the parent, and each one is filled in convert from a
 * SpecialMatterItemModle.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply.Adapter;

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

public class SpecialItemListAdapter extends BaseRecyclerAdapter<SpecialMatterItemModle> {

    /**
     * 0 selects the per-person badge logic in convert; any other value selects the overall-status
     * badges.
     */
    private int type;
    private Activity activity;

    public SpecialItemListAdapter(Activity activity, int type) {
        super(activity, 2);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the RecyclerView's layout
        // params and leaves it to the RecyclerView to add the row itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.child_special_home_listitem_layout, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, SpecialMatterItemModle itemModle, int position) {
        ViewHolder specialviewholder = (ViewHolder) holder;
        specialviewholder.special_home_title.setText(itemModle.getTitle());
        specialviewholder.special_home_time.setText("申请时间：" + itemModle.getApplyTime());
        // The class suffix appears only when non-empty, so applicant "P" with class "C" shows
        // "申请人：P ~ C".
        if (TextUtils.isEmpty(itemModle.getApplyPersonClass())) {
            specialviewholder.special_home_apply_Person.setText("申请人：" + itemModle.getApplyPerson());
        } else {
            specialviewholder.special_home_apply_Person.setText("申请人：" + itemModle.getApplyPerson() + " ~ " + itemModle.getApplyPersonClass());
        }
        if (type == 0) {
            // A result of 0 shows the pending badge. Results 1 and 2, and any other value, all
            // fall through to the same processed badge.
            if (itemModle.getPersonExamineResult() == 0) {
                specialviewholder.generaloaapprovaldeatil_statusimg.setImageResource(R.mipmap.mark_pending_icon);
            } else if (itemModle.getPersonExamineResult() == 1 || itemModle.getPersonExamineResult() == 2) {
                specialviewholder.generaloaapprovaldeatil_statusimg.setImageResource(R.mipmap.mark_processed_icon);
            } else {
                specialviewholder.generaloaapprovaldeatil_statusimg.setImageResource(R.mipmap.mark_processed_icon);
            }
        } else {
            // Codes 0, 1, 2, 3, 5, 6 and 7 each map to a badge. Code 4 and unlisted codes leave
            // whatever image the recycled row already showed.
            switch (itemModle.getStatus()) {
                case 0:
                    specialviewholder.generaloaapprovaldeatil_statusimg.setImageResource(R.mipmap.st_pending_approval);
                    break;
                case 1:
                    specialviewholder.generaloaapprovaldeatil_statusimg.setImageResource(R.mipmap.st_under_review);
                    break;
                case 2:
                    specialviewholder.generaloaapprovaldeatil_statusimg.setImageResource(R.mipmap.st_audited);
                    break;
                case 3:
                    specialviewholder.generaloaapprovaldeatil_statusimg.setImageResource(R.mipmap.st_unaudited);
                    break;
                case 5:
                    specialviewholder.generaloaapprovaldeatil_statusimg.setImageResource(R.mipmap.st_active_cancel);
                    break;
                case 6:
                    specialviewholder.generaloaapprovaldeatil_statusimg.setImageResource(R.mipmap.st_overdue);
                    break;
                case 7:
                    specialviewholder.generaloaapprovaldeatil_statusimg.setImageResource(R.mipmap.st_ended);
                    break;
            }
        }
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor.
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
