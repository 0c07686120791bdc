/*
 * Form screen for creating an overhaul work order, with a grid of up to nine attached photos.
 * Separate pickers fill the hidden state: a customer screen sets fid, a product search sets
 * equipment name and model, a date picker sets date_string, a bottom sheet sets status, and a
 * camera-gated QR scan fills the equipment code. Tapping submit runs checkOrder, then uploads the
 * photos when there are any and chains into postOrder with the returned photo value. Otherwise it
 * posts directly. On success the screen returns RESULT_OK with orderType "overhaul" and closes.
 */
package com.priretec.xj.ui.activity.workorder;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.priretec.xj.R;
import com.priretec.xj.bean.Product;
import com.priretec.xj.bean.TypeInfo;
import com.priretec.xj.bottomview.BottomSelctFragment;
import com.priretec.xj.bottomview.BottomSelctFragment2;
import com.priretec.xj.bottomview.BottomSelctFragment7;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.ui.activity.BaseActivity;
import com.priretec.xj.ui.activity.ShowFragmentActivity;
import com.priretec.xj.ui.adapter.workorder.PicAdapter;
import com.priretec.xj.ui.fragment.workorder.WorkOrderDataManager;
import com.priretec.xj.utils.DateUtils;
import com.priretec.xj.utils.Tools;
import com.priretec.xj.utils.UIUtils;
import com.priretec.xj.view.PopupWindows;
import com.priretec.xj.zzadapter.AAComAdapter;

