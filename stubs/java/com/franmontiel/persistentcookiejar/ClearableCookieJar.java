// Stand-in for PersistentCookieJar: the cookie jar type the client holds.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

/**
 * Unlike the library's interface, it declares no clear or clearSession methods.
 */
public interface ClearableCookieJar extends CookieJar {
}
