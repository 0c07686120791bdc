/*
 * Shows a marketing plan list in a RecyclerView that starts with three identical sample entries,
 * with Save as the toolbar's right text. The toolbar back button finishes the page, and the submit
 * button appends another sample entry and hands the list to the adapter again. onCreate binds the
 * view fields through ButterKnife after the base setup.
 */
package com.priretec.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priretec.xj.R;
import com.priretec.xj.bean.MarketingPlanBean;
import com.priretec.xj.ui.adapter.MarketingPlanAdapter;

import java.util.ArrayList;
import java.util.List;

public class MarketingPlanAddActivity extends BaseActivity {


    /**
     * 跳转到新增营销计划页面
     *
     * @param context
     */
    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, MarketingPlanAddActivity.class);
        context.startActivity(intent);
    }

    TextView tvToolTitle;
    EditText etSearchContent;
    TextView tvToolRight;
    ImageView ivToolMore;
    Toolbar toolbar;
    TextView tvBasePay;
    RecyclerView rvOrderCenter;
    SmartRefreshLayout srl;
    Button btnSubmitOrder;
    private MarketingPlanAdapter marketingPlanAdapter;

    @Override
    protected int inflateView() {
        return R.layout.activity_marketing_plan_add;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void trackingScreen() {

    }

    /**
     * The same list object backs the adapter. initView seeds it and each submit click grows it by
     * one entry.
     */
    List<MarketingPlanBean> list = new ArrayList<>();

    @Override
    protected void initView() {
        // Three equal sample rows, so the list first shows three items; after two submit clicks it
        // shows five.
        list.add(new MarketingPlanBean("冲击波","HY_GT_TT","100"));
        list.add(new MarketingPlanBean("冲击波","HY_GT_TT","100"));
        list.add(new MarketingPlanBean("冲击波","HY_GT_TT","100"));
        tvToolTitle.setText(R.string.marketing_plan);
        tvToolRight.setText("保存");
        tvToolRight.setEnabled(true);
        rvOrderCenter.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the row layout and the shared list.
        marketingPlanAdapter = new MarketingPlanAdapter(R.layout.item_marketing_plan,list);
        rvOrderCenter.setAdapter(marketingPlanAdapter);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnSubmitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.add(new MarketingPlanBean("冲击波","HY_GT_TT","100"));
                // Passes the grown list back so the adapter shows the added row.
                marketingPlanAdapter.setNewData(list);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) fills the view fields through the generated
        // MarketingPlanAddActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
}
