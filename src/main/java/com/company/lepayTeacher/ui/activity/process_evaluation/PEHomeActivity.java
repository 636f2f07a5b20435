/*
 * Main screen for evaluating one class on one day, in a student mode or a group mode chosen by the
 * radio group and kept in the shared PeConstants.enabled flag. On start the class list is fetched,
 * retried every 200 ms while it is empty, and the first class is selected; the class, the date
 * picker and both radio buttons all lead to loadDetails, which asks ClassNamePresenter for one of
 * two views. The presenter answers through showPEHomeDetails or showPEHomeSummary, which cache the
 * result per mode and pass it to bindDetails. bindDetails fills the score labels, adds a pinyin
 * acronym to each entry and hands the list to sortList before it reaches the adapter. Tapping a
 * row, the toolbar, the bottom buttons or the manage menu opens a follow-up screen, and EventBus
 * events from those screens trigger loadData to refresh the list.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.PEAppraisePage;
import com.company.lepayTeacher.model.entity.PEHomeDetails;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.process.GroupStudentEntity;
import com.company.lepayTeacher.model.entity.process.PEStatisticsButton;
import com.company.lepayTeacher.home.contract.PEHomeContract;
import com.company.lepayTeacher.presenter.appraise.ClassNamePresenter;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.PEHomeAdapter;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.PEStatisticsButtonAdapter;
import com.company.lepayTeacher.ui.activity.process_evaluation.group.PEGroupAppraiseActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.group.PEGroupDetailsActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.widget.PELabel;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.AppLog;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.DisplayUtil;
import com.company.lepayTeacher.util.DividerItemDecoration;
import com.company.lepayTeacher.util.Pinyin4j;
import com.company.lepayTeacher.util.ScreenUtils;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import okhttp3.Headers;

import org.greenrobot.eventbus.ThreadMode;

public class PEHomeActivity extends BaseRecyclerViewActivity<ClassNamePresenter, PEHomeDetails.ListBean> implements Handler.Callback, PEHomeContract.PEHomePresenter {

    /**
     * The fields below are injected by ButterKnife from activity_pe_home_recycler.
     */
    @BindView(R.id.pe_home_change_date)
    AppCompatTextView pe_home_change_date;
    @BindView(R.id.background_mask)
    View background_mask;
    @BindView(R.id.pe_home_change_manage_arrow)
    ImageView pe_home_change_manage_arrow;
    @BindView(R.id.pe_home_change_sort_arrow)
    ImageView pe_home_change_sort_arrow;
    @BindView(R.id.pe_home_change_manage)
    LinearLayout pe_home_change_manage;
    /**
     * Rebuilt on every opening, because its dismiss listener sets it back to null, so its items
     * follow the current customize permission.
     */
    private QMUIListPopup managePopup;
    /**
     * Built once, on the first opening after classes have loaded, and kept; its adapter reads
     * classList directly, so it always shows the list's current contents.
     */
    private QMUIListPopup classPopup;
    @BindView(R.id.evaluation_many)
    RelativeLayout evaluation_many;
    @BindView(R.id.evaluation_random)
    RelativeLayout evaluation_random;
    @BindView(R.id.pe_user_name)
    AppCompatTextView pe_user_name;
    @BindView(R.id.pe_user_add_score)
    PELabel pe_user_add_score;
    @BindView(R.id.pe_user_sub_score)
    PELabel pe_user_sub_score;
    @BindView(R.id.class_info_layout)
    LinearLayout class_info_layout;
    @BindView(R.id.mGroupLayout)
    LinearLayout mGroupLayout;
    @BindView(R.id.pe_group_rg)
    RadioGroup pe_group_rg;
    /**
     * Filled only by loadClassList; the class popup, the manage report intent and selectClass all
     * read this same list.
     */
    private List<ClassName> classList = new ArrayList<ClassName>();
    /**
     * Uses this activity as its callback, so message 1001 (class list retry) and message 1002
     * (date picker) end up in handleMessage.
     */
    private Handler handler = new Handler(this);
    /**
     * Null until the first class list arrives; loadDetails shows a "still loading" toast instead
     * of requesting while it is null.
     */
    ClassName selectedClass;
    /**
     * Date sent with every request; it is set to today in initData and changed by the date picker.
     */
    String dateText = "";
    /**
     * Cached result for the student layout; switching to group mode sets it to null, so coming
     * back forces a reload.
     */
    PEHomeDetails studentDetails;
    /**
     * Cached result for the group layout; switching to student mode sets it to null in the same
     * way.
     */
    PEHomeDetails groupDetails;
    List<PEStatisticsButton.ButtomBean> sortButtons = new ArrayList<>();
    /**
     * Index into sortButtons that picks the comparator in sortList; it starts at 0, which matches
     * the first button, the only one created as checked.
     */
    private int sortType = 0;

    SublimePickerDialogFragment datePicker = new SublimePickerDialogFragment();
    /**
     * Drives the picker's starting date; it changes only when the user confirms a date.
     */
    private long selectedTime = System.currentTimeMillis();
    /**
     * Confirming a date updates the request date, the shared empty text and the short label, then
     * reloads for that day.
     */
    SublimePickerDialogFragment.OnDateTimeSetListener datePickerListener = new SublimePickerDialogFragment.OnDateTimeSetListener() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onDateTimeSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                  SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                  String recurrenceRule) {

            selectedTime = selectedDate.a().getTimeInMillis();
            dateText = DateUtils2.formatDate(selectedTime);
            PeConstants.emptyText = DateUtils2.formatDate(selectedTime);
            loadDetails();
            pe_home_change_date.setText(DateUtils2.formatMonthDay(selectedTime));
        }
    };

    private PERandomChoiceDialogFragment randomDialog = new PERandomChoiceDialogFragment();
    /**
     * Converts names to pinyin for the acronym that sort type 0 orders by.
     */
    Pinyin4j pinyinHelper = new Pinyin4j();

    @Override
    protected int getContentView() {

        return R.layout.activity_pe_home_recycler;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * The flag is reset before super.onCreate so the screen opens in student mode whatever value
     * an earlier screen left in the shared flag. Registering with EventBus here and unregistering
     * in onDestroy keeps the two subscriber methods active for the whole lifetime of the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PeConstants.enabled = false;
        super.onCreate(savedInstanceState);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {

        return new PEHomeAdapter(this, 0);
    }

    @Override
    protected void initWidget() {
        // Set before the base initWidget runs, so the flag is already in place during that call.
        showDivider = true;
        super.initWidget();
        // The shared empty-state text starts at today's date, the same value dateText gets in
        // initData.
        PeConstants.emptyText = DateUtils2.formatDate(System.currentTimeMillis());
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("");
        mToolbar.setRightNormalImage(R.drawable.search_icon, 1);
        mToolbar.setTitleText("");
        mToolbar.getBaseTopArrow().setVisibility(View.VISIBLE);
        // Pull-to-refresh and load-more stay off on this screen; data only changes through
        // explicit reloads.
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setCanLoadMore(false);
        sortButtons.clear();
        // Four sort options; their list order must match the sortType branches 0 to 3 in sortList.
        sortButtons.add(new PEStatisticsButton.ButtomBean(1, true, "按姓首字母"));
        sortButtons.add(new PEStatisticsButton.ButtomBean(1, false, "按总分排序"));
        sortButtons.add(new PEStatisticsButton.ButtomBean(1, false, "按表扬分数排序"));
        sortButtons.add(new PEStatisticsButton.ButtomBean(1, false, "按待改进分数排序"));
        pe_home_change_date.setText(DateUtils2.formatMonthDay(System.currentTimeMillis()));
        // Both branches set the toolbar, the group bar and the manage button so they agree with
        // the mode flag.
        if (PeConstants.enabled) {
            mToolbar.showRightNav(1);
            mToolbar.setNormalRightText("评价记录");
            mToolbar.getTvTitleRight().setCompoundDrawables(null, null, null, null);
            mGroupLayout.setVisibility(View.VISIBLE);
            class_info_layout.setVisibility(View.GONE);
            pe_home_change_manage.setVisibility(View.GONE);
        } else {
            mToolbar.showRightNav(1);
            mToolbar.setNormalRightText("");
            mToolbar.setRightNormalImage(R.drawable.search_icon, 1);
            mGroupLayout.setVisibility(View.GONE);
            pe_home_change_manage.setVisibility(View.VISIBLE);
        }
        // Switching modes sets the flag, resets the layout, drops the cache of the mode being left
        // and rebinds the cache of the new mode. If that cache is null, bindDetails falls back to
        // a fresh loadDetails.
        pe_group_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.pe_radio_student) {
                    PeConstants.enabled = false;
                    mToolbar.showRightNav(1);
                    mToolbar.setNormalRightText("");
                    mToolbar.setRightNormalImage(R.drawable.search_icon, 1);
                    mGroupLayout.setVisibility(View.GONE);
                    class_info_layout.setVisibility(View.VISIBLE);
                    pe_home_change_manage.setVisibility(View.VISIBLE);
                    groupDetails = null;
                    bindDetails(studentDetails);
                } else {
                    PeConstants.enabled = true;
                    mToolbar.showRightNav(1);
                    mToolbar.setNormalRightText("评价记录");
                    mToolbar.getTvTitleRight().setCompoundDrawables(null, null, null, null);
                    mGroupLayout.setVisibility(View.VISIBLE);
                    class_info_layout.setVisibility(View.GONE);
                    pe_home_change_manage.setVisibility(View.GONE);
                    studentDetails = null;
                    bindDetails(groupDetails);
                }
            }
        });
    }

    /**
     * In group mode the right toolbar button passes every loaded row to the group details screen;
     * in student mode it opens the search screen with request code 100.
     */
    @Override
    protected void onClickRight() {
        super.onClickRight();
        if (PeConstants.enabled) {//小组
            Intent intent = new Intent();
            intent.putExtra("class", selectedClass);
            intent.putParcelableArrayListExtra("groups", (ArrayList<? extends Parcelable>) adapter.getData());
            navigateTo(PEGroupDetailsActivity.class.getName(), intent);
        } else {
            navigateTo(PESearchContactActivity.class.getName(), new Intent(), 100);
        }

    }

    /**
     * The base class finishes first, then pull-to-refresh is switched off again so it stays
     * disabled.
     */
    @Override
    protected void finishRequest() {
        super.finishRequest();
        mRefreshLayout.setEnabled(false);
    }

    @Override
    protected void onClickTitle() {
        super.onClickTitle();
        selectClass();
    }

    /**
     * The date is set before selectClass so the first request already carries today's date.
     */
    @Override
    protected void initData() {
        super.initData();
        dateText = DateUtils2.formatDate(System.currentTimeMillis());
        selectClass();
    }

    /**
     * The tapped row is wrapped in a one-item list under "result", the same extra shape both
     * appraise screens receive. Group mode opens the group screen and student mode opens the
     * single appraise screen.
     */
    @Override
    public void onItemClick(int position, long l) {
        super.onItemClick(position, l);
        ((PEHomeAdapter) adapter).setClassName(selectedClass);
        if (PeConstants.enabled) {//小组
            PEHomeDetails.ListBean bean = adapter.getItem(position);
            List<PEHomeDetails.ListBean> students = new ArrayList<>();
            students.add(bean);
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("result", (ArrayList<? extends Parcelable>) students);
            intent.putExtra("class", selectedClass);
            navigateTo(PEGroupAppraiseActivity.class.getName(), intent);
        } else {
            PEHomeDetails.ListBean bean = adapter.getItem(position);
            Intent intent = new Intent();
            List<PEHomeDetails.ListBean> students = new ArrayList<>();
            students.add(bean);
            intent.putParcelableArrayListExtra("result", (ArrayList<? extends Parcelable>) students);
            intent.putExtra("class", selectedClass);
            navigateTo(PEAppraiseActivity.class.getName(), intent);
        }

    }

    /**
     * The first call, with classes loaded, picks index 0, stores its id, titles the toolbar and
     * loads. Later calls, such as a title tap, open the class picker instead. With no classes yet
     * it schedules message 1001, which calls loadClassList, whose success calls this method again;
     * an empty result therefore schedules another attempt after 200 ms.
     */
    private void selectClass() {
        Log.e("onClick", "onClick===execClasses=" + classList.size());
        if (classList.size() > 0) {
            Log.e("onClick", "onClick===mSelectClassName=" + selectedClass);
            if (selectedClass == null) {
                selectedClass = classList.get(0);
                PeConstants.defaultScore = selectedClass.getClass_id();
                mToolbar.setTitleText(selectedClass.getClassName());
                ((PEHomeAdapter) adapter).setClassName(selectedClass);
                loadDetails();
            } else {
                showClassPicker();
            }
        } else {
            // Removing pending 1001 messages first keeps at most one retry queued.
            handler.removeMessages(1001);
            handler.sendEmptyMessageDelayed(1001, 200);
        }
    }

    /**
     * Shows the loading indicator, then asks for the period view in group mode or the summary view
     * in student mode, in each case for the selected class and dateText.
     */
    private void loadDetails() {
        if (selectedClass != null) {
            showLoading(getString(R.string.common_loading));
            if (PeConstants.enabled) {
                mPresenter.loadHomeDetailsByPeriod(selectedClass.getClass_id(), dateText, this);
            } else {
                mPresenter.loadHomeSummary(selectedClass.getClass_id(), dateText, this);
            }
        } else {
            ToastHelper.getInstance(this).showBottomToast("正在加载中....，请稍候！");
        }
    }

    @Override
    protected void finishRefresh() {
        super.finishRefresh();
        mRefreshLayout.setEnabled(false);
    }

    /**
     * Only reached from selectClass once classList is non-empty, which createClassPopup needs
     * before it builds the popup.
     */
    private void showClassPicker() {

        ObjectAnimator.ofFloat(mToolbar.getBaseTopArrow(), "rotation", 180).start();
        showClassPopup(mToolbar);
    }

    /**
     * The sort popup is built anew on each opening around the shared sortButtons list, so check
     * states carry over between openings.
     */
    private void showSortPopup(View arrowButton) {
        if (sortButtons != null && sortButtons.size() > 0) {
            View mRootView = LayoutInflater.from(getActivityContext()).inflate(R.layout.popup_shopping_cart_item, null);
            RecyclerView select = (RecyclerView) mRootView.findViewById(R.id.select);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivityContext());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            select.setLayoutManager(mLayoutManager);
            select.addItemDecoration(new DividerItemDecoration(this, 0, ScreenUtils.dpToPx(PEHomeActivity.this, 1), getResources().getColor(R.color.list_divide_line)));
            PEStatisticsButtonAdapter statisticsAdapter = new PEStatisticsButtonAdapter(this);
            statisticsAdapter.clear();
            statisticsAdapter.setData(sortButtons);
            select.setAdapter(statisticsAdapter);
            final PopupWindow popupWindow = new PopupWindow(mRootView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setWidth(getWindowManager().getDefaultDisplay().getWidth());
            // The popup is capped at 200dp only beyond five options; with the four built in
            // initWidget it wraps its content.
            if (sortButtons.size() > 5) {
                popupWindow.setHeight(ScreenUtils.dpToPx(this, 200));
            }
            // Tapping the option already chosen returns without dismissing the popup. Otherwise
            // the old check moves to the new option and the popup closes. The rows currently in
            // the adapter are then sorted in a copy and reloaded, without a network request.
            statisticsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final int i, long l) {
                    if (sortType != -1) {
                        if (sortType == i) {
                            return;
                        }
                        sortButtons.get(sortType).setChecked(false);
                        sortButtons.get(i).setChecked(true);
                    } else {
                        sortButtons.get(i).setChecked(true);
                    }
                    sortType = i;
                    popupWindow.dismiss();
                    // A copy is sorted so the adapter's own list is not reordered while it is
                    // being replaced.
                    List<PEHomeDetails.ListBean> beans = new ArrayList<>();
                    beans.addAll(adapter.getData());
                    setListData(beans);
                }
            });
            // Not outside-touchable but focusable; the dismiss listener hides the dimming mask and
            // turns the arrow back to 0 degrees.
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(true);
            background_mask.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(pe_home_change_sort_arrow, "rotation", 180).start();
            popupWindow.setFocusable(true);
            popupWindow.showAsDropDown(arrowButton, 0, 0);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    background_mask.setVisibility(View.GONE);
                    ObjectAnimator.ofFloat(pe_home_change_sort_arrow, "rotation", 0).start();
                }
            });
        }
    }

    /**
     * Report is always item 0; category and point management follow only when the loaded student
     * details allow customizing. The click handler maps positions 0, 1 and 2 to the report,
     * category management and point management screens, and the last two use request code 100.
     */
    private void createManagePopup() {
        if (managePopup == null) {
            List<String> data = new ArrayList<>();
            if (studentDetails != null && studentDetails.isAllowCustomize()) {
                Collections.addAll(data, "班级报表", "评价分类管理", "评价要点管理");
            } else {
                Collections.addAll(data, "班级报表");
            }
            StringListAdapter listAdapter = new StringListAdapter(data);
            managePopup = new QMUIListPopup(getActivityContext(), 2, listAdapter);
            managePopup.create(DisplayUtil.getScreenWidth(getActivityContext()),
                    QMUIDisplayHelper.dp2px(getActivityContext(), 200),
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            managePopup.dismiss();
                            if (position == 0) {
                                Intent intent = new Intent();
                                // The report gets the whole class list and the current class, so
                                // it can switch classes itself.
                                intent.putExtra("classes", (Serializable) classList);
                                intent.putExtra("curClass", selectedClass);
                                navigateTo(PEDetailsActivity.class.getName(), intent);
                            } else if (position == 1) {
                                navigateTo(PERankClassifyManageActivity.class.getName(), new Intent(), 100);
                            } else if (position == 2) {
                                navigateTo(PEPointsManageActivity.class.getName(), new Intent(), 100);
                            }
                        }
                    });
            managePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                    background_mask.setVisibility(View.GONE);
                    ObjectAnimator.ofFloat(pe_home_change_manage_arrow, "rotation", 0).start();
                    // Setting the field to null on dismiss makes the next opening rebuild the item
                    // list from the current studentDetails.
                    managePopup = null;
                }
            });
        }

    }

    /**
     * createManagePopup guarantees managePopup is non-null before it is configured and shown.
     */
    private void showManagePopup(View arrowButton) {
        createManagePopup();
        background_mask.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(pe_home_change_manage_arrow, "rotation", 180).start();
        managePopup.setAnimStyle(3);
        managePopup.setPreferredDirection(1);
        managePopup.show(arrowButton);
    }

    /**
     * Builds nothing while classList is empty. A pick stores the class and its id in the shared
     * score field, retitles the toolbar, updates the adapter's class and reloads.
     */
    private void createClassPopup() {
        if (classPopup == null && classList.size() > 0) {
            ClassNameAdapter classAdapter = new ClassNameAdapter();
            classPopup = new QMUIListPopup(getActivityContext(), 2, classAdapter);
            classPopup.create(DisplayUtil.getScreenWidth(getActivityContext()),
                    QMUIDisplayHelper.dp2px(getActivityContext(), 500),
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            classPopup.dismiss();
                            // ClassNameAdapter.getItem returns only the position, so the class is
                            // read from classList at the same index.
                            selectedClass = classList.get(position);
                            PeConstants.defaultScore = selectedClass.getClass_id();
                            mToolbar.setTitleText("" + selectedClass.getClassName());
                            ((PEHomeAdapter) adapter).setClassName(selectedClass);
                            loadDetails();
                        }
                    });
            classPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    background_mask.setVisibility(View.GONE);
                    ObjectAnimator.ofFloat(mToolbar.getBaseTopArrow(), "rotation", 0).start();
                }
            });
        }
    }

    /**
     * The caller must ensure classes are loaded, since createClassPopup leaves classPopup null
     * when the list is empty.
     */
    private void showClassPopup(View arrowButton) {
        createClassPopup();
        background_mask.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(mToolbar.getBaseTopArrow(), "rotation", 180).start();
        classPopup.setAnimStyle(3);
        classPopup.setPreferredDirection(0);
        classPopup.show(arrowButton);
    }

    /**
     * Same request as loadDetails but with no loading indicator and no toast; with no class
     * selected it does nothing. The EventBus subscribers call it to refresh after evaluations
     * elsewhere.
     */
    @Override
    protected void loadData() {
        super.loadData();
        if (selectedClass != null) {
            if (PeConstants.enabled) {
                mPresenter.loadHomeDetailsByPeriod(selectedClass.getClass_id(), dateText, this);
            } else {
                mPresenter.loadHomeSummary(selectedClass.getClass_id(), dateText, this);
            }
        }

    }

    @Override
    protected void initInject() {
        mPresenter = new ClassNamePresenter();
    }

    @Override
    protected void onItemClicked(PEHomeDetails.ListBean item, int position) {
        super.onItemClicked(item, position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Message 1001 fetches the class list and 1002 opens the date picker; both arrive here after
     * the delays set in selectClass and onClick. Returning false lets the Handler's own
     * handleMessage run as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (1001 == msg.what) {
            loadClassList();
        } else if (1002 == msg.what) {
            showDatePicker();
        }
        return false;
    }

    /**
     * On success the list is replaced, not appended, and selectClass runs again, picking the first
     * class on the first successful load.
     */
    private void loadClassList() {

        mPresenter.loadClassNames(new ErrorCallback<Result<List<ClassName>>>(this) {
            @Override
            public boolean onResultSuccess(int result, Headers response, Result<List<ClassName>> resultObj) {
                classList.clear();
                classList.addAll(resultObj.getDetail());
                Log.e("onClick", "onClick==onResultOk==" + classList.size());
                selectClass();
                return super.onResultSuccess(result, response, resultObj);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }
        }, this);
    }

    /**
     * Starts the picker at selectedTime. The upper bound of the range is the current moment, so
     * future days cannot be picked. Only a single date can be chosen, never a range. Since the
     * pair's first value is true, the caller goes on to show the picker.
     */
    Pair<Boolean, SublimeOptions> buildPickerOptions() {
        // Set Date params
        SublimeOptions options = new SublimeOptions();

        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectedTime);

        // Initially selected date
        options.setDateParams(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        options.setDisplayOptions(1);
        // Dates after today can't be selected
        options.setDateRange(-1L, System.currentTimeMillis());

        options.setCanPickDateRange(false);
        return new Pair<>(true, options);
    }

    /**
     * The guard stops a second copy when taps arrive faster than the fragment hides. The listener
     * is attached again before each show, and the options travel in the arguments bundle under
     * "SUBLIME_OPTIONS".
     */
    private void showDatePicker() {
        // If the picker is already visible or resumed
        // then we don't show it again.
        if (datePicker.isVisible() || datePicker.isResumed()) return;
        datePicker.setListener(datePickerListener);
        // Bundle custom args and attach to DatePicker
        Pair<Boolean, SublimeOptions> optionsPair = buildPickerOptions();
        if (!optionsPair.first) { // If options are not valid
            Toast.makeText(this, "No pickers activated", Toast.LENGTH_SHORT).show();
            return;
        }
        // Valid options
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        datePicker.setArguments(bundle);
        datePicker.setStyle(1, 0);
        datePicker.show(getSupportFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Hands every loaded row and the current class to the random-choice dialog; onClick only calls
     * this when the adapter has data.
     */
    private void showRandomDialog() {
        // If the dialog is already visible or resumed
        // then we don't show it again.
        if (randomDialog.isVisible() || randomDialog.isResumed()) return;
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("students", (ArrayList<? extends Parcelable>) adapter.getData());
        bundle.putSerializable("class", selectedClass);
        randomDialog.setArguments(bundle);
        randomDialog.show(getFragmentManager(), "RandomDialog");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Restore the current comment type from the last loaded details
        PeConstants.scoreTypeC = PeConstants.scoreTypeA;

    }

    /**
     * Caches the result as studentDetails, the cache that the student radio button and the manage
     * menu read.
     */
    @Override
    public void showPEHomeDetails(PEHomeDetails result) {
        AppLog.logError("PEHOME", "PEHome====details====" + result.toString());
        studentDetails = result;
        bindDetails(studentDetails);
    }

    /**
     * Null means the cache for the current mode was cleared, so a fresh request is made instead.
     * Otherwise the comment type is stored for other screens, the layout is set for the mode, and
     * in student mode the add and subtract totals are shown. Each row gets an acronym before
     * setListData sorts it.
     */
    private void bindDetails(PEHomeDetails result) {
        if (result == null) {
            loadDetails();
            return;
        }
        PeConstants.scoreTypeA = result.getCommentType();
        PeConstants.scoreTypeC = PeConstants.scoreTypeA;
        if (PeConstants.enabled) {
            class_info_layout.setVisibility(View.GONE);
            mGroupLayout.setVisibility(View.VISIBLE);
        } else {
            class_info_layout.setVisibility(View.VISIBLE);
            mGroupLayout.setVisibility(View.GONE);
            // The first argument is 1 when the comment type is 1 and 0 for any other type; the
            // last argument tells the two labels apart, add or subtract.
            pe_user_add_score.setLabelValue(PeConstants.scoreTypeA == 1 ? 1 : 0,
                    result.getTotalIncrease(), true);
            pe_user_sub_score.setLabelValue(PeConstants.scoreTypeA == 1 ? 1 : 0, result.getTotalReduce(), false);
        }
        List<PEHomeDetails.ListBean> beans = result.getList();
        for (int i = 0; i < beans.size(); i++) {
            try {
                // If pinyin conversion throws, the acronym becomes an empty string. Under sort
                // type 0 an empty string compares lower than any other acronym, so such rows come
                // first.
                beans.get(i).setAcronym(pinyinHelper.toPinyin(beans.get(i).getName()));
            } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                beans.get(i).setAcronym("");
                badHanyuPinyinOutputFormatCombination.printStackTrace();
            }
        }
        setListData(beans);
        hideLoading();
        mRefreshLayout.setCanLoadMore(false);
    }

    /**
     * Caches the result as groupDetails, the cache that the group radio button rebinds.
     */
    @Override
    public void showPEHomeSummary(PEHomeDetails result) {
        AppLog.logError("PEHOME", "PEHome====details====" + result.toString());
        groupDetails = result;
        bindDetails(groupDetails);

    }

    /**
     * Every list shown goes through here, so a newly loaded list and a re-sorted one both follow
     * the current sortType.
     */
    private void setListData(List<PEHomeDetails.ListBean> beans) {

        sortList(beans);
        onDataLoaded(beans, true);
    }

    /**
     * Type 0 orders rows A to Z by acronym. Types 1 and 2 put the highest total score or the
     * highest increase score first. Type 3 puts the lowest reduce score first. Any other value
     * leaves the order unchanged.
     */
    private void sortList(List<PEHomeDetails.ListBean> beans) {
        if (sortType == 0) {
            Collections.sort(beans, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return this.compareBeans((PEHomeDetails.ListBean) o1, (PEHomeDetails.ListBean) o2);
                }

                public int compareBeans(PEHomeDetails.ListBean info1, PEHomeDetails.ListBean info2) {
                    return info1.getAcronym().compareTo(info2.getAcronym());
                }
            });
        } else if (sortType == 1) {
            Collections.sort(beans, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return this.compareBeans((PEHomeDetails.ListBean) o1, (PEHomeDetails.ListBean) o2);
                }

                // Descending by total score: for totals 5 and 8, info2 minus info1 is 3, so this
                // returns 1 and the row with 8 comes first.
                public int compareBeans(PEHomeDetails.ListBean info1, PEHomeDetails.ListBean info2) {
                    if (info2.getTotalScore() - info1.getTotalScore() == 0) {
                        return 0;
                    } else
                        return info2.getTotalScore() - info1.getTotalScore() >= 0 ? 1 : -1;
                }
            });
        } else if (sortType == 2) {
            Collections.sort(beans, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return this.compareBeans((PEHomeDetails.ListBean) o1, (PEHomeDetails.ListBean) o2);
                }

                public int compareBeans(PEHomeDetails.ListBean info1, PEHomeDetails.ListBean info2) {
                    if (info2.getIncreaseScore() - info1.getIncreaseScore() == 0) {
                        return 0;
                    } else
                        return info2.getIncreaseScore() - info1.getIncreaseScore() >= 0 ? 1 : -1;
                }
            });
        } else if (sortType == 3) {
            Collections.sort(beans, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return this.compareBeans((PEHomeDetails.ListBean) o1, (PEHomeDetails.ListBean) o2);
                }

                // The equality test uses info2 minus info1, but the sign test uses info1 minus
                // info2. For reduce scores 5 and 8 this gives -3, so it returns -1 and 5 comes
                // before 8, which is ascending order.
                public int compareBeans(PEHomeDetails.ListBean info1, PEHomeDetails.ListBean info2) {
                    if (info2.getReduceScore() - info1.getReduceScore() == 0) {
                        return 0;
                    } else
                        return info1.getReduceScore() - info2.getReduceScore() >= 0 ? 1 : -1;
                }
            });
        }
    }

    /**
     * Presenter callback that ends loading and sets the layout for the mode. In student mode the
     * class info row is hidden while there are no student details. The empty view appears only
     * when the adapter has no rows and the base class asks to show loading on start.
     */
    @Override
    public void onRefreshStart() {
        finishRequest();
        hideLoading();
        if (PeConstants.enabled) {
            class_info_layout.setVisibility(View.GONE);
            mGroupLayout.setVisibility(View.VISIBLE);
        } else {
            class_info_layout.setVisibility(studentDetails == null ? View.GONE : View.VISIBLE);
            mGroupLayout.setVisibility(View.GONE);
        }
        if (adapter.getDataCount() > 0) {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mErrorLayout.setErrorType(shouldShowLoadingOnStart() ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
        }
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setCanLoadMore(false);
    }

    /**
     * Presenter callback that drops the student cache, clears the list and shows the no-data view,
     * so a later mode switch back to students reloads.
     */
    @Override
    public void onRefreshEnd() {
        studentDetails = null;
        class_info_layout.setVisibility(View.GONE);
        adapter.clear();
        mErrorLayout.setErrorType(EmptyLayout.NODATA);
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setCanLoadMore(false);
    }

    @OnClick()
    @Override
    public void onClick(View view) {
        Log.e("onClick", "onClick====" + view);
        // The date picker opens through message 1002 after 50 ms; removing pending messages first
        // means a double tap opens it only once.
        if ((view.getId() == R.id.pe_home_change_date)) {
            handler.removeMessages(1002);
            handler.sendEmptyMessageDelayed(1002, 50);
        } else if ((view.getId() == R.id.pe_home_change_sort)) {
            showSortPopup(view);
        } else if ((view.getId() == R.id.pe_home_change_manage)) {
            showManagePopup(view);
        } else if ((view.getId() == R.id.evaluation_many)) {
            // The multi-select button hands every loaded row to the group chooser in group mode or
            // to the student chooser in student mode. Both use the extra name "students", and each
            // shows a toast when the list is empty.
            if (PeConstants.enabled) {
                if (adapter.getDataCount() > 0) {

                    Intent intent = new Intent();
                    intent.putExtra("className", selectedClass);
                    intent.putParcelableArrayListExtra("students", (ArrayList<? extends Parcelable>) adapter.getData());
                    navigateTo(PeChooseGroupActivity.class.getName(), intent);
                } else {
                    ToastHelper.getInstance(getBaseContext()).showBottomToast("没有可供选择的分组!");
                }
            } else {
                if (adapter.getDataCount() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("className", selectedClass);
                    intent.putParcelableArrayListExtra("students", (ArrayList<? extends Parcelable>) adapter.getData());
                    navigateTo(PeChooseStudentActivity.class.getName(), intent);
                } else {
                    ToastHelper.getInstance(getBaseContext()).showBottomToast("没有可供选择的学生!");
                }
            }
        } else if ((view.getId() == R.id.evaluation_random)) {
            if (adapter.getDataCount() > 0) {
                showRandomDialog();
            } else {
                ToastHelper.getInstance(getBaseContext()).showBottomToast("没有可供选择的学生!");
            }
        } else if ((view.getId() == R.id.class_group_layout)) {
            // The create-group screen opens only while fewer than 10 rows are loaded; at 10 or
            // more a toast reports the limit of 10 groups.
            if (adapter.getDataCount() < 10) {
                Intent intent = new Intent();
                intent.putExtra("className", selectedClass);
                navigateTo(PeCreateGroupActivity.class.getName(), intent);
            } else {
                ToastHelper.getInstance(getBaseContext()).showBottomToast("最多能建10个分组!");
            }
        } else {
            super.onClick(view);
        }
    }

    /**
     * EventBus delivers these on the main thread, so loadData can update views directly. Either
     * event type reloads the current class and date.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PEAppraisePage pager) {
        loadData();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupStudentEntity pager) {
        loadData();
    }

    /**
     * Reads the activity's classList directly, so the count and labels follow that list even after
     * the popup has been built. getItem returns the position, not the class.
     */
    class ClassNameAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return classList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are reused through a holder kept in the view tag, so each view is inflated once and
         * only its text is reset.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ClassNameViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivityContext()).inflate(R.layout.simple_list_item, null);
                holder = new ClassNameViewHolder();
                holder.textView = (TextView) convertView.findViewById(R.id.text);
                convertView.setTag(holder);
            } else {
                holder = (ClassNameViewHolder) convertView.getTag();
            }
            holder.textView.setText(classList.get(position).getClassName());
            return convertView;
        }

    }

    private static class ClassNameViewHolder {
        public TextView textView;
    }

    /**
     * Copies the given labels into its own list when it is constructed; like ClassNameAdapter it
     * reports positions as items, and the manage click handler dispatches on that position.
     */
    class StringListAdapter extends BaseAdapter {
        List<String> items = new ArrayList<>();

        public StringListAdapter(List<String> list) {
            items.clear();
            items.addAll(list);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Uses the same holder reuse as ClassNameAdapter, showing the label at this position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StringViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivityContext()).inflate(R.layout.simple_list_item, null);
                holder = new StringViewHolder();
                holder.textView = (TextView) convertView.findViewById(R.id.text);
                convertView.setTag(holder);
            } else {
                holder = (StringViewHolder) convertView.getTag();
            }
            holder.textView.setText(items.get(position));
            return convertView;
        }

    }

    private static class StringViewHolder {
        public TextView textView;
    }

}
