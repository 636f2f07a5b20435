/*
 * Shows visitor application records in a list, one row per record. Each row shows the creation
 * time, visit time, visitor name, phone number and a colored status label. The base adapter calls
 * createItemViewHolder to inflate a row and convert to fill it with one model. The holder's fields
 * are filled through ButterKnife when the holder is built. Tapping the phone area starts a call to
 * that record's number through NavigationUtil.
 */
package com.company.lepayTeacher.ui.activity.applyForVisitors.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.applyForVisitorsListDataModel;
import com.company.lepayTeacher.ui.widget.BottomLineTextView;
import com.company.lepayTeacher.util.NavigationUtil;

public class applyForVisitorsListAdapter extends BaseRecyclerAdapter<applyForVisitorsListDataModel> {
    /**
     * Activity used both to inflate rows and as the context for phone calls.
     */
    private Activity activity;

    public applyForVisitorsListAdapter(Activity activity) {
        super(activity, 2);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup vg, int type) {
        // The parent vg is not used here. With a null parent, the layout params of the row's root
        // element are not applied.
        return new ViewHolder(View.inflate(activity, R.layout.applyforvisitors_item_layout, null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder rcv, final applyForVisitorsListDataModel model, int position) {
        ViewHolder holder = (ViewHolder) rcv;
        holder.applyforvisitors_date.setText(model.getCreateTime());
        holder.applyforvisitors_visitorstime.setText(model.getVisitTime());
        holder.applyforvisitors_visitorsname.setText(model.getVisitorName());
        holder.applyforvisitors_visitorsphone.setText(model.getVisitorTel());
        // A new listener is set on every bind and replaces the one from the row's previous record.
        // A recycled row therefore dials the number of the record it now shows. The model is final
        // so the anonymous class can capture it.
        holder.applyforvisitors_visitorsphone_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtil.callPhone(model.getVisitorTel(), activity);
            }
        });
        // Status codes 0 to 4 each map to a label and a color, and codes 0 and 3 share gray
        // #444444. Any other value matches no case, so the label keeps the text and color the
        // recycled row had before.
        switch (model.getStatus()) {
            case 0://待审核
                holder.applyforvisitors_visitorsstatus.setTextColor(Color.parseColor("#444444"));
                holder.applyforvisitors_visitorsstatus.setText("待审核");
                break;
            case 1://已通过
                holder.applyforvisitors_visitorsstatus.setTextColor(Color.parseColor("#1bac55"));
                holder.applyforvisitors_visitorsstatus.setText("已通过");
                break;
            case 2://已拒绝
                holder.applyforvisitors_visitorsstatus.setTextColor(Color.parseColor("#f51818"));
                holder.applyforvisitors_visitorsstatus.setText("已拒绝");
                break;
            case 3://已使用
                holder.applyforvisitors_visitorsstatus.setTextColor(Color.parseColor("#444444"));
                holder.applyforvisitors_visitorsstatus.setText("已使用");
                break;
            case 4://已过期
                holder.applyforvisitors_visitorsstatus.setTextColor(Color.parseColor("#b12525"));
                holder.applyforvisitors_visitorsstatus.setText("已过期");
                break;
        }
    }


    /**
     * Non-static inner class whose fields are filled by ButterKnife.bind in the constructor, using
     * the matching _ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.applyforvisitors_date)
        TextView applyforvisitors_date;
        @BindView(R.id.applyforvisitors_visitorstime)
        TextView applyforvisitors_visitorstime;
        @BindView(R.id.applyforvisitors_visitorsname)
        TextView applyforvisitors_visitorsname;
        @BindView(R.id.applyforvisitors_visitorsphone_layout)
        RelativeLayout applyforvisitors_visitorsphone_layout;
        @BindView(R.id.applyforvisitors_visitorsphone)
        BottomLineTextView applyforvisitors_visitorsphone;
        @BindView(R.id.applyforvisitors_visitorsstatus)
        TextView applyforvisitors_visitorsstatus;
        @BindView(R.id.applyforvisitors_item)
        LinearLayout applyforvisitors_item;


        ViewHolder(View view) {
            super(view);
            // This must run before convert reads any field, because all seven fields start out
            // null.
            ButterKnife.bind(this, view);
        }
    }
}
