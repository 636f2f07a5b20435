/*
 * Lists the students of one delay-service session under a summary row and reloads itself every two
 * minutes. loadData cancels any earlier request, asks DelayDetailsPresenter for the session's
 * details and restarts two Handler timers. Message 100000 reloads after 120 seconds, and message
 * 100001 ticks each second to redraw the countdown line. The success callback turns the reply into
 * one list, a header row built from the class totals followed by the students, and hands it to the
 * inherited requestCallback. Tapping a student opens DelayDetailsListActivity and stops the
 * timers; returning from it reloads and restarts them.
 */
package com.company.lepayTeacher.ui.activity.delay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.ScheduleOrderInfo;
import com.company.lepayTeacher.model.entity.delay.DelayDetailsInfo;
import com.company.lepayTeacher.model.entity.delay.DelayStudentInfo;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.mvp.presenter.delay.DelayDetailsPresenter;
import com.company.lepayTeacher.suggest.view.ExtraView;
import com.company.lepayTeacher.ui.activity.delay.adapter.DelayStudentRecyclerAdapter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * 延时服务
 */
public class DelayStudentsListActivity extends BaseRecyclerViewActivity<DelayDetailsPresenter, DelayStudentInfo> implements Handler.Callback, ExtraView {

    private ScheduleOrderInfo orderInfo;
    /**
     * Created with this activity as its Handler.Callback, so every message posted to it is
     * processed by handleMessage below.
     */
    Handler handler = new Handler(this);
    @BindView(R.id.update_tips_txt)
    AppCompatTextView update_tips_txt;
    private long lastUpdateTime = 0L;
    private String personId;
    /**
     * Seconds left until the automatic reload; reset to 120 on each successful load and counted
     * down by message 100001.
     */
    private long countdownSeconds = 120L;

