/*
 * Binds each achievement record into one row layout that shows its template name, publish time and
 * amount.
 */
package com.company.lepayTeacher.ui.activity.achievement.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.achieve.AchieveItem;

public class AchieveListAdapter extends BaseRecyclerAdapter<AchieveItem> {
    public AchieveListAdapter(Context context) {
        super(context, 2);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever viewType is passed.
        return new ViewHolder(inflater.inflate(R.layout.achieve_list_item, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, AchieveItem item, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.achieve_name.setText(item.getTemplateName());
        viewHolder.achieve_time.setText(item.getPublishTime());
        // Example: a real money of 12.5 is shown as ¥12.50. String.format uses the default locale,
        // so the decimal separator follows the device.
        viewHolder.achieve_money.setText("¥" + String.format("%.2f", Float.valueOf(item.getRealMoney())));
    }

    /**
     * The fields are package-private so that the binding class in this package can set them during
     * ButterKnife.bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.achieve_name) TextView achieve_name;
        @BindView(R.id.achieve_time) TextView achieve_time;
        @BindView(R.id.achieve_money) TextView achieve_money;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
