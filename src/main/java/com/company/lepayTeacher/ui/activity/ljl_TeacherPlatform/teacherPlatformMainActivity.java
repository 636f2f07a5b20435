/*
 * Shows the teacher honor list in a single fragment page and lets the user filter it from an
 * end-side drawer by honor type, type child (name), status and date. On startup the presenter is
 * asked for the honor type tree. Its success callback builds parallel type title, code and child
 * lists and unlocks the drawer, while failure locks the drawer and shows a network error. Drawer
 * picks go into this activity's own filter fields. Those fields are reloaded from the list
 * fragment whenever the drawer starts settling, and are copied back to the fragment only on submit
 * or clear, before the fragment's onSuperRefresh is called.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.teacherHonorTypeListModel;
import com.company.lepayTeacher.model.entity.teacherPlatformApplyListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.educationEvaluation.Adapter.TabFragmentAdapter;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.PlatformApplyListContract;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.presenter.TeacherPlatformApplyPresenter;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.fragments.TeacherPlatformFragment;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.NoScrollViewPager;
import com.company.lepayTeacher.util.DateUtils2;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.List;

//教师荣誉
public class teacherPlatformMainActivity extends BaseBackActivity<TeacherPlatformApplyPresenter> implements PlatformApplyListContract.View2 {
    @BindView(R.id.teacherplatform_main_drawerLayout)
    DrawerLayout teacherplatform_main_drawerLayout;
    @BindView(R.id.teacherplatform_main_viewpager)
    NoScrollViewPager teacherplatform_main_viewpager;
    @BindView(R.id.teacherplatform_main_emptylayout)
    EmptyLayout teacherplatform_main_emptylayout;
    @BindView(R.id.teacherplatform_main_type)
    TextView teacherplatform_main_type;
    @BindView(R.id.teacherplatform_main_name)
    TextView teacherplatform_main_name;
    @BindView(R.id.teacherplatform_main_status)
    TextView teacherplatform_main_status;
    @BindView(R.id.teacherplatform_main_date)
    TextView teacherplatform_main_date;
    @BindView(R.id.teacherplatform_main_add)
    ImageView teacherplatform_main_add;

    private Integer[] statusCodes = {-1, 0, 1, 3, 4};//-1:全部 0:待提交 1:待审批 3:已通过 4:已退回
    /**
     * Drawer-side status code. It must be one of statusCodes, since the drawer finds its title by
     * searching that array.
     */
    private int statusCode = -1;
    /**
     * Category codes parallel to typeTitles: index 0 holds 0 for 全部 and index i holds the code of
     * the (i-1)th loaded type. For loaded types with codes 5 and 7 it reads [0, 5, 7].
     */
    private ArrayList<Integer> typeCodes = new ArrayList<>();
    private int typeId = -1;
    /**
     * Wheel position of the chosen type. Position p maps to typeChildLists entry p - 1, because
     * typeChildLists has no entry for 全部.
     */
    private int typeIndex = -1;
    private List<CharSequence> typeTitles;
    /**
     * Child lists of the loaded types, one per type and with no 全部 slot, so it is one shorter than
     * typeTitles and typeCodes.
     */
    private ArrayList<List<teacherHonorTypeListModel.ListBean>> typeChildLists;
    /**
     * Titles shown in the name wheel. They are built from nameList in the same order, so one wheel
     * position indexes both.
     */
    private List<CharSequence> nameTitles = new ArrayList<>();
    private List<teacherHonorTypeListModel.ListBean> nameList = new ArrayList<>();
    private List<CharSequence> statusTitles;
    /**
     * Drawer-side child filter. A type change or a clear sets it to 0.
     */
    private int nameTypeId = -1;
    /**
     * Drawer-side date as yyyy-MM-dd. An empty string means no date is chosen, and the picker then
     * opens on the current time.
     */
    private String date = "";

    /**
     * One wheel dialog is shared by the type, name and status pickers. Each click replaces its
     * entries and select listener before showing it.
     */
    private WheelDialog optionDialog;
    private TeacherPlatformFragment listFragment;
    private ArrayList<teacherHonorTypeListModel> honorTypes = new ArrayList<>();

    private TimePickerDialog datePicker;
    private TimePickerDialog.Builder datePickerBuilder;

    @Override
    protected int getContentView() {
        return R.layout.teacherplatform_main;
    }

    @Override
    protected void initInject() {
        mPresenter = new TeacherPlatformApplyPresenter(teacherplatform_main_emptylayout);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(getIntent().getStringExtra("title"));
        teacherplatform_main_viewpager.setNoScroll(true);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        listFragment = new TeacherPlatformFragment();
        fragmentList.add(listFragment);
        teacherplatform_main_viewpager.setOffscreenPageLimit(fragmentList.size());
        teacherplatform_main_viewpager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragmentList));

        optionDialog = new WheelDialog(this).build().setCanceledOnTouchOutside(true);
        // Status titles are in the same order as statusCodes, so wheel position p maps to
        // statusCodes[p]; for example 待审批 at position 2 gives code 1.
        statusTitles = new ArrayList<>();
        statusTitles.add("全部");
        statusTitles.add("待提交");
        statusTitles.add("待审批");
        statusTitles.add("已通过");
        statusTitles.add("已退回");
    }

    @Override
    protected void initData() {
        super.initData();
        // Filtering needs the honor type tree, so it is requested first. showHonorTypes or
        // showHonorTypesFailed then sets up the toolbar and drawer.
        mPresenter.loadHonorTypes(this, UserStore.instance(this).getCurrentCardId());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The picker shows year, month and day, starts at the current time and allows no date
        // later than the moment the builder was made. The date click later moves its start to the
        // stored date.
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
                        // The chosen time is stored as a yyyy-MM-dd string, the same form the
                        // fragment's date filter is copied from and to.
                        date = DateUtils2.formatDateWithPattern(millis, "yyyy-MM-dd");
                        teacherplatform_main_date.setText(DateUtils2.formatDateWithPattern(millis, "yyyy-MM-dd"));
                    }
                });
        teacherplatform_main_drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // load the list's current filter into the drawer fields
                if (newState == DrawerLayout.STATE_SETTLING) {
                    // Settling happens both when the drawer opens and when it closes, so
                    // unsubmitted picks are replaced by the list's filter each time.
                    typeId = listFragment.typeId;
                    // The local index stays -1 when the fragment's type code is not in typeCodes,
                    // which blanks the type label. The field is only written on a match.
                    int typeIndex = -1;
                    for (int i = 0; i < typeCodes.size(); i++) {
                        if (typeCodes.get(i) == typeId) {
                            typeIndex = i;
                            teacherPlatformMainActivity.this.typeIndex = typeIndex;
                            break;
                        }
                    }
                    teacherplatform_main_type.setText(typeIndex == -1 ? "" : typeTitles.get(typeIndex));
                    nameTypeId = listFragment.nameTypeId;
                    // Code 0 is 全部 at index 0, which has no child list. Any other matched type at
                    // index i reads its children from typeChildLists entry i - 1.
                    if (teacherPlatformMainActivity.this.typeIndex >= 0 && typeId != 0) {
                        List<teacherHonorTypeListModel.ListBean> nameList = typeChildLists.get(teacherPlatformMainActivity.this.typeIndex - 1);
                        int nameTypeIndex = -1;
                        for (int i = 0; i < nameList.size(); i++) {
                            if (nameList.get(i).getTypeId() == nameTypeId) {
                                nameTypeIndex = i;
                                break;
                            }
                        }
                        // nameTitles holds the children of the type picked last in the wheel,
                        // which can differ from the fragment's type, so the label is read from
                        // this type's own child list.
                        if (nameTypeIndex == -1) {
                            teacherplatform_main_name.setText("");
                        } else {
                            teacherplatform_main_name.setText(nameList.get(nameTypeIndex).getName());
                        }
                    } else {
                        teacherplatform_main_name.setText("");
                    }
                    // The status title is found by searching statusCodes for the fragment's code;
                    // with code 3 the search stops at index 3 and shows 已通过.
                    statusCode = listFragment.statusCode;
                    int statusIndex = -1;
                    for (int i = 0; i < statusCodes.length; i++) {
                        if (statusCodes[i] == statusCode) {
                            statusIndex = i;
                            break;
                        }
                    }
                    teacherplatform_main_status.setText(statusTitles.get(statusIndex));
                    // The date is copied as is, so an empty fragment date leaves the date label
                    // blank.
                    date = listFragment.date;
                    teacherplatform_main_date.setText(date);
                }
            }
        });
    }

    /**
     * Reports whether the end-side filter drawer is open.
     */
    public boolean isFilterOpen() {
        return teacherplatform_main_drawerLayout.isDrawerOpen(Gravity.END);
    }

    @OnClick({R.id.teacherplatform_main_type, R.id.teacherplatform_main_name,
            R.id.teacherplatform_main_status, R.id.teacherplatform_main_date,
            R.id.teacherplatform_main_add, R.id.teacherplatform_main_screenback,
            R.id.teacherplatform_main_clear, R.id.teacherplatform_main_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teacherplatform_main_type:
                optionDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
                    @Override
                    public void onSelect(int pos, CharSequence title) {
                        // The bounds check ignores a wheel position outside the current titles.
                        if (pos >= 0 && pos < typeTitles.size()) {
                            teacherplatform_main_type.setText(typeTitles.get(pos));
                            typeId = typeCodes.get(pos);
                            typeIndex = pos;
                            // Choosing a new type always resets the name filter to 0. The name
                            // list is replaced when the new type has children; otherwise it is
                            // emptied.
                            if (pos > 0 && typeChildLists.get(pos - 1).size() > 0) {
                                nameList = typeChildLists.get(pos - 1);
                                nameTypeId = 0;
                                teacherplatform_main_name.setText("");
                                nameTitles.clear();
                                for (int i = 0; i < nameList.size(); i++) {
                                    nameTitles.add(nameList.get(i).getName());
                                }
                            } else {
                                nameTypeId = 0;
                                teacherplatform_main_name.setText("");
                                nameTitles.clear();
                            }
                        }
                    }
                });
                optionDialog.setEntries(typeTitles);
                optionDialog.show();
                break;
            case R.id.teacherplatform_main_name:
                // The name wheel opens only when the chosen type has children. After 全部, a
                // childless type or a clear, the list is empty and the click does nothing.
                if (nameTitles != null && nameTitles.size() > 0) {
                    optionDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
                        @Override
                        public void onSelect(int pos, CharSequence title) {
                            if (pos >= 0 && pos < nameTitles.size()) {
                                teacherplatform_main_name.setText(nameTitles.get(pos));
                                // nameList and nameTitles share positions because the titles were
                                // built from nameList in order.
                                nameTypeId = nameList.get(pos).getTypeId();
                            }
                        }
                    });
                    optionDialog.setEntries(nameTitles);
                    optionDialog.show();
                }
                break;
            case R.id.teacherplatform_main_status:
                optionDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
                    @Override
                    public void onSelect(int pos, CharSequence title) {
                        if (pos >= 0 && pos < statusTitles.size()) {
                            teacherplatform_main_status.setText(statusTitles.get(pos));
                            statusCode = statusCodes[pos];
                        }
                    }
                });
                optionDialog.setEntries(statusTitles);
                optionDialog.show();
                break;
            case R.id.teacherplatform_main_date:
                // The picker is rebuilt on each click so it opens on the stored date, or on the
                // current time when none is set.
                datePickerBuilder.setType(Type.YEAR_MONTH_DAY)
                        .setCurrentMillseconds(TextUtils.isEmpty(date) ? System.currentTimeMillis() : DateUtils2.parseDateWithPattern(date, "yyyy-MM-dd"));
                datePicker = datePickerBuilder.build();
                datePicker.show(getSupportFragmentManager(), "day");
                break;
            case R.id.teacherplatform_main_add:
                // honorTypes is empty until showHonorTypes succeeds, and the add button is only
                // made visible there.
                navigateTo(new Intent(this, teacherPlatformDetailActivity.class).putExtra("title", "新增荣誉")
                        .putParcelableArrayListExtra("typeList", honorTypes));
                break;
            case R.id.teacherplatform_main_screenback:
                teacherplatform_main_drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.teacherplatform_main_clear:
                // Clear writes the default filter straight to the fragment: type 0, name 0, no
                // date and status -1 (全部). It then refreshes and closes the drawer, and the drawer
                // fields are reloaded from these values the next time the drawer settles.
                listFragment.typeId = 0;
                teacherplatform_main_type.setText("全部");//全部
                nameTitles.clear();
                nameList = new ArrayList<>();
                listFragment.nameTypeId = 0;
                teacherplatform_main_name.setText("");
                listFragment.date = "";
                teacherplatform_main_date.setText(date);
                listFragment.statusCode = -1;
                teacherplatform_main_status.setText("全部");
                listFragment.onSuperRefresh();
                teacherplatform_main_drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.teacherplatform_main_submit:
                // Submit copies all four drawer fields into the fragment's filter before the
                // refresh, then closes the drawer.
                listFragment.nameTypeId = nameTypeId;
                listFragment.typeId = typeId;
                listFragment.date = date;
                listFragment.statusCode = statusCode;
                listFragment.onSuperRefresh();
                teacherplatform_main_drawerLayout.closeDrawer(Gravity.END);
                break;
        }
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        teacherplatform_main_drawerLayout.openDrawer(Gravity.END);
    }

    @Override
    public void showRefresh() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void showHonorTypesFailed() {
        // When the type tree cannot be loaded, the drawer stays locked closed so no filter can be
        // set, and the empty layout shows a network error.
        mToolbar.showRightNav(2);
        teacherplatform_main_drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        teacherplatform_main_emptylayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void onPageLoaded() {
    }

    @Override
    public void showHonorTypes(List<teacherHonorTypeListModel> list) {
        // The filter action and the add button appear only once the types are loaded.
        mToolbar.showRightNav(1);
        mToolbar.setRightNormalImage(R.drawable.statistics_icon_screen, 0);
        mToolbar.setNormalRightText("筛选");
        teacherplatform_main_add.setVisibility(View.VISIBLE);
        // A shallow copy of the loaded list is kept and passed to the add screen.
        honorTypes = new ArrayList<>(list);
        typeTitles = new ArrayList<>();
        // Index 0 of the titles and codes is the 全部 entry with code 0. The loop then appends each
        // type's name, code and child list, so titles and codes stay aligned and sit one position
        // ahead of the child lists.
        typeTitles.add("全部");//全部
        typeCodes.add(0);//全部
        typeChildLists = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            typeTitles.add(list.get(i).getCateName());
            typeCodes.add(list.get(i).getCate());
            typeChildLists.add(list.get(i).getList());
        }
        teacherplatform_main_drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        teacherplatform_main_emptylayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void showApplyItem(int position, teacherPlatformApplyListModel item) {
    }

    @Override
    public void showPage(int page) {
    }

    @Override
    public void showEmpty() {
    }
}
