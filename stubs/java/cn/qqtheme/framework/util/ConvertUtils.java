// Stand-in for AndroidPicker 1.5's ConvertUtils: a replacement written from this app's callers, not the library's code.
package cn.qqtheme.framework.util;

import android.content.Context;

public final class ConvertUtils {

    private ConvertUtils() {
    }

    /** Converts dp to whole pixels, rounded. */
    public static int toPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
