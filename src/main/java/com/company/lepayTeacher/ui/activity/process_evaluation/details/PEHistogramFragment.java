/*
 * Shows one class's per-title scores as a bar chart for a chosen semester. initData reads the
 * class from the hosting PEDetailsActivity. loadSemesters then fetches the semester list, selects
 * the first semester and chains into loadBarGraph, which passes titles and scores to the
 * LBarChartView through setChartData. Tapping the semester header opens a popup list, and picking
 * a different semester updates semesterId and selectedIndex and reloads only the chart. When the
 * page becomes visible or a ClassName event arrives, a changed currentClass on the activity
 * restarts the chain from loadSemesters.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.details;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseFragment;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.process.PEBarGraphBean;
import com.company.lepayTeacher.model.entity.process.PESemesterBean;
import com.company.lepayTeacher.presenter.appraise.StatisticsPresenter;
import com.company.lepayTeacher.ui.activity.process_evaluation.PEDetailsActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.PESemesterAdapter;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.util.DividerItemDecoration;
import com.company.lepayTeacher.util.ScreenUtils;
import com.elvorix.charts.BarChart.DragInerfaces;
import com.elvorix.charts.BarChart.LBarChartView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 柱状图fragment
 */
public class PEHistogramFragment extends BaseFragment implements View.OnClickListener  {

    /**
     * Arrow next to the semester name; it is rotated to 180 degrees while the semester popup is
     * open and back to 0 when the popup is dismissed.
     */
    @BindView(R.id.pe_change_sort_arrow)
    ImageView pe_change_sort_arrow;
    /**
     * Full-page overlay that starts in the loading state; it is set to NODATA when there is no
     * class or no semesters, and hidden by the chart request callbacks.
     */
    @BindView(R.id.error_layout)
    EmptyLayout error_layout;
    /**
     * Overlay for an empty chart, switched in loadBarGraph's onUnhandled according to whether
     * barGraphBeans holds any rows.
     */
    @BindView(R.id.no_data_layout)
    EmptyLayout no_data_layout;
    @BindView(R.id.statistic_see_way_name)
    TextView statistic_see_way_name;


    List<String> titles = new ArrayList<String>();