import io.ganguo.library.common.UIHelper;
import io.ganguo.library.util.AndroidUtils;
import io.ganguo.library.util.RegexUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddOverHaulOrderActivity extends BaseActivity
        implements BottomSelctFragment.OnItemClickListener
        , BottomSelctFragment2.OnNameItemClickListener, BottomSelctFragment7.OnTypeInfoItemClickListener {

    /**
     * Holds the activity itself so anonymous listeners and observers can pass a Context without
     * writing the outer-class qualifier.
     */
    private Context mContext = this;
    private final static int REQUEST_CODE_GET_CUSTOMER = 162;
    private final static int REQUEST_CODE_GET_EQUIMENTNAME = 7;
    private final static int REQUEST_CODE_GET_EQUIPMENT_CODE = 814;
    private final static int REQUEST_CODE_CAMERA = 208;

    TextView tvToolTitle;
    TextView tvToolRight;
    Toolbar toolbar;
    TextView tvChooseCustomer;
    EditText etEquipmentCode;
    EditText etOverhaulPerson;
    EditText etOverhaulTel;
    TextView tvChooseDate;
    EditText etUserAdvice;
    EditText etTips;

    TextView spinner_reason;
    TextView text_name;

    ImageView text_name_img;
    TextView model_name;

    /**
     * Created on first use in showDate and then reused, so the chosen date stays selected when the
     * picker is reopened.
     */
    DatePicker picker;
    private String fid;
    private String date_string;
    /**
     * Starts empty and is replaced by the server list in initData; if that request fails it stays
     * empty.
     */
    private List<TypeInfo> statusList = new ArrayList<>();
    /**
     * Holds the code of the chosen status, not its label; it is sent with the order and passed
     * back to the bottom sheet to mark the current choice.
     */
    private String status;
    private String equipmentName = "";
    private String equipmentModel = "";
    /**
     * Stays empty when no photos are attached; postPhotos overwrites it with the upload response
     * before the order is posted.
     */
    private String overhaulPhoto = "";

    private PicAdapter picAdapter;
    /**
     * Local file paths of attached photos, shared with picAdapter, so every change here must be
     * followed by notifyDataSetChanged.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    RecyclerView rvAddPic;
    /**
     * Upper limit on attached photos; choosePic receives what is left of it.
     */
    private int maxPicNum = 9;
    private int screenHeight;

    @Override
    protected int inflateView() {
        return R.layout.activity_add_overhaul_order;
    }
    /**
     * Relies on the bound fields already being set, and creates picAdapter, which initListener
     * uses next.
     */
    @Override
    protected void initView() {
        tvToolRight.setText("提交");
        tvToolRight.setEnabled(true);
        tvToolTitle.setText("新增检修工单");

        screenHeight = AndroidUtils.getScreenHeight(this);
        // Three photo tiles per row.
        rvAddPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        picAdapter = new PicAdapter(mContext, urlList,true,maxPicNum);
        rvAddPic.setAdapter(picAdapter);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.hideKeyboard(view);
                finish();
            }
        });
        picAdapter.setOnItemClickListener(new PicAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // The adapter shows one extra tile after the last photo, so a position equal to
                // the list size is the add tile. With three photos, position 3 opens the gallery
                // allowing up to 9 - 3 = 6 more.
                if (position==urlList.size()){
                    choosePic(maxPicNum-urlList.size());
                }else {
                    // Any other position opens the full-screen viewer on that photo, passing the
                    // whole path list and the local flag.
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    Bundle imgInfo = new Bundle();
                    imgInfo.putStringArrayList("imgList", urlList);
                    imgInfo.putInt("position",position);
                    imgInfo.putBoolean("local",true);//表示直接传Url集合
                    intent.putExtra("imgInfo",imgInfo);
                    startActivity(intent);
                }
            }
        });

        picAdapter.setOnDeleteItemClickListener(new PicAdapter.OnDeleteItemClickListener() {
            @Override
            public void setOnDeleteItemClickListener(View view, final int position) {
                PopupWindows tip = new PopupWindows(AddOverHaulOrderActivity.this, "您确定要删除该照片吗?");
                tip.setClicklistener(new PopupWindows.ClickListenerInterface() {

                    @Override
                    public void doConfirm() {
                        // Removes by value, that is the first entry equal to the tapped path, then
                        // turns off delete mode once no photos remain.
                        urlList.remove(urlList.get(position));
                        if (urlList.size()==0){
                            picAdapter.setEnableDelete(false);
                        }
                        picAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void doCancel() {
                    }
                });
            }
        });
    }

    /**
     * The parameter shadows the field and carries the remaining photo slots. At least one image
     * must be picked, and picked images are compressed. Results come back to onActivityResult
     * under CHOOSE_REQUEST.
     */
    private void choosePic(int maxPicNum) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxPicNum)
                .minSelectNum(1)
                .imageSpanCount(4)// 设置图片列表展示的列数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .compress(true)
                .minimumCompressSize(500)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/xyyl")
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Fetches the status options behind the reason_ll bottom sheet, keeping the loading view up
     * until either callback hides it.
     */
    @Override
    protected void initData() {
        showLoadingView();
        WorkOrderDataManager.getInstance().getStatus().compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<TypeInfo>>(mContext) {
                    @Override
                    public void onNext(List<TypeInfo> data) {
                        hideLoadingView();
                        statusList = data;
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, responseThrowable.message);
                    }
                });
    }

    /**
     * One handler for every bound click, told apart by view id; views that share a case behave
     * identically.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lianxiren:
            case R.id.tv_choose_customer:
                //进入选择客户页面
                Intent intent = new Intent();
                intent.setClass(mContext, ChooseCustomerActivity.class);
                startActivityForResult(intent, REQUEST_CODE_GET_CUSTOMER);
                break;
            case R.id.tv_choose_date:
                //显示日期选择器
                showDate();
                break;
            case R.id.tv_tool_right:
                UIUtils.hideKeyboard(view);
                // The loading view is shown only after validation passes; postOrder or postPhotos
                // hides it in their callbacks.
                if (checkOrder()) {
                    showLoadingView();
                    // Photos must be uploaded first because the order carries the upload result in
                    // overhaulPhoto.
                    if (urlList.size()>0){
                        postPhotos();
                    }else {
                        postOrder();
                    }
                }
                break;
            case R.id.reason_ll:
                // Guards against the server returning a null list in initData.
                if (statusList != null) {
                    BottomSelctFragment7 bottomFragment7 = new BottomSelctFragment7();
                    bottomFragment7.setTitle("请选择运行状态");
                    bottomFragment7.setData(statusList);
                    bottomFragment7.setCheckPosition(status);
                    bottomFragment7.show(getFragmentManager(), "bottomFragment7");
                }
                break;
            case R.id.text_name_img:
            case R.id.text_name:
            case R.id.model_name:
                //点击名称进入搜索产品
                ShowFragmentActivity.launchActivityR(this, REQUEST_CODE_GET_EQUIMENTNAME);
                break;
            case R.id.iv_qr_code:
                checkCameraPermission();
                break;
            default:
                break;
        }
    }

    /**
     * Sizes the popup from the first row. That row is measured with no constraints and multiplied
     * by the row count, so 5 rows at 48 px give 240 px; this assumes all rows share one height.
     * With no data the popup is not created.
     */
    private void showPopWindow(AAComAdapter adapter, LinearLayout view) {
        Tools.dismissPopWindow();
        View outerView = View.inflate(this, R.layout.pop_layout, null);
        ListView popList = outerView.findViewById(R.id.pop_list);
        popList.setAdapter(adapter);
        if (adapter.mDatas != null && adapter.mDatas.size() > 0) {
            View itemView = adapter.getView(0, null, popList);
            itemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int itemHeight = itemView.getMeasuredHeight();
            int listHeight = itemHeight * adapter.getCount();
            //把listView的高度算出来，布局里制定好比例就好。
            Tools.creatPopWindowHeadAnim(outerView, view, screenHeight, listHeight);
        }
    }

    /**
     * 提交检修工单
     */
    private void postOrder() {
        // Form texts are read at call time. The picked values (fid, equipmentName, equipmentModel,
        // date_string, status, overhaulPhoto) come from the fields set by the pickers.
        String equipmentCode = etEquipmentCode.getText().toString();
        String overhaulPerson = etOverhaulPerson.getText().toString();
        String overhaulTel = etOverhaulTel.getText().toString();
        String userAdvice = etUserAdvice.getText().toString();
        String tips = etTips.getText().toString();
        WorkOrderDataManager.getInstance().addOverhaulOrder(fid, equipmentCode, equipmentName, equipmentModel,
                date_string, overhaulPerson, overhaulTel, userAdvice, tips,status,overhaulPhoto).compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(mContext) {
                    @Override
                    public void onNext(String data) {
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, data);
                        // The caller receives orderType "overhaul" alongside RESULT_OK.
                        Intent intent = new Intent();
                        intent.putExtra("orderType", "overhaul");
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, responseThrowable.message);
                    }
                });
    }

    /**
     * On first use the range is built around today. If today is year Y, month M, day D, the picker
     * allows Y-3/M/D through Y+3/M/D and starts on today.
     */
    private void showDate() {
        if (picker == null) {
            picker = new DatePicker(this);
            int[] date = DateUtils.getDateTime(new Date());
            int year = date[0];
            int mouth = date[1];
            int day = date[2];
            picker.setDateRangeStart(year - 3, mouth, day);
            picker.setDateRangeEnd(year + 3, mouth, day);
            picker.setSelectedItem(year, mouth, day);
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // The visible text uses the text_date_ymd format. date_string, which is what
                    // gets submitted, uses text_date with the fixed time parts "24", "00" and
                    // "00".
                    String dateTime = String.format(getResources().getString(R.string.text_date_ymd), year, month, day);
                    date_string = String.format(getResources().getString(R.string.text_date), year, month, day, "24", "00", "00");
                    tvChooseDate.setText(dateTime);
                }
            });
            if (!picker.isShowing()) {
                picker.show();
            }
        } else if (!picker.isShowing()) {
            picker.show();
        }
    }

    /**
     * Checks run in this order, and the first failure shows its message and returns false. The
     * customer check looks at the displayed name, and the equipment code check tests only its
     * length: a 10-character code fails, and an 8- or 11-character one passes.
     */
    private boolean checkOrder() {
        if (tvChooseCustomer.getText().toString().isEmpty()) {
            UIHelper.toastMessage(mContext, "请输入客户信息");
            return false;
        }
        if (etEquipmentCode.getText().toString().isEmpty()) {
            UIHelper.toastMessage(mContext, "请输入设备编号");
            return false;
        }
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
        if (etOverhaulPerson.getText().toString().isEmpty()) {
            UIHelper.toastMessage(mContext, "请输入检修联系人");
            return false;
        }
        // The phone number is trimmed and accepted if it matches either the mobile pattern or the
        // landline pattern.
        String tel = etOverhaulTel.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            UIHelper.toastMessage(mContext, "请输入联系电话");
            return false;
        } else {
            if (!RegexUtils.isMobileSimple(tel) && !RegexUtils.isTel(tel)) {
                UIHelper.toastMessage(mContext, "联系电话格式错误");
                return false;
            }
        }
        return true;
    }

    /**
     * Requests the permission on every tap; the QR scanner is launched only from the result
     * callback below.
     */
    private void checkCameraPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission and result entries are inspected, since a single permission is
        // requested.
        if (requestCode == REQUEST_CODE_CAMERA) {
            // 请求被中断时结果数组可能为空
            if (permissions.length > 0 && grantResults.length > 0
                    && (permissions[0].equals(Manifest.permission.CAMERA)) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setClass(mContext, QRCodeActivity.class);
                startActivityForResult(intent, REQUEST_CODE_GET_EQUIPMENT_CODE);
            } else {
                UIHelper.toastMessage(mContext, "扫描二维码需要相机权限");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so earlier selections remain. Each branch reads
        // the extras the launched screen put in data.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GET_EQUIMENTNAME:
                    // A product pick sets both the name and the model in one step.
                    Product product = (Product) data.getParcelableExtra("result");
                    equipmentName = product.equipment_name;
                    text_name.setText(equipmentName);

                    equipmentModel = product.equipment_model;
                    model_name.setText(equipmentModel);

                    break;
                case REQUEST_CODE_GET_CUSTOMER:
                    String fname = data.getStringExtra("fname");
                    fid = data.getStringExtra("fid");
                    tvChooseCustomer.setText(fname);
                    break;
                case REQUEST_CODE_GET_EQUIPMENT_CODE:
                    String qrCode = data.getStringExtra("qrCode");
                    etEquipmentCode.setText(qrCode);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    for (int i=0;i < images.size();i ++) {
                        LocalMedia media = images.get(i);
                        // Uses the compressed file when compression produced one, otherwise the
                        // original path. New paths are appended after the existing ones.
                        if (media.isCompressed()){
                            urlList.add(media.getCompressPath());
                        }else {
                            urlList.add(media.getPath());
                        }
                    }
                    if (urlList.size() > 0) {
                        picAdapter.setEnableDelete(true);
                    }
                    picAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Bottom-sheet callback that replaces only the model, leaving the name as it was.
     */
    @Override
    public void onItemClickListener(String string, String stringCode) {
        equipmentModel = string;

        model_name.setText(equipmentModel);
    }

    @Override
    public void onNameItemClickListener(String string, String stringCode) {
        equipmentName = string;
        text_name.setText(equipmentName);
    }

    /**
     * The code is stored for submission while the label is shown to the user.
     */
    @Override
    public void onTypeInfoItemClickListener(String string, String stringCode) {
        status = stringCode;
        spinner_reason.setText(string);
    }

    /**
     * 上传图片
     */
    private void postPhotos(){
        // On success the loading view stays up and postOrder runs with the returned photo value.
        // On failure the order is not posted.
        WorkOrderDataManager.getInstance().uploadPhotos(this,urlList)
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<String>(mContext) {
                    @Override
                    public void onNext(String data) {
                        overhaulPhoto = data;
                        postOrder();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        hideLoadingView();
                        UIHelper.toastMessage(mContext,responseThrowable.message);
                    }
                });
    }

    /**
     * Overrides the hook with an empty body, so nothing runs here for this screen.
     */
    @Override
    protected void trackingScreen() {

    }
}
