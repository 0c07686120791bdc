/*
 * Shows one movement record in one of three modes chosen by the "type" extra: mode 1 locates the
 * user on a Baidu map to create a record, mode 2 edits a passed record, and mode 3 shows it
 * read-only. In mode 1, location callbacks write coordinates and an address into fields that
 * AddNetworkData later sends. Customer and linkman pickers return through onActivityResult and
 * fill code, mt, psersonId and the linkman list. A slide panel is expanded or collapsed by click
 * handlers, and isUpView records its state; that state also decides whether submit adds a record
 * or modifies one. initView relies on the view fields already being bound.
 */
package com.priretec.xj.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.priretec.xj.R;
import com.priretec.xj.bean.Contact;
import com.priretec.xj.bean.MyMovementListDBean;
import com.priretec.xj.bean.ZZ_Customer;
import com.priretec.xj.bottomview.DateSelctFragment;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.activity.workorder.ChooseCustomerActivity;
import com.priretec.xj.ui.adapter.MyMovementLinkmanAdapter;
import com.priretec.xj.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 增加行动轨迹-地图定位
 */
public class AddMovementActivity extends BaseActivity {

    /**
     * These request codes let onActivityResult tell the customer pick apart from the linkman pick.
     */
    private static final int REQUEST_CODE_GET_CUSTOMER = 162;
    private static final int REQUEST_CODE_GET_LINKMAN = 163;
    /**
     * The view fields are package-visible so that the binder in the same package can assign them.
     * They stay null until binding.
     */
    MapView bmapView;
    TextView tvToolTitle;
    EditText etSearchContent;
    TextView tvToolRight;
    ImageView ivToolMore;
    Toolbar toolbar;
    ImageView ivBackLocation;
    EditText tvLocationDesc;
    TextView tvMovementTime;
    LinearLayout llMovementTime;
    ImageView tvDistance;
    LinearLayout llShowView;
    TextView tvMovementName;
    LinearLayout llMovementName;
    EditText etMovmentAction;
    LinearLayout slideLayout;
    TextView tvToolRight1;
    TextView tvLinkmanName;
    LinearLayout llLinkmanName;
    RecyclerView rlLinkman;
    private String address;
    private BaiduMap baiduMap;
    private LocationClient mLocationClient;
    private MyLocationListener myLocationListener;
    /**
     * isUpView is true while the panel is expanded. When it is true, a toolbar click collapses the
     * panel instead of finishing, and submit adds a new record instead of modifying one.
     */
    private boolean isUpView = false;
    /**
     * The last located point. It is null until the first fix, and the back-location button
     * recenters the map on it.
     */
    private LatLng ll;
    private MapStatusUpdate myselfU;
    private MyLocationConfiguration.LocationMode currentMode;
    /**
     * fxway holds the longitude and fyway the latitude of the latest fix, as decimal strings. Both
     * stay empty until a fix arrives, and both are sent only by AddNetworkData.
     */
    public String fxway = "";
    public String fyway = "";
    //    1 位置  2 编辑面板  3 查看详情
    private int type;
    private MyMovementLinkmanAdapter myMovementLinkmanAdapter;
    private MyMovementListDBean myMovementListDBean;
    /**
     * The customer id sent with both requests. Mode 2 takes it from the record's fcode, and a
     * customer pick replaces it with the chosen customer's fid.
     */
    private String code;
    private List<MyMovementListDBean.PsersonListBean> list = new ArrayList<>();
    /**
     * Comma-joined ids of the chosen linkmen. An empty value is sent as null.
     */
    private String psersonId = "";
    /**
     * The customer chosen in the picker. It must be set before the linkman picker can open.
     */
    private ZZ_Customer mt;

