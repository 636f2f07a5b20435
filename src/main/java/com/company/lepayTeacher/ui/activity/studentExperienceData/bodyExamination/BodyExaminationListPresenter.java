/*
 * Drives a paged, filterable list of student body-examination records, and the grade-class tree,
 * for a view implementing BodyExaminationListContract.View2. There are four list loaders, and each
 * differs only in the request it builds and the view method that receives the page: no extra
 * filter, by student name, by grade, and by card id with a position value. All four share
 * listCall, so starting any of them cancels whichever list request is still pending. The
 * grade-class tree uses its own gradeTreeCall. The list loaders take the SwipeRefreshLayout so
 * they can skip the loading dialog during a pull-to-refresh and stop the refresh animation
 * afterwards.
 */
package com.company.lepayTeacher.ui.activity.studentExperienceData.bodyExamination;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.BodyExaminationListEntity;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.CommonGradeClassTreeEntity;
import com.company.lepayTeacher.ui.activity.studentExperienceData.contract.BodyExaminationListContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/*** Description: 学生身体检查列表*/
public class BodyExaminationListPresenter extends BasePresenter2<BodyExaminationListContract.View2> implements BodyExaminationListContract.Presenter {
    /**
     * Serves as the Context for UserStore and string resources, and as the host handed to each
     * ErrorCallback.
     */
    private Activity activity;
    /**
     * Shared by all four list loaders, so only the most recently started list request is kept
     * here.
     */
    private Call<Result<List<BodyExaminationListEntity>>> listCall;
    /**
     * Tracks the grade-class tree request independently of the list requests.
     */
    private Call<Result<List<CommonGradeClassTreeEntity>>> gradeTreeCall;

    public BodyExaminationListPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Loads one page filtered only by gradeClassId. beginNum and pageNum go unchanged to
     * ApiRequestFactory.fetchBodyExamList, and the page is passed to showMoreBodyExaminationList.
     */
    @Override
    public void loadList(final SwipeRefreshLayout swipeRefreshLayout, int beginNum, int pageNum, List<String> gradeClassId) {
        // Cancels a list request still running from any of the four loaders, since they all store
        // into listCall.
        if (listCall != null && !listCall.isCanceled()){
            listCall.cancel();
            listCall = null;
        }
        // When a pull-to-refresh started this load, the swipe spinner is already showing, so the
        // loading dialog is shown only in the other case.
        if (!swipeRefreshLayout.isRefreshing()){
            view.showLoading(activity.getString(R.string.common_loading));
        }
        listCall = ApiRequestFactory.fetchBodyExamList(
                UserStore.getInstance(activity).getCurrentCardId(),
                beginNum,
                pageNum,
                gradeClassId
                );
        listCall.enqueue(new ErrorCallback<Result<List<BodyExaminationListEntity>>>(activity) {

            // Passes the page's detail list on. This override hides neither the dialog nor the
            // swipe spinner itself.
            @Override
            public boolean onResultSuccess(int code, Headers header, Result<List<BodyExaminationListEntity>> body) {
                view.showMoreBodyExaminationList(body.getDetail());
                return false;
            }

            // For this loader an error only ends the refresh state in the view; no separate
            // failure method is called.
            @Override
            public boolean handleGeneralError(int errorCode, Headers header, Result.Error error) {
                view.finishRefreshing();
                return super.handleGeneralError(errorCode, header, error);
            }

            // Cancellation ends the refresh state and hides the dialog here, but the
            // SwipeRefreshLayout animation is stopped only in onUnhandled.
            @Override
            public boolean onCancelled() {
                view.finishRefreshing();
                view.hideLoading();
                return super.onCancelled();
            }

            // Runs the base handling first, then turns off the swipe spinner if it is still on and
            // hides the loading dialog. This clears whichever indicator was shown at the start.
            @Override
            public void onUnhandled() {
                super.onUnhandled();
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                view.hideLoading();
            }
        });
    }

    /**
     * Follows the same flow as loadList and adds a studentName filter. The result goes to
     * showBodyExaminationList, and an error or cancellation calls showBodyExaminationListFailed.
     */
    @Override
    public void loadListByKeyword(final SwipeRefreshLayout swipeRefreshLayout, int beginNum, int pageNum, String studentName, List<String> gradeClassId) {
        if (listCall != null && !listCall.isCanceled()){
            listCall.cancel();
            listCall = null;
        }
        if (!swipeRefreshLayout.isRefreshing()){
            view.showLoading(activity.getString(R.string.common_loading));
        }
        listCall = ApiRequestFactory.fetchBodyExamListByName(
                UserStore.getInstance(activity).getCurrentCardId(),
                beginNum,
                pageNum,
                studentName,
                gradeClassId
        );
        listCall.enqueue(new ErrorCallback<Result<List<BodyExaminationListEntity>>>(activity) {

            @Override
            public boolean onResultSuccess(int code, Headers header, Result<List<BodyExaminationListEntity>> body) {
                view.showBodyExaminationList(body.getDetail());
                return false;
            }

            @Override
            public boolean handleGeneralError(int errorCode, Headers header, Result.Error error) {
                view.showBodyExaminationListFailed();
                return super.handleGeneralError(errorCode, header, error);
            }

            @Override
            public boolean onCancelled() {
                view.showBodyExaminationListFailed();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                view.hideLoading();
            }
        });
    }

