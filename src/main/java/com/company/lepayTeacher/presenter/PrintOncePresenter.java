/*
 * Requests one page of print records through getPrintOnce for the current card id and forwards the
 * response untouched to the caller's ErrorCallback.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.PrintOnceContract;
import com.company.lepayTeacher.contract.PrintOnceView;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.PrintEntity;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;

import java.util.List;

import retrofit2.Call;

public class PrintOncePresenter extends BasePresenter2<PrintOnceView> implements PrintOnceContract {
    public Call<Result<List<PrintEntity>>> printCall = null;

    public void loadPrintsOnce(int page, final ErrorCallback callback, final Activity context, int type) {
        // Unlike the list and page presenters, nothing is cancelled here. A request is built only
        // while printCall is null, and this class never resets that field, so a later call sends
        // nothing unless other code clears the public field.
        if (printCall == null) {
            printCall = RetrofitClients.authService.getPrintOnce(page, 20, type, UserStore.getInstance(context).getCurrentCardId());
            printCall.enqueue(callback);
        }
    }
}
