/*
 * Creates a sales order or edits an existing one. The user picks a customer, an optional
 * distributor or agent, equipment rows, payment and invoice options, dates, amounts and contract
 * pictures, and the form is sent to the order API. A raw map gathers every request field: setView
 * fills it and the views once the order-type and payment options arrive from the server, and click
 * handlers, pickers and onActivityResult keep it current. Submitting runs judgeTextNonNull,
 * uploads new local pictures, posts the order, and posts the installment plan only after the
 * order's fid comes back. onSaveInstanceState packs the form into an OrderHelpBean, and onCreate
 * restores it so setView can rebuild the form from it.
 */
package com.priretec.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.addressselector.bean.BaseProvince;
import com.priretec.xj.addressselector.bean.Province;
import com.priretec.xj.bean.AddOrderBean;
import com.priretec.xj.bean.DepartmentList;
import com.priretec.xj.bean.OrderAddPicBean;
import com.priretec.xj.bean.OrderDetailsBean;
import com.priretec.xj.bean.OrderEquipmentBean;
import com.priretec.xj.bean.OrderEquipmentsBean;
import com.priretec.xj.bean.OrderHelpBean;
import com.priretec.xj.bean.OrderInstallmentBean;
import com.priretec.xj.bean.OrderOwnerBean;
import com.priretec.xj.bean.OrderStateOfTheAgentBean;
import com.priretec.xj.bean.OrderTypePayBean;
import com.priretec.xj.bean.Product;
import com.priretec.xj.bottomview.MyBottomSelctFragment;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.BaseResult;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.adapter.OrderEquipmentListAdapter;
import com.priretec.xj.ui.adapter.workorder.PicOrBrowseAdapter;
import com.priretec.xj.ui.fragment.workorder.WorkOrderDataManager;
import com.priretec.xj.utils.DateUtils;
import com.priretec.xj.view.MyScrollview;
import com.priretec.xj.view.OrderFudio;
import com.priretec.xj.view.PopupWindows;

import io.ganguo.library.common.UIHelper;
import io.ganguo.library.util.ImageUtils;
import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity whose onClick method handles every row and button registered in initListener, switching
 * on the view id.
 */
public class AddOrderActivity extends BaseActivity implements View.OnClickListener {
    private static final int REQUEST_CODE_CAMERA = 208;
    @BindView(R.id.tv_title_franchiser)
    TextView tvTitleFranchiser;     //经销商或代理商标题 代理商：   经销商：
    @BindView(R.id.tv_franchiser)
    TextView tvFranchiser;         //商家名字 请选择---商家
    @BindView(R.id.ll_franchiser)
    LinearLayout llFranchiser;     //商家跳转

