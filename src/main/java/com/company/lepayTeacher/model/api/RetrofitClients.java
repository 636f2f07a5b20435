/*
 * Builds the shared HTTP stack once, when the class loads. It creates a persistent cookie jar, two
 * OkHttp clients with the same TLS setup and timeouts, and two Retrofit ApiService instances over
 * them using the base URL from ServerIpStore. Only the auth client runs the interceptor that sets
 * the User-Agent and rewrites form POST bodies into JSON carrying uid, timestamp, token and app
 * fields. The aliases and limit-charge helpers all go through authService. AppController must
 * already be available when this class first loads.
 */
package com.company.lepayTeacher.model.api;

import android.os.Build;

import com.company.lepayTeacher.app.AppController;
import com.company.lepayTeacher.model.entity.LimitCharge;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.ServerIpStore;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.util.Logger;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class RetrofitClients {

    /**
     * Persisted through SharedPreferences and shared by both clients, so cookies received on one
     * client are sent by the other.
     */
    private static ClearableCookieJar cookieJar;

    static {
        cookieJar = new PersistentCookieJar(
                new SetCookieCache(),
                new SharedPrefsCookiePersistor(AppController.getInstance().getBaseContext()));
    }

    /**
     * Static initialisers run in textual order, so these fields come after the static block; the
     * factories read cookieJar, which would still be null if they ran first.
     */
    private static final OkHttpClient authClient = createAuthClient();
    private static final OkHttpClient publicClient = createPublicClient();

    /**
     * The base URL is read once here, so a URL changed later in ServerIpStore is not used by this
     * instance.
     */
    public static ApiService authService = new Retrofit.Builder()
            .baseUrl(ServerIpStore.getInstance(AppController.getInstance().getApplicationContext()).getBaseUrl())
            .client(authClient)
            .addConverterFactory(new GsonConverterFactory())
            .build().create(ApiService.class);

    /**
     * Same base URL and converter, but over the public client, which has no signature interceptor:
     * its POST bodies go out unchanged and without the custom User-Agent.
     */
    public static ApiService publicService = new Retrofit.Builder()
            .baseUrl(ServerIpStore.getInstance(AppController.getInstance().getApplicationContext()).getBaseUrl())
            .client(publicClient)
            .addConverterFactory(new GsonConverterFactory())
            .build().create(ApiService.class);

    /**
     * Both aliases and getApiService return the same authService instance.
     */
    public static ApiService ApiService = authService;

    public static ApiService apiService = authService;

    public static ApiService getApiService() {
        return authService;
    }

    /**
     * Type2 helpers map to the icCard endpoints and Type3 to the songLucky endpoints; each only
     * returns the Call, which the caller must still enqueue or execute.
     */
    public static Call<Result<LimitCharge>> getType2LimitCharge(String personId) {
        return authService.icCardLimitShow(personId);
    }

    public static Call<Result<LimitCharge>> getType3LimitCharge(String personId) {
        return authService.songLuckyCardLimitShow(personId);
    }

    public static Call<Result<Object>> setType2LimitCharge(String personId, String day, String once, String times, String cardNo) {
        return authService.icCardLimit(personId, day, once, times, cardNo);
    }

    public static Call<Result<Object>> setType3LimitCharge(String personId, String day, String once, String times, String cardNo) {
        return authService.songLuckyCardLimit(personId, day, once, times, cardNo);
    }

    /**
     * The cancel helpers take personId as an Integer, unlike the String used by the show and set
     * helpers.
     */
    public static Call<Result<Object>> cancelType2LimitCharge(Integer personId, String cardNo) {
        return authService.icCancelLimit(personId, cardNo);
    }

    public static Call<Result<Object>> cancelType3LimitCharge(Integer personId, String cardNo) {
        return authService.songLuckyCancelLimit(personId, cardNo);
    }

    private static Interceptor createSignatureInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The original request supplies the URL, method and body, while builder carries
                // the modified copy that is actually sent.
                Request request = chain.request();

                // header() replaces any existing User-Agent rather than adding a second one.
                Request.Builder builder = chain.request().newBuilder().header("User-Agent", UrlConfig.userAgent);

                String url = request.url().toString();
                // Seconds since the epoch, truncated: 1234567 ms becomes "1234".
                String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
                // Stays "-1" when no user is stored or when reading the user throws.
                String uid = "-1";
                try {
                    if (UserStore.getInstance(AppController.getInstance().getApplicationContext()).getUser() != null) {
                        uid = UserStore.getInstance(AppController.getInstance().getApplicationContext()).getUser().getId();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Read on every request, so a token stored after login is used from the next call
                // on.
                String token = UserStore.getInstance(AppController
                        .getInstance()
                        .getApplicationContext())
                        .getToken2();
                String value = request.method();

                // Only POST with a FormBody is rewritten; other methods, and POSTs with JSON or
                // multipart bodies, pass through with only the header change.
                if (value.equals("POST")) {
                    if (request.body() instanceof FormBody) {
                        FormBody formBody = (FormBody) request.body();
                        // 将表单参数转换为JSON，并追加公共参数
                        JsonObject jsonObject = new JsonObject();
                        // Form fields become JSON string properties; addProperty with a repeated
                        // name keeps the last value, so a form field named uid, timestamp, token,
                        // appIdentify or version is overwritten by the common value added after
                        // it.
                        for (int i = 0; i < formBody.size(); i++) {
                            jsonObject.addProperty(formBody.name(i), formBody.value(i));
                        }
                        jsonObject.addProperty("uid", uid);
                        jsonObject.addProperty("timestamp", timestamp);
                        jsonObject.addProperty("token", token);
                        jsonObject.addProperty("appIdentify", "10002");
                        jsonObject.addProperty("version", "1.6.9");
                        Logger.logError(url);
                        // The new body is sent as JSON instead of form-urlencoded, and
                        // builder.method keeps the POST method while swapping in this body.
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                jsonObject.toString());
                        builder.method(request.method(), body);
                    } else if (request.body() instanceof RequestBody) {
                        // 其他请求体保持不变
                    }
                }
                // Proceeds with the rebuilt request; the original one is never sent.
                return chain.proceed(builder.build());
            }
        };
    }

    private static Interceptor createLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE this interceptor passes requests through without logging; the BASIC logger
        // added at the end of each factory is the one that logs.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    public static OkHttpClient createAuthClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Logger.logInfo("okHttp:" + message);
            }
        });
        // BASIC logs the request line and the response status, size and timing, but not headers or
        // bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // If any step in this block throws, such as a missing asset or a keystore that fails to
        // load, the exception is only printed. The client is then built with default TLS and no
        // signature interceptor or cookie jar, but still with the timeouts and BASIC logger set
        // below.
        try {
            List<InputStream> certificates = new ArrayList<>();

            // The bundled server certificate becomes the only entry of an in-memory keystore,
            // under alias "0".
            certificates.add(AppController.getInstance().getAssets().open("server_der.cer"));
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());

            // load(null) creates an empty keystore in memory, which is required before entries can
            // be set.
            keyStore.load(null);
            int index = 0;
            for (InputStream certStream : certificates) {
                // Each stream is closed once its certificate is parsed; further certificates added
                // to the list would get aliases "1", "2" and so on.
                keyStore.setCertificateEntry(Integer.toString(index++),
                        certificateFactory.generateCertificate(certStream));
                if (certStream != null) {
                    try {
                        certStream.close();
                    } catch (IOException e) {

                    }
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Trust managers built from this keystore use the bundled certificate as their trust
            // anchor instead of the system CAs.
            trustManagerFactory.init(keyStore);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            trustManagers = createTrustManagers(trustManagers);

            // The client keystore is BKS: API 17 and above load client.bks, and older versions
            // load client_v1.bks.
            KeyStore keyStore2 = KeyStore.getInstance("BKS");
            if (Build.VERSION.SDK_INT >= 17)
                keyStore2.load(AppController.getInstance().getApplicationContext()
                        .getAssets().open("client.bks"), "<keystore-password>".toCharArray());
            else
                keyStore2.load(AppController.getInstance().getApplicationContext()
                        .getAssets().open("client_v1.bks"), "<keystore-password>".toCharArray());

            // The key managers present the client certificate from that keystore during the TLS
            // handshake.
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(keyStore2, "<keystore-password>".toCharArray());

            sslContext.init(keyManagerFactory.getKeyManagers(), trustManagers, new SecureRandom());
            // Interceptors run in the order they are added: signature first, then the NONE logger,
            // then the BASIC logger added later, so the BASIC logger sees the already rewritten
            // request.
            builder.addInterceptor(createSignatureInterceptor())
                    .addInterceptor(createLoggingInterceptor())
                    .cookieJar(cookieJar)
                    .hostnameVerifier(org.apache.http.conn.ssl.SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER)
                    .sslSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set outside the try, so the 60-second timeouts apply even when the TLS setup fails.
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);

        builder.addInterceptor(logging);
        return builder.build();
    }

    /**
     * Mirrors createAuthClient except that no signature interceptor is added.
     */
    public static OkHttpClient createPublicClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Logger.logInfo("okHttp:" + message);
            }
        });
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        try {
            List<InputStream> certificates = new ArrayList<>();
            certificates.add(AppController.getInstance().getAssets().open("server_der.cer"));
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());

            keyStore.load(null);
            int index = 0;
            for (InputStream certStream : certificates) {
                keyStore.setCertificateEntry(Integer.toString(index++),
                        certificateFactory.generateCertificate(certStream));
                if (certStream != null) {
                    try {
                        certStream.close();
                    } catch (IOException e) {

                    }
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            trustManagers = createTrustManagers(trustManagers);

            KeyStore keyStore2 = KeyStore.getInstance("BKS");
            if (Build.VERSION.SDK_INT >= 17)
                keyStore2.load(AppController.getInstance().getApplicationContext()
                        .getAssets().open("client.bks"), "<keystore-password>".toCharArray());
            else
                keyStore2.load(AppController.getInstance().getApplicationContext()
                        .getAssets().open("client_v1.bks"), "<keystore-password>".toCharArray());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());

            keyManagerFactory.init(keyStore2, "<keystore-password>".toCharArray());
            sslContext.init(keyManagerFactory.getKeyManagers(), trustManagers, new SecureRandom());

            builder
                    .addInterceptor(createLoggingInterceptor())
                    .cookieJar(cookieJar)
                    .hostnameVerifier(org.apache.http.conn.ssl.SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER)
                    .sslSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);

        builder.addInterceptor(logging);
        return builder.build();
    }

    // 使用由内置服务器证书初始化的信任管理器
    private static TrustManager[] createTrustManagers(TrustManager[] managers) {
        // Returns the same array it receives; both client factories pass their trust managers
        // through it.
        return managers;
    }
}
