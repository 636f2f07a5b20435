/*
 * Fetches a page of print records for the current card id through getPrintPage and passes the
 * response directly to the caller's ErrorCallback, keeping the latest request in the public
 * printCall field.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.contract.PrintManagerContract;
import com.company.lepayTeacher.contract.PrintPageContract;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.PrintEntity;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;

import java.util.List;

import retrofit2.Call;

public class PrintPagePresenter extends BasePresenter2<PrintManagerContract> implements PrintPageContract {
    public Call<Result<List<PrintEntity>>> printCall = null;

    public void loadPrintsPage(int page, final ErrorCallback callback, final Activity context) {
        // A still-live earlier request is cancelled first. Unlike PrintListPresenter, there is no
        // null check afterwards, so a new request is always built and enqueued.
        if (printCall != null && !printCall.isCanceled()) {
            printCall.cancel();
            printCall = null;
        }
        printCall = RetrofitClients.authService.getPrintPage(page, 20, UserStore.getInstance(context).getCurrentCardId());
        printCall.enqueue(callback);
    }

}
