// Stand-in for the io.ganguo.library base library: a replacement written from this app's callers, not the library's code.
package io.ganguo.library.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

public class UIHelper {

    private static ProgressDialog sLoading;

    public static void toastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toastMessage(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示加载框；已有的加载框先关闭，只保留一个
     */
    public static void showLoading(Context context) {
        hideLoading();
        sLoading = new ProgressDialog(context);
        sLoading.setMessage("加载中...");
        sLoading.setCancelable(false);
        sLoading.show();
    }

    public static void hideLoading() {
        if (sLoading != null && sLoading.isShowing()) {
            sLoading.dismiss();
        }
        sLoading = null;
    }
}
