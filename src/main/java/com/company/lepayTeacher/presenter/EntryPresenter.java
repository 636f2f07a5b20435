/*
 * Starts the request for a paged entry list of 20 rows per page. It chooses between two service
 * endpoints by the type string given at construction. The caller supplies the callback and the
 * Activity, so the results are handled outside this class.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.ToolbarPresenterContract;
import com.company.lepayTeacher.contract.ToolbarViewContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.EntryDetailEntity;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;

import java.util.List;

import retrofit2.Call;

public class EntryPresenter extends BasePresenter2<ToolbarViewContract> implements ToolbarPresenterContract {
    private String entryType = "";
    /**
     * This field is public and nothing here sets it back to null. Once a request has started,
     * further loadEntries calls do nothing until outside code clears the field.
     */
    public Call<Result<List<EntryDetailEntity>>> entryCall = null;

    public EntryPresenter(String type) {
        entryType = type;
    }

    public void loadEntries(ErrorCallback errorCallback, Activity activity, int id, String keyword, int type, int pageIndex) {
        if (entryCall == null) {
            // Only the exact string "b46" selects fetchEntryListB46; any other value uses
            // fetchEntryList with the same arguments, including the current card id from
            // UserStore.
            if (entryType.equals("b46")) {
                entryCall = RetrofitClients.authService.fetchEntryListB46(
                        id,
                        keyword,
                        pageIndex,
                        20,
                        type,
                        UserStore.getInstance(activity).getCurrentCardId());
            } else {
                entryCall = RetrofitClients.authService.fetchEntryList(
                        id,
                        keyword,
                        pageIndex,
                        20,
                        type,
                        UserStore.getInstance(activity).getCurrentCardId());
            }
            entryCall.enqueue(errorCallback);
        }
    }
}
