/*
 * Loads the door forms for an id and an item id under the user's current card id. It then rewrites
 * each form's options so that the selected flag and the score to display follow the server fields.
 * The adjusted list goes to the view first and then to the caller's ErrorCallback. Every error,
 * cancel and unhandled outcome is forwarded to the caller before, or instead of, the base
 * handling.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiClient;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.dream.DreamDoorFormEntity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.DoorFormContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class DoorFormPresenter extends BasePresenter2<DoorFormContract.View2> implements DoorFormContract.Presenter {

    /**
     * Holds the request in flight; a new loadDoorForms cancels it while it is still live.
     */
    private Call<Result<List<DreamDoorFormEntity>>> doorFormCall;

    /**
     * errorCallback receives each outcome as well as the view, so the caller can react to the same
     * response.
     */
    public void loadDoorForms(long id, long itemId, final ErrorCallback errorCallback, final Activity activity) {
        if (doorFormCall != null && !doorFormCall.isCanceled()) {
            doorFormCall.cancel();
            doorFormCall = null;
        }
        doorFormCall = ApiClient.apiService.getDoorForms(id, UserStore.getInstance(activity).getCurrentCardId(), itemId);
        doorFormCall.enqueue(new ErrorCallback<Result<List<DreamDoorFormEntity>>>(activity) {

            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<DreamDoorFormEntity>> result) {
                List<DreamDoorFormEntity> doorForms = result.getDetail();
                // Derive each option's selection state and score from the server flags
                for (int i = 0; i < doorForms.size(); i++) {
                    List<DreamDoorFormEntity.ContentsBean> option = doorForms.get(i).getOptions();
                    // Forms with null or empty options are skipped untouched.
                    if (option != null && option.size() > 0) {
                        for (int j = 0; j < option.size(); j++) {
                            int isSelect = doorForms.get(i).getOptions().get(j).getIsSelect();
                            // Any non-zero isSelect counts as selected: for example, 1 or 2 gives
                            // true and 0 gives false.
                            if (isSelect != 0) {
                                doorForms.get(i).getOptions().get(j).setSelected(true);
                            } else {
                                doorForms.get(i).getOptions().get(j).setSelected(false);
                            }
                            // With scoreType 2, getScore is written back from the option in the
                            // list fetched above. With any other scoreType, getScore is set from
                            // score: for example, score 5 with scoreType 1 gives getScore 5.
                            if (doorForms.get(i).getOptions().get(j).getScoreType() == 2) {
                                doorForms.get(i).getOptions().get(j).setGetScore(option.get(j).getGetScore());
                            } else {
                                doorForms.get(i).getOptions().get(j).setGetScore(option.get(j).getScore());
                            }
                        }
                    }

                }
                // Puts the same list, already adjusted in place, back on the result, so the
                // caller's callback sees the rewritten options.
                result.setDetail(doorForms);
                // The view is updated before the caller is notified; both receive the same list
                // reference.
                view.showDoorForms(doorForms);
                errorCallback.onResultSuccess(code, response, result);
                return false;
            }

            @Override
            public boolean handleTokenExpired(int code, Headers response, Result.Error error) {
                // The caller is told first; then the base handler runs, and its return value
                // decides the outcome.
                errorCallback.handleTokenExpired(code, response, error);
                return super.handleTokenExpired(code, response, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                errorCallback.handleGeneralError(code, response, error);
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                errorCallback.onRequestFailed(t, error);
                return super.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                // The caller is notified; then true is returned unconditionally, without base
                // handling.
                errorCallback.onCancelled();
                return true;
            }

            @Override
            public void onUnhandled() {
                // Only the caller is notified of an unhandled outcome.
                errorCallback.onUnhandled();
            }
        });
    }
}
