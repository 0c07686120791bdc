// Stand-in for the io.ganguo.library base library: a replacement written from this app's callers, not the library's code.
package io.ganguo.library.core.okhttp.cookie.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache implements CookieCache {

    /** 以 名称/域/路径/secure/hostOnly 为键，后来的 Cookie 覆盖先前的 */
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    @Override
    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.put(cookie.name() + "|" + cookie.domain() + "|" + cookie.path()
                    + "|" + cookie.secure() + "|" + cookie.hostOnly(), cookie);
        }
    }

    @Override
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }
}
