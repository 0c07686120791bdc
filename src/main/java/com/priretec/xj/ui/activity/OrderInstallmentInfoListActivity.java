/*
 * Shows a read-only list of order installments passed in by the caller, with an optional total
 * amount. The caller supplies the installments as the "instalmentPlan" parcelable list and the
 * total as the "tolMoney" string. initView builds the adapter and the total line, and initData
 * then hands the list to that adapter. launchActivity starts the screen with neither extra.
 */
package com.priretec.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.bean.OrderInstallmentBean;
import com.priretec.xj.ui.adapter.OrderInstallmentListAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderInstallmentInfoListActivity extends BaseActivity {
    TextView tvToolTitle;
    EditText etSearchContent;
    TextView tvToolRight;
    ImageView ivToolMore;
    Toolbar toolbar;
    RecyclerView rvOrderCenter;
    Button btnAddOrderInstallment;
    TextView tvTolMoney;
    private OrderInstallmentListAdapter orderInstallmentListAdapter;

    /**
     * Started this way, both extras are absent, so the total stays unset and the list gets null
     * from getParcelableArrayListExtra.
     */
    public static void launchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, OrderInstallmentInfoListActivity.class));
    }

    @Override
    protected int inflateView() {
        return R.layout.activity_order_installment_list;
    }

    @Override
    protected void initView() {
        tvToolTitle.setText("订单分期");
        rvOrderCenter.setLayoutManager(new LinearLayoutManager(this));
        orderInstallmentListAdapter = new OrderInstallmentListAdapter(R.layout.item_order_installment, null, false);
        rvOrderCenter.setAdapter(orderInstallmentListAdapter);
        // The add button is hidden, so the screen only displays the plan it is given.
        btnAddOrderInstallment.setVisibility(View.GONE);
        // Parsing throws if "tolMoney" is not numeric; the total is left unset when it is missing.
        // For example, "1234.5" shows as "1234.50", formatted in the device's default locale.
        String tolMoney = getIntent().getStringExtra("tolMoney");
        if (tolMoney != null) {
            tvTolMoney.setText("总金额：¥" + String.format("%.2f", Float.parseFloat(tolMoney)));
        }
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
        orderInstallmentBeans=new ArrayList<>();
        // The list comes only from this extra and is null when "instalmentPlan" is absent.
        orderInstallmentBeans = getIntent().getParcelableArrayListExtra("instalmentPlan");
        // This uses the adapter created in initView, so initView has to run before this method.
        orderInstallmentListAdapter.setNewData((ArrayList)orderInstallmentBeans);
    }

    @Override
    protected void trackingScreen() {

    }

    private List<OrderInstallmentBean> orderInstallmentBeans;

}
