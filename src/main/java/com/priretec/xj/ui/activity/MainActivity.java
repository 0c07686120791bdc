/*
 * Runs the app's main screen: a pager of four fragments tied to a tab bar labelled home, product
 * list, customer list and mine, with a toolbar whose icon and visibility follow the selected tab.
 * initView builds the pager and tabs, then registers with the event bus, the screen-state receiver
 * and the job scheduler. initListener wires toolbar clicks, and their action is picked from the
 * tab index stored in each view's tag. onActivityResult either opens scanned links or forwards
 * results to fragments, onBusEvent handles logout, and onDestroy undoes the bus and screen
 * registrations.
 */
package com.priretec.xj.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.event.BusProvider;
import com.priretec.xj.keepalive.JobSchedulerManager;
import com.priretec.xj.keepalive.ScreenManager;
import com.priretec.xj.keepalive.ScreenReceiverUtil;
import com.priretec.xj.toolbarutil.StatusBarUtil;
import com.priretec.xj.ui.activity.workorder.AddMountOrderActivity;
import com.priretec.xj.ui.activity.workorder.AddOverHaulOrderActivity;
import com.priretec.xj.ui.activity.workorder.AddRepairOrderActivity;
import com.priretec.xj.ui.adapter.TabAdapter;
import com.priretec.xj.ui.fragment.BaseFragment;
import com.priretec.xj.ui.fragment.FragmentCustomerList;
import com.priretec.xj.ui.fragment.FragmentProductList;
import com.priretec.xj.ui.fragment.MyFragment;
import com.priretec.xj.ui.fragment.NewhomeFragment;
import com.priretec.xj.ui.fragment.ReportFragment;
import com.priretec.xj.ui.fragment.workorder.FragmentWorkOrder;
import com.priretec.xj.view.CustomViewPager;

