/*
 * Shows orders split into tabs, one list fragment per state, and holds the shared filter criteria
 * that those fragments query with. initView builds a fragment for each tab label, passes it the
 * matching state mark and the launch type, then links the tab bar to the pager. The filter button
 * opens a screening activity. Its result rebuilds the criteria map through setMap and posts a
 * "screening" bus event. getMap exposes the map as the last setMap call left it.
 */
package com.priretec.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.priretec.xj.R;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.adapter.workorder.ViewPagerAdapter;
import com.priretec.xj.ui.fragment.ordercenter.AllOrderCenterListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderCenterActivity extends BaseActivity {
    TabLayout tlOrderCenter;
    ImageView ivToolMore;
    ViewPager vpOrderCenter;
    FloatingActionButton llScreen;
    ImageView toolbar;
    /**
     * Launch type read from the intent; a value of 2 hides the add-order icon, and every fragment
     * receives the value too.
     */
    private int ftype;

    /**
     * Both arrays come from resources and are read by the same index, so they must have the same
     * length and matching order.
     */
    private String[] arrTabs, fragmentMark;
    private List<Fragment> list = new ArrayList<>();

    /**
     * 启动方法
     */
    public static void launchActivity(Context context, int ftype) {
        // Only ftype is passed, and initView defaults it to 0 when it is absent.
        Intent intent = new Intent(context, OrderCenterActivity.class);
        intent.putExtra("ftype", ftype);
        context.startActivity(intent);
    }

    @Override
    protected int inflateView() {
        return R.layout.activity_order_center;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {

        arrTabs = getResources().getStringArray(R.array.order_center_state_salesman);
        fragmentMark = getResources().getStringArray(R.array.order_center_state_salesman_mark);
        Intent intent = getIntent();
        ftype = intent.getIntExtra("ftype", 0);
        if (ftype == 2) {
            ivToolMore.setVisibility(View.GONE);
        }
        list.clear();
        // Resets the criteria to just the page size before any fragment is created.
        setMap(null, null, null, null, null, null, null);
        for (int i = 0; i < arrTabs.length; i++) {
            tlOrderCenter.newTab().setText(arrTabs[i]);
            AllOrderCenterListFragment allOrderCenterListFragment = new AllOrderCenterListFragment();
            Bundle bundle = new Bundle();
            // Example: for i = 0 the first fragment gets the first state mark from fragmentMark
            // together with the launch type.
            bundle.putString("approveState", fragmentMark[i]);
            bundle.putInt("ftype", ftype);
            allOrderCenterListFragment.setArguments(bundle);
            list.add(allOrderCenterListFragment);
        }
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), list, arrTabs);
        vpOrderCenter.setAdapter(viewPagerAdapter);
        // Linking after the adapter is set lets the tab layout build one tab per page from the
        // adapter's page titles.
        tlOrderCenter.setupWithViewPager(vpOrderCenter);
    }

    @Override
    protected void initListener() {
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivToolMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddOrderActivity.launchActivity(OrderCenterActivity.this);
            }
        });

        llScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 订单筛选界面
                 */
                OrderScreenActivity.launchActivity(OrderCenterActivity.this);
            }
        });

    }



    /**
     * Raw map shared with the fragments through getMap; setMap changes this one instance rather
     * than replacing it.
     */
    Map map = new HashMap<>();

    public Map getMap() {
        return map;
    }

    /**
     * Clears the map, always puts pageSize 10, then adds each argument only when it is non-null.
     * Example: theme "A" with all other arguments null leaves {pageSize=10, theme=A}.
     */
    public void setMap(String theme, String startTime, String endTime, String customer, String ownerName, String detailsPayment, String orderType) {
        map.clear();
        map.put("pageSize", 10);
        if (theme != null) {
            map.put("theme", theme);
        }
        if (startTime != null) {
            map.put("startTime", startTime);
        }
        if (endTime != null) {
            map.put("endTime", endTime);
        }
        if (customer != null) {
            map.put("customer", customer);
        }
        if (ownerName != null) {
            map.put("ownerName", ownerName);
        }
        if (detailsPayment != null) {
            map.put("detailsPayment", detailsPayment);
        }
        if (orderType != null) {
            map.put("orderType", orderType);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fifth criterion, ownerName, is never set by the filter screen.
        if (requestCode == OrderScreenActivity.REQUEST_CODE_SCREEN && resultCode == RESULT_OK) {
            // Reached only for the screening request with RESULT_OK, so a cancelled filter keeps
            // the previous criteria; extras missing from the result are null and are left out of
            // the map.
            setMap(data.getStringExtra("theme"), data.getStringExtra("startTime"), data.getStringExtra("endTime"),
                    data.getStringExtra("customer"), null, data.getStringExtra("detailsPayment"), data.getStringExtra("orderType"));
            // Posting after setMap means subscribers that read getMap after this post see the new
            // criteria.
            EventBus.getDefault().post(new BusEvent("screening"));
        }
    }

    @Override
    protected void trackingScreen() {

    }
}
