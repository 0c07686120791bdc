/*
 * Lists the twelve months of one year as the marketing plan screen, with buttons that step the
 * year down or up, a toolbar add icon, and row taps that open the plan detail screen. year starts
 * at the current calendar year and is the state the handlers share. Each step changes it, rewrites
 * the year label, passes it to the adapter, and resets the adapter with the same month list so the
 * rows are rebuilt for that year. initListener uses timeAccruedPayrollOrMarketingPlanAdapter, so
 * initView must have created it first.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priretec.xj.R;
import com.priretec.xj.ui.adapter.BaseRecyclerQuickAdapter;
import com.priretec.xj.ui.adapter.TimeAccruedPayrollOrMarketingPlanAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MarketingPlanListActivity extends BaseActivity {
    /**
     * Month numbers the adapter draws one row for; the list's contents are set once in initView
     * and only the year paired with them changes.
     */
    List<Integer> list=new ArrayList<>();
    private TimeAccruedPayrollOrMarketingPlanAdapter timeAccruedPayrollOrMarketingPlanAdapter;

    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, MarketingPlanListActivity.class));
    }
    TextView tvToolTitle;
    EditText etSearchContent;
    TextView tvToolRight;
    ImageView ivToolMore;

    Toolbar toolbar;
    LinearLayout timeMinus;
    TextView tvTime;
    LinearLayout timeAdd;
    RecyclerView rvOrderCenter;
    SmartRefreshLayout srl;
    /**
     * The year currently shown; the minus and plus handlers change it and push it to the adapter.
     */
    private int year;

    @Override
    protected int inflateView() {
        return R.layout.activity_accrued_payroll_or_marketing_plan;
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initView() {
        year = Calendar.getInstance().get(Calendar.YEAR);

        // Fills in months 1 to 12 in order, giving twelve rows.
        list.add(1);
        list.add(2);
        list.add(3);
        list.add(4);
        list.add(5);
        list.add(6);
        list.add(7);
        list.add(8);
        list.add(9);
        list.add(10);
        list.add(11);
        list.add(12);

        // The right-hand text slot is hidden, and the more icon becomes the add button wired in
        // initListener.
        ivToolMore.setImageResource(R.mipmap.icon_tianjia);
        tvToolRight.setVisibility(View.GONE);

        // Concatenating with an empty string turns the int year into its decimal text.
        tvTime.setText(""+year);

        tvToolTitle.setText(R.string.marketing_plan);
        rvOrderCenter.setLayoutManager(new LinearLayoutManager(this));
        //设置查询月份
        timeAccruedPayrollOrMarketingPlanAdapter = new TimeAccruedPayrollOrMarketingPlanAdapter(R.layout.item_accrued_payroll_or_marketing_plan,list);
        // The year is set before the adapter is attached, so the first drawing already uses it.
        timeAccruedPayrollOrMarketingPlanAdapter.setYear(year);
        rvOrderCenter.setAdapter(timeAccruedPayrollOrMarketingPlanAdapter);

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
        timeMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The year moves by one per tap, and no bound is applied in either direction.
                year--;
                tvTime.setText(""+year);
                timeAccruedPayrollOrMarketingPlanAdapter.setYear(year);
                // The year is set before setNewData, so rows rebuilt from the unchanged month list
                // use the new year.
                timeAccruedPayrollOrMarketingPlanAdapter.setNewData(list);
            }
        });
        timeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                year++;
                tvTime.setText(""+year);
                timeAccruedPayrollOrMarketingPlanAdapter.setYear(year);
                timeAccruedPayrollOrMarketingPlanAdapter.setNewData(list);
            }
        });

        // Every row opens the same detail screen; the tapped position i is not passed on.
        timeAccruedPayrollOrMarketingPlanAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                MarketingPlanDetileActivity.launchActivity(MarketingPlanListActivity.this);
            }
        });

        // The add icon opens MarketingPlanAddActivity.
        ivToolMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketingPlanAddActivity.launchActivity(MarketingPlanListActivity.this);
            }
        });
    }
}