    @BindView(R.id.tv_total_money)      //商品总金额
    TextView tvTotalMoney;
    @BindView(R.id.btn_submit_order)  //确定下单按钮
    Button btnSubmitOrder;
    @BindView(R.id.order_add_address)   //选择地址
    LinearLayout orderAddAddress;
    @BindView(R.id.img_location)      //定位图标 默认
    ImageView imgLocation;
    @BindView(R.id.order_hospital_name) // 选择医院 名字
    TextView orderHospitalName;
    @BindView(R.id.order_hospital_address) // 选择地址
    TextView orderHospitalAddress;
    @BindView(R.id.order_linkman_name)     //【收件人】
    TextView orderLinkmanName;
    @BindView(R.id.order_linkman_phone)    //【电话】
    TextView orderLinkmanPhone;
    @BindView(R.id.rv_equipment_list)
    RecyclerView rvEquipmentList;
    @BindView(R.id.scrollView)
    MyScrollview scrollView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_tool_more)
    ImageView ivToolMore;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.etSearchContent)
    EditText etSearchContent;
    @BindView(R.id.tv_tool_right)
    TextView tvToolRight;
    @BindView(R.id.all_chose)
    ImageView allChose;
    @BindView(R.id.check_all)
    TextView checkAll;
    @BindView(R.id.copy_order_logistics_company) //设置分期
            TextView copyOrderLogisticsCompany;
    @BindView(R.id.total_money)   //分期付款金额
            TextView totalMoney;

    @BindView(R.id.ll_client_name)
    LinearLayout llClientName;
    @BindView(R.id.client_name)
    TextView clientName;
    @BindView(R.id.defaults)
    ImageView defaults;  //默认
    @BindView(R.id.tv_type)
    TextView tvType; //销售类别
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_state_of_the_agent)
    TextView tvStateOfTheAgent;  // 代理状态
    @BindView(R.id.ll_state_of_the_agent)
    LinearLayout llStateOfTheAgent;
    @BindView(R.id.ll_payment_method)
    LinearLayout llPaymentMethod;//付款方式
    @BindView(R.id.tv_payment_method)
    TextView tvPaymentMethod;
    @BindView(R.id.tv_installment)
    TextView tvInstallment;   //付款分期
    @BindView(R.id.ll_installment)
    LinearLayout llInstallment;
    @BindView(R.id.ll_invoice_type)
    LinearLayout llInvoiceType;//开票类型
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.ll_owner)
    LinearLayout llOwner; //所有人
    @BindView(R.id.tv_owner)
    TextView tvOwner;

    @BindView(R.id.add_equipment)
    LinearLayout addEquipment;  //跳转选择设备
    @BindView(R.id.add_equipment_img)//拍照识别设备
    LinearLayout addEquipmentImg;
    @BindView(R.id.ll_keshi_type)
    LinearLayout llKeshiType;   //科室
    @BindView(R.id.tv_keshi_type)
    TextView tvKeshiType;
    @BindView(R.id.tishi)
    TextView tvTishi;
    @BindView(R.id.img_fujia)
    LinearLayout imgFujia;

    @BindView(R.id.rv_add_pic)
    RecyclerView rvAddPic;

    @BindView(R.id.ll_installmen_xiu)
    LinearLayout llInstallmenXiu;
    @BindView(R.id.tv_installment_all)
    TextView tvInstallmentAll;

    @BindView(R.id.ll_sales_provinces)
    LinearLayout llSalesProvinces;
    @BindView(R.id.tv_sales_provinces)
    TextView tvSalesProvinces;
    @BindView(R.id.ll_quality_monry_state)
    LinearLayout llQualityMoneyState;
    @BindView(R.id.tv_quality_money_state)
    TextView tvQualityMoneyState;
    @BindView(R.id.ll_quality_money_finish_time)
    LinearLayout llQualityMoneyFinishTime;
    @BindView(R.id.tv_quality_money_finish_time)
    TextView tvQualityMoneyFinishTime;
    @BindView(R.id.ll_to_time)
    LinearLayout llToTime;
    @BindView(R.id.tv_to_time)
    TextView tvToTime;
    @BindView(R.id.ll_is_standard_contract)
    LinearLayout llIsStandardContract;
    @BindView(R.id.tv_is_standard_contract)
    TextView tvIsStandardContract;
    @BindView(R.id.ll_quality_money_text)
    LinearLayout llQualityMoneyText;
    @BindView(R.id.et_search_content)
    EditText tvToTheAmount;
    @BindView(R.id.et_to_the_amount)
    EditText tvQualityMoney;
    @BindView(R.id.ll_to_fahuo_time)
    LinearLayout llToFahuoTime;
    @BindView(R.id.tv_to_fahuo_time)
    TextView tvToFahuoTime;
    @BindView(R.id.tv_freight_money)
    EditText tvFreightMoney;


    /**
     * Toast text that judgeTextNonNull shows when an order of type "1" has no distributor. setView
     * and the sales type picker set it to the matching prompt.
     */
    private String notification = "";
    /**
     * Equipment rows behind the adapter. setView fills it, and the product result and photo
     * recognition insert new rows at index 0 before handing this same list to setNewData.
     * productHasBoolean and productHasBoolean2 scan it for equipment numbers already present.
     */
    private List<OrderEquipmentBean> list = new ArrayList<>();

    /**
     * Order types, payment methods, payment detail options and invoice types from getDistributor.
     * It stays null until that response arrives, so the pickers check it before opening.
     */
    private OrderTypePayBean orderTypePayBean;
    private PicOrBrowseAdapter picAdapter;
    Bundle savedInstanceState;
    /**
     * Installment plan for the order. The installment screen's result replaces it,
     * setOrderInstallmentBeans clears it, and getNetworkData sends it only after the order is
     * saved. An empty plan blocks submission when detailsPayment is "1".
     */
    private List<OrderInstallmentBean> orderInstallmentBeans = new ArrayList<>();
    private List<DepartmentList> departmentLists = new ArrayList<>();
    private Context mContext = this;
    /**
     * Contract pictures shown by picAdapter. Entries built with true are local files picked on
     * this screen, and postPhotos uploads them. Entries built with false come from the saved
     * order's contractUrl and are sent again as they are.
     */
    private ArrayList<OrderAddPicBean> urlList = new ArrayList<>();
    /**
     * Remarks text edited through the OrderFudio dialog. The submit methods send an empty string
     * when it was never set.
     */
    private String remarks;
    /**
     * Picture limit given to picAdapter and used to size each picker call. With 2 pictures already
     * chosen, the picker allows up to 3 more.
     */
    private int maxPicNum = 5;
    /**
     * Snapshot written by onSaveInstanceState and read back in onCreate. When it is present,
     * setView and the department and province callbacks take their values from it instead of from
     * the intent or the defaults.
     */
    private OrderHelpBean orderHelpBean;
    /**
     * Sales provinces from getEsBiProvince, offered by the sales province picker.
     */
    private List<Province> provinceList = new ArrayList<>();

    /**
     * Opens the screen for a new order. initData reads the isCheng extra as isChange.
     */
    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, AddOrderActivity.class);
        intent.putExtra("isCheng", false);
        context.startActivity(intent);
    }

    /**
     * Opens the screen to edit the given order. initData takes the bean back out of the intent,
     * and setView fills the form from it once the options have loaded.
     */
    public static void launchActivity(Context context, OrderDetailsBean orderDetailsBean) {
        Intent intent = new Intent(context, AddOrderActivity.class);
        intent.putExtra("isCheng", true);
        intent.putExtra("OrderDetailsBean", orderDetailsBean);
        context.startActivity(intent);
    }

    @Override
    protected int inflateView() {
        return R.layout.activity_add_order;
    }


    @Override
    protected void initView() {
        tvToolRight.setText("保存");
        tvToolRight.setVisibility(View.GONE);
        tvToolRight.setEnabled(true);
        rvEquipmentList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows. It is handed the two total views, the select-all icon,
        // the submit button and this activity.
        orderEquipmentListAdapter = new OrderEquipmentListAdapter(R.layout.item_equipment_info_list_layout, null);
        orderEquipmentListAdapter.setAllMoney(tvTotalMoney, totalMoney, btnSubmitOrder);
        orderEquipmentListAdapter.setAllChose(allChose);
        orderEquipmentListAdapter.setAddOrderActivity(this);
        rvEquipmentList.setAdapter(orderEquipmentListAdapter);
        tvTotalMoney.setPaintFlags(tvTotalMoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Fires three independent option requests. Only the first one calls setView, so the main
        // form stays unfilled until the order-type options arrive.
        getMethodNetworkRequests();
        getDepartmentListRequests();
        getEsBiProvinceRequests();
        // Contract pictures are laid out three per row.
        rvAddPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        picAdapter = new PicOrBrowseAdapter(mContext, urlList, true, maxPicNum);
        rvAddPic.setAdapter(picAdapter);

    }

    /**
     * Request fields for AddOrder and ChangeOrder, keyed by the server's field names. initData
     * creates it, and setView and the callbacks fill it. judgeTextNonNull and the submit methods
     * top it up from the text fields, and onSaveInstanceState copies it into OrderHelpBean.
     * setView writes into it, so it must exist before the options response arrives.
     */
    private Map map;

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Every row and button below uses this activity's onClick, which tells them apart by view
        // id.
        tvToolRight.setOnClickListener(this);
        allChose.setOnClickListener(this);
        addEquipment.setOnClickListener(this);
        btnSubmitOrder.setOnClickListener(this);
        orderAddAddress.setOnClickListener(this);
        llClientName.setOnClickListener(this);
        llFranchiser.setOnClickListener(this);
        addEquipment.setOnClickListener(this);
        llInstallment.setOnClickListener(this);
        llStateOfTheAgent.setOnClickListener(this);
        llInvoiceType.setOnClickListener(this);
        llOwner.setOnClickListener(this);
        llType.setOnClickListener(this);
        llPaymentMethod.setOnClickListener(this);
        copyOrderLogisticsCompany.setOnClickListener(this);
        imgFujia.setOnClickListener(this);
        llKeshiType.setOnClickListener(this);
        addEquipmentImg.setOnClickListener(this);
        picAdapter.setOnItemClickListener(new PicOrBrowseAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // A position equal to the picture count is the cell after the last picture. It
                // opens the picker for the slots left, e.g. 5 − 2 = 3 with two pictures. Request
                // code 188 routes the result to onActivityResult.
                if (position == urlList.size()) {
                    choosePic(maxPicNum - urlList.size(), 188);
                } else {
                    // Any other position opens the viewer with the whole list, the tapped index
                    // and local set to true.
                    Intent intent = new Intent(mContext, PhotoOrderViewActivity.class);//建立Intent对象
                    Bundle bundle = new Bundle();//再次调用图集
                    bundle.putParcelableArrayList("imgList", urlList);//传入图片集
                    bundle.putInt("position", position);//传入当前图片位置
                    bundle.putBoolean("local", true);//传入是否是上传的图片
                    intent.putExtra("imgInfo", bundle);
                    startActivity(intent);
                }
            }
        });
        picAdapter.setOnDeleteItemClickListener(new PicOrBrowseAdapter.OnDeleteItemClickListener() {
            @Override
            public void setOnDeleteItemClickListener(View view, final int position) {

                // Deletion waits for confirmation in a PopupWindows dialog. position is final so
                // the confirm callback removes the same entry and then refreshes the grid.
                new PopupWindows(AddOrderActivity.this, "您确定要删除该照片吗?").setClicklistener(new PopupWindows.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        // remove(Object) drops the first entry equal to the one at position.
                        urlList.remove(urlList.get(position));
                        picAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void doCancel() {

                    }
                });

            }
        });
        llQualityMoneyState.setOnClickListener(this);
        llQualityMoneyFinishTime.setOnClickListener(this);
        llToTime.setOnClickListener(this);
        llIsStandardContract.setOnClickListener(this);
        // 金额输入最多保留两位小数
        tvQualityMoney.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // When more than two digits follow the dot, the character right after the second
            // decimal is deleted. Editing the Editable here calls this method again, so extra
            // digits go one at a time, e.g. pasting 1.23456 gives 1.2356, then 1.236, then 1.23.
            // Text without a dot is left as it is.
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot < 0) {
                    return;
                }
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
        // Same two-decimal limit for the to-the-amount field, e.g. typing 3.141 leaves 3.14.
        tvToTheAmount.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot < 0) {
                    return;
                }
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });

        // Same two-decimal limit for the freight amount.
        tvFreightMoney.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot < 0) {
                    return;
                }
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
        llToFahuoTime.setOnClickListener(this);

        llSalesProvinces.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // setView and the network callbacks write into this map, so it is created before any of
        // them run.
        map = new HashMap();
        // isCheng is the key both launchActivity overloads write. When it is false, no order bean
        // is read and orderDetails stays null.
        isChange = getIntent().getBooleanExtra("isCheng", false);
        if (isChange) {
            // Only the editing launch carries this bean. When no snapshot was restored, setView
            // and the department and province callbacks read its order and consignee parts.
            orderDetails = getIntent().getParcelableExtra("OrderDetailsBean");
        }

    }

    /**
     * Fills the form and map from one of three sources, in this order of priority: a restored
     * OrderHelpBean, the order being edited, or defaults for a new order. Each branch matches
     * stored codes against orderTypePayBean's lists to show their names, so that bean must be
     * loaded. The getDistributor callback is the only caller.
     */
    private void setView() {
        if (orderHelpBean != null) {
            if (isChange) {
                tvToolTitle.setText("修改订单");
                map.put("fid", orderHelpBean.getFid());
            } else {
                tvToolTitle.setText("创建订单");
            }

            map.put("orderType", orderHelpBean.getOrderType());
            // Looks up the display name for the saved order type code. When no option matches,
            // tvType is left unchanged.
            for (OrderTypePayBean.OrderTypeBean orderTypeBean : orderTypePayBean.getOrderType()) {
                if (orderTypeBean.getOrderTypeCode().equals(orderHelpBean.getOrderType())) {
                    tvType.setText(orderTypeBean.getOrderTypeName());
                }
            }
            // A distributor state of "0" shows 否 (no). Any other value, null included, shows 是
            // (yes).
            tvStateOfTheAgent.setText("0".equals(orderHelpBean.getDistributorState()) ? "否" : "是");

            // Type "1" shows the distributor row with the 经销商 label and hides the agent state row.
            // Type "2" shows both rows with the 代理商 label. Any other type hides both and blanks
            // distributorState. The ll_franchiser click later picks the customer list from this
            // label text.
            if ("1".equals(orderHelpBean.getOrderType())) {

                llFranchiser.setVisibility(View.VISIBLE);
                llStateOfTheAgent.setVisibility(View.GONE);
                tvTitleFranchiser.setText("经销商：");
                tvFranchiser.setText("请选择经销商");
                notification = "请选择经销商";
                map.put("distributorState", orderHelpBean.getDistributorState());
            } else if ("2".equals(orderHelpBean.getOrderType())) {

                llFranchiser.setVisibility(View.VISIBLE);
                llStateOfTheAgent.setVisibility(View.VISIBLE);
                tvTitleFranchiser.setText("代理商：");
                tvFranchiser.setText("请选择代理商");
                notification = "请选择代理商";
                map.put("distributorState", orderHelpBean.getDistributorState());
            } else {

                llFranchiser.setVisibility(View.GONE);
                llStateOfTheAgent.setVisibility(View.GONE);
                map.put("distributorState", "");
            }
            clientName.setText(orderHelpBean.getCustomerName());
            // The saved distributor name replaces the prompt set above.
            tvFranchiser.setText(orderHelpBean.getDistributorname());
            orderHospitalName.setText(orderHelpBean.getCustomerName());
            orderLinkmanName.setText(orderHelpBean.getConsigneeName());
            orderLinkmanPhone.setText(orderHelpBean.getPhone());
            map.put("address", orderHelpBean.getAddress());
            // A missing detailedAddress is stored as an empty string, so the address line below
            // does not end in the text null.
            map.put("detailedAddress", orderHelpBean.getDetailedAddress() != null ? orderHelpBean.getDetailedAddress() : "");
            orderHospitalAddress.setText(orderHelpBean.getAddress() + map.get("detailedAddress"));

            map.put("customer", orderHelpBean.getCustomer());
            // isNull turns null and the text null into empty strings, so these region fields are
            // always sent as strings.
            map.put("province", isNull(orderHelpBean.getProvince()));
            map.put("city", isNull(orderHelpBean.getCity()));
            map.put("district", isNull(orderHelpBean.getDistrict()));
            map.put("town", isNull(orderHelpBean.getTown()));
            map.put("village", isNull(orderHelpBean.getVillage()));
            map.put("distributor", isNull(orderHelpBean.getDistributor()));


            // Shows the name of the saved payment method. The Log calls print each compared pair.
            for (OrderTypePayBean.PaymentBean paymentBean : orderTypePayBean.getPayment()) {
                Log.e("olol", paymentBean.getFvalue() + "/" + orderHelpBean.getPaymentMethod());
                if (paymentBean.getFvalue().equals(orderHelpBean.getPaymentMethod())) {
                    tvPaymentMethod.setText(paymentBean.getFname());
                }
            }
            map.put("paymentMethod", orderHelpBean.getPaymentMethod());
            for (OrderTypePayBean.DetailsPaymentBean detailsPaymentBean : orderTypePayBean.getDetailsPayment()) {
                Log.e("olol", detailsPaymentBean.getDetailsPaymentCode() + "/" + orderHelpBean.getDetailsPayment());
                if (detailsPaymentBean.getDetailsPaymentCode().equals(orderHelpBean.getDetailsPayment())) {
                    tvInstallment.setText(detailsPaymentBean.getDetailsPaymentName());

                }
            }
            map.put("detailsPayment", orderHelpBean.getDetailsPayment());
            for (OrderTypePayBean.InvoiceTypeBean invoiceTypeBean : orderTypePayBean.getInvoiceType()) {
                if (invoiceTypeBean.getInvoiceTypeCode().equals(orderHelpBean.getInvoiceType())) {
                    tvInvoiceType.setText(invoiceTypeBean.getInvoiceTypeName());

                }
            }
            map.put("invoiceType", orderHelpBean.getInvoiceType());

            tvOwner.setText(orderHelpBean.getOwnerName());
            map.put("owner", orderHelpBean.getOwner());

            // The snapshot's rows become the backing list. Later inserts at index 0 go into this
            // list, which setNewData then hands to the adapter.
            list = orderHelpBean.getList();

            orderEquipmentListAdapter.addData(list);
            // setTiShjiViewShow hides the empty-list hint once rows exist. setShowMoney runs
            // before the installment summary below reads totalMoney.
            setTiShjiViewShow();
            orderEquipmentListAdapter.setShowMoney();

            orderInstallmentBeans = orderHelpBean.getOrderInstallmentBeans();
            // Payment detail code "1" means installments. The summary row is then shown as 共分N期,
            // followed by totalMoney's text, e.g. 3 plan entries give 共分3期, then the amount.
            if ("1".equals(orderHelpBean.getDetailsPayment())) {
                llInstallmenXiu.setVisibility(View.VISIBLE);
                tvInstallmentAll.setText("共分" + orderInstallmentBeans.size() + "期," + totalMoney.getText().toString());

            }


            remarks = orderHelpBean.getRemarks();
            // Restored pictures are appended to urlList and the grid is refreshed.
            urlList.addAll(orderHelpBean.getUrlList());
            picAdapter.notifyDataSetChanged();

            // Quality money "0" shows 无 and hides the amount row. Any other value shows 有 and the
            // row.
            tvQualityMoneyState.setText("0".equals(orderHelpBean.getIsQualityMoney()) ? "无" : "有");
            llQualityMoneyText.setVisibility("0".equals(orderHelpBean.getIsQualityMoney()) ? View.GONE : View.VISIBLE);
            tvQualityMoney.setText(isNull(orderHelpBean.getQualityMoney()));
            tvFreightMoney.setText(isNull(orderHelpBean.getFreightAmount()));
            tvQualityMoneyFinishTime.setText(isNull(orderHelpBean.getQualityMoneyFinishTime()));
            tvToTheAmount.setText(isNull(orderHelpBean.getToTheAmount()));
            tvToTime.setText(isNull(orderHelpBean.getToTime()));
            tvIsStandardContract.setText("0".equals(orderHelpBean.getIsStandardContract()) ? "否" : "是");
            // toTime and toTheAmount are stored without isNull here. judgeTextNonNull later
            // overwrites toTheAmount from its text field.
            map.put("toTime", orderHelpBean.getToTime());
            map.put("toTheAmount", orderHelpBean.getToTheAmount());
            map.put("isQualityMoney", isNull(orderHelpBean.getIsQualityMoney()));

            map.put("qualityMoney", isNull(orderHelpBean.getQualityMoney()));
            map.put("freightAmount", isNull(orderHelpBean.getFreightAmount()));


            map.put("qualityMoneyFinishTime", isNull(orderHelpBean.getQualityMoneyFinishTime()));
            map.put("isStandardContract", isNull(orderHelpBean.getIsStandardContract()));

            tvToFahuoTime.setText(isNull(orderHelpBean.getFsendTime()));
            map.put("fsendTime", isNull(orderHelpBean.getFsendTime()));

        } else {
            // Editing without a snapshot: codes come from the order part of orderDetails, and
            // contact and region data come from its consignee part.
            if (isChange) {
                tvToolTitle.setText("修改订单");
                // fid identifies the order being changed. Only the editing paths put it into map.
                map.put("fid", orderDetails.getOrder().getFid());
                map.put("orderType", orderDetails.getOrder().getOrderType());
                for (OrderTypePayBean.OrderTypeBean orderTypeBean : orderTypePayBean.getOrderType()) {
                    if (orderTypeBean.getOrderTypeCode().equals(orderDetails.getOrder().getOrderType())) {
                        tvType.setText(orderTypeBean.getOrderTypeName());
                    }
                }
                tvStateOfTheAgent.setText("0".equals(orderDetails.getOrder().getDistributorState()) ? "否" : "是");

                if ("1".equals(orderDetails.getOrder().getOrderType())) {

                    llFranchiser.setVisibility(View.VISIBLE);
                    llStateOfTheAgent.setVisibility(View.GONE);
                    tvTitleFranchiser.setText("经销商：");
                    tvFranchiser.setText("请选择经销商");
                    notification = "请选择经销商";
                    map.put("distributorState", orderDetails.getOrder().getDistributorState());
                } else if ("2".equals(orderDetails.getOrder().getOrderType())) {

                    llFranchiser.setVisibility(View.VISIBLE);
                    llStateOfTheAgent.setVisibility(View.VISIBLE);
                    tvTitleFranchiser.setText("代理商：");
                    tvFranchiser.setText("请选择代理商");
                    notification = "请选择代理商";
                    map.put("distributorState", orderDetails.getOrder().getDistributorState());
                } else {

                    llFranchiser.setVisibility(View.GONE);
                    llStateOfTheAgent.setVisibility(View.GONE);
                    map.put("distributorState", "");
                }
                clientName.setText(orderDetails.getOrder().getCustomerName());
                // Shows the stored distributor value. map's distributor entry takes
                // getDistributorCode below.
                tvFranchiser.setText(orderDetails.getOrder().getDistributor());
                orderHospitalName.setText(orderDetails.getOrder().getCustomerName());
                orderLinkmanName.setText(orderDetails.getConsignee().getConsigneeName());
                orderLinkmanPhone.setText(orderDetails.getConsignee().getPhone());
                map.put("address", orderDetails.getConsignee().getAddress());
                map.put("detailedAddress", orderDetails.getConsignee().getDetailedAddress() == null ? "" : orderDetails.getConsignee().getDetailedAddress());
                orderHospitalAddress.setText(orderDetails.getConsignee().getAddress() + map.get("detailedAddress"));
                map.put("customer", orderDetails.getOrder().getCustomerCode());
                map.put("province", isNull(orderDetails.getConsignee().getProvince()));
                map.put("city", isNull(orderDetails.getConsignee().getCity()));
                map.put("district", isNull(orderDetails.getConsignee().getDistrict()));
                map.put("town", isNull(orderDetails.getConsignee().getTown()));
                map.put("village", isNull(orderDetails.getConsignee().getVillage()));
                map.put("distributor", orderDetails.getOrder().getDistributorCode() != null ? orderDetails.getOrder().getDistributorCode() : "");
                for (OrderTypePayBean.PaymentBean paymentBean : orderTypePayBean.getPayment()) {
                    Log.e("olol", paymentBean.getFvalue() + "/" + orderDetails.getOrder().getPaymentMethod());
                    if (paymentBean.getFvalue().equals(orderDetails.getOrder().getPaymentMethod())) {
                        tvPaymentMethod.setText(paymentBean.getFname());
                    }
                }
                map.put("paymentMethod", orderDetails.getOrder().getPaymentMethod());
                for (OrderTypePayBean.DetailsPaymentBean detailsPaymentBean : orderTypePayBean.getDetailsPayment()) {

                    Log.e("olol", detailsPaymentBean.getDetailsPaymentCode() + "/" + orderDetails.getOrder().getDetailsPayment());
                    if (detailsPaymentBean.getDetailsPaymentCode().equals(orderDetails.getOrder().getDetailsPayment())) {
                        tvInstallment.setText(detailsPaymentBean.getDetailsPaymentName());
                    }
                }
                map.put("detailsPayment", orderDetails.getOrder().getDetailsPayment());
                for (OrderTypePayBean.InvoiceTypeBean invoiceTypeBean : orderTypePayBean.getInvoiceType()) {
                    if (invoiceTypeBean.getInvoiceTypeCode().equals(orderDetails.getOrder().getInvoiceType())) {
                        tvInvoiceType.setText(invoiceTypeBean.getInvoiceTypeName());
                    }
                }
                map.put("invoiceType", orderDetails.getOrder().getInvoiceType());

                tvOwner.setText(orderDetails.getOrder().getOwnerName());
                map.put("owner", orderDetails.getOrder().getOwnerCode());


                // Each saved detail line becomes a row built with true, like every row this screen
                // adds. It carries name, model, unit, unit price, amount, discount, total and
                // equipment number, in the order the server lists them.
                for (int i = 0; i < orderDetails.getOrderDetails().size(); i++) {
                    list.add(new OrderEquipmentBean(true, orderDetails.getOrderDetails().get(i).getEquipmentUrl(),
                            new OrderEquipmentsBean(orderDetails.getOrderDetails().get(i).getEquipmentName(), orderDetails.getOrderDetails().get(i).getEquipmentModel(),
                                    orderDetails.getOrderDetails().get(i).getUnit(), orderDetails.getOrderDetails().get(i).getUnivalent(), orderDetails.getOrderDetails().get(i).getAmount(),
                                    orderDetails.getOrderDetails().get(i).getDiscount(), orderDetails.getOrderDetails().get(i).getTotalAmount(), orderDetails.getOrderDetails().get(i).getEquipmentNo())

                    ));
                }
                orderEquipmentListAdapter.addData(list);
                setTiShjiViewShow();
                orderEquipmentListAdapter.setShowMoney();
                orderInstallmentBeans = orderDetails.getInstalmentPlan();

                if ("1".equals(orderDetails.getOrder().getDetailsPayment())) {
                    llInstallmenXiu.setVisibility(View.VISIBLE);
                    tvInstallmentAll.setText("共分" + orderInstallmentBeans.size() + "期," + totalMoney.getText().toString());

                }

                remarks = orderDetails.getOrder().getRemarks();
                // Splits the saved comma-separated contractUrl into remote picture entries.
                toList(orderDetails.getOrder().getContractUrl(), ",");
                picAdapter.notifyDataSetChanged();

                tvQualityMoneyState.setText("1".equals(orderDetails.getOrder().getIsQualityMoney()) ? "有" : "无");
                llQualityMoneyText.setVisibility("1".equals(orderDetails.getOrder().getIsQualityMoney()) ? View.VISIBLE : View.GONE);
                tvQualityMoney.setText(isNull(orderDetails.getOrder().getQualityMoney()));
                tvFreightMoney.setText(isNull(orderDetails.getOrder().getFreightAmount()));
                tvQualityMoneyFinishTime.setText(isNull(orderDetails.getOrder().getQualityMoneyFinishTime()));
                tvToTheAmount.setText(isNull(orderDetails.getOrder().getToTheAmount()));
                tvToTime.setText(isNull(orderDetails.getOrder().getToTime()));
                tvIsStandardContract.setText("0".equals(orderDetails.getOrder().getIsStandardContract()) ? "否" : "是");

                map.put("toTime", isNull(orderDetails.getOrder().getToTime()));
                map.put("toTheAmount", orderDetails.getOrder().getToTheAmount());
                map.put("isQualityMoney", isNull(orderDetails.getOrder().getIsQualityMoney()));
                map.put("qualityMoney", isNull(orderDetails.getOrder().getQualityMoney()));
                map.put("freightAmount", isNull(orderDetails.getOrder().getFreightAmount()));
                map.put("qualityMoneyFinishTime", isNull(orderDetails.getOrder().getQualityMoneyFinishTime()));
                map.put("isStandardContract", isNull(orderDetails.getOrder().getIsStandardContract()));
                tvToFahuoTime.setText(isNull(orderDetails.getOrder().getFsendTime()));
                map.put("fsendTime", isNull(orderDetails.getOrder().getFsendTime()));
            } else {
                // New order: each option starts at the first entry of its server list, so every
                // one of those lists must be non-empty. The owner defaults to the signed-in user
                // from AppContext.
                tvToolTitle.setText("创建订单");
                tvType.setText(orderTypePayBean.getOrderType().get(0).getOrderTypeName());
                map.put("orderType", orderTypePayBean.getOrderType().get(0).getOrderTypeCode());


                // Only the default type is tested. For code "1", both the distributor row and the
                // agent state row are shown here.
                if ("1".equals(orderTypePayBean.getOrderType().get(0).getOrderTypeCode())) {
                    llFranchiser.setVisibility(View.VISIBLE);
                    llStateOfTheAgent.setVisibility(View.VISIBLE);
                    tvTitleFranchiser.setText("经销商：");
                    notification = "请选择经销商";

                } else {
                    llFranchiser.setVisibility(View.GONE);
                    llStateOfTheAgent.setVisibility(View.GONE);
                }
                tvPaymentMethod.setText(orderTypePayBean.getPayment().get(0).getFname());

                map.put("paymentMethod", orderTypePayBean.getPayment().get(0).getFvalue());
                tvInstallment.setText(orderTypePayBean.getDetailsPayment().get(0).getDetailsPaymentName());

                map.put("detailsPayment", orderTypePayBean.getDetailsPayment().get(0).getDetailsPaymentCode());
                tvInvoiceType.setText(orderTypePayBean.getInvoiceType().get(0).getInvoiceTypeName());

                map.put("invoiceType", orderTypePayBean.getInvoiceType().get(0).getInvoiceTypeCode());

                tvOwner.setText(AppContext.getInstance().getUser_2().getFullName());
                map.put("owner", AppContext.getInstance().getUser_2().getUserCode());
                // These defaults match the texts set below: isQualityMoney "0" is shown as 无 and
                // isStandardContract "1" is shown as 是. distributorState starts at "1" and
                // distributor empty.
                map.put("distributorState", "1");
                map.put("distributor", "");
                orderEquipmentListAdapter.setShowMoney();

                // The installment row starts with the 请设置分期 prompt. It is shown only when the
                // default payment detail code is "1".
                tvInstallmentAll.setText("请设置分期");
                if ("1".equals(orderTypePayBean.getDetailsPayment().get(0).getDetailsPaymentCode())) {
                    llInstallmenXiu.setVisibility(View.VISIBLE);
                }

                tvQualityMoneyState.setText("无");
                llQualityMoneyText.setVisibility(View.GONE);
                tvIsStandardContract.setText("是");
                map.put("isQualityMoney", "0");
                map.put("isStandardContract", "1");
            }
        }
    }

    /**
     * Pickers write the chosen code into map and the chosen name into the row's text. Customer,
     * distributor, equipment, picture and installment results come back in onActivityResult under
     * the request codes used here.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_to_fahuo_time:
                // timetext tells the shared date picker's callback which field gets the date: 2 is
                // fsendTime, 1 is toTime, 0 is the quality money finish time.
                timetext = 2;
                showDate();
                break;
            case R.id.ll_sales_provinces:
                // provinceList starts as an empty list and is replaced by the server response, so
                // this check fails only if that response held null.
                if (provinceList != null) {
                    MyBottomSelctFragment modelAlertDialog = new MyBottomSelctFragment();
                    modelAlertDialog.setTitle("请选择销售省份");
                    modelAlertDialog.setData(provinceList);
                    modelAlertDialog.setCheckPosition(tvSalesProvinces.getText().toString());
                    modelAlertDialog.show(getFragmentManager(), "bottomFragment1");
                    modelAlertDialog.setListener(new MyBottomSelctFragment.OnItemClickListener<Province>() {
                        @Override
                        public void onItemClickListener(Province bean, String name) {
                            tvSalesProvinces.setText(bean.name);
                            // The chosen province's code goes into provinceCode and its name into
                            // the row.
                            map.put("provinceCode", bean.code);
                        }
                    });
                }
                break;
            case R.id.ll_owner:
                // The owner list is fetched on every tap, and onOwnerPicker opens the picker from
                // the response.
                getOwneretworkRequests();
                break;
            case R.id.ll_to_time:
                timetext = 1;
                showDate();
                break;
            case R.id.ll_is_standard_contract: {
                // Options come from the order_state_of_the_agent string array. Each entry's index
                // becomes its value, so entry i is stored as the string i.
                List<OrderStateOfTheAgentBean> orderStateOfTheAgentBeans = new ArrayList<>();
                for (int i = 0; i < getResources().getTextArray(R.array.order_state_of_the_agent).length; i++) {
                    orderStateOfTheAgentBeans.add(new OrderStateOfTheAgentBean(i, getResources().getStringArray(R.array.order_state_of_the_agent)[i]));
                }
                MyBottomSelctFragment modelAlertDialog4 = new MyBottomSelctFragment();
                modelAlertDialog4.setTitle("请选择是否为制式合同");
                modelAlertDialog4.setData(orderStateOfTheAgentBeans);
                modelAlertDialog4.setCheckPosition(tvIsStandardContract.getText().toString());
                modelAlertDialog4.show(getFragmentManager(), "bottomFragment1");
                modelAlertDialog4.setListener(new MyBottomSelctFragment.OnItemClickListener<OrderStateOfTheAgentBean>() {
                    @Override
                    public void onItemClickListener(OrderStateOfTheAgentBean bean, String name) {
                        tvIsStandardContract.setText(name);
                        // For example, choosing the entry at index 1 stores "1". setView shows any
                        // value other than "0" as 是.
                        map.put("isStandardContract", bean.getIndex() + "");
                    }
                });

                break;
            }
            case R.id.ll_quality_money_finish_time:
                timetext = 0;
                showDate();

                break;
            case R.id.ll_quality_monry_state: {
                List<OrderStateOfTheAgentBean> orderStateOfTheDaililBeans = new ArrayList<>();
                for (int i = 0; i < getResources().getTextArray(R.array.quality_monry_state_of_the_agent).length; i++) {
                    orderStateOfTheDaililBeans.add(new OrderStateOfTheAgentBean(i, getResources().getStringArray(R.array.quality_monry_state_of_the_agent)[i]));
                }
                MyBottomSelctFragment modelAlertDialog3 = new MyBottomSelctFragment();
                modelAlertDialog3.setTitle("请选择是否有质保金");
                modelAlertDialog3.setData(orderStateOfTheDaililBeans);
                modelAlertDialog3.setCheckPosition(tvQualityMoneyState.getText().toString());
                modelAlertDialog3.show(getFragmentManager(), "bottomFragment1");
                modelAlertDialog3.setListener(new MyBottomSelctFragment.OnItemClickListener<OrderStateOfTheAgentBean>() {
                    @Override
                    public void onItemClickListener(OrderStateOfTheAgentBean bean, String name) {
                        tvQualityMoneyState.setText(name);
                        map.put("isQualityMoney", bean.getIndex() + "");
                        // Index 0 hides the quality money amount row, and any other index shows
                        // it.
                        llQualityMoneyText.setVisibility("0".equals(bean.getIndex() + "") ? View.GONE : View.VISIBLE);

                    }
                });

                break;
            }
            case R.id.img_fujia: {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // The remarks dialog opens with the current remarks. On confirm it writes the text
                // back into remarks, which the submit methods send.
                OrderFudio fujia = new OrderFudio(remarks, true);
                fujia.setClicklistener(new OrderFudio.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String remarks) {
                        AddOrderActivity.this.remarks = remarks;
                    }

                });
                fujia.show(fragmentManager, "custom");
                break;
            }
            case R.id.ll_keshi_type:
                // departmentLists is replaced by the server response. The chosen department's code
                // goes into departmentCode.
                if (departmentLists != null) {
                    MyBottomSelctFragment modelAlertDialog5 = new MyBottomSelctFragment();
                    modelAlertDialog5.setTitle("请选科室");
                    modelAlertDialog5.setData(departmentLists);
                    modelAlertDialog5.setCheckPosition(tvKeshiType.getText().toString());
                    modelAlertDialog5.show(getFragmentManager(), "bottomFragment1");
                    modelAlertDialog5.setListener(new MyBottomSelctFragment.OnItemClickListener<DepartmentList>() {
                        @Override
                        public void onItemClickListener(DepartmentList bean, String name) {
                            tvKeshiType.setText(bean.getDepartmentName());
                            map.put("departmentCode", bean.getDepartmentCode());
                        }
                    });
                }
                break;
            case R.id.ll_invoice_type:
                if (orderTypePayBean != null) {
                    MyBottomSelctFragment modelAlertDialog3 = new MyBottomSelctFragment();
                    modelAlertDialog3.setTitle("请选择开票类型");
                    modelAlertDialog3.setData(orderTypePayBean.getInvoiceType());
                    modelAlertDialog3.setCheckPosition(tvInvoiceType.getText().toString());
                    modelAlertDialog3.show(getFragmentManager(), "bottomFragment1");
                    modelAlertDialog3.setListener(new MyBottomSelctFragment.OnItemClickListener<OrderTypePayBean.InvoiceTypeBean>() {
                        @Override
                        public void onItemClickListener(OrderTypePayBean.InvoiceTypeBean bean, String name) {
                            tvInvoiceType.setText(bean.getInvoiceTypeName());
                            map.put("invoiceType", bean.getInvoiceTypeCode());
                        }
                    });
                }
                break;
            case R.id.ll_type:
                // Changing the sales type updates orderType and the visible rows the same way
                // setView does. For codes 1 and 2, map's distributor and distributorState stay as
                // they were. For other codes, distributorState is blanked.
                if (orderTypePayBean != null) {
                    MyBottomSelctFragment modelAlertDialog2 = new MyBottomSelctFragment();
                    modelAlertDialog2.setTitle("请选择销售类别");
                    modelAlertDialog2.setData(orderTypePayBean.getOrderType());
                    modelAlertDialog2.setCheckPosition(tvType.getText().toString());
                    modelAlertDialog2.show(getFragmentManager(), "bottomFragment1");
                    modelAlertDialog2.setListener(new MyBottomSelctFragment.OnItemClickListener<OrderTypePayBean.OrderTypeBean>() {
                        @Override
                        public void onItemClickListener(OrderTypePayBean.OrderTypeBean bean, String name) {
                            tvType.setText(bean.getOrderTypeName());
                            map.put("orderType", bean.getOrderTypeCode());
                            if ("2".equals(bean.getOrderTypeCode())) {
                                llFranchiser.setVisibility(View.VISIBLE);
                                llStateOfTheAgent.setVisibility(View.VISIBLE);
                                tvTitleFranchiser.setText("代理商：");
                                tvFranchiser.setText("请选择代理商");
                                notification = "请选择代理商";
                            } else {
                                if ("1".equals(bean.getOrderTypeCode())) {
                                    llFranchiser.setVisibility(View.VISIBLE);
                                    llStateOfTheAgent.setVisibility(View.GONE);
                                    tvTitleFranchiser.setText("经销商：");
                                    tvFranchiser.setText("请选择经销商");
                                    notification = "请选择经销商";
                                } else {
                                    llFranchiser.setVisibility(View.GONE);
                                    llStateOfTheAgent.setVisibility(View.GONE);
                                    map.put("distributorState", "");
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.ll_payment_method:

                if (orderTypePayBean != null) {
                    MyBottomSelctFragment modelAlertDialog5 = new MyBottomSelctFragment();
                    modelAlertDialog5.setTitle("请选择付款方式");
                    modelAlertDialog5.setData(orderTypePayBean.getPayment());
                    modelAlertDialog5.setCheckPosition(tvPaymentMethod.getText().toString());
                    modelAlertDialog5.show(getFragmentManager(), "bottomFragment1");
                    modelAlertDialog5.setListener(new MyBottomSelctFragment.OnItemClickListener<OrderTypePayBean.PaymentBean>() {
                        @Override
                        public void onItemClickListener(OrderTypePayBean.PaymentBean bean, String name) {
                            tvPaymentMethod.setText(bean.getFname());
                            map.put("paymentMethod", bean.getFvalue());

                        }
                    });
                }

                break;
            case R.id.ll_state_of_the_agent: {
                List<OrderStateOfTheAgentBean> orderStateOfTheAgentBean = new ArrayList<>();
                for (int i = 0; i < getResources().getTextArray(R.array.order_state_of_the_agent).length; i++) {
                    orderStateOfTheAgentBean.add(new OrderStateOfTheAgentBean(i, getResources().getStringArray(R.array.order_state_of_the_agent)[i]));
                }
                MyBottomSelctFragment modelAlertDialog6 = new MyBottomSelctFragment();
                modelAlertDialog6.setTitle("请选择代理状态");
                modelAlertDialog6.setData(orderStateOfTheAgentBean);
                modelAlertDialog6.setCheckPosition(tvStateOfTheAgent.getText().toString());
                modelAlertDialog6.show(getFragmentManager(), "bottomFragment1");
                modelAlertDialog6.setListener(new MyBottomSelctFragment.OnItemClickListener<OrderStateOfTheAgentBean>() {
                    @Override
                    public void onItemClickListener(OrderStateOfTheAgentBean bean, String name) {
                        tvStateOfTheAgent.setText(name);
                        map.put("distributorState", bean.getIndex() + "");
                    }
                });

                break;
            }
            case R.id.ll_installment:
                if (orderTypePayBean != null) {
                    MyBottomSelctFragment modelAlertDialog4 = new MyBottomSelctFragment();
                    modelAlertDialog4.setTitle("请选择结款方式");
                    modelAlertDialog4.setData(orderTypePayBean.getDetailsPayment());
                    modelAlertDialog4.setCheckPosition(tvInstallment.getText().toString());

                    modelAlertDialog4.show(getFragmentManager(), "bottomFragment1");
                    modelAlertDialog4.setListener(new MyBottomSelctFragment.OnItemClickListener<OrderTypePayBean.DetailsPaymentBean>() {
                        @Override
                        public void onItemClickListener(OrderTypePayBean.DetailsPaymentBean bean, String name) {
                            tvInstallment.setText(bean.getDetailsPaymentName());
                            map.put("detailsPayment", bean.getDetailsPaymentCode());

                            // Code 1 shows the installment summary row, and any other code hides
                            // it. judgeTextNonNull requires the plan itself only at submit time.
                            if ("1".equals(bean.getDetailsPaymentCode())) {
                                llInstallmenXiu.setVisibility(View.VISIBLE);
                            } else {
                                llInstallmenXiu.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                break;
            case R.id.tv_tool_right:
                // Saves directly without uploading local pictures, so contractUrl keeps whatever
                // map already holds, if anything.
                if (judgeTextNonNull()) {
                    showLoadingView();
                    if (isChange) {
                        changeOrderNetworkRequests();
                    } else {
                        addOrderNetworkRequests();
                    }
                }

                break;
            case R.id.add_equipment:
                // Case 6 of onActivityResult reads the chosen product.
                ShowFragmentActivity.launchActivityR(this, 6);

                break;
            case R.id.add_equipment_img:

                // Picks one picture for equipment recognition. Request code 909 sends it to
                // postquipmentPhotos.
                choosePic(1, 909);

                break;
            case R.id.btn_submit_order:
                // Usual submit path: validate the form, then postPhotos uploads new pictures and
                // posts the order.
                if (judgeTextNonNull()) {
                    postPhotos();

                }


                break;
            case R.id.ll_franchiser:
                intent = new Intent(this, ChooseOrderCustomerActivity.class);
                // Position 3 is passed when the row is labelled for an agent and 2 otherwise. The
                // result returns under request code 3 with fname and fcode.
                if (tvTitleFranchiser.getText().toString().equals("代理商：")) {
                    intent.putExtra("position", 3);
                } else {
                    intent.putExtra("position", 2);
                }
                startActivityForResult(intent, 3);
                break;
            case R.id.order_add_address:
                // Position 1 picks the customer. Request code 1 fills the contact, address and
                // region fields.
                intent = new Intent(this, ChooseOrderCustomerActivity.class);
                intent.putExtra("position", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.copy_order_logistics_company:
                // Installments need at least one row and a positive total from the adapter's
                // getAll. The total and the current plan go to the installment screen, whose
                // result comes back under request code 2.
                if (orderEquipmentListAdapter.getData().size() > 0) {
                    if (orderEquipmentListAdapter.getAll() > 0) {
                        intent = new Intent(this, OrderInstallmentListActivity.class);
                        intent.putExtra("isChange", isChange);
                        intent.putExtra("tolMoney", orderEquipmentListAdapter.getAll());
                        intent.putParcelableArrayListExtra("instalmentPlan", (ArrayList) orderInstallmentBeans);
                        startActivityForResult(intent, 2);
                    } else {
                        UIHelper.toastMessage(AddOrderActivity.this, "设备总金额为0，不需要分期");
                    }

                } else {
                    UIHelper.toastMessage(this, "请先选择添加设备");
                }
                break;
            case R.id.all_chose:
                orderEquipmentListAdapter.setAllChose();


                break;
            default:
                break;
        }

    }


    private OrderEquipmentListAdapter orderEquipmentListAdapter;
    /**
     * Order being edited, taken from the intent in initData. It is null for a new order.
     */
    private OrderDetailsBean orderDetails;
    /**
     * True when the screen was launched to edit an order. It chooses ChangeOrder over AddOrder and
     * decides which messages and events follow a save.
     */
    private boolean isChange;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so cancelled pickers and screens change nothing.
        // Unknown request codes go to the base class.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 909:  //拍照识别设备
                    // Only the first picture is used for recognition, and its compressed path is
                    // the one sent.
                    List<LocalMedia> _selectList = PictureSelector.obtainMultipleResult(data);
                    if (_selectList.size() > 0) {
                        postquipmentPhotos(_selectList.get(0).getCompressPath());
                    }
                    break;
                case 188:  //选择图片
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia l = selectList.get(i);
                        Log.e("media.ge", l.getCompressPath() + "/" + l.getPath());
                        // Compressed pictures use their compressed path. choosePic leaves pictures
                        // under 500 KB uncompressed, and those keep their original path. Every
                        // picture is added as local (true), so postPhotos uploads it.
                        if (l.isCompressed()) {
                            urlList.add(new OrderAddPicBean(true, l.getCompressPath()));
                        } else {
                            urlList.add(new OrderAddPicBean(true, l.getPath()));
                        }

                    }
                    picAdapter.notifyDataSetChanged();
                    break;
                case 6:  //选择设备
                    Product product = data.getParcelableExtra("result");
                    Log.e("data", map.get("orderType") + product.toString());
                    String prices;
                    // The price depends on the current order type: "1" uses ori_price, "2" uses
                    // agent_price, and anything else uses price. Appending an empty string turns a
                    // missing orderType into the text null, which falls through to price.
                    String tp = map.get("orderType") + "";
                    if (productHasBoolean(product)) {

                        if (tp.equals("1")) {
                            prices = product.ori_price;
                        } else if (tp.equals("2")) {
                            prices = product.agent_price;
                        } else {
                            prices = product.price;
                        }
                        // New rows go to the top with quantity 1, discount 100 and a total equal
                        // to the unit price, e.g. an agent price of 2000 gives a row totalling
                        // 2000.
                        list.add(0, new OrderEquipmentBean(true, product.equipment_url,
                                new OrderEquipmentsBean(product.equipment_name, product.equipment_model, product.funit_name, prices, 1, 100, prices, product.equipment_no)));

                        orderEquipmentListAdapter.setNewData(list);
                        orderEquipmentListAdapter.setShowMoney();

                    }
                    // The hint visibility is refreshed even when the product was already listed.
                    setTiShjiViewShow();

                    break;
                case 3:  //经销商/代理商
                    // The distributor's name is shown and its code stored, for the
                    // judgeTextNonNull check and the request.
                    tvFranchiser.setText(data.getStringExtra("fname"));
                    map.put("distributor", data.getStringExtra("fcode"));
                    break;

                case 1:
                    Log.e("data", data.toString());
                    clientName.setText(data.getStringExtra("fname"));
                    orderHospitalName.setText(data.getStringExtra("fname"));
                    orderLinkmanName.setText(data.getStringExtra("customerPersonName"));
                    orderLinkmanPhone.setText(data.getStringExtra("customerPersonPhone"));
                    // The displayed address joins address and detailedAddress. map also stores
                    // both separately, along with the customer code and the region codes.
                    orderHospitalAddress.setText(data.getStringExtra("address") + data.getStringExtra("detailedAddress"));
                    map.put("detailedAddress", data.getStringExtra("detailedAddress"));
                    map.put("address", data.getStringExtra("address"));
                    map.put("customer", data.getStringExtra("customer"));
                    map.put("province", data.getStringExtra("province"));
                    map.put("city", data.getStringExtra("city"));
                    map.put("district", data.getStringExtra("district"));
                    map.put("town", data.getStringExtra("town"));
                    map.put("village", data.getStringExtra("village"));

                    // isMoren "1" shows the default-address marker, and anything else hides it.
                    if ("1".equals(data.getStringExtra("isMoren"))) {
                        defaults.setVisibility(View.VISIBLE);
                    } else {
                        defaults.setVisibility(View.GONE);
                    }

                    break;
                case 2:
                    // The installment screen returns the whole plan, which replaces the current
                    // one. The summary is rebuilt, e.g. 4 entries give 共分4期, followed by
                    // totalMoney's text.
                    orderInstallmentBeans = data.getParcelableArrayListExtra("orderInstallmentBeans");
                    tvInstallmentAll.setText("共分" + orderInstallmentBeans.size() + "期," + totalMoney.getText().toString());

                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    /**
     * Returns false if any row already has the product's equipment number, showing a toast for
     * each match, and the caller then adds nothing. Each row's equipment number must be non-null
     * for the equals call.
     */
    private boolean productHasBoolean(Product product) {

        boolean isAdd = true;
        for (OrderEquipmentBean orderEquipmentBean : list) {
            if (orderEquipmentBean.getOrderEquipmentsBean().getEquipmentNo().equals(product.equipment_no)) {
                isAdd = false;
                UIHelper.toastMessage(AddOrderActivity.this, "已经选择过此设备");
            }
        }
        return isAdd;
    }

    /**
     * Variant used by photo recognition that merges a matching row instead of rejecting it. The
     * row's quantity grows by the product's number, its unit price becomes product.price, and its
     * total is recomputed, e.g. 2 held plus 3 recognised at 150 gives 5 × 150 = 750.00. Locale.US
     * keeps a dot as the decimal separator. Returns true only when no row matched.
     */
    private boolean productHasBoolean2(Product product) {
        boolean isAdd = true;
        for (OrderEquipmentBean orderEquipmentBean : list) {
            if (orderEquipmentBean.getOrderEquipmentsBean().getEquipmentNo().equals(product.equipment_no)) {
                orderEquipmentBean.getOrderEquipmentsBean().setNumber(orderEquipmentBean.getOrderEquipmentsBean().getNumber() + product.number);
                orderEquipmentBean.getOrderEquipmentsBean().setUprice(product.price);
                orderEquipmentBean.getOrderEquipmentsBean().setDt_goods_sum(String.format(Locale.US, "%.2f", orderEquipmentBean.getOrderEquipmentsBean().getNumber() * Double.parseDouble(orderEquipmentBean.getOrderEquipmentsBean().getUprice())));
                isAdd = false;
            }
        }
        return isAdd;
    }

    /**
     * Shows the empty-list hint only while the adapter has no rows.
     */
    public void setTiShjiViewShow() {
        if (orderEquipmentListAdapter.getData().size() > 0) {
            tvTishi.setVisibility(View.GONE);
        } else {
            tvTishi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the option lists. On success it stores them and calls setView, the only place the form
     * is filled. On failure only a toast appears and orderTypePayBean stays null, so the pickers
     * that check it do not open.
     */
    private void getMethodNetworkRequests() {
        APIClient.getInstance().getApiService().getDistributor()
                .compose(new SchedulersTransformer())
                .compose(bindToLifecycle())
                .compose(new ErrorTransformer<OrderTypePayBean>())
                .subscribe(new BaseObserver<OrderTypePayBean>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        UIHelper.toastMessage(AddOrderActivity.this, responseThrowable.message);
                    }

                    @Override
                    public void onNext(OrderTypePayBean orderTypePayBean2) {
                        orderTypePayBean = orderTypePayBean2;
                        setView();
                    }
                });
    }

    /**
     * Loads departments and picks the first selection. It uses the snapshot's department when that
     * has a code, else the edited order's department when that has a code, else the first entry,
     * which needs a non-empty list. It runs apart from setView and sets departmentCode itself.
     */
    private void getDepartmentListRequests() {
        APIClient.getInstance().getApiService().getDepartmentList().compose(new SchedulersTransformer()).compose(bindToLifecycle())
                .compose(new ErrorTransformer<List<DepartmentList>>())
                .subscribe(new BaseObserver<List<DepartmentList>>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        UIHelper.toastMessage(AddOrderActivity.this, responseThrowable.message);
                    }

                    @Override
                    public void onNext(List<DepartmentList> departmentList) {
                        departmentLists = departmentList;
                        if (orderHelpBean != null) {
                            if (orderHelpBean.getDepartmentCode() != null) {
                                tvKeshiType.setText(orderHelpBean.getDepartmentName());
                                map.put("departmentCode", orderHelpBean.getDepartmentCode());
                            } else {
                                tvKeshiType.setText(departmentLists.get(0).getDepartmentName());
                                map.put("departmentCode", departmentLists.get(0).getDepartmentCode());
                            }
                        } else {
                            if (isChange) {
                                if (orderDetails.getOrder().getDepartmentCode() != null) {
                                    tvKeshiType.setText(orderDetails.getOrder().getDepartmentName());
                                    map.put("departmentCode", orderDetails.getOrder().getDepartmentCode());
                                } else {
                                    tvKeshiType.setText(departmentLists.get(0).getDepartmentName());
                                    map.put("departmentCode", departmentLists.get(0).getDepartmentCode());
                                }

                            } else {
                                tvKeshiType.setText(departmentLists.get(0).getDepartmentName());
                                map.put("departmentCode", departmentLists.get(0).getDepartmentCode());
                            }
                        }

                    }
                });
    }


    private void getEsBiProvinceRequests() {
        APIClient.getInstance().getApiService().getEsBiProvince().compose(new SchedulersTransformer()).compose(bindToLifecycle())
                .compose(new ErrorTransformer<BaseProvince>())
                .subscribe(new BaseObserver<BaseProvince>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        UIHelper.toastMessage(AddOrderActivity.this, responseThrowable.message);
                    }

                    @Override
                    public void onNext(BaseProvince baseProvince) {
                        // Sales province: the snapshot's province comes first, then the edited
                        // order's, then the first in the list. provinceCode is set from whichever
                        // applies.
                        provinceList = baseProvince.provinceList;
                        if (orderHelpBean != null) {
                            if (orderHelpBean.getProvinceCode() != null) {
                                map.put("provinceCode", isNull(orderHelpBean.getProvinceCode()));
                                tvSalesProvinces.setText(isNull(orderHelpBean.getProvinceName()));
                            } else {
                                tvSalesProvinces.setText(provinceList.get(0).name);
                                map.put("provinceCode", provinceList.get(0).code);
                            }
                        } else {
                            if (isChange) {
                                if (orderDetails.getOrder().getProvinceCode() != null) {
                                    tvSalesProvinces.setText(orderDetails.getOrder().getProvinceName());
                                    map.put("provinceCode", orderDetails.getOrder().getProvinceCode());
                                } else {
                                    tvSalesProvinces.setText(provinceList.get(0).name);
                                    map.put("provinceCode", provinceList.get(0).code);
                                }

                            } else {
                                tvSalesProvinces.setText(provinceList.get(0).name);
                                map.put("provinceCode", provinceList.get(0).code);
                            }
                        }
                    }
                });
    }

    private void getOwneretworkRequests() {
        APIClient.getInstance().getApiService().getOwner().compose(new SchedulersTransformer()).compose(bindToLifecycle())
                .compose(new ErrorTransformer<ArrayList<OrderOwnerBean>>())
                .subscribe(new BaseObserver<ArrayList<OrderOwnerBean>>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        UIHelper.toastMessage(AddOrderActivity.this, responseThrowable.message);
                    }

                    @Override
                    public void onNext(ArrayList<OrderOwnerBean> ownerList) {
                        // Each response is a new list, so the current user that onOwnerPicker puts
                        // first appears once each time the picker opens.
                        onOwnerPicker(tvOwner, ownerList);
                    }
                });
    }

    /**
     * Creates the order. The contact fields are copied from the views, and the address is the
     * displayed text, which setView and the customer result build as address followed by
     * detailedAddress. Only rows whose select state is set go into orderDetails, turned into text
     * by the list's toString.
     */
    private void addOrderNetworkRequests() {
        map.put("address", orderHospitalAddress.getText().toString());
        map.put("consigneeName", orderLinkmanName.getText().toString());
        map.put("phone", orderLinkmanPhone.getText().toString());

        map.put("remarks", remarks == null ? "" : remarks);
        // attachment is always sent empty. Pictures travel in contractUrl, which postPhotos sets.
        map.put("attachment", "");
        List<OrderEquipmentsBean> orderEquipmentsBeanList = new ArrayList<>();
        for (int i = 0; i < orderEquipmentListAdapter.getData().size(); i++) {
            if (orderEquipmentListAdapter.getItem(i).isSelectState()) {
                orderEquipmentsBeanList.add(orderEquipmentListAdapter.getItem(i).getOrderEquipmentsBean());
            }
        }
        map.put("orderDetails", orderEquipmentsBeanList.toString());
        Log.e("mapadd", map.toString());
        APIClient.getInstance().getApiService().AddOrder(map).compose(new SchedulersTransformer())
                .compose(bindToLifecycle())
                .compose(new ErrorTransformer<AddOrderBean>())
                .subscribe(new BaseObserver<AddOrderBean>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        hideLoadingView();

                        UIHelper.toastMessage(AddOrderActivity.this, responseThrowable.message);
                    }

                    @Override
                    public void onNext(AddOrderBean addOrderBean) {
                        Log.e("log", addOrderBean.toString());
                        // The picker's cache files are deleted only once the order is saved, so a
                        // failed attempt can upload them again.
                        PictureFileUtils.deleteCacheDirFile(AddOrderActivity.this);
                        // The returned detailsPayment decides whether an installment request
                        // follows. If it does, the loading view stays up until getNetworkData
                        // finishes. Otherwise a screening event is posted and the new order's
                        // details open.
                        if ("1".equals(addOrderBean.getDetailsPayment())) {
                            getNetworkData(addOrderBean.getFid());
                        } else {
                            hideLoadingView();

                            EventBus.getDefault().post(new BusEvent("screening"));
                            UIHelper.toastMessage(AddOrderActivity.this, "订单添加成功");
                            Intent intent = new Intent(AddOrderActivity.this, OrderDetailsActivity.class);
                            intent.putExtra("id", addOrderBean.getFid());
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    /**
     * Builds the same request body as addOrderNetworkRequests and sends it to ChangeOrder, along
     * with the fid that setView put in map. After success the screen posts an isChange event and
     * closes instead of opening the details screen. With installments, the plan is sent first.
     */
    private void changeOrderNetworkRequests() {

        map.put("address", orderHospitalAddress.getText().toString());
        map.put("consigneeName", orderLinkmanName.getText().toString());
        map.put("phone", orderLinkmanPhone.getText().toString());
        map.put("remarks", remarks == null ? "" : remarks);
        map.put("attachment", "");
        List<OrderEquipmentsBean> orderEquipmentsBeanList = new ArrayList<>();
        for (int i = 0; i < orderEquipmentListAdapter.getData().size(); i++) {
            if (orderEquipmentListAdapter.getItem(i).isSelectState()) {
                orderEquipmentsBeanList.add(orderEquipmentListAdapter.getItem(i).getOrderEquipmentsBean());
            }

        }
        map.put("orderDetails", orderEquipmentsBeanList.toString());
        Log.e("mapchange", map.toString());
        APIClient.getInstance().getApiService().ChangeOrder(map).compose(new SchedulersTransformer())
                .compose(bindToLifecycle()).compose(new ErrorTransformer<AddOrderBean>())
                .subscribe(new BaseObserver<AddOrderBean>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        UIHelper.toastMessage(AddOrderActivity.this, responseThrowable.message);
                        hideLoadingView();
                    }

                    @Override
                    public void onNext(AddOrderBean addOrderBean) {
                        PictureFileUtils.deleteCacheDirFile(AddOrderActivity.this);
                        if ("1".equals(addOrderBean.getDetailsPayment())) {
                            getNetworkData(addOrderBean.getFid());
                        } else {
                            hideLoadingView();
                            UIHelper.toastMessage(AddOrderActivity.this, "订单修改成功");
                            EventBus.getDefault().post(new BusEvent("isChange"));
                            finish();
                        }
                    }
                });
    }

    /**
     * Checks the form before submit and returns false after showing why. The customer check comes
     * first, and the three amount fields are copied into map only when it passes. A distributor is
     * needed only for order type "1". detailsPayment must already be in map, and setView puts it
     * there.
     */
    private boolean judgeTextNonNull() {
        // A missing or empty customer code stops the submit.
        if (map.get("customer") == null || map.get("customer").toString().length() == 0) {
            UIHelper.toastMessage(this, "请选择联系人");
            return false;
        }
        map.put("toTheAmount", tvToTheAmount.getText().toString());
        map.put("qualityMoney", tvQualityMoney.getText().toString());
        map.put("freightAmount", tvFreightMoney.getText().toString());

        if ("1".equals(map.get("orderType")) && (map.get("distributor") == null || map.get("distributor").toString().length() == 0)) {
            UIHelper.toastMessage(this, notification);
            return false;
        }
        // With installment payment and an empty plan, a dialog offers to open the installment
        // screen and the submit stops.
        if ("1".equals(map.get("detailsPayment").toString()) && orderInstallmentBeans.size() < 1) {
            // Confirming opens the installment screen with request code 2, so the returned plan
            // lands in onActivityResult, and the user then submits again.
            new PopupWindows(this, "未添加分期，是否去添加").setClicklistener(new PopupWindows.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    Intent intent = new Intent(AddOrderActivity.this, OrderInstallmentListActivity.class);
                    intent.putExtra("isChange", isChange);
                    intent.putExtra("tolMoney", orderEquipmentListAdapter.getAll());
                    intent.putParcelableArrayListExtra("instalmentPlan", (ArrayList) orderInstallmentBeans);
                    startActivityForResult(intent, 2);
                }

                @Override
                public void doCancel() {

                }
            });
            return false;
        }
        return true;
    }

    /**
     * 所有人选择
     */
    public void onOwnerPicker(final TextView textView, ArrayList<OrderOwnerBean> list) {
        // The signed-in user is put first in the list. The choice stores the user code in owner
        // and the full name in the given view.
        list.add(0, new OrderOwnerBean(AppContext.getInstance().getUser_2().getFullName(), AppContext.getInstance().getUser_2().getUserCode(), null, null));
        MyBottomSelctFragment modelAlertDialog4 = new MyBottomSelctFragment();
        modelAlertDialog4.setTitle("请选择所有人");
        modelAlertDialog4.setData(list);
        modelAlertDialog4.setCheckPosition(textView.getText().toString());

        modelAlertDialog4.show(getFragmentManager(), "bottomFragment1");
        modelAlertDialog4.setListener(new MyBottomSelctFragment.OnItemClickListener<OrderOwnerBean>() {
            @Override
            public void onItemClickListener(OrderOwnerBean bean, String name) {
                textView.setText(bean.getFullName());
                map.put("owner", bean.getUserCode());
            }
        });

    }

    private void getNetworkData(final int id) {
        // The installment request uses its own map. This only runs after the order itself has
        // been saved and its fid returned. The order fields stay in map.
        Map installMap = new HashMap();
        installMap.put("oid", id);
        // The plan is sent as the list's toString, paired with the order id as oid.
        installMap.put("instalmentPlans", orderInstallmentBeans.toString());
        Log.e("map", installMap.toString());
        APIClient.getInstance().getApiService().addOrderInstallment(installMap)
                .compose(new SchedulersTransformer()).compose(new ErrorTransformer<String>())
                .compose(bindToLifecycle())

                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onNext(String baseResult) {
                        hideLoadingView();
                        // Both outcomes finish the screen. A new order also opens its details
                        // screen with the id, while an edit only posts the isChange event.
                        if (isChange) {
                            UIHelper.toastMessage(AddOrderActivity.this, "订单修改成功");
                            EventBus.getDefault().post(new BusEvent("isChange"));

                        } else {
                            UIHelper.toastMessage(AddOrderActivity.this, "订单添加成功");
                            EventBus.getDefault().post(new BusEvent("screening"));
                            Intent intent = new Intent(AddOrderActivity.this, OrderDetailsActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        }
                        finish();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        UIHelper.toastMessage(AddOrderActivity.this, responseThrowable.message);
                        hideLoadingView();
                    }
                });

    }

    /**
     * Empties the current plan in place and, when installment payment is chosen, asks for a new
     * plan in the summary row. With the plan empty, judgeTextNonNull blocks the next submit until
     * the installment screen returns a new one.
     */
    public void setOrderInstallmentBeans() {
        if (orderInstallmentBeans != null) {
            orderInstallmentBeans.clear();
        }
        if ("1".equals(map.get("detailsPayment"))) {
            tvInstallmentAll.setText("请重新设置分期");
        }

    }

    /**
     * Opens the gallery picker for images only. maxNum caps the selection. selectMode is passed to
     * forResult as the request code: 188 for contract pictures and 909 for equipment recognition,
     * which onActivityResult switches on.
     */
    private void choosePic(int maxNum, int selectMode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxNum) // 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 图片格式保存ofImage只能 .JPEG.PNG.WEBP
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(500)// 小于500kb的图片不压缩
                .sizeMultiplier(0.5f)
                .forResult(selectMode);//结果回调onActivityResult code

    }

    /*上传本地图片后提交订单*/
    private void postPhotos() {
        // Splits urlList into two groups. Local pictures (flag true) are collected for upload, and
        // remote ones are joined with commas, e.g. r1 and r2 give r1,r2.
        ArrayList<String> resultTmp = new ArrayList<>();
        String urlOLD = null;
        for (OrderAddPicBean url : urlList) {
            if (url.getislocalFlag()) {
                resultTmp.add(url.getState());
            } else {
                if (urlOLD != null && urlOLD.length() > 0) {
                    urlOLD += "," + url.getState();
                } else {
                    urlOLD = url.getState();
                }
            }
        }
        // With local pictures, the order request starts only after the upload succeeds. The
        // upload's result string is appended after the remote ones, e.g. r1,r2 plus result S gives
        // r1,r2,S, or just S when there are no remote pictures. An upload failure closes the
        // loading view and sends nothing.
        if (resultTmp.size() > 0) {
            showLoadingView();
            final String finalStr = urlOLD;
            WorkOrderDataManager.getInstance().uploadPhotos(this, resultTmp).compose(bindToLifecycle())
                    .subscribe(new BaseObserver<String>(mContext) {
                        @Override
                        public void onNext(String baseResult) {
                            if (finalStr != null && finalStr.length() > 0) {
                                map.put("contractUrl", finalStr + "," + baseResult);
                            } else {
                                map.put("contractUrl", baseResult);
                            }
                            if (isChange) {
                                changeOrderNetworkRequests();
                            } else {
                                addOrderNetworkRequests();
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                            hideLoadingView();
                            UIHelper.toastMessage(mContext, responseThrowable.message);
                        }
                    });
        } else {
            // Without local pictures, contractUrl is the remote list or empty, and the order is
            // sent at once.
            if (urlOLD != null && urlOLD.length() > 0) {
                map.put("contractUrl", urlOLD);
            } else {
                map.put("contractUrl", "");
            }
            Log.e("map",map.toString());
            showLoadingView();
            if (isChange) {
                changeOrderNetworkRequests();
            } else {
                addOrderNetworkRequests();
            }
        }
    }

    /**
     * Sends one picture for equipment recognition. ImageUtils.getZoomBitmap scales the picture,
     * which is written back over the same file as JPEG at quality 100 before the upload. If
     * decoding gives null or writing fails, the loading view closes and nothing is sent. The type
     * field carries the current orderType, so orderType must already be in map.
     */
    private void postquipmentPhotos(String path) {
        showLoadingView();

        Bitmap bm = ImageUtils.getZoomBitmap(path, 500);

        if (bm == null) {
            hideLoadingView();
            return;
        }
        File mFile = new File(path);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(mFile));
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            hideLoadingView();
            UIHelper.toastMessage(this, "上传失败");
            return;
        }
        // The multipart body carries the file under the field name file, plus the type field.
        RequestBody requestFile = RequestBody.create(MultipartBody.FORM, mFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", mFile.getName(), requestFile);
        MultipartBody.Part Type = MultipartBody.Part.createFormData("type", map.get("orderType").toString());
        APIClient.getInstance().getApiService().uploadEquipmentPhotos(body, Type).compose(new SchedulersTransformer())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<BaseResult<List<Product>>>() {
                    @Override
                    public void accept(BaseResult<List<Product>> result) throws Exception {
                        if (result.isSuccess()) {
                            List<Product> addEquipmentImgBeans = result.getResult();
                            // Reversing, then inserting each product at index 0, keeps the
                            // server's order at the top, e.g. [A, B] becomes B then A inserted,
                            // giving A, B above the existing rows.
                            Collections.reverse(addEquipmentImgBeans);

                            for (Product product : addEquipmentImgBeans) {
                                Log.e("addEquipmentImgBeans", product.toString());
                                String prices;
                                // Products already listed are merged by productHasBoolean2. New
                                // ones get the recognised number and a total of number × price
                                // with two decimals, e.g. 2 at 99.5 gives 199.00.
                                if (productHasBoolean2(product)) {
                                    prices = product.price;
                                    list.add(0, new OrderEquipmentBean(true, product.equipment_url,
                                            new OrderEquipmentsBean(product.equipment_name, product.equipment_model, product.funit_name, prices, product.number, 100,
                                                    String.format(Locale.US, "%.2f", product.number * Double.parseDouble(prices)), product.equipment_no)));
                                }
                            }
                            orderEquipmentListAdapter.setNewData(list);
                            orderEquipmentListAdapter.setShowMoney();
                            setTiShjiViewShow();
                        }
                        // Whether or not the result succeeded, the loading view closes and the
                        // server's message is shown.
                        hideLoadingView();

                        UIHelper.toastMessage(AddOrderActivity.this, result.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request errors close the loading view and show the throwable's message.
                        hideLoadingView();
                        Log.e("1tag", "accept: " + throwable.getMessage());
                        UIHelper.toastMessage(AddOrderActivity.this, throwable.getMessage());

                    }
                });


    }

    /**
     * Turns a comma-separated URL string into remote picture entries (flag false) appended to
     * urlList. Null or empty input adds nothing, and a string without the separator becomes one
     * entry. StringTokenizer skips empty pieces, so a,,b gives two entries. The caller refreshes
     * the grid.
     */
    public void toList(String str2, String fh) {
        if (str2 != null && !str2.equals("")) {
            if (str2.indexOf(fh) == -1) {
                urlList.add(new OrderAddPicBean(false, str2));
            } else {
                StringTokenizer st = new StringTokenizer(str2.trim(), fh);
                while (st.hasMoreTokens()) {
                    urlList.add(new OrderAddPicBean(false, st.nextToken()));
                }
            }
        }
    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Log.e("isChange", "onSaveInstanceState4");
        // A restored snapshot is kept in orderHelpBean. Its presence outranks the intent's order
        // bean, and setView and the department and province callbacks rebuild the form from it.
        if (savedInstanceState != null) {

        orderHelpBean = savedInstanceState.getParcelable("OrderHelpBean");

        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The text fields are copied into map first, since they otherwise reach map only at submit
        // time.
        map.put("address", orderHospitalAddress.getText().toString());
        map.put("consigneeName", orderLinkmanName.getText().toString());
        map.put("phone", orderLinkmanPhone.getText().toString());
        map.put("toTheAmount", tvToTheAmount.getText().toString());
        map.put("qualityMoney", tvQualityMoney.getText().toString());
        map.put("freightAmount", tvFreightMoney.getText().toString());
        Log.e("isChange", "onSaveInstanceState1");
       // map and isChange seed the snapshot. It then takes the pictures, plan, rows, remarks and
       // the displayed names, which map holds only as codes. orderHelpBean is replaced here as
       // well, so the running screen also holds the latest snapshot.
       orderHelpBean = new OrderHelpBean(map,isChange);
        orderHelpBean.setUrlList(urlList);

        orderHelpBean.setOrderInstallmentBeans(orderInstallmentBeans);

        orderHelpBean.setList(list);
        orderHelpBean.setRemarks(remarks);

        orderHelpBean.setCustomerName(orderHospitalName.getText().toString());
        orderHelpBean.setAddress(orderHospitalAddress.getText().toString());
        orderHelpBean.setConsigneeName(orderLinkmanName.getText().toString());
        orderHelpBean.setPhone(orderLinkmanPhone.getText().toString());
        orderHelpBean.setDistributorname(tvFranchiser.getText().toString());
        orderHelpBean.setDepartmentName(tvKeshiType.getText().toString());
        orderHelpBean.setOwnerName(tvOwner.getText().toString());
        orderHelpBean.setProvinceName(tvSalesProvinces.getText().toString());

        // Stored under the OrderHelpBean key, the same key onCreate reads.
        outState.putParcelable("OrderHelpBean",orderHelpBean);
    }

    /*取消null*/
    private String isNull(String str) {
        // Maps null and the four-letter text null to an empty string and returns anything else
        // unchanged, so a value can be shown or sent without the word null.
        if (str == null) {
            return "";
        }
        if (str.equals("null")) {
            return "";
        }
        return str;
    }

    /**
     * A single picker serves the three date rows. It is created on first use.
     */
    DatePicker picker;
    /**
     * Chooses which field gets the next picked date. It starts at 3, which matches no field, and
     * each date row sets it before opening the picker.
     */
    private int timetext = 3;

    /**
     * 日期选择
     */
    private void showDate() {
        // The picker is built once, with a range of 20 years either side of today and today
        // selected. Later calls only show it again. The listener reads timetext when a date is
        // picked, so it writes to whichever row opened it last.
        if (picker == null) {
            picker = new DatePicker(this);
            // getDateTime's result is read as year, month and day at indexes 0, 1 and 2.
            int[] time = DateUtils.getDateTime(new Date());
            int year = time[0];
            int month = time[1];
            int day = time[2];
            picker.setRangeStart(year - 20, month, day);
            picker.setRangeEnd(year + 20, month, day);
            picker.setSelectedItem(year, month, day);
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // The date text comes from the text_date_ymd resource filled with year, month
                    // and day. It is shown in the row and stored in map under the matching key.
                    String date = String.format(getResources().getString(R.string.text_date_ymd), year, month, day);
                    if (1 == timetext) {
                        tvToTime.setText(date);
                        map.put("toTime", date);
                    } else if (timetext == 0) {
                        tvQualityMoneyFinishTime.setText(date);
                        map.put("qualityMoneyFinishTime", date);
                    } else if (2 == timetext) {
                        tvToFahuoTime.setText(date);
                        map.put("fsendTime", date);
                    }


                }
            });
            if (!picker.isShowing()) {
                picker.show();
            }

            return;
        }
        if (!picker.isShowing()) {
            picker.show();
        }
    }
}
