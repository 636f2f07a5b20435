/*
 * Loads a class's evaluation scores for a week, flattens them into one list of display rows, and
 * sends edited rows back. getClassScoreList fetches the nested category list and numbers every
 * scoring item by its place in the flat list, marking the first item of each category as that
 * category's header, so the view can find a row's header, or a header's rows, by index.
 * submitClassScore posts the rows through ApiRequestFactory and tells the view about success, or
 * switches it to its empty state on failure. Each method keeps its own in-flight call in a field
 * and cancels a pending one before starting another.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.educationEvaluationClassScoreListModel;
import com.company.lepayTeacher.ui.activity.educationEvaluation.contract.ClassScoreContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class ClassScorePresenter extends BasePresenter2<ClassScoreContract.ClassScoreView>
        implements ClassScoreContract.ClassScorePresenter {

    /**
     * Used only by the list load, where it is handed to showLoading; the submit path shows loading
     * without it.
     */
    private EmptyLayout emptyLayout;
    private Call<Result<educationEvaluationClassScoreListModel>> classScoreCall;
    private Call<Result<Object>> submitCall = null;

    public ClassScorePresenter(EmptyLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
    }


    @Override
    public void getClassScoreList(Activity activity, final String gradeId,final String week, String recordDate, String id) {
        // Drop an earlier list load that is still pending so that only one load is in flight and
        // the field always holds the newest call.
        if (classScoreCall != null && !classScoreCall.isCanceled()) {
            classScoreCall.cancel();
            classScoreCall = null;
        }
        view.showLoading("加载中...", emptyLayout);
        classScoreCall = RetrofitClients.apiService.getClassScoreList(gradeId, week, recordDate, id);
        classScoreCall.enqueue(new ErrorCallback<Result<educationEvaluationClassScoreListModel>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<educationEvaluationClassScoreListModel> result) {
                // Each category's items are appended in order, so realPosition is the index a row
                // will have in totalTypes. Example: categories of 3 and 2 items give rows 0 to 4;
                // row 0 is a header with fatherPosition -1 and relations [0,1,2]; rows 1 and 2 get
                // fatherPosition 0; row 3 is the second header with relations [3,4]; row 4 gets
                // fatherPosition 3.
                List<educationEvaluationClassScoreListModel.ListBean.TypesBean> totalTypes = new ArrayList<>();
                educationEvaluationClassScoreListModel data = result.getDetail();
                List<educationEvaluationClassScoreListModel.ListBean> list = data.getList();
                List<Integer> relations = new ArrayList<>();
                int titlePosition = 0; //记录主标题的位置

                // Running row count across all categories; it goes up once per item.
                int realPosition = 0;
                for (int i = 0; i < list.size(); i++) {
                    List<educationEvaluationClassScoreListModel.ListBean.TypesBean> types = list.get(i).getTypes();
                    for (int j = 0; j < types.size(); j++) {
                        // The first item doubles as the category header, carrying the category's
                        // name, score, total score and reduced score, with -1 as its father
                        // because a header has none.
                        if (j == 0) {
                            types.get(j).setMainTitleName(list.get(i).getCateName());
                            types.get(j).setAllScore(list.get(i).getScore());
                            types.get(j).setTotalScore(list.get(i).getTotalScore());
                            types.get(j).setAllReduceScore(list.get(i).getReduceScore());
                            types.get(j).setTitle(true);
                            types.get(j).setFatherPosition(-1);
                            titlePosition = realPosition;
                        } else {
                            // Later items point back to the flat index of their category's header.
                            types.get(j).setFatherPosition(titlePosition);
                        }
                        // Every row, header included, joins the relations list, so a header's
                        // relations also contain its own index.
                        relations.add(realPosition++);
                        // After a category's last item its header takes the collected indices, and
                        // a new list is started instead of clearing, because the header keeps a
                        // reference to the old one. A category with no items adds no rows and has
                        // no header.
                        if (j == types.size() - 1) {
                            types.get(0).setRelations(relations);
                            relations = new ArrayList<>();
                        }
                    }
                    // The same bean objects are appended, so the flags set above reach the view
                    // with them.
                    totalTypes.addAll(types);
                }

                view.showClassScore(data, totalTypes);
                view.hideLoading();
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error obj) {
                // A general server error shows the error state and hides loading; the base
                // handler's result is returned unchanged.
                view.showError();
                view.hideLoading();
                return super.handleGeneralError(code, headers, obj);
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
     * Cancels a pending submit, shows a loading dialog, and sends a request built by
     * ApiRequestFactory from the activity, totalScore, evaluationDate, weekName and the edited
     * rows.
     */
    @Override
    public void submitClassScore(Activity activity, String currentWeek, int totalScore, String evaluationDate, String weekName, List<educationEvaluationClassScoreListModel.ListBean.TypesBean> types) {
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        view.showLoading("提交中......");
        submitCall = ApiRequestFactory.submitClassScores(activity, totalScore, evaluationDate,weekName,types);
        submitCall.enqueue(new ErrorCallback<Result<Object>>(activity){
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<Object> result) {
                view.submitSuccess();
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public boolean handleTokenExpired(int code, Headers headers, Result.Error obj) {
                // Token expiry, general errors, network failures and cancellation each switch the
                // view to its empty state before the base handling runs.
                view.showEmpty();
                return super.handleTokenExpired(code, headers, obj);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error obj) {
                view.showEmpty();
                return super.handleGeneralError(code, headers, obj);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error errorInfo) {
                // Network failures also hide the loading dialog here.
                view.showEmpty();
                view.hideLoading();
                return super.onRequestFailed(t, errorInfo);
            }

            @Override
            public boolean onCancelled() {
                view.showEmpty();
                view.hideLoading();
                return super.onCancelled();
            }

            // Anything no other handler took runs the base handling first and then hides loading.
            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }
}
