/*
 * Sends a device login request and ignores the result body. The request carries the stored user's
 * id and token, a manufacturer-model string, an "Android <release>" label, the app version name
 * from TextCounter, the account and the phone verification code. The success override returns
 * false without reading the result. Every other outcome is left to ErrorCallback's own handling.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;
import android.os.Build;

import com.company.lepayTeacher.contract.PresenterView;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.User;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.contract.EmptyViewContract;
import com.company.lepayTeacher.util.TextCounter;

import okhttp3.Headers;
import retrofit2.Call;

public class DeviceLoginPresenter implements PresenterView {
    private final Activity activity;
    private final EmptyViewContract deviceView;

    public DeviceLoginPresenter(Activity activity, EmptyViewContract deviceView) {
        this.activity = activity;
        this.deviceView = deviceView;
    }

    @Override
    public void submitDeviceLogin(String account, String phoneValidCode) {

        // A user must already be stored, because its id and token are read below without a null
        // check.
        User user = UserStore.getInstance(activity).getUser();
        // Joins the two Build fields with a dash; for example, maker "M" and model "N" give "M-N".
        String model = android.os.Build.MANUFACTURER + "-" + android.os.Build.MODEL; // 手机型号
        String OSVersion = "Android " + Build.VERSION.RELEASE;

        Call<Result<String>> call = RetrofitClients.authService.deviceLogin(
                user.getrUserId(), user.getrToken(), model, OSVersion, TextCounter.getVersionName(activity), "" + account, phoneValidCode);
        call.enqueue(new ErrorCallback<Result<String>>(activity){
            @Override
            public boolean onResultSuccess(int status, Headers headers, Result<String> result) {
                // The response detail is not used; the method just returns false.
                return false;
            }
        });
    }
}
