/*
 * Keeps cookies in memory by delegating to OkHttp's JavaNetCookieJar over a java.net
 * CookieManager; cookies last only as long as this instance.
 */
package se.ixtalin.capi;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;

/**
 * Thomas Cook cookie jar for the cookie handling in CAPI
 */
public class ThomasCookieJar implements CookieJar {

    private final JavaNetCookieJar cookieJar;

    public ThomasCookieJar() {
        // A null store makes CookieManager use its default in-memory store; ACCEPT_ORIGINAL_SERVER
        // rejects cookies whose domain does not match the responding host.
        CookieManager cookieHandler = new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        cookieJar = new JavaNetCookieJar(cookieHandler);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> list) {
        cookieJar.saveFromResponse(url, list);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieJar.loadForRequest(url);
    }
}
