// Stand-in for the io.ganguo.library base library: a replacement written from this app's callers, not the library's code.
package io.ganguo.library.util;

import java.util.regex.Pattern;

public class RegexUtils {

    /** 手机号（简单）：1 开头的 11 位数字 */
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1\\d{10}$");
    /** 固定电话：0 开头的 3-4 位区号，可带 - 或空格，加 7-8 位号码 */
    private static final Pattern TEL = Pattern.compile("^0\\d{2,3}[- ]?\\d{7,8}$");

    public static boolean isMobileSimple(CharSequence input) {
        return MOBILE_SIMPLE.matcher(input).matches();
    }

    public static boolean isTel(CharSequence input) {
        return TEL.matcher(input).matches();
    }
}
