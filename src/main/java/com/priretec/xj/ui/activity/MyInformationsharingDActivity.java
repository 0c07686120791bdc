/*
 * Builds a new installation work order: the user picks a customer and an estimated date, types a
 * contact, a phone number and notes, and assembles a list of products with quantities and serial
 * codes. Customer, product and code choices come back from other screens through onActivityResult,
 * keyed by request code, and land in fields and in proList, which the RecyclerView adapter
 * displays. Row buttons change their Product in place or remove it. Submitting runs postOder,
 * which validates the input and turns the products into JSON, then addOder, which sends the order
 * and returns RESULT_OK to the caller on success.
 */
package com.priretec.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.priretec.xj.bottomview.ProCodeBottomFragment;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.ui.activity.workorder.ChooseCustomerActivity;
import com.priretec.xj.ui.activity.workorder.EditCodeActivity;
import com.priretec.xj.utils.DateUtils;
import com.priretec.xj.utils.GlideUtil;
import com.priretec.xj.utils.UIUtils;
import com.priretec.xj.utils.ZZCom;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;
import io.ganguo.library.util.RegexUtils;

import java.util.ArrayList;
import java.util.Date;

public class MyInformationsharingDActivity extends BaseActivity {


    /**
     * These package-visible view fields are filled by the view binder's bind and nulled by its
     * unbind, so they are usable only between those two calls.
     */
    EditText etMountPerson;
    EditText etMountTel;
    EditText etTips;
    /**
     * Customer id returned by the customer picker together with its name; it is sent with the
     * order.
     */
    private String fid;
    private static final int REQUEST_CODE_GET_CUSTOMER = 162;//选择客户返回
    private static final int REQUEST_CODE_CAMERA = 208;//照相
    private static final int REQUEST_CODE_GET_EQUIMENTNAME = 7;//添加商品返回

    /**
     * Request code for the code editor; its result is written to the row at clickPosition.
     */
    private static final int REQUEST_CODE_GET_EQUIPMENT_CODE = 811;

    /**
     * Created on the first showDate call and reused afterwards, so it keeps the last chosen date.
     */
    DatePicker picker;

    RecyclerView recyclerView;

    Toolbar toolbar;
    TextView tvToolRight;
    TextView tvToolTitle;

    private Context mContext = MyInformationsharingDActivity.this;

    private String customerUnitName;


    /**
     * postOder overwrites all three from the edit texts before any request is sent.
     */
    private String contacts, contactWay, remarks = "";
    private String equipmentList;

    //产品列表
    private ArrayList<Product> proList = new ArrayList<>();
    /**
     * Rebuilt from proList on each submit, holding each product's number and code; this is the
     * list serialised to JSON.
     */
    private ArrayList<MmProduct> mProList = new ArrayList<>();

    private ZZ_RecycleAdapter<Product> adapter;

    TextView tvChooseDate;
    TextView tvChooseCustomer;
    private String date_string;
    /**
     * Index of the row whose edit-code button was pressed last; it stays -1 until such a press.
     */
    private int clickPosition=-1;

    @Override
    protected void initView() {
        tvToolRight.setText("提交");
        tvToolRight.setEnabled(true);
        tvToolTitle.setText("新增安装工单");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // convert binds one Product to one row; the handlers below capture that product, its
        // numberTv and its position at bind time.
        adapter = new ZZ_RecycleAdapter<Product>(this, R.layout.item_order_pro) {

            @Override
            public void convert(ZZ_RecycleAdapter.ViewHolder holder, final Product product) {
                ImageView equipmentPic = holder.getImage(R.id.iv_equipment_picture);

                GlideUtil.loadUrlImage(MyInformationsharingDActivity.this, product.equipment_url, equipmentPic, R.mipmap.img_default);
                holder.setText(R.id.equipmentName, product.equipment_name);//设备名称
                holder.setText(R.id.equipmentModel, "型号：" + product.equipment_model);//设备型号
                holder.setText(R.id.prodCodeEt, product.equipment_code );//编号

                final TextView numberTv = holder.getTextView(R.id.numberTv);
                numberTv.setText(product.number+"");

                final int position = holder.getPosition();
               // Sends the current codes and quantity to the editor; the reply is applied to row
               // clickPosition in onActivityResult.
               holder.getView(R.id.editCode).setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       clickPosition=position;
                       Intent intent = new Intent(MyInformationsharingDActivity.this, EditCodeActivity.class);
                       intent.putExtra("codeList", product.codeList);
                       intent.putExtra("number",product.number);
                       startActivityForResult(intent,REQUEST_CODE_GET_EQUIPMENT_CODE);
                   }
               });

