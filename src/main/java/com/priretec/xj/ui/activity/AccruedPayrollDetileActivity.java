/*
 * Shows a payroll detail screen whose toolbar title is the caller's time label followed by 工资详情;
 * of the twenty bound views only tvToolTitle is written here.
 */
package com.priretec.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.priretec.xj.R;

public class AccruedPayrollDetileActivity extends BaseActivity {


    TextView tvToolTitle;
    EditText etSearchContent;
    TextView tvToolRight;
    ImageView ivToolMore;
    Toolbar toolbar;
    TextView tvBasePay;
    TextView tvPerformance;
    TextView tvObToFill;
    TextView tvBonus;
    TextView tvOvertime;
    TextView tvLegalPerson;
    TextView tvPatentsAwards;
    TextView tvEles;
    TextView tvEndowmentInsurance;
    TextView tvMedicalInsurance;
    TextView tvUnemploymentInsurance;
    TextView tvAccumulationFund;
    TextView tvIndividualIncomeTax;
    TextView tvWagesPayable;
    TextView tvNetPay;

    /**
     * The time extra is a ready-made label; AccruedPayrollListActivity builds it from the year, 年,
     * the month number and 月.
     */
    public static void launchActivity(Context context, String time) {
        Intent intent = new Intent(context, AccruedPayrollDetileActivity.class);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }

    @Override
    protected int inflateView() {
        return R.layout.activity_accrued_payroll_detile;
    }

    @Override
    protected void initView() {
        // Without the extra, getStringExtra returns null and string concatenation puts "null"
        // before the suffix.
        tvToolTitle.setText(getIntent().getStringExtra("time") + "工资详情");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void initListener() {

    }
}
