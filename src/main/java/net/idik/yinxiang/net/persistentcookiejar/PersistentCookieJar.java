/*
 * Serves OkHttp's cookie hooks. Responses add cookies to the in-memory cache and write or remove
 * their stored copy. Requests get the cache's unexpired cookies that match the URL, and expired
 * ones are purged along the way. At start the stored entries are parsed back into the cache. Each
 * public entry point that touches the cache or preferences is synchronized on the jar, and there
 * is a single process-wide instance.
 */
package net.idik.yinxiang.net.persistentcookiejar;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.net.persistentcookiejar.cache.CookieCache;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The app's cookie jar: every cookie is kept in memory, and the persistent ones (those with an
 * expiry) also in SharedPreferences, as their Set-Cookie text, so they outlive the process.
 */
public class PersistentCookieJar implements CookieJar {

    /**
     * The single jar, created on first use with the app's Core as its context.
     */
    private static PersistentCookieJar instance;

    /**
     * This is the copy read on every request; preferences are only read once, when the jar is
     * built.
     */
    private final CookieCache cache = new CookieCache();
    private final SharedPreferences preferences;

    public static synchronized PersistentCookieJar getInstance() {
        if (instance == null) {
            instance = new PersistentCookieJar(Core.getInstance());
        }
        return instance;
    }

    /**
     * The constructor is package-private, so outside this package the jar is obtained through
     * getInstance.
     */
    PersistentCookieJar(Context context) {
        preferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String url = entry.getKey().substring(0, entry.getKey().indexOf('|'));
            Cookie cookie = Cookie.parse(HttpUrl.parse(url), (String) entry.getValue());
            // Cookie.parse returns null for text it cannot read, so a stored entry that no longer
            // parses is skipped rather than loaded.
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        cache.addAll(cookies);
    }

    public CookieCache getCache() {
        return cache;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // The cache is updated first, so the cookies are usable at once; apply then writes to disk
        // without blocking the caller.
        cache.addAll(cookies);
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                editor.putString(keyOf(cookie), cookie.toString());
            } else {
                // A session cookie replacing a stored persistent one with the same key removes the
                // stored copy, so the old value does not come back after a restart.
                editor.remove(keyOf(cookie));
            }
        }
        editor.apply();
    }

    /**
     * Expired cookies are dropped here, from memory and from storage.
     */
    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> validCookies = new ArrayList<>();
        SharedPreferences.Editor editor = preferences.edit();
        for (Iterator<Cookie> iterator = cache.iterator(); iterator.hasNext(); ) {
            Cookie cookie = iterator.next();
            // The expiry is compared to the current wall-clock time in milliseconds, so a cookie
            // is dropped on the first request made after it expires.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                // Removing through the iterator takes the cookie out of the cache's own list,
                // since CookieCache returns that list's iterator.
                iterator.remove();
                editor.remove(keyOf(cookie));
            } else if (cookie.matches(url)) {
                validCookies.add(cookie);
            }
        }
        editor.apply();
        return validCookies;
    }

    /**
     * Drops every cookie, in memory and in storage.
     */
    public synchronized void clear() {
        cache.clear();
        // apply clears storage without waiting for disk, while the cache is already empty for the
        // next request.
        preferences.edit().clear().apply();
    }

    private static String keyOf(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }
}