    /**
     * The record extra may be null for mode 1, because that mode never reads it.
     */
    public static void launchActivity(Context context, int type, String type2, MyMovementListDBean myMovementListDBean) {
        Log.e("type", type + "");
        Intent intent = new Intent(context, AddMovementActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("time", type2);
        intent.putExtra("MyMovementListDBean", myMovementListDBean);
        context.startActivity(intent);
    }

    @Override
    protected int inflateView() {
        return R.layout.activity_add_movement;
    }

    @Override
    protected void initView() {
        // The distance icon stays hidden until the mode 1 panel has slid down. Modes 2 and 3 never
        // show it.
        tvDistance.setVisibility(View.GONE);
        type = getIntent().getIntExtra("type", 0);
        rlLinkman.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data and is filled later through setNewData, either from
        // the record or from the linkman pick.
        myMovementLinkmanAdapter = new MyMovementLinkmanAdapter(R.layout.item_add_movement_linkman_info, null);
        rlLinkman.setAdapter(myMovementLinkmanAdapter);
        // Any type other than 1, 2 or 3, including the default 0 when the extra is missing,
        // matches no case. Only the list setup above runs in that situation.
        switch (type) {
//            进入当前位置显示
            case 1:
                bmapView.showScaleControl(false); // 不显示比例尺控件
                bmapView.showZoomControls(false); // 不显示缩放按钮
                baiduMap = bmapView.getMap();
                baiduMap.setMyLocationEnabled(true);
                // Zoom level 17 is also the level used whenever the map recenters on a fix.
                MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(17);//设置比例尺的级别
                baiduMap.setMapStatus(msu);
                currentMode = MyLocationConfiguration.LocationMode.NORMAL;
                baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(currentMode
                        , true, null));
                // Starts periodic location fixes. Each fix fills the map marker, the location text
                // and fxway and fyway.
                initLocation();
                tvToolRight.setText("提交");
                tvToolRight.setEnabled(true);
                tvToolTitle.setText("当前位置");
                // The submit button stays hidden until the user expands the panel.
                tvToolRight.setVisibility(View.GONE);
                // The default movement date is today, formatted as yyyy-MM-dd. In mode 1 the date
                // picker can replace it.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                java.util.Date date2 = new Date(System.currentTimeMillis());
                tvMovementTime.setText(dateFormat.format(date2));
                // Waiting 1000 ms lets the layouts be measured before their heights are read. The
                // panel then moves down by its height minus llShowView's height. For example, with
                // 800 px and 200 px it moves down 600 px, leaving 200 px within its original area.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvToolRight.setVisibility(View.GONE);
                        slideLayout.animate().translationX(0).translationY(slideLayout.getMeasuredHeight() - llShowView.getMeasuredHeight())
                                .setDuration(300).setInterpolator(new AccelerateInterpolator()).withLayer().start();
                        // This 300 ms delay matches the animation duration, so the icon and
                        // background change only once the slide has finished.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tvDistance.setVisibility(View.VISIBLE);
                                slideLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                            }

                        }, 300);

                    }

                }, 1000);
                break;
//            进入编辑面板
            case 2:
                // getParcelableExtra returns null when no record was passed, so every read below
                // assumes the caller supplied one.
                myMovementListDBean = getIntent().getParcelableExtra("MyMovementListDBean");
                tvToolRight.setText("修改");
                tvToolRight.setEnabled(true);
                tvToolTitle.setText("行动轨迹");
                tvLocationDesc.setText(myMovementListDBean.getFlocation() == null ? "" : myMovementListDBean.getFlocation());
                tvMovementTime.setText(myMovementListDBean.getFdate() == null ? "" : myMovementListDBean.getFdate());
                // The customer code comes from the record's fcode here, while a customer pick uses
                // the customer's fid.
                code = myMovementListDBean.getFcode();
                tvMovementName.setText(myMovementListDBean.getFname() == null ? "" : myMovementListDBean.getFname());
                etMovmentAction.setText(myMovementListDBean.getUser_record() == null ? "" : myMovementListDBean.getUser_record());
                myMovementLinkmanAdapter.setNewData(myMovementListDBean.getPsersonList());
                break;
