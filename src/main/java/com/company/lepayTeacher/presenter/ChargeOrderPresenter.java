/*
 * Creates charge orders, loads the payment channels offered for a business id, and turns a chosen
 * channel into a fee rate for the view. loadChannels stores the channel list that selectChannel
 * later searches, so a fee rate can be shown only after a channel load has succeeded. Each request
 * is handed to the view before it is enqueued, and its callbacks report back to the same view.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.ChargeChannel;
import com.company.lepayTeacher.model.entity.ChargeOrder;
import com.company.lepayTeacher.model.entity.FeeRate;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.contract.ChargeContract2;
import com.company.lepayTeacher.ui.contract.ChargeView;

import java.util.List;

import retrofit2.Call;

public class ChargeOrderPresenter implements ChargeContract2 {
    private final Activity activity;
    private final ChargeView view;
    /**
     * Null until loadChannels succeeds, and replaced by each later successful load.
     */
    private List<ChargeChannel> channels;

    public ChargeOrderPresenter(Activity activity, ChargeView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * A channelType of -1 means no method was chosen: an error prompt is shown and no request is
     * made. Any other value is sent to the server unchanged, together with the user id and the
     * balance string.
     */
    @Override
    public void submitCharge(String userId, int channelType, String balance) {
        if(channelType == -1){
            view.showOrderError("请选择充值方式");
            return;
        }
        Call<Result<ChargeOrder>> call = RetrofitClients.authService.createChargeOrder(userId, channelType, balance);
        view.loadChargeOrder(call);
        call.enqueue(new ErrorCallback<Result<ChargeOrder>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers raw, Result<ChargeOrder> data) {
                // The base success handling is not called; false is returned directly.
                view.showChargeOrder(data.getDetail());
                return false;
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers raw, Result.Error error) {
                // Code -9999 shows the server's own error message through showChargeError. Every
                // other code falls back to the base handling, whose return value is ignored
                // because false is always returned.
                if (-9999 == code) {
                    view.showChargeError(error.getErrorMessage());
                } else {
                    super.handleGeneralError(code, raw, error);
                }
                return false;
            }

            @Override
            public void onUnhandled() {
                view.hideLoading();
            }

        });
    }

    @Override
    public void loadChannels(String bussId) {
        // The first argument is always 1 here.
        Call<Result<List<ChargeChannel>>> call = RetrofitClients.authService.getChargeChannels(1, bussId);
        view.loadChargeChannels(call);
        call.enqueue(new ErrorCallback<Result<List<ChargeChannel>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers raw, Result<List<ChargeChannel>> data) {
                // Kept so that selectChannel can look up fee limits without another request.
                channels = data.getDetail();
                view.showChargeChannels(channels);
                return false;
            }

            @Override
            public void onUnhandled() {
                view.showLoading();
            }
        });
    }

    @Override
    public void selectChannel(int position) {
        // -1 means nothing is selected. Other values are a channel id (1 WeChat, 2 Alipay),
        // looked up among the loaded channels.
        if(position == -1){
            view.showOrderError("请选择支付方式");
            return;
        }
        // The loop compares each channel's id, not its list index, and keeps the last match. If no
        // channel matches, an empty FeeRate still reaches the view; if channels were never loaded,
        // nothing is shown. Example: with loaded ids 1 and 2, position 2 copies channel 2's max,
        // min and percentage as strings.
        if (null != channels) {
            FeeRate feeRate = new FeeRate();
            ChargeChannel channel = null;
            for (ChargeChannel c : this.channels) if (c.getId() == position) channel = c;
            if (null != channel) {
                feeRate.setFeeMax(String.valueOf(channel.getFeeMax()));
                feeRate.setFeeMin(String.valueOf(channel.getFeeMin()));
                feeRate.setFeePercentage(String.valueOf(channel.getFeePercentage()));
            }
            view.showFeeRate(feeRate);
        }
    }
}
