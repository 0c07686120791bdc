// Stand-in for the io.ganguo.library base library: a replacement written from this app's callers, not the library's code.
package io.ganguo.library.util.date;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Date extends java.util.Date {

    /** 当前时间 */
    public static Date newInstance() {
        return new Date();
    }

    /** 格式化为 yyyy-MM-dd */
    public static String formatForYear(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