import io.ganguo.library.common.UIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {
    /**
     * Request codes passed to permission and start-for-result calls and matched again when their
     * results arrive.
     */
    private static final int REQUEST_CODE_CAMERA = 208;//相机权限
    private static final int REQUEST_CODE_QR_CODE = 103;//扫描二维码
    private static final int REQUEST_CODE_ADD_ORDER = 874;

    /**
     * MainActivity$$ViewBinder.bind fills these view fields and its unbind clears them.
     */
    Toolbar toolbar;
    CustomViewPager viewpager;
    TabLayout mainTab;

    TextView tvToolTitle;
    TextView tvToolRight;
    ImageView ivToolMore;
    private Context mContext = this;

    /**
     * Pages in tab order: index 0 home, 1 product list, 2 customer list, 3 mine. The click and
     * result handlers use these same indexes.
     */
    private List<BaseFragment> fragments;
    /**
     * Set by the first back press and cleared two seconds later on a Timer thread. It is volatile
     * so the UI thread sees that write.
     */
    private volatile boolean isExit;
    private TabAdapter tabAdapter;

    private FragmentCustomerList fragmentCustomerList;
    /**
     * The last selected tab index, written in onTabSelected and read in onTabReselected.
     */
    private int position;
    private JobSchedulerManager jobSchedulerManager;
    private static final String TAG = "MainActivity";


    /**
     * 跳转到mainactivity
     *
     * @param context
     */
    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }


    //屏幕状态监听
    private ScreenReceiverUtil.ScreenStateListener mScreenListener = new ScreenReceiverUtil.ScreenStateListener() {
        @Override
        public void onScreenOn() {
            Log.e(TAG, "onScreenOn: ");
            mScreenManager.finishActivity();
        }

        @Override
        public void onScreenOff() {
            mScreenManager.startActivity();
        }

        @Override
        public void onUserPresent() {

        }
    };
    private ScreenReceiverUtil screenReceiverUtil;
    private ScreenManager mScreenManager;

    @Override
    protected int inflateView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

        //启动检查更新
        checkNewVersion();
    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void initView() {
        setToolBarModel();
        // The list order fixes each tab's position, and tableArr below must have the same length
        // and order so each title lines up with its page.
        fragments = new ArrayList<>();
        fragments.add(new NewhomeFragment());
        fragments.add(new FragmentProductList());
        // Kept in a field so that reselecting its tab can scroll it back to the top.
        fragmentCustomerList = new FragmentCustomerList();
        fragments.add(fragmentCustomerList);
        fragments.add(new MyFragment());
        String[] tableArr = {"首页", "产品名录","客户名录" ,"我的"};
        tabAdapter = new TabAdapter(this, getSupportFragmentManager());
        tabAdapter.setData(fragments, Arrays.asList(tableArr));
        viewpager.setAdapter(tabAdapter);
        viewpager.setScanScroll(false);
        // A limit of 3 with four pages keeps every page alive once created, so switching tabs does
        // not rebuild any fragment.
        viewpager.setOffscreenPageLimit(3);
        // setupWithViewPager builds the tabs from the adapter, so the custom tab views have to be
        // set after it, in the loop below.
        mainTab.setupWithViewPager(viewpager);
        int tabCount = mainTab.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = mainTab.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(tabAdapter.getTabView(i));
            }
        }

        // Marks the first tab's custom view as selected by hand, because the selection listener is
        // not attached yet. getTabAt(0) is non-null here only because the adapter has pages.
        mainTab.getTabAt(0).getCustomView().setSelected(true);
        /*toolbar*/
        toolbar.setNavigationIcon(null);
        tvToolTitle.setText(R.string.app_name);
        tvToolRight.setVisibility(View.GONE);
        ivToolMore.setVisibility(View.VISIBLE);
        ivToolMore.setImageResource(R.mipmap.icon_xiaoxi3);
        // The tag holds the current tab index and the ivToolMore click handler reads it, so it
        // starts at 0 to match the home tab.
        ivToolMore.setTag(0);
        mainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                onTabChanged(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the customer list tab, index 2, scrolls that list back to the top.
                if (position == 2 &&  //客户名录回到顶部
                        fragmentCustomerList != null) {
                    fragmentCustomerList.scrollToTop();
                }
            }
        });

        // Pairs with the unregister in onDestroy; bus events arrive at onBusEvent.
        BusProvider.getInstance().register(this);
        screenReceiverUtil = new ScreenReceiverUtil(this);
        // Assigned before setScreenReceiverListener so the listener never runs with a null screen
        // manager.
        mScreenManager = ScreenManager.getScreenManagerInstance(this);
        screenReceiverUtil.setScreenReceiverListener(mScreenListener);
        jobSchedulerManager = JobSchedulerManager.getJobSchedulerInstance(this);
        jobSchedulerManager.startJobScheduler();
    }


    /**
     * tab切换监听
     *
     * @param tabPosition 当前tab位置
     */
    private void onTabChanged(int tabPosition) {
        // Both toolbar views get the new index as their tag, so their click handlers can act per
        // tab.
        ivToolMore.setTag(tabPosition);
        tvToolRight.setTag(tabPosition);
        // Only tab 0 shows the toolbar, and tabs 1 to 3 hide it. Tab 1 switches the icon to an add
        // icon, which matches click case 1 that opens the order type dialog.
        switch (tabPosition) {
            case 0:
                toolbar.setVisibility(View.VISIBLE);
                ivToolMore.setImageResource(R.mipmap.icon_xiaoxi3);
                tvToolTitle.setText(R.string.app_name);
                break;
            case 1:
                ivToolMore.setImageResource(R.drawable.icon_add);
                toolbar.setVisibility(View.GONE);
                break;
            case 2:
                toolbar.setVisibility(View.GONE);
                break;
            case 3:
                toolbar.setNavigationIcon(null);
                toolbar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessagesActivity.launchActivity(MainActivity.this);
            }
        });

        tvToolRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                switch (position) {
                    case 2:
                        if (fragments.get(2) != null) {
                            ((ReportFragment) fragments.get(2)).postReport();
                        }
                        break;
                }
            }
        });

        ivToolMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unboxes the tag set in initView or onTabChanged. 0 opens messages, 1 opens the
                // order type dialog, and any other tab does nothing.
                int position = (int) v.getTag();
                switch (position) {
                    case 0: //首页
                        MessagesActivity.launchActivity(MainActivity.this);
                        break;
                    case 1:  //新增工单
                        showOrderTypeDialog();
                        break;
                }
            }
        });
    }

    public void setToolbarRightTextEnabled(boolean flag) {
        tvToolRight.setEnabled(flag);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_QR_CODE:
                    // Only codes starting with http are opened, in the web view. Every occurrence
                    // of preorder is first replaced by preeq, so a link ending /preorder/12 opens
                    // as /preeq/12.
                    String qrCode = data.getStringExtra("qrCode");
                    if (qrCode.startsWith("http")) {
                        Intent intent = new Intent();
                        if (qrCode.contains("preorder")) {
                            qrCode = qrCode.replace("preorder", "preeq");
                        }
                        intent.putExtra("furl", qrCode);
                        intent.setClass(mContext, H5WebViewActivity.class);
                        startActivity(intent);
                    }
                    break;
                // Forwards this result to the last page in the list, the MyFragment at index 3.
                case 188:
                    if (fragments.get(fragments.size() - 1) != null) {
                        ((MyFragment) fragments.get(fragments.size() - 1)).onActivityResult(requestCode, resultCode, data);
                    }
                    break;
                case REQUEST_CODE_ADD_ORDER:
                    if (fragments.get(1) instanceof FragmentWorkOrder) {
                        ((FragmentWorkOrder) fragments.get(1)).onActivityResult(requestCode, resultCode, data);
                    }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The first press shows a toast and opens a two-second window, and a second press inside
        // that window sends the task to the back. Presses at 0 s and 1.5 s move it back, while
        // presses at 0 s and 2.5 s each just show the toast.
        if (!isExit) {
            isExit = true;
            UIHelper.toastMessage(this, getResources().getString(R.string.click_double_to_exit));
            // A new Timer is created on each first press; its task clears isExit after 2000 ms.
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            // With false, the task moves back only when this activity is the root of its task, and
            // the activity stays alive rather than finishing.
            moveTaskToBack(false);
        }
    }

    /**
     * 显示选择类型
     */
    private void showOrderTypeDialog() {
        // The tapped item picks the create screen: 0 repair, 1 overhaul, 2 installation order. The
        // result comes back under REQUEST_CODE_ADD_ORDER.
        new AlertDialog.Builder(mContext)
                .setItems(new String[]{"维修工单", "检修工单", "安装工单"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        switch (which) { //0维修工单1检修工单2安装工单
                            case 0:
                                intent.setClass(mContext, AddRepairOrderActivity.class);
                                break;
                            case 1:
                                intent.setClass(mContext, AddOverHaulOrderActivity.class);
                                break;
                            case 2:
                                intent.setClass(mContext, AddMountOrderActivity.class);
                                break;
                        }
                        startActivityForResult(intent, REQUEST_CODE_ADD_ORDER);
                    }
                }).create().show();
    }

    /**
     * 检查相机权限
     */
    private void checkCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onDestroy() {
        // Undoes the bus registration and the screen listener set up in initView before the base
        // teardown runs.
        BusProvider.getInstance().unregister(this);
        screenReceiverUtil.stopScreenReceiverListener();
        super.onDestroy();
    }


    /**
     * 设置透明状态栏
     */
    public void setToolBarModel() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Subscribe
    public void onBusEvent(BusEvent busEvent) {
        // Only the loginOut message is handled: it opens the login screen and finishes this
        // activity, and other messages are ignored. A null message would throw a
        // NullPointerException in the string switch.
        String message = busEvent.getMessage();
        switch (message) {
            case "loginOut":
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    public void doNext(int requestCode, int[] grantResults) {
        // Every entry must be granted; the first denial shows a toast and returns. With an empty
        // array the loop is skipped and the request code goes straight to the switch.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                //没有授权
                UIHelper.toastMessage(this, "该功能需开启定位权限");
                return;
            }
        }
        //授权成功
        switch (requestCode) {
            // Code 11 opens ShowFragmentActivity with 0 and code 12 opens SignActivity. Other
            // codes fall through with no action.
            case 11:
                ShowFragmentActivity.launchActivity(this, 0);
                break;
            case 12:
                Intent intent1 = new Intent(this, SignActivity.class);

                startActivity(intent1);
                break;
        }

    }
}
