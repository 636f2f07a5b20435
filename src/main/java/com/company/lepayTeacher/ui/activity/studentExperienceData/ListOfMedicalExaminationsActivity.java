/*
 * Shows a paged, searchable list of student physical-examination records that can be narrowed by a
 * keyword and by one grade with some of its classes. Each user action sets pageIndex and loadType,
 * then picks one of four presenter loaders depending on whether a keyword and a grade are set.
 * These actions are the search icon, the keyboard search key, pull-to-refresh, filter confirm or
 * reset, scrolling to the end, and an event-bus refresh message. The presenter calls back into the
 * View2 methods, which replace or append adapter rows by loadType and set the adapter's footer
 * state from the page length. The grade/class tree is requested in initData and kept in gradeList,
 * which the filter popup both reads and rewrites.
 */
package com.company.lepayTeacher.ui.activity.studentExperienceData;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.LeaveAuth;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.BodyExaminationListEntity;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.CommonGradeClassTreeEntity;
import com.company.lepayTeacher.ui.activity.accidents.Adapter.AccidentTagAdapter;
import com.company.lepayTeacher.ui.activity.accidents.b.SelectableItem;
import com.company.lepayTeacher.ui.activity.studentExperienceData.contract.BodyExaminationListContract;
import com.company.lepayTeacher.ui.activity.studentExperienceData.adapter.ListOfMedicalExaminationsAdapter;
import com.company.lepayTeacher.ui.activity.studentExperienceData.bodyExamination.BodyExaminationListPresenter;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.FlowTagLayout;
import com.company.lepayTeacher.util.DisplayUtil;
import com.company.lepayTeacher.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the View2 of BodyExaminationListPresenter, which is created in initInject and is handed
 * the swipe layout with every load call.
 */
