/*
 * Renders one person's attendance detail as a mixed RecyclerView list of section headers,
 * time-slot rows and leave rows, all backed by TimeSlotAndLeave items. getItemViewType classifies
 * each item from its header and leave flags, and createItemViewHolder inflates the matching layout
 * and holder. convert then fills that holder from the same item, asking getItemViewType again so
 * its casts agree with the holder that was built. Times arrive as epoch seconds and are shown as
 * HH:mm through one shared formatter. PersonAttendancePresenter builds the list in the order and
 * with the flags this adapter expects.
 */
package com.company.lepayTeacher.ui.activity.attendanceV2.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.attendanceV2.TimeSlotAndLeave;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.util.DateUtils2;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AttentV2StudentInfoAdapter extends BaseRecyclerAdapter<TimeSlotAndLeave> {

    private Activity activity;

    public AttentV2StudentInfoAdapter(Activity ctx) {
        // Passes 0 as the base adapter's second argument; every item view is inflated per view
        // type in createItemViewHolder.
        super(ctx, 0);
        this.activity = ctx;
    }


    /**
     * The three view-type codes must stay distinct, because getItemViewType returns them and both
     * createItemViewHolder and convert branch on them.
     */
    private final int headerViewType = 100;
    private final int attendViewType = 101;
    private final int leaveViewType = 102;

    /**
     * 时间格式化
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);



    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        //判断headerview的类型和根布局
        if (viewType == headerViewType) {

            return new ViewHeaderHolder(inflater.inflate(R.layout.attent_v2_person_info_header, parent, false));
        //判断leaveViewType布局
        } else if(viewType == leaveViewType){
            return new LeaveViewHolder(inflater.inflate(R.layout.attent_v2_person_info_leave,parent,false));
        } else {

            // Any type other than header or leave, which here means attendViewType, gets the
            // time-slot row.
            return new AttentViewHolder(inflater.inflate(R.layout.attent_v2_person_info_attent, parent, false));
        }
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, TimeSlotAndLeave data, int position) {

        // The type is recomputed from position so that each cast below matches the holder class
        // createItemViewHolder produced for that type.
        int viewType = getItemViewType(position);

        //条目类型不一致，用于添加哪个视图
        if(viewType == headerViewType){
            ((ViewHeaderHolder) holder).headerName.setText(data.getHeaderName());
        } else if(viewType == leaveViewType){
            ((LeaveViewHolder) holder).leaveName.setText(data.getName());
            // Start and end are epoch seconds, multiplied by 1000 for the formatter. An exception
            // while formatting is swallowed, so the row still shows its name.
            try {
                ((LeaveViewHolder) holder).leaveTime.setText(timeFormat.format(data.getStartTime() * 1000L) + "-" + timeFormat.format(data.getEndTime() * 1000L));
            } catch (Exception e) {
                //忽略时间格式化异常
            }
        } else {

            // Should-times are epoch seconds. The title joins the slot name with both times
            // formatted as HH:mm in the device's default time zone, for example 时段1(08:00-11:30).
            long shouldSignIn = data.getShouldSignIn();
            long shouldSignOut = data.getShouldSignOut();
            String signInLayout = timeFormat.format(shouldSignIn * 1000L);
            String shouldSignOutLayout = timeFormat.format(shouldSignOut * 1000L);

            ((AttentViewHolder) holder).slot_name.setText(data.getSlotName() + "(" + signInLayout + "-" + shouldSignOutLayout + ")");

            // For reason 3 (late), the value passed to formatDurationChinese is realSignIn minus
            // shouldSignIn in seconds; signing in at 08:05 for an 08:00 slot gives 300.
            int signInReason = data.getSignInReason();
            // Sign-in status 1 takes priority over any reason code. After it, reasons 1 (not
            // signed in), 2 (leave) and 3 (late) are checked, and anything else falls to a plain
            // display. Every branch sets both signinTime and signinStatus, so a recycled holder
            // never keeps the previous row's text.
            if (data.getSignInStatus() == 1) {
                // A realSignIn of 0 means no time was recorded and is shown as --.
                if (data.getRealSignIn() == 0) {
                    ((AttentViewHolder) holder).signinTime.setText("--");
                } else {
                    ((AttentViewHolder) holder).signinTime.setText(timeFormat.format(data.getRealSignIn() * 1000L));
                }
                //签入状态
                ((AttentViewHolder) holder).signinStatus.setText("");
               //未签到
            } else if(signInReason == 1 ) {
                ((AttentViewHolder) holder).signinTime.setText("--");
                ((AttentViewHolder) holder).signinStatus.setText("未签到");
                //请假
            } else if( signInReason == 2){
                if (data.getRealSignIn() == 0) {
                    ((AttentViewHolder) holder).signinTime.setText("--");
                } else {
                    ((AttentViewHolder) holder).signinTime.setText(timeFormat.format(data.getRealSignIn() * 1000L));
                }
                //签入状态
                ((AttentViewHolder) holder).signinStatus.setText("请假");
                //签入状态为 迟到
            }else if(signInReason == 3){
                ((AttentViewHolder) holder).signinTime.setText(timeFormat.format(data.getRealSignIn() * 1000L));
                ((AttentViewHolder) holder).signinStatus.setText("迟到" + DateUtils2.formatDurationChinese(data.getRealSignIn() - data.getShouldSignIn()));
            }else {
                //签入状态为默认
                if (data.getRealSignIn() == 0) {
                    ((AttentViewHolder) holder).signinTime.setText("--");
                } else {
                    ((AttentViewHolder) holder).signinTime.setText(timeFormat.format(data.getRealSignIn() * 1000L));
                }
                //签入状态
                ((AttentViewHolder) holder).signinStatus.setText("");
            }



            // Sign-out mirrors sign-in: status 1 is checked first, then reasons 1 (not signed
            // out), 2 (leave) and 3 (left early). The early-leave duration is shouldSignOut minus
            // realSignOut; leaving at 17:20 for a 17:30 end gives 600 seconds.
            int signoutReason = data.getSignOutReason();
            if (data.getSignOutStatus() == 1) {
                if (data.getRealSignOut() == 0) {
                    ((AttentViewHolder) holder).signoutTime.setText("--");
                } else {
                    ((AttentViewHolder) holder).signoutTime.setText(timeFormat.format(data.getRealSignOut() * 1000L));
                }
                //签出状态
                ((AttentViewHolder) holder).signoutStatus.setText("");
                //未签退
            }else if(signoutReason == 1 ) {
                ((AttentViewHolder) holder).signoutTime.setText("--");
                ((AttentViewHolder) holder).signoutStatus.setText("未签退");
            } else if(signoutReason == 2){
                if (data.getRealSignOut() == 0) {
                    ((AttentViewHolder) holder).signoutTime.setText("--");
                } else {
                    ((AttentViewHolder) holder).signoutTime.setText(timeFormat.format(data.getRealSignOut() * 1000L));
                }
                //签出状态
                ((AttentViewHolder) holder).signoutStatus.setText("请假");
                //签出状态为 早退
            }else if(signoutReason == 3){
                ((AttentViewHolder) holder).signoutTime.setText(timeFormat.format(data.getRealSignOut() * 1000L));
                ((AttentViewHolder) holder).signoutStatus.setText("早退" + DateUtils2.formatDurationChinese(data.getShouldSignOut() - data.getRealSignOut()));
            }else {
                if (data.getRealSignOut() == 0) {
                    ((AttentViewHolder) holder).signoutTime.setText("--");
                } else {
                    ((AttentViewHolder) holder).signoutTime.setText(timeFormat.format(data.getRealSignOut() * 1000L));
                }
                //签出状态为默认
                ((AttentViewHolder) holder).signoutStatus.setText("");

            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Logger.logError("mItems===============" + data.get(position));

        // Header is tested before leave, so an item flagged as both renders as a header, and an
        // item with neither flag is a time-slot row.
        if (data.get(position).isHeader()) {
            return headerViewType;
            //判断leave布局  请假信息
        }else if(data.get(position).isLeave()){
            return leaveViewType;
        } else {
            return attendViewType;
        }
    }

    public static class ViewHeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.attent_v2_header_name)
        TextView headerName;

        public ViewHeaderHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind locates this holder's binding class and fills headerName from
            // itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    //人员考勤 -- 请假信息绑定
    public static class LeaveViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.attent_v2_leave_name)
        TextView leaveName;
        @BindView(R.id.attent_v2_leave_time)
        TextView leaveTime;

        public LeaveViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    //考勤时段信息封装
    public static class AttentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.attent_v2_time_slot_name)
        TextView slot_name;
        @BindView(R.id.attent_v2_person_signin_time)
        TextView signinTime;
        @BindView(R.id.attent_v2_person_signin_status)
        TextView signinStatus;
        @BindView(R.id.attent_v2_person_signout_time)
        TextView signoutTime;
        @BindView(R.id.attent_v2_person_signout_status)
        TextView signoutStatus;

        public AttentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
