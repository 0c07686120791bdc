/*
 * Builds the home screen: a grid of fifteen feature tiles and an image banner filled from the
 * server. initView pairs the string and icon arrays into HomeBean tiles, and initListener routes a
 * tile tap to the matching screen by its icon resource. initData requests the banner image list;
 * each response is appended to images, and the banner is then configured and started. Tiles that
 * need location first pass through checkMyPer, which asks for location permission when it is
 * missing and blocks the launch.
 */
package com.priretec.xj.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.HomeBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.ui.activity.AccruedPayrollListActivity;
import com.priretec.xj.ui.activity.DeclarationFormActivity;
import com.priretec.xj.ui.activity.InformactionSharingListActivity;
import com.priretec.xj.ui.activity.MarketingPlanListActivity;
import com.priretec.xj.ui.activity.MovementActivity;
import com.priretec.xj.ui.activity.MyInformationSharingListActivity;
import com.priretec.xj.ui.activity.OrderCenterActivity;
import com.priretec.xj.ui.activity.RenYuanDangAnActivity;
import com.priretec.xj.ui.activity.ReportActivity;
import com.priretec.xj.ui.activity.ShowFragmentActivity;
import com.priretec.xj.ui.activity.SignActivity;
import com.priretec.xj.ui.activity.SignatureActivity;
import com.priretec.xj.ui.activity.TongJiActivity;
import com.priretec.xj.ui.activity.workorder.WorkerOrderActivity;
import com.priretec.xj.ui.adapter.BaseRecyclerQuickAdapter;
import com.priretec.xj.ui.adapter.HomeAdapter;
import com.priretec.xj.utils.GlideImageLoader;
import com.youth.banner.Banner;

