/*
 * Shows attendance records in a RecyclerView list. Each row gives the person's name with a
 * boarding or day label, the clock-in time, and a button whose text and border follow the
 * attendance type passed in with the data. Tapping the button sends the row's entity and that type
 * to the registered listener. setData has to carry the type, because convert reads the shared
 * attendType field for every row.
 */
package com.company.lepayTeacher.ui.activity.schoolStatistics.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.SchoolStatisticsMainAttendListEntity;

import java.util.List;

public class schoolStatisticsMainListAdapter extends BaseRecyclerAdapter<SchoolStatisticsMainAttendListEntity> {

    private Activity activity;
    /**
     * Stays -1 until setData supplies a type. With -1, or any value other than 0 or 1, the button
     * keeps whatever text and background the recycled row already had.
     */
    private int attendType = -1;

    private ButtonClickListener clickListener;

    public interface ButtonClickListener{
        /**
         * 执行按钮的点击操作事件的方法
         */
        public void onButtonClick(SchoolStatisticsMainAttendListEntity entity ,int attendType);
    }

    public schoolStatisticsMainListAdapter(Activity activity) {
        super(activity, 0);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with a null parent, so the layout params of the item's root are not
        // resolved against the RecyclerView.
        return new ViewHolder(View.inflate(activity , R.layout.schoolstatisticsmainlist_item , null));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, final SchoolStatisticsMainAttendListEntity entity, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // getInResidence() equal to 1 gives the boarding label and any other value gives the day
        // label; for example, name "A" with 1 shows "A(住读)".
        viewHolder.schoolstatisticsmainlist_item_name.setText(entity.getName() + "(" + (entity.getInResidence() == 1 ? "住读" : "走读") + ")");
        viewHolder.schoolstatisticsmainlist_item_time.setText("打卡时间: " + entity.getDatetime());
        // Type 0 gives the arrival text with a blue border and type 1 gives the departure text
        // with a yellow border; other values have no case here.
        switch (attendType){
            case 0:
                viewHolder.schoolstatisticsmainlist_item_button.setText("到校");
                viewHolder.schoolstatisticsmainlist_item_button.setBackgroundResource(R.drawable.all_radius15_bule_border);
                break;
            case 1:
                viewHolder.schoolstatisticsmainlist_item_button.setText("离校");
                viewHolder.schoolstatisticsmainlist_item_button.setBackgroundResource(R.drawable.all_radius15_yellow_border);
                break;
        }
        // A new listener is set on every bind, so a click reports the entity this recycled row now
        // shows. attendType and clickListener are read when the click happens, not when the row is
        // bound.
        viewHolder.schoolstatisticsmainlist_item_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    clickListener.onButtonClick(entity,attendType);
                }
            }
        });
    }


    /**
     * 设置数据源
     * @param datas
     * @param attendType
     */
    public void setData(List<SchoolStatisticsMainAttendListEntity> datas, int attendType) {
        // The type is stored before the list goes to the base class, so any binding that follows
        // uses the new type.
        this.attendType = attendType;
        super.setData(datas);
    }

    /**
     * 设置按钮点击监听
     */
    public void setClickListener(ButtonClickListener buttonClickListener){
        // Passing null turns row clicks into no-ops, because of the null check in the click
        // handler.
        clickListener = buttonClickListener;
    }

    /**
     * Holds the three views of one row; ButterKnife fills the annotated fields during the
     * constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.schoolstatisticsmainlist_item_name)
        TextView schoolstatisticsmainlist_item_name;
        @BindView(R.id.schoolstatisticsmainlist_item_time)
        TextView schoolstatisticsmainlist_item_time;
        @BindView(R.id.schoolstatisticsmainlist_item_button)
        TextView schoolstatisticsmainlist_item_button;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
