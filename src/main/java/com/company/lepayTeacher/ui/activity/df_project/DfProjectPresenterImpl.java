/*
 * Fetches, through a private OkHttp client, the address of a web page described by a
 * MainTitleModel and passes it to the view. loadData sends the request asynchronously, and the
 * client's cookie jar records the cookies of each response. The JSON reply is checked on the UI
 * thread, and those cookies and the returned address then go to the view's loadUrl. Failures go to
 * showLoadFailed, and hideLoading is called on every callback path.
 */
package com.company.lepayTeacher.ui.activity.df_project;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.entity.MainTitleModel;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DfProjectPresenterImpl extends BasePresenter2<DfProjectContract.DfProjectView> implements DfProjectContract.DfProjectPresenter {

    private MainTitleModel mainTitleModel;
    private EmptyLayout emptyLayout;

    private Call call;
    /**
     * Holds the cookie list from the most recent response seen by the jar; loadData hands this
     * list to the view.
     */
    private List<Cookie> responseCookies = new ArrayList<>();
    /**
     * 模拟一个Cookie容器，做缓存用的
     */
    private HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap<>();
    /**
     * Timeouts are 15 s to connect and 20 s per read; the cookie jar below keeps its state in the
     * two fields above.
     */
    private OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .cookieJar(new CookieJar() {
                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                    // Each save overwrites the latest list and stores it both under the response
                    // URL and under one fixed shared key.
                    responseCookies = cookies;
                    cookieStore.put(url, cookies);
                    cookieStore.put(HttpUrl.parse("AppConfig.LOGIN"), cookies);
                }

                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    // Lookups ignore the request URL and read only the shared key, so each request
                    // sends the cookies from the last response that set any; with none saved an
                    // empty list is returned rather than null.
                    List<Cookie> cookies = cookieStore.get(HttpUrl.parse("AppConfig.LOGIN"));
                    if (null == cookies) Logger.logError("");
                    return cookies == null ? new ArrayList<Cookie>() : cookies;
                }
            }).build();


    DfProjectPresenterImpl(EmptyLayout emptyLayout, MainTitleModel mainTitleModel) {
        this.mainTitleModel = mainTitleModel;
        this.emptyLayout = emptyLayout;
    }

    public void loadData(final Activity activity) {
        // Cancels any earlier call that has not been cancelled yet before a new one is started.
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }

        // A plain GET to the model's h5url; the reply is expected to be JSON describing the page,
        // not the page itself.
        call = httpClient.newCall(new Request.Builder().url(mainTitleModel.h5url).build());

        // OkHttp runs these callbacks on a background thread, so each one posts its view updates
        // through runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.logError("" + e);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.showLoadFailed("");
                        view.hideLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here, off the UI thread, because string() performs network I/O
                // and can be consumed only once.
                final String body = response.body().string();
                Logger.logError("" + body);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a 2xx response is parsed; it must be a JSON object with code,
                        // message and data, and code 0 means data is the page address, so
                        // {"code":0,"data":"..."} leads to loadUrl while code 1 shows the message.
                        if (response.isSuccessful()) {
                            JsonObject jsons = new JsonParser().parse(body).getAsJsonObject();
                            int code = jsons.get("code").getAsInt();
                            String message = jsons.get("message").getAsString();
                            if (code == 0) {
                                view.loadUrl(responseCookies, jsons.get("data").getAsString());
                            } else {
                                view.showLoadFailed(message);
                            }
                        } else {
                            view.showLoadFailed("");
                        }
                        // Reached after both branches so the loading indicator is cleared whatever
                        // the outcome.
                        view.hideLoading();
                    }
                });
            }
        });
    }
}
