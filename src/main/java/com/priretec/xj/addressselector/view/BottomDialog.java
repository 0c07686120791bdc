/*
 * Dialog that shows an AddressSelector's view pinned to the bottom of the screen. Both
 * constructors create the selector, which starts loading provinces at once. init then sets its
 * view as content and sizes the window, and every setter only forwards to the selector.
 */
package com.priretec.xj.addressselector.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.priretec.xj.R;

/**
 * 从底部弹出的地区选择框，内容是AddressSelector
 */
public class BottomDialog extends Dialog {

    private AddressSelector selector;

    public BottomDialog(Context context) {
        super(context, R.style.BottomDialog);
        init(new AddressSelector(context));
    }

    /**
     * 打开时预选给定编码的地区
     */
    public BottomDialog(Context context, String provinceCode, String cityCode, String districtCode,
                        String townCode, String villageCode) {
        super(context, R.style.BottomDialog);
        init(new AddressSelector(context, provinceCode, cityCode, districtCode, townCode, villageCode));
    }

    private void init(AddressSelector selector) {
        this.selector = selector;
        setContentView(selector.getView());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 占屏幕高度的六成
        params.height = getContext().getResources().getDisplayMetrics().heightPixels * 3 / 5;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    /**
     * Nothing in the dialog dismisses it when the close button is tapped; the listener given here
     * is the only handler.
     */
    public void setDialogDismisListener(AddressSelector.OnDialogCloseListener listener) {
        selector.setOnDialogCloseListener(listener);
    }

    public void setTextSize(float textSize) {
        selector.setTextSize(textSize);
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        selector.setIndicatorBackgroundColor(colorRes);
    }

    public void setTextSelectedColor(int colorRes) {
        selector.setTextSelectedColor(colorRes);
    }

    public void setTextUnSelectedColor(int colorRes) {
        selector.setTextUnSelectedColor(colorRes);
    }
}
