/*
 * Loads one student's attendance detail for a date and reshapes it into the flat list that
 * AttentV2StudentInfoAdapter displays. On success, the time slots and leaves from the response are
 * flagged and placed after two section headers. That list is then wrapped in a new Result before
 * the caller's onResultSuccess runs. Other outcomes are forwarded unchanged, and each load first
 * cancels any request still stored in call.
 */
package com.company.lepayTeacher.ui.activity.attendanceV2.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.attendanceV2.PersonAttendanceEntity;
import com.company.lepayTeacher.model.entity.attendanceV2.TimeSlotAndLeave;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.attendanceV2.contract.AttendanceDetailView;
import com.company.lepayTeacher.ui.activity.attendanceV2.contract.ClassDetailView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class PersonAttendancePresenter extends BasePresenter2<AttendanceDetailView> implements ClassDetailView {

    private Call<Result<PersonAttendanceEntity>> call;
    public void loadPersonAttendance(Activity ctx, String date, long studentId, ErrorCallback callback) {
        // Only the newest detail request stays tracked; the previous one is cancelled unless it is
        // already cancelled.
        if (call != null) {
            if (!call.isCanceled()) {
                call.cancel();
            }
            call = null;
        }
        String token = UserStore.getInstance(ctx.getApplicationContext()).getCurrentCardId();
        // Unlike the paged presenters, this request takes token, date and studentId and has no
        // page arguments.
        call = RetrofitClients.apiService.getPersonAttendance(token, date,studentId);
        call.enqueue(new ErrorCallback<Result<PersonAttendanceEntity>>(ctx) {
            @Override
            public boolean onCancelled() {
                callback.onCancelled();
                return true;
            }

            @Override
            public boolean onResultSuccess(int code, Headers header, Result<PersonAttendanceEntity> result) {

                //这里处理返回数据---人员考勤
                PersonAttendanceEntity detail = result.getDetail();
                //数据保持在list集合
                List<TimeSlotAndLeave> timeList = new ArrayList<>();

                // With a null detail nothing is added, and the caller receives an empty list
                // without even the headers.
                if (detail != null){
                    //将考勤信息、请假信息添加在同一个list，确保第一个item为考勤信息
                    List<TimeSlotAndLeave> timeSlots = detail.getTimeSlots();
                    List<TimeSlotAndLeave> leaves = detail.getLeaves();

                    // Headers are new items with only headerName and the header flag set, and both
                    // are added even when the slot or leave list is empty.
                    TimeSlotAndLeave attendanceHeader = new TimeSlotAndLeave();
                    attendanceHeader.setHeaderName("考勤信息");
                    attendanceHeader.setHeader(true);
                    timeList.add(attendanceHeader);

                    if (timeSlots != null && timeSlots.size() > 0) {
                        for (int i = 0; i < timeSlots.size(); i++) {
                            // Slots are renamed 时段1, 时段2 and so on by list position. Both flags
                            // are cleared so getItemViewType treats them as time-slot rows, and
                            // the response entities are changed in place.
                            timeSlots.get(i).setSlotName("时段" + (i + 1));
                            timeSlots.get(i).setHeader(false);
                            timeSlots.get(i).setLeave(false);
                        }
                        timeList.addAll(timeSlots);
                    }
                    //将请假添加headview视图
                    TimeSlotAndLeave leaveView = new TimeSlotAndLeave();
                    leaveView.setHeader(true);
                    leaveView.setHeaderName("请假信息");
                    timeList.add(leaveView);

                    //添加请假信息
                    if( leaves != null && leaves.size() > 0){
                        for (int i = 0; i < leaves.size(); i++) {
                            // Leaves get leave=true and header=false, which getItemViewType maps
                            // to the leave layout. For example, two slots and one leave give five
                            // items: header, 时段1, 时段2, leave header, leave.
                            leaves.get(i).setHeader(false);
                            leaves.get(i).setLeave(true);
                        }
                        timeList.addAll(leaves);
                    }
                }


                // A raw Result carries the list in place of the PersonAttendanceEntity, copying
                // code and description from the real response. The caller must read its detail as
                // List<TimeSlotAndLeave>.
                Result fakeResult = new Result();
                fakeResult.setDetail(timeList);
                fakeResult.setCode(result.getCode());
                fakeResult.setDescription(result.getDescription());
                callback.onResultSuccess(code, header, fakeResult);
                return false;
            }

            @Override
            public boolean handleTokenExpired(int code, Headers header, Result.Error error) {
                callback.handleTokenExpired(code, header, error);
                return super.handleTokenExpired(code, header, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers header, Result.Error error) {
                callback.handleGeneralError(code, header, error);
                return super.handleGeneralError(code, header, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                callback.onRequestFailed(t, error);
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                callback.onUnhandled();
            }
        });

    }

}
