/*
 * Loads the charge detail rows of one order, ten rows per request, and feeds them to a
 * ChargeDetailPageView. The first page and later pages use separate Call fields that also serve as
 * busy flags. Each load method does nothing while its field is non-null, and the field is cleared
 * only in onUnhandled. A successful first page cancels any paging request still in flight. Paging
 * reports its outcome to the view as a numeric page state and shows error text as a bottom toast.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.contract.ChargeContract3;
import com.company.lepayTeacher.model.api.BaseCallback;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.ChargeDetail;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.contract.ChargeDetailPageView;
import com.company.lepayTeacher.ui.util.ToastHelper;

import java.util.List;

import retrofit2.Call;

public class ChargeDetailPresenter implements ChargeContract3 {
    private final Activity activity;

    private final ChargeDetailPageView view;
    /**
     * Non-null while a request of that kind is pending; these two fields are the only state shared
     * between the callbacks.
     */
    private Call<Result<List<ChargeDetail>>> firstPageCall = null;
    private Call<Result<List<ChargeDetail>>> refreshCall = null;

    public ChargeDetailPresenter(Activity activity, ChargeDetailPageView view) {
        this.activity=activity;
        this.view = view;
    }

    @Override
    public void loadFirstPage(int orderId) {
        // A second call while page 1 is still loading is ignored rather than restarted; the page
        // number 1 and the page size 10 are fixed here.
        if (firstPageCall == null) {
            firstPageCall = RetrofitClients.authService.fetchChargeDetails(1, 10, orderId);
            firstPageCall.enqueue(new ErrorCallback<Result<List<ChargeDetail>>>(activity) {
                @Override
                public boolean onResultSuccess(int code, okhttp3.Headers response, Result<List<ChargeDetail>> data) {
                    // Dropping the paging request here keeps a page that belongs to the old list
                    // from being appended after the first page of the new list arrives.
                    cancelRefresh();
                    view.showChargeDetails(data.getDetail());
                    return false;
                }

                @Override
                public void onUnhandled() {
                    firstPageCall = null;
                    view.showEmptyCharges();
                }

                @Override
                public boolean onCancelled() {
                    return true;
                }
            });
        }
    }

    private void cancelRefresh() {
        if (refreshCall != null) {
            if (!refreshCall.isCanceled()) {
                refreshCall.cancel();
            }
            refreshCall = null;
        }
    }

    @Override
    public void loadMore(int orderId, int currentPage) {
        // The caller supplies currentPage, for example 2 after the first page. The request is
        // skipped while a previous page request is still pending.
        if (refreshCall == null) {
            refreshCall = RetrofitClients.authService.fetchChargeDetails(currentPage, 10, orderId);
            refreshCall.enqueue(new BaseCallback<Result<List<ChargeDetail>>>(activity) {
                @Override
                public boolean onResultSuccess(int code, okhttp3.Headers response, Result<List<ChargeDetail>> data) {
                    // Numeric page states go to the view: 3 when rows were appended, 2 when the
                    // page came back empty, and 4 from either error handler below, which also
                    // toasts the error message.
                    if (data.getDetail().size() > 0) {
                        view.appendChargeDetails(data.getDetail());
                        view.showPageCount(3);
                    } else {
                        view.showPageCount(2);
                    }
                    return false;
                }

                @Override
                public boolean onBusinessError(int code, okhttp3.Headers response, Result.Error error) {
                    view.showPageCount(4);
                    ToastHelper.getInstance(getActivity()).showBottomToast(error.getErrorMessage());
                    return false;
                }

                @Override
                public boolean onRequestFailed(Throwable t, Result.Error error) {
                    view.showPageCount(4);
                    ToastHelper.getInstance(getActivity()).showBottomToast(error.getErrorMessage());
                    return false;
                }

                @Override
                public void onUnhandled() {
                    refreshCall = null;
                }

                @Override
                public boolean onCancelled() {
                    return true;
                }
            });
        }
    }

}
