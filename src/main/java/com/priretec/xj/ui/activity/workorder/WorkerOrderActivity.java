/*
 * Hosts five work-order list fragments in a tabbed pager and routes the screen's actions to them.
 * initView builds the fragments once, in the order overhaul, repair, mount, send, xunZhen.
 * mPosition follows the selected page, so the add icon opens the matching add-order screen and
 * filter results reach the matching fragment. Filters come back from ChooceTiaoJianActivity under
 * request code 110 and are copied into the current fragment's public fields, and then a "refresh"
 * or "reSetRefresh" BusEvent is posted on EventBus. A REQUEST_CODE_ADD_ORDER result moves the
 * pager to the tab for the returned order type.
 */
package com.priretec.xj.ui.activity.workorder;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.priretec.xj.R;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.activity.BaseActivity;
import com.priretec.xj.ui.adapter.workorder.ViewPagerAdapter;
import com.priretec.xj.ui.fragment.workorder.MountOrderFragment;
import com.priretec.xj.ui.fragment.workorder.OverhaulOrderFragment;
import com.priretec.xj.ui.fragment.workorder.RepairOrderFragment;
import com.priretec.xj.ui.fragment.workorder.SendOrderFragment;
import com.priretec.xj.ui.fragment.workorder.XunZhenOrderFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkerOrderActivity extends BaseActivity {
    TabLayout tlWorkOrder;
    ViewPager vpWorkOrder;
    ImageView cancel_img;
    ImageView iv_more;
    FloatingActionButton btn_chooce;


    private static final int REQUEST_CODE_ADD_ORDER = 874;


    /**
     * Its order fixes the page indexes 0-4 that the switches in onActivityResult and showPage rely
     * on.
     */
    private List<Fragment> list = new ArrayList<>();
    private RepairOrderFragment repairOrderFragment;
    private OverhaulOrderFragment overhaulOrderFragment;
    private MountOrderFragment mountOrderFragment;
    private SendOrderFragment sendOrderFragment;
    private XunZhenOrderFragment xunZhenOrderFragment;
    /**
     * Starts at page 0 and changes only in onPageSelected, so it always holds a valid index of
     * list.
     */
    private int mPosition = 0;

    /**
     * The current filter values start empty. They are sent to the filter screen so it can show
     * them, and are replaced by whatever it returns.
     */
    private String state = "";
    private String startTime = "";
    private String endTime = "";
    private String name = "";



    @Override
    protected int inflateView() {
        return R.layout.fragment_work_order;
    }

    @Override
    protected void initView() {
        String[] types = getResources().getStringArray(R.array.work_order);
        for (String s : types) {
            tlWorkOrder.newTab().setText(s);
        }

        // The null checks and the empty-list check below let a repeated initView reuse the same
        // fragments instead of adding duplicate pages.
        if (repairOrderFragment == null) {
            repairOrderFragment = new RepairOrderFragment();
        }
        if (overhaulOrderFragment == null) {
            overhaulOrderFragment = new OverhaulOrderFragment();
        }
        if (mountOrderFragment == null) {
            mountOrderFragment = new MountOrderFragment();
        }
        if (sendOrderFragment == null) {
            sendOrderFragment = new SendOrderFragment();
        }
        if (xunZhenOrderFragment == null) {
            xunZhenOrderFragment = new XunZhenOrderFragment();
        }

        if (list.size() == 0) {
            list.add(overhaulOrderFragment);
            list.add(repairOrderFragment);
            list.add(mountOrderFragment);
            list.add(sendOrderFragment);
            list.add(xunZhenOrderFragment);
        }

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), list, types);
        vpWorkOrder.setAdapter(adapter);
        // The tabs are built from the adapter's page titles; the adapter receives types together
        // with the fragments.
        tlWorkOrder.setupWithViewPager(vpWorkOrder);

        vpWorkOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initListener() {
        cancel_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-order screen for the page currently shown.
                showPage(mPosition);
            }
        });

        btn_chooce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the current filters so the filter screen starts from them. Its result
                // comes back under request code 110.
                Intent intent=new Intent(WorkerOrderActivity.this,ChooceTiaoJianActivity.class);
                intent.putExtra("name",name);
                intent.putExtra("startTime",startTime);
                intent.putExtra("endTime",endTime);
                intent.putExtra("state",state);
                startActivityForResult(intent,110);

            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled filter or add screen leaves every
        // value unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // filter conditions chosen in ChooceTiaoJianActivity
                case 110: {
                    // A missing extra reads as null, which TextUtils.isEmpty below treats as
                    // empty.
                    name = data.getStringExtra("name");
                    startTime = data.getStringExtra("startTime");
                    endTime = data.getStringExtra("endTime");
                    state = data.getStringExtra("state");


                    // When all four values are empty, reSetRefresh is posted and no fragment's
                    // fields are touched.
                    if(TextUtils.isEmpty(name)&& TextUtils.isEmpty(startTime)&& TextUtils.isEmpty(endTime)&& TextUtils.isEmpty(state)
                            ){

                        EventBus.getDefault().post(new BusEvent("reSetRefresh"));

                    }else {

                        // Only the fragment on the current page gets the new filters; fragments on
                        // the other tabs keep their earlier values.
                        switch (mPosition) {
                            case 0:
                                overhaulOrderFragment.name = name;
                                overhaulOrderFragment.startTime = startTime;
                                overhaulOrderFragment.endTime = endTime;

                                overhaulOrderFragment.state = state;
                                break;
                            case 1:
                                repairOrderFragment.name = name;
                                repairOrderFragment.startTime = startTime;
                                repairOrderFragment.endTime = endTime;
                                repairOrderFragment.state = state;
                                break;
                            case 2:
                                mountOrderFragment.name = name;
                                mountOrderFragment.startTime = startTime;
                                mountOrderFragment.endTime = endTime;
                                mountOrderFragment.state = state;
                                break;
                            case 3:
                                sendOrderFragment.name = name;
                                sendOrderFragment.startTime = startTime;
                                sendOrderFragment.endTime = endTime;
                                sendOrderFragment.state = state;
                                break;
                            case 4:
                                xunZhenOrderFragment.name = name;
                                xunZhenOrderFragment.startTime = startTime;
                                xunZhenOrderFragment.endTime = endTime;
                                xunZhenOrderFragment.state = state;
                                break;
                        }
                        EventBus.getDefault().post(new BusEvent("refresh"));
                    }
                    break;
                }

                default:
                    break;
            }

            // This second switch tests the same requestCode, and 110 matches none of its cases, so
            // each result is handled by only one of the two switches.
            switch (requestCode) {
                case REQUEST_CODE_ADD_ORDER:
                    if (vpWorkOrder == null)
                        return;
                    // The returned type chooses the tab in list order. An unknown type keeps the
                    // current page, but a refresh is still posted.
                    String orderType = data.getStringExtra("orderType");
                    if ("overhaul".equals(orderType)) {
                        vpWorkOrder.setCurrentItem(0);
                    } else if ("repair".equals(orderType)) {
                        vpWorkOrder.setCurrentItem(1);
                    } else if ("mount".equals(orderType)) {
                        vpWorkOrder.setCurrentItem(2);
                    } else if ("send".equals(orderType)) {
                        vpWorkOrder.setCurrentItem(3);
                    } else if ("xunZhen".equals(orderType)) {
                        vpWorkOrder.setCurrentItem(4);
                    }
                    EventBus.getDefault().post(new BusEvent("refresh"));
                    break;
            }
        }
    }

    @Override
    protected void trackingScreen() {

    }

    /**
     * Maps a page index to its add-order screen in list order. mPosition always comes from the
     * pager, so it stays within 0-4.
     */
    private void showPage(int position) {
        Intent intent = new Intent();

        switch (position) {
            case 0: {
                intent.setClass(this, AddOverHaulOrderActivity2.class);
                break;
            }
            case 1: {
                intent.setClass(this, AddRepairOrderActivity2.class);
                break;
            }
            case 2: {
                intent.setClass(this, AddMountOrderActivity2.class);
                break;
            }
            case 3: {
                intent.setClass(this, AddSendOrderActivity.class);
                break;
            }
            case 4: {
                intent.setClass(this, AddXunZhenOrderActivity.class);
                break;
            }
        }
        // The result returns under REQUEST_CODE_ADD_ORDER, and onActivityResult then switches to
        // the tab for the created order.
        startActivityForResult(intent, REQUEST_CODE_ADD_ORDER);
    }



}
