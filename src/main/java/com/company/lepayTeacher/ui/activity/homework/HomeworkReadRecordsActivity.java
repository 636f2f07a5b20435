/*
 * Fills the four tab labels with the class name and counts from readShow, then loads the class's
 * lists once with homeworkReadShow and keeps them in records. selectTab shows one of the four
 * lists from records without a new request. The bottom button acts on the current tab, and a
 * review result posted on the event bus reloads the lists while keeping the chosen tab. readShow
 * and homeworkId come from the starting intent and must be set, since initWidget and every request
 * read them.
 */
package com.company.lepayTeacher.ui.activity.homework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.HomeworkDetailRep;
import com.company.lepayTeacher.model.entity.ReadUnreadPerson;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.adapter.homework.HomeworkRecordAdapter;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists, for one class of a homework, the students who read it, who did not, whose work was
 * reviewed and whose was not. Unread students can be reminded and unreviewed ones reviewed at once.
 */
public class HomeworkReadRecordsActivity extends BaseBackActivity {
    /**
     * The tab labels, their underlines line1 to line4 and the bottom button are used as ready
     * fields. Nothing in this class looks them up, so they must be bound before initWidget runs.
     */
    TextView tvRead;
    View line1;
    TextView tvUnread;
    View line2;
    TextView activity_homework_read_checked;
    View line3;
    TextView activity_homework_read_nochecked;
    View line4;
    RecyclerView recyclerView;
    EmptyLayout mErrorLayout;
    Button homework_read_records_login;
    LinearLayout homework_read_records_login_layout;

