/*
 * Loads one page of print records for the current card id, with the type chosen by the caller, and
 * sends the response straight to the caller's ErrorCallback. The public printCall field holds the
 * latest request.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.PrintApproveContract;
import com.company.lepayTeacher.contract.PrintListContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.PrintEntity;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;

import java.util.List;

import retrofit2.Call;

public class PrintListPresenter extends BasePresenter2<PrintApproveContract> implements PrintListContract {

    public Call<Result<List<PrintEntity>>> printCall = null;

    public void loadPrints(int page, final ErrorCallback callback, final Activity context, int type) {
        // A still-live earlier request is cancelled and cleared, so the null check below admits
        // the new one.
        if (printCall != null && !printCall.isCanceled()) {
            printCall.cancel();
            printCall = null;
        }
        if (printCall == null) {
            printCall = RetrofitClients.authService.getPrintList(page, 20, type, UserStore.getInstance(context).getCurrentCardId());
            printCall.enqueue(callback);
        }
    }
}
