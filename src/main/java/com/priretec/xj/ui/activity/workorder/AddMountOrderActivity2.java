/*
 * Screen for creating an installation work order. The user picks a customer, which also fills the
 * contact name and phone, then picks an estimated date and builds a list of products. Products
 * come from a picker screen, or the customer's history replaces the list wholesale. Each row opens
 * a code editor and holds a quantity. Results from the other screens come back through
 * onActivityResult, routed by request code. The shared proList is what submission validates and
 * serializes to JSON for the add-order request. Form state goes into a WorkorOrderBean when the
 * activity is saved and is put back by updateUI.
 */
package com.priretec.xj.ui.activity.workorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.priretec.xj.R;
import com.priretec.xj.bean.MmProduct;
import com.priretec.xj.bean.Product;
import com.priretec.xj.bean.SysProduct;
import com.priretec.xj.bean.WorkorOrderBean;
import com.priretec.xj.bottomview.ProCodeBottomFragment;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.ui.activity.BaseActivity;
import com.priretec.xj.ui.activity.ChooseOrderCustomerActivity;
import com.priretec.xj.ui.activity.ShowFragmentActivity;
import com.priretec.xj.utils.DateUtils;
import com.priretec.xj.utils.GlideUtil;
import com.priretec.xj.utils.UIUtils;
import com.priretec.xj.utils.ZZCom;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;

import java.util.ArrayList;
import java.util.Date;

/**
 * @desc: 添加安装工单
 */

public class AddMountOrderActivity2 extends BaseActivity {
    /**
     * The three request codes are distinct, so onActivityResult can tell which screen produced
     * each result.
     */
    private final static int REQUEST_CODE_GET_EQUIMENTNAME = 0x7;
    private final static int REQUEST_CODE_GET_EQUIPMENT_CODE = 0x32B;
    private final static int REQUEST_CODE_GET_CUSTOMER = 0xA2;
    TextView tvToolTitle;
    TextView tvToolRight;
    Toolbar toolbar;
    TextView tvChooseCustomer;
    TextView etMountPerson;
    TextView etMountTel;
    TextView tvChooseDate;
    EditText etTips;
    RecyclerView recyclerView;

    /**
     * Created on first use in showDate and reused after that, so the chosen range and listener are
     * set only once.
     */
    DatePicker picker;

    /**
     * Customer code from the customer chooser. It is sent both with the order and with the
     * history-equipment request.
     */
    private String fcode;
    private Context mContext = this;

    private ZZ_RecycleAdapter<Product> adapter;
    /**
     * Products selected for the order, newest first. Submission, the duplicate check and state
     * saving all read this list, so any change to the rows must also be made here.
     */
    private ArrayList<Product> proList = new ArrayList<>();
    /**
     * Rebuilt from proList on every submit attempt. Each entry pairs a product's equipment_no with
     * its codes.
     */
    private ArrayList<MmProduct> mProList = new ArrayList<>();

    private String contacts;  //联系人
    private String contactWay;  //联系人电话
    private String remarks = "";
    private String equipmentList;
    private WorkorOrderBean workorOrderBean;
    /**
     * dateTime is the text shown to the user, while date_string is the value sent to the server.
     * Both are set together when a date is picked.
     */
    private String dateTime;
    private String date_string;
    private String customerUnitName;

    /**
     * Row whose code editor was opened last, or -1 before any. It is saved with the instance
     * state, so a code result that arrives after the activity is recreated still reaches the right
     * row.
     */
    private int clickPosition = -1;

    @Override
    protected int inflateView() {
        return R.layout.activity_add_mount_order_new;
    }

    @Override
    protected void trackingScreen() { }

