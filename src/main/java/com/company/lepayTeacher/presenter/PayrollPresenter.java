/*
 * Loads a paged payroll list and a single payroll's detail for a card, reporting to a PayrollView.
 * The list load takes the screen's SwipeRefreshLayout and reads its refreshing state twice: at
 * start to decide whether to show the loading text, and in onUnhandled to choose between stopping
 * the refresh spinner and hiding the loading text. List and detail calls are kept in separate
 * fields, and each method cancels its own still-active earlier call before starting a new one. The
 * Activity supplies strings and the ErrorCallback context.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.PayrollContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.PayrollDetail;
import com.company.lepayTeacher.model.entity.PayrollInfo;
import com.company.lepayTeacher.model.entity.Result;

import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

public class PayrollPresenter extends BasePresenter2<PayrollContract.PayrollView> implements PayrollContract.PayrollPresenterContract {
    private Call<Result<List<PayrollInfo>>> listCall;
    private Call<Result<PayrollDetail>> detailCall;
    private Activity activity;

    public PayrollPresenter(Activity activity) {
        this.activity = activity;
    }

    public void loadPayrolls(String ICCardIDStr, int StartNo, int pageCount, SwipeRefreshLayout swipeRefreshLayout) {
        if (listCall != null && !listCall.isCanceled()) {
            listCall.cancel();
            listCall = null;
        }

        listCall = RetrofitClients.authService.getPayrollList(ICCardIDStr, StartNo, pageCount);

        // When a swipe refresh is already running, its spinner is the only progress shown.
        if ( !swipeRefreshLayout.isRefreshing() )
            view.showLoading(activity.getResources().getString(R.string.common_loading));

        listCall.enqueue(new ErrorCallback<Result<List<PayrollInfo>>>(activity) {
            @Override
            public boolean onResultSuccess(int startCode, Headers rawResponse, Result<List<PayrollInfo>> validResult) {

                view.showList(validResult.getDetail());

                return super.onResultSuccess(startCode, rawResponse, validResult);
            }

            // Server errors and transport failures both leave the list in its empty state before
            // the superclass handling runs.
            @Override
            public boolean handleGeneralError(int startCode, Headers rawResponse, Result.Error error) {

                view.showEmpty();

                return super.handleGeneralError(startCode, rawResponse, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error errorInfo) {
                view.showEmpty();

                return super.onRequestFailed(t, errorInfo);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();

                // The refreshing state is read again here, not remembered from the start; for
                // example a load started while refreshing ends with setRefreshing(false) and no
                // hideLoading call, as long as the layout is still refreshing.
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                else
                    view.hideLoading();
            }
        });

    }

    /**
     * Unlike the list load, the detail load always shows the loading text and tells the view
     * nothing on failure; only success (showDetail) and onUnhandled (hideLoading) are overridden.
     */
    public void loadPayrollDetail(String ICCardIDStr, int payrollID) {
        if (detailCall != null && !detailCall.isCanceled()){
            detailCall.cancel();
            detailCall = null;
        }



        detailCall = RetrofitClients.authService.getPayrollDetail(ICCardIDStr, payrollID);

        view.showLoading(activity.getResources().getString(R.string.common_loading));

        detailCall.enqueue(new ErrorCallback<Result<PayrollDetail>>(activity) {
            @Override
            public boolean onResultSuccess(int startCode, Headers rawResponse, Result<PayrollDetail> validResult) {

                view.showDetail(validResult.getDetail());

                return super.onResultSuccess(startCode, rawResponse, validResult);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();

                view.hideLoading();
            }
        });
    }
}
