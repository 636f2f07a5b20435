/*
 * Shows the cumulative evaluation ranking for the class currently chosen in the hosting
 * PEDetailsActivity, with a popup to re-sort the list and a checkbox that changes the request.
 * loadCumulativeData is the single load path: it is triggered by requestData, by the checkbox, by
 * the fragment becoming visible and by a ClassName event on EventBus. On success it sorts rows by
 * total score, assigns ranks, hands the list to the base list callback and then re-sorts whatever
 * the adapter holds by the criterion chosen in the popup. The popup and sortCumulativeList share
 * sortItems and selectedSortIndex, whose flag values decide the sort direction. The presenter is
 * created in onLazyInit and detached in onDestroy, and EventBus registration is paired across
 * onAttach and onDetach.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.details;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseListFragment;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.home.contract.HomeSectionPresenter;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.process.CumulativeSortBean;
import com.company.lepayTeacher.model.entity.process.PECumulativeBean;
import com.company.lepayTeacher.model.entity.process.PECumulativeListBean;
import com.company.lepayTeacher.presenter.appraise.StatisticsPresenter;
import com.company.lepayTeacher.ui.activity.process_evaluation.PEDetailsActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.PeConstants;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.PECumulativeAdapter;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.SortItemAdapter;
import com.company.lepayTeacher.util.DividerItemDecoration;
import com.company.lepayTeacher.util.ScreenUtils;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PECumulativeFragment extends BaseListFragment<StatisticsPresenter, PECumulativeBean> implements HomeSectionPresenter {
    LinearLayout topLayout;
    LinearLayout sortLayout;
    ImageView sortArrow;
    StatisticsPresenter presenter;
    ClassName currentClass;
    CheckBox showSelfCheck;
    /**
     * Sent with each load request as 1 when the checkbox is checked and 0 otherwise.
     */
    int showSelfValue = 0;
    /**
     * The three sort choices shown in the popup, in index order praise total, to-improve total and
     * overall total; each item's flag is 0 for the default direction, another value for the
     * reversed direction and -1 when not selected.
     */
    List<CumulativeSortBean> sortItems = new ArrayList<>();
    /**
     * Overlay shown while the sort popup is open and hidden again by the popup's dismiss listener.
     */
    View backgroundMask;
    /**
     * Index into sortItems of the active sort choice; initViews sets it to 2, and
     * sortCumulativeList indexes sortItems with it directly, so it must hold a valid index before
     * any sort runs.
     */
    private int selectedSortIndex = -1;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews(View view) {
        showDivider = true;
        super.initViews(view);
        sortArrow = view.findViewById(R.id.pe_change_sort_arrow);
        sortLayout = view.findViewById(R.id.pe_cumunlative_sort_layout);
        backgroundMask = view.findViewById(R.id.background_mask);
        showSelfCheck = view.findViewById(R.id.showself_check);
        topLayout = view.findViewById(R.id.pe_cumunlative_top_layout);
        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortPopup(v);
            }
        });
        // Pull-to-refresh is turned off, so the list reloads only through requestData, the
        // checkbox or a class change.
        refreshLayout.setEnabled(false);
        // Clearing first keeps the list at exactly three entries if the views are built again for
        // the same fragment instance.
        sortItems.clear();
        sortItems.add(new CumulativeSortBean("表扬累计", -1, -1));
        sortItems.add(new CumulativeSortBean("待提升累计", -1, -1));
        sortItems.add(new CumulativeSortBean("累计总分", 0, 0));
        // Index 2, the overall total, starts as the active choice, matching the
        // total-score-descending order that loadCumulativeData already applies.
        selectedSortIndex = 2;
        // Each toggle refetches from the server instead of filtering locally, because the checkbox
        // value is part of the request.
        showSelfCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showSelfValue = isChecked ? 1 : 0;
                loadCumulativeData();
            }
        });
    }

    @Override
    protected BaseRecyclerAdapter<PECumulativeBean> createAdapter() {
        return new PECumulativeAdapter(getContext());
    }

    @Override
    protected void onLazyInit() {
        // The presenter exists only from this point on, so loadCumulativeData depends on lazy init
        // having run first.
        presenter = new StatisticsPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null if onLazyInit never ran, so there is nothing to detach in that
        // case.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    protected void requestData() {
        super.requestData();
        // The base request step runs first, then the fragment-specific load.
        loadCumulativeData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Reloads only when a class was already loaded and the activity now holds a different
            // object; the comparison is by reference, and while currentClass is still null the
            // first load is left to requestData.
            if (currentClass != null && currentClass != ((PEDetailsActivity)getActivity()).currentClass) {
                currentClass = ((PEDetailsActivity)getActivity()).currentClass;
                loadCumulativeData();
            }
        }

    }

    /**
     * 获取累计评价数据
     */
    private void loadCumulativeData() {
        // The class is always read from the activity rather than from the field, so every trigger
        // loads the activity's current choice; a null class ends the call with no request and no
        // loading indicator.
        currentClass = ((PEDetailsActivity)getActivity()).currentClass;
        if (currentClass == null) {
            return;
        }
        // The loading indicator is shown only when the fragment is visible, so a load started in
        // the background stays silent.
        if (getUserVisibleHint()) {
            showLoading(getString(R.string.common_loading));
        }
        // Old rows are removed before the request, so a failed load leaves the list empty and
        // onFinish then shows the empty layout.
        adapter.clear();
        // Re-reading the checkbox keeps showSelfValue in step with it whatever started the load.
        showSelfValue = showSelfCheck.isChecked() ? 1 : 0;
        presenter.loadCumulative(currentClass.getClass_id(), showSelfValue, new ErrorCallback<Result<PECumulativeListBean>>(getActivity()) {
            @Override
            public boolean onSuccess(int responseCode, Headers rawResponse, Result<PECumulativeListBean> result) {
                PECumulativeListBean listDetails = result.getDetail();
                // The comment type from the response is stored in a shared static field in
                // PeConstants, which other code can read after this load.
                PeConstants.scoreTypeC = listDetails.getCommentType();
                // The payload is wrapped in a new Result carrying the list instead of the list
                // bean, keeping the original code, description and success flag, so the base list
                // callback gets the shape it expects.
                Result<List<PECumulativeBean>> r1 = new Result<>();
                r1.setCode(responseCode);
                r1.setDescription(result.getDescription());
                r1.setSuccess(result.isSuccess());
                // The rows are sorted by total score from high to low before ranks are assigned,
                // because the ranking loop below compares each row only with the one before it.
                List<PECumulativeBean> data = listDetails.getList();
                //对当前列表进行排序
                Collections.sort(data, new Comparator<PECumulativeBean>() {
                    @Override
                    public int compare(PECumulativeBean o1, PECumulativeBean o2) {
                        //总分由高到低降序
                        if (o1.getTotalScore() == o2.getTotalScore()) {
                            return 0;
                        } else if (o1.getTotalScore() > o2.getTotalScore()) {
                            return -1;
                        } else {
                            return 1;
                        }
                    }
                });

                //同分同名次，负分时名次逐个递增
                float preScore = 0;
                // Equal non-negative scores share a rank and each lower score takes the next rank
                // without gaps, while any row after a negative score gets its own next rank;
                // scores 5, 5, 3, -1, -1, -3 get ranks 1, 1, 2, 3, 4, 5.
                int preLevel = 1;
                for (int i = 0;i < data.size();i++) {
                    if (i == 0) {
                        data.get(i).setLevel(preLevel);
                    } else {
                        // Because the list is sorted, "greater than or equal" here means "equal to
                        // the previous score", which is the tie case.
                        if (preScore >= 0) {
                            if (data.get(i).getTotalScore() >= preScore) {
                                data.get(i).setLevel(preLevel);
                            } else {
                                preLevel++;
                                data.get(i).setLevel(preLevel);
                            }
                        } else {
                            // Once the previous score is below zero, ties are no longer grouped
                            // and the rank always moves up by one.
                            preLevel++;
                            data.get(i).setLevel(preLevel);
                        }
                    }
                    preScore = data.get(i).getTotalScore();
                }
                r1.setDetail(data);
                // The ranked list is handed to the base list callback before the popup sort runs.
                callback.onResultSuccess(responseCode, rawResponse, r1);
                refreshLayout.setCanLoadMore(false);
                // sortCumulativeList copies the adapter's current items, so it runs after the
                // hand-off to apply the active popup choice; ranks stay as computed by total score
                // whatever order is shown.
                sortCumulativeList();
                // The wrapper's own success handling still runs with the original response.
                return super.onSuccess(responseCode, rawResponse, result);
            }

            @Override
            public boolean handleTokenExpired(int responseCode, Headers rawResponse, Result.Error error) {
                // Each failure path is passed to the base list callback first and then to the
                // wrapper's default handling, so both react to the same error.
                callback.handleTokenExpired(responseCode, rawResponse, error);
                return super.handleTokenExpired(responseCode, rawResponse, error);
            }

            @Override
            public boolean handleGeneralError(int httpCode, Headers raw, Result.Error error) {
                callback.handleGeneralError(httpCode, raw, error);
                return super.handleGeneralError(httpCode, raw, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                callback.onRequestFailed(t, error);
                return super.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                callback.onCancelled();
                return super.onCancelled();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                callback.onFinish();
                // The empty layout is chosen by what the adapter holds when the request ends,
                // which covers both a successful empty list and a failure after adapter.clear().
                hideLoading();
                //没有数据时显示空布局
                if (adapter.getDataSize() <= 0){
                    emptyLayout.setErrorType(EmptyLayout.NODATA);
                } else {
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
                refreshLayout.setCanLoadMore(false);
            }
        }, getActivity());
    }


    @Override
    protected void onItemSelected(PECumulativeBean selection, int position) {
        super.onItemSelected(selection, position);
    }


    private void showSortPopup(View anchor) {
        // The popup is built again on every tap and lists the same shared sortItems objects, so
        // the flags changed in it are the ones sortCumulativeList reads.
        if (sortItems != null && sortItems.size() > 0) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.popup_shopping_cart_item, null);
            RecyclerView sortListRecyclerView = v.findViewById(R.id.select);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            sortListRecyclerView.setLayoutManager(linearLayoutManager);
            sortListRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 0, ScreenUtils.dpToPx(getActivity(), 1), getResources().getColor(R.color.list_divide_line)));
            SortItemAdapter sortAdapter = new SortItemAdapter(getActivity());
            sortAdapter.clear();
            sortAdapter.addAll(sortItems);
            sortListRecyclerView.setAdapter(sortAdapter);
            final PopupWindow popup = new PopupWindow(v,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setBackgroundDrawable(new ColorDrawable(0));
            // The popup spans the full display width; its height stays wrap-content unless there
            // are more than five choices.
            popup.setWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth());
            // Above five entries the height is fixed at 200 dp so the list scrolls; with the three
            // choices set in initViews this branch is not taken.
            if (sortItems.size() > 5) {
                popup.setHeight(ScreenUtils.dpToPx(getActivity(), 200));
            }
            sortAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, long id) {
                    // Tapping the active choice flips its direction: a flag of 0 becomes 1, and 1
                    // or -1 becomes 0.
                    if (selectedSortIndex == position) {
                        sortItems.get(position).setFlag(sortItems.get(position).getFlag() == 0 ?
                            1 : 0);
                    } else {
                        //将上一个选中置为不选中
                        if (selectedSortIndex != -1) {
                            //使上次升序或降序状态保留
                            sortItems.get(selectedSortIndex).setPreFlag(sortItems.get(selectedSortIndex).getFlag());
                            // Switching stores the old choice's direction in its pre-flag and
                            // marks it -1, then restores the new choice's stored direction or 0;
                            // for example total (0) to praise gives praise 0, a second tap gives
                            // praise 1, and going back to total restores total 0.
                            sortItems.get(selectedSortIndex).setFlag(-1);
                            sortItems.get(position).setFlag(sortItems.get(position).getPreFlag() != -1 ?
                                sortItems.get(position).getPreFlag() : 0);
                            sortItems.get(position).setPreFlag(sortItems.get(position).getFlag());
                        }
                    }
                    // The choice is recorded before sorting, because sortCumulativeList reads both
                    // the index and that item's flag.
                    selectedSortIndex = position;
                    sortCumulativeList();
                    popup.dismiss();
                }
            });
            popup.setOutsideTouchable(false);
            popup.setFocusable(true);
            // The mask and the arrow rotated to 180 degrees mark the open state; the dismiss
            // listener below undoes both.
            backgroundMask.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(sortArrow, "rotation", 180).start();
            popup.setFocusable(true);

            popup.showAsDropDown(anchor, 0, 0);
            // The listener is set after showing, and it resets the mask and arrow however the
            // popup closes, including after an item click.
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundMask.setVisibility(View.GONE);
                    ObjectAnimator.ofFloat(sortArrow, "rotation", 0).start();
                }
            });
        }
    }

    /**
     * Sorts a copy of the adapter's items by the active choice and direction, then replaces the
     * adapter data; it does not call the server.
     */
    private void sortCumulativeList() {
        List<PECumulativeBean> data = new ArrayList<>();
        // The items are copied into a new list so the sort never reorders the list the adapter
        // currently holds.
        data.addAll(adapter.getItems());
        Log.e("getFlag", "getFlag=====" + sortItems.get(selectedSortIndex).getFlag());
        // Flag 0 means descending for praise (index 0) and overall total, but ascending for
        // to-improve (index 1); any other flag value gives the opposite order.
        if (selectedSortIndex == 0) {
            //表扬累计排序状态
            if (sortItems.get(selectedSortIndex).getFlag() == 0) {
                //降序
                Collections.sort(data, new Comparator<PECumulativeBean>() {
                    @Override
                    public int compare(PECumulativeBean o1, PECumulativeBean o2) {
                        if (o1.getIncreaseScore() == o2.getIncreaseScore()) {
                            return 0;
                        } else if (o1.getIncreaseScore() > o2.getIncreaseScore()) {
                            return -1;
                        } else {
                            return 1;
                        }
                    }
                });
            } else {
                Collections.sort(data, new Comparator<PECumulativeBean>() {
                    @Override
                    public int compare(PECumulativeBean o1, PECumulativeBean o2) {
                        if (o1.getIncreaseScore() == o2.getIncreaseScore()) {
                            return 0;
                        } else if (o1.getIncreaseScore() > o2.getIncreaseScore()) {
                            return 1;
                        } else {
                            return -1;
                        }
                    }
                });
            }
        } else if (selectedSortIndex == 1) {
            //待提升累计排序状态
            if (sortItems.get(selectedSortIndex).getFlag() == 0) {
                //升序
                Collections.sort(data, new Comparator<PECumulativeBean>() {
                    @Override
                    public int compare(PECumulativeBean o1, PECumulativeBean o2) {
                        //待提升数据 由低到高升序
                        if (o1.getReduceScore() == o2.getReduceScore()) {
                            return 0;
                        } else if (o1.getReduceScore() > o2.getReduceScore()) {
                            return 1;
                        } else {
                            return -1;
                        }
                    }
                });
            } else {
                Collections.sort(data, new Comparator<PECumulativeBean>() {
                    @Override
                    public int compare(PECumulativeBean o1, PECumulativeBean o2) {
                        //待提升数据 由高到低降序
                        if (o1.getReduceScore() == o2.getReduceScore()) {
                            return 0;
                        } else if (o1.getReduceScore() > o2.getReduceScore()) {
                            return -1;
                        } else {
                            return 1;
                        }
                    }
                });
            }
        } else {
            // Any index other than 0 or 1 sorts by total score; flag 0 gives the same high-to-low
            // order used when ranks were assigned.
            if (sortItems.get(selectedSortIndex).getFlag() == 0) {
                //降序
                Collections.sort(data, new Comparator<PECumulativeBean>() {
                    @Override
                    public int compare(PECumulativeBean o1, PECumulativeBean o2) {
                        if (o1.getTotalScore() == o2.getTotalScore()) {
                            return 0;
                        } else if (o1.getTotalScore() > o2.getTotalScore()) {
                            return -1;
                        } else {
                            return 1;
                        }
                    }
                });
            } else {
                Collections.sort(data, new Comparator<PECumulativeBean>() {
                    @Override
                    public int compare(PECumulativeBean o1, PECumulativeBean o2) {
                        if (o1.getTotalScore() == o2.getTotalScore()) {
                            return 0;
                        } else if (o1.getTotalScore() > o2.getTotalScore()) {
                            return 1;
                        } else {
                            return -1;
                        }
                    }
                });
            }
        }
        // The newly ordered list becomes the adapter's data.
        adapter.setData(data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering on attach makes onEventMainThread receive ClassName events for as long as
        // the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering on detach pairs with the registration in onAttach.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event's own ClassName is not used; the handler reads the class from the activity and
     * applies the same reload rule as setUserVisibleHint, but only while this fragment is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClassName className) {
        //仅在可见时切换班级并刷新
        if (getUserVisibleHint()) {
            if (currentClass != null && currentClass != ((PEDetailsActivity)getActivity()).currentClass) {
                currentClass = ((PEDetailsActivity)getActivity()).currentClass;
                loadCumulativeData();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pe_fragment_cumunlative_recycler_view;
    }
}
