// Stand-in for OkGo 3.0.4 (com.lzy.net:okgo, not served): only the members this app calls, written for this project.
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    /** Saves the cookies a response from this url set. */
    void saveCookie(HttpUrl url, List<Cookie> cookie);

    /** The unexpired cookies saved for this url's host. */
    List<Cookie> loadCookie(HttpUrl url);
}
