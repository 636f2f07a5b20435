/*
 * Drives a card recharge screen: it checks a typed amount and creates an order, fetches the card
 * balance, and asks whether recharge for a card and school runs as an H5 charge. Each method
 * builds a Retrofit call from RetrofitClients.authService, hands that call object to the
 * RechargeView before enqueuing it, and routes the ErrorCallback outcomes back into view methods.
 * The Activity and view are fixed at construction and shared by all three requests. No call is
 * kept in a field, so nothing here cancels an earlier request.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.CommonNewIcBalanceV1Bean;
import com.company.lepayTeacher.model.entity.CreatOrderResponse;
import com.company.lepayTeacher.model.entity.IsH5Charge;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.mvp.contract.ChargePresenterContract;
import com.company.lepayTeacher.ui.contract.RechargeView;

import okhttp3.Headers;
import retrofit2.Call;

public class ChargePresenter implements ChargePresenterContract {
    private final Activity activity;
    private final RechargeView view;

    public ChargePresenter(Activity activity, RechargeView view) {
        this.activity = activity;
        this.view = view;
    }


    @Override
    public void createOrder(String icCardId, String amount) {


        // amountCent stays 0 when parsing fails, so unparsable input and a literal zero end in the
        // same error message. For example "50" parses to 50 and is sent on, while "12.5", "" or
        // "abc" throw NumberFormatException and leave 0. A negative value such as "-5" parses and
        // passes this check.
        int amountCent = 0;
        try {
            amountCent = Integer.parseInt(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (amountCent == 0) {
            view.showRechargeError(activity.getResources().getString(R.string.prepare_charge_fail_1));
            return;
        }

        // The amount is rebuilt from the parsed int, so "007" reaches the server as "7".
        Call<Result<CreatOrderResponse>> rechargeCall = RetrofitClients
                .authService
                .createOrder(icCardId, String.valueOf(amountCent));
        // The view receives the call before it is enqueued, so it holds the same object whose
        // result arrives in the callback below.
        view.createOrder(rechargeCall);

        rechargeCall.enqueue(new ErrorCallback<Result<CreatOrderResponse>>(activity) {
            @Override
            public boolean onResultSuccess(int startCode, Headers rawResponse,
                                           Result<CreatOrderResponse> validResult) {

                // Only the detail part of the Result reaches the view, and this override returns
                // false instead of the superclass value.
                view.showCreatedOrder(validResult.getDetail());

                return false;
            }


            @Override
            public void onUnhandled() {
                view.showLoading();
            }
        });
    }

    @Override
    public void loadBalance(String icCardId) {
        Call<Result<CommonNewIcBalanceV1Bean>> call = RetrofitClients.authService.getIcBalance(icCardId);
        // A null call ends the method silently: the view is neither given a call nor told of an
        // error.
        if (call == null) {
            return;
        }

        view.loadBalance(call);
        call.enqueue(
                new ErrorCallback<Result<CommonNewIcBalanceV1Bean>>(activity) {

                    @Override
                    public boolean onResultSuccess(int startCode, Headers rawResponse,
                                                   Result<CommonNewIcBalanceV1Bean> body) {
                        ChargePresenter.this.view.showBalance(body.getDetail());

                        return false;
                    }

                    @Override
                    public void onUnhandled() {
                        view.showNetworkError();
                    }

                }
        );

    }

    @Override
    public void checkH5Charge(String icCardId, String schoolId) {
        Call<Result<IsH5Charge>> call = RetrofitClients.authService.getH5ChargeState(icCardId, schoolId);
        view.loadH5ChargeState(call);
        call.enqueue(new ErrorCallback<Result<IsH5Charge>>(activity) {
            @Override
            public boolean onResultSuccess(int startCode, Headers rawResponse, Result<IsH5Charge> validResult) {
                // getDetail() is dereferenced directly, so this path relies on the success result
                // carrying a detail object.
                ChargePresenter.this.view.showH5Charge(validResult.getDetail().getH5());
                return super.onResultSuccess(startCode, rawResponse, validResult);
            }

            @Override
            public boolean handleGeneralError(int startCode, Headers rawResponse, Result.Error error) {
                // General errors and request failures both only hide the loading indicator before
                // deferring to the superclass handling.
                ChargePresenter.this.view.hideLoading();
                return super.handleGeneralError(startCode, rawResponse, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error errorInfo) {
                ChargePresenter.this.view.hideLoading();
                return super.onRequestFailed(t, errorInfo);
            }

            @Override
            public void onUnhandled() {
                // The superclass handling runs first, then the view switches to its empty state.
                super.onUnhandled();
                ChargePresenter.this.view.showEmpty();
            }
        });
    }
}
