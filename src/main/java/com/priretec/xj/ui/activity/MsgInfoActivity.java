/*
 * Shows the detail of one Message that arrives in the launching Intent under the key bean: title,
 * sender, creation time, a type icon and the body in a WebView. initView reads the message and
 * configures the WebView, and initData fills the views from it. initData therefore relies on msg
 * having already been set by initView. The toolbar's navigation button closes the screen.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.bean.Message;

public class MsgInfoActivity extends BaseActivity {

    public Message msg;
    WebView webview;
    TextView tvToolTitle;
    Toolbar toolbar;
    ImageView iv_order_type;
    TextView tv_title;
    TextView tv_name;
    TextView tv_time;

    @Override
    protected int inflateView() {
        return R.layout.activity_msg_info;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        // The Intent must carry a Message under bean, since initData reads msg and its fields
        // without a null check.
        msg = (Message) getIntent().getSerializableExtra("bean");
        tvToolTitle.setText("消息详情");
        WebSettings webSettings = webview.getSettings();
        //设置webview支持缩放功能
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);
        //设置取消密码框的缓存
        webSettings.setSaveFormData(false);
        //隐藏webview滚动条
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        //设置支持js脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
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
    protected void initData() {
        tv_title.setText(msg.getTitle());
        // An empty or null sender name falls back to the fixed system-administrator label.
        if (TextUtils.isEmpty(msg.fname)) {
            tv_name.setText("系统管理员");
        } else {
            tv_name.setText(msg.fname);
        }
        tv_time.setText(msg.getCreateTime());
        // ftype decides how content is read. Types 0 and 1 hold HTML, rendered inline with no base
        // URL and shown with the system icon. Type 3 holds a URL to load, shown with the
        // statistics icon. Any other type sets neither icon nor body.
        switch (msg.ftype) {
            case "0":
            case "1":
                iv_order_type.setImageResource(R.mipmap.img_xitong2);
                webview.loadDataWithBaseURL(null, msg.content, "text/html", "UTF-8", null);
                break;
            case "3":
                iv_order_type.setImageResource(R.mipmap.img_tongji2);
                webview.loadUrl(msg.content);
                break;
        }
    }

    @Override
    protected void trackingScreen() {

    }
}
