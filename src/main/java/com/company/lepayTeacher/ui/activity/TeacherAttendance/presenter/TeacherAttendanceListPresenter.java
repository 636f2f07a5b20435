/*
 * Loads attendance records for the current card and the given months, and drives the list view
 * through its loading, list and empty states. Each call stops any request still running, shows
 * loading, and enqueues a new request for the current card id. Success goes to showList, and
 * general errors and request failures go to showEmpty. Each override then defers to
 * ErrorCallback's own handling.
 */
package com.company.lepayTeacher.ui.activity.TeacherAttendance.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.TeacherAttendanceDataModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.TeacherAttendance.contract.TeacherAttendanceContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class TeacherAttendanceListPresenter extends BasePresenter2<TeacherAttendanceContract.View2> implements TeacherAttendanceContract.Presenter
{

	/**
	 * Holds the latest request so that a later load can cancel it before starting its own.
	 */
	Call<Result<List<TeacherAttendanceDataModel>>> call;


	public void loadAttendance(final Activity context, String months)
	{
		// A previous request that has not been cancelled is stopped before the new one replaces
		// it. An already cancelled one is simply overwritten below.
		if (call != null && !call.isCanceled())
		{
			call.cancel();
			call = null;

		}
		view.showLoading(context.getString(R.string.common_loading));
		call =  RetrofitClients.apiService.listAttendance(UserStore.getInstance(context).getCurrentCardId(),months);

		call.enqueue(new ErrorCallback<Result<List<TeacherAttendanceDataModel>>>(context) {
			@Override
			public boolean onResultSuccess(int requestFlag, Headers response, Result<List<TeacherAttendanceDataModel>> result) {

				// Passes the server's detail list to the view as it is, then lets ErrorCallback do
				// its default success handling.
				view.showList(result.getDetail());
				return super.onResultSuccess(requestFlag, response, result);
			}

			@Override
			public boolean handleGeneralError(int requestFlag, Headers response, Result.Error error) {
				view.showEmpty();
				return super.handleGeneralError(requestFlag, response, error);
			}

			@Override
			public boolean onRequestFailed(Throwable t, Result.Error error) {
				view.showEmpty();
				return super.onRequestFailed(t, error);
			}

			@Override
			public void onUnhandled() {
				// This is the only place where the loading indicator shown above is hidden.
				view.hideLoading();
				super.onUnhandled();
			}
		});

	}
}
