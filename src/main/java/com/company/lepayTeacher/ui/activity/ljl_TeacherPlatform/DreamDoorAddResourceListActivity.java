/*
 * Shows a paged list of teacher platform applications from which the user picks one to attach to a
 * form item, with a right-hand drawer for filtering by category, name and date. The presenter
 * first loads honor categories into showHonorTypes, which builds the parallel lists the category
 * and name pickers read. loadData then requests pages using the shared typeId, nameId, status and
 * date fields, which the picker callbacks and the clear action write. Submit and clear reload from
 * page 1 and close the drawer. Tapping a row while the drawer is closed posts an ApplyDoorPair of
 * that row and the incoming item on EventBus and finishes.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.dream.DreamDoorFormEntity;
import com.company.lepayTeacher.model.entity.teacherHonorTypeListModel;
import com.company.lepayTeacher.model.entity.teacherPlatformApplyListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter.DreamDoorResourceListAdapter;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.HonorTypeContract;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.bean.ApplyDoorPair;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.presenter.HonorTypePresenter;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.util.DateUtils2;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.List;

public class DreamDoorAddResourceListActivity extends BaseRecyclerViewActivity<HonorTypePresenter,
        teacherPlatformApplyListModel> implements HonorTypeContract.View2 {
    @Override
    protected void initInject() {
        mPresenter = new HonorTypePresenter();
    }

    /**
     * Reads the award start and end times from the launching intent; createAdapter hands them to
     * the list adapter.
     */
    @Override
    protected boolean initBundle(Bundle bundle) {
        showDivider = true;
        Intent intent = getIntent();
        if (intent != null) {
            startTime = intent.getStringExtra("awardsStartTime");
            endTime = intent.getStringExtra("awardsEndTime");
        }
        return super.initBundle(bundle);
    }

    /**
     * Drawer holding the filter panel; the binding class assigns these views and routes their
     * clicks to onViewClicked.
     */
    @BindView(R.id.teacherplatform_main_drawerLayout)
    DrawerLayout teacherplatform_main_drawerLayout;
    @BindView(R.id.teacherplatform_main_type)
        TextView teacherplatform_main_type;
    @BindView(R.id.teacherplatform_main_name)
    TextView teacherplatform_main_name;
    @BindView(R.id.teacherplatform_main_status)
    TextView teacherplatform_main_status;
    @BindView(R.id.teacherplatform_main_date)
    TextView teacherplatform_main_date;

    private TimePickerDialog datePicker;
    private TimePickerDialog.Builder datePickerBuilder;
    private WheelDialog optionPicker;
    private DreamDoorResourceListAdapter resourceAdapter;
    /**
     * Last requested page; loadData resets it to 1 on refresh and increments it otherwise, so
     * starting at 0 makes a first non-refresh load ask for page 1.
     */
    private int pageNo = 0;
    /**
     * Category and name filters, sent to the list request as decimal strings; 0 is what the clear
     * action restores, and for typeId it is the id at position 0 of typeIds.
     */
    public int typeId = 0;
    public int nameId = 0;
    public int status = 3;
    public String date = "";
    /**
     * typeNames and typeIds share positions, with position 0 the leading entry of id 0, while
     * honorLists has no such entry, so category position p maps to honorLists index p - 1.
     */
    private ArrayList<teacherHonorTypeListModel> types = new ArrayList<>();
    private List<CharSequence> typeNames;
    /**
     * nameBeans and nameList share positions for the chosen category, so a name picked at position
     * i resolves to nameBeans.get(i).getTypeId().
     */
    private List<teacherHonorTypeListModel.ListBean> nameBeans = new ArrayList<>();
    private ArrayList<List<teacherHonorTypeListModel.ListBean>> honorLists;
    private ArrayList<Integer> typeIds = new ArrayList<>();
    private List<CharSequence> nameList = new ArrayList<>();
    // 当前选择的类别索引
    private int selectedTypeIndex = -1;

    private String startTime;
    private String endTime;
    private String title;
    /**
     * Form item received from the caller; it is passed back unchanged inside the ApplyDoorPair
     * when a row is chosen.
     */
    private DreamDoorFormEntity item = null;

    @Override
    protected void initWidget() {
        super.initWidget();
        Intent intent = getIntent();
        if (intent != null) {
            item = intent.getParcelableExtra("item");
        }
        mToolbar.setTitleText(TextUtils.isEmpty(title)? "添加资料":title);

        // Adds a right-hand toolbar action; its click reaches onClickRight, which opens the filter
        // drawer.
        mToolbar.showRightNav(1);
        mToolbar.setRightNormalImage(R.drawable.statistics_icon_screen,0);
        mToolbar.setNormalRightText("筛选");

        // One WheelDialog serves both the category and name pickers; each click installs its own
        // select listener and entries before showing it.
        optionPicker = new WheelDialog(this).build().setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        teacherplatform_main_drawerLayout.openDrawer(Gravity.END);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.ljl_dream_door_add_resource;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        resourceAdapter = new DreamDoorResourceListAdapter(this);
        resourceAdapter.setStartTime(startTime);
        resourceAdapter.setEndTime(endTime);
        resourceAdapter.setOnSelectListener(new DreamDoorResourceListAdapter.ResourceSelectListener() {
            @Override
            public void onSelect(teacherPlatformApplyListModel data) {
                // Row taps are ignored while the filter drawer is open at the end edge.
                boolean drawerOpen = teacherplatform_main_drawerLayout.isDrawerOpen(Gravity.END);
                Logger.logError("drawerOpen=========" + drawerOpen);
                if (drawerOpen) {
                    return;
                }

                // Hands the chosen row and the incoming form item to any EventBus subscriber for
                // ApplyDoorPair, then closes this screen.
                ApplyDoorPair p = new ApplyDoorPair(data,item);
                org.greenrobot.eventbus.EventBus.getDefault().post(p);

                finish();
            }
        });
        return resourceAdapter;
    }

    @Override
    protected void initData() {
        super.initData();
        // The category result arrives in showHonorTypes, which fills the lists the filter pickers
        // need.
        mPresenter.loadHonorTypes(this, UserStore.getInstance(this).getCurrentSchoolId());
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Drops any call made within 1000 ms of the last accepted one, including those from clear
        // and submit; loads at t=0 and t=600 ms send one request, while one at t=1200 ms sends a
        // second.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        if (refreshing) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        // Requests 20 rows per page with the current filter fields, so filter changes only reach
        // the list on the next load.
        mPresenter.loadApplyList(this, requestCallback, UserStore.getInstance(DreamDoorAddResourceListActivity.this).getCurrentSchoolId(),
                pageNo,
                20,
                status,
                date,
                nameId + "",
                typeId + "");
    }

    /**
     * Time of the last accepted loadData call, in epoch milliseconds.
     */
    long lastClickTime = 0;

    @Override
    protected void onItemClicked(teacherPlatformApplyListModel data, int position) {
        super.onItemClicked(data, position);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The builder is kept so each date click can reset the initial date before building a new
        // dialog; its maximum is the time this method runs, so later dates cannot be picked.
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
                    public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {

                        // Stores the day as a yyyy-MM-dd string, the same format the date click
                        // parses back to reopen the picker on it.
                        date = DateUtils2.formatDateWithPattern(millSeconds, "yyyy-MM-dd");
                        teacherplatform_main_date.setText(DateUtils2.formatDateWithPattern(millSeconds, "yyyy-MM-dd"));
                    }
                });
        teacherplatform_main_drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // Value 2 matches DrawerLayout.STATE_SETTLING, so each time the drawer starts
                // settling the labels are redrawn from typeId, nameId and date.
                if (newState == 2) {// 抽屉状态变化时同步筛选项的显示
                    // Finds typeId's position in typeIds; with typeIds [0, 5, 8] and typeId 8 the
                    // position is 2, whose names are honorLists.get(1).
                    int typePos = -1;
                    for (int i = 0; i < typeIds.size(); i++) {
                        if (typeIds.get(i) == typeId) {
                            typePos = i;
                            selectedTypeIndex = i;
                            break;
                        }
                    }

                    teacherplatform_main_type.setText(typePos == -1 ? "" : typeNames.get(typePos));

                    // 未选择具体类别时名称为空，否则按名称ID定位显示
                    if (selectedTypeIndex < 0 || typeId == 0) {
                        teacherplatform_main_name.setText("");
                    } else {
                        int namePos = -1;
                        // Position minus one, since honorLists has no entry for the leading id-0
                        // position.
                        List<teacherHonorTypeListModel.ListBean> currentList = honorLists.get(selectedTypeIndex - 1);
                        for (int i = 0; i < currentList.size(); i++) {
                            if (currentList.get(i).getTypeId() == nameId) {
                                namePos = i;
                                break;
                            }
                        }
                        // The label text comes from nameList, which holds the names of the
                        // category last chosen in the picker; the size check keeps the lookup
                        // inside it.
                        if (namePos == -1 || namePos >= nameList.size()) {
                            teacherplatform_main_name.setText("");
                        } else {
                            teacherplatform_main_name.setText(nameList.get(namePos));
                        }
                    }

                    teacherplatform_main_date.setText(date);
                }
            }
        });
    }

    /**
     * Puts the id-0 entry at position 0, then one entry per category in typeNames and typeIds plus
     * that category's name list in honorLists; two categories give three picker entries and two
     * name lists.
     */
    @Override
    public void showHonorTypes(List<teacherHonorTypeListModel> honorTypes) {
        // types keeps its own copy of the list passed in. The other lists are filled directly from
        // honorTypes.
        types = new ArrayList<>(honorTypes);
        typeNames = new ArrayList<>();
        typeNames.add("全部");
        typeIds.add(0);
        honorLists = new ArrayList<>();
        for (int i = 0; i < honorTypes.size(); i++) {
            typeNames.add(honorTypes.get(i).getCateName());
            typeIds.add(honorTypes.get(i).getCate());
            honorLists.add(honorTypes.get(i).getList());
        }
        // The filter drawer is unlocked only once these lists are built.
        teacherplatform_main_drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void showError() {

    }

    @OnClick({R.id.teacherplatform_main_type, R.id.teacherplatform_main_name, R.id.teacherplatform_main_status, R.id.teacherplatform_main_date, R.id.teacherplatform_main_screenback, R.id.teacherplatform_main_clear, R.id.teacherplatform_main_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teacherplatform_main_type:
                // Picking position pos sets typeId to typeIds.get(pos) and clears the name filter;
                // for pos above 0 with a non-empty name list, honorLists.get(pos - 1) feeds the
                // name picker.
                optionPicker.setOnSelectListener(new WheelDialog.OnSelectListener() {
                    @Override
                    public void onSelect(int pos, CharSequence data) {
                        if (pos >= 0 && pos < typeNames.size()) {
                            teacherplatform_main_type.setText(typeNames.get(pos));
                            typeId = (int) typeIds.get(pos);
                            selectedTypeIndex = pos;
                            if (pos > 0 && honorLists.get(pos - 1).size() > 0) {
                                nameBeans = honorLists.get(pos - 1);
                                nameId = 0;
                                teacherplatform_main_name.setText("");
                                nameList.clear();
                                for (int i = 0; i < nameBeans.size(); i++) {
                                    nameList.add(nameBeans.get(i).getName());
                                }
                            } else {
                                // 修改类别时，名称统一清空
                                nameId = 0;
                                teacherplatform_main_name.setText("");
                                nameList.clear();
                            }
                        }
                    }
                });
                optionPicker.setEntries(typeNames);
                optionPicker.show();
                break;
            case R.id.teacherplatform_main_name:
                // The name picker opens only after a category with names has been chosen;
                // otherwise the click does nothing.
                if (nameList != null && nameList.size() > 0) {
                    optionPicker.setOnSelectListener(new WheelDialog.OnSelectListener() {
                        @Override
                        public void onSelect(int pos, CharSequence data) {
                            if (pos >= 0 && pos < nameList.size()) {
                                teacherplatform_main_name.setText(nameList.get(pos));
                                // nameBeans and nameList share positions, so the picked position
                                // gives the bean whose getTypeId() becomes the name filter.
                                nameId = nameBeans.get(pos).getTypeId();
                            }
                        }
                    });
                    optionPicker.setEntries(nameList);
                    optionPicker.show();
                } else {
                    break;
                }
                break;
            case R.id.teacherplatform_main_status:
                break;
            case R.id.teacherplatform_main_date:
                // Opens on the stored date when one is set, otherwise on the current time.
                datePickerBuilder.setType(Type.YEAR_MONTH_DAY).setCurrentMillseconds(TextUtils.isEmpty(date) ? System.currentTimeMillis() : DateUtils2.parseDateWithPattern(date, "yyyy-MM-dd"));
                datePicker = datePickerBuilder.build();
                datePicker.show(getSupportFragmentManager(), "day");
                break;
            case R.id.teacherplatform_main_screenback:
                teacherplatform_main_drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.teacherplatform_main_clear:
                // Resets every filter field and label, sets status to -1, then forces a refresh
                // from page 1 before closing the drawer.
                typeId = 0;
                teacherplatform_main_type.setText("全部");
                nameList.clear();
                nameId = 0;
                teacherplatform_main_name.setText("");
                date = "";
                teacherplatform_main_date.setText(date);
                status = -1;
                teacherplatform_main_status.setText("全部");
                pageNo = 1;
                refreshing = true;
                loadData();
                teacherplatform_main_drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.teacherplatform_main_submit:
                // Applies the filters already stored by the pickers by forcing a refresh, so
                // loadData restarts at page 1, still subject to its 1000 ms guard.
                pageNo = 1;
                refreshing = true;
                loadData();
                teacherplatform_main_drawerLayout.closeDrawer(Gravity.END);
                break;
        }
    }
}
