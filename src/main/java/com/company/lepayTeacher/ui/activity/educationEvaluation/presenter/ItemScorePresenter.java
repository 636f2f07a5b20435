/*
 * Loads the evaluation scores of each class for an item over a date range, flattens them into one
 * list of display rows, and submits edited rows. getItemScoreList fetches a list of classes, each
 * holding its scoring entries, and numbers every entry by its place in the flat list; the first
 * entry of each class becomes that class's header, which lets the view move between a row and its
 * header by index. submitItemScore posts the rows through ApiRequestFactory, then reports success
 * or switches the view to its empty state. The list call and the submit call are each held in a
 * field, and a pending call of the same kind is cancelled before a new one starts.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.educationEvaluationItemScoreListModel;
import com.company.lepayTeacher.ui.activity.educationEvaluation.contract.ItemScoreContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class ItemScorePresenter extends BasePresenter2<ItemScoreContract.ItemScoreView>
        implements ItemScoreContract.ItemScorePresenter {

    /**
     * Handed to showLoading only by the list load; submitting shows loading without it.
     */
    private EmptyLayout emptyLayout;
    private Call<Result<educationEvaluationItemScoreListModel>> itemScoreCall;
    private Call<Result<Object>> submitCall = null;

    public ItemScorePresenter(EmptyLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    @Override
    public void getItemScoreList(Activity activity, final String beginTime, final String endTime, String classId, String id) {
        // Cancel a list load that is still pending so that only the latest request is in flight
        // and itemScoreCall points at it.
        if (itemScoreCall != null && !itemScoreCall.isCanceled()) {
            itemScoreCall.cancel();
            itemScoreCall = null;
        }
        view.showLoading("加载中...", emptyLayout);
        itemScoreCall = RetrofitClients.apiService.getItemScoreList(beginTime, endTime, classId, id);
        itemScoreCall.enqueue(new ErrorCallback<Result<educationEvaluationItemScoreListModel>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<educationEvaluationItemScoreListModel> result) {
                // Flattening: rows are added in the same order realPosition counts them, so
                // realPosition equals each row's final index in totalTypes. Example: classes with
                // 2 and 3 entries give rows 0 to 4; row 0 is a header with relations [0,1]; row 1
                // gets fatherPosition 0; row 2 is the next header with relations [2,3,4]; rows 3
                // and 4 get fatherPosition 2.
                List<educationEvaluationItemScoreListModel.ListBean.TypesBean> totalTypes = new ArrayList<>();
                educationEvaluationItemScoreListModel data = result.getDetail();
                List<educationEvaluationItemScoreListModel.ListBean> list = data.getList();
                List<Integer> relations = new ArrayList<>();
                int titlePosition = 0; //记录主标题的位置
                // Counts rows over every class and rises once per entry.
                int realPosition = 0;
                for (int i = 0; i < list.size(); i++) {
                    //获取每个分类下面的条目
                    List<educationEvaluationItemScoreListModel.ListBean.TypesBean> types = list.get(i).getTypes();
                    for (int j = 0; j < types.size(); j++) {
                        // The class's first entry becomes its header and takes the class-level
                        // score, total score and reduced score; -1 as fatherPosition marks it as
                        // having no header above it.
                        if (j == 0) {
                            types.get(j).setMainTitleName(list.get(i).getGradeName() + list.get(i).getClassName()); //设置主标题是年级名加班级名
                            types.get(j).setAllScore(list.get(i).getScore());
                            types.get(j).setTotalScore(list.get(i).getTotalScore());
                            types.get(j).setAllReduceScore(list.get(i).getReduceScore());
                            types.get(j).setTitle(true);
                            types.get(j).setFatherPosition(-1);
                            titlePosition = realPosition;
                        } else {
                            // Non-header entries store the flat index of their class's header.
                            types.get(j).setFatherPosition(titlePosition);
                        }
                        // The header's own index is recorded too, so its relations cover every row
                        // of the class, itself included.
                        relations.add(realPosition++);
                        // On the last entry the header receives the indices gathered for its
                        // class; a new list then replaces the old one rather than clearing it,
                        // since the header still holds that list. A class with no entries produces
                        // no rows and no header.
                        if (j == types.size() - 1) {
                            types.get(0).setRelations(relations);
                            relations = new ArrayList<>();
                        }
                    }
                    // The beans are added as they are, so the header flags and positions set above
                    // go to the view with them.
                    totalTypes.addAll(types);
                }
                view.showItemScore(data, totalTypes);
                view.hideLoading();
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error obj) {
                // A general server error shows the error state and hides loading, then returns the
                // base handler's result.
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
     * Cancels a pending submit, shows a loading dialog, and sends the request that
     * ApiRequestFactory builds from the activity, endTime, evaluationDate and the edited rows.
     */
    @Override
    public void submitItemScore(Activity activity, String beginTime, String endTime, String evaluationDate, List<educationEvaluationItemScoreListModel.ListBean.TypesBean> types) {
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        view.showLoading("提交中......");
        submitCall = ApiRequestFactory.submitItemScores(activity, endTime, evaluationDate, types);
        submitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<Object> result) {
                // A saved submission is reported to the view, then the base handling runs.
                view.submitSuccess();
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public boolean handleTokenExpired(int code, Headers headers, Result.Error obj) {
                // Token expiry, general errors, network failures and cancellation all put the view
                // in its empty state before the base handling.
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
                // A network failure also hides the loading dialog.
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

            @Override
            public void onUnhandled() {
                // Cases no other handler covered run the base handling and then hide loading.
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }
}
