/*
 * Holds the base URLs and the User-Agent string that the signature interceptor sends. getImageUrl
 * prefixes a relative path with imageBaseUrl and returns "" for null or empty input, e.g.
 * "a/b.png" becomes imageBaseUrl + "a/b.png".
 */
package com.company.lepayTeacher.model.api;

import android.os.Build;
import android.text.TextUtils;

public final class UrlConfig {

    public static String apiBaseUrl = "http://test.school-app.example:7023/";
    public static String html5BaseUrl = "http://html5.school-app.example/";
    public static String imageBaseUrl = "http://qiniu.school-app.example/";
    /**
     * Copied at class initialisation, so reassigning imageBaseUrl later does not update this
     * field.
     */
    public static String InterfaceHeaderIp = imageBaseUrl;

    /**
     * Also fixed at initialisation; reassigning html5BaseUrl later does not change it.
     */
    public static final String html5Url = html5BaseUrl;

    public static String getImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return imageBaseUrl + url;
    }

    /**
     * Built once from the device's build fields.
     */
    public static final String userAgent = "school-app/1.6.9"
            + " (Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " - " + Build.MODEL + ")";
}