//            进入回访详情
            case 3:
                myMovementListDBean = getIntent().getParcelableExtra("MyMovementListDBean");
                // Mode 3 hides submit and disables the two text fields. The customer and linkman
                // rows also check for type 3, so nothing can be edited.
                tvToolRight.setVisibility(View.GONE);
                tvToolTitle.setText("轨迹详情");
                tvLocationDesc.setText(myMovementListDBean.getFlocation() == null ? "" : myMovementListDBean.getFlocation());
                tvMovementTime.setText(myMovementListDBean.getFdate() == null ? "" : myMovementListDBean.getFdate());
                tvMovementName.setText(myMovementListDBean.getFname() == null ? "" : myMovementListDBean.getFname());
                etMovmentAction.setText(myMovementListDBean.getUser_record() == null ? "" : myMovementListDBean.getUser_record());
                etMovmentAction.setEnabled(false);
                etMovmentAction.setFocusable(false);
                tvLocationDesc.setEnabled(false);
                tvLocationDesc.setFocusable(false);
                myMovementLinkmanAdapter.setNewData(myMovementListDBean.getPsersonList());
                break;
        }
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {
        ivBackLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setMapCenterPoint returns at once when baiduMap is null, which is the case in
                // modes 2 and 3, so the button does nothing there.
                setMapCenterPoint(ll, 17);
            }
        });
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When the panel is expanded, the click collapses it with the same translation as
                // the opening slide, this time over 1000 ms. The icon reappears after an equal
                // delay. When the panel is already collapsed, the click closes the activity.
                if (isUpView) {
                    tvToolRight.setVisibility(View.GONE);
                    slideLayout.animate().translationX(0).translationY(slideLayout.getMeasuredHeight() - llShowView.getMeasuredHeight())
                            .setDuration(1000).setInterpolator(new AccelerateInterpolator()).withLayer().start();
                    isUpView = false;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvDistance.setVisibility(View.VISIBLE);
                            slideLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                        }

                    }, 1000);
                } else {
                    finish();
                }
            }
        });
        tvDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expanding the panel is only reachable through this icon, which appears only in
                // mode 1. A translation of 0 returns the panel to its laid-out position and shows
                // the whole form.
                tvDistance.setVisibility(View.GONE);
                tvToolRight.setVisibility(View.VISIBLE);
                slideLayout.setBackgroundColor(Color.parseColor("#F9F9F9"));
                tvToolTitle.setText("输入信息");
                slideLayout.animate().translationX(0).translationY(0).setDuration(1000)
                        .setInterpolator(new AccelerateInterpolator()).withLayer().start();
                isUpView = true;
            }
        });
        tvToolRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Disabling the button blocks repeated submits until a response arrives. Both
                // onNext and onError enable it again.
                tvToolRight.setEnabled(false);
                // In mode 2 the distance icon never appears, so isUpView stays false and the edit
                // goes to the modification request.
                if (isUpView) {
                    AddNetworkData();
                } else {
                    ModificationNetworkData();
                }
            }
        });

        llMovementTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only mode 1 allows changing the date. Modes 2 and 3 keep the record's date.
                if (type == 1) {
                    showDate();
                }
            }
        });
        llMovementName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type != 3) {
                    Intent intent = new Intent();
                    // The result comes back under REQUEST_CODE_GET_CUSTOMER and is handled in
                    // onActivityResult.
                    intent.putExtra("from", 3);
                    intent.setClass(AddMovementActivity.this, ChooseCustomerActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_GET_CUSTOMER);
                }
            }
        });
        llLinkmanName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type != 3) {
                    // The linkman screen needs the chosen customer's fcode, fid and fname. Without
                    // a pick, only a toast is shown.
                    if (mt != null) {
                        Intent intent = new Intent(AddMovementActivity.this, AddMovementHospitalInfoActivity.class);
                        intent.putExtra("fcode", mt.fcode);
                        intent.putExtra("fid", mt.fid);
                        intent.putExtra("fname", mt.fname);
                        intent.putExtra("isorder", false);
                        startActivityForResult(intent, REQUEST_CODE_GET_LINKMAN);
                    } else {
                        UIUtils.showToast("请先选择客户！");
                    }
                }
            }
        });

    }


    @Override
    protected void trackingScreen() {

    }

    /**
     * 增加行动轨迹
     */
    private void AddNetworkData() {
        // Sends the action text, customer code, date, longitude, latitude and location text, with
        // fallback text when the location field is empty. It also sends the linkman ids, or null
        // when none are chosen. The chain applies scheduling, error mapping and lifecycle binding,
        // in that order.
        APIClient.getInstance().getApiService().addMovement(etMovmentAction.getText().toString(), code, tvMovementTime.getText().toString(),
                fxway, fyway, tvLocationDesc.getText().toString().length() > 0 ? tvLocationDesc.getText().toString() : "定位失败", psersonId.length() > 0 ? psersonId : null
        ).compose(new SchedulersTransformer()).compose(new ErrorTransformer<String>()).compose(bindToLifecycle()).subscribe(new BaseObserver<String>(this) {
            @Override
            public void onNext(String s) {
                UIUtils.showToast("添加成功！");
                // The "changMovement" event lets subscribers elsewhere react to the change before
                // this screen closes.
                EventBus.getDefault().post(new BusEvent("changMovement"));
                tvToolRight.setEnabled(true);
                AddMovementActivity.this.finish();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                UIUtils.showToast(e.message);
                tvToolRight.setEnabled(true);

            }
        });
    }

    /**
     * 修改轨迹
     */
    private void ModificationNetworkData() {
        // Modification identifies the record by its fid. Unlike adding, it sends no coordinates
        // and no linkman ids.
        APIClient.getInstance().getApiService().modificationMovement(myMovementListDBean.getFid(), etMovmentAction.getText().toString(), code, tvMovementTime.getText().toString(),
                tvLocationDesc.getText().toString().length() > 0 ? tvLocationDesc.getText().toString() : "定位失败"
        ).compose(new SchedulersTransformer()).compose(new ErrorTransformer<String>()).compose(bindToLifecycle()).subscribe(new BaseObserver<String>(this) {
            @Override
            public void onNext(String s) {
                tvToolRight.setEnabled(true);
                UIUtils.showToast("修改成功！");
                EventBus.getDefault().post(new BusEvent("changMovement"));
                AddMovementActivity.this.finish();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                tvToolRight.setEnabled(true);
                UIUtils.showToast(e.message);
            }
        });
    }


    /**
     * 定位成功后移动到当前位置
     *
     * @param point
     * @param z
     */
    private void setMapCenterPoint(LatLng point, float z) {
        /**
         * 地图中心设置（根据经纬度）
         */
        if (baiduMap == null) {
            // baiduMap is set only in mode 1.
            return;
        }
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(point).zoom(z);
        // The update is kept in myselfU as well as being animated.
        myselfU = MapStatusUpdateFactory.newMapStatus(builder.build());
        baiduMap.animateMapStatus(myselfU);
    }

    /**
     * 定位初始化
     */
    private void initLocation() {
        // The options ask for bd09ll coordinates, an address, a description and a POI list, which
        // the listener uses to build the address. A 3000 ms scan span repeats the fix, so every
        // callback recenters the map and rewrites the location text.
        mLocationClient = new LocationClient(this);
        LocationClientOption option;
        option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");//设置坐标类型
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setScanSpan(3000);//定位间隔
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        mLocationClient.setLocOption(option);
        myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView receives the activity's resume and pause so that its rendering follows the
        // screen's visibility.
        bmapView.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and stopping the client ends further callbacks. The location layer is then
        // turned off, and the map is destroyed and nulled, which the listener checks.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myLocationListener);
            mLocationClient.stop();
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (bmapView != null) {
            bmapView.onDestroy();
            bmapView = null;
        }

    }

    /**
     * 定位请求回调函数
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // The bmapView check skips fixes that arrive after onDestroy has nulled the map.
            if (bdLocation != null && bmapView != null) {
                MyLocationData myLocationData = new MyLocationData.Builder()
                        .accuracy(50)
                        .direction(bdLocation.getDirection())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
                baiduMap.setMyLocationData(myLocationData);
                ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                setMapCenterPoint(ll, 17);
                List<Poi> mListPois = bdLocation.getPoiList();
                if (mListPois != null && mListPois.size() > 0) {
                    // When POIs exist, the address joins province, city, district, street and the
                    // first POI name with no separators. Otherwise it falls back to the location's
                    // full address string.
                    address = bdLocation.getProvince() + bdLocation.getCity() + bdLocation.getDistrict() +
                            bdLocation.getStreet() + mListPois.get(0).getName();
                } else {
                    address = bdLocation.getAddrStr();

                }
                tvLocationDesc.setText(address);
                // String concatenation gives the plain decimal form of each double.
                fyway = bdLocation.getLatitude() + "";
                fxway = bdLocation.getLongitude() + "";
            }
        }
    }

    /**
     * 日期弹窗
     */
    private int mPosition = 0;//记录弹窗选择的位置

    private void showDate() {

        DateSelctFragment dateSelctFragment = new DateSelctFragment();
        dateSelctFragment.setOnItemClickListener(new DateSelctFragment.OnItemClickListener() {
            @Override
            public void onItemClickListener(String time, int positon) {
                mPosition = positon;
                tvMovementTime.setText(time);

            }
        });
        // The checked position has to be set before show, so the dialog opens on the previous
        // choice.
        dateSelctFragment.setCheckPosition(mPosition);
        dateSelctFragment.show(getFragmentManager(), "dateSelctFragment");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which leaves the earlier customer and linkmen
        // in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //搜索机构
                case REQUEST_CODE_GET_CUSTOMER:
                    // The chooser returns a ZZ_Customer under the "fname" key. Its fid becomes the
                    // code sent to the server.
                    mt = data.getParcelableExtra("fname");
                    code = mt.fid;
                    tvMovementName.setText(mt.fname);
                    break;
                //搜索联系人
                case REQUEST_CODE_GET_LINKMAN:
                    // Each linkman result replaces the previous one. For contacts A (chosen), B
                    // and C (chosen), psersonId becomes A's fid, a comma, then C's fid, and the
                    // list holds two entries.
                    list.clear();
                    psersonId = "";
                    List<Contact> filteredModelList = (List<Contact>) data.getSerializableExtra("fname");
                    for (Contact items : filteredModelList) {
                        if (items.isChoose) {
                            if (psersonId.length() > 0) {
                                psersonId = psersonId + "," + items.fid;
                            } else {
                                psersonId = items.fid;
                            }
                            list.add(new MyMovementListDBean.PsersonListBean
                                    (items.fid, items.fcontacts, items.fcontact_way));
                        }
                    }
                    myMovementLinkmanAdapter.setNewData(list);
                    break;
            }
        }
    }
}
