/*
 * Displays one order fetched by id and places a stage-specific fragment under the common order
 * fields. initView reads id and ftype from the launching Intent and sets up the equipment list and
 * the contract picture grid. initData then starts the payment method request and the details
 * request, and the two handlers share orderTypePayBean and orderDetailsBean. The details handler
 * fills the header, address, totals, remarks and picture urls, and uses approveState and the
 * order's state to pick at most one of four fragments for fv_fragment_show, passing it the bean
 * and ftype. Results from child screens are forwarded to the fragment fields, and an isChange bus
 * event reopens the screen for the same order.
 */
package com.priretec.xj.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.ToastManage;
import com.priretec.xj.R;
import com.priretec.xj.bean.OrderDetailsBean;
import com.priretec.xj.bean.OrderEquipmentBean;
import com.priretec.xj.bean.OrderTypePayBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.event.BusProvider;
import com.priretec.xj.ui.activity.workorder.PhotoViewActivity;
import com.priretec.xj.ui.activity.workorder.QRCodeActivity;
import com.priretec.xj.ui.adapter.OrderEquipmentDetailsAdapter;
import com.priretec.xj.ui.adapter.workorder.PicBrowseAdapter;
import com.priretec.xj.ui.fragment.BaseFragment;
import com.priretec.xj.ui.fragment.ordercenter.OrderDetailAchieveFragment;
import com.priretec.xj.ui.fragment.ordercenter.OrderDetailFirstTrialFragment;
import com.priretec.xj.ui.fragment.ordercenter.OrderDetailShipmentsFragment;
import com.priretec.xj.ui.fragment.ordercenter.OrderDetailStartFragment;
import com.priretec.xj.ui.fragment.ordercenter.OrderDetailTakeDeliveryOfGoodsFragment;
import com.priretec.xj.view.MyScrollview;
import com.priretec.xj.view.OrderFuPopupWindows;

import io.ganguo.library.common.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The widget fields carry no access modifier, so the ViewBinder in the same package can assign and
 * clear them, and they are null before binding. The class is declared as a View.OnClickListener,
 * but each widget gets its own anonymous listener in initListener.
 */
