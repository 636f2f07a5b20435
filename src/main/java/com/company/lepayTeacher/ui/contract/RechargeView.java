/*
 * Declares view callbacks for recharging: loading, string errors, empty and network-error states,
 * and Retrofit calls wrapped in Result for the balance, H5 charge state and order creation, with
 * matching show methods. showH5Charge receives a plain boolean, while its load call yields an
 * IsH5Charge.
 */
package com.company.lepayTeacher.ui.contract;

import com.company.lepayTeacher.model.entity.CommonNewIcBalanceV1Bean;
import com.company.lepayTeacher.model.entity.CreatOrderResponse;
import com.company.lepayTeacher.model.entity.IsH5Charge;
import com.company.lepayTeacher.model.entity.Result;

import retrofit2.Call;

public interface RechargeView {
    void showLoading();

    void hideLoading();

    void showRechargeError(String error);

    void loadBalance(Call<Result<CommonNewIcBalanceV1Bean>> call);

    void showBalance(CommonNewIcBalanceV1Bean bean);

    void loadH5ChargeState(Call<Result<IsH5Charge>> call);

    void showH5Charge(boolean h5Charge);

    void createOrder(Call<Result<CreatOrderResponse>> call);

    void showCreatedOrder(CreatOrderResponse response);

    void showEmpty();

    void showNetworkError();
}