    /**
     * Looked up by id in initView instead of by annotation, so it must be set before setChartData
     * runs.
     */
    LBarChartView barChart;
    StatisticsPresenter dataManager = new StatisticsPresenter();
    /**
     * Class whose data is shown; it is compared by reference with the activity's currentClass to
     * decide whether a reload is needed.
     */
    ClassName selectedClass;
    /**
     * Semester sent with the bar graph request; it is replaced by the first semester's id after
     * loading and by the picked semester in the popup.
     */
    String semesterId="0";
    /**
     * Last chart rows received; their count decides which no-data state onUnhandled shows.
     */
    List<PEBarGraphBean> barGraphBeans=new ArrayList<PEBarGraphBean>();
    /**
     * Semester list shown in the popup; each successful response replaces the list object, and its
     * items carry the checked flag the adapter displays.
     */
    List<PESemesterBean> semesters=new ArrayList<PESemesterBean>();
    boolean loaded=true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pe_histogram;
    }

    protected void initListener() {

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        barChart = (LBarChartView) view.findViewById(R.id.frameNewBase);

        // The loading state stays until a request callback changes it.
        error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    private void showBarGraph(List<PEBarGraphBean> list) {
        titles.clear();
        setChartData(list);
    }

    /**
     * Builds two parallel lists in list order, one score and one title per bean; for example,
     * beans (A, 80) and (B, 92) give scores [80.0, 92.0] and labels [A, B].
     */
    private void setChartData(List<PEBarGraphBean> list) {
        List<Double> scores = new ArrayList<Double>();
        List<String> labels = new ArrayList<String>();
        for (int x = 0; x < list.size(); x++) {
            scores.add(Double.valueOf(list.get(x).getScore()));
            labels.add(list.get(x).getTitle());
        }

        barChart.setDatas(scores, labels, false);
        // Dragging to either end of the chart triggers nothing further.
        barChart.setDragInerfaces(new DragInerfaces() {
            @Override
            public void onDragToFirst() {

            }

            @Override
            public void onDragToLast() {

            }
        });

    }


    @Override
    protected void initData() {
        // The cast ties this fragment to PEDetailsActivity; any other host throws
        // ClassCastException here.
        selectedClass=((PEDetailsActivity) getActivity()).currentClass;
        // With no class there is nothing to request, so the overlay goes straight to no data and
        // no loading dialog is opened.
        if(selectedClass==null){
            error_layout.setErrorType(EmptyLayout.NODATA);
            return;
        }
        // The loading dialog appears only when the page is visible, but the request runs either
        // way so the data is ready before the page is shown.
        if(getUserVisibleHint())
            showLoading(getString(R.string.common_loading));
        loadSemesters();
    }

    private void loadSemesters() {
        // Clearing first keeps the popup from offering the previous class's semesters while the
        // request is running.
        if(semesters!=null)
            semesters.clear();
        dataManager.loadSemesters(selectedClass.getClass_id(), new ErrorCallback<Result<List<PESemesterBean>>>(getActivity()) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<PESemesterBean>> result) {
                // A null result or detail leaves semesters empty and falls through to the base
                // handling.
                if (result != null && result.getDetail() != null) {
                        semesters = result.getDetail();
                        // The first semester becomes the default: it is checked, its name goes
                        // into the header and its chart is requested. An empty list only closes
                        // the loading dialog.
                        if(semesters.size()>0) {
                            // selectedIndex must point at the checked item so the popup can
                            // uncheck it on the next pick.
                            selectedIndex=0;
                            semesterId = semesters.get(0).getSemesterId();
                            statistic_see_way_name.setText(semesters.get(0).getName());
                            semesters.get(selectedIndex).setChecked(true);
                            loadBarGraph();
                        }
                        else
                            hideLoading();

                    return super.onResultSuccess(code, response, result);
                }
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // Non-empty semesters means the chart request has taken over, so the overlay is
                // hidden. Otherwise no data is shown and the loading dialog is closed here,
                // because no chart request will close it.
                if(semesters!=null&&semesters.size()>0) {
                    error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }else {
                    error_layout.setErrorType(EmptyLayout.NODATA);
                    hideLoading();
                }
            }

        }, getActivity());
    }

    private void loadBarGraph()
    {
        // Old rows are dropped before the request, so onUnhandled judges emptiness on the new
        // response only.
        if (barGraphBeans!=null&&barGraphBeans.size()>0)
            barGraphBeans.clear();
        dataManager.loadBarGraph(selectedClass.getClass_id(), semesterId, new ErrorCallback<Result<List<PEBarGraphBean>>>(getActivity()) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<PEBarGraphBean>> result) {
                if (result != null && result.getDetail() != null) {
                    barGraphBeans = result.getDetail();
                    // The chart is drawn from the response before the overlay is hidden.
                    showBarGraph(result.getDetail());

                            error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    return super.onResultSuccess(code, response, result);
                }
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // Closes the loading dialog opened either by loadSemesters' caller or by a popup
                // pick.
                hideLoading();
                error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                // An empty list in a successful response, or no rows at all, shows the no-data
                // overlay; any rows hide it.
                if(barGraphBeans!=null&&barGraphBeans.size()>0) {
                    no_data_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }else
                    no_data_layout.setErrorType(EmptyLayout.NODATA);
            }
        },getActivity());

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Reloads only on becoming visible, and only if a class was already loaded and the activity's
     * currentClass is now a different object. A fragment that started with no class is not
     * reloaded here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser)
        {
            if(selectedClass!=null&&selectedClass!=((PEDetailsActivity) getActivity()).currentClass) {
                selectedClass = ((PEDetailsActivity) getActivity()).currentClass;
                showLoading(getString(R.string.common_loading));
                loadSemesters();
            }

        }
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    /**
     * Position of the checked semester; it is -1 until one is chosen and set to 0 by
     * loadSemesters.
     */
    private int selectedIndex=-1;
    /**
     * 弹出学期选择列表
     */
    private void showSemesterPopup(final View v) {
        // Nothing opens while semesters is null or empty.
        if (semesters!=null&&semesters.size()>0) {
            View NewView = LayoutInflater.from(getContext()).inflate(R.layout.popup_shopping_cart_item, null);
            RecyclerView select = (RecyclerView) NewView.findViewById(R.id.select);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.getContext());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            select.setLayoutManager(mLayoutManager);
            select.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL,
                    ScreenUtils.dpToPx(getActivity(), 1), getResources().getColor(R.color.list_divide_line)));
            final PESemesterAdapter adapter = new PESemesterAdapter(getActivity());
            adapter.clear();

            adapter.addAll(semesters);

            select.setAdapter(adapter);

            final PopupWindow mPopupWindow = new PopupWindow(NewView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ColorDrawable dw = new ColorDrawable(0x00000000);
            mPopupWindow.setBackgroundDrawable(dw);
            // The popup spans the full display width. With more than five semesters its height is
            // capped at 200dp so the list scrolls; otherwise it wraps its content.
            mPopupWindow.setWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth());
            if(semesters.size()>5)
                mPopupWindow.setHeight(ScreenUtils.dpToPx(getActivity(),200));
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, long itemId) {

                    // Three cases: a first pick checks pos; a different pick moves the check from
                    // selectedIndex to pos; re-picking the current semester returns without
                    // dismissing or reloading.
                    if(selectedIndex==-1)
                    {
                        semesters.get(pos).setChecked(true);
                        selectedIndex=pos;

                    }else if(selectedIndex!=pos) {
                        semesters.get(selectedIndex).setChecked(false);
                        semesters.get(pos).setChecked(true);
                        selectedIndex=pos;
                    }else
                        return;

                    // Only the chart is reloaded; the semester list is kept as is.
                    semesterId=semesters.get(pos).getSemesterId();
                    statistic_see_way_name.setText(semesters.get(pos).getName());

                    mPopupWindow.dismiss();
                    if(getUserVisibleHint())
                        showLoading(getString(R.string.common_loading));
                    loadBarGraph();

                }
            });

            mPopupWindow.setOutsideTouchable(false);
          /*   设置点击其他区域时是否关闭窗口    */
            mPopupWindow.setFocusable(true);
            ((PEDetailsActivity) getActivity()).background_mask.setVisibility(View.VISIBLE);
            // The activity's dimming mask and this arrow rotation are both undone in the dismiss
            // listener below.
            ObjectAnimator.ofFloat(pe_change_sort_arrow, "rotation", new float[]{180f}).start();
            mPopupWindow.setFocusable(true);
            mPopupWindow.showAsDropDown(v, 0, 0);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ((PEDetailsActivity) getActivity()).background_mask.setVisibility(View.GONE);
                    ObjectAnimator.ofFloat(pe_change_sort_arrow, "rotation", new float[]{0f}).start();

                }
            });
        }

    }

    /**
     * Clicks on statistic_see_way arrive here through the annotation and its binding class; the
     * switch handles only that id.
     */
    @OnClick({R.id.statistic_see_way})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.statistic_see_way:
                showSemesterPopup(v);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts from attach to detach, so ClassName events reach onEventMainThread
        // for the whole time the fragment is attached.
        EventBus.getDefault().register(this); // 注册EventBus

    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this); //反注册EventBus
    }
    /**
     * Runs on the main thread and only while the page is visible. The posted ClassName is not
     * read; the class is taken from the activity, and the reload follows the same rule as
     * setUserVisibleHint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClassName className) {
        if(getUserVisibleHint()) {
            if(selectedClass!=null&&selectedClass!=((PEDetailsActivity) getActivity()).currentClass) {
                selectedClass = ((PEDetailsActivity) getActivity()).currentClass;
                showLoading(getString(R.string.common_loading));
                loadSemesters();
            }

        }
    }


}
