/*
 * Drives an edit screen for a museum entry with three asynchronous Retrofit requests: load the
 * list of all types, load one entry's detail, and submit the edited entry. Each request kind keeps
 * its own Call field, so a new request of that kind first cancels one still running. Each request
 * shows a loading state in the shared EmptyLayout before it is sent. Each overridden outcome
 * (success, general error, unhandled, cancelled) hides that state again and passes the result or
 * failure to the view.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.technologyMuseumAllTypesModel;
import com.company.lepayTeacher.model.entity.technologyMuseumEditModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.EditContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class TechnologyMuseumEditPresenter extends BasePresenter2<EditContract.Presenter> implements EditContract.View2 {
    /**
     * Pending detail request, kept so a repeated loadDetail can cancel it before issuing a new
     * one.
     */
    private Call<Result<technologyMuseumEditModel>> detailCall;
    /**
     * Pending types request, kept so a repeated loadAllTypes can cancel it before issuing a new
     * one.
     */
    private Call<Result<List<technologyMuseumAllTypesModel>>> typesCall;
    /**
     * Target handed to view.showLoading by all three requests; public, and set only by the
     * constructor.
     */
    public EmptyLayout emptyLayout;


    public TechnologyMuseumEditPresenter(EmptyLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    @Override
    public void loadAllTypes(Activity activity, String schoolId) {
        // Cancel a still-running types request so only the newest one reports to the view. A call
        // that is already cancelled is not touched here and is simply replaced below.
        if (typesCall != null && !typesCall.isCanceled()) {
            typesCall.cancel();
            typesCall = null;
        }
        view.showLoading("加载中...", emptyLayout);
        typesCall = RetrofitClients.authService.getAllTypes(schoolId);
        typesCall.enqueue(new ErrorCallback<Result<List<technologyMuseumAllTypesModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<technologyMuseumAllTypesModel>> result) {
                // The server's detail list goes to the view before the loading state is hidden and
                // the base success handling runs.
                view.showAllTypes(result.getDetail());
                view.hideLoading();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                // A general error goes to the view's showAllTypesFailed before the spinner is hidden, then
                // still goes to the base handling.
                view.showAllTypesFailed();
                view.hideLoading();
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public void onUnhandled() {
                // Here the base handling runs first and the spinner is hidden after it, the
                // reverse of the other overrides.
                super.onUnhandled();
                view.hideLoading();
            }

            @Override
            public boolean onCancelled() {
                view.hideLoading();
                return super.onCancelled();
            }
        });
    }

    @Override
    public void loadDetail(Activity activity, String schoolId, int id) {
        // Same cancel-then-reissue pattern as loadAllTypes, with the request keyed by schoolId and
        // the entry id.
        if (detailCall != null && !detailCall.isCanceled()) {
            detailCall.cancel();
            detailCall = null;
        }
        view.showLoading("加载中...", emptyLayout);
        detailCall = RetrofitClients.authService.getEditDetail(schoolId, id);
        detailCall.enqueue(new ErrorCallback<Result<technologyMuseumEditModel>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<technologyMuseumEditModel> result) {
                view.showEdit(result.getDetail());
                view.hideLoading();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                // A general error on the detail load is reported through view.onPublish, not
                // through a dedicated failure method.
                view.onPublish();
                view.hideLoading();
                return super.handleGeneralError(code, response, error);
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
    }

    /**
     * Pending submission, separate from the two load calls, so a submit never cancels a load in
     * flight.
     */
    private Call<Result<Object>> submitCall;

    @Override
    public void submit(Activity activity, String schoolId, int timeAxisId, int gradeId,
                       int classId, String scores, int redact,List<Integer> wareId,List<technologyMuseumEditModel.contentsBean>contentsBeans,
                       List<technologyMuseumEditModel.contentsBean.contentBean>contentBeans,List<technologyMuseumEditModel.groupsBean>groupsBeans) {
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        view.showLoading("加载中...", emptyLayout);
        // The card id comes from the UserStore session for this activity, not from the parameters;
        // the remaining arguments and lists are handed to ApiRequestFactory as given.
        submitCall= ApiRequestFactory.submitMuseumEdit(UserStore.getInstance(activity).getCurrentCardId(), timeAxisId,  gradeId,
                 classId,  scores,  redact,  wareId,  contentsBeans,
                 contentBeans,  groupsBeans) ;
        submitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<Object> result) {
                // A successful submit is reported only through view.loadEdit; the response detail
                // is not read.
                view.loadEdit();
                view.hideLoading();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                // On a general error the view's onSave is called and the spinner hidden before the
                // base handler runs.
                view.onSave();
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
    }
}
