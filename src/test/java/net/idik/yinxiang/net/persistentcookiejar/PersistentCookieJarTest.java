/*
 * Saves cookies through one PersistentCookieJar and reads them through a new instance on the same
 * application, so what is checked is what persists across instances. A cookie without Max-Age is
 * not returned. A later Max-Age=0 for the same name removes the stored one, both from the jar that
 * saw it and from a fresh jar.
 */
package net.idik.yinxiang.net.persistentcookiejar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersistentCookieJarTest {

    private final HttpUrl url = HttpUrl.parse("http://127.0.0.1:8080/account/login");

    @Test
    public void persistentCookieIsKeptWithItsExpiry() {
        long now = System.currentTimeMillis();
        new PersistentCookieJar(RuntimeEnvironment.getApplication()).saveFromResponse(url, Arrays.asList(
                Cookie.parse(url, "JSESSIONID=abc; Max-Age=3600; Path=/"),
                Cookie.parse(url, "visit=1; Path=/")));

        List<Cookie> cookies = new PersistentCookieJar(RuntimeEnvironment.getApplication()).loadForRequest(url);

        // Of the two cookies saved, only JSESSIONID, which has an expiry, comes back.
        assertEquals(1, cookies.size());
        assertEquals("abc", cookies.get(0).value());
        // Max-Age 3600 becomes an expiresAt of about now plus 3,600,000 ms. The 2000 ms tolerance
        // covers the time between reading the clock and parsing the cookie.
        assertEquals(now + 3600 * 1000L, cookies.get(0).expiresAt(), 2000);
    }

    @Test
    public void expiredCookieIsDropped() {
        PersistentCookieJar jar = new PersistentCookieJar(RuntimeEnvironment.getApplication());
        jar.saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "JSESSIONID=abc; Max-Age=3600; Path=/")));
        jar.saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "JSESSIONID=abc; Max-Age=0; Path=/")));

        assertTrue(jar.loadForRequest(url).isEmpty());
        // A fresh jar also finds nothing, so the removal reached the stored copy and not just this
        // instance's memory.
        assertTrue(new PersistentCookieJar(RuntimeEnvironment.getApplication()).loadForRequest(url).isEmpty());
    }
}
