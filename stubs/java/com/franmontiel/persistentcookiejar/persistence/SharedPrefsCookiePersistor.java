// Stand-in for PersistentCookieJar: writes persistent cookies to SharedPreferences and reads them back.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor {
    private final SharedPreferences preferences;

    public SharedPrefsCookiePersistor(Context context) {
        preferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (String key : preferences.getAll().keySet()) {
            HttpUrl url = HttpUrl.parse("https://" + key.substring(0, key.indexOf('|')));
            Cookie cookie = url == null ? null : Cookie.parse(url, preferences.getString(key, ""));
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    public void save(Cookie cookie) {
        // Stores the cookie's Set-Cookie text, which loadAll parses back against https plus the
        // key's domain and path; the library stores a serialized cookie instead.
        preferences.edit().putString(key(cookie), cookie.toString()).apply();
    }

    public void remove(Cookie cookie) {
        preferences.edit().remove(key(cookie)).apply();
    }

    private static String key(Cookie cookie) {
        return cookie.domain() + cookie.path() + "|" + (cookie.secure() ? "https" : "http") + "|" + cookie.name();
    }
}
