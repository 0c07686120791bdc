/*
 * A titleless dialog with a transparent background that shows one of two bundled QR code images
 * under a matching title. Tapping the image or outside it closes the dialog, and setType can
 * switch the content while it is open.
 */
package com.priretec.xj.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.priretec.xj.R;

/**
 * 公众号二维码对话框：type 0 微信服务号，1 微信订阅号；点击任意处关闭
 */
public class QRCodeImageDialog extends Dialog {

    private TextView tvTitle;
    private ImageView ivQrCode;

    public QRCodeImageDialog(Context context, int type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.qrcode_image_dialog);
        // ColorDrawable(0) is fully transparent, so only the layout's own shapes show.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCanceledOnTouchOutside(true);
        tvTitle = (TextView) findViewById(R.id.popup_title);
        ivQrCode = (ImageView) findViewById(R.id.qrcode_image);
        ivQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setType(type);
    }

    public void setType(int type) {
        // Only 0 picks the service account; any other value, negative ones too, gives the
        // subscription account.
        if (type == 0) {
            tvTitle.setText("微信服务号");
            ivQrCode.setImageResource(R.drawable.qrcode_wechat_service);
        } else {
            tvTitle.setText("微信订阅号");
            ivQrCode.setImageResource(R.drawable.qrcode_wechat_subscribe);
        }
    }
}
