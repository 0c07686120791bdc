/*
 * Signature capture screen: the user draws on a PainterView with a black pen of width 10. Clear
 * wipes the drawing, and OK renders it to an image file. With the intent extra from equal to 11,
 * the file is uploaded through UploadFileTools and the title reads differently. Otherwise the
 * file's absolute path goes back to the caller under SIGN_KEY with RESULT_OK. from is read in
 * initView, so it is set before any click.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.common.UploadFileTools;
import com.priretec.xj.utils.ImgUtils;
import com.priretec.xj.view.PainterView;

import io.ganguo.library.common.UIHelper;

import java.io.File;
import java.util.List;

/**
 * 签名
 */
public class SignatureActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This is the result extra key under which a caller receives the signature file's absolute
     * path.
     */
    public static final String SIGN_KEY = "SIGN_KEY";
    Toolbar toolbar;

    TextView tvToolTitle;

    PainterView sv;
    Button btn_ok;

    Button btn_clear;
    /**
     * This holds the intent extra "from", which defaults to 0; only the value 11 switches to
     * upload mode.
     */
    private int from;

    @Override
    protected int inflateView() {
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 使窗口占满整个屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_signature;
    }

    @Override
    protected void initView() {
        tvToolTitle.setText("请填写签名");
        sv.setPenColor(Color.BLACK);
        sv.setPenWidth(10);

        from = getIntent().getIntExtra("from", 0);
        if (from == 11) {
            tvToolTitle.setText("我的签名");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                sv.clear();
                break;
            case R.id.btn_ok:
                // If bitmapToFile returns null, the tap does nothing: there is no message and the
                // screen stays open.
                File bf = ImgUtils.bitmapToFile(this, sv.createBitmap());
                if (bf == null) {
                    return;
                }
                //from 为 11 时直接上传签名，否则把文件路径返回给调用方
                if (from == 11) {
                    uploadSign(bf.getAbsolutePath());
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(SIGN_KEY, bf.getAbsolutePath());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * 上传签名图片
     */
    private void uploadSign(String absolutePath) {
        showLoadingView();
        UploadFileTools.uploadSign(this, absolutePath, new UploadFileTools.OnFileUploadListener() {
            @Override
            public void onUploadSuccess(List<String> pathUrl) {
                hideLoadingView();
                // The screen closes even when the URL list is empty; the success toast shows only
                // for at least one URL. On failure the screen stays open, so the user can press OK
                // again.
                if (pathUrl.size() > 0) {
                    UIHelper.toastMessage(SignatureActivity.this, "签名成功");
                }
                finish();
            }

            @Override
            public void onUploadFail() {
                hideLoadingView();
                UIHelper.toastMessage(SignatureActivity.this, "签名失败");
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
