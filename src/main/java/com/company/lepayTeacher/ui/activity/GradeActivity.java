/*
 * Shows a paged list of grades for the current card, filtered by a semester id and an exam-type id
 * picked from two drop-down popups. onCreate first fetches the filter options behind a cancellable
 * progress dialog. Only once that request's callback reaches onUnhandled are the list, its footer
 * and pull-to-refresh set up and a first refresh triggered. A refresh asks for page 1 with 10
 * items using the current filter ids and replaces the list, while load-more asks for pageNo + 1
 * and appends. refreshCall and loadMoreCall each allow one request of their kind at a time, and a
 * successful refresh cancels a pending load-more.
 */
package com.company.lepayTeacher.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.api.BaseCallback;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Grade;
import com.company.lepayTeacher.model.entity.GradeFilter;
import com.company.lepayTeacher.model.entity.GradeFilterItem;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.listener.BackClickListener;
import com.company.lepayTeacher.ui.listener.CallCancelListener;
import com.company.lepayTeacher.ui.listener.SafeClickListener;
import com.company.lepayTeacher.ui.adapter.GradeListAdapter;
import com.company.lepayTeacher.ui.base.StatusBarActivity;
import com.company.lepayTeacher.ui.dialog.ProgressDialog;
import com.company.lepayTeacher.ui.util.SwipeRefreshHelper;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.viewholder.LoadMoreFooter;
import com.company.lepayTeacher.ui.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class GradeActivity extends StatusBarActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreFooter.LoadMoreListener {

    @BindView(R.id.icon_no_data)
    protected View iconNoData;
    @BindView(R.id.v_alpha)
    protected View v_alpha;
    @BindView(R.id.ll_grade_session)
    LinearLayout ll_grade_session;
    @BindView(R.id.ll_grade_type_test)
    LinearLayout ll_grade_type_test;
    @BindView(R.id.iv_grade_session)
    ImageView iv_grade_session;
    @BindView(R.id.iv_grade_type_test)
    ImageView iv_grade_type_test;
    @BindView(R.id.list_view)
    protected ListView listView;
    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout refreshLayout;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    private GradeListAdapter adapter;
    private LoadMoreFooter footer;

    private String title;
    /**
     * Both filter ids start at "0" and are sent unchanged in every grade request until a popup
     * item changes them.
     */
    private String semesterId = "0";
    private String typeId = "0";
    /**
     * Number of the last page shown: 1 after a refresh, raised by each append.
     */
    private int pageNo = 0;

    private ProgressDialog progressDialog;

    /**
     * Filled from the filter response and null until then, so the header taps check these lists
     * before opening a popup.
     */
    private List<GradeFilterItem> semesterItems;
    private List<GradeFilterItem> examItems;

    private Call<Result<List<Grade>>> refreshCall = null;
    private Call<Result<List<Grade>>> loadMoreCall = null;

    /**
     * Replaced on each showFilterPopup call; item clicks dismiss the popup through this field.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        // The toolbar title is set only when the intent carries extras, from the "title" extra.
        if (getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString("title");
            toolbar.setTitle(title);
        }
        // Created here and shown by loadFilters while the filter request runs.
        progressDialog = ProgressDialog.create(this);
        progressDialog.setMessage(getResources().getString(R.string.common_loading));
        ll_grade_session.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // If no options have loaded, a toast is shown and no popup opens.
                if (semesterItems == null || semesterItems.size() == 0) {
                    ToastHelper.getInstance(GradeActivity.this).showBottomToast("\u6682\u65e0\u6570\u636e");
                    return;
                }
                showFilterPopup(1);
                // Dims the overlay view v_alpha to 0.7 and turns the arrow 180 degrees; the
                // popup's dismiss listener reverses both.
                ObjectAnimator.ofFloat(v_alpha, "alpha", new float[]{0.7f}).start();
                rotateArrow(iv_grade_session, 180);
            }
        });
        ll_grade_type_test.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                if (examItems == null || examItems.size() == 0) {
                    ToastHelper.getInstance(GradeActivity.this).showBottomToast("\u6682\u65e0\u6570\u636e");
                    return;
                }
                showFilterPopup(2);
                ObjectAnimator.ofFloat(v_alpha, "alpha", new float[]{0.7f}).start();
                rotateArrow(iv_grade_type_test, 180);
            }
        });
        // Filters are loaded before the list exists; setupList runs from this request's callback.
        loadFilters();
    }

    /**
     * Must run before any refresh or load-more, because the adapter and footer are first created
     * here and onRefresh, onLoadMore and showGrades all use them.
     */
    private void setupList() {
        footer = new LoadMoreFooter(this, listView, this);
        adapter = new GradeListAdapter(this);
        adapter.setClickListener(new GradeListAdapter.OnGradeClickListener() {
            @Override
            public void onGradeClick(String strId, String strExam, String strType) {
                Intent intent = new Intent();
                intent.putExtra("strId", strId);
                intent.putExtra("strExam", strExam);
                intent.putExtra("strType", strType);
                launchActivity("com.company.lepayTeacher.ui.activity.GradeDetailActivity", intent);
            }
        });
        listView.setAdapter(adapter);
        SwipeRefreshHelper.setup(refreshLayout, this);
        // Starts the first load with this activity as the refresh listener. The same call reloads
        // the list after a filter is picked.
        SwipeRefreshHelper.triggerRefresh(refreshLayout, this);

    }

    private void loadFilters() {
        Call<Result<GradeFilter>> filterCall = RetrofitClients.authService.getGradeFilter("leary");
        showLoading(filterCall);
        filterCall.enqueue(new ErrorCallback<Result<GradeFilter>>(this) {
            @Override
            public boolean onResultSuccess(int httpCode, Headers response, Result<GradeFilter> result) {
                // A null detail leaves both option lists null, which the header taps treat as
                // having no data.
                if (result.getDetail() != null) {
                    examItems = result.getDetail().getExam();
                    semesterItems = result.getDetail().getSemester();
                }
                return false;
            }

            @Override
            public void onUnhandled() {
                // The dialog is closed and the list set up only from this hook of the filter
                // callback.
                hideLoading();
                setupList();
            }
        });
    }

    /**
     * Cancelling the dialog goes to a CallCancelListener that holds the filter call.
     */
    public void showLoading(Call<Result<GradeFilter>> call) {
        progressDialog.show();
        progressDialog.setOnCancelListener(new CallCancelListener(call));
    }

    public void hideLoading() {
        // The cancel listener is removed before the dialog is dismissed.
        progressDialog.setOnCancelListener(null);
        progressDialog.dismiss();
    }

    // type 1 shows the semester filter, any other value the exam filter
    private void showFilterPopup(final int type) {
        // The content view is inflated anew on each call, and one CheckedTextView is added per
        // option, each as tall as common_item_height.
        ScrollView contentView = (ScrollView) getLayoutInflater().inflate(R.layout.popup_grade_session_filter, null);
        popupWindow = new PopupWindow(this);
        LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.ll_content);
        LinearLayoutCompat.LayoutParams paramsExpand = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.common_item_height));
        List<GradeFilterItem> gradeFilterItems;
        if (1 == type) {
            gradeFilterItems = semesterItems;
        } else {
            gradeFilterItems = examItems;
        }

        // gradeFilterItems is never null here, because both header taps return early on a null or
        // empty list.
        for (int i = 0; i < gradeFilterItems.size(); i++) {
            GradeFilterItem gradeFilterItem = gradeFilterItems.get(i);
            CheckedTextView checkedTextView = (CheckedTextView) getLayoutInflater().inflate(R.layout.item_popup_grade_session_filter, null);
            checkedTextView.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View view) {
                    if (1 == type) {
                        typeId = String.valueOf(view.getTag());
                    } else {
                        semesterId = String.valueOf(view.getTag());
                    }
                    // Reloads from page 1 with the new id, then closes the popup.
                    SwipeRefreshHelper.triggerRefresh(refreshLayout, GradeActivity.this);
                    popupWindow.dismiss();
                }
            });
            String filterId;
            if (1 == type) {
                filterId = typeId;
            } else {
                filterId = semesterId;
            }
            // The option whose id equals the current filter id is shown checked with the check-on
            // drawable. With the default "0", none is checked unless an option has id "0".
            if (filterId.equals(gradeFilterItem.getId())) {
                checkedTextView.setChecked(true);
                checkedTextView.setCheckMarkDrawable(R.drawable.ic_pay_method_check_on);
            }
            checkedTextView.setText(gradeFilterItem.getName());
            checkedTextView.setTag(gradeFilterItem.getId());
            linearLayout.addView(checkedTextView, paramsExpand);
        }

        popupWindow.setContentView(contentView);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Making the popup outside-touchable and focusable, with a background drawable set, lets a
        // tap outside it or the back key close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored below ll_grade_session for both filter types.
        popupWindow.showAsDropDown(ll_grade_session);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the overlay's alpha to 0 and the matching arrow to 0 degrees.
                ObjectAnimator.ofFloat(v_alpha, "alpha", new float[]{0f}).start();
                if (1 == type) {
                    rotateArrow(iv_grade_session, 0);
                } else {
                    rotateArrow(iv_grade_type_test, 0);
                }


            }
        });
    }

    /**
     * Animates rotation from the current angle to the given absolute angle, so 180 shows the popup
     * as open and 0 as closed.
     */
    private void rotateArrow(ImageView imageView, float rotateDegree) {
        ObjectAnimator.ofFloat(imageView, "rotation", new float[]{rotateDegree}).start();
    }


    @Override
    public void onRefresh() {
        refreshGrades();
    }

    @Override
    public void onLoadMore() {
        // For example, after a refresh pageNo is 1, so page 2 is requested.
        loadMoreGrades(pageNo + 1);
    }

    private void refreshGrades() {
        if (refreshCall == null) {
            // Always asks for page "1" with size "10", the same size that showGrades and the
            // load-more check test against.
            refreshCall = RetrofitClients.authService.getGrades("1", "10", semesterId, typeId, UserStore.getInstance(this).getCurrentCardId());
            refreshCall.enqueue(new ErrorCallback<Result<List<Grade>>>(this) {
                @Override
                public boolean onResultSuccess(int httpCode, Headers response, Result<List<Grade>> result) {
                    // Cancelling a pending load-more keeps a page from the old filter from being
                    // appended to the new list.
                    cancelLoadMore();
                    List<Grade> grades = result.getDetail();
                    if (grades == null) {
                        grades = new ArrayList<>();
                    }
                    showGrades(grades);
                    return false;
                }

                @Override
                public void onUnhandled() {
                    // Clearing the call lets the next refresh start; the spinner also stops here.
                    refreshCall = null;
                    hideRefresh();
                }

            });
        }
    }

    private void loadMoreGrades(int page) {
        if (loadMoreCall == null) {
            // The page number is sent as a string, and the filter ids are read at the time of the
            // call.
            loadMoreCall = RetrofitClients.authService.getGrades("" + page, "10", semesterId, typeId, UserStore.getInstance(this).getCurrentCardId());
            loadMoreCall.enqueue(new BaseCallback<Result<List<Grade>>>(this) {
                @Override
                public boolean onResultSuccess(int httpCode, Headers response, Result<List<Grade>> result) {
                    List<Grade> grades = result.getDetail();
                    if (grades == null) {
                        grades = new ArrayList<>();
                    }
                    // An empty page is not appended, so pageNo does not change.
                    if (grades.size() > 0) {
                        appendGrades(result.getDetail());
                    }
                    // For example, 6 grades are appended and footer state code 2 is set, while 10
                    // grades give code 3.
                    if (grades.size() == 0 || grades.size() < 10) {
                        setFooterState(2);
                    } else {
                        setFooterState(3);
                    }
                    return false;
                }

                @Override
                public boolean onBusinessError(int httpCode, Headers response, Result.Error error) {
                    // Both failure paths set footer state code 4 and show the error message in a
                    // bottom toast.
                    setFooterState(4);
                    ToastHelper.getInstance(getActivity()).showBottomToast(error.getErrorMessage());
                    return false;
                }

                @Override
                public boolean onRequestFailed(Throwable t, Result.Error error) {
                    setFooterState(4);
                    ToastHelper.getInstance(getActivity()).showBottomToast(error.getErrorMessage());
                    return false;
                }

                @Override
                public void onUnhandled() {
                    // Clearing the call lets the next load-more start.
                    loadMoreCall = null;
                }

                @Override
                public boolean onCancelled() {
                    return true;
                }
            });
        }
    }

    /**
     * Cancels an unfinished load-more and forgets it.
     */
    private void cancelLoadMore() {
        if (loadMoreCall != null) {
            if (!loadMoreCall.isCanceled()) {
                loadMoreCall.cancel();
            }
            loadMoreCall = null;
        }
    }

    private void hideRefresh() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Replaces the list and sets the footer by count against the page size of 10. No grades hide
     * the footer and show iconNoData, 1 to 9 mark no more, and 10 leave it idle. pageNo becomes 1.
     */
    private void showGrades(List<Grade> grades) {
        adapter.getGrades().clear();
        adapter.getGrades().addAll(grades);
        adapter.notifyDataSetChanged();
        if (adapter.getGrades().isEmpty()) {
            footer.setState(LoadMoreFooter.STATE_HIDDEN);
            iconNoData.setVisibility(View.VISIBLE);
        } else if (adapter.getGrades().size() < 10) {
            footer.setState(LoadMoreFooter.STATE_NO_MORE);
            iconNoData.setVisibility(View.GONE);
        } else {
            footer.setState(LoadMoreFooter.STATE_IDLE);
            iconNoData.setVisibility(View.GONE);
        }
        pageNo = 1;
    }

    /**
     * pageNo rises only here, after a non-empty page.
     */
    private void appendGrades(List<Grade> grades) {
        adapter.getGrades().addAll(grades);
        adapter.notifyDataSetChanged();
        pageNo += 1;
    }

    private void setFooterState(int state) {
        footer.setState(state);
    }
}
