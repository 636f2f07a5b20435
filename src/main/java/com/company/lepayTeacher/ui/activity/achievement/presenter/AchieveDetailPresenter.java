/*
 * Fetches one achievement detail record by id for the current card, flattens it into a single list
 * of display rows and hands that list to the caller's callback. loadDetail cancels any unfinished
 * call held in the request field before it enqueues a new one, so a newer call replaces an older
 * one. Error, failure, cancel and unhandled events are forwarded to the caller's ErrorCallback.
 * The success path builds a header row for the real-pay total, then a header for each of the two
 * subtotals followed by that subtotal's child items, and wraps the rows in a fresh Result.
 */
package com.company.lepayTeacher.ui.activity.achievement.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.achieve.AchieveDetail;
import com.company.lepayTeacher.model.entity.achieve.AchieveDetailItem;
import com.company.lepayTeacher.model.entity.achieve.AchieveDetailSegment;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.achievement.contract.AchieveDetailPresenterContract;
import com.company.lepayTeacher.ui.activity.achievement.contract.AchieveDetailView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class AchieveDetailPresenter extends BasePresenter2<AchieveDetailView>
        implements AchieveDetailPresenterContract {

    /**
     * Most recent call, kept so that the next loadDetail can cancel it if it has not finished.
     */
    private Call<Result<AchieveDetail>> request;

    @Override
    public void loadDetail(long id, ErrorCallback callback, Activity activity) {
        // Cancels only when the call is not already cancelled, then clears the field before the
        // new call is assigned to it.
        if (request != null && !request.isCanceled()) {
            request.cancel();
            request = null;
        }
        request = RetrofitClients.getApiService()
                .getAchieveDetail(id, UserStore.getInstance(activity).getCurrentCardId());
        // Each error override calls the caller's callback first and then returns whatever the base
        // ErrorCallback's handling returns.
        request.enqueue(new ErrorCallback<Result<AchieveDetail>>(activity) {
            @Override
            public boolean handleTokenExpired(int tag, Headers response, Result.Error error) {
                callback.handleTokenExpired(tag, response, error);
                return super.handleTokenExpired(tag, response, error);
            }

            @Override
            public boolean handleGeneralError(int tag, Headers response, Result.Error error) {
                callback.handleGeneralError(tag, response, error);
                return super.handleGeneralError(tag, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                callback.onRequestFailed(t, error);
                return super.onRequestFailed(t, error);
            }

            @Override
            public boolean onResultSuccess(int tag, Headers response, Result<AchieveDetail> result) {
                // Rows in order: the "实发" header, then the "应发小计" header and its items, then the
                // "应扣小计" header and its items. When the detail is null the list stays empty and
                // success is still reported with that empty list.
                List<AchieveDetailItem> list = new ArrayList<>();
                AchieveDetail d = result.getDetail();
                if (d != null) {
                    AchieveDetailItem item = new AchieveDetailItem();
                    item.setHeader(true);
                    item.setItemName("实发");
                    int realPay = Math.round(d.getRealMoney() * 100f);
                    // Two decimals, e.g. 1234.5 becomes "1234.50"; String.format without a Locale
                    // uses the device's default locale for the decimal separator.
                    item.setItemValue(String.format("%.2f", d.getRealMoney()) + "");
                    list.add(item);
                    // Payable subtotal segment. When it is null, neither its header row nor its
                    // child items are added.
                    AchieveDetailSegment deduct = d.getSubtotalPayable();
                    if (deduct != null) {
                        AchieveDetailItem deductItem = new AchieveDetailItem();
                        deductItem.setItemName("应发小计");
                        deductItem.setHeader(true);
                        int deductValue = Math.round(deduct.getMoney() * 100f);
                        deductItem.setItemValue(String.format("%.2f", deduct.getMoney()) + "");
                        list.add(deductItem);
                        // 具体项
                        List<AchieveDetailItem> items = deduct.getItems();
                        if (items != null) {
                            for (int i = 0; i < items.size(); i++) {
                                AchieveDetailItem childItem = items.get(i);
                                // Child items from the response are changed in place to mark them
                                // as non-header rows, then added to the flat list as the same
                                // objects.
                                childItem.setHeader(false);
                                list.add(childItem);
                            }
                        }
                    }
                    // Deducted subtotal segment, handled the same way as the payable one: a header
                    // row with its amount, then its items.
                    AchieveDetailSegment debt = d.getSubtotalDeducted();
                    if (debt != null) {
                        AchieveDetailItem debtItem = new AchieveDetailItem();
                        debtItem.setItemName("应扣小计");
                        debtItem.setHeader(true);
                        debtItem.setItemValue(String.format("%.2f", debt.getMoney()) + "");
                        list.add(debtItem);
                        // 具体项
                        List<AchieveDetailItem> items = debt.getItems();
                        if (items != null) {
                            for (int i = 0; i < items.size(); i++) {
                                AchieveDetailItem childItem = items.get(i);
                                childItem.setHeader(false);
                                list.add(childItem);
                            }
                        }
                    }
                }
                // The callback receives a list of rows instead of the raw detail, so a new Result
                // is built that copies the response's code, description and success flag.
                Result<List<AchieveDetailItem>> result1 = new Result<>();
                result1.setCode(result.getCode());
                result1.setDescription(result.getDescription());
                result1.setSuccess(result.isSuccess());
                result1.setDetail(list);

                callback.onResultSuccess(tag, response, result1);

                return false;
            }

            // Forwards the cancel and returns true without calling the base handler, unlike the
            // error overrides above.
            @Override
            public boolean onCancelled() {
                callback.onCancelled();
                return true;
            }

            @Override
            public void onUnhandled() {
                callback.onUnhandled();
            }
        });
    }
}
