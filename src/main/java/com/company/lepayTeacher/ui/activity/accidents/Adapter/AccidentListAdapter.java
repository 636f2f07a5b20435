/*
 * Shows the accident list. For each AccidentListEntity, convert writes the type, a formatted time,
 * the participants, and an address followed by an activity in brackets into one row holder. Row
 * creation and data storage are left to BaseRecyclerAdapter, which calls createItemViewHolder and
 * convert.
 */
package com.company.lepayTeacher.ui.activity.accidents.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.accident.AccidentListEntity;
import com.company.lepayTeacher.util.DateUtils2;

public class AccidentListAdapter extends BaseRecyclerAdapter<AccidentListEntity>{
    private Activity activity;
    public AccidentListAdapter(Activity activity){
        super(activity, 2);
        this.activity = activity;
    }
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Uses the inflater inherited from BaseRecyclerAdapter and leaves attaching the row to the
        // RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.accident_apply_listitem, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, AccidentListEntity entity, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.accident_event_type.setText(entity.getType());
        // getHappenedTime is treated as seconds. Multiplying by 1000L gives milliseconds in long
        // arithmetic, so 1,700,000,000 becomes 1,700,000,000,000 without int overflow. The result
        // is then formatted as year-month-day hour:minute.
        String time = DateUtils2.formatDateWithPattern(entity.getHappenedTime() * 1000L, "yyyy-MM-dd HH:mm");
        viewHolder.accident_event_time.setText(time);
        viewHolder.accident_event_participant.setText(entity.getParticipants());
        // Built by string concatenation, so a null address or activity shows as the text null.
        // With address Gym and activity PE, the row reads Gym(PE).
        String addr = entity.getAddr() + "(" + entity.getActivity() + ")";
        viewHolder.accident_event_addr.setText(addr);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.accident_event_type)
        TextView accident_event_type;
        @BindView(R.id.accident_event_time)
        TextView accident_event_time;
        @BindView(R.id.accident_event_participant)
        TextView accident_event_participant;
        @BindView(R.id.accident_event_addr)
        TextView accident_event_addr;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
