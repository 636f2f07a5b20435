/*
 * Checks the login fields in order and, only when all checks pass, sends a password login with
 * device information. A bad phone number is reported first, then an empty password, then a weak
 * password. In each of these cases a message is shown and the matching layout shakes. On a valid
 * form the stored session is logged out, the Call is handed to the view and an ErrorCallback is
 * enqueued. On success the callback saves the returned user and either shows the first card, shows
 * loading, or hides loading, depending on skipCheckCard and the user's cards.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.User;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.contract.UserCardView;
import com.company.lepayTeacher.util.AnimationUtil;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.TextCounter;

import okhttp3.Headers;
import retrofit2.Call;

public class LoginPresenter implements com.company.lepayTeacher.mvp.contract.LoginPresenter {
    private final Activity activity;
    private final UserCardView loginView;

    public LoginPresenter(Activity activity, UserCardView loginView) {
        this.activity = activity;
        this.loginView = loginView;
    }

    @Override
    public void login(String loginNumber, String password, boolean skipCheckCard,
                      LinearLayout loginNumberLayout, LinearLayout passwordLayout) {
        // One animation instance serves whichever layout fails validation.
        TranslateAnimation shakeAnimation = AnimationUtil.createShakeAnimation();

        // The phone check wins over the password checks; for example, a bad number with an empty
        // password shows only the phone-format message.
        if(!DateUtils2.isPhoneNumber(loginNumber)){//登录号码
            loginView.showCardMessage(activity.getString(R.string.phone_format_error));
            loginNumberLayout.startAnimation(shakeAnimation);
        } else if(TextUtils.isEmpty(password)) {
            loginView.showUserError(activity.getResources().getString(R.string.common_pwd_6_12));
            passwordLayout.startAnimation(shakeAnimation);
        }
        else if(!DateUtils2.isStrongPassword(password)) {
            loginView.showUserError(activity.getString(R.string.common_pwd_invalid));
            passwordLayout.startAnimation(shakeAnimation);
        }else{
            // UserStore.logout runs before the request is sent, whatever the login outcome turns
            // out to be.
            UserStore.getInstance(activity).logout();

            String model = android.os.Build.MANUFACTURER + "-" + android.os.Build.MODEL; // 手机型号
            String OSVersion = "Android " + Build.VERSION.RELEASE;

            Call<Result<User>> call = RetrofitClients.authService.loginByPassword(loginNumber, password,
                    "ddd", TextCounter.getVersionName(activity), model, OSVersion);
            // The view receives the Call before enqueue, so it holds the Call before any callback
            // fires.
            loginView.loadUser(call);
            call.enqueue(new com.company.lepayTeacher.model.api.ErrorCallback<Result<User>>(activity){
                @Override
                public boolean onResultSuccess(int status, Headers headers, Result<User> result) {
                    // The detail is saved before the null check below, so a null detail still
                    // reaches UserStore.login.
                    UserStore.getInstance(activity).login(result.getDetail());//登录保存信息

                    if(!skipCheckCard){
                        User user = result.getDetail();
                        // With a null user the method returns false before any view call.
                        if(user==null) return false;
                        if(user.getCards() != null && user.getCards().size()>0){
                            // The card is read back from the stored user, not from result, so it
                            // comes from what login just saved.
                            loginView.showCard(UserStore.getInstance(activity).getUser().getCards().get(0));
                        }else {
                            // With no cards, the login status is set to false and the view then
                            // shows loading.
                            UserStore.getInstance(activity).updateLoginStatus(false);//修改是否登录
                            loginView.showLoading();
                        }
                    }else{        //跳过卡检查
                        // With skipCheckCard set, cards are not inspected and loading is just
                        // hidden.
                        loginView.hideLoading();
                    }
                    return false;
                }

                @Override
                public boolean handleTokenExpired(int status, Headers headers, Result.Error error) {
                    // Only delegates to the base handler.
                    return super.handleTokenExpired(status, headers, error);
                }

                @Override
                public void onUnhandled() {
                    // super.onUnhandled is not called, so showEmpty is all that happens on this
                    // path.
                    loginView.showEmpty();
                }
            });
        }
    }
}
