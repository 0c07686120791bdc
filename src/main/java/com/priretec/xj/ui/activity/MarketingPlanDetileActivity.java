/*
 * Shows a marketing plan detail screen: a toolbar titled with the marketing plan string and a
 * vertical list of plan rows backed by MarketingPlanAdapter. initView reads the widget fields
 * directly, so they must already be bound when it runs. It fills list with three identical fixed
 * entries and then hands the list to the adapter. initData and trackingScreen do nothing here, and
 * initListener only makes the toolbar's navigation button close the screen.
 */
package com.priretec.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priretec.xj.R;
import com.priretec.xj.bean.MarketingPlanBean;
import com.priretec.xj.ui.adapter.MarketingPlanAdapter;

import java.util.ArrayList;
import java.util.List;

public class MarketingPlanDetileActivity extends BaseActivity {
    /**
     * Holds the rows shown in rvOrderCenter; it is filled only in initView.
     */
    List<MarketingPlanBean> list=new ArrayList<>();

    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, MarketingPlanDetileActivity.class));
    }

    TextView tvToolTitle;
    EditText etSearchContent;
    TextView tvToolRight;
    ImageView ivToolMore;

    Toolbar toolbar;
    TextView tvBasePay;

    RecyclerView rvOrderCenter;
    SmartRefreshLayout srl;
    private MarketingPlanAdapter marketingPlanAdapter;

    @Override
    protected int inflateView() {
        return R.layout.activity_marketing_plan_detile;
    }

    @Override
    protected void initData() {
    }
    @Override
    protected void initView() {
        list.add(new MarketingPlanBean("冲击波","HY_GT_TT","100"));
        list.add(new MarketingPlanBean("冲击波","HY_GT_TT","100"));
        list.add(new MarketingPlanBean("冲击波","HY_GT_TT","100"));

        tvToolTitle.setText(R.string.marketing_plan);
        rvOrderCenter.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created after the three rows are added, so it starts with them; the item
        // layout id tells it how to draw each row.
        marketingPlanAdapter = new MarketingPlanAdapter(R.layout.item_marketing_plan,list);
        rvOrderCenter.setAdapter(marketingPlanAdapter);

    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
