/*
 * Collects a new installation order and submits it. Customer, scanned equipment code and equipment
 * name and model each come back as activity results that fill fields. Name and model can also come
 * from the two bottom-sheet callbacks. Permission handling sits between the scan icon and the
 * scanner. The date picker sets both the shown date and date_string. Pressing submit runs
 * checkOrder, then postOrder, which on success returns RESULT_OK to the caller and finishes.
 */
package com.priretec.xj.ui.activity.workorder;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import cn.qqtheme.framework.picker.DatePicker;

import com.priretec.xj.R;
import com.priretec.xj.bean.Product;
import com.priretec.xj.bean.workorder.EquipmentName;
import com.priretec.xj.bottomview.BottomSelctFragment;
import com.priretec.xj.bottomview.BottomSelctFragment2;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.ui.activity.BaseActivity;
import com.priretec.xj.ui.activity.ShowFragmentActivity;
import com.priretec.xj.ui.fragment.workorder.WorkOrderDataManager;
import com.priretec.xj.utils.DateUtils;
import com.priretec.xj.utils.Tools;
import com.priretec.xj.utils.UIUtils;
import com.priretec.xj.zzadapter.AAComAdapter;

import io.ganguo.library.common.UIHelper;
import io.ganguo.library.util.AndroidUtils;
import io.ganguo.library.util.RegexUtils;

import java.util.Date;
import java.util.List;

/**
 * @description 新增安装工单
 */
public class AddMountOrderActivity extends BaseActivity implements BottomSelctFragment.OnItemClickListener, BottomSelctFragment2.OnNameItemClickListener {
    /**
     * The request codes must all differ, because onActivityResult switches on them; the camera
     * code is only matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_GET_CUSTOMER = 0xA2;
    private static final int REQUEST_CODE_GET_EQUIPMENT_CODE = 0x32e;
    private static final int REQUEST_CODE_CAMERA = 0xD0;
    private static final int REQUEST_CODE_GET_EQUIMENTNAME = 7;

    private Context mContext = this;

    @Bind(R.id.tv_tool_title)
    TextView tvToolTitle;
    @Bind(R.id.tv_tool_right)
    TextView tvToolRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_choose_customer)
    TextView tvChooseCustomer;
    @Bind(R.id.et_equipment_code)
    EditText etEquipmentCode;
    @Bind(R.id.et_mount_person)
    EditText etMountPerson;
    @Bind(R.id.et_mount_tel)
    EditText etMountTel;
    @Bind(R.id.tv_choose_date)
    TextView tvChooseDate;
    DatePicker picker;
    @Bind(R.id.et_tips)
    EditText etTips;
    /**
     * date_string is set only by the picker callback and is null until then; checkOrder's check of
     * the date text blocks submitting before a pick.
     */
    private String date_string;
    @Bind(R.id.text_name)
    TextView text_name;
    @Bind(R.id.text_name_img)
    ImageView text_name_img;

    @Bind(R.id.model_name)
    TextView model_name;
    /**
     * equipmentName and equipmentModel start empty so that TextUtils.isEmpty in checkOrder rejects
     * the order until a picker result or a bottom-sheet callback sets them.
     */
    private String equipmentName = "";
    private String equipmentModel = "";
    /**
     * fid comes from the customer result and is sent as the first argument of addMountOrder; it
     * stays null if no customer was picked.
     */
    private String fid;
    private int screenHeight;
    List<EquipmentName> equipmentNames;