import io.ganguo.library.common.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class NewhomeFragment extends BaseFragment {

    /**
     * Bound by the view binder, and null again after the view is destroyed.
     */
    Banner homeBanner;
    RecyclerView rvHomeList;

    HomeAdapter homeAdapter;
    /**
     * Tile data in display order, one entry per array index.
     */
    List<HomeBean> homeBeans = new ArrayList<>();

    /**
     * tvInts and ivInts are parallel: index i of each makes one tile. Both must hold the same
     * count, currently 15; the loop runs on tvInts' length, so a shorter ivInts throws.
     */
    int[] tvInts = new int[]{R.string.order_center, R.string.around_the_customer, R.string.attendance_sign_in, R.string.workorder_management
            , R.string.daily_report, R.string.movement_plan, R.string.information_baodan, R.string.order_center_xia
            ,R.string.sign_name,R.string.renyuandangan,R.string.tongjiguanli
            ,R.string.information_sharing,R.string.my_information_sharing,R.string.accrued_payroll,R.string.marketing_plan};
    /**
     * These icon ids also serve as the routing keys in initListener's switch.
     */
    int[] ivInts = new int[]{R.mipmap.order_center, R.mipmap.around_the_customer, R.mipmap.attendance_sign_in, R.mipmap.workorder_management
            , R.mipmap.daily_report, R.mipmap.icon_xingdongguiji, R.mipmap.icon_baodan, R.mipmap.order_center_xia
            ,R.mipmap.icon_shouqian2,R.mipmap.icon_renyuandangan2,R.mipmap.icon_tongjiguanli2
            ,R.mipmap.icon_gongxiang,R.mipmap.icon_shenqingkehu,R.mipmap.icon_gongzidan,R.mipmap.icon_xiaoshoujihua};
    /**
     * Banner image entries from the server; each successful response appends to this list before
     * the banner is started.
     */
    private List<String> images = new ArrayList<>();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_new_home;
    }

    @Override
    protected void initView() {
        // Example: index 0 pairs the order center string with the order center icon to make the
        // first tile.
        for (int i = 0; i < tvInts.length; i++) {
            homeBeans.add(new HomeBean(ivInts[i], tvInts[i]));
        }
        // 3 columns: 15 tiles give five full rows.
        rvHomeList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvHomeList.setNestedScrollingEnabled(false);

        homeAdapter = new HomeAdapter(R.layout.item_home_adapter, homeBeans);
        rvHomeList.setAdapter(homeAdapter);
    }

    @Override
    protected void initListener() {

        homeAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Routing keys on the tile's icon, not its position, so reordering the arrays
                // keeps each tile's target. Each icon in ivInts needs its own case, and an icon
                // with no case makes a tap do nothing.
                switch (homeAdapter.getItem(position).getImg()) {
                    case R.mipmap.order_center:
                        // The same activity opens with argument 1 here and with 2 for the
                        // order_center_xia tile.
                        OrderCenterActivity.launchActivity(getActivity(), 1);
                        break;
                    case R.mipmap.around_the_customer:
                        // Customer and sign-in screens open only when location permission is
                        // already held; otherwise a request is shown under the tile's code, and
                        // MainActivity opens the tile's screen once it is granted.
                        if(checkMyPer(11)){

                            ShowFragmentActivity.launchActivity(getActivity(), 0);
                        }
                        break;
                    case R.mipmap.attendance_sign_in:
                        // The sign-in tile uses code 12 and the customer tile uses 11, so a
                        // permission result can be told apart by tile.
                        if(checkMyPer(12)){

                            Intent intent2 = new Intent(getActivity(), SignActivity.class);
                            startActivity(intent2);
                        }
                        break;
                    case R.mipmap.workorder_management:
                        // The workorder and report cases, like the last three intent cases, start
                        // their activities directly with no extras.
                        Intent intent3 = new Intent(getActivity(), WorkerOrderActivity.class);
                        startActivity(intent3);
                        break;
                    case R.mipmap.daily_report:
                        Intent intent4 = new Intent(getActivity(), ReportActivity.class);
                        startActivity(intent4);
                        break;
                    case R.mipmap.icon_xiaoshoujihua:
                        MarketingPlanListActivity.launchActivity(getActivity());
                        break;
                    case R.mipmap.icon_gongxiang:
                        InformactionSharingListActivity.launchActivity(getActivity());
                        break;
                    case R.mipmap.icon_shenqingkehu:
                        MyInformationSharingListActivity.launchActivity(getActivity());
                        break;
                    case R.mipmap.icon_xingdongguiji:
                        MovementActivity.launchActivity(getActivity());
                        // Logs the user returned by getUser_2; calling toString on it needs that
                        // value to be non-null.
                        Log.e("user",AppContext.getInstance().getUser_2().toString());
                        break;
                    case R.mipmap.icon_baodan:
                        DeclarationFormActivity.launchActivity(getContext());
                        break;
                    case R.mipmap.icon_gongzidan:
                        AccruedPayrollListActivity.launchActivity(getActivity());
                        break;
                    case R.mipmap.order_center_xia:
                        OrderCenterActivity.launchActivity(getActivity(), 2);
                        break;
                    case R.mipmap.icon_shouqian2:
                        Intent signatureIntent = new Intent(getActivity(), SignatureActivity.class);
                        startActivity(signatureIntent);
                        break;
                    case R.mipmap.icon_renyuandangan2:
                        Intent renYuanDangAnIntent = new Intent(getActivity(), RenYuanDangAnActivity.class);
                        startActivity(renYuanDangAnIntent);
                        break;
                    case R.mipmap.icon_tongjiguanli2:
                        Intent tongJiIntent = new Intent(getActivity(), TongJiActivity.class);
                        startActivity(tongJiIntent);
                        break;
                }
            }
        });
    }

    /**
     * The banner is filled only through this request; initView does not touch it.
     */
    @Override
    protected void initData() {
        BannerNetworkRequests();
    }

    /**
     * Must run after images holds the response's entries, since the image list is handed to the
     * banner before start.
     */
    private void setHomeBanner() {
        //    设置指示器样式
        homeBanner.setBannerStyle(1);
        //    设置指示器显示位置
        homeBanner.setIndicatorGravity(6);
        //    设置自动轮播
        homeBanner.isAutoPlay(true);
        //    设置轮播时间
        homeBanner.setDelayTime(3000);
        //    设置图片集合
        homeBanner.setImages(images)
                .setImageLoader(new GlideImageLoader());
        // start is called last, after the style, timing, images and loader are all set.
        homeBanner.start();
    }

    private void BannerNetworkRequests() {
        // The banner list is fetched once per initData call; on failure the banner is never
        // started, and only a toast shows the error message.
        APIClient.getInstance().getApiService().HomeBannerImgList()
                .compose(new SchedulersTransformer())
                .compose(this.<List<String>>bindToLifecycle())
                .compose(new ErrorTransformer<List<String>>())
                .subscribe(new BaseObserver<List<String>>(getActivity()) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        UIHelper.toastMessage(getActivity(), e.message);
                    }

                    @Override
                    public void onNext(List<String> homeBannerBean) {

                        // Entries are appended one by one to images, so a second response adds to
                        // the first instead of replacing it.
                        for (String s : homeBannerBean) {

                            images.add(s);
                        }
                        setHomeBanner();

                    }


                });
    }

    /**
     * Returns true when both coarse and fine location are granted. If either is missing, it asks
     * for both under requestCode and returns false, so the caller skips the launch. Example:
     * coarse granted but fine denied makes the OR true, so both are requested and the method
     * returns false.
     */
    public boolean checkMyPer(int requestCode) {

       try {
           if (ContextCompat.checkSelfPermission(getActivity(),
                   Manifest.permission.ACCESS_COARSE_LOCATION)
                   != PackageManager.PERMISSION_GRANTED
                   ||
                   ContextCompat.checkSelfPermission(getActivity(),
                           Manifest.permission.ACCESS_FINE_LOCATION)
                           != PackageManager.PERMISSION_GRANTED) {
               // Both permissions are requested even when only one is missing, so the result
               // covers the pair.
               final String[] PERMISSION = new String[]{
                       Manifest.permission.ACCESS_COARSE_LOCATION,
                       Manifest.permission.ACCESS_FINE_LOCATION,
               };
               ActivityCompat.requestPermissions(getActivity(),
                       PERMISSION,
                       requestCode);
               return false;
           }
       }catch (Exception e){
           e.printStackTrace();
       }
        return true;
    }
}
