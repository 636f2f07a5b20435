/*
 * Drives the home page from a chain of requests. loadUser fetches the account by device token and
 * stores it, and only then starts loadPersonData. That method fires the navigation, banner,
 * home-card and service-phone requests side by side for the card now current in UserStore.
 * switchPerson changes the stored card index and reruns the whole chain, so every later request
 * reads the new card id. The entry lookups take their person id from the caller and end by hiding
 * the loading indicator.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.company.lepayTeacher.contract.HomePagePresenter;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Ad;
import com.company.lepayTeacher.model.entity.HomepageCard;
import com.company.lepayTeacher.model.entity.LeaveAuth;
import com.company.lepayTeacher.model.entity.MainTitleModel;
import com.company.lepayTeacher.model.entity.PrintIdentityEntity;
import com.company.lepayTeacher.model.entity.Reading;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.User;
import com.company.lepayTeacher.model.session.DeviceTokenStore;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.contract.HomeView;

import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

/**
 * Loads the home page: the account and its cards, then for the current card the navigation
 * entries, banner ads, home cards and service phone; and the per-entry lookups the home entries
 * need (reading report, print identity, leave permissions, marking-system address).
 */
public class HomePresenter implements HomePagePresenter {
    private final Activity activity;
    private final HomeView view;

    public HomePresenter(Activity activity, HomeView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Read fresh on every request rather than cached, so a card chosen through switchPerson is
     * picked up without extra state.
     */
    private String currentPersonId() {
        return UserStore.getInstance(activity).getCurrentCardId();
    }

    /**
     * Reloads the account; on success the cards of the current person are loaded too.
     */
    @Override
    public void loadUser(final boolean isRefresh, boolean showLoading) {
        Call<Result<User>> call = RetrofitClients.authService.accountInfo(DeviceTokenStore.getDeviceToken(activity));
        // Handing the Call over before enqueue means the view already holds it when any callback
        // runs.
        view.loadUser(call, isRefresh);
        call.enqueue(new ErrorCallback<Result<User>>(activity) {
            // Starts false for each request and turns true only once a non-null account has been
            // stored. onUnhandled reads it, so an empty detail counts as a failure.
            private boolean success;

            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<User> result) {
                User user = result.getDetail();
                if (user != null) {
                    UserStore store = UserStore.getInstance(activity);
                    // A response whose token is null or empty takes the token the store already
                    // holds, from getToken2, so saveUser does not overwrite it with nothing.
                    if (TextUtils.isEmpty(user.getToken())) {
                        user.setToken(store.getToken2());
                    }
                    store.saveUser(user);
                    view.showUser(user);
                    success = true;
                    // The user is stored and shown before the per-person loads start, so
                    // currentPersonId is read only after the store holds this account; with a null
                    // detail none of these loads is requested.
                    loadPersonData(isRefresh);
                }
                return false;
            }

            @Override
            public void onUnhandled() {
                // Uses the flag set above, so the view learns both which indicator to stop
                // (isRefresh) and whether the account arrived.
                view.setLoadingState(isRefresh, success);
            }
        });
    }

    /**
     * The parts of the home page that belong to the current person.
     */
    private void loadPersonData(boolean isRefresh) {
        // Read once and shared by the three requests that take it, so all three ask about the same
        // card; loadHomepageCards reads the id again itself.
        String personId = currentPersonId();
        loadTitles(personId);
        loadAds(personId);
        loadHomepageCards(isRefresh);
        loadServiceTelephone(personId);
    }

    private void loadTitles(String personId) {
        RetrofitClients.authService.homeNewNavigation(personId).enqueue(new ErrorCallback<Result<List<MainTitleModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<List<MainTitleModel>> result) {
                // A null list never reaches the view; the same guard is used for ads and home
                // cards.
                if (result.getDetail() != null) {
                    view.showTitles(result.getDetail());
                }
                return false;
            }
        });
    }

    private void loadAds(String personId) {
        RetrofitClients.authService.homeNewBanner(personId).enqueue(new ErrorCallback<Result<List<Ad>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<List<Ad>> result) {
                if (result.getDetail() != null) {
                    view.showAds(result.getDetail());
                }
                return false;
            }
        });
    }

    private void loadServiceTelephone(String personId) {
        RetrofitClients.authService.serverTelephone(personId).enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<Object> result) {
                // Passed on unchecked, so the view can receive null.
                view.showResult(result.getDetail());
                return false;
            }

            // Only this request overrides handleGeneralError, and it always answers false; the
            // other loads keep ErrorCallback's default.
            @Override
            public boolean handleGeneralError(int httpCode, Headers headers, Result.Error error) {
                return false;
            }
        });
    }

    @Override
    public void loadHomepageCards(final boolean isRefresh) {
        // Reads the current card itself because it is also called directly through the interface,
        // not only from loadPersonData.
        Call<Result<List<HomepageCard>>> call = RetrofitClients.authService.homeIndex(currentPersonId());
        view.loadHomepageCards(call, isRefresh);
        call.enqueue(new ErrorCallback<Result<List<HomepageCard>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<List<HomepageCard>> result) {
                if (result.getDetail() != null) {
                    view.showHomepageCards(result.getDetail());
                }
                return false;
            }

            @Override
            public void onUnhandled() {
                // Ends only with setRefreshing(isRefresh); when this runs as part of the full
                // reload, the loading state is settled by loadUser's own callback.
                view.setRefreshing(isRefresh);
            }
        });
    }

    @Override
    public void loadReading(String personId) {
        Call<Result<Reading>> call = RetrofitClients.authService.examinationReport(personId);
        view.loadReading(call);
        call.enqueue(new ErrorCallback<Result<Reading>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<Reading> result) {
                // The detail is passed unchecked, so a null report reaches showReading;
                // loadPrintIdentity and loadLeaveAuth follow the same pattern.
                view.showReading(result.getDetail());
                return false;
            }

            @Override
            public void onUnhandled() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void loadPrintIdentity(String personId) {
        Call<Result<PrintIdentityEntity>> call = RetrofitClients.authService.getPrintIdentity(personId);
        view.loadPrintIdentity(call);
        call.enqueue(new ErrorCallback<Result<PrintIdentityEntity>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<PrintIdentityEntity> result) {
                view.showPrintIdentity(result.getDetail());
                return false;
            }

            @Override
            public void onUnhandled() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void loadLeaveAuth(String personId) {
        Call<Result<LeaveAuth>> call = RetrofitClients.authService.getLeaveAuth(personId);
        view.loadLeaveAuth(call);
        call.enqueue(new ErrorCallback<Result<LeaveAuth>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<LeaveAuth> result) {
                view.showLeaveAuth(result.getDetail());
                return false;
            }

            @Override
            public void onUnhandled() {
                view.hideLoading();
            }
        });
    }

    /**
     * Asks for the marking system's address, which the view opens.
     */
    @Override
    public void requestUnbind() {
        // Uses the current card rather than a caller-supplied id, unlike the other entry lookups.
        RetrofitClients.authService.yuangaofenGetUrl(currentPersonId()).enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<Object> result) {
                // The address arrives as an untyped detail and is handed over as is.
                view.showError(result.getDetail());
                return false;
            }

            @Override
            public void onUnhandled() {
                view.hideLoading();
            }
        });
    }

    /**
     * Makes the card at this index current and reloads the home page for it.
     */
    @Override
    public void switchPerson(int index) {
        // The index is stored before loadUser runs, so the reload and every request after it read
        // the new card; isRefresh is false, so this counts as a non-refresh load.
        UserStore.getInstance(activity).setCardIndex(index);
        loadUser(false, true);
    }
}