public class ListOfMedicalExaminationsActivity extends BaseBackActivity<BodyExaminationListPresenter>
        implements View.OnClickListener, BodyExaminationListContract.View2 {
    @BindView(R.id.srl_alome)
    SwipeRefreshLayout srlAlome;
    @BindView(R.id.tv_alome_number_of_pages)
    TextView tvAlomeNumberOfPages;
    @BindView(R.id.el_alome)
    EmptyLayout elAlome;
    @BindView(R.id.rv_alome)
    RecyclerView rvAlome;
    @BindView(R.id.et_alome)
    EditText etAlome;
    @BindView(R.id.iv_alome_search)
    ImageView ivAlomeSearch;
    @BindView(R.id.tv_alome_filter)
    TextView tvAlomeFilter;
    @BindView(R.id.iv_alome_return)
    ImageView ivAlomeReturn;
    @BindView(R.id.daily_top_mask)
    View daily_top_mask;

    private String title;
    private LeaveAuth leaveAuth;
    private LinearLayoutManager layoutManager;
    private ListOfMedicalExaminationsAdapter adapter;
    /**
     * Only 2 makes the result handlers append rows; 0 and 1 both replace the list.
     */
    private int loadType;//0 为请求数据 1为刷新 2为上滑加载更多数据
    private String searchHint = "";
    /**
     * Null until the first search; TextUtils.isEmpty treats null and "" alike, so both mean no
     * keyword filter.
     */
    private String keyword;
    private long startTime = 0, endTime = 0;
    private int status = 0;
    /**
     * One-based page number. Every action that replaces the list resets it to 1, and the result
     * handlers compare it with 1 to tell a first page from a later one.
     */
    private int pageIndex = 1;
    /**
     * The result handlers test for a short page against the literal 20, which matches this value.
     */
    private int pageSize = 20;
    /**
     * Ids of the checked classes of the confirmed grade, as strings. Every loader gets this list,
     * even when no grade is set. Reset clears it and confirm rebuilds it.
     */
    private List<String> selectedClassIds = new ArrayList<>();

    @Override
    protected boolean initBundle(Bundle bundle) {
        title = getIntent().getStringExtra("title");
        leaveAuth = (LeaveAuth) getIntent().getParcelableExtra("auth");
        return super.initBundle(bundle);
    }

    @Override
    protected void initInject() {
        // The presenter keeps this activity as its view, so result callbacks arrive in the
        // show/append/refresh methods below.
        mPresenter = new BodyExaminationListPresenter(this);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_list_of_medical_examinations;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        layoutManager = new LinearLayoutManager(this);
        adapter = new ListOfMedicalExaminationsAdapter(this);
        rvAlome.setLayoutManager(layoutManager);
        rvAlome.setNestedScrollingEnabled(false);
        // A zero change duration makes item-change updates redraw without RecyclerView's default
        // cross-fade.
        rvAlome.getItemAnimator().setChangeDuration(0);
        rvAlome.setAdapter(adapter);
        // Registered here and unregistered in onDestroy, behind an isRegistered check.
        EventBus.getDefault().register(this);
        srlAlome.setColorSchemeResources(R.color.red_light, R.color.green_light, R.color.blue_light, R.color.orange_light);
        // Tapping the empty layout shows the loading state and re-runs initData. That reloads the
        // list with the current pageIndex and selectedClassIds, and requests the grade tree again.
        elAlome.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                elAlome.setErrorType(EmptyLayout.NETWORK_LOADING);
                initData();
            }
        });
        // The two tag adapters are created once and outlive each popup; showFilterPopup clears and
        // refills them every time it builds a window.
        gradeAdapter = new AccidentTagAdapter(this, 0, new ArrayList<>());
        classAdapter = new AccidentTagAdapter(this, 0, new ArrayList<>());
        ivAlomeReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the filter popup and dims the screen with the mask view; the popup's dismiss
        // listener hides the mask again.
        tvAlomeFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup(tvAlomeFilter);
                setMaskVisible(ListOfMedicalExaminationsActivity.this, true);
            }
        });
        ivAlomeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A gradeId of 0 or -1 counts as no grade here. Without a grade the keyword loader
                // runs even when the trimmed keyword is empty.
                keyword = etAlome.getText().toString().trim();
                pageIndex = 1;
                // loadType 1 makes the results replace the current rows.
                loadType = 1;
                if (!(gradeId == 0 || gradeId == -1)) {
                    mPresenter.loadListByKeywordAndGrade(srlAlome, pageIndex, pageSize, keyword, gradeId, selectedClassIds);
                } else {
                    mPresenter.loadListByKeyword(srlAlome, pageIndex, pageSize, keyword, selectedClassIds);
                }
            }
        });
        etAlome.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // Accepts either the IME search action or a hardware Enter key. keyEvent is null
                // for IME actions, hence the null check. Returning false leaves other actions to
                // the default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH && (keyEvent == null || keyEvent.getKeyCode() != KeyEvent
                        .KEYCODE_ENTER)) {
                    return false;
                }
                keyword = etAlome.getText().toString().trim();
                pageIndex = 1;
                loadType = 1;
                // Here only gradeId 0 selects the keyword loader, so a gradeId of -1 goes to the
                // keyword-and-grade loader.
                if (gradeId != 0) {
                    mPresenter.loadListByKeywordAndGrade(srlAlome, pageIndex, pageSize, keyword, gradeId, selectedClassIds);
                } else {
                    mPresenter.loadListByKeyword(srlAlome, pageIndex, pageSize, keyword, selectedClassIds);
                }
                return true;
            }
        });
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check avoids an EventBus error when the activity never reached initWidget's register
        // call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initListeners() {
        initScrollListener();
        initRefreshListener();
    }

    private void initScrollListener() {
        // Loads the next page once scrolling stops with the last row visible. It only does so
        // while the adapter's selected position is 1, which the result handlers set after a full
        // page. A short or empty page moves the position to 2 or 3, which stops further loads.
        rvAlome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1 &&
                        newState == RecyclerView.SCROLL_STATE_IDLE && adapter.getSelectedPosition() == 1) {
                    // The page index follows the rows loaded, so a page whose request failed is
                    // asked for again. The result handlers also compare it with 1 to tell a first
                    // page from a later one.
                    pageIndex = adapter.getItemCount() / pageSize + 1;
                    // For example, an item count of 40 gives pageIndex 40 / 20 + 1 = 3. loadType 2
                    // makes the result handlers append this page.
                    loadType = 2;
                    // The four conditions cover every pairing of keyword set or empty with grade
                    // set or unset, so exactly one loader runs.
                    if (TextUtils.isEmpty(keyword)
                            && (gradeId == 0 || gradeId == -1)) {
                        mPresenter.loadList(srlAlome, pageIndex, pageSize, selectedClassIds);
                    } else if (!TextUtils.isEmpty(keyword)
                            && (gradeId == 0 || gradeId == -1)) {
                        mPresenter.loadListByKeyword(srlAlome, pageIndex, pageSize, keyword, selectedClassIds);
                    } else if (TextUtils.isEmpty(keyword)
                            && !(gradeId == 0 || gradeId == -1)) {
                        mPresenter.loadListByGrade(srlAlome, pageIndex, pageSize, gradeId, selectedClassIds);
                    } else if (!TextUtils.isEmpty(keyword)
                            && !(gradeId == 0 || gradeId == -1)) {
                        mPresenter.loadListByKeywordAndGrade(srlAlome, pageIndex, pageSize, keyword, gradeId, selectedClassIds);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Pull-to-refresh reloads page 1 with the current keyword, grade and class filters.
     */
    private void initRefreshListener() {
        srlAlome.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                srlAlome.setRefreshing(true);
                loadType = 0;


                //刷新
                pageIndex = 1;
                srlAlome.setRefreshing(true);
                // This 1 is the value the handlers see, so the refreshed page replaces the rows.
                loadType = 1;
                // Same four-way choice of loader as the scroll listener and the event handler.
                if (TextUtils.isEmpty(keyword)
                        && (gradeId == 0 || gradeId == -1)) {
                    mPresenter.loadList(srlAlome, pageIndex, pageSize, selectedClassIds);
                } else if (!TextUtils.isEmpty(keyword)
                        && (gradeId == 0 || gradeId == -1)) {
                    mPresenter.loadListByKeyword(srlAlome, pageIndex, pageSize, keyword, selectedClassIds);
                } else if (TextUtils.isEmpty(keyword)
                        && !(gradeId == 0 || gradeId == -1)) {
                    mPresenter.loadListByGrade(srlAlome, pageIndex, pageSize, gradeId, selectedClassIds);
                } else if (!TextUtils.isEmpty(keyword)
                        && !(gradeId == 0 || gradeId == -1)) {
                    mPresenter.loadListByKeywordAndGrade(srlAlome, pageIndex, pageSize, keyword, gradeId, selectedClassIds);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadList(srlAlome, pageIndex, pageSize, selectedClassIds);
        mPresenter.loadGradeClassTree();
    }

    /**
     * A new window replaces this one each time the filter is opened.
     */
    private PopupWindow filterPopup;
    private AccidentTagAdapter gradeAdapter;
    private AccidentTagAdapter classAdapter;
    /**
     * 0 (the start value and the value after reset) or -1 means no grade filter; any other value
     * is the id of the confirmed grade.
     */
    private int gradeId;
    /**
     * The grade last confirmed in the filter; the confirm handler assigns it only when some grade
     * tag is checked.
     */
    private CommonGradeClassTreeEntity selectedGrade = null;
    /**
     * Filled by showGradeClassTree; the checked flags on its grades and classes carry the filter
     * selection from one popup to the next.
     */
    private List<CommonGradeClassTreeEntity> gradeList = new ArrayList<>();

    /**
     * Builds a new popup each time it is called. It wires reset and confirm, fills grade tags from
     * gradeList, and adds class tags only for a checked grade. The window is then sized to run
     * from below the filter button to the bottom of the screen.
     */
    private void showFilterPopup(View view) {
        // With no grade tree loaded or an empty tree, a toast is shown and no popup opens.
        if (gradeList == null || gradeList.size() <= 0) {
            ToastHelper.getInstance(this).showBottomToast("年级");
            return;
        } else {
            View contentView = getLayoutInflater().inflate(R.layout.layout_lla_filter, null);
            filterPopup = new PopupWindow(this);
            filterPopup.setContentView(contentView);
            filterPopup.setAnimationStyle(R.style.popupWindowStyle);

            TextView tvLlfReset = contentView.findViewById(R.id.tv_llf_reset);
            TextView tvLlfDetermine = contentView.findViewById(R.id.tv_llf_determine);
            FlowTagLayout ftlLlfGrade = contentView.findViewById(R.id.ftl_llf_grade);
            FlowTagLayout ftlLlfClass = contentView.findViewById(R.id.ftl_llf_class);

            // The layout's own checking is off; selection lives in the adapters' SelectableItem
            // flags, changed by the tag click listeners.
            ftlLlfGrade.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
            ftlLlfClass.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);

            tvLlfReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset clears the grade and class selection and sets gradeId to 0, then
                    // reloads page 1 with the keyword loader, so any keyword survives a reset.
                    // Class flags inside gradeList are left as they were.
                    selectedGrade = null;
                    selectedClassIds.clear();
                    for (int i = 0; i < gradeList.size(); i++) {
                        gradeList.get(i).setChecked(false);
                    }

                    gradeId = 0;
                    pageIndex = 1;
                    loadType = 1;
                    mPresenter.loadListByKeyword(srlAlome, pageIndex, pageSize, keyword, selectedClassIds);
                    filterPopup.dismiss();
                }
            });

            // Confirm finds the checked grade among the grade tags and copies each class tag's
            // selected flag onto its class entity. It writes that grade back into gradeList and
            // unchecks the other grades, then collects the checked class ids and loads page 1. If
            // no grade is checked, nothing loads; the popup closes either way.
            tvLlfDetermine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<SelectableItem> gradeItems = null;
                    // This local hides the field of the same name; the field is only assigned
                    // further down, once a checked grade has been found.
                    CommonGradeClassTreeEntity selectedGrade = null;
                    gradeItems = gradeAdapter.getTags();
                    if (gradeItems != null) {
                        for (int i = 0; i < gradeItems.size(); i++) {
                            SelectableItem gradeItem = gradeItems.get(i);
                            Object o = gradeItem.getValue();
                            if (o instanceof CommonGradeClassTreeEntity) {
                                CommonGradeClassTreeEntity grade = (CommonGradeClassTreeEntity) o;
                                // A grade's checked flag is set by GradeTagClickListener, or
                                // carried over from an earlier confirm through gradeList.
                                if (grade.isChecked()) {
                                    selectedGrade = grade;
                                    List<SelectableItem> classItems = new ArrayList<>();
                                    List<CommonGradeClassTreeEntity.Classes> classes = new ArrayList<>();
                                    // The class tags hold only the classes of the grade picked
                                    // last, as filled by the popup setup or by
                                    // GradeTagClickListener.
                                    classItems = classAdapter.getTags();
                                    for (int j = 0; j < classItems.size(); j++) {
                                        SelectableItem classItem = classItems.get(j);
                                        Object o2 = classItem.getValue();
                                        if (o2 instanceof CommonGradeClassTreeEntity.Classes) {
                                            CommonGradeClassTreeEntity.Classes classs =
                                                    (CommonGradeClassTreeEntity.Classes) (classItem.getValue());
                                            // Copies the tag's selected state, toggled by
                                            // ClassTagClickListener, onto the entity so that it
                                            // survives into gradeList.
                                            classs.setChecked(classItem.isSelected());
                                            classes.add(classs);
                                        }
                                    }
                                    // The grade's class list is replaced by the classes read back
                                    // from the tags.
                                    grade.setClasses(classes);
                                }
                            }
                        }
                        if (selectedGrade != null) {
                            if (gradeList != null) {
                                for (int i = 0; i < gradeList.size(); i++) {
                                    if (gradeList.get(i).getId() == selectedGrade.getId()) {
                                        // Puts the confirmed grade, with its updated classes, back
                                        // at its own index.
                                        gradeList.set(i, selectedGrade);
                                    } else if (gradeList.get(i).getClasses() != null) {
                                        // The other grades are unchecked, with all their classes,
                                        // only when their class list is not null.
                                        gradeList.get(i).setChecked(false);
                                        for (int j = 0; j < gradeList.get(i).getClasses().size(); j++) {
                                            gradeList.get(i).getClasses().get(j).setChecked(false);
                                        }
                                    }
                                }
                                ListOfMedicalExaminationsActivity.this.selectedGrade = selectedGrade;

                                gradeId = ListOfMedicalExaminationsActivity.this.selectedGrade.getId();
                                selectedClassIds.clear();
                                for (int k = 0; k < ListOfMedicalExaminationsActivity.this.selectedGrade.getClasses().size(); k++) {
                                    if (ListOfMedicalExaminationsActivity.this.selectedGrade.getClasses().get(k).isChecked()) {
                                        // Ids are sent as strings, so a class id of 12 becomes
                                        // "12".
                                        selectedClassIds.add(ListOfMedicalExaminationsActivity.this.selectedGrade.getClasses().get(k).getId() + "");
                                    }
                                }

                                //查询
                                pageIndex = 1;
                                srlAlome.setRefreshing(true);
                                loadType = 1;
                                // A grade is always set on this path, so only the two grade-based
                                // loaders are possible.
                                if (TextUtils.isEmpty(keyword)) {
                                    mPresenter.loadListByGrade(srlAlome, pageIndex, pageSize, ListOfMedicalExaminationsActivity.this.selectedGrade.getId(),
                                            selectedClassIds);
                                } else {
                                    mPresenter.loadListByKeywordAndGrade(srlAlome, pageIndex, pageSize, keyword,
                                            ListOfMedicalExaminationsActivity.this.selectedGrade.getId(), selectedClassIds);
                                }
                            }
                        }
                        Logger.logError("aaaaaaaaaa");
                        filterPopup.dismiss();
                    }
                }
            });

            // Clearing and refilling rebuilds the tags from gradeList, so the popup opens showing
            // the last confirmed or clicked selection.
            gradeAdapter.clear();
            ftlLlfGrade.setAdapter(gradeAdapter);
            // The listener gets gradeList itself, so clicking a grade marks it in gradeList even
            // before confirm.
            ftlLlfGrade.setOnTagClickListener(new GradeTagClickListener(gradeAdapter, gradeList));
            classAdapter.clear();
            ftlLlfClass.setAdapter(classAdapter);
            ftlLlfClass.setOnTagClickListener(new ClassTagClickListener(classAdapter));

            for (int i = 0; i < gradeList.size(); i++) {
                gradeAdapter.add(new SelectableItem(gradeList.get(i).getName(), gradeList.get(i), gradeList.get(i).isChecked()));
                for (int j = 0; j < gradeList.get(i).getClasses().size(); j++) {
                    // Only a checked grade gets its classes shown; for the other grades the inner
                    // loop stops at once.
                    if (!gradeList.get(i).isChecked()) break;
                    CommonGradeClassTreeEntity.Classes cls = gradeList.get(i).getClasses().get(j);
                    classAdapter.add(new SelectableItem(cls.getName(), cls,
                            cls.isChecked()));
                }
            }

            // Worked example of the sizing: with screenH 1920 and a filter button 120 high at y
            // 60, the height is 1920 - 120 - 60 - 2 = 1738. The width is 78% of the screen.
            int screenW = DisplayUtil.getScreenWidth(this);
            int screenH = DisplayUtil.getScreenHeight(this);
            int offset = 2;
            filterPopup.setWidth((int) (screenW * 0.78));
            int height = tvAlomeFilter.getHeight();
            int[] location = new int[2];
            tvAlomeFilter.getLocationOnScreen(location);
            filterPopup.setHeight(screenH - height - location[1] - offset);
            // Outside touch, focus and a background drawable together let a tap outside the popup
            // or the Back key dismiss it.
            filterPopup.setOutsideTouchable(true);
            filterPopup.setFocusable(true);
            filterPopup.setClippingEnabled(false);
            filterPopup.setBackgroundDrawable(new BitmapDrawable());
            // The overload with a gravity argument only exists from API 19; older devices use the
            // one without it.
            if (Build.VERSION.SDK_INT >= 19) {
                filterPopup.showAsDropDown(view, ScreenUtils.dpToPx(this, 20), offset, Gravity.RIGHT);
            } else {
                filterPopup.showAsDropDown(view, ScreenUtils.dpToPx(this, 20), offset);
            }
            // Hides the mask on every dismissal, whether by reset, confirm or an outside tap.
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setMaskVisible(ListOfMedicalExaminationsActivity.this, false);
                }
            });
            // Tags were added after the adapters were attached, so both are notified to draw them.
            classAdapter.notifyDataSetChanged();
            gradeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows or hides the dimming view that sits behind the filter popup.
     */
    public void setMaskVisible(Activity activity, boolean mask) {
        daily_top_mask.setVisibility(mask ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        View contentView = filterPopup.getContentView();
        if (contentView == null) return;
        TextView tvLlfReset = contentView.findViewById(R.id.tv_llf_reset);
        TextView tvLlfDetermine = contentView.findViewById(R.id.tv_llf_determine);
        switch (v.getId()) {
            case R.id.tv_llf_reset:
                showFilterPopup(tvAlomeFilter);
                break;
            case R.id.tv_llf_determine:
                for (int i = 0; i < gradeAdapter.getCount(); i++) {
                    gradeAdapter.getItem(i);
                }
                break;
        }
    }

    @Override
    public void showBodyExaminationList(List<BodyExaminationListEntity> lists) {
        if (lists != null && lists.size() > 0) {
            srlAlome.setVisibility(View.VISIBLE);
            elAlome.setErrorType(EmptyLayout.HIDE_LAYOUT);
            adapter.setSelectedPosition(1);
            if (loadType == 0 || loadType == 1) {
                adapter.setItems(lists);
            } else {
                adapter.addItems(lists);
            }
            if (lists.size() < 20) {
                adapter.setSelectedPosition(2);
                if (pageIndex == 1) {
                    adapter.setSelectedPosition(3);
                }
            }
        } else {
            if (pageIndex == 1) {
                srlAlome.setVisibility(View.GONE);
                elAlome.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            } else {
                elAlome.setErrorType(EmptyLayout.HIDE_LAYOUT);
                adapter.setSelectedPosition(2);
            }
        }
    }

    @Override
    public void appendBodyExaminationList(List<BodyExaminationListEntity> lists) {
        if (lists != null && lists.size() > 0) {
            srlAlome.setVisibility(View.VISIBLE);
            elAlome.setErrorType(EmptyLayout.HIDE_LAYOUT);
            adapter.setSelectedPosition(1);
            if (loadType == 0 || loadType == 1) {
                adapter.setItems(lists);
            } else {
                adapter.addItems(lists);
            }
            if (lists.size() < 20) {
                adapter.setSelectedPosition(2);
                if (pageIndex == 1) {
                    adapter.setSelectedPosition(3);
                }
            }
        } else {
            if (pageIndex == 1) {
                srlAlome.setVisibility(View.GONE);
                elAlome.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            } else {
                elAlome.setErrorType(EmptyLayout.HIDE_LAYOUT);
                adapter.setSelectedPosition(2);
            }
        }
    }

    @Override
    public void refreshBodyExaminationList(List<BodyExaminationListEntity> lists) {
        if (lists != null && lists.size() > 0) {
            srlAlome.setVisibility(View.VISIBLE);
            elAlome.setErrorType(EmptyLayout.HIDE_LAYOUT);
            adapter.setSelectedPosition(1);
            if (loadType == 0 || loadType == 1) {
                adapter.setItems(lists);
            } else {
                adapter.addItems(lists);
            }
            if (lists.size() < 20) {
                adapter.setSelectedPosition(2);
                if (pageIndex == 1) {
                    adapter.setSelectedPosition(3);
                }
            }
        } else {
            if (pageIndex == 1) {
                srlAlome.setVisibility(View.GONE);
                elAlome.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            } else {
                elAlome.setErrorType(EmptyLayout.HIDE_LAYOUT);
                adapter.setSelectedPosition(2);
            }
        }
    }

    @Override
    public void showMoreBodyExaminationList(List<BodyExaminationListEntity> lists) {
        if (lists != null && lists.size() > 0) {
            srlAlome.setVisibility(View.VISIBLE);
            elAlome.setErrorType(EmptyLayout.HIDE_LAYOUT);
            adapter.setSelectedPosition(1);
            if (loadType == 0 || loadType == 1) {
                adapter.setItems(lists);
            } else {
                adapter.addItems(lists);
            }
            // The count shown is the rows listed so far, across the pages loaded.
            tvAlomeNumberOfPages.setText("共" + adapter.getItemCount() + "条");
            if (lists.size() < 20) {
                adapter.setSelectedPosition(2);
                if (pageIndex == 1) {
                    adapter.setSelectedPosition(3);
                }
            }
        } else {
            if (pageIndex == 1) {
                srlAlome.setVisibility(View.GONE);
                elAlome.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            } else {
                elAlome.setErrorType(EmptyLayout.HIDE_LAYOUT);
                adapter.setSelectedPosition(2);
            }
        }
    }

    @Override
    public void showGradeClassEmpty() {

    }

    @Override
    public void showGradeClassTree(List<CommonGradeClassTreeEntity> commonClassListEntity) {
        gradeList.clear();
        gradeList.addAll(commonClassListEntity);
    }

    @Override
    public void finishRefreshing() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {
        switch (msg.getMsg()) {
            case "event_bus_daily_record_refresh":
                //刷新
                pageIndex = 1;
                srlAlome.setRefreshing(true);
                loadType = 1;
                if (TextUtils.isEmpty(keyword)
                        && (gradeId == 0 || gradeId == -1)) {
                    mPresenter.loadList(srlAlome, pageIndex, pageSize, selectedClassIds);
                } else if (!TextUtils.isEmpty(keyword)
                        && (gradeId == 0 || gradeId == -1)) {
                    mPresenter.loadListByKeyword(srlAlome, pageIndex, pageSize, keyword, selectedClassIds);
                } else if (TextUtils.isEmpty(keyword)
                        && !(gradeId == 0 || gradeId == -1)) {
                    mPresenter.loadListByGrade(srlAlome, pageIndex, pageSize, gradeId, selectedClassIds);
                } else if (!TextUtils.isEmpty(keyword)
                        && !(gradeId == 0 || gradeId == -1)) {
                    mPresenter.loadListByKeywordAndGrade(srlAlome, pageIndex, pageSize, keyword, gradeId, selectedClassIds);
                }
                break;

        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showBodyExaminationListFailed() {

    }

    @Override
    public void appendBodyExaminationListFailed() {

    }

    /**
     * Inner class because it refills the outer classAdapter. A click single-selects the grade tag
     * and checks only that grade in the shared list. It then refills the class tags with that
     * grade's classes, all unselected, so clicking a grade again drops its earlier class picks.
     */
    private class GradeTagClickListener implements FlowTagLayout.OnTagClickListener {
        private AccidentTagAdapter gradeAdapter;
        private List<CommonGradeClassTreeEntity> grades = null;

        public GradeTagClickListener(AccidentTagAdapter gradeAdapter, List<CommonGradeClassTreeEntity> grades) {
            this.gradeAdapter = gradeAdapter;
            this.grades = grades;
        }

        @Override
        public void onItemClick(FlowTagLayout parent, View view, int position) {
            gradeAdapter.selectOnly(position);
            for (int i = 0; i < grades.size(); i++) {
                grades.get(i).setChecked(false);
            }
            grades.get(position).setChecked(true);

            // Reads the clicked grade's classes only when the position is inside the list.
            if (grades != null && grades.size() > position) {
                List<CommonGradeClassTreeEntity.Classes> classes = grades.get(position).getClasses();
                classAdapter.clear();
                for (int i = 0; i < classes.size(); i++) {
                    classAdapter.add(new SelectableItem(classes.get(i).getName(), classes.get(i), false));
                }
                classAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Class tags are multi-select; each click flips one tag, and the confirm handler reads the
     * flags.
     */
    private static class ClassTagClickListener implements FlowTagLayout.OnTagClickListener {
        private AccidentTagAdapter tagAdapter;

        public ClassTagClickListener(AccidentTagAdapter tagAdapter) {
            this.tagAdapter = tagAdapter;
        }

        @Override
        public void onItemClick(FlowTagLayout parent, View view, int position) {
            tagAdapter.toggle(position);
        }
    }
}
