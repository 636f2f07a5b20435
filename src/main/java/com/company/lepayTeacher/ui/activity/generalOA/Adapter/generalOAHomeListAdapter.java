/*
 * Lists general OA applications, one row per generalOAHomeFragmentListModel, with a status image,
 * the process name, the apply date and, depending on mode, the applicant. createItemViewHolder
 * inflates the row layout and convert fills it. The mode given to the constructor decides for
 * every row whether the applicant line is shown.
 */
package com.company.lepayTeacher.ui.activity.generalOA.Adapter;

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
import com.company.lepayTeacher.model.entity.generalOAHomeFragmentListModel;

public class generalOAHomeListAdapter extends BaseRecyclerAdapter<generalOAHomeFragmentListModel> {

    private Activity activity;
    /**
     * Any non-zero value shows the applicant; there is no setter, so the choice holds for the
     * adapter's whole lifetime.
     */
    private int mode;//为 0 时隐藏申请人

    public generalOAHomeListAdapter(Activity activity, int mode) {
        super(activity, 2);
        this.activity = activity;
        this.mode =mode;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(activity, R.layout.gemeraloahome_listitem, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, generalOAHomeFragmentListModel val, int pos) {
        ViewHolder h = (ViewHolder) holder;
        //1.状态图片
        switch (val.getStatus()) {
            case 1:
                h.generaloahome_listitem_statusimg.setImageResource(R.drawable.st_pending_approval);
                break;
            case 2:
                h.generaloahome_listitem_statusimg.setImageResource(R.drawable.st_under_review);
                break;
            case 3:
                h.generaloahome_listitem_statusimg.setImageResource(R.drawable.st_audited);
                break;
            case 4:
                h.generaloahome_listitem_statusimg.setImageResource(R.drawable.st_unaudited);
                break;
            case 5:
                h.generaloahome_listitem_statusimg.setImageResource(R.drawable.st_ended);
                break;
        }
        //2.标题
        h.generaloahome_listitem_title.setText(val.getProcessName());
        //3.申请日期
        h.generaloahome_listitem_applydate.setText("申请时间"+val.getApplyDate());
        //4.申请人
        h.generaloahome_listitem_applyperson.setText("申请人 : "+val.getApplyName());
        // Visibility is set on every bind, after the text, so a recycled row always matches the
        // mode and its text is filled even when hidden.
        h.generaloahome_listitem_applyperson.setVisibility(mode==0?(View.GONE):(View.VISIBLE));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.generaloahome_listitem_statusimg)
        ImageView generaloahome_listitem_statusimg;
        @BindView(R.id.generaloahome_listitem_title)
        TextView generaloahome_listitem_title;
        @BindView(R.id.generaloahome_listitem_applydate)
        TextView generaloahome_listitem_applydate;
        @BindView(R.id.generaloahome_listitem_applyperson)
        TextView generaloahome_listitem_applyperson;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