               holder.getView(R.id.reduceNumber).setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // The quantity never goes below 1: from 2 a tap gives 1, and a further tap
                       // does nothing. addNumber has no upper limit.
                       if(product.number==1){
                           return;
                       }
                       product.number--;
                       // The Product is changed and its text updated directly, without notifying
                       // the adapter.
                       numberTv.setText(product.number+"");
                   }
               });
                holder.getView(R.id.addNumber).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        product.number++;
                        numberTv.setText(product.number+"");
                    }
                });

                holder.getView(R.id.prodCodeEt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The code sheet opens only when at least one code exists; otherwise a
                        // toast asks the user to enter codes first.
                        if(product.codeList==null||product.codeList.size()<=0){
                            UIHelper.toastMessage(MyInformationsharingDActivity.this, "请先录入编号");
                        }else    {
                            //展示BottomFragment
                            ProCodeBottomFragment braceletBtFragment = new ProCodeBottomFragment();
                            braceletBtFragment.setData(product.codeList);
                            braceletBtFragment .setTitle("<font color=#0B63F5>"+product.equipment_name+"</font>编号");
                            braceletBtFragment.show(getFragmentManager(), "proCodeBottomFragment");
                        }
                    }
                });


                holder.getView(R.id.bt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same index is removed from the adapter's list and from proList, so
                        // the two lists must stay in the same order; postOder reads proList.
                        adapter.deleteItemData(position);
                        proList.remove(position);
                    }
                });


            }
        };
        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before finishing so it does not stay up over the previous
                // screen.
                UIUtils.hideKeyboard(v);
                finish();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tool_right://提交
                UIUtils.hideKeyboard(view);
                // postOder validates first and calls addOder only if every check passes.
                postOder();

                break;
            case R.id.addPro:
                ShowFragmentActivity.launchActivityR(this, REQUEST_CODE_GET_EQUIMENTNAME);
                break;
            case R.id.tv_choose_customer://客户
            // Both the customer field and the lianxiren view open the same customer picker.
            case R.id.lianxiren:
                Intent intent = new Intent();
                intent.setClass(mContext, ChooseCustomerActivity.class);
                startActivityForResult(intent, REQUEST_CODE_GET_CUSTOMER);

                break;

            case R.id.tv_choose_date://预估时间
                showDate();

                break;
        }
    }

    private void showDate() {
        // On the first call the picker spans three years before to three years after today, with
        // today preselected; for current year Y the range runs from Y-3 to Y+3. Later calls only
        // show it again.
        if (picker == null) {
            picker = new DatePicker(this);
            Date date = new Date();
            int[] time = DateUtils.getDateTime(date);
            int year = time[0];
            int month = time[1];
            int day = time[2];
            picker.setDateRangeStart(year - 3, month, day);
            picker.setDateRangeEnd(year + 3, month, day);
            picker.setSelectedItem(year, month, day);
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // The visible text uses text_date_ymd, while date_string, the value actually
                    // submitted, uses text_date with fixed "24", "00", "00" time parts.
                    String date = String.format(getResources().getString(R.string.text_date_ymd), year, month, day);
                    date_string = String.format(getResources().getString(R.string.text_date),
                            year, month, day, "24", "00", "00");
                    tvChooseDate.setText(date);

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

    /***
     * 提交安装工单
     */
    private void postOder() {
        // The three fields are read before any check, so they keep the latest text even when a
        // check fails.
        contacts = etMountPerson.getText().toString().trim();
        contactWay = etMountTel.getText().toString().trim();
        remarks = etTips.getText().toString().trim();

        // Checks run in order and stop at the first failure with a toast: customer, contact, phone
        // presence, phone format (mobile or landline), at least one product, codes on every
        // product, then date.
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
        if (!(RegexUtils.isMobileSimple(contactWay) || RegexUtils.isTel(contactWay))) {
            UIHelper.toastMessage(mContext, "联系电话格式错误");
            return;
        }
        if(proList.size()==0){
            UIHelper.toastMessage(mContext, "请添加安装设备");
            return;
        }
        mProList.clear();
        for(Product product:proList){
            // A product whose code list is null stops the submit. mProList may already hold
            // earlier products at that point, but it is cleared again on the next submit.
            if(product.codeList==null){
                UIHelper.toastMessage(mContext, "请录入"+product.equipment_name+"设备编号");
                return;
            }
            MmProduct mmProduct=new MmProduct(product.equipment_no,product.equipment_code);
            mProList.add(mmProduct);
        }

        if (TextUtils.isEmpty(date_string)) {
            UIHelper.toastMessage(mContext, "请选择预估时间");
            return;
        }
        // addOder reads this JSON, and the contact fields, from instance fields, so it relies on
        // postOder having run just before.
        equipmentList = ZZCom.getGson().toJson(mProList);
        addOder();
    }

    @Override
    protected void trackingScreen() {
    }

    @Override
    protected int inflateView() {
        return R.layout.activity_add_mount_order_new;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, so cancelling a picker changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_GET_CUSTOMER://选择客户反馈
                        // The name is what postOder checks for a chosen customer; fid is what gets
                        // sent.
                        customerUnitName = data.getStringExtra("fname");
                        fid = data.getStringExtra("fid");
                        tvChooseCustomer.setText(customerUnitName);
                        break;
                    case REQUEST_CODE_GET_EQUIMENTNAME://添加产品反馈
                        Product product2 = data.getParcelableExtra("result");
                        // A product whose equipment_no is already in the list is not added, and
                        // the user gets a toast.
                        boolean hasBoolean = productHasBoolean(product2);
                        if (hasBoolean) {
                            proList.add(product2);
                            adapter.resetData(proList);
                        }
                        break;
                    case REQUEST_CODE_GET_EQUIPMENT_CODE://编辑编号
                        ArrayList<String> tempCodeList = new ArrayList<>();
                        tempCodeList= (ArrayList<String>) data.getSerializableExtra("codeList");
                        // The codes replace the row's list and are joined into equipment_code. For
                        // example, ["A","B"] builds "A,B," and the last character is cut off,
                        // giving "A,B".
                        adapter.mDataList.get(clickPosition).codeList=tempCodeList;
                        String equipment_code="";
                        for(String code:tempCodeList){
                            equipment_code+=code+",";
                        }
                        equipment_code=equipment_code.substring(0,equipment_code.length()-1);
                        adapter.mDataList.get(clickPosition).equipment_code=equipment_code;
                        adapter.notifyDataSetChanged();

                        break;
                }
                break;
            default:
                break;
        }
    }

    /***
     * 是否已经选择过此商品
     */
    private boolean productHasBoolean(Product product) {//true 加入   false 不加入
        boolean hasBoolean = true;
        // Matching is by equipment_no only, and the loop stops at the first match.
        for (Product pro : proList) {
            if (pro.equipment_no.equals(product.equipment_no)) {
                hasBoolean = false;
                UIHelper.toastMessage(MyInformationsharingDActivity.this, "已经选择过此设备");
                break;
            }
        }
        return hasBoolean;
    }

    /***
     * 提交安装工单
     */
    public void addOder()     {

        showLoadingView();
        // bindToLifecycle ties the request to the activity's lifecycle, so its result is not
        // delivered after the screen is gone.
        APIClient.getInstance().getApiService().appAddMount(equipmentList, fid, contacts, contactWay, remarks, "", date_string)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<String>())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responeThrowable) {
                        Log.i("str", responeThrowable.toString());
                        // The loading view is hidden on both the error path and the success path.
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, responeThrowable.message);
                    }

                    @Override
                    public void onNext(String msg) {
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, msg);
                        Intent intent=new Intent();
                        // The caller receives RESULT_OK with orderType "mount" so it can tell
                        // which kind of order was added.
                        intent.putExtra("orderType","mount");
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });

    }

}
