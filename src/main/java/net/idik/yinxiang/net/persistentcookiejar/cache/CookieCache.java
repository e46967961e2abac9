/*
 * Keeps the cookies in memory as an ordered list. Adding a cookie first removes any cookie that
 * sameCookie treats as equal, so the list holds at most one cookie per name, domain, path and
 * flags. The class has no locking of its own; PersistentCookieJar calls it from its synchronized
 * methods.
 */
package net.idik.yinxiang.net.persistentcookiejar.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;

/**
 * The cookies in memory. A cookie replaces the one with the same name, domain, path, secure and
 * host-only flags.
 */
public class CookieCache implements Iterable<Cookie> {

    private final List<Cookie> cookies = new ArrayList<>();

    /**
     * Cookies are handled one at a time, so if a batch holds two equal cookies the later one
     * stays. A replaced cookie moves to the end of the list.
     */
    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            for (Iterator<Cookie> iterator = cookies.iterator(); iterator.hasNext(); ) {
                if (sameCookie(iterator.next(), cookie)) {
                    iterator.remove();
                }
            }
            cookies.add(cookie);
        }
    }

    public void clear() {
        cookies.clear();
    }

    @Override
    public Iterator<Cookie> iterator() {
        return cookies.iterator();
    }

    private static boolean sameCookie(Cookie a, Cookie b) {
        return a.name().equals(b.name()) && a.domain().equals(b.domain()) && a.path().equals(b.path())
                && a.secure() == b.secure() && a.hostOnly() == b.hostOnly();
    }
}
