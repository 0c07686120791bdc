/*
 * Shows a statistics page as server-built HTML inside a WebView, filtered by time range, province,
 * industry, theme and department. initData makes the first request with every filter empty. The
 * choose button opens ChooseTongJiActivity with the current filters under request code 110. A
 * result carrying code 110 replaces all filters and fetches the page again. Each request shows a
 * loading indicator that is hidden on success or error, and an error replaces the page with a
 * fixed busy message.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;

import io.ganguo.library.common.UIHelper;

public class TongJiActivity extends BaseActivity {

    /**
     * These three views are set by the view binder before initView uses them and are cleared again
     * on unbind.
     */
    Toolbar toolbar;
    TextView tvToolTitle;
    WebView webview;

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected int inflateView() {
        return R.layout.activity_tongji;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        tvToolTitle.setText("统计管理");


        // Zoom stays available by gesture while the on-screen zoom buttons are hidden.
        WebSettings ws = webview.getSettings();
        ws.setBuiltInZoomControls(false);//不显示缩放控件
        ws.setSupportZoom(true); //支持缩放
        ws.setSaveFormData(false);

        webview.setHorizontalScrollBarEnabled(false);//水平不显示
        webview.setVerticalScrollBarEnabled(false); //垂直不显示

        ws.setJavaScriptEnabled(true);//支持javascript
        ws.setJavaScriptCanOpenWindowsAutomatically(true);

        webview.setOnLongClickListener(new View.OnLongClickListener(){
            @Override
            public boolean onLongClick(View view) {
                // Returning true marks the long press as handled, so the WebView's own long-press
                // handling does not run.
                return true; //拦截长按事件
            }
        });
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

    /**
     * The filter state starts as empty strings, so the first request sends an empty value for
     * every filter. province, industry and keShiName are display names that are only handed to the
     * chooser; the request uses the codes and ids below.
     */
    private String startTime = "";
    private String endTime = "";
    private String province = "";
    private String industry = "";
    private String theme ="";

    private String departmentCode ="";
    private String provinceCode = "";
    private String industryId = "";
    private String keShiName = "";

    @Override
    protected void initData() {
        getServiceXy();
    }

    private void getServiceXy() {
        UIHelper.showLoading(this);
        // Arguments go in this order: start time, end time, province code, industry id, theme,
        // department code.
        APIClient.getInstance()
                .getApiService()
                .getTheOrderSaleDetails(startTime, endTime, provinceCode, industryId, theme,departmentCode)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(TongJiActivity.this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        UIHelper.hideLoading();
                        // A null base URL loads the message as a standalone HTML document that has
                        // no origin.
                        webview.loadDataWithBaseURL(null, "服务器忙，请稍后重试！", "text/html", "UTF-8", null);
                    }

                    @Override
                    public void onNext(String serviceBusinessBean) {
                        UIHelper.hideLoading();
                        // The response body is rendered directly as an HTML page.
                        webview.loadDataWithBaseURL(null, serviceBusinessBean, "text/html", "UTF-8", null);
                    }
                });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chooce:
                // Both names and codes are passed so the chooser gets the full current filter
                // state.
                Intent intent = new Intent(this,ChooseTongJiActivity.class);
                intent.putExtra("startTime",startTime);
                intent.putExtra("endTime",endTime);
                intent.putExtra("province",province);
                intent.putExtra("provinceCode",provinceCode);
                intent.putExtra("industry",industry);
                intent.putExtra("industryId",industryId);
                intent.putExtra("theme",theme);
                intent.putExtra("keShiName",keShiName);
                intent.putExtra("departmentCode",departmentCode);
                // Request code 110 is matched in onActivityResult.
                startActivityForResult(intent,110);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Leaving the chooser without result data keeps the current filters and does not reload.
        if (data == null) {
            return;
        }

        // Both codes must be 110. For example, a result code of 0 leaves the filters unchanged. An
        // extra missing from data sets its field to null.
        if (requestCode==110 &&resultCode == 110){
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            province =data.getStringExtra("province");
            provinceCode = data.getStringExtra("provinceCode");
            industry = data.getStringExtra("industry");
            industryId = data.getStringExtra("industryId");
            keShiName = data.getStringExtra("keShiName");
            departmentCode = data.getStringExtra("departmentCode");
            theme = data.getStringExtra("theme");
            getServiceXy();
        }
    }
}
