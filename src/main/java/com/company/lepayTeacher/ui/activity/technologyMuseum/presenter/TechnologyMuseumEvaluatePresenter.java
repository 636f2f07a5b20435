/*
 * Serves an evaluation screen: it pages through students, submits scores with a text remark, and
 * loads per-person comment groups. The two load methods take a caller-supplied ErrorCallback and
 * forward each outcome they override to it, reshaping the success payload first. submitScores
 * reports to the view directly. Each request kind has its own Call field, and a new request
 * cancels a running one of the same kind. Only submitScores shows a loading state; loadStudents
 * hides it on each overridden outcome, and loadComments never touches it.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.technologyMuseumEvaluateSudentModel;
import com.company.lepayTeacher.model.entity.technologyMuseumPensonalCommentListModel;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.ReportContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class TechnologyMuseumEvaluatePresenter extends BasePresenter2<ReportContract.Presenter> implements ReportContract.View2 {
    private Call<Result<List<technologyMuseumEvaluateSudentModel>>> studentsCall;
    private Call<Result<List<technologyMuseumPensonalCommentListModel>>> commentsCall;

    private EmptyLayout emptyLayout;

    public TechnologyMuseumEvaluatePresenter(EmptyLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    @Override
    public void loadStudents(ErrorCallback callback, Activity activity, String schoolId, String roomId, int page, int pageSize) {
        // Cancel a running student-page request so only the latest page request reports back.
        if (studentsCall != null && !studentsCall.isCanceled()) {
            studentsCall.cancel();
            studentsCall = null;
        }
        // page and pageSize pass straight through to the service; no bounds are checked here.
        studentsCall = RetrofitClients.authService.getEvaluateStudents(schoolId, roomId, page, pageSize);
        studentsCall.enqueue(new ErrorCallback<Result<List<technologyMuseumEvaluateSudentModel>>>(activity) {
            @Override
            public boolean handleTokenExpired(int code, Headers response, Result.Error error) {
                callback.handleTokenExpired(code, response, error);
                view.hideLoading();
                return super.handleTokenExpired(code, response, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                callback.handleGeneralError(code, response, error);
                view.hideLoading();
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable throwable, Result.Error error) {
                callback.onRequestFailed(throwable, error);
                view.hideLoading();
                return super.onRequestFailed(throwable, error);
            }

            @Override
            public boolean onCancelled() {
                callback.onCancelled();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<technologyMuseumEvaluateSudentModel>> result) {
                // Copy code, description, success flag and detail into a fresh Result. The detail
                // list reference is shared, not copied. The caller's callback receives the copy,
                // while base handling receives the original.
                Result<List<technologyMuseumEvaluateSudentModel>> result1 = new Result<>();
                result1.setCode(result.getCode());
                result1.setDescription(result.getDescription());
                result1.setSuccess(result.isSuccess());
                result1.setDetail(result.getDetail());

                callback.onResultSuccess(code, response, result1);
                view.hideLoading();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public void onUnhandled() {
                // Here loading is hidden first, base handling runs next, and the caller's
                // onUnhandled runs last.
                view.hideLoading();
                super.onUnhandled();
                callback.onUnhandled();
            }
        });
    }

    /**
     * Pending score submission, independent of the two load calls.
     */
    private Call<Result<Object>> submitCall;

    @Override
    public void submitScores(Activity activity, String id, List<technologyMuseumEvaluateSudentModel> scores, String text) {
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        // When submitMuseumScores returns null, the field stays null: no loading state is shown,
        // nothing is enqueued, and only a toast is raised.
        submitCall= ApiRequestFactory.submitMuseumScores(id,scores,text);
        // No request is built when nothing has been scored yet
        if (submitCall!=null){
            view.showLoading("加载中...", emptyLayout);
            submitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
                @Override
                public boolean onResultSuccess(int code, Headers response, Result<Object> result) {
                    // Success asks the view to reload the report; the response detail is not read.
                    view.loadReport();
                    view.hideLoading();
                    return super.onResultSuccess(code, response, result);
                }

                @Override
                public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                    // A general error is passed to the view through onReportSubmit before the base
                    // handler runs.
                    view.onReportSubmit();
                    view.hideLoading();
                    return super.handleGeneralError(code,response,error);
                }

                @Override
                public void onUnhandled() {
                    super.onUnhandled();
                    view.hideLoading();
                }

                @Override
                public boolean onCancelled() {
                    view.hideLoading();
                    return super.onCancelled();
                }
            });
        }else {
            ToastUtils.show("当前尚未进行打分,无法提交");
        }

    }

    @Override
    public void loadComments(ErrorCallback callback, Activity activity, String schoolId, String roomId, String id) {
        if (commentsCall != null && !commentsCall.isCanceled()) {
            commentsCall.cancel();
            commentsCall = null;
        }
        commentsCall = RetrofitClients.authService.getPersonalComments(schoolId, roomId, id);
        commentsCall.enqueue(new ErrorCallback<Result<List<technologyMuseumPensonalCommentListModel>>>(activity) {
            @Override
            public boolean handleTokenExpired(int code, Headers response, Result.Error error) {
                callback.handleTokenExpired(code, response, error);

                return super.handleTokenExpired(code, response, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                callback.handleGeneralError(code, response, error);

                return super.handleGeneralError(code, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable throwable, Result.Error error) {
                callback.onRequestFailed(throwable, error);
                return super.onRequestFailed(throwable, error);
            }

            @Override
            public boolean onCancelled() {
                callback.onCancelled();
                return super.onCancelled();
            }

            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<technologyMuseumPensonalCommentListModel>> result) {
                // The forwarded Result changes type, from a list of comment groups to a flat list
                // of their content entries.
                Result<List<technologyMuseumPensonalCommentListModel.contentsBean>> result1;
                result1 = new Result<>();
                result1.setCode(result.getCode());
                result1.setDescription(result.getDescription());
                result1.setSuccess(result.isSuccess());
                // Flatten every comment group into one list, marking each group's first and last entry
                List<technologyMuseumPensonalCommentListModel.contentsBean> allContentsBeans = new ArrayList<>();
                for (int i = 0; i < result.getDetail().size(); i++) {
                    List<technologyMuseumPensonalCommentListModel.contentsBean> contentsBeans = result.getDetail().get(i).getContents();
                    for (int j = 0; j < contentsBeans.size(); j++) {
                        technologyMuseumPensonalCommentListModel.contentsBean banner = contentsBeans.get(j);
                        // Example: a group of three entries flags entry 0 as first and entry 2 as
                        // footer. A one-entry group gets both flags, and an empty group adds
                        // nothing.
                        if (j == 0) {
                            banner.setIsfrist(true);
                        }
                        if (j == contentsBeans.size() - 1) {
                            banner.setIsfooter(true);
                        }
                        // Each entry is stamped with its group's id, role name, self flag and type
                        // so a flat row can still show group data. Entries are mutated in place,
                        // so the original result given to base handling carries the same changes.
                        banner.setId(result.getDetail().get(i).getId());
                        banner.setRoleName(result.getDetail().get(i).getRoleName());
                        banner.setSelf(result.getDetail().get(i).isSelf());
                        banner.setType(result.getDetail().get(i).getType());
                        allContentsBeans.add(banner);
                    }
                }
                result1.setDetail(allContentsBeans);
                // The caller receives the flattened list before the base handler receives the
                // original grouped result.
                callback.onResultSuccess(code, response, result1);
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public void onUnhandled() {
                // Base handling runs before the caller's onUnhandled here.
                super.onUnhandled();
                callback.onUnhandled();
            }
        });
    }
}
