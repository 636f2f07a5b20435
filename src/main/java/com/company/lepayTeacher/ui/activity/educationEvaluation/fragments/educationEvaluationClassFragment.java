/*
 * Shows the classes for the teacher's current card with their evaluation status. The list is
 * filtered by a statistics cycle (day, week or month), a date within that cycle and a completion
 * status. Loading starts lazily with the week list from EvaluationHomePresenter. showWeekInfo then
 * builds the week picker and asks for the first class list, so the list always comes after the
 * week data. The fields cycleType, dateString and statusFilter hold the query: each dialog or
 * picker callback updates them, refreshes the labels and calls loadData. Tapping a class opens the
 * score screen with the same date and cycle.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.adapter.CommonChooseAdapter;
import com.company.lepayTeacher.base.BaseFragment;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.classEvaluationHomeListModel;
import com.company.lepayTeacher.model.entity.classEvaluationWeekInfoModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.picker.WeekPickerDialog;
import com.company.lepayTeacher.ui.activity.educationEvaluation.Adapter.educationEvaluationClassListAdapter;
import com.company.lepayTeacher.ui.activity.educationEvaluation.contract.HomeListContract;
import com.company.lepayTeacher.ui.activity.educationEvaluation.presenter.EvaluationHomePresenter;
import com.company.lepayTeacher.ui.activity.educationEvaluation.educationEvaluationClassScoreActivity;
import com.company.lepayTeacher.ui.widget.CommonChooseDialog;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.util.DateUtils2;
import com.hjq.toast.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class educationEvaluationClassFragment extends BaseFragment implements HomeListContract.HomeListView {
    @BindView(R.id.educationevaluationclass_chooselayout)
    RelativeLayout educationevaluationclass_chooselayout;
    @BindView(R.id.educationevaluationclass_cycletext)
    TextView educationevaluationclass_cycletext;
    @BindView(R.id.educationevaluationclass_cyclearrow)
    ImageView educationevaluationclass_cyclearrow;
    @BindView(R.id.educationevaluationclass_statustext)
    TextView educationevaluationclass_statustext;
    @BindView(R.id.educationevaluationclass_statusarrow)
    ImageView educationevaluationclass_statusarrow;
    @BindView(R.id.educationevaluationclass_datetext)
    TextView educationevaluationclass_datetext;
    @BindView(R.id.educationevaluationclass_list)
    RecyclerView educationevaluationclass_list;
    @BindView(R.id.educationevaluationclass_empty)
    EmptyLayout educationevaluationclass_empty;

    private FragmentActivity activity;
    private educationEvaluationClassListAdapter adapter;
    /**
     * Sent as-is to loadHomeList, and as a string to the score screen.
     */
    private int cycleType = 1;//1日 2周 3月
    /**
     * Appended to an empty string for the request, so the presenter receives "-1", "0" or "1".
     */
    private int statusFilter = -1;//-1全部0未完成1已完成
    /**
     * Holds a yyyy-MM-dd day in day and month modes, or the chosen week's getDate value in week
     * mode; setListeners sets it to today.
     */
    private String dateString = "";
    private CommonChooseDialog<String> statusDialog;//成绩状态dialog
    private CommonChooseDialog<String> cycleDialog;//统计周期dialog

    private TimePickerDialog datePickerDialog;//日（年月日）+月（年月）选择器
    /**
     * Kept so each date tap can switch the type between day and month and build a fresh dialog
     * that opens at the last chosen date.
     */
    private TimePickerDialog.Builder datePickerBuilder;

    private List<classEvaluationWeekInfoModel> weekInfos;//周选择的对象（包含每周的日期、单号、当前周）
    private WeekPickerDialog weekPickerDialog;//周选择的 dialog
    private WeekPickerDialog.Builder weekPickerBuilder;//周选择的 dialog 的 builder
    /**
     * Position in weekInfos of the last week picked, used to preselect it when the week picker
     * reopens; it stays 0 until a week is chosen, even if another week is flagged current.
     */
    private int weekIndex = 0;

    private EvaluationHomePresenter presenter;


    @Override
    protected int getLayoutId() {
        return R.layout.educationevaluationclass_layout;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy; the refresh event is delivered only
        // between the two calls.
        EventBus.getDefault().register(this);
        presenter = new EvaluationHomePresenter(educationevaluationclass_empty);
        presenter.attachView(this);
    }

    @Override
    protected void setListeners(View view) {
        super.setListeners(view);
        // Cached here; every later callback in this class uses this field rather than calling
        // getActivity again.
        activity = getActivity();

        // The default query is today in day mode, which matches the cycle label set just below.
        dateString = DateUtils2.formatDateWithPattern(System.currentTimeMillis(), "yyyy-MM-dd");
        educationevaluationclass_datetext.setText(dateString);

        educationevaluationclass_cycletext.setText("日");

        List<String> cycleArray = new ArrayList<>();
        cycleArray.add("日");
        cycleArray.add("周");
        cycleArray.add("月");

        // Each option string is written straight into the row label through bindLabel.
        cycleDialog = new CommonChooseDialog<String>(activity, cycleArray, educationevaluationclass_cyclearrow, 0) {

            @Override
            protected void initviewIndialog(String o, CommonChooseAdapter.ViewHolder holder) {
                bindLabel(o, holder);
            }

            protected void bindLabel(String s, CommonChooseAdapter.ViewHolder holder) {
                holder.label.setText(s);
            }
        };
        cycleDialog.setMonCommonChooseListener(new CommonChooseDialog.onCommonChooseListener<String>() {
            @Override
            public void onCommonChooseListener(List<String> childs, View view, int index, long id) {
                // Any cycle change first resets the query date to today, so a day picked earlier
                // is discarded; switching from a chosen day to month, for example, queries the
                // current month rather than that day's month.
                dateString = DateUtils2.formatDateWithPattern(System.currentTimeMillis(), "yyyy-MM-dd");
                switch (childs.get(index)) {
                    case "日":
                        cycleType = 1;
                        educationevaluationclass_datetext.setText(DateUtils2.formatDateWithPattern(System.currentTimeMillis(), "yyyy-MM-dd"));
                        break;
                    case "周":
                        cycleType = 2;
                        // The label and date come from the entry flagged current; if weekInfos is
                        // still null or no entry is current, dateString stays today and the label
                        // keeps its previous text.
                        for (int i = 0; weekInfos != null && i < weekInfos.size(); i++) {
                            if (weekInfos.get(i).isCurrent()) {
                                educationevaluationclass_datetext.setText(weekInfos.get(i).getWeekNum());
                                dateString = weekInfos.get(i).getDate();
                                break;
                            }
                        }
                        break;
                    case "月":
                        cycleType = 3;
                        // The label shows only year and month, while dateString keeps today's full
                        // date.
                        educationevaluationclass_datetext.setText(DateUtils2.formatDateWithPattern(System.currentTimeMillis(), "yyyy-MM"));
                        break;
                }
                educationevaluationclass_cycletext.setText(childs.get(index));
                cycleDialog.dismiss();
                loadData();
            }
        });

        List<String> statusArray = new ArrayList<>();
        statusArray.add("全部");
        statusArray.add("已完成");
        statusArray.add("未完成");

        statusDialog = new CommonChooseDialog<String>(activity, statusArray, educationevaluationclass_statusarrow, 0) {

            @Override
            protected void initviewIndialog(String o, CommonChooseAdapter.ViewHolder holder) {
                bindLabel(o, holder);
            }

            protected void bindLabel(String s, CommonChooseAdapter.ViewHolder holder) {
                holder.label.setText(s);
            }
        };
        statusDialog.setMonCommonChooseListener(new CommonChooseDialog.onCommonChooseListener<String>() {
            @Override
            public void onCommonChooseListener(List<String> childs, View view, int index, long id) {
                // Display order differs from value order: the second option maps to 1 and the
                // third to 0.
                switch (childs.get(index)) {
                    case "全部":
                        statusFilter = -1;
                        break;
                    case "已完成":
                        statusFilter = 1;
                        break;
                    case "未完成":
                        statusFilter = 0;
                        break;
                }
                educationevaluationclass_statustext.setText(childs.get(index));
                statusDialog.dismiss();
                loadData();
            }
        });


        // Built once, with the current time as both the preselected moment and the latest
        // selectable one; the type and starting time are reset on every date tap.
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
                        // dateString always keeps the full day, even in month mode; only the label
                        // drops the day when cycleType is not 1.
                        dateString = DateUtils2.formatDateWithPattern(millis, "yyyy-MM-dd");
                        educationevaluationclass_datetext.setText(DateUtils2.formatDateWithPattern(millis, cycleType == 1 ? "yyyy-MM-dd" : "yyyy-MM"));
                        loadData();
                    }
                });

        // The adapter must exist before afterViewInit registers its click listener on it.
        adapter = new educationEvaluationClassListAdapter(activity);
        educationevaluationclass_list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        educationevaluationclass_list.setAdapter(adapter);
    }

    @Override
    protected void afterViewInit() {
        super.afterViewInit();
        // Retry path: tapping the empty layout reruns the whole chain from the week list, because
        // showWeekInfo is what calls loadData.
        educationevaluationclass_empty.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadWeekInfo(activity, UserStore.getInstance(activity).getCurrentCardId());
                educationevaluationclass_empty.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        });

        adapter.setItemClickListener(new educationEvaluationClassListAdapter.ClassClickListener() {
            @Override
            public void onItemClick(int position, classEvaluationHomeListModel.ClassListBean classdataitem) {
                // A class without a linked group stops here with a toast instead of opening the
                // score screen.
                if (!classdataitem.isHasGroup()) {
                    ToastUtils.show("尚未关联当前班级");
                    return;
                }
                Intent intent = new Intent(activity, educationEvaluationClassScoreActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("classdataitem", classdataitem);
                bundle.putString("dateString", dateString);
                // cycleType is sent as a string, for example "2" for week, together with the same
                // dateString used by the last list request.
                bundle.putString("cycleType", cycleType+"");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Only week info is requested here; the class list follows from showWeekInfo.
        presenter.loadWeekInfo(activity, UserStore.getInstance(activity).getCurrentCardId());
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The card id is read from UserStore again on every request.
        presenter.loadHomeList(activity, UserStore.getInstance(activity).getCurrentCardId(), dateString, cycleType, statusFilter + "");
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @OnClick({R.id.educationevaluationclass_cycle, R.id.educationevaluationclass_status, R.id.educationevaluationclass_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.educationevaluationclass_cycle:
                cycleDialog.showasdown(educationevaluationclass_chooselayout, activity, activity.getWindow());
                break;
            case R.id.educationevaluationclass_status:
                statusDialog.showasdown(educationevaluationclass_chooselayout, activity, activity.getWindow());
                break;
            case R.id.educationevaluationclass_date:
                // The day and month pickers reopen at dateString parsed as yyyy-MM-dd, or at the
                // current time when it is empty.
                switch (cycleType) {
                    case 1://日
                        datePickerBuilder.setType(Type.YEAR_MONTH_DAY)
                                .setCurrentMillseconds(TextUtils.isEmpty(dateString) ? System.currentTimeMillis() : DateUtils2.parseDateWithPattern(dateString, "yyyy-MM-dd"));
                        datePickerDialog = datePickerBuilder.build();
                        datePickerDialog.show(activity.getSupportFragmentManager(), "day");
                        break;
                    case 2://周
                        // The builder stays null until week info has loaded, so a tap in week mode
                        // does nothing before then.
                        if (weekPickerBuilder == null) {
                            break;
                        }
                        weekPickerBuilder.setCurrentIndex(weekIndex);
                        weekPickerDialog = weekPickerBuilder.build();
                        weekPickerDialog.show(activity.getSupportFragmentManager(), "week");
                        break;
                    case 3://月
                        datePickerBuilder.setType(Type.YEAR_MONTH)
                                .setCurrentMillseconds(TextUtils.isEmpty(dateString) ? System.currentTimeMillis() : DateUtils2.parseDateWithPattern(dateString, "yyyy-MM-dd"));
                        datePickerDialog = datePickerBuilder.build();
                        datePickerDialog.show(activity.getSupportFragmentManager(), "month");
                        break;
                }
                break;
        }
    }

    @Override
    public void showWeekInfo(List<classEvaluationWeekInfoModel> data) {
        // Replaces the week list on each successful load and rebuilds the picker with one item per
        // week, numbered from 1.
        weekInfos = data;
        weekPickerBuilder = new WeekPickerDialog.Builder()
                .setTitle("")
                .setThemeColor(getResources().getColor(R.color.color_accent))
                .setCancelColor(getResources().getColor(R.color.TextB_777777))
                .setConfirmColor(getResources().getColor(R.color.color_accent))
                .setWheelItemTextSize(14)
                .setCyclic(false)
                .setPrefix("第")
                .setSuffix("周")
                .setStartIndex(1)
                .setItemCount(weekInfos.size())
                .setCallback(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millis) {
                        // The callback's long value is cast and used directly as an index into
                        // weekInfos, and it is also saved as weekIndex for the next opening.
                        weekIndex = (int) millis;
                        educationevaluationclass_datetext.setText(weekInfos.get(weekIndex).getWeekNum());
                        dateString = weekInfos.get(weekIndex).getDate();
                        loadData();
                    }
                });
        // First class-list request after week data arrives; it runs again after a retry through
        // the empty layout.
        loadData();
    }

    @Override
    public void onWeekInfoError() {
        educationevaluationclass_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showHomeList(List<classEvaluationHomeListModel> data) {
        // An empty result shows the clickable no-data state, whose click reruns loading from the
        // week list.
        educationevaluationclass_empty.setErrorType(data.size() > 0 ? EmptyLayout.HIDE_LAYOUT : EmptyLayout.NODATA_ENABLE_CLICK);

        // Flattens the grades into one class list and writes the grade name onto only the first
        // class of each grade; grades A [c1, c2] and B [c3] give c1(A), c2, c3(B). A grade with no
        // classes adds nothing, and the models in data are changed in place.
        List<classEvaluationHomeListModel.ClassListBean> dataList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            String gradeName = data.get(i).getGradeName();
            List<classEvaluationHomeListModel.ClassListBean> itemdataList = data.get(i).getClassList();
            for (int j = 0; j < itemdataList.size(); j++) {
                if (j == 0) {
                    itemdataList.get(0).setGradeName(gradeName);
                }
                dataList.add(itemdataList.get(j));
            }
        }

        adapter.setData(dataList);
    }

    @Override
    public void onHomeListError() {
        educationevaluationclass_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    //EventBus-------------------------------------------------------------------------------------------------------------------------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg event) {
        switch (event.getMsg()) {
            // Any other message is ignored.
            case "educationevaluationclassfragment_refresh":
                loadData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super keeps later events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
