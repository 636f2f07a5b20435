/*
 * Drives a student album screen with three requests, each tied to the current card id from
 * UserStore: it pages through the album personnel list, updates a status for one card and fetches
 * a picture string for one user. Each request has its own Call field, so a new request cancels
 * only the unfinished call of the same kind. Results go to the view, while server errors and
 * failed requests become an error state, or onRequestFinished for pictures. The personnel load
 * also works with a SwipeRefreshLayout so that the pull-to-refresh spinner and the loading dialog
 * are not both shown.
 */
package com.company.lepayTeacher.ui.activity.studentPhotoAlbum.presenter;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.studentPhotoAlbum.StudentAlbumsPersonnelListEntity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.studentPhotoAlbum.contract.StudentPhotoAlbumContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class StudentPersonnelPresenter extends BasePresenter2<StudentPhotoAlbumContract.View2> implements StudentPhotoAlbumContract.Presenter {
    private Activity activity;
    private Call<Result<List<StudentAlbumsPersonnelListEntity>>> personnelCall;
    private Call<Result<Boolean>> statusCall;
    private Call<Result<String>> pictureCall;

    public StudentPersonnelPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadPersonnel(SwipeRefreshLayout swipeRefreshLayout,int page,int pageSize,int class_id) {
        if (personnelCall != null && !personnelCall.isCanceled()) {
            personnelCall.cancel();
            personnelCall = null;
        }
        // When the user started the load by pulling to refresh, the refresh spinner already shows
        // progress, so the loading dialog appears only for loads started some other way.
        if (!swipeRefreshLayout.isRefreshing()) {
            view.showLoading(activity.getString(R.string.common_loading));
        }
         personnelCall = RetrofitClients.apiService.getStudentAlbumsPersonnel(UserStore.getInstance(activity).getCurrentCardId(),page,pageSize,class_id);
        personnelCall.enqueue(new ErrorCallback<Result<List<StudentAlbumsPersonnelListEntity>>>(activity) {
            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<List<StudentAlbumsPersonnelListEntity>> result) {
                view.showAlbums(result.getDetail());
                return super.onResultSuccess(statusCode, headers, result);
            }

            @Override
            public boolean handleGeneralError(int statusCode, Headers headers, Result.Error body) {
                view.showErrorState();
                return super.handleGeneralError(statusCode, headers, body);
            }

            @Override
            public boolean onRequestFailed(Throwable e, Result.Error error) {
                view.showErrorState();
                return super.onRequestFailed(e, error);
            }

            // The SwipeRefreshLayout captured at the start is stopped here together with the
            // loading dialog, which covers either kind of progress the load may have shown.
            @Override
            public void onUnhandled() {
                super.onUnhandled();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                view.hideLoading();
            }
        });
    }

    @Override
    public void setStatus(int card_id) {
        if (statusCall != null && !statusCall.isCanceled()) {
            statusCall.cancel();
            statusCall = null;
        }
        statusCall = RetrofitClients.apiService.updateStatus(UserStore.getInstance(activity).getCurrentCardId(),card_id);
        statusCall.enqueue(new ErrorCallback<Result<Boolean>>(activity) {
            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<Boolean> result) {
                view.setAddIconVisible(result.getDetail());
                return super.onResultSuccess(statusCode, headers, result);
            }

            @Override
            public boolean handleGeneralError(int statusCode, Headers headers, Result.Error body) {
                view.showErrorState();
                return super.handleGeneralError(statusCode, headers, body);
            }

            @Override
            public boolean onRequestFailed(Throwable e, Result.Error error) {
                view.showErrorState();
                return super.onRequestFailed(e, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }
        });
    }


    public void fetchPictures(String userId) {
        if (pictureCall != null && !pictureCall.isCanceled()) {
            pictureCall.cancel();
            pictureCall = null;
        }
        pictureCall = RetrofitClients.apiService.getPictures(UserStore.getInstance(activity).getCurrentCardId(),userId);
        pictureCall.enqueue(new ErrorCallback<Result<String>>(activity) {
            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<String> result) {
                view.showMessage(result.getDetail());
                return super.onResultSuccess(statusCode, headers, result);
            }

            @Override
            public boolean handleGeneralError(int statusCode, Headers headers, Result.Error body) {
                // The view gets onRequestFinished both for a server error result and for a failed
                // request.
                view.onRequestFinished();
                return super.handleGeneralError(statusCode, headers, body);
            }

            @Override
            public boolean onRequestFailed(Throwable e, Result.Error error) {

                view.onRequestFinished();
                return super.onRequestFailed(e, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }
        });
    }
}
