/*
 * Shows the activity_yinshi layout under a fixed title. Tapping anywhere on the toolbar finishes
 * the activity, and initData loads nothing.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.priretec.xj.R;

/**
 * 隐私政策
 */
public class YinshiActivity extends BaseActivity {

    TextView tvToolTitle;
    Toolbar toolbar;

    @Override
    protected int inflateView() {
        return R.layout.activity_yinshi;
    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void initView() {
        tvToolTitle.setText("隐私政策");

    }

    @Override
    protected void initListener() {
        // The listener sits on the whole toolbar rather than a navigation icon, so any tap on it
        // closes the screen.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {

    }
}