    @Override
    public boolean handleMessage(Message msg) {

        if (msg.what == 100000) {//120秒刷新
            loadData();
        } else if (msg.what == 100001) {//倒计时
            // After 120 ticks the value reaches 0 and the line reads 0 seconds. A further tick
            // would make it -1, so it is held at 0 and the line shows the updating text instead of
            // a count until the next success resets it.
            countdownSeconds = countdownSeconds - 1;
            if (countdownSeconds < 0) {
                countdownSeconds = 0;
                update_tips_txt.setText("更新于" + DateUtils2.formatDateTimeChinese(lastUpdateTime) + "     " + "更新中......");
            } else {
                update_tips_txt.setText("更新于" + DateUtils2.formatDateTimeChinese(lastUpdateTime) + "     " + countdownSeconds + "秒后自动更新");
            }
            // Any queued tick is removed before the next is posted, so only one tick stays pending
            // and the countdown keeps a one-second step.
            handler.removeMessages(100001);
            handler.sendEmptyMessageDelayed(100001, 1000);
        }

        return false;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {

        orderInfo = bundle.getParcelable("data");
        personId = bundle.getString("personId");
        // personId falls back to the current user's card id when the bundle holds no value or an
        // empty one.
        if (TextUtils.isEmpty(personId)) {
            personId = UserStore.getInstance(this).getCurrentCardId();
        }
        // Without an order nothing can be loaded, so the screen shows a toast and closes.
        if (orderInfo == null) {
            ToastHelper.getInstance(this).showBottomToast("跳转失败");
            navigateFinish(this);
        }

        return super.initBundle(bundle);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new DelayStudentRecyclerAdapter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.delay_activity_students_recycler;
    }

    @Override
    protected void initWidget() {
        showDivider = true;
        super.initWidget();

        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("");
        mToolbar.setTitleText("延时服务");

        update_tips_txt.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onLoadMore() {
        // The whole list arrives in one reply, so paging does nothing here; loadData also switches
        // load-more off.
        return;
    }

    @Override
    protected void loadData() {
        super.loadData();

        // A details request still held by the presenter is cancelled and dropped before a new one
        // starts.
        if (mPresenter.delayDetailsCall != null && !mPresenter.delayDetailsCall.isCanceled()) {
            mPresenter.delayDetailsCall.cancel();
            mPresenter.delayDetailsCall = null;
        }

        Log.e("studentList", "studentList===" + orderInfo.getCourseId() + "====" + orderInfo.getClassroomId() + "====" + orderInfo.getTimeId() + "====" + orderInfo.getDate());

        mPresenter.loadDelayDetails(orderInfo.getCourseId(), orderInfo.getClassroomId(), orderInfo.getTimeId(), orderInfo.getDate(), new ErrorCallback<Result<DelayDetailsInfo>>(DelayStudentsListActivity.this) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<DelayDetailsInfo> result) {

                update_tips_txt.setVisibility(View.VISIBLE);
                lastUpdateTime = System.currentTimeMillis();
                countdownSeconds = 120L;

                update_tips_txt.setText("更新于" + DateUtils2.formatDateTimeChinese(lastUpdateTime) + "     " + countdownSeconds + "秒后自动更新");


                // A fresh untyped Result carries the reply's code, success flag and description,
                // but its detail is replaced by the combined row list.
                Result result1 = new Result();
                result1.setCode(code);
                result1.setSuccess(result.isSuccess());
                result1.setDescription(result.getDescription());

                // the first row is a header carrying the class summary
                DelayStudentInfo delayStudentInfo = new DelayStudentInfo();
                DelayDetailsInfo delayDetailsInfo = result.getDetail();

                delayStudentInfo.setAttend(delayDetailsInfo.getAttend());
                delayStudentInfo.setClassroom(delayDetailsInfo.getClassroom());
                delayStudentInfo.setCourseName(delayDetailsInfo.getCourseName());
                delayStudentInfo.setTeacherName(delayDetailsInfo.getTeacherName());
                delayStudentInfo.setTotal(delayDetailsInfo.getTotal());
                delayStudentInfo.setHeader(true);

                List<DelayStudentInfo> parlopParties = new ArrayList<>();
                parlopParties.add(delayStudentInfo);

                List<DelayStudentInfo> opinionRepeats = delayDetailsInfo.getStudents();
                // Each student is marked as a non-header row and appended after the header. For
                // example, 3 students give a 4-row list with the summary at position 0, which is
                // the flag DelayStudentRecyclerAdapter switches on.
                for (int i = 0; i < delayDetailsInfo.getStudents().size(); i++) {
                    opinionRepeats.get(i).setHeader(false);
                    parlopParties.add(opinionRepeats.get(i));
                }

                result1.setDetail(parlopParties);

                // The inherited requestCallback fills the list from result1, while super still
                // receives the original reply for ErrorCallback's own handling.
                requestCallback.onResultSuccess(code, response, result1);

                mRefreshLayout.setCanLoadMore(false);

                return super.onResultSuccess(code, response, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();

                requestCallback.onUnhandled();
                mRefreshLayout.setCanLoadMore(false);
            }

            // Each failure path is forwarded to requestCallback first and then to ErrorCallback's
            // own handling, so the list and the shared error handling both see it.
            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {

                requestCallback.handleGeneralError(code, response, error);
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public boolean handleTokenExpired(int code, Headers response, Result.Error error) {

                requestCallback.handleTokenExpired(code, response, error);
                return super.handleTokenExpired(code, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable error, Result.Error errorBody) {

                requestCallback.onRequestFailed(error, errorBody);
                return super.onRequestFailed(error, errorBody);
            }

            @Override
            public boolean onCancelled() {

                requestCallback.onCancelled();
                return super.onCancelled();
            }
        }, this);
        // Both timers are cleared and posted again on every load, so repeated loads never stack
        // reloads or ticks. The reload comes after 2 * 60 * 1000 = 120000 ms, and the first tick
        // comes after one second.
        mRefreshLayout.setCanLoadMore(false);
        handler.removeMessages(100000);
        handler.removeMessages(100001);
        handler.sendEmptyMessageDelayed(100000, 2 * 60 * 1000);
        handler.sendEmptyMessageDelayed(100001, 1000);
    }

    @Override
    protected void initInject() {
        mPresenter = new DelayDetailsPresenter();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending reload and tick, so none runs after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onItemClicked(DelayStudentInfo itemT, int position) {
        super.onItemClicked(itemT, position);

        // The summary row is not a student, so taps on it do nothing.
        if (!itemT.isHeader()) {
            Intent intent = new Intent();
            intent.putExtra("item", itemT);
            intent.putExtra("orderInfo", orderInfo);
            navigateTo(DelayDetailsListActivity.class.getName(), intent, 100);
            // Timers stop while the details screen is open; onActivityResult restarts them through
            // loadData.
            handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 matches the navigateTo call in onItemClicked, so coming back from a
        // student's details reloads the list.
        if (requestCode == 100) {
            loadData();
        }
    }

}
