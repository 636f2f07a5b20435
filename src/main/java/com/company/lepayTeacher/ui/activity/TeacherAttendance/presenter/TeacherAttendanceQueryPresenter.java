/*
 * Runs the attendance query for the current card and the given months, and relays outcomes to a
 * callback supplied by the caller instead of a view. It forwards token expiry, general errors,
 * request failures, cancellation, success and the unhandled hook. Each override calls the caller's
 * callback first and then ErrorCallback's own handling, except onUnhandled, where the default runs
 * first. No loading state is shown here, so presentation is left to the caller.
 */
package com.company.lepayTeacher.ui.activity.TeacherAttendance.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.TeacherAttendanceDataModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.TeacherAttendance.contract.TeacherAttendancePresenter;
import com.company.lepayTeacher.ui.activity.TeacherAttendance.contract.TeacherAttendanceView;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class TeacherAttendanceQueryPresenter extends BasePresenter2<TeacherAttendanceView> implements TeacherAttendancePresenter
{

	/**
	 * Holds the latest request, which is cancelled when a new query starts while it is still
	 * active.
	 */
	Call<Result<List<TeacherAttendanceDataModel>>> call;


	/**
	 * The callback is only told about results; it never receives the Call, so cancelling is done
	 * only through this presenter's next query.
	 */
	public void queryAttendance(final Activity context, String months,final ErrorCallback callback)
	{
		if (call != null && !call.isCanceled())
		{
			call.cancel();
			call = null;

		}
		call =  RetrofitClients.apiService.queryAttendance(UserStore.getInstance(context).getCurrentCardId(),months);

		call.enqueue(new ErrorCallback<Result<List<TeacherAttendanceDataModel>>>(context) {

			@Override
			public boolean handleTokenExpired(int requestFlag, Headers response, Result.Error error) {
				callback.handleTokenExpired(requestFlag,response,error);
				return super.handleTokenExpired(requestFlag, response, error);
			}

			@Override
			public boolean handleGeneralError(int requestFlag, Headers response, Result.Error error) {
				callback.handleGeneralError(requestFlag,response,error);
				return super.handleGeneralError(requestFlag, response, error);
			}

			@Override
			public boolean onRequestFailed(Throwable t, Result.Error error) {
				callback.onRequestFailed(t,error);
				return super.onRequestFailed(t, error);
			}

			@Override
			public boolean onCancelled() {
				callback.onCancelled();
				return super.onCancelled();
			}

			@Override
			public boolean onResultSuccess(int requestFlag, Headers response, Result<List<TeacherAttendanceDataModel>> result) {
				// The caller receives a fresh Result built from the code, description, success
				// flag and detail. The received Result goes to the default handling instead.
				final Result<List<TeacherAttendanceDataModel>> result1 =  new Result<List<TeacherAttendanceDataModel>>();
				result1.setCode(result.getCode());
				result1.setDescription(result.getDescription());
				result1.setSuccess(result.isSuccess());
				result1.setDetail(result.getDetail());
				callback.onResultSuccess(requestFlag,response,result1);
				return super.onResultSuccess(requestFlag, response, result);
			}

			@Override
			public void onUnhandled() {

				// The default unhandled handling runs before the caller hears of it, which
				// reverses the order used in the other hooks.
				super.onUnhandled();
				callback.onUnhandled();
			}
		});

	}
}
