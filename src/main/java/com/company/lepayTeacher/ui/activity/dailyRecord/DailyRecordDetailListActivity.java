/*
 * Shows one student's daily record for a chosen date: avatar, name, age, sex, health flags and
 * that day's activities. Intent extras supply the student, date, title and class, and a missing
 * date defaults to today. initData, every date pick and every refresh event call the presenter's
 * loadTodayActivityDetail with the student's person id and selectedDate, and the presenter answers
 * through showDetail. The list is editable only when selectedDate is today. Edit opens the form
 * screen, the release button opens the type list, and a confirmed delete goes to the presenter.
 */
package com.company.lepayTeacher.ui.activity.dailyRecord;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.dailyRecord.ActivityBean;
import com.company.lepayTeacher.model.entity.dailyRecord.DailyStudentListMode;
import com.company.lepayTeacher.model.entity.dailyRecord.DailyType;
import com.company.lepayTeacher.model.entity.dailyRecord.HealthStatusBean;
import com.company.lepayTeacher.model.entity.dailyRecord.TodayActivitieDetail;
import com.company.lepayTeacher.ui.activity.dailyRecord.adapter.DailyRecordTodayActivityListAdapter;
import com.company.lepayTeacher.ui.activity.dailyRecord.contract.ActivityDetailContract;
import com.company.lepayTeacher.ui.activity.dailyRecord.presenter.DailyRecordDetailPresenter;
import com.company.lepayTeacher.ui.activity.functionV2.fragment.AlertDialogFragment;
import com.company.lepayTeacher.ui.util.KeyboardUtil;
import com.company.lepayTeacher.util.DateUtils2;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DailyRecordDetailListActivity extends BaseBackActivity<DailyRecordDetailPresenter> implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemLongClickListener2, ActivityDetailContract.ActivityDetailView {


    @BindView(R.id.health_status_0)
    ImageView health_status_0;

    @BindView(R.id.health_status_1)
    ImageView health_status_1;

    @BindView(R.id.health_status_2)
    ImageView health_status_2;

    @BindView(R.id.health_status_3)
    ImageView health_status_3;

    @BindView(R.id.health_status_4)
    ImageView health_status_4;

    @BindView(R.id.daily_record_header)
    CircleImageView daily_record_header;

    @BindView(R.id.base_recyclerView)
    protected RecyclerView mRecyclerView;

    /**
     * The student whose record is shown, read from the "item" extra. initWidget and every load use
     * it with no null check, so callers must always pass it.
     */
    DailyStudentListMode studentItem = null;

    /**
     * The date in yyyy-MM-dd form, shared by every load, the picker and the screens opened from
     * here. initWidget fills it with today when no date was passed.
     */
    String selectedDate = "";

    /**
     * Copied from the "mTypes" extra. It stays empty when that extra is missing or empty.
     */
    private List<DailyType> types = new ArrayList<DailyType>();

    @BindView(R.id.daily_record_student_sex)
    protected ImageView daily_record_student_sex;

    @BindView(R.id.base_recycler_release)
    protected ImageView base_recycler_release;

    @BindView(R.id.daily_detail_time)
    protected AppCompatTextView daily_detail_time;

    @BindView(R.id.daily_record_student_name)
    protected AppCompatTextView daily_record_student_name;

    @BindView(R.id.daily_record_student_age)
    protected AppCompatTextView daily_record_student_age;

    private String activityTitle;

    private TimePickerDialog datePickerDialog;

    private TimePickerDialog.Builder datePickerBuilder;

    private DailyRecordTodayActivityListAdapter todayActivityAdapter;

    /**
     * Passed on unchanged to the form and type list screens. It becomes null if the caller sent no
     * "classId" extra.
     */
    private String classId = "";

    @Override
    protected void initInject() {
        mPresenter = new DailyRecordDetailPresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_daily_record_details;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Only the extras are read here; the fallbacks for a missing title and date are applied
        // later, in initWidget.
        Intent intent = getIntent();
        if (intent != null) {
            activityTitle = intent.getStringExtra("title");
            studentItem = (DailyStudentListMode) intent.getParcelableExtra("item");
            selectedDate = intent.getStringExtra("date");
            classId = intent.getStringExtra("classId");
            List<DailyType> tempTypes = intent.getParcelableArrayListExtra("mTypes");
            if (tempTypes != null && tempTypes.size() > 0) {
                types.addAll(tempTypes);
            }
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(TextUtils.isEmpty(activityTitle) ? "记录详情" : activityTitle);
        mToolbar.setRightShowType(2);
        mToolbar.setNormalRightText("");
        // Today's date uses the same pattern that parseDateWithPattern expects later, so
        // showDetail and the picker can read it back.
        if (TextUtils.isEmpty(selectedDate))
            selectedDate = DateUtils2.formatDateWithPattern(System.currentTimeMillis(), "yyyy-MM-dd");
        // Registered here and released in onDestroy. Refresh messages arrive in onEventMainThread.
        EventBus.getDefault().register(this);
        todayActivityAdapter = new DailyRecordTodayActivityListAdapter(this);
        todayActivityAdapter.setLoadState(5, false);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The keyboard is hidden only while a drag starts and some view holds focus,
                // because hideKeyboard is given that focused view.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState && getCurrentFocus() != null) {
                    KeyboardUtil.hideKeyboard(getCurrentFocus());
                }
            }
        });
        daily_detail_time.setText(selectedDate);
        mRecyclerView.setAdapter(todayActivityAdapter);
        todayActivityAdapter.setOnItemClickListener(this);
        todayActivityAdapter.setOnItemLongClickListener(this);
        todayActivityAdapter.setLoadState(5, false);
        // Edit opens the form for that activity with the same student and class. Delete asks for
        // confirmation first.
        todayActivityAdapter.setListener(new DailyRecordTodayActivityListAdapter.ActivityActionListener() {
            @Override
            public void onEdit(String activityId, String activityName) {
                Intent intent = new Intent(DailyRecordDetailListActivity.this, DailyRecordFormActivity.class);
                intent.putExtra("activityId", activityId);
                intent.putExtra("item", studentItem);
                intent.putExtra("activityName", activityName);
                intent.putExtra("classId", classId);
                navigateTo(intent);
            }

            @Override
            public void onDelete(String activityId) {
                confirmDelete(activityId);
            }
        });

        // The maximum is fixed when the screen is built, so dates after that moment can't be
        // picked. The starting date is set again before each show.
        datePickerBuilder = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setType(Type.YEAR_MONTH_DAY)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.color_accent))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.TextB_777777))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_accent))
                .setWheelItemTextSize(14)
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        selectedDate = DateUtils2.formatDateWithPattern(millseconds, "yyyy-MM-dd");
                        daily_detail_time.setText(DateUtils2.formatDateWithPattern(millseconds, "yyyy-MM-dd"));

                        // The release button stays visible only when the picked day is today in
                        // the device time zone. For example, picking yesterday hides it and
                        // picking today again shows it.
                        if (DateUtils2.isSameDay(millseconds, System.currentTimeMillis(), TimeZone.getDefault())) {
                            base_recycler_release.setVisibility(View.VISIBLE);
                        } else {
                            base_recycler_release.setVisibility(View.GONE);
                        }

                        // Reloads for the new date; showDetail then decides whether the items can
                        // be edited.
                        mPresenter.loadTodayActivityDetail(DailyRecordDetailListActivity.this, studentItem.getPersonId(), selectedDate);
                    }
                });

        // With no picture path the default portrait is loaded. Otherwise the path is appended to
        // the image base URL, with the default portrait as placeholder and error image.
        if (TextUtils.isEmpty(studentItem.getPic())) {
            Glide.with(this)
                    .load(R.drawable.studenthonour_default_portrait)
                    .apply(new RequestOptions()
                            .error(R.drawable.studenthonour_default_portrait)
                            .placeholder(R.drawable.studenthonour_default_portrait)
                            .dontAnimate())
                    .into(daily_record_header);
        } else {
            Glide.with(this)
                    .load(UrlConfig.imageBaseUrl + studentItem.getPic())
                    .apply(new RequestOptions()
                            .error(R.drawable.studenthonour_default_portrait)
                            .placeholder(R.drawable.studenthonour_default_portrait)
                            .dontAnimate())
                    .into(daily_record_header);
        }

        daily_record_student_name.setText(studentItem.getPersonName());
        daily_detail_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date currently shown rather than on today, so reopening
                // it keeps the user's last pick.
                datePickerBuilder.setType(Type.YEAR_MONTH_DAY).setCurrentMillseconds(TextUtils.isEmpty(selectedDate) ? System.currentTimeMillis() : DateUtils2.parseDateWithPattern(selectedDate, "yyyy-MM-dd"));
                datePickerDialog = datePickerBuilder.build();
                datePickerDialog.show(getSupportFragmentManager(), "day");
            }
        });
    }

    /**
     * A single dialog instance is reused for every delete; its arguments and callback are replaced
     * on each call.
     */
    AlertDialogFragment deleteDialog = new AlertDialogFragment();

    private void confirmDelete(String activityId) {
        // Taps are ignored while the dialog is already showing, so a double tap can't show it
        // twice.
        if (deleteDialog.isVisible() || deleteDialog.isResumed())
            return;
        Bundle bundle = new Bundle();
        bundle.putString("Alert", "是否删除该条记录");
        bundle.putBoolean("isEdit", false);
        bundle.putBoolean("allowEmpty", true);
        deleteDialog.setArguments(bundle);

        deleteDialog.setCallback(new AlertDialogFragment.ConfirmCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm(String s) {
                // The callback captures the id of the item whose delete was tapped, because each
                // call replaces the callback.
                mPresenter.deleteActivity(DailyRecordDetailListActivity.this, activityId);
            }
        });

        deleteDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        deleteDialog.show(getSupportFragmentManager(), "Alert");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check skips unregistering when this activity was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load uses the date already settled in initWidget.
        mPresenter.loadTodayActivityDetail(this, studentItem.getPersonId(), selectedDate);
    }

    /**
     * Fills the header fields and health icons, sets whether the list can be edited, and replaces
     * the activity list with the loaded data.
     */
    @Override
    public void showDetail(TodayActivitieDetail todayActivitieDetail) {
        daily_record_student_age.setText(todayActivitieDetail.getBirthday());
        daily_record_student_sex.setImageResource("1".equals(todayActivitieDetail.getSex()) ? R.mipmap.sex_nan : R.mipmap.sex_nv);

        HealthStatusBean healthStatusBean = todayActivitieDetail.getHealthStatus();
        // is_0 stays true only if none of the four flags equals 1, and then only the neutral icon
        // health_status_0 is shown. For example, health 0, medicine 1, stomach 0 and trauma 0
        // shows only health_status_3.
        boolean is_0 = true;

        // The flags map to icons out of index order: health to 2, medicine to 3, stomach to 1 and
        // trauma to 4.
        if (healthStatusBean.getHealth() == 1) {
            health_status_2.setVisibility(View.VISIBLE);
            is_0 = false;
        } else {
            health_status_2.setVisibility(View.GONE);
        }

        if (healthStatusBean.getMedicine() == 1) {
            health_status_3.setVisibility(View.VISIBLE);
            is_0 = false;
        } else {
            health_status_3.setVisibility(View.GONE);
        }

        if (healthStatusBean.getStomach() == 1) {
            health_status_1.setVisibility(View.VISIBLE);
            is_0 = false;
        } else {
            health_status_1.setVisibility(View.GONE);
        }

        if (healthStatusBean.getTrauma() == 1) {
            health_status_4.setVisibility(View.VISIBLE);
            is_0 = false;
        } else {
            health_status_4.setVisibility(View.GONE);
        }

        if (is_0) {
            health_status_0.setVisibility(View.VISIBLE);
        } else {
            health_status_0.setVisibility(View.GONE);
        }

        List<ActivityBean> activityBeans = todayActivitieDetail.getActivities();
        // Items can be edited only when the shown date is today, so records from past dates are
        // read-only.
        if (DateUtils2.isSameDay(DateUtils2.parseDateWithPattern(selectedDate, "yyyy-MM-dd"), System.currentTimeMillis(), TimeZone.getDefault())) {
            todayActivityAdapter.setEditable(true);
        } else {
            todayActivityAdapter.setEditable(false);
        }
        // The list is cleared before adding, so each reload shows only the selected date's
        // activities.
        todayActivityAdapter.clear();
        todayActivityAdapter.addAll(activityBeans);
    }

    @Override
    public void showError(String msg) {
        tips("删除成功");
        for (int i = 0; i < todayActivityAdapter.getItems().size(); i++) {
            if (todayActivityAdapter.getItems().get(i).getActivityId().equals(msg)) {
                todayActivityAdapter.remove(todayActivityAdapter.getItems().get(i));
                break;
            }
        }
    }

    @Override
    public void onDetailLoadFinished() {

    }

    @Override
    public void onItemClick(int position, long id) {
    }

    @Override
    public void onItemLongClick(int position, long id) {

    }

    /**
     * Opens the type list for this student on selectedDate, passing the class id along.
     */
    public void onReleaseClick(View v) {
        Intent intent = new Intent(DailyRecordDetailListActivity.this, DailyRecordTypeListActivity.class);
        intent.putExtra("item", studentItem);
        intent.putExtra("date", selectedDate);
        intent.putExtra("classId", classId);
        navigateTo(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg message) {
        // Only the refresh message is acted on, and any other message is ignored. The reload keeps
        // the current selectedDate.
        switch (message.getMsg()) {
            case "event_bus_daily_record_refresh":
                mPresenter.loadTodayActivityDetail(DailyRecordDetailListActivity.this, studentItem.getPersonId(), selectedDate);
                break;
        }
    }
}
