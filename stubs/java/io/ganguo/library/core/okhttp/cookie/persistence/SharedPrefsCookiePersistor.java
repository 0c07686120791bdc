// Stand-in for the io.ganguo.library base library: a replacement written from this app's callers, not the library's code.
package io.ganguo.library.core.okhttp.cookie.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 把 Cookie 以 Set-Cookie 头的文本形式存到 SharedPreferences
 */
public class SharedPrefsCookiePersistor implements CookiePersistor {

    private static final String PREFS_NAME = "CookiePersistence";

    private final SharedPreferences preferences;

    public SharedPrefsCookiePersistor(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Object value : preferences.getAll().values()) {
            String header = (String) value;
            // 记录的 Cookie 的 domain 就是这个地址的主机，解析时域校验总能通过
            String domain = header.substring(0, header.indexOf('\n'));
            Cookie cookie = Cookie.parse(HttpUrl.parse("https://" + domain + "/"), header.substring(domain.length() + 1));
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            editor.putString(key(cookie), cookie.domain() + "\n" + cookie.toString());
        }
        editor.apply();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            editor.remove(key(cookie));
        }
        editor.apply();
    }

    private static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }
}
