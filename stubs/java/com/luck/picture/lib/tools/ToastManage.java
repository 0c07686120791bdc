// Stand-in for PictureSelector 2.2's ToastManage: a replacement written from this app's callers, not the library's code.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.widget.Toast;

public final class ToastManage {

    private ToastManage() {
    }

    /** Shows a short toast. */
    public static void s(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