public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener {


    TextView tvToolTitle;
    EditText etSearchContent;
    TextView tvToolRight;
    ImageView ivToolMore;
    Toolbar toolbar;
    ImageView imgLocation;
    TextView orderHospitalName;
    TextView orderLinkmanName;
    TextView orderLinkmanPhone;
    ImageView defaults;
    TextView orderHospitalAddress;
    LinearLayout orderAddAddress;
    TextView totalMoney;
    RecyclerView rvEquipmentList;
    TextView orderNumber;
    TextView copyOrderNumber;
    TextView orderAddTime;
    FrameLayout fvFragmentShow;
    MyScrollview scrollView;
    TextView tvInstallment;
    LinearLayout llInstallment;
    TextView tvInstallmentAll;
    TextView copyOrderLogisticsCompany;
    LinearLayout llInstallmenXiu;
    View viewTop;
    ImageView ivEmpty;
    ImageView ivShoppingCart;
    TextView tvAlert;
    TextView btnAction;
    LinearLayout myEmptyPage;
    Button btnDiscard;
    TextView tvFsendTime;
    TextView tvSalesProvinces;

    Button btnSubmitForApproval;
    RelativeLayout btnLl;
    Button btnNoPass;
    Button btnDiscardB;
    Button btnShipments;
    RelativeLayout rlBtn;
    Button btnCommit;
    RelativeLayout rlCommit;
    View viNull;
    LinearLayout llAllbtn;

    TextView tvTishi;
    ImageView imgFujia;

    /*备注*/
    TextView orderRemarks;
    /*浏览图片*/
    RecyclerView rvBrowserPic;


    /**
     * picBrowseAdapter is constructed over urlList itself, so toList fills that list and
     * notifyDataSetChanged publishes the change. The same list is handed to PhotoViewActivity when
     * a picture is tapped.
     */
    private PicBrowseAdapter picBrowseAdapter;
    private ArrayList<String> urlList = new ArrayList<>();


    /**
     * These public getters return the bound action buttons and containers, and each returns null
     * before binding and after unbind.
     */
    public Button getBtnDiscard() {
        return btnDiscard;
    }

    public Button getBtnSubmitForApproval() {
        return btnSubmitForApproval;
    }

    public RelativeLayout getBtnLl() {
        return btnLl;
    }

    public Button getBtnNoPass() {
        return btnNoPass;
    }

    public Button getBtnDiscardB() {
        return btnDiscardB;
    }

    public Button getBtnShipments() {
        return btnShipments;
    }

    public RelativeLayout getRlBtn() {
        return rlBtn;
    }

    public Button getBtnCommit() {
        return btnCommit;
    }

    public RelativeLayout getRlCommit() {
        return rlCommit;
    }

    public LinearLayout getLlAllbtn() {
        return llAllbtn;
    }

    public View getViNull() {
        return viNull;
    }

    /**
     * ftype comes from the launch Intent and is 0 when absent. The value 2 keeps the modify action
     * hidden for approve state 1, and ftype is put into every stage fragment's arguments.
     */
    private int ftype;

    private List<OrderEquipmentBean> list = new ArrayList<>();
    private OrderEquipmentDetailsAdapter orderEquipmentListAdapter;
    /**
     * Each load places only one of these fragments in fv_fragment_show, and each field keeps the
     * last instance this class assigned. orderDetailShipments is assigned here only when a QR
     * result arrives.
     */
    private OrderDetailTakeDeliveryOfGoodsFragment orderDetailFive;//待收货
    private OrderDetailFirstTrialFragment orderDetailFirstTrial;//初审
    private OrderDetailShipmentsFragment orderDetailShipments;//待发货
    private OrderDetailAchieveFragment orderDetailAchieveFragment;//已达成
    private OrderDetailStartFragment orderDetailStart;//已开始

    /**
     * Holds the code string from the latest order response, and it decides which stage fragment is
     * shown.
     */
    private String approveState;

    /**
     * These are request codes for child screens. They differ from REQUEST_CODE_CAMERA, which is a
     * permission request code and comes back through onRequestPermissionsResult rather than
     * onActivityResult.
     */
    public static final int REQUEST_CODE_LOGISTICS_COMPANY = 102;  //选择物流公司
    public static final int REQUEST_CODE_QR_CODE = 103;  //扫描二维码
    public static final int REQUEST_CODE_CAMERA = 208;//相机权限


    //订单id
    private int id;

    @Override
    public void onClick(View v) {

    }


    /**
     * Null until the first successful details response. The modify label stays GONE until then, so
     * its click handler only runs with a loaded bean.
     */
    private OrderDetailsBean orderDetailsBean;

    @Override
    protected int inflateView() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void initView() {
        tvToolTitle.setText("订单详情");
        // The modify action starts hidden and is only revealed by the details response, once the
        // approve state is known.
        tvToolRight.setVisibility(View.GONE);
        id = getIntent().getIntExtra("id", 0);

        ftype = getIntent().getIntExtra("ftype", 0);

        Log.e("ftype3", ftype + "");
        if (ftype == 2) {

        } else {
            tvToolRight.setText("修改");
        }
        myEmptyPage.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);


        rvEquipmentList.setLayoutManager(new LinearLayoutManager(this));
        // The equipment adapter starts with no data, and onNext fills it through setNewData.
        orderEquipmentListAdapter = new OrderEquipmentDetailsAdapter(R.layout.item_equipment_details_list_layout, null);
        rvEquipmentList.setAdapter(orderEquipmentListAdapter);


        BusProvider.getInstance().register(this);


        picBrowseAdapter = new PicBrowseAdapter(this, urlList);

        // Contract pictures are laid out three per row, so seven urls take three rows.
        rvBrowserPic.setLayoutManager(new GridLayoutManager(this, 3));
        rvBrowserPic.setAdapter(picBrowseAdapter);
    }


    /**
     * replace removes whatever fragment the container held, so each reload swaps the stage panel
     * instead of stacking a new one. commitAllowingStateLoss lets the commit go through even when
     * the response lands after the activity state was saved, at the cost that this transaction may
     * not survive a state restore.
     */
    private void showFragment(BaseFragment baseFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fv_fragment_show, baseFragment);
        transaction.show(baseFragment);
        transaction.commitAllowingStateLoss();
    }


    @Override
    protected void initListener() {
        //返回
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // The retry button on the empty page re-runs the whole details request, which shows the
        // loading view again.
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNetworkData();
            }
        });

        // Hands the loaded bean to AddOrderActivity for editing; this is reachable only after
        // onNext has made the label visible.
        tvToolRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改
                AddOrderActivity.launchActivity(OrderDetailsActivity.this, orderDetailsBean);
            }
        });

        picBrowseAdapter.setOnItemClickListener(new PicBrowseAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // PhotoViewActivity receives the full url list and the tapped index inside a
                // bundle stored under imgInfo, with local set to false.
                Intent intent = new Intent(OrderDetailsActivity.this, PhotoViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("imgList", urlList);
                bundle.putInt("position", position);
                bundle.putBoolean("local", false);
                intent.putExtra("imgInfo", bundle);
                startActivity(intent);
            }
        });

        //跳转查看分期信息
        copyOrderLogisticsCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total is passed as text. The instalment plan list is cast to an ArrayList of
                // Parcelables, which holds only if the bean returns an ArrayList whose elements
                // are Parcelable.
                Intent intent = new Intent(OrderDetailsActivity.this, OrderInstallmentInfoListActivity.class);
                intent.putExtra("tolMoney", orderDetailsBean.getOrder().getTotalAmount()+"");
                intent.putParcelableArrayListExtra("instalmentPlan", ((ArrayList<? extends Parcelable>) orderDetailsBean.getInstalmentPlan()));
                startActivity(intent);
            }
        });

        //复制订单号
        copyOrderNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever orderNumber currently shows, which after a load is the order's
                // fid as text.
                ToastManage.s(OrderDetailsActivity.this, "复制成功");
                copyToClipboard(OrderDetailsActivity.this, orderNumber.getText().toString());
            }
        });

        imgFujia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Opens the popup with the remarks cached by the last details response, which are
                // null before any load.
                OrderFuPopupWindows fuPopupWindows = new OrderFuPopupWindows(OrderDetailsActivity.this, remarks, false);
                fuPopupWindows.setClicklistener(new OrderFuPopupWindows.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String s) {

                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        // Both requests run in parallel. The payment name is set by whichever response arrives
        // second.
        getMethodNetworkRequests();

        getNetworkData();
    }

    /**
     * 检查相机权限
     */
    public void checkCameraPermission() {
        // Asks only for the camera. The answer arrives in onRequestPermissionsResult under
        // REQUEST_CODE_CAMERA, which then opens the scanner.
        ActivityCompat.requestPermissions(OrderDetailsActivity.this,
                new String[]{Manifest.permission.CAMERA},
                REQUEST_CODE_CAMERA);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                // Only the first permission and its result are checked. An interrupted request
                // delivers empty arrays and lands in the toast branch, as a denial does. On grant
                // the scanner opens, and its code comes back to onActivityResult as
                // REQUEST_CODE_QR_CODE.
                if (permissions.length > 0 && grantResults.length > 0
                        && permissions[0].equals(Manifest.permission.CAMERA)
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    intent.setClass(this, QRCodeActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_QR_CODE);
                } else {
                    UIHelper.toastMessage(OrderDetailsActivity.this, "扫描二维码需要相机权限");
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. Any other result code is dropped for every request
        // code, including those the default case would pass to super.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_LOGISTICS_COMPANY://选择物流公司
                    Log.e("intdata", data.getStringExtra("result"));
                    orderDetailShipments.setLogisticsCompany(data.getStringExtra("result"));
                    break;
                case REQUEST_CODE_QR_CODE://扫描二维码
                    // Only the shipments fragment starts the scan, so it is the one shown.
                    orderDetailShipments = (OrderDetailShipmentsFragment) getSupportFragmentManager().findFragmentById(R.id.fv_fragment_show);
                    orderDetailShipments.setLogisticsNumber(data.getStringExtra("qrCode"));
                    break;
                case 188://物流图片
                    // The whole result Intent goes to orderDetailAchieveFragment, which this class
                    // assigns only for approve state 5 with order state 2 or 4.
                    orderDetailAchieveFragment.setLogisticsImg(data);
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    /**
     * Remarks from the last details response, kept for the popup opened from imgFujia.
     */
    private String remarks;


    public void getNetworkData() {
        // Both onNext and onError call hideLoadingView, so every request that finishes clears the
        // loading view.
        showLoadingView();
        APIClient.getInstance().getApiService()
                .getOrderDetails(id)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<OrderDetailsBean>(OrderDetailsActivity.this) {
                    @Override
                    public void onNext(OrderDetailsBean obj) {
                        // Storing the bean first lets the payment request, if it finishes later,
                        // match its code against this order.
                        orderDetailsBean = obj;
                        Log.e("OrderCenderListBean", obj.toString());
                        //省份
                        tvSalesProvinces.setText(obj.getOrder().getProvinceName() != null ? obj.getOrder().getProvinceName() : "");

                        //医院名
                        orderHospitalName.setText(obj.getOrder().getCustomerName());

                        tvFsendTime.setText(obj.getOrder().getFsendTime()!=null?obj.getOrder().getFsendTime():"");

                        //付款方式
                        if (orderTypePayBean != null && orderTypePayBean.getDetailsPayment() != null) {
                            for (OrderTypePayBean.DetailsPaymentBean bean : orderTypePayBean.getDetailsPayment()) {
                                if (bean.getDetailsPaymentCode().equals(obj.getOrder().getDetailsPayment())) {
                                    tvInstallment.setText(bean.getDetailsPaymentName());
                                }
                            }
                        }

                        // Payment code 1 shows the instalment row; with three plan entries and a
                        // total of 1200.5 it reads 共分3期,1200.50. Other codes leave the row's
                        // visibility as the layout set it.
                        if ("1".equals(obj.getOrder().getDetailsPayment())) {
                            llInstallmenXiu.setVisibility(View.VISIBLE);
                            tvInstallmentAll.setText("共分" + obj.getInstalmentPlan().size() + "期," + String.format("%.2f", obj.getOrder().getTotalAmount()));
                        }

                        //收货人
                        orderLinkmanName.setText(obj.getConsignee().getConsigneeName() != null ? obj.getConsignee().getConsigneeName() : "");
                        //收货手机
                        orderLinkmanPhone.setText(obj.getConsignee().getPhone());

                        defaults.setVisibility(View.GONE);

                        //收货地址
                        String add = obj.getConsignee().getDetailedAddress() != null ? obj.getConsignee().getDetailedAddress() : "";
                        orderHospitalAddress.setText(obj.getConsignee().getAddress() + add);

                        Log.e("add", add + "/" + obj.getConsignee().getAddress());
                        //总金额
                        totalMoney.setText("合计：¥" + String.format("%.2f", obj.getOrder().getTotalAmount()));
                        //订单号
                        orderNumber.setText(obj.getOrder().getFid() + "");
                        //订单创建时间
                        orderAddTime.setText(obj.getOrder().getCreateDate());


                        approveState = obj.getOrder().getApproveState();
                        // One bundle, holding the whole parcelled bean and ftype, is given to
                        // whichever stage fragment is chosen below.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("OrderDetailsBean", obj);
                        bundle.putInt("ftype", ftype);

                        // Hidden first so that every reload decides the visibility afresh from the
                        // new approve state.
                        tvToolRight.setVisibility(View.GONE);//隐藏修改

                        // Approve state 1 shows the start fragment. States 2, 3, 4, 7, 8 and 9,
                        // and state 5 with order state null or 1, show the first trial fragment.
                        // State 5 with order state 2 or 4 shows the achieve fragment, and state 5
                        // with order state 3 shows the take delivery fragment. Any other code,
                        // such as 6, replaces nothing, and the container keeps its previous
                        // fragment.
                        if (approveState.equals("1")) {
                            //初始化

                            if (ftype == 2) {

                            } else {
                                // For approve state 1 the modify action is shown only when ftype
                                // is not 2.
                                tvToolRight.setVisibility(View.VISIBLE);
                                tvToolRight.setEnabled(true);
                            }

                            orderDetailStart = new OrderDetailStartFragment();
                            orderDetailStart.setArguments(bundle);
                            showFragment(orderDetailStart);
                        } else if (approveState.equals("7") || approveState.equals("8") || approveState.equals("9") || approveState.equals("2") || approveState.equals("3") || approveState.equals("4") || (approveState.equals("5") && (obj.getOrder().getState() == null || "1".equals(obj.getOrder().getState())))) {
                            //初审
                            if (approveState.equals("2")) {
                                // Approve state 2 shows the modify action whatever ftype is.
                                tvToolRight.setVisibility(View.VISIBLE);
                                tvToolRight.setEnabled(true);
                            }

                            orderDetailFirstTrial = new OrderDetailFirstTrialFragment();
                            orderDetailFirstTrial.setArguments(bundle);
                            showFragment(orderDetailFirstTrial);
                            // This repeats the state 5 part of the branch condition, so in this
                            // branch only state 5 orders set is_good. Codes 2 to 4 and 7 to 9
                            // leave the adapter flags as they were.
                            if (approveState.equals("5") && (obj.getOrder().getState() == null || "1".equals(obj.getOrder().getState()))) {
                                orderEquipmentListAdapter.setIs_good(true);
                            }
                        } else if (approveState.equals("5") && (obj.getOrder().getState().equals("2") || obj.getOrder().getState().equals("4"))) {
                            //已达成
                            orderDetailAchieveFragment = new OrderDetailAchieveFragment();
                            orderDetailAchieveFragment.setArguments(bundle);
                            showFragment(orderDetailAchieveFragment);
                            // The achieve stage sets both adapter flags to true, while the take
                            // delivery stage below sets both to false.
                            orderEquipmentListAdapter.setIs_goods(true);
                            orderEquipmentListAdapter.setIs_good(true);
                        } else if (approveState.equals("5") && (obj.getOrder().getState().equals("3"))) {
                            //待收货
                            orderDetailFive = new OrderDetailTakeDeliveryOfGoodsFragment();
                            orderDetailFive.setArguments(bundle);
                            showFragment(orderDetailFive);
                            orderEquipmentListAdapter.setIs_good(false);
                            orderEquipmentListAdapter.setIs_goods(false);
                        }

                        orderEquipmentListAdapter.setNewData(obj.getOrderDetails());

                        // The tvTishi hint appears when the equipment list is null or empty.
                        if (obj.getOrderDetails() != null && obj.getOrderDetails().size() > 0) {
                            tvTishi.setVisibility(View.GONE);
                        } else {
                            tvTishi.setVisibility(View.VISIBLE);
                        }

                        remarks = obj.getOrder().getRemarks();

                        // The literal text null is treated like a missing remark, so null, empty
                        // and "null" all display 无.
                        if (remarks != null && remarks.length() > 0 && !"null".equals(remarks)) {
                            orderRemarks.setText(remarks);
                        } else {
                            orderRemarks.setText("无");
                        }


                        // Contract urls are comma separated; for example, a.jpg,b.jpg adds two
                        // entries to urlList.
                        toList(obj.getOrder().getContractUrl(), ",");

                        Log.e("pppp", urlList.size() + "/" + urlList.toString() + "/" + obj.getOrder().getContractUrl());

                        // With no urls, the picture grid is hidden.
                        if (urlList.size() == 0) {
                            rvBrowserPic.setVisibility(View.GONE);

                        }

                        // This is needed because the adapter reads urlList directly and toList has
                        // just changed it.
                        picBrowseAdapter.notifyDataSetChanged();

                        myEmptyPage.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                        hideLoadingView();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {


                        // On failure, the detail view is swapped for the empty page with a retry
                        // button that calls getNetworkData again.
                        UIHelper.toastMessage(OrderDetailsActivity.this, throwable.message);

                        scrollView.setVisibility(View.GONE);
                        myEmptyPage.setVisibility(View.VISIBLE);
                        btnAction.setVisibility(View.VISIBLE);
                        btnAction.setText("点击重试");
                        hideLoadingView();

                    }
                });
    }

    @Subscribe
    public void onBusEvent(BusEvent event) {
        // Only the isChange message is handled; any other message passes through the switch with
        // no effect.
        Log.e("is", event.getMessage());

        switch (event.getMessage()) {
            case "isChange":

                // Restarts this screen for the same order fid, closes the current one, then posts
                // screening on the default EventBus. The new Intent carries no ftype, so the new
                // screen reads 0.
                Intent intent = new Intent(this, OrderDetailsActivity.class);
                intent.putExtra("id", orderDetailsBean.getOrder().getFid());
                startActivity(intent);
                finish();

                EventBus.getDefault().post(new BusEvent("screening"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView, so the bus stops delivering to this activity
        // once it is destroyed.
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * The payment method list, null until getMethodNetworkRequests succeeds; the details onNext
     * reads it.
     */
    private OrderTypePayBean orderTypePayBean;

    /**
     * 获取付款方式
     */
    private void getMethodNetworkRequests() {
        // Fetches the payment method names independently of the order details; here
        // bindToLifecycle is applied before ErrorTransformer, the reverse of getNetworkData.
        APIClient.getInstance().getApiService()
                .getDistributor()
                .compose(new SchedulersTransformer())
                .compose(bindToLifecycle())
                .compose(new ErrorTransformer<>())
                .subscribe(new BaseObserver<OrderTypePayBean>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // A failure only shows a toast, and tvInstallment keeps whatever text it
                        // had.
                        UIHelper.toastMessage(OrderDetailsActivity.this, e.message);
                    }

                    @Override
                    public void onNext(OrderTypePayBean obj) {

                        orderTypePayBean = obj;
                        // Matches only when the order details are already loaded; otherwise the
                        // details onNext performs the same match against this list.
                        if (orderDetailsBean != null && obj.getDetailsPayment() != null) {
                            for (OrderTypePayBean.DetailsPaymentBean bean : obj.getDetailsPayment()) {
                                if (bean.getDetailsPaymentCode().equals(orderDetailsBean.getOrder().getDetailsPayment())) {
                                    tvInstallment.setText(bean.getDetailsPaymentName());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 复制文本到剪贴板
     */
    public static void copyToClipboard(Context context, String text) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("text", text);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }


    /**
     * 字符串按分隔符拆分后加入urlList
     */
    public void toList(String filePath, String delimiter) {

        // Null or empty input adds nothing. A string without the delimiter is appended whole and
        // untrimmed, while one containing it is trimmed and split. StringTokenizer skips empty
        // pieces, so a,,b appends a and b to urlList.
        if (filePath != null && !filePath.equals("")) {
            if (filePath.indexOf(delimiter) == -1) {
                urlList.add(filePath);
            } else {
                StringTokenizer st = new StringTokenizer(filePath.trim(), delimiter);
                while (st.hasMoreTokens()) {
                    urlList.add(st.nextToken());
                }
            }
        }
    }

}
