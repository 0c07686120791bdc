// Stand-in for KLog (com.socks.library): a replacement written from this app's callers, not the library's code.
package com.socks.library;

import android.util.Log;

/**
 * 日志输出到 android.util.Log，tag 为调用处的类名
 */
public class KLog {

    public static void d(Object msg) {
        Log.d(callerTag(), String.valueOf(msg));
    }

    public static void e(Object msg) {
        if (msg instanceof Throwable) {
            Log.e(callerTag(), String.valueOf(msg), (Throwable) msg);
        } else {
            Log.e(callerTag(), String.valueOf(msg));
        }
    }

    private static String callerTag() {
        String className = new Throwable().getStackTrace()[2].getClassName();
        return className.substring(className.lastIndexOf('.') + 1);
    }
}