    private HomeworkDetailRep.ReadShowBean readShow;
    private String homeworkId;
    /**
     * Null until the first load succeeds. While it is null, selectTab only moves the underline and
     * leaves the list and button as they are.
     */
    private ReadUnreadPerson records;
    private HomeworkRecordAdapter adapter;
    /**
     * 0 read, 1 unread, 2 reviewed, 3 not reviewed.
     */
    private int tab = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_homework_read_records;
    }

    @Override
    protected void initInject() {
        // Registered here and unregistered in onDestroy. The two calls must stay paired, since
        // EventBus rejects a second register of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Both values are read from the starting intent, not from the bundle argument; the parcel
        // key is this class's simple name.
        readShow = getIntent().getParcelableExtra(HomeworkReadRecordsActivity.class.getSimpleName());
        homeworkId = getIntent().getStringExtra("homeworkId");
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(readShow.getClassesName());
        // The label counts come from readShow and stay as they were on opening; reloading the
        // lists does not change them.
        tvRead.setText("已读(" + readShow.getHasRead() + ")");
        tvUnread.setText("未读(" + readShow.getNotRead() + ")");
        activity_homework_read_checked.setText("已批阅(" + readShow.getHasComment() + ")");
        activity_homework_read_nochecked.setText("未批阅(" + readShow.getNotComment() + ")");
        adapter = new HomeworkRecordAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new HomeworkRecordAdapter.HomeworkRecordItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Unread students have handed nothing in, so only the other tabs open a submission.
                if (tab == 1) {
                    return;
                }
                // position indexes the list currently in the adapter, which is the one selectTab
                // last set.
                ReadUnreadPerson.ReadPersonBean person = adapter.getReadPersons().get(position);
                navigateTo(new Intent(HomeworkReadRecordsActivity.this, HomeworkSubmitDetailActivity.class)
                        .putExtra("homeworkId", homeworkId)
                        .putExtra("studentId", person.getPersonId())
                        .putExtra("studentName", person.getStudentName())
                        .putExtra("portrait", person.getPortrait()));
            }
        });
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry reloads the lists and returns to the tab that was open.
                initData();
            }
        });
        // records is still null here, so this only underlines the read tab; the list fills when
        // the reply to initData calls selectTab again.
        selectTab(0);
    }

    @Override
    protected void initData() {
        super.initData();
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        RetrofitClients.authService.homeworkReadShow(UserStore.getInstance(this).getCurrentCardId(), homeworkId, readShow.getClassId())
                .enqueue(new ErrorCallback<Result<ReadUnreadPerson>>(this) {
                    @Override
                    public boolean onResultSuccess(int code, Headers headers, Result<ReadUnreadPerson> result) {
                        records = result.getDetail();
                        // Passing the current tab rather than 0 keeps the user on the same tab
                        // after a reload, such as the one that follows a review.
                        selectTab(tab);
                        return super.onResultSuccess(code, headers, result);
                    }

                    @Override
                    public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                        // On error, records keeps its previous value, so a failed reload leaves
                        // the last lists in memory behind the error layout.
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        return super.handleGeneralError(code, headers, error);
                    }

                    @Override
                    public boolean onRequestFailed(Throwable t, Result.Error error) {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        return super.onRequestFailed(t, error);
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_read:
                selectTab(0);
                break;
            case R.id.tv_unread:
                selectTab(1);
                break;
            case R.id.activity_homework_read_checked:
                selectTab(2);
                break;
            case R.id.activity_homework_read_nochecked:
                selectTab(3);
                break;
            // The button is shown only on tab 1 or 3 with a non-empty list, so on any other tab
            // this case does nothing.
            case R.id.homework_read_records_login:
                if (tab == 1) {
                    remindUnread();
                } else if (tab == 3) {
                    // The review screen gets every unreviewed student of this class at once, with
                    // an empty comment. This class learns of the outcome through
                    // onEventMainThread.
                    navigateTo(new Intent(this, HomeworkCheckActivity.class)
                            .putExtra("homeworkId", homeworkId)
                            .putExtra("comment", "")
                            .putParcelableArrayListExtra("studentIDs", personsOf(3)));
                }
                break;
        }
    }

    private void selectTab(int index) {
        tab = index;
        line1.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        line2.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        line3.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
        line4.setVisibility(index == 3 ? View.VISIBLE : View.INVISIBLE);
        if (records == null) {
            return;
        }
        // personsOf never returns null, so the checks below need no null guard; an empty list
        // shows the no-data layout and hides the button.
        ArrayList<ReadUnreadPerson.ReadPersonBean> persons = personsOf(index);
        adapter.setReadPersons(persons);
        mErrorLayout.setErrorType(persons.isEmpty() ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
        // The bottom button reminds the unread students, or reviews all unreviewed work at once.
        if (persons.isEmpty() || (index != 1 && index != 3)) {
            homework_read_records_login_layout.setVisibility(View.GONE);
        } else {
            homework_read_records_login_layout.setVisibility(View.VISIBLE);
            homework_read_records_login.setText(index == 1 ? "一键提醒" : "一键批阅");
        }
    }

    private ArrayList<ReadUnreadPerson.ReadPersonBean> personsOf(int index) {
        // Returns an empty list when records is null, when the index is outside 0 to 3, or when
        // the server sent no list for that tab. Example: index 5 gives an empty list.
        ArrayList<ReadUnreadPerson.ReadPersonBean> persons = null;
        if (records != null) {
            switch (index) {
                case 0:
                    persons = records.getReadPerson();
                    break;
                case 1:
                    persons = records.getUnReadPerson();
                    break;
                case 2:
                    persons = records.getHasComment();
                    break;
                case 3:
                    persons = records.getNotComment();
                    break;
            }
        }
        return persons != null ? persons : new ArrayList<ReadUnreadPerson.ReadPersonBean>();
    }

    private void remindUnread() {
        // The loading dialog is closed only in onUnhandled, not in the success override.
        showLoading(getString(R.string.common_loading));
        RetrofitClients.authService.homeworkSendRemindSms(UserStore.getInstance(this).getCurrentCardId(), homeworkId, readShow.getClassId())
                .enqueue(new ErrorCallback<Result<Object>>(this) {
                    @Override
                    public boolean onResultSuccess(int code, Headers headers, Result<Object> result) {
                        ToastUtils.show("提醒已发送");
                        return super.onResultSuccess(code, headers, result);
                    }

                    @Override
                    public void onUnhandled() {
                        super.onUnhandled();
                        hideLoading();
                    }
                });
    }

    // 批阅提交成功后刷新名单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg messageEvent) {
        // Only this message triggers a reload; other EventBusMsg posts are ignored.
        if ("homework_check_activity_result".equals(messageEvent.getMsg())) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further review events from reaching a closing
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
