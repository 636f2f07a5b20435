/*
 * Declares view callbacks for a charge screen: showing and hiding loading, and charge and order
 * errors as separate string callbacks. It also takes Retrofit calls for channels and for an order,
 * each wrapped in Result, and displays the channels, the order and a FeeRate.
 */
package com.company.lepayTeacher.ui.contract;

import com.company.lepayTeacher.model.entity.ChargeChannel;
import com.company.lepayTeacher.model.entity.ChargeOrder;
import com.company.lepayTeacher.model.entity.FeeRate;
import com.company.lepayTeacher.model.entity.Result;

import java.util.List;

import retrofit2.Call;

public interface ChargeView {
    void showLoading();

    void hideLoading();

    void showChargeError(String errorMessage);

    void loadChargeChannels(Call<Result<List<ChargeChannel>>> call);

    void showChargeChannels(List<ChargeChannel> channels);

    void loadChargeOrder(Call<Result<ChargeOrder>> call);

    void showChargeOrder(ChargeOrder order);

    void showOrderError(String errorMessage);

    void showFeeRate(FeeRate feeRate);
}
