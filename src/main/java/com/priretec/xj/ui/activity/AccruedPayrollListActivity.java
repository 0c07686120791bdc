/*
 * Lists the twelve months of one year for accrued payroll and opens the detail screen for a tapped
 * month. year starts at the current calendar year and is shared by the label, the adapter and the
 * click handlers; the minus and plus rows move it by one and redraw the list. initListener uses
 * the adapter built in initView, so initView must have run first.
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

/**
 * 应计工资
 */

public class AccruedPayrollListActivity extends BaseActivity {


    TextView tvToolTitle;
    EditText etSearchContent;
    TextView tvToolRight;
    ImageView ivToolMore;
    Toolbar toolbar;
    RecyclerView rvOrderCenter;
    SmartRefreshLayout srl;
    LinearLayout timeMinus;
    TextView tvTime;
    LinearLayout timeAdd;
    private int year;
    /**
     * Filled once in initView with months 1 to 12 and not changed afterwards, so the year handlers
     * pass the same list back to the adapter.
     */
    List<Integer> list = new ArrayList<>();
    private TimeAccruedPayrollOrMarketingPlanAdapter timeAccruedPayrollOrMarketingPlanAdapter;

    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, AccruedPayrollListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int inflateView() {
        return R.layout.activity_accrued_payroll_or_marketing_plan;
    }

    @Override
    protected void initView() {
        year = Calendar.getInstance().get(Calendar.YEAR);
        // Months are added in order, so list position p stands for month p + 1.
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

        tvTime.setText(year + "");
        tvToolTitle.setText(R.string.accrued_payroll);

        rvOrderCenter.setLayoutManager(new LinearLayoutManager(this));
        timeAccruedPayrollOrMarketingPlanAdapter = new TimeAccruedPayrollOrMarketingPlanAdapter(R.layout.item_accrued_payroll_or_marketing_plan, list);
        // The adapter receives the year separately from the month numbers and is kept in a field
        // so the listeners can update it.
        timeAccruedPayrollOrMarketingPlanAdapter.setYear(year);
        rvOrderCenter.setAdapter(timeAccruedPayrollOrMarketingPlanAdapter);


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void initListener() {
        // The navigation icon simply closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        timeMinus.setOnClickListener(new View.OnClickListener() {//减
            @Override
            public void onClick(View v) {
                year--;
                tvTime.setText(year + "");
                timeAccruedPayrollOrMarketingPlanAdapter.setYear(year);
                // The month list is unchanged; passing it again to setNewData is how the rows are
                // redrawn for the new year set just above.
                timeAccruedPayrollOrMarketingPlanAdapter.setNewData(list);
            }
        });
        timeAdd.setOnClickListener(new View.OnClickListener() {//加
            @Override
            public void onClick(View v) {
                year++;
                tvTime.setText(year + "");
                timeAccruedPayrollOrMarketingPlanAdapter.setYear(year);
                timeAccruedPayrollOrMarketingPlanAdapter.setNewData(list);
            }
        });

        timeAccruedPayrollOrMarketingPlanAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {//item点击
                // Position is zero-based, so tapping position 4 opens the detail for month 5,
                // labelled with the year, 年, 5 and 月.
                AccruedPayrollDetileActivity.launchActivity(AccruedPayrollListActivity.this, year + "年" + (position + 1) + "月");
            }
        });
    }
}
