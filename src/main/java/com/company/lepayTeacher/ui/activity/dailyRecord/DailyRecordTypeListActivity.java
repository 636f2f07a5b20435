/*
 * Shows the record types a teacher can use for one student or a group of students, and opens the
 * record form for the tapped type. initBundle copies the Intent extras into fields before the base
 * setup runs, and initWidget then fills in the toolbar and a default date and registers for
 * EventBus messages. loadData asks the presenter for types, choosing the batch or single-student
 * request from those fields. onItemClicked passes the chosen template on with the same student
 * context. A refresh message closes the screen only when it was opened without a student list.
 */
package com.company.lepayTeacher.ui.activity.dailyRecord;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.dailyRecord.DailyStudentListMode;
import com.company.lepayTeacher.model.entity.dailyRecord.DailyType;
import com.company.lepayTeacher.ui.activity.dailyRecord.adapter.DailyRecordTypeListAdapter;
import com.company.lepayTeacher.ui.activity.dailyRecord.contract.DailyStudentContract;
import com.company.lepayTeacher.ui.activity.dailyRecord.presenter.DailyTypePresenter;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.DividerItemDecoration;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DailyRecordTypeListActivity extends BaseRecyclerViewActivity<DailyTypePresenter, DailyType> implements DailyStudentContract.DailyStudentView {

    private String title;
    String date = "";
    /**
     * Single student this screen was opened for; stays null when only a student list arrives in
     * the Intent.
     */
    DailyStudentListMode item = null;
    /**
     * Students for a batch record; when non-empty it takes priority over item in both loadData and
     * onItemClicked.
     */
    List<DailyStudentListMode> students = new ArrayList<>();
    private String classId = "";

    @Override
    protected void initInject() {
        mPresenter = new DailyTypePresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Turns off showDivider; the list gets the divider decoration added in createLayoutManager
        // instead.
        showDivider = false;
        Intent e = this.getIntent();
        if (e != null) {
            title = e.getStringExtra("title");
            date = e.getStringExtra("date");
            item = e.getParcelableExtra("item");
            classId = e.getStringExtra("classId");
            // Read as a raw List and copied into students only when it has entries, so students is
            // never replaced by null.
            List temp = e.getParcelableArrayListExtra("students");
            if (temp != null && temp.size() > 0) {
                students.addAll(temp);
            }
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? "记录类型" : title);
        mToolbar.setRightShowType(2);
        mToolbar.setNormalRightText("");
        // Without a date extra, today's date is used, formatted with the yyyy-MM-dd pattern.
        if (TextUtils.isEmpty(date)) {
            date = DateUtils2.formatDateWithPattern(System.currentTimeMillis(), "yyyy-MM-dd");
        }
        // Pairs with the isRegistered check in onDestroy, so onEventMainThread only receives
        // messages while the activity is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private DailyRecordTypeListAdapter adapter;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        adapter = new DailyRecordTypeListAdapter(this);
        return adapter;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Time of the last accepted load in epoch milliseconds; starting at 0 lets the first call
     * through.
     */
    private long lastClickTime = 0;

    @Override
    protected void loadData() {
        super.loadData();
        long currentTime = System.currentTimeMillis();
        // Ignore reloads within one second of the previous one
        if (currentTime - lastClickTime < 1000) {
            return;
        }
        // Example: a load at 5000 ms is accepted, one at 5600 ms returns early (600 < 1000), and
        // one at 6100 ms is accepted again; super.loadData has already run each time.
        lastClickTime = currentTime;
        // A non-empty student list sends -1 as the student id instead of a single person id.
        if (students != null && students.size() > 0) {
            mPresenter.loadDailyTypes(this, -1, classId, requestCallback);
        } else if (item != null) {
            mPresenter.loadDailyTypes(this, item.getPersonId(), classId, requestCallback);
        } else {
            // With neither a student list nor a single student, no request is made and the empty
            // state is shown.
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.base_frame_background)));
        return super.createLayoutManager();
    }

    @Override
    protected void onItemClicked(DailyType item, int position) {
        super.onItemClicked(item, position);
        Intent i = new Intent(this, DailyRecordFormActivity.class);
        i.putExtra("templateId", item.getTemplateId());
        i.putExtra("activityName", item.getActivityName());
        i.putExtra("item", this.item);
        i.putExtra("classId", classId);
        if (students != null && students.size() > 0) {
            // The cast holds because students is always the ArrayList created with the field.
            i.putParcelableArrayListExtra("students", (ArrayList<? extends Parcelable>) students);
        }
        navigateTo(i);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg eventBusMsg) {
        String s = eventBusMsg.getMsg();
        int msgInt;
        // Only the refresh message maps to 0; every other message becomes -1 and is ignored.
        switch (s) {
            case "event_bus_daily_record_refresh":
                msgInt = 0;
                break;
            default:
                msgInt = -1;
                break;
        }
        switch (msgInt) {
            case 0:
                // A batch screen stays open on refresh; a single-student screen finishes.
                if (students != null && students.size() > 0) {

                } else
                    finish();
                break;
            default:
                break;
        }
    }

}