    /**
     * Grade-filtered variant: grade is passed as an int. Results go to appendBodyExaminationList,
     * and appendBodyExaminationListFailed is called on error or cancellation.
     */
    @Override
    public void loadListByGrade(final SwipeRefreshLayout swipeRefreshLayout, int beginNum, int pageNum, int grade, List<String> gradeClassId) {
        if (listCall != null && !listCall.isCanceled()){
            listCall.cancel();
            listCall = null;
        }
        if (!swipeRefreshLayout.isRefreshing()){
            view.showLoading(activity.getString(R.string.common_loading));
        }
        listCall = ApiRequestFactory.fetchBodyExamListByGrade(
                UserStore.getInstance(activity).getCurrentCardId(),
                beginNum,
                pageNum,
                grade,
                gradeClassId
        );
        listCall.enqueue(new ErrorCallback<Result<List<BodyExaminationListEntity>>>(activity) {

            @Override
            public boolean onResultSuccess(int code, Headers header, Result<List<BodyExaminationListEntity>> body) {
                view.appendBodyExaminationList(body.getDetail());
                return false;
            }

            @Override
            public boolean handleGeneralError(int errorCode, Headers header, Result.Error error) {
                view.appendBodyExaminationListFailed();
                return super.handleGeneralError(errorCode, header, error);
            }

            @Override
            public boolean onCancelled() {
                view.appendBodyExaminationListFailed();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                view.hideLoading();
            }
        });
    }

    /**
     * Filters by studentCardId and postion together with gradeClassIds. The page is delivered
     * through refreshBodyExaminationList, and any error or cancellation shows the empty state.
     */
    @Override
    public void loadListByKeywordAndGrade(final SwipeRefreshLayout swipeRefreshLayout, int beginNum, int pageNum, String studentCardId, int postion, List<String> gradeClassIds) {
        if (listCall != null && !listCall.isCanceled()){
            listCall.cancel();
            listCall = null;
        }
        if (!swipeRefreshLayout.isRefreshing()){
            view.showLoading(activity.getString(R.string.common_loading));
        }
        listCall = ApiRequestFactory.fetchBodyExamListByNameGrade(
                UserStore.getInstance(activity).getCurrentCardId(),
                beginNum,
                pageNum,
                studentCardId,
                postion,
                gradeClassIds
                );
        listCall.enqueue(new ErrorCallback<Result<List<BodyExaminationListEntity>>>(activity) {

            @Override
            public boolean onResultSuccess(int code, Headers header, Result<List<BodyExaminationListEntity>> body) {
                view.refreshBodyExaminationList(body.getDetail());
                return false;
            }

            @Override
            public boolean handleGeneralError(int errorCode, Headers header, Result.Error error) {
                view.showEmpty();
                return super.handleGeneralError(errorCode, header, error);
            }

            @Override
            public boolean onCancelled() {
                view.showEmpty();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                view.hideLoading();
            }
        });
    }

    /**
     * Loads the grade-class tree for the current card id. It takes no SwipeRefreshLayout, unlike
     * the list loaders, so the loading dialog is always shown.
     */
    @Override
    public void loadGradeClassTree() {
        if (gradeTreeCall != null && !gradeTreeCall.isCanceled()){
            gradeTreeCall.cancel();
            gradeTreeCall = null;
        }
        view.showLoading(activity.getString(R.string.common_loading));
        gradeTreeCall = RetrofitClients.authService.getGradeClassTree(UserStore.getInstance(activity).getCurrentCardId());
        gradeTreeCall.enqueue(new ErrorCallback<Result<List<CommonGradeClassTreeEntity>>>(activity) {

            @Override
            public boolean onResultSuccess(int code, Headers header, Result<List<CommonGradeClassTreeEntity>> body) {
                view.showGradeClassTree(body.getDetail());
                return false;
            }

            // An error or a cancellation leaves the view showing its empty grade-class state.
            @Override
            public boolean handleGeneralError(int errorCode, Headers header, Result.Error error) {
                view.showGradeClassEmpty();
                return super.handleGeneralError(errorCode, header, error);
            }

            @Override
            public boolean onCancelled() {
                view.showGradeClassEmpty();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }
}
