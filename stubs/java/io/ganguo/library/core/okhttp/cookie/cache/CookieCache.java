// Stand-in for the io.ganguo.library base library: a replacement written from this app's callers, not the library's code.
package io.ganguo.library.core.okhttp.cookie.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * 内存中的 Cookie 集合；迭代器支持 remove
 */
public interface CookieCache extends Iterable<Cookie> {

    /** 加入 Cookie，同名同域同路径的旧 Cookie 被替换 */
    void addAll(Collection<Cookie> cookies);
}
