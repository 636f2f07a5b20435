/*
 * Loads the notification home index and flattens its grouped data into one list of ListBean rows,
 * then passes the flattened result to a caller-supplied ErrorCallback. indexCall holds the
 * in-flight request and is cancelled when a new load starts while it is live. Each group becomes a
 * header row followed by its items, and sectionStatus marks the header and the last item of each
 * group. Every overridden callback, including token expiry and general errors, goes to the caller
 * as well as to the superclass.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.NotificationMainIndex;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.contract.NotificationIndexContract;
import com.company.lepayTeacher.contract.NotificationIndexView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

public class NotificationIndexPresenter extends BasePresenter2<NotificationIndexView> implements NotificationIndexContract {

    private Call<Result<List<NotificationMainIndex>>> indexCall = null;

    @Override
    public void loadMainIndex(Activity activity, ErrorCallback callback) {
        if (this.indexCall != null && !this.indexCall.isCanceled()) {
            this.indexCall.cancel();
            this.indexCall = null;
        }

        this.indexCall = RetrofitClients.authService.getNotificationMainIndex(1);

        this.indexCall.enqueue(new ErrorCallback<Result<List<NotificationMainIndex>>>(activity) {
            @Override
            public boolean onResultSuccess(final int code, final Headers rawResponse,
                                           final Result<List<NotificationMainIndex>> result) {

                // The detail list is iterated directly, so success requires a non-null list from
                // the server.
                final List<NotificationMainIndex> originList = result.getDetail();

                final List<NotificationMainIndex.ListBean> list = new ArrayList<>();

                //解析数据分段
                for (int index = 0; index < originList.size(); index++) {

                    // A new header row copies only the group's type, typeName and count;
                    // sectionStatus is -1 for headers, 0 for inner items and 1 for a group's last
                    // item.
                    NotificationMainIndex.ListBean sectionBean = new NotificationMainIndex.ListBean();

                    sectionBean.setType(originList.get(index).getType());
                    sectionBean.setTypeName(originList.get(index).getTypeName());
                    sectionBean.setCount(originList.get(index).getCount());

                    sectionBean.setSectionStatus(-1);

                    list.add(sectionBean);

                    //解析子集
                    List<NotificationMainIndex.ListBean> items = originList.get(index).getList();
                    // Item objects from the response are modified in place and added as they are,
                    // not copied.
                    for (int itemIndex = 0; itemIndex < items.size(); itemIndex++) {

                        //解析子集内容

                        NotificationMainIndex.ListBean item = items.get(itemIndex);


                        // Example: a group with items A, B, C yields header(-1), A(0), B(0), C(1);
                        // a single-item group gives header(-1), item(1); an empty group adds only
                        // its header.
                        if (itemIndex == items.size() - 1) {
                            item.setSectionStatus(1);
                        } else {
                            item.setSectionStatus(0);
                        }

                        list.add(item);
                    }
                }

                // The rebuilt Result keeps the server's code, description and success flag but
                // carries the flat list as its detail.
                Result result1 = new Result<>();

                result1.setCode(result.getCode());
                result1.setDescription(result.getDescription());
                result1.setSuccess(result.isSuccess());
                result1.setDetail(list);

                // The caller gets the flattened result, while the superclass still receives the
                // original grouped one.
                callback.onResultSuccess(code, rawResponse, result1);

                return super.onResultSuccess(code, rawResponse, result);
            }

            @Override
            public boolean handleTokenExpired(int code, Headers rawResponse,
                                              Result.Error error) {

                callback.handleTokenExpired(code, rawResponse, error);

                return super.handleTokenExpired(code, rawResponse, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers rawResponse,
                                              Result.Error error) {
                callback.handleGeneralError(code, rawResponse, error);
                return super.handleGeneralError(code, rawResponse, error);
            }

            @Override
            public void onUnhandled() {
                // Unlike the other forwarded callbacks, here the superclass runs before the
                // caller.
                super.onUnhandled();
                callback.onUnhandled();
            }

            @Override
            public boolean onRequestFailed(Throwable t,
                                           Result.Error error) {
                callback.onRequestFailed(t, error);
                return super.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                callback.onCancelled();
                return super.onCancelled();
            }
        });
    }
}
