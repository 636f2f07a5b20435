/*
 * Fetches the first page of charge records for a card, and slices a list the caller has already
 * fetched into pages of ten for the view. loadChargeRecords starts a request only when no request
 * is tracked. handlePage works only on the list passed in and keeps no state of its own.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.ChargeDetail;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.contract.ChargeDetailPresenter;
import com.company.lepayTeacher.ui.contract.ChargeDetailView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ChargeRecordPresenter implements ChargeDetailPresenter {
    private final Activity activity;
    private final ChargeDetailView view;
    /**
     * Cleared only in onUnhandled; until that runs, further loadChargeRecords calls do nothing.
     */
    private Call<Result<List<ChargeDetail>>> chargeCall = null;
    private Call<Result<List<ChargeDetail>>> pendingCall = null;

    public ChargeRecordPresenter(Activity activity, ChargeDetailView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Always asks the server for page 1 with 10 rows, using the card's id and IC card number, so
     * card must be non-null.
     */
    @Override
    public void loadChargeRecords(int type, Card card) {
        // type 3 is requested as type 2
        int cardType = type;
        if(cardType == 3){
            cardType = 2;
        }
        if(chargeCall == null){
            chargeCall = RetrofitClients.authService.getChargeDetails(
                    card.getId(), cardType,
                    1, 10,
                    card.getIcCardNo());
            // If the service returns no call object, the empty state is shown and no request is
            // made.
            if (chargeCall == null) {
                view.showEmptyCharges();
                return;
            }
            chargeCall.enqueue(new ErrorCallback<Result<List<ChargeDetail>>>(this.activity) {
                @Override
                public boolean onResultSuccess(int code, okhttp3.Headers raw, Result<List<ChargeDetail>> data) {
                    // Any tracked pending request is cancelled before the records are shown.
                    cancelPendingCall();
                    ChargeRecordPresenter.this.view.showChargeDetails(data.getDetail());
                    return false;
                }

                @Override
                public void onUnhandled() {
                    chargeCall = null;
                    view.showEmptyCharges();
                }

                @Override
                public boolean onCancelled() {
                    return true;
                }

            });
        }
    }

    private void cancelPendingCall(){
        if (this.pendingCall != null) {
            if (!this.pendingCall.isCanceled()) {
                this.pendingCall.cancel();
            }
            this.pendingCall = null;
        }
    }

    /**
     * Pages count from 1: page 0 would make the start index -10, and subList would throw. A null
     * list is treated as empty. Example with 25 items: page 2 appends items 10 to 19 and reports
     * 3, page 3 appends items 20 to 24 and reports 2, and page 4 appends nothing and reports 2.
     */
    @Override
    public void handlePage(int type, int page, List<ChargeDetail> newData) {
        List<ChargeDetail> itemList = new ArrayList<>();
        if (newData == null) {
            newData = new ArrayList<>();
        }

        if (newData.size() >= page * 10) {
            itemList.addAll(newData.subList((page - 1) * 10, page * 10));
        } else if (newData.size() < page * 10) {
            if (newData.size() > (page - 1) * 10) {
                itemList.addAll(newData.subList((page - 1) * 10, newData.size()));
            }
        }
        if (itemList.size() > 0) {
            view.appendChargeDetails(itemList);
        }
        // A short or empty page gives 2, and a full page of ten gives 3.
        if (itemList.size() == 0||itemList.size() < 10){
            view.showChargeCount(2);
        }else {
            view.showChargeCount(3);
        }
    }
}
