/*
 * Single-fragment host screen whose content is chosen by the integer "position" extra. The static
 * launch methods put that extra, and optionally a title and code, into the intent. initView
 * configures the toolbar and adds one fragment for the position into the container. While alive,
 * the activity is registered on BusProvider: successful location events go to the home or sign-in
 * fragment, the right toolbar text submits the report fragment, and order-creation screens are
 * started for a result that is passed back to the work-order fragment. onDestroy unregisters from
 * the bus.
 */
package com.priretec.xj.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.bean.LocationItem;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.event.BusProvider;
import com.priretec.xj.event.LocationEvent;
import com.priretec.xj.toolbarutil.StatusBarUtil;
import com.priretec.xj.ui.activity.workorder.AddMountOrderActivity2;
import com.priretec.xj.ui.activity.workorder.AddOverHaulOrderActivity2;
import com.priretec.xj.ui.activity.workorder.AddRepairOrderActivity2;
import com.priretec.xj.ui.activity.workorder.AddSendOrderActivity;
import com.priretec.xj.ui.activity.workorder.AddXunZhenOrderActivity;
import com.priretec.xj.ui.fragment.BaseFragment;
import com.priretec.xj.ui.fragment.DeclarationFormFragment;
import com.priretec.xj.ui.fragment.FragmentCustomerList;
import com.priretec.xj.ui.fragment.FragmentProductList;
import com.priretec.xj.ui.fragment.HomeFragment;
import com.priretec.xj.ui.fragment.MyMovementFragment;
import com.priretec.xj.ui.fragment.ReportFragment;
import com.priretec.xj.ui.fragment.SignInFragment;
import com.priretec.xj.ui.fragment.workorder.FragmentWorkOrder;

import org.greenrobot.eventbus.Subscribe;

public class ShowFragmentActivity extends BaseActivity {
    TextView tvToolTitle;
    EditText etSearchContent;
    TextView tvToolRight;
    ImageView ivToolMore;
    Toolbar toolbar;
    FrameLayout fvFragmentShow;
    private String TAG = "ShowFragmentActivity";
    /**
     * Read once in initView. refreshLocation checks it again to pick the fragment that receives
     * location updates.
     */
    private int position;
    private HomeFragment homeFragment;
    private SignInFragment signInFragment;
    private FragmentWorkOrder fragmentWorkOrder;
    private FragmentCustomerList fragmentCustomerList;
    private FragmentProductList fragmentProductList;
    private MyMovementFragment myMovementFragment;
    private ReportFragment reportFragment;

    /**
     * Request code shared by all five order-creation screens started in showPage. onActivityResult
     * accepts only this code.
     */
    private static final int REQUEST_CODE_ADD_ORDER = 874;

    public static void launchActivity(Context context, int position) {
        Intent intent = new Intent(context, ShowFragmentActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Title and code are read only for positions 8 and 9, where the title also forms the toolbar
     * text.
     */
    public static void launchActivity(Context context, int position, String title, String code) {
        Intent intent = new Intent(context, ShowFragmentActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("title", title);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    /**
     * The same value serves as both position and request code. For example, launchActivityR(a, 4)
     * opens the report page, and the caller's onActivityResult receives requestCode 4.
     */
    public static void launchActivityR(Activity activity, int code) {
        Intent intent = new Intent(activity, ShowFragmentActivity.class);
        intent.putExtra("position", code);
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected int inflateView() {
        return R.layout.activity_show_fragment;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        // A missing extra defaults to 0, the home fragment.
        position = getIntent().getIntExtra("position", 0);

        // Registration happens before any fragment exists, so a location event can arrive before
        // the fragment's transaction has run. refreshLocation only needs the field to be non-null.
        BusProvider.getInstance().register(this);
        // No branch handles 2, negative values or values above 9. Those positions add no fragment
        // and keep the layout's default toolbar.
        if (position == 0) {
            tvToolTitle.setText(R.string.around_the_customer);
            homeFragment = new HomeFragment();
            showFragment(homeFragment);
        } else if (position == 1) {
            tvToolTitle.setText(R.string.attendance_sign_in);
            signInFragment = new SignInFragment();
            showFragment(signInFragment);
        } else if (position == 3) {
            // Positions 3, 5, 6 and 7 hide the activity toolbar. Positions 5 to 7 also make the
            // status bar translucent through setToolBarModel.
            toolbar.setVisibility(View.GONE);
            fragmentWorkOrder = new FragmentWorkOrder();
            showFragment(fragmentWorkOrder);
        } else if (position == 4) {
            tvToolRight.setVisibility(View.VISIBLE);
            tvToolRight.setText("提交");
            tvToolTitle.setText(R.string.report);
            reportFragment = new ReportFragment();
            showFragment(reportFragment);
        } else if (position == 5) {
            toolbar.setVisibility(View.GONE);
            setToolBarModel();
            fragmentCustomerList = new FragmentCustomerList();
            showFragment(fragmentCustomerList);
        } else if (position == 6) {
            toolbar.setVisibility(View.GONE);
            setToolBarModel();
            fragmentProductList = new FragmentProductList();
            Bundle bundle = new Bundle();
            // Positions 6 and 7 use the same fragment class and differ only in this string
            // argument.
            bundle.putString("position", "6");
            fragmentProductList.setArguments(bundle);
            showFragment(fragmentProductList);
        } else if (position == 7) {
            toolbar.setVisibility(View.GONE);
            setToolBarModel();
            fragmentProductList = new FragmentProductList();
            Bundle bundle = new Bundle();
            bundle.putString("position", "7");
            fragmentProductList.setArguments(bundle);
            showFragment(fragmentProductList);
        } else if (position == 8) {
            tvToolTitle.setText(getIntent().getStringExtra("title") + "的行动轨迹");
            Bundle bundle = new Bundle();
            bundle.putString("code", getIntent().getStringExtra("code"));
            bundle.putString("title", getIntent().getStringExtra("title"));
            myMovementFragment = new MyMovementFragment();
            myMovementFragment.setArguments(bundle);
            showFragment(myMovementFragment);
        } else if (position == 9) {
            tvToolTitle.setText(getIntent().getStringExtra("title") + "的报单");
            // Position 9 builds its fragment through a factory taking the code, instead of setting
            // arguments here.
            DeclarationFormFragment declarationFormFragment = DeclarationFormFragment.getInstance(getIntent().getStringExtra("code"));
            showFragment(declarationFormFragment);
        }
    }

    /**
     * Each call adds a new fragment to the container and commits asynchronously. initView calls it
     * once, so only one fragment is shown.
     */
    private void showFragment(BaseFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fv_fragment_show, fragment);
        transaction.show(fragment);
        transaction.commit();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // reportFragment is created only for position 4, so on every other page a click on this
        // text does nothing.
        tvToolRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reportFragment != null) {
                    reportFragment.postReport();
                }
            }
        });
    }

