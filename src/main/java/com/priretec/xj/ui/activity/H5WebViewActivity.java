/*
 * Shows HTML content in a WebView, chosen by the "from" int extra: 1 loads the service agreement
 * and 2 the introduction, each fetched from the API as an HTML string, while any other value loads
 * the page at the "furl" extra. initView reads the extra and sets the title, and initData branches
 * on the stored value, so initView has to run first. A failed fetch shows a fixed busy message in
 * the page instead of the content.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;

public class H5WebViewActivity extends BaseActivity {

    WebView webview;
    TextView tvToolTitle;
    Toolbar toolbar;
    /**
     * Defaults to 0 when the extra is absent, which gives an empty title and the URL branch.
     */
    private int from;
    private String furl = "";

    @Override
    protected int inflateView() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        from = getIntent().getIntExtra("from", 0);
        if (from == 1) {
            tvToolTitle.setText("服务协议");
        } else if (from == 2) {
            tvToolTitle.setText("关于我们");
        } else if (from == 4) {
            // Value 4 only changes the title; its content still comes from the furl extra.
            tvToolTitle.setText("熏蒸报告");
        } else {
            tvToolTitle.setText("");
        }


        WebSettings webSettings = webview.getSettings();

        // Pinch zoom stays allowed while the on-screen zoom buttons are off.
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setSaveFormData(false);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        if (from == 1) {
            getServiceXy();
        } else if (from == 2) {
            getIntroduce();
        } else {
            furl = getIntent().getStringExtra("furl");
            webview.loadUrl(furl);
        }
    }

    @Override
    protected void trackingScreen() {

    }


    private void getServiceXy() {

        APIClient.getInstance().getApiService().getAgreement()
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<String>(H5WebViewActivity.this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        // The fallback text is passed as the page body; a null encoding means the
                        // data is not read as base64.
                        webview.loadData("服务器忙，请稍后重试！", "text/html;charset=UTF-8", null);
                    }

                    @Override
                    public void onNext(String data) {
                        // With a null base URL, relative links in the returned HTML resolve
                        // against about:blank, and the body is read as UTF-8.
                        webview.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                    }
                });
    }

    private void getIntroduce() {

        APIClient.getInstance().getApiService().getIntroduce()
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<String>(H5WebViewActivity.this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        // Same fallback page as in getServiceXy.
                        webview.loadData("服务器忙，请稍后重试！", "text/html;charset=UTF-8", null);
                    }

                    @Override
                    public void onNext(String data) {
                        webview.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                    }
                });
    }

}