    @Override
    protected void initView() {
        tvToolRight.setText("提交");
        tvToolRight.setEnabled(true);
        tvToolTitle.setText("新增安装工单");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new ZZ_RecycleAdapter<Product>(this, R.layout.item_order_pro) {
            @Override
            public void convert(ViewHolder holder, final Product mt) {
                ImageView iv_equipment_picture = holder.getImage(R.id.iv_equipment_picture);
                GlideUtil.loadUrlImage(AddMountOrderActivity2.this,mt.equipment_url,iv_equipment_picture,R.mipmap.img_default);
                holder.setText(R.id.equipmentName, mt.equipment_name);
                holder.setText(R.id.equipmentModel, "型号：" + mt.equipment_model);
                holder.setText(R.id.prodCodeEt, mt.equipment_code);
                final TextView numberTv = holder.getTextView(R.id.numberTv);
                numberTv.setText(mt.number + "");
                final int position = holder.getPosition();
                //编码
                holder.getView(R.id.editCode).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickPosition = position;
                        ArrayList<String> list = new ArrayList<>();
                        // The codes are stored as one comma-joined string and split back into a
                        // list for the editor; for example, "A1,B2" becomes [A1, B2]. An empty
                        // string gives an empty list.
                        if (!TextUtils.isEmpty(mt.equipment_code)) {
                            String[] ss = mt.equipment_code.split(",");
                            for (int i = 0; i < ss.length; i++) {
                                list.add(ss[i]);
                            }
                        }
                        mt.codeList = list;
                        Intent intent = new Intent(AddMountOrderActivity2.this, EditCodeActivity.class);
                        intent.putExtra("codeList", mt.codeList);
                        // The current quantity goes to the editor along with the codes, next to
                        // the list of codes for this product.
                        intent.putExtra("mNumber", mt.number);
                        startActivityForResult(intent, REQUEST_CODE_GET_EQUIPMENT_CODE);
                    }
                });
                //减1
                holder.getView(R.id.reduceNumber).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The quantity never drops below 1 through this button.
                        if (mt.number == 1) return;
                        mt.number--;
                        numberTv.setText(mt.number + "");
                    }
                });
                //加1
                holder.getView(R.id.addNumber).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No upper limit is applied to the quantity.
                        mt.number++;
                        numberTv.setText(mt.number + "");
                    }
                });
                holder.getView(R.id.prodCodeEt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> list = new ArrayList<>();
                        if (!TextUtils.isEmpty(mt.equipment_code)) {
                            String[] ss = mt.equipment_code.split(",");
                            for (int i = 0; i < ss.length; i++) {
                                list.add(ss[i]);
                            }
                        }
                        mt.codeList = list;
                        // A bottom sheet shows the product's codes, with its name highlighted in
                        // the title. When no codes exist, a prompt to enter them is shown instead.
                        if (mt.codeList != null && mt.codeList.size() > 0) {
                            ProCodeBottomFragment bfragment = new ProCodeBottomFragment();
                            bfragment.setData(mt.codeList);
                            bfragment.setTitle("<font color=#0B63F5>" + mt.equipment_name + "</font>编号");
                            bfragment.show(getFragmentManager(), "proCodeBottomFragment");
                        } else {
                            UIHelper.toastMessage(AddMountOrderActivity2.this, "请先录入编号");
                        }
                    }
                });
                holder.getView(R.id.bt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing the row from proList as well matters, because submission and
                        // the duplicate check read proList rather than the adapter.
                        adapter.deleteItemData(position);
                        proList.remove(position);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // Leaving through the toolbar hides the keyboard and finishes without calling setResult.
        // The calling screen therefore gets RESULT_CANCELED.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {//返回按钮的点击事件
            @Override
            public void onClick(View v) {

                //隐藏键盘
                UIUtils.hideKeyboard(v);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        updateUI();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The customer field, both contact fields and the contact button all open the same
            // customer chooser. Its result fills all three values together.
            case R.id.tv_choose_customer:
            case R.id.et_mount_person:
            case R.id.et_mount_tel:
            case R.id.lianxiren:
                Intent intent = new Intent();
                intent.setClass(mContext, ChooseOrderCustomerActivity.class);
                intent.putExtra("position", 1);
                startActivityForResult(intent, REQUEST_CODE_GET_CUSTOMER);
                break;
            case R.id.tv_choose_date:
                showDate();
                break;
            case R.id.addPro:
                ShowFragmentActivity.launchActivityR(this,REQUEST_CODE_GET_EQUIMENTNAME);
                break;
            case R.id.historyData:
                // Loading history needs a customer first, because the request is keyed on the
                // customer code fcode.
                if (TextUtils.isEmpty(customerUnitName)) {
                    UIHelper.toastMessage(mContext, "请选择客户");
                    return;
                }
                synEsComEquipmentsDevice();  //客户历史带出设备
                break;
            case R.id.tv_tool_right:
                UIUtils.hideKeyboard(view);
                postOder();
                break;
        }
    }

    /**
     * 显示选择日期
     */
    private void showDate() {
        // The picker allows three years on either side of today and starts on today; for example,
        // from a day in 2020 it allows the same month and day in 2017 through 2023.
        if (null == picker) {
            picker = new DatePicker(this);
            final int[] ydm = DateUtils.getDateTime(new Date());
            int year = ydm[0];
            int month = ydm[1];
            int day = ydm[2];

            picker.setDateRangeStart(year - 3, month, day);//年月日范围设置
            picker.setDateRangeEnd(year + 3, month, day);
            picker.setSelectedItem(year, month, day);//设置当前年月日
            picker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    dateTime = String.format(getResources().getString(R.string.text_date_ymd), year, month, day);
                    // The date sent to the server is built with time parts "24", "00", "00" filled
                    // into the text_date format. The shown text uses only year, month and day.
                    date_string = String.format(getResources().getString(R.string.text_date), year, month, day, "24", "00", "00");
                    tvChooseDate.setText(dateTime);
                }
            });

            if (!picker.isShowing()) {
                picker.show();
            }
        } else {
            if (!picker.isShowing()) {
                picker.show();
            }
        }
    }

    /**
     * 提交工单
     */
    private void postOder() {
        // The checks run in order and stop at the first failure with a prompt: customer, contact,
        // phone, phone length, at least one product, codes on every product, then date. The phone
        // must have at least 8 characters; for example, "1234567" is rejected.
        remarks = etTips.getText().toString().trim();
        if (TextUtils.isEmpty(customerUnitName)) {
            UIHelper.toastMessage(mContext, "请选择客户");
            return;
        }
        if (TextUtils.isEmpty(contacts)) {
            UIHelper.toastMessage(mContext, "请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(contactWay)) {
            UIHelper.toastMessage(mContext, "请输入联系电话");
            return;
        }

        if (contactWay.length()<8){
            UIHelper.toastMessage(this, "请输入正确的联系方式");
            return;
        }

        if (proList.size()==0){
            UIHelper.toastMessage(mContext, "请添加安装设备");
            return;
        }

        // The list is cleared because an earlier failed attempt may have filled it partway.
        mProList.clear();
        for (Product pro : proList) {
            // The first product without codes stops the whole submission and names that product in
            // the prompt.
            if (pro.equipment_code == null || TextUtils.isEmpty(pro.equipment_code)) {
                UIHelper.toastMessage(mContext, "请录入" + (pro.equipment_name) + "设备编号");
                return;
            } else {
                MmProduct mmProduct = new MmProduct(pro.equipment_no, pro.equipment_code);
                mProList.add(mmProduct);
            }
        }
        if (TextUtils.isEmpty(date_string)) {
            UIHelper.toastMessage(mContext, "请选择预估时间");
            return;
        }
        // Only the equipment_no and code pairs are serialized. The row quantities are not part of
        // equipmentList.
        equipmentList = ZZCom.getGson().toJson(mProList);
        addOder();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for all three requests.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GET_EQUIMENTNAME:
                    // A picked product is added at the top with quantity 1, unless a product with
                    // the same equipment_no is already in the list.
                    Product product= data.getParcelableExtra("result");
                    if (productHasBoolean(product)) {
                        product.number = 1;
                        proList.add(0,product);
                        adapter.resetData(proList);
                    }
                    break;
                case REQUEST_CODE_GET_EQUIPMENT_CODE:
                    ArrayList<String> codeList = new ArrayList<>();
                    ArrayList<String> scancode = (ArrayList<String>) data.getSerializableExtra("codeList");
                    // A missing codeList extra is treated as an empty list, which clears the row's
                    // codes.
                    if (scancode == null) scancode = codeList;
                    adapter.mDataList.get(clickPosition).codeList = scancode;
                    String code = "";
                    // The codes are joined back into one string; for example, [A, B] gives "A,B,"
                    // and then "A,B" once the trailing comma is cut. An empty list gives "".
                    for (String s : scancode) {
                        code += s + ",";
                    }
                    String s = code.isEmpty() ? "" : code.substring(0, code.length() - 1);
                    adapter.mDataList.get(clickPosition).equipment_code = s;
                    adapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_GET_CUSTOMER:
                    // A new customer choice overwrites the customer name, the code and both
                    // contact values, including any chosen earlier.
                    customerUnitName = data.getStringExtra("fname");
                    fcode = data.getStringExtra("customer");
                    tvChooseCustomer.setText(customerUnitName);
                    contacts = data.getStringExtra("customerPersonName");
                    etMountPerson.setText(contacts);
                    contactWay = data.getStringExtra("customerPersonPhone");
                    etMountTel.setText(contactWay);
                    break;
            }

        }
    }
    /**
     * Returns true when no listed product shares this equipment_no, so the caller may add it. When
     * one does, it shows a prompt and returns false.
     */
    private boolean productHasBoolean(Product product){
        for (Product pro : proList){
            if (pro.equipment_no.equals(product.equipment_no)) {
                UIHelper.toastMessage(AddMountOrderActivity2.this, "已经选择过此设备");
                return false;
            }
        }
        return true;
    }

    /**
     * Posts the order with the JSON product list, customer code, contact, phone, remarks, an empty
     * string and date_string. bindToLifecycle ties the request to the activity's lifecycle. On
     * success it shows the server's message, returns RESULT_OK with orderType "mount", and closes.
     * On error it hides the loading view and shows the error message.
     */
    public void addOder() {
        showLoadingView();
        APIClient.getInstance().getApiService().appAddMount(equipmentList, fcode, contacts, contactWay, remarks, "", date_string)
                .compose(new SchedulersTransformer()).compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(mContext){
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        Log.i("str", e.toString());
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, e.message);
                    }

                    @Override
                    public void onNext(String hxUser) {
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, hxUser);
                        Intent intent = new Intent();
                        intent.putExtra("orderType","mount");
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });
    }

    /**
     * Fetches the customer's earlier equipment by fcode. A non-empty result replaces proList and
     * the rows entirely, dropping products added by hand. A null or empty result leaves the list
     * as it is.
     */
    public void synEsComEquipmentsDevice(){
        showLoadingView();
        APIClient.getInstance().getApiService().synEsComEquipmentsDevice(fcode, "")
                .compose(new SchedulersTransformer()).compose(new ErrorTransformer<>())
                .compose(bindToLifecycle()).subscribe(new BaseObserver<SysProduct>(mContext){
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                hideLoadingView();
                UIHelper.toastMessage(mContext, e.message);
            }

            @Override
            public void onNext(SysProduct project) {
                hideLoadingView();
                if (project != null && project.list.size() > 0) {
                    proList = project.list;
                    adapter.resetData(proList);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved bean is read before super.onCreate, so it is already set when any setup run by
        // the base class reaches updateUI.
        if (savedInstanceState != null) {
            workorOrderBean = savedInstanceState.getParcelable("workorOrderBean");
            clickPosition = savedInstanceState.getInt("clickPosition", -1);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Remarks are read from the text field again here, because they are otherwise only read
        // when submitting.
        remarks = etTips.getText().toString().trim();
        WorkorOrderBean workorOrderBean = new WorkorOrderBean();
        workorOrderBean.customerUnitName = customerUnitName;
        workorOrderBean.proList = proList;
        workorOrderBean.fcode = fcode;
        workorOrderBean.contacts = contacts;
        workorOrderBean.contactWay = contactWay;
        workorOrderBean.remarks = remarks;
        workorOrderBean.date_string = date_string;
        workorOrderBean.dateTime = dateTime;
        outState.putParcelable("workorOrderBean", workorOrderBean);
        outState.putInt("clickPosition", clickPosition);

    }

    /**
     * Puts a saved form back into the fields and views. It uses the adapter, so it has to run
     * after initView has built it. A saved product list replaces proList only when it is
     * non-empty.
     */
    private void updateUI() {
        if (workorOrderBean != null) {
            fcode = workorOrderBean.fcode;
            customerUnitName = workorOrderBean.customerUnitName;
            contacts = workorOrderBean.contacts;
            contactWay = workorOrderBean.contactWay;
            date_string = workorOrderBean.date_string;
            dateTime = workorOrderBean.dateTime;
            remarks = workorOrderBean.remarks;

            tvChooseCustomer.setText(customerUnitName);
            etMountPerson.setText(contacts);
            etMountTel.setText(contactWay);
            if (workorOrderBean.proList != null && workorOrderBean.proList.size() > 0) {
                proList = workorOrderBean.proList;
                adapter.resetData(proList);
            }

            tvChooseDate.setText(dateTime);
            etTips.setText(remarks);
        }
    }
}