    @Override
    protected void initView() {
        tvToolRight.setText("提交");
        tvToolRight.setEnabled(true);
        tvToolTitle.setText("新增安装工单");
        screenHeight = AndroidUtils.getScreenHeight(this);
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
        return R.layout.activity_add_mount_order;
    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void initData() {
        // Loads equipment names with an empty argument and keeps the list in equipmentNames;
        // bindToLifecycle ends the request with the activity, and both outcomes hide the loading
        // view.
        WorkOrderDataManager.getInstance()
                .getEquipmentNameAPP("")
                .compose(this.<List<EquipmentName>>bindToLifecycle())
                .subscribe(new BaseObserver<List<EquipmentName>>(mContext) {
                    @Override
                    public void onNext(List<EquipmentName> list) {
                        hideLoadingView();
                        equipmentNames = list;
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                    }
                });

    }

    @OnClick({R.id.model_name, R.id.text_name_img, R.id.text_name, R.id.tv_tool_right, R.id.tv_choose_customer, R.id.iv_qr_code, R.id.tv_choose_date, R.id.lianxiren})
    public void onViewClicked(View view) {
        // Several ids share one case, so tapping a label or its icon, or the customer text or the
        // contact view, does the same thing.
        switch (view.getId()) {
            case R.id.model_name:
            case R.id.text_name_img:
            case R.id.text_name:
                //选择设备名称
                ShowFragmentActivity.launchActivityR(AddMountOrderActivity.this,REQUEST_CODE_GET_EQUIMENTNAME);
                break;

            case R.id.tv_choose_customer:
            case R.id.lianxiren:
                //选择安装客户
                Intent customerIntent = new Intent();
                customerIntent.setClass(mContext, ChooseCustomerActivity.class);
                startActivityForResult(customerIntent, REQUEST_CODE_GET_CUSTOMER);
                break;
            // The scanner is not opened here; it starts from onRequestPermissionsResult only after
            // the camera permission is granted.
            case R.id.iv_qr_code:
                //扫描二维码
                checkCameraPermission();
                break;
            case R.id.tv_choose_date:
                //预估完成时间
                showDate();
                break;
            case R.id.tv_tool_right:
                //提交
                UIUtils.hideKeyboard(view);
                // checkOrder shows a toast for the first rule that fails and returns false, so
                // postOrder runs only when every field is valid.
                if (checkOrder()) {
                    postOrder();
                }
                break;
        }
    }

    private void showPopWindow(AAComAdapter popAdapter, LinearLayout view) {
        Tools.dismissPopWindow();
        View contentView = View.inflate(this, R.layout.pop_layout, null);
        ListView listView = (ListView) contentView.findViewById(R.id.pop_list);
        listView.setAdapter(popAdapter);
        if (popAdapter.mDatas != null && popAdapter.mDatas.size() > 0) {
            View item = popAdapter.getView(0, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int desHeight = item.getMeasuredHeight() * popAdapter.getCount();
            Tools.creatPopWindowHeadAnim(contentView, view, screenHeight, desHeight);
        }
    }

    private void postOrder() {
        showLoadingView();
        // Field texts are read at the moment of submitting; etTips may be empty and is sent as is.
        String equipmentCode = etEquipmentCode.getText().toString();
        String mountPersonName = etMountPerson.getText().toString();
        String mountPersonTel = etMountTel.getText().toString();
        String remark = etTips.getText().toString();
        // On success the server text is shown, the result carries orderType "mount" with RESULT_OK
        // and the screen closes; on error it stays open with the message, so the user can submit
        // again.
        WorkOrderDataManager.getInstance()
                .addMountOrder(fid, equipmentCode, equipmentName, equipmentModel, date_string, mountPersonName, mountPersonTel, remark)
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(mContext) {
                    @Override
                    public void onNext(String s) {
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, s);
                        Intent resultData = new Intent();
                        resultData.putExtra("orderType", "mount");
                        setResult(RESULT_OK, resultData);
                        finish();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, e.message);
                    }
                });
    }


    private void checkCameraPermission() {
        android.support.v4.app.ActivityCompat.requestPermissions(AddMountOrderActivity.this
                , new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
    }

    /**
     * 选择预估完成时间
     */
    private void showDate() {
        // The picker is built once and reused, so a second opening shows the last selection and
        // keeps the same listener.
        if (picker == null) {
            picker = new DatePicker(this);
            final int[] dateTime = DateUtils.getDateTime(new Date());
            int currentYear = dateTime[0];
            int currentMonth = dateTime[1];
            int currentDay = dateTime[2];
            // The range runs from three years before to three years after today, on today's month
            // and day; for a current year Y that is Y-3 to Y+3.
            picker.setDateRangeStart(currentYear - 3, currentMonth, currentDay);
            picker.setDateRangeEnd(currentYear + 3, currentMonth, currentDay);
            picker.setSelectedItem(currentYear, currentMonth, currentDay);
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // Both strings come from the same picked values: the first is shown to the
                    // user, the second adds fixed time fields and is what postOrder sends.
                    String date = String.format(getResources().getString(R.string.text_date_ymd), year, month, day);
                    date_string = String.format(getResources().getString(R.string.text_date), year, month, day, "24", "00", "00");
                    tvChooseDate.setText(date);
                }
            });
            // Both branches show the picker only when it is not already showing, so a repeated tap
            // does not open it twice.
            if (!picker.isShowing()) {
                picker.show();
            }
        } else {
            if (!picker.isShowing()) {
                picker.show();
            }
        }
    }

    private boolean checkOrder() {
        // Checks run in screen order, and the first failure decides the toast; an empty customer
        // text means no customer result has arrived yet.
        if (tvChooseCustomer.getText().toString().isEmpty()) {
            UIHelper.toastMessage(mContext, "请输入客户信息");
            return false;
        }
        if (etEquipmentCode.getText().toString().isEmpty()) {
            UIHelper.toastMessage(mContext, "请输入设备编号");
            return false;
        }
        // The code length must be exactly 8 or 11: "12345678" passes, while "1234567" and
        // "1234567890" get this toast.
        if (etEquipmentCode.getText().toString().length() != 11 && etEquipmentCode.getText().toString().length() != 8) {
            UIHelper.toastMessage(mContext, "设备编号必须为8或11位数字");
            return false;
        }
        if (TextUtils.isEmpty(equipmentName)) {
            UIHelper.toastMessage(mContext, "请选择设备名称");
            return false;
        }
        if (TextUtils.isEmpty(equipmentModel)) {
            UIHelper.toastMessage(mContext, "请选择设备型号");
            return false;
        }
        if (tvChooseDate.getText().toString().isEmpty()) {
            UIHelper.toastMessage(mContext, "请选择预估完成时间");
            return false;
        }
        if (etMountPerson.getText().toString().isEmpty()) {
            UIHelper.toastMessage(mContext, "请输入安装联系人");
            return false;
        }
        // The number is trimmed first, so input of only spaces such as "   " becomes empty and
        // gets the enter-phone toast rather than the format one.
        String telPhone = etMountTel.getText().toString().trim();
        if (TextUtils.isEmpty(telPhone)) {
            UIHelper.toastMessage(mContext, "请输入联系电话");
            return false;
        }
        // The number passes if either the mobile pattern or the landline pattern matches it.
        if (!(RegexUtils.isMobileSimple(telPhone) || RegexUtils.isTel(telPhone))) {
            UIHelper.toastMessage(mContext, "联系电话格式错误");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Only RESULT_OK is handled; a cancelled picker or scanner leaves every field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GET_CUSTOMER: {
                    // The customer result gives both the display name for the field and the fid
                    // that postOrder sends.
                    String customer = resultData.getStringExtra("fname");
                    this.fid = resultData.getStringExtra("fid");
                    tvChooseCustomer.setText(customer);
                }
                break;
                case REQUEST_CODE_GET_EQUIPMENT_CODE: {
                    // A scanned code is only put into the field; it still has to pass the length
                    // check in checkOrder.
                    String code = resultData.getStringExtra("qrCode");
                    etEquipmentCode.setText(code);
                }
                break;
                case REQUEST_CODE_GET_EQUIMENTNAME:
                    // One Product result sets both the equipment name and the model, with each
                    // value shown in its view.
                    Product product = resultData.getParcelableExtra("result");
                    equipmentName =  product.equipment_name;
                    text_name.setText(equipmentName);
                    equipmentModel = product.equipment_model;
                    model_name.setText(equipmentModel);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry is checked, because only the camera permission was requested with
        // this code.
        if (requestCode == REQUEST_CODE_CAMERA) {
            // the arrays are empty when the permission request is cancelled
            if (permissions.length > 0 && grantResults.length > 0
                    && permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent qrCodeIntent = new Intent();
                qrCodeIntent.setClass(mContext, QRCodeActivity.class);
                startActivityForResult(qrCodeIntent, REQUEST_CODE_GET_EQUIPMENT_CODE);
            } else {
                UIHelper.toastMessage(mContext, "扫描二维码需要相机权限");
            }
        }
    }

    @Override
    public void onItemClickListener(String name, String code) {

        // This bottom-sheet callback sets only the model; the code argument is ignored.
        equipmentModel = name;
        model_name.setText(equipmentModel);
    }

    @Override
    public void onNameItemClickListener(String name, String code) {
        // Sets only the equipment name; the model keeps its previous value.
        equipmentName = name;
        text_name.setText(equipmentName);
    }
}
