/*
 * Screen for creating a delivery work order. The user picks a customer, which also fills the
 * contact person and phone, adds products with quantities and serial codes, picks an estimated
 * date and submits. Child screens are opened with startActivityForResult, and onActivityResult
 * writes their results into the customer fields, proList and adapter rows. postOder validates
 * those fields, turns proList into MmProduct JSON in equipmentList, and addOder posts it. Entered
 * state survives recreation as a WorkorOrderBean saved in onSaveInstanceState, restored in
 * onCreate and applied by updateUI.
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
 * desc: 新增送货工单
 */
public class AddSendOrderActivity extends BaseActivity {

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
     * Request codes passed to startActivityForResult and matched in onActivityResult's switch;
     * each child screen needs its own value so results are not mixed up.
     */
    private static final int REQUEST_CODE_GET_CUSTOMER = 162;

    private static final int REQUEST_CODE_CAMERA = 208;

    private static final int REQUEST_CODE_GET_EQUIMENTNAME = 7;
    private static final int REQUEST_CODE_GET_EQUIPMENT_CODE = 811;

    private Context mContext = this;
    //编辑中点击的条目
    private int clickPosition = -1;

    /**
     * Created lazily in showDate and then reused, so reopening it starts at the last picked date.
     */
    DatePicker picker;//日期选择器

    private String customerUnitName;
    /**
     * Customer code sent with the order and used to query the customer's earlier equipment; it is
     * set together with customerUnitName.
     */
    private String fcode;//客户编码
    private String contacts;
    private String contactWay;
    private String dateTime = "";//用于界面展示
    private String date_string;//上传到后台
    private String remarks = "";
    /**
     * JSON array of MmProduct, built in postOder only after every check passes and then read by
     * addOder.
     */
    private String equipmentList;
    private ZZ_RecycleAdapter<Product> adapter;
    /**
     * Products chosen for the order; rows are added, removed and replaced here and mirrored into
     * the adapter with resetData or deleteItemData.
     */
    private ArrayList<Product> proList = new ArrayList<>();
    /**
     * Upload form of proList (equipment_no plus joined codes), cleared and rebuilt on each submit
     * attempt.
     */
    private ArrayList<MmProduct> mProList = new ArrayList<>();

    @Override
    protected void initData() {
        // updateUI reads the adapter and the bound views, so it depends on initView having run
        // first.
        updateUI();
    }

    @Override
    protected void initView() {
        tvToolRight.setText("提交");
        tvToolRight.setEnabled(true);
        tvToolTitle.setText("新增送货工单");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each row shows the product image, name, model, comma-joined codes and a quantity with
        // minus and plus buttons; every handler closes over that row's item and position.
        adapter = new ZZ_RecycleAdapter<Product>(this, R.layout.item_order_pro) {
            @Override
            public void convert(final ViewHolder holder, final Product item) {

                ImageView equipmentPicture = holder.getImage(R.id.iv_equipment_picture);
                GlideUtil.loadUrlImage(AddSendOrderActivity.this, item.equipment_url, equipmentPicture, R.mipmap.img_default);

                holder.setText(R.id.equipmentName, item.equipment_name);
                holder.setText(R.id.equipmentModel, "型号：" + item.equipment_model);
                holder.setText(R.id.prodCodeEt, item.equipment_code);

                final TextView numberTv = holder.getTextView(R.id.numberTv);
                numberTv.setText(item.number + "");
                // The position is fixed when the row is bound; the click handlers below use this
                // captured value, not the holder's position at click time.
                final int position = holder.getPosition();

                holder.getView(R.id.editCode).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembers the row so the codes returned under
                        // REQUEST_CODE_GET_EQUIPMENT_CODE are written back to the right item.
                        clickPosition = position;
                        ArrayList<String> codeList = new ArrayList<>();
                        // equipment_code holds the codes joined by commas; "A1,B2" becomes [A1,
                        // B2], while a null or empty code gives an empty list.
                        if (!TextUtils.isEmpty(item.equipment_code)) {
                            String[] split = item.equipment_code.split(",");
                            for (int i = 0; i < split.length; i++) {
                                codeList.add(split[i]);
                            }
                        }
                        item.codeList = codeList;
                        Intent intent = new Intent(AddSendOrderActivity.this, EditCodeActivity.class);
                        intent.putExtra("codeList", item.codeList);
                        // The quantity goes along with the code list to EditCodeActivity.
                        intent.putExtra("mNumber", item.number);
                        startActivityForResult(intent, REQUEST_CODE_GET_EQUIPMENT_CODE);
                    }
                });

