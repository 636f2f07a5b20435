/*
 * Declares the home screen's view callbacks: loading, error, result, network, offline, timeout and
 * empty states. It also pairs load and show methods for the user, reading, print identity,
 * homepage cards and leave authorisation. Each load method takes a Retrofit Call wrapping a Result
 * of the type its show method receives, while showError and showResult accept any Object.
 */
package com.company.lepayTeacher.ui.contract;

import com.company.lepayTeacher.model.entity.Ad;
import com.company.lepayTeacher.model.entity.HomepageCard;
import com.company.lepayTeacher.model.entity.LeaveAuth;
import com.company.lepayTeacher.model.entity.MainTitleModel;
import com.company.lepayTeacher.model.entity.PrintIdentityEntity;
import com.company.lepayTeacher.model.entity.Reading;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.User;

import java.util.List;

import retrofit2.Call;

public interface HomeView {
    void showLoading();

    void hideLoading();

    void showError(Object result);

    void showResult(Object result);

    void showNetworkError();

    void showEmpty();

    void showTitles(List<MainTitleModel> list);

    void showAds(List<Ad> list);

    void showHomepageCards(List<HomepageCard> list);

    void showUser(User user);

    /**
     * Only loadUser and loadHomepageCards take a refresh flag alongside the call.
     */
    void loadUser(Call<Result<User>> call, boolean refresh);

    void showReading(Reading reading);

    void loadReading(Call<Result<Reading>> call);

    void showPrintIdentity(PrintIdentityEntity card);

    void loadPrintIdentity(Call<Result<PrintIdentityEntity>> call);

    /**
     * setLoadingState and setEmptyState share the same shape: a state flag plus forcePost.
     */
    void setLoadingState(boolean isOnLoadingFlag, boolean forcePost);

    void loadHomepageCards(Call<Result<List<HomepageCard>>> call, boolean refresh);

    void hideContent();

    void setEmptyState(boolean isEmptyFlag, boolean forcePost);

    void setRefreshing(boolean isRefreshing);

    void refreshHome();

    void showOffline();

    void showTimeout();

    void loadLeaveAuth(Call<Result<LeaveAuth>> call);

    void showLeaveAuth(LeaveAuth LeaveAuth);
}
