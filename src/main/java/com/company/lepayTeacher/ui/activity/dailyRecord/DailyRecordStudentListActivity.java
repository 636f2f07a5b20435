/*
 * Lists the students of one class for one daily-record activity type, and lets a teacher open one
 * student's records or pick several students for a batch record. Loading runs as a chain: initData
 * asks the presenter for classes, showClasses2 takes the first class and requests its types,
 * showDailyTypes takes the first type and requests the students, and finishRequest shows the top
 * bar only when rows came back. The filter popup edits pending copies of the class and type and
 * commits them to the selected fields only on OK, then reloads through loadData. The selected
 * date, class and type list are passed on to the detail and batch screens.
 */
package com.company.lepayTeacher.ui.activity.dailyRecord;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.UserClassListMode;
import com.company.lepayTeacher.model.entity.dailyRecord.DailyStudentListMode;
import com.company.lepayTeacher.model.entity.dailyRecord.DailyType;
import com.company.lepayTeacher.ui.activity.dailyRecord.adapter.DailyRecordStudentListAdapter;
import com.company.lepayTeacher.ui.activity.dailyRecord.contract.DailyTypeSelectContract;
import com.company.lepayTeacher.ui.activity.dailyRecord.presenter.DailyRecordListPresenter;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.DisplayUtil;
import com.company.lepayTeacher.util.DividerItemDecoration;
import com.company.lepayTeacher.util.ScreenUtils;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.hjq.toast.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DailyRecordStudentListActivity extends BaseRecyclerViewActivity<DailyRecordListPresenter, DailyStudentListMode> implements DailyTypeSelectContract.DailyTypeSelectView {

    @BindView(R.id.screenclass_text)
    TextView screenclass_text;

    @BindView(R.id.batch_text)
    TextView batch_text;

    @BindView(R.id.daily_top_toolbar)
    RelativeLayout daily_top_toolbar;

    @BindView(R.id.daily_top_mask)
    View daily_top_mask;

    private String title;

    private PopupWindow filterPopup;

    private DailyRecordStudentListAdapter studentAdapter;

    /**
     * Filled by showClasses2. The filter button opens the popup only while this list is non-empty,
     * because the class picker reads from it.
     */
    List<UserClassListMode> classList = new ArrayList<>();
    /**
     * Working type list of the open filter popup. It is reseeded from selectedTypes on each open,
     * and replaced when another class is picked, so it can differ from selectedTypes until OK is
     * pressed.
     */
    List<DailyType> activityTypes = new ArrayList<>();
    UserClassListMode selectedClass = null;
    /**
     * The popup's choices are held in pendingClass and pendingType until OK, so cancelling or
     * touching outside leaves the selected class and type unchanged.
     */
    UserClassListMode pendingClass = null;
    DailyType selectedType = null;
    DailyType pendingType = null;
    /**
     * Remembers which radio button was confirmed last (0 all, 1 pass, 2 not pass), so the next
     * popup opens with that button checked.
     */
    private int filterMode = 0;
    /**
     * Status sent with the student request. It is -1 for all, 1 for pass and 0 for not pass, and
     * is always set together with filterMode when OK is pressed.
     */
    private int checkedStatus = -1;

    /**
     * Date as a yyyy-MM-dd string, starting at today. It is not part of the student request; it is
     * only forwarded to the next screens.
     */
    private String selectedDate = "";
    private TimePickerDialog.Builder datePickerBuilder;
    private TimePickerDialog datePicker;

    private WheelDialog classPickerDialog;
    private WheelDialog activityPickerDialog;


    /**
     * Rebuilt each time a picker opens, so index i always names classList.get(i); activityNames
     * matches activityTypes the same way.
     */
    private List<CharSequence> classNames;
    private List<CharSequence> activityNames;

    long lastLoadTime = 0;

    /**
     * Types of the selected class, passed on to the detail screen. Its emptiness also drives the
     * error layout in onDailyTypesLoadFinished.
     */
    private List<DailyType> selectedTypes = new ArrayList<>();


    @Override
    protected void initInject() {
        mPresenter = new DailyRecordListPresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        title = getIntent().getStringExtra("title");
        showDivider = false;
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Falls back to the default title when the intent carries no title extra.
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? "每日记录" : title);
        mToolbar.setRightShowType(2);
        // Pull-to-refresh and load-more stay off for this list; finishRequest switches them off
        // again after every request.
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setCanLoadMore(false);

        mToolbar.setRightShowType(1);
        mToolbar.setNormalRightText("筛选");

        // Needed for the showClasses subscriber; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        selectedDate = DateUtils2.formatDateWithPattern(System.currentTimeMillis(), "yyyy-MM-dd");
        // The builder is kept so onClick can move its start date to selectedDate before each
        // build. The maximum of now keeps future days out of the picker.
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
                    public void onDateSet(TimePickerDialog timePickerView, long millis) {
                        // Picking a date updates the label and the forwarded value only; the
                        // student list is not reloaded.
                        selectedDate = DateUtils2.formatDateWithPattern(millis, "yyyy-MM-dd");
                        screenclass_text.setText(DateUtils2.formatDateWithPattern(millis, "yyyy-MM-dd"));
                    }
                });
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();

        // The popup starts from selectedClass and its class picker needs classList, so it stays
        // closed until classes have loaded.
        if(classList != null && classList.size() >0){
            showFilterPopup(mToolbar.getTvTitleRight());
            setTopMaskVisible(this,true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showClasses(EventBusMsg msg) {
        // Closes this screen when that message is posted on the EventBus; it is delivered on the
        // main thread.
        if ("function_apply_success_result".equals(msg.getMsg())) {
            finish();
        }
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        studentAdapter = new DailyRecordStudentListAdapter(this);
        return studentAdapter;
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadUserClasses(this);

    }

    @Override
    protected void loadData() {
        super.loadData();
        lastLoadTime = System.currentTimeMillis();
        refreshing = true;
        // Nothing is requested until both a class and a type are chosen; the first load comes from
        // showDailyTypes instead.
        if (selectedClass != null && selectedType != null) {
            mPresenter.loadDailyStudents(
                    this, "" + selectedClass.getClassId(), selectedType.getTemplateId(), checkedStatus,requestCallback);
        }
    }

    @Override
    protected void finishRequest() {
        super.finishRequest();
        // The top bar with the date and batch buttons shows only when the list has rows.
        if(adapter.getItems() != null && adapter.getItems().size() > 0){
            daily_top_toolbar.setVisibility(View.VISIBLE);
        }else{
            daily_top_toolbar.setVisibility(View.GONE);
        }
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setCanLoadMore(false);
    }

    @Override
    protected void finishRefresh() {
        super.finishRefresh();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Adds a divider in the frame background color between rows before handing back the base
        // class's layout manager.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 0, 3, getResources().getColor(R.color.base_frame_background)));
        return super.createLayoutManager();
    }

    @Override
    protected void onItemClicked(DailyStudentListMode item, int position) {
        super.onItemClicked(item, position);
        // In batch mode a tap toggles the row's checkmark and rebinds that row; otherwise it opens
        // the student's detail screen.
        if(studentAdapter.isShowCheckBox()){
            item.setChecked(!item.isChecked());
            studentAdapter.setItem(position,item);
        }else{
            Intent intent = new Intent(this, DailyRecordDetailListActivity.class);
            intent.putExtra("item",item);
            intent.putExtra("date",selectedDate);
            intent.putExtra("classId",""+selectedClass.getClassId());
            // The cast holds because selectedTypes is created as an ArrayList and is only cleared
            // and refilled, never replaced.
            intent.putParcelableArrayListExtra("mTypes",(ArrayList<? extends Parcelable>) selectedTypes);
            navigateTo(intent);
        }
    }

    @Override
    public void showClasses2(List<UserClassListMode> list) {
        // Clear first, so a null or empty result leaves no classes from an earlier load.
        classList.clear();
        if (list != null && list.size() > 0) {
            classList.addAll(list);
        }

        if (classList.size() > 0) {
            // The first class is the default. Its types are requested next, and the students
            // follow from showDailyTypes. With no classes the filter text is blanked and right
            // type 2 is set.
            selectedClass = classList.get(0);
            daily_top_toolbar.setVisibility(View.GONE);
            mPresenter.loadDailyTypes(
                    this, "" + selectedClass.getClassId());
            mToolbar.setRightShowType(1);
            mToolbar.setNormalRightText("筛选");
        }else{
            mToolbar.setRightShowType(2);
            mToolbar.setNormalRightText("");
            daily_top_toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClassesLoadFinished() {
        // Shows the empty state when no class came back.
        if (classList == null || classList.size() <= 0) {
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void onDailyTypesLoadFinished() {
        // Shows the empty state when the selected class has no types.
        if (selectedTypes == null || selectedTypes.size() <= 0) {
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void showDailyTypes(List<DailyType> list) {
        // On an empty result the list is left empty and selectedType keeps its earlier value (null
        // on first load), so no students are requested.
        selectedTypes.clear();
        if (list != null && list.size() > 0) {
            selectedTypes.addAll(list);
            selectedType = list.get(0);
            if (selectedClass != null && selectedType != null) {
                mPresenter.loadDailyStudents(this, "" + selectedClass.getClassId(),
                        selectedType.getTemplateId(), checkedStatus,requestCallback);
            }
        }
    }


    /**
     * Builds a new popup on every open, seeded from the current selection.
     */
    private void showFilterPopup(View view) {
        View filterPopupInflater = getLayoutInflater().inflate(R.layout.daily_record_inflater, null); //加载菜单View

        filterPopup = new PopupWindow(this);
        filterPopup.setContentView(filterPopupInflater);
        filterPopup.setAnimationStyle(R.style.popupWindowStyle);
        // Seeds the popup's type list from the current class's types each time it opens.
        activityTypes.clear();
        activityTypes.addAll(selectedTypes);

        // Copies, so the pickers can change pendingClass and pendingType freely while the selected
        // fields stay as they are until OK.
        pendingClass = selectedClass;
        pendingType = selectedType;

        LinearLayout leave_filter_cancel = (LinearLayout) filterPopupInflater.findViewById(R.id.leave_filter_cancel);
        LinearLayout leave_filter_ok = (LinearLayout) filterPopupInflater.findViewById(R.id.leave_filter_ok);
        final TextView daily_filter_by_class_name = (TextView) filterPopupInflater.findViewById(R.id.daily_filter_by_class_name);
        final TextView daily_filter_by_active_name = (TextView) filterPopupInflater.findViewById(R.id.daily_filter_by_active_name);
        final RadioButton redleave_filter_all = (RadioButton) filterPopupInflater.findViewById(R.id.leave_filter_all);
        final RadioButton leave_filter_pass = (RadioButton) filterPopupInflater.findViewById(R.id.leave_filter_pass);
        final RadioButton leave_filter_not_pass = (RadioButton) filterPopupInflater.findViewById(R.id.leave_filter_not_pass);

        leave_filter_ok.requestFocus();
        redleave_filter_all.setChecked(true);

        int screenWidth = DisplayUtil.getScreenWidth(this);
        int screenHeight = DisplayUtil.getScreenHeight(this);
        filterPopup.setWidth((int)(screenWidth*0.78));
        int height = mToolbar.getHeight();

        int rightTop[] =new int[2];
        //获取标题栏在屏幕上的位置
        mToolbar.getLocationOnScreen(rightTop);

        // The popup fills the screen below the toolbar. For example, a 1920 px screen with a 144
        // px toolbar whose top is at y 72 gives 1920 - 144 - 72 - 2 = 1702 px; the width on a 1080
        // px screen is (int)(842.4) = 842.
        filterPopup.setHeight(screenHeight -height - rightTop[1] - 2);
        leave_filter_ok.setPressed(true);
        leave_filter_ok.setFocusable(true);
        leave_filter_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK requires both a class and a type. pendingType is null after another class is
                // picked until its types load, and stays null if that class has none.
                if (pendingClass == null) {
                    tips("请选择班级");
                    return;
                } else if (pendingType == null) {
                    tips("请选择活动类型");
                    return;
                }
                selectedClass = pendingClass;
                selectedType = pendingType;
                // The committed type list becomes the popup's list, so the detail screen receives
                // the types of the newly chosen class.
                selectedTypes.clear();
                if(activityTypes != null && activityTypes.size() > 0){
                    selectedTypes.addAll(activityTypes);
                }

                // Maps the radio choice to filterMode and to the status sent with the request, as
                // described at the fields.
                if (redleave_filter_all.isChecked()) {
                    filterMode = 0;
                    checkedStatus = -1;
                } else if (leave_filter_pass.isChecked()) {
                    filterMode = 1;
                    checkedStatus = 1;
                } else {
                    filterMode = 2;
                    checkedStatus = 0;
                }
                filterPopup.dismiss();
                // Reloads with the committed class, type and status.
                loadData();
            }
        });
        leave_filter_cancel.setOnClickListener(this);
        leave_filter_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                filterPopup.dismiss();
            }
        });

        if (selectedClass != null) {
            daily_filter_by_class_name.setText(selectedClass.getClassName());
        }

        if (selectedType != null) {
            daily_filter_by_active_name.setText(selectedType.getActivityName());
        }

        // Overrides the default checked at the start with the choice confirmed last time.
        if (filterMode == 0) {
            redleave_filter_all.setChecked(true);
        } else if (filterMode == 1) {
            leave_filter_pass.setChecked(true);
        } else {
            leave_filter_not_pass.setChecked(true);
        }

        daily_filter_by_class_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClassPicker(daily_filter_by_class_name,daily_filter_by_active_name);
            }
        });

        daily_filter_by_active_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActivityPicker(daily_filter_by_active_name);
            }
        });

        // Outside touches dismiss the popup, and the background drawable lets that work on older
        // platform versions.
        filterPopup.setOutsideTouchable(true);

        filterPopup.setFocusable(true);
        filterPopup.setClippingEnabled(false);
        filterPopup.setBackgroundDrawable(new BitmapDrawable());

        // The overload with a gravity argument exists from API 19. The popup hangs below the
        // toolbar's right text, shifted 20 dp and 2 px.
        if (Build.VERSION.SDK_INT >= 19) {
            filterPopup.showAsDropDown(view, ScreenUtils.dpToPx(this, 20), 2, Gravity.RIGHT);
        } else {
            filterPopup.showAsDropDown(view, ScreenUtils.dpToPx(this, 20), 2);
        }

        // Every dismissal, whether by OK, cancel or an outside touch, hides the dim mask shown in
        // onClickRight.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTopMaskVisible(DailyRecordStudentListActivity.this, false);
            }
        });
    }

    /**
     * Shows or hides the dim view behind the popup; the activity argument is not read.
     */
    public void setTopMaskVisible(Activity activity,boolean visible){
        daily_top_mask.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    /**
     * Picking a class clears the pending type and its label, then fetches that class's types,
     * which fill in the type label when they arrive.
     */
    private void showClassPicker(final TextView textView,final TextView nextTextView) {
        if(classList != null && classList.size() > 0){
            classNames = new ArrayList<>();
            for(int i = 0;i < classList.size() ;i ++){
                classNames.add(classList.get(i).getClassName());
            }
            classPickerDialog = new WheelDialog(getActivityContext(), 0)
                    .build()
                    .setCanceledOnTouchOutside(true);
            classPickerDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
                @Override
                public void onSelect(int position, CharSequence content) {

                    // Guards against a position outside the picker's entries before indexing
                    // classList.
                    if(position >= 0 && position < classNames.size()){
                        textView.setText(classNames.get(position));
                        pendingClass = classList.get(position);
                        pendingType = null;
                        activityTypes.clear();
                        nextTextView.setText("");
                        loadActivityTypes(""+pendingClass.getClassId(),nextTextView);
                    }
                }
            });
            classPickerDialog.setEntries(classNames);
            classPickerDialog.show();
        }else{
            ToastUtils.show("暂无相关班级信息");
        }
    }

    /**
     * Asynchronous: until the result arrives, activityTypes is empty (showClassPicker cleared it),
     * so the type picker only shows its toast. On success the first type is preselected.
     */
    private void loadActivityTypes(String classId, final TextView nextTextView){
        mPresenter.loadDailyTypesWithCallback(this, classId, new ErrorCallback<Result<List<DailyType>>>(DailyRecordStudentListActivity.this) {
            @Override
            public boolean onResultSuccess(int requestCode, Headers rawResponse, Result<List<DailyType>> data) {
                hideLoading();
                // activityTypes is cleared even when the result is empty, so the activity picker
                // then shows its toast. pendingType is cleared with it, so OK asks for a type.
                activityTypes.clear();
                pendingType = null;
                if (data.getDetail() != null && data.getDetail().size() > 0) {
                    activityTypes.addAll(data.getDetail());
                    pendingType = activityTypes.get(0);
                    nextTextView.setText(activityTypes.get(0).getActivityName());
                }
                // Returns the base callback's handling of the same result after the popup state is
                // updated.
                return super.onResultSuccess(requestCode, rawResponse, data);

            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // Hides the loading indicator on unhandled failures too, not only on success.
                hideLoading();
            }
        });

    }

    /**
     * Choosing here changes only pendingType and its label; nothing is committed until OK.
     */
    private void showActivityPicker(final TextView textView){
        if(activityTypes != null && activityTypes.size() > 0){
            activityNames = new ArrayList<>();
            for(int i = 0;i < activityTypes.size() ;i ++){
                activityNames.add(activityTypes.get(i).getActivityName());
            }
            activityPickerDialog = new WheelDialog(getActivityContext(), 0)
                    .build()
                    .setCanceledOnTouchOutside(true);
            activityPickerDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
                @Override
                public void onSelect(int position, CharSequence content) {
                    if(position >= 0 && position < activityTypes.size() ){
                        textView.setText(activityTypes.get(position).getActivityName());
                        pendingType = activityTypes.get(position);
                    }
                }
            });
            activityPickerDialog.setEntries(activityNames);
            activityPickerDialog.show();
        }else{
            ToastUtils.show("暂无相关活动信息");
        }

    }

    @OnClick({R.id.screenclass_text, R.id.batch_text})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.screenclass_text) {//选择
            // Opens on selectedDate, or on now when it is empty.
            datePickerBuilder.setType(Type.YEAR_MONTH_DAY).setCurrentMillseconds(TextUtils.isEmpty(selectedDate)?System.currentTimeMillis():DateUtils2.parseDateWithPattern(selectedDate,"yyyy-MM-dd"));
            datePicker = datePickerBuilder.build();
            datePicker.show(getSupportFragmentManager(), "day");
        } else if (view.getId() == R.id.batch_text) {

            List<DailyStudentListMode> list = studentAdapter.getItems();
            if(list != null && list.size() > 0){

                // The second press in batch mode gathers the checked rows and opens the batch
                // screen. With none checked it just leaves batch mode.
                if (studentAdapter.isShowCheckBox()) {
                    List<DailyStudentListMode> checkedList = new ArrayList<>();
                    for (int i = 0; i < studentAdapter.getItems().size(); i++) {
                        if (studentAdapter.getItems().get(i).isChecked()) {
                            checkedList.add(studentAdapter.getItems().get(i));
                        }
                    }
                    if (checkedList.size() > 0) {//go to  record
                        Intent intent = new Intent(this, DailyRecordTypeListActivity.class);
                        intent.putParcelableArrayListExtra("students",(ArrayList<? extends Parcelable>) checkedList);
                        intent.putExtra("date",selectedDate);
                        intent.putExtra("classId",""+selectedClass.getClassId());
                        navigateTo(intent);

                    }
                }

                // Each press flips the mode and its label.
                studentAdapter.setShowCheckBox(!studentAdapter.isShowCheckBox());
                if (studentAdapter.isShowCheckBox()) {
                    batch_text.setText("确定");
                } else {
                    batch_text.setText("批量添加");
                }
                // Clears every checkmark so neither mode starts with marks left over. The copy
                // holds the same item objects, so the flags change on the adapter's rows as well.
                List<DailyStudentListMode> oldList = new ArrayList<>();
                oldList.addAll(studentAdapter.getItems());
                for (int i = 0; i < oldList.size(); i++) {
                    oldList.get(i).setChecked(false);
                }
                studentAdapter.notifyDataChanged();
                studentAdapter.setItems(oldList);
            }else{
                // With no rows, only a tip is shown and the mode stays as it is.
                tips("该班级暂无数据");
            }
        }

    }

    @Override
    protected int getContentView() {
        // Layout holding the top bar, the mask and the base list views bound here.
        return R.layout.activity_daily_student_recycler;
    }

}