                holder.getView(R.id.reduceNumber).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Quantity never drops below 1: at 3 a tap gives 2, at 1 the tap is
                        // ignored. The text view is updated directly, without an adapter refresh.
                        if (item.number == 1) {
                            return;
                        } else {
                            item.number--;
                            numberTv.setText(item.number + "");
                        }
                    }
                });


                holder.getView(R.id.addNumber).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No upper limit is applied to the quantity.
                        item.number = item.number + 1;
                        numberTv.setText(item.number + "");
                    }
                });

                holder.getView(R.id.prodCodeEt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> codeList = new ArrayList<>();
                        if (!TextUtils.isEmpty(item.equipment_code)) {
                            String[] split = item.equipment_code.split(",");
                            for (int i = 0; i < split.length; i++) {
                                codeList.add(split[i]);
                            }
                        }
                        item.codeList = codeList;

                        // The bottom sheet opens only if the row has at least one code; otherwise
                        // the user is asked to enter codes first.
                        if (item.codeList != null && item.codeList.size() > 0) {
                            ProCodeBottomFragment proCodeBottomFragment = new ProCodeBottomFragment();
                            proCodeBottomFragment.setData(item.codeList);
                            String productName = item.equipment_name;
                            // The title is passed as an HTML string with the product name
                            // coloured.
                            proCodeBottomFragment.setTitle("<font color=#0B63F5>" + productName + "</font>编号");
                            proCodeBottomFragment.show(getFragmentManager(), "proCodeBottomFragment");
                        } else {
                            UIHelper.toastMessage(AddSendOrderActivity.this, "请先录入编号");
                        }
                    }
                });

                holder.getView(R.id.bt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same index is removed from the adapter data and from proList, so the
                        // two lists stay aligned for later deletes and for submit.
                        adapter.deleteItemData(position);
                        proList.remove(position);
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.hideKeyboard(v);
                finish();
            }
        });
    }

    @Override
    protected int inflateView() {
        return R.layout.activity_add_send_order;
    }

    /**
     * Single handler for every bound click, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Customer, contact person, phone and lianxiren all fall through to the customer
            // picker, because all three values come from the chosen customer.
            case R.id.tv_choose_customer://选择客户
            case R.id.et_mount_person://联系人
            case R.id.lianxiren:
            case R.id.et_mount_tel://联系电话
                Intent intent = new Intent();
                intent.setClass(mContext, ChooseOrderCustomerActivity.class);
                intent.putExtra("position", 1);
                startActivityForResult(intent, REQUEST_CODE_GET_CUSTOMER);
                break;
            case R.id.historyData:
                // History needs a chosen customer, since synEsComEquipmentsDevice queries by
                // fcode, which is set together with customerUnitName.
                if (TextUtils.isEmpty(customerUnitName)) {
                    UIHelper.toastMessage(mContext, "请选择客户");
                    return;
                }
                synEsComEquipmentsDevice();
                break;
            case R.id.tv_choose_date://选择日期
                showDate();
                break;
            case R.id.tv_tool_right://提交
                UIUtils.hideKeyboard(view);
                postOder();
                break;
            case R.id.addPro://添加设备
                // The picked product comes back in onActivityResult under
                // REQUEST_CODE_GET_EQUIMENTNAME.
                ShowFragmentActivity.launchActivityR(this, REQUEST_CODE_GET_EQUIMENTNAME);

                break;
        }
    }

    private void showDate() {
        if (picker == null) {
            picker = new DatePicker(this);

            int[] currentDate = DateUtils.getDateTime(new Date());
            int year = currentDate[0];
            int month = currentDate[1];
            int day = currentDate[2];

            // Allowed range runs from three years before to three years after today's year, on
            // today's month and day, with today preselected.
            picker.setDateRangeStart(year - 3, month, day);
            picker.setDateRangeEnd(year + 3, month, day);
            picker.setSelectedItem(year, month, day);

            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // Two strings come from the same pick: dateTime for display, and date_string
                    // for upload, built with 24, 00, 00 as the last three format arguments.
                    dateTime = String.format(getResources().getString(R.string.text_date_ymd), year, month, day);
                    String time = String.format(getResources().getString(R.string.text_date), year, month, day, "24", "00", "00");
                    date_string = time;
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

    private void postOder() {

        // Remarks are read from the field here, at submit time, and also when state is saved.
        remarks = etTips.getText().toString().trim();
        // Checks run in a fixed order (customer, contact, phone, products, codes, date); the first
        // failure shows a toast and stops the submit.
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
        // A phone value shorter than 8 characters is rejected; for example, a 7-digit number stops
        // here.
        if (contactWay.length() < 8) {
            UIHelper.toastMessage(this, "请输入正确的联系方式");
            return;
        }

        if (proList.size() == 0) {
            UIHelper.toastMessage(mContext, "请添加送货设备");
            return;
        }

        // Cleared first so that a repeated submit after a failed check does not carry over entries
        // from the earlier attempt.
        mProList.clear();
        for (Product product : proList) {
            // Any product without codes aborts the whole submit, naming that product in the toast.
            if (product.equipment_code == null || TextUtils.isEmpty(product.equipment_code)) {
                UIHelper.toastMessage(mContext, "请录入" + product.equipment_name + "设备编号");
                return;
            }
            MmProduct mmProduct = new MmProduct(product.equipment_no, product.equipment_code);
            mProList.add(mmProduct);
        }

        if (TextUtils.isEmpty(date_string)) {
            UIHelper.toastMessage(mContext, "请选择预估时间");
            return;
        }

        // Serialized with the app's shared Gson instance and passed to addOder through the field.
        equipmentList = ZZCom.getGson().toJson(mProList);
        addOder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled child screen leaves all state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GET_CUSTOMER:
                    // A customer result overwrites name, code, contact and phone together,
                    // replacing any earlier choice.
                    customerUnitName = data.getStringExtra("fname");
                    fcode = data.getStringExtra("customer");
                    tvChooseCustomer.setText(customerUnitName);

                    contacts = data.getStringExtra("customerPersonName");
                    etMountPerson.setText(contacts);

                    contactWay = data.getStringExtra("customerPersonPhone");
                    etMountTel.setText(contactWay);
                    break;
                case REQUEST_CODE_GET_EQUIPMENT_CODE:
                    ArrayList<String> codeList = new ArrayList<>();
                    codeList = (ArrayList<String>) data.getSerializableExtra("codeList");
                    // The target row comes from clickPosition, set when its edit button was
                    // tapped; it is also saved across recreation for this reason.
                    adapter.mDataList.get(clickPosition).codeList = codeList;
                    // Codes are joined with commas and the trailing comma is cut: [A1, B2] gives
                    // "A1,B2," and then "A1,B2"; an empty list gives "".
                    String mCode = "";
                    for (String s : codeList) {
                        mCode += s + ",";
                    }
                    if (mCode.length() > 0) {
                        mCode = mCode.substring(0, mCode.length() - 1);
                    }
                    adapter.mDataList.get(clickPosition).equipment_code = mCode;
                    adapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_GET_EQUIMENTNAME:
                    // A new product is inserted at the top with quantity 1, unless one with the
                    // same equipment_no is already in the list.
                    Product product = data.getParcelableExtra("result");
                    if (productHasBoolean(product)) {
                        product.number = 1;
                        proList.add(0, product);
                        adapter.resetData(proList);
                    }
                    break;
            }
        }
    }

    /**
     * Returns true when no chosen product has the same equipment_no; on a match it shows a toast
     * and returns false. It calls equals on each listed item's equipment_no, so listed items are
     * expected to have one.
     */
    private boolean productHasBoolean(Product product) {
        boolean isAdd = true;
        for (Product proCode : proList) {
            if (proCode.equipment_no.equals(product.equipment_no)) {
                UIHelper.toastMessage(this, "已经选择过此设备");
                isAdd = false;
                break;
            }
        }
        return isAdd;
    }

    public void addOder() {
        // The loading view is hidden in both onError and onNext, so every outcome clears it.
        showLoadingView();
        // Posts the JSON product list, customer code, contact, phone, remarks and date, with empty
        // strings in the other two slots; bindToLifecycle ties the request to this activity's
        // lifecycle.
        APIClient.getInstance().getApiService().appAddEsComDeliverGoods(equipmentList, fcode, contacts, contactWay, "", remarks, "", date_string)
                .compose(new SchedulersTransformer()).compose(new ErrorTransformer<String>())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        Log.i("str", e.toString());
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, e.message);
                    }

                    @Override
                    public void onNext(String msg) {
                        // On success the server message is shown and the caller gets RESULT_OK
                        // with orderType "send" before the screen closes.
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, msg);
                        Intent intent = new Intent();
                        intent.putExtra("orderType", "send");
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    //获取客户之前购买的设备
    public void synEsComEquipmentsDevice() {
        // Queries the chosen customer's earlier equipment by fcode.
        showLoadingView();
        APIClient.getInstance().getApiService().synEsComEquipmentsDevice(fcode, "").compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<SysProduct>()).compose(this.<SysProduct>bindToLifecycle())
                .subscribe(new BaseObserver<SysProduct>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, e.message);
                    }

                    @Override
                    public void onNext(SysProduct sysProduct) {
                        hideLoadingView();
                        // A non-empty result replaces proList wholesale, including any products
                        // added by hand; an empty result keeps the current list.
                        if (sysProduct != null && sysProduct.list.size() > 0) {
                            proList = sysProduct.list;
                            adapter.resetData(proList);
                        }
                    }
                });
    }

    // 恢复保存的页面状态
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bean and clickPosition are restored before super.onCreate runs, so they are already
        // set for anything called during it.
        if (savedInstanceState != null) {
            workorOrderBean = savedInstanceState.getParcelable("workorOrderBean");
            clickPosition = savedInstanceState.getInt("clickPosition", -1);
        }
        super.onCreate(savedInstanceState);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Remarks are reread from the field, because otherwise they are only read on submit.
        remarks = etTips.getText().toString().trim();
        // Snapshot of customer, contact, phone, products, remarks and both date strings;
        // equipmentList is left out because postOder rebuilds it.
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
     * Holds only the state restored from a saved Bundle; it stays null on a fresh start, and
     * updateUI then does nothing.
     */
    private WorkorOrderBean workorOrderBean;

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
            // proList is replaced only when the saved list is non-empty, so the adapter is not
            // reset to an empty list.
            if (workorOrderBean != null && workorOrderBean.proList != null && workorOrderBean.proList.size() > 0) {
                // 设置内容
                proList = workorOrderBean.proList;
                adapter.resetData(proList);
            }
            tvChooseDate.setText(dateTime);
            etTips.setText(remarks);
        }
    }
}