    /**
     * Forwards a location only when the page is home (0) or sign-in (1) and its fragment exists.
     * Any other page drops the update.
     */
    public void refreshLocation(LocationItem locationItem, boolean isRefreshMapLoc) {
        Log.e(TAG, "refreshLocation: isRefreshLoc = " + isRefreshMapLoc);
        if (position == 0) {
            if (homeFragment != null) {
                homeFragment.refreshLocation(locationItem, isRefreshMapLoc);
            }
        }
        if (position == 1) {
            if (signInFragment != null) {
                signInFragment.refreshLocation(locationItem, isRefreshMapLoc);
            }
        }
    }

    @Subscribe
    public void onBusEvent(BusEvent event) {
        if (event instanceof LocationEvent) {
            LocationEvent locationEvent = (LocationEvent) event;
            // Only error code 0 is forwarded; events with any other code are ignored.
            if (locationEvent.getErrCode() == 0) {
                refreshLocation(locationEvent.getLocationItem(), locationEvent.isRefreshMapLoc());
            }
        }
    }


    /**
     * Public entry that opens the order-creation screen for the given type.
     */
    public void showOrderTypeDialog(int type){
        showPage(type);
    }

    /**
     * Type 0 opens overhaul, 1 repair, 2 mount, 3 send and 4 the XunZhen order. The chosen screen
     * is started under REQUEST_CODE_ADD_ORDER.
     */
    private void showPage(int type) {
        Intent orderIntent = new Intent();
        switch (type) {
            case 0:
                orderIntent.setClass(ShowFragmentActivity.this, AddOverHaulOrderActivity2.class);
                break;
            case 1:
                orderIntent.setClass(ShowFragmentActivity.this, AddRepairOrderActivity2.class);
                break;
            case 2:
                orderIntent.setClass(ShowFragmentActivity.this, AddMountOrderActivity2.class);
                break;
            case 3:
                orderIntent.setClass(ShowFragmentActivity.this, AddSendOrderActivity.class);
                break;
            case 4:
                orderIntent.setClass(ShowFragmentActivity.this, AddXunZhenOrderActivity.class);
                break;
        }
        startActivityForResult(orderIntent, REQUEST_CODE_ADD_ORDER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with the add-order code is passed on. fragmentWorkOrder exists only on
        // position 3, so on other pages the result is dropped.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADD_ORDER:
                    if (fragmentWorkOrder != null) {
                        fragmentWorkOrder.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Lets a fragment enable or disable the right toolbar text, for example while a report is
     * being submitted.
     */
    public void setToolbarRightTextEnabled(boolean enabled) {
        tvToolRight.setEnabled(enabled);
    }

    @Override
    protected void trackingScreen() {

    }

    public void setToolBarModel() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching the activity while
        // it is being destroyed.
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }
}
