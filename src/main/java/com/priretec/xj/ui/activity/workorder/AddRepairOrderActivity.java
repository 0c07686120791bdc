/*
 * Builds and submits a new repair work order: the user fills in customer, equipment code, name and
 * model, an estimated finish date, contact details, descriptions, a spare part and up to nine
 * photos. Choices come back from other screens through onActivityResult, keyed by request code, or
 * from bottom-sheet callbacks, and each one stores its value in a field and updates its label.
 * Submit first runs checkOrder, which both validates and captures the description and process
 * text. Then, if photos exist, it uploads them, and only the returned string is passed on to
 * postOrder. The order is sent only after that, and the activity finishes with a result on
 * success. The spare-parts list is fetched once at start and is needed before the parts bottom
 * sheet can open.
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
import com.priretec.xj.bean.ComParts;
import com.priretec.xj.bean.ComPartsList;
import com.priretec.xj.bean.Product;
import com.priretec.xj.bean.workorder.EquipmentModel;
import com.priretec.xj.bean.workorder.EquipmentName;
import com.priretec.xj.bottomview.BottomSelctFragment;
import com.priretec.xj.bottomview.BottomSelctFragment2;
import com.priretec.xj.bottomview.BottomSelctFragment3;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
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

/**
 * Widget fields are left package-visible so the generated view binder can assign them; the three
 * listener interfaces let bottom-sheet fragments report name, model or part choices back here.
 */
public class AddRepairOrderActivity extends BaseActivity implements BottomSelctFragment.OnItemClickListener, BottomSelctFragment2.OnNameItemClickListener, BottomSelctFragment3.OnPartsItemClickListener {

    TextView tvToolTitle;
    TextView tvToolRight;
    Toolbar toolbar;
    TextView tvChooseCustomer;
    EditText etEquipmentCode;
    EditText etRepairPerson;
    EditText etRepairTel;
    TextView tvChooseDate;
    RecyclerView rvAddPic;
    EditText etTips;

    private Context mContext = this;
    private PicAdapter picAdapter;
    /**
     * Cap on photos per order; the selector is asked for only the remaining slots, computed from
     * this minus the current count.
     */
    private int maxPicNum = 9;
    /**
     * The same list instance is handed to PicAdapter and to the photo viewer, so adding or
     * removing here is what the grid shows after notifyDataSetChanged.
     */
    private ArrayList<String> urlList = new ArrayList<>();//图片信息集合
    /**
     * Request codes must stay distinct from each other and from PictureConfig.CHOOSE_REQUEST,
     * since onActivityResult and the permission callback route on them alone.
     */
    private static final int REQUEST_CODE_CAMERA = 208;
    private static final int REQUEST_CODE_GET_EQUIPMENT_CODE = 814;
    private static final int REQUEST_CODE_GET_CUSTOMER = 162;
    private String fid;
    DatePicker picker;
    /**
     * Stays null until a date is picked; validation checks the date label instead, which is set in
     * the same callback.
     */
    private String date_string;
    private int screenHeight;


    EditText describesEt;
    private String describes;
    EditText orgEt;
    private String org;


    TextView model_name;
    /**
     * Starts empty so the TextUtils.isEmpty check in checkOrder fails until a model is chosen;
     * equipmentName below follows the same rule.
     */
    private String equipmentModel="";

    TextView comPartsName;
    ImageView comPartsImg;
    LinearLayout comParts_ll;
    /**
     * Null until getComParts succeeds; while null, tapping the parts icon does nothing.
     */
    ArrayList<ComParts> partsList;
    private static final int REQUEST_CODE_GET_COMPARTS = 777;
    /**
     * Holds the chosen part's code, not its name, and is sent as the repairWay argument of the
     * order.
     */
    private String repairWay;


    TextView text_name;
    ImageView text_name_img;
    private String equipmentName="";
    private static final int REQUEST_CODE_GET_EQUIMENTNAME = 7;

    List<EquipmentName> equipmentNames;
    List<EquipmentModel> equipmentModels;

    /**
     * Only read, as the page argument of getComParts, so the first page of parts is what gets
     * loaded.
     */
    int pageNum = 1;

    /**
     * Creates picAdapter, which initListener then attaches listeners to, so this must run before
     * initListener.
     */
    @Override
    protected void initView() {
        tvToolRight.setText("提交");
        tvToolRight.setEnabled(true);
        tvToolTitle.setText("新增维修工单");

        screenHeight = AndroidUtils.getScreenHeight(this);
        // Three columns, so nine photos plus the add tile span four rows.
        rvAddPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        picAdapter = new PicAdapter(mContext, urlList, true, maxPicNum);
        rvAddPic.setAdapter(picAdapter);


    }

    @Override
    protected void initListener() {
        picAdapter.setOnItemClickListener(new PicAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View v, final int position) {
                // A tap at the index equal to the list size is the add tile just past the last
                // photo. With four photos, a tap at index 4 opens the selector allowing 9 - 4 = 5
                // more.
                if (position == urlList.size()) {
                    choosePic(maxPicNum - urlList.size());
                } else {
                    // Opens the viewer with the whole list and the tapped index, flagged local
                    // because the entries are file paths, not server URLs.
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("imgList", urlList);
                    bundle.putInt("position", position);
                    bundle.putBoolean("local", true);
                    intent.putExtra("imgInfo", bundle);
                    startActivity(intent);
                }
            }
        });

        picAdapter.setOnDeleteItemClickListener(new PicAdapter.OnDeleteItemClickListener() {
            @Override
            public void setOnDeleteItemClickListener(View v, final int position) {
                // Deletion happens only in doConfirm; cancelling leaves the list untouched.
                new PopupWindows(AddRepairOrderActivity.this, "您确定要删除该照片吗?").setClicklistener(new PopupWindows.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        urlList.remove(urlList.get(position));
                        // Once the last photo is gone, delete mode is switched off; adding photos
                        // in onActivityResult turns it back on.
                        if (urlList.size() == 0) {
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

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.hideKeyboard(view);
                finish();
            }
        });
    }

    /**
     * Loads the parts list once when the screen starts, so the parts bottom sheet has data before
     * it is tapped.
     */
    @Override
    protected void initData() {
        getComParts();
    }

    /**
     * Selection returns through onActivityResult under PictureConfig.CHOOSE_REQUEST; compression
     * is enabled, so the result handler prefers the compressed path when an item was compressed.
     */
    private void choosePic(int maxSelectNum) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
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
     * Single click handler for every view the binder wires up; each branch is chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Name text, name icon and model text all open the same chooser, whose result sets
            // both name and model together.
            case R.id.model_name:
            case R.id.text_name:
            case R.id.text_name_img:
                ShowFragmentActivity.launchActivityR(this,REQUEST_CODE_GET_EQUIMENTNAME);
                break;
            case R.id.comPartsName:
                startActivityForResult(new Intent(this, ChooseComPartsActivity.class), REQUEST_CODE_GET_COMPARTS);
                break;
            case R.id.comPartsImg:

                // If the parts request has not yet returned, or it failed, the tap is ignored
                // instead of showing an empty sheet.
                if (partsList != null) {
                    BottomSelctFragment3 bottomFragment1 = new BottomSelctFragment3();
                    bottomFragment1.setTitle("请选择配件");
                    bottomFragment1.setData(partsList);
                    // Passes the current part code so the sheet can mark the existing choice.
                    bottomFragment1.setCheckPosition(repairWay);
                    bottomFragment1.show(getFragmentManager(), "bottomFragment1");
                }
                break;
            case R.id.lianxiren:
            case R.id.tv_choose_customer:
                Intent in = new Intent();
                in.setClass(mContext, ChooseCustomerActivity.class);
                startActivityForResult(in, REQUEST_CODE_GET_CUSTOMER);
                break;
            case R.id.tv_choose_date:
                showDate();
                break;
            case R.id.iv_qr_code:
                checkCameraPermission();
                break;
            // Submit flow: hide the keyboard, validate, show loading, then either upload photos
            // first or post straight away with an empty image string.
            case R.id.tv_tool_right:
                UIUtils.hideKeyboard(view);
                if (checkOrder()) {
                    showLoadingView();
                    if (urlList.size() > 0) {
                        postPhotos();
                    } else {
                        postOrder("");
                    }
                }
                break;
        }
    }


    /**
     * Sizes the popup to its content: the first row is measured with no constraints and its height
     * times the row count gives the list height. For example, a 60-pixel row and 5 rows give 300,
     * passed with the screen height to Tools.creatPopWindowHeadAnim. With no data, nothing is
     * shown.
     */
    private void showPopWindow(AAComAdapter adapter, LinearLayout linearLayout) {

        Tools.dismissPopWindow();
        View contentView = View.inflate(this, R.layout.pop_layout, null);
        ListView popLv = (ListView) contentView.findViewById(R.id.pop_list);
        popLv.setAdapter(adapter);
        if (adapter.mDatas != null && adapter.mDatas.size() > 0) {
            View view = adapter.getView(0, null, popLv);
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int height = view.getMeasuredHeight();
            int count = adapter.getCount();
            // Uses the first row's height for every row, so rows of differing heights make this an
            // estimate.
            int allHeight = height * count;
            Tools.creatPopWindowHeadAnim(contentView, linearLayout, screenHeight, allHeight);
        }
    }


    /**
     * The loading view is left up on success because postOrder hides it once the order call
     * finishes; on upload failure it is hidden here and nothing is posted.
     */
    private void postPhotos() {
        WorkOrderDataManager.getInstance().uploadPhotos(this, urlList)
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(mContext) {
                    @Override
                    public void onNext(String value) {
                        postOrder(value);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, e.message);
                    }
                });
    }

    /**
     * Field text is read when this runs, which is after the upload when photos exist; describes
     * and org come from the values checkOrder stored, not from the widgets.
     */
    private void postOrder(String images) {
        String equipment_code = etEquipmentCode.getText().toString();
        String repair_person = etRepairPerson.getText().toString();
        String repair_tel = etRepairTel.getText().toString();
        String tips = etTips.getText().toString();
        WorkOrderDataManager.getInstance().addRepairOrder(fid, equipment_code, equipmentName,equipmentModel, date_string, repair_person, repair_tel, images, tips, describes, repairWay, org)
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(mContext) {
                    @Override
                    public void onNext(String value) {
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, value);
                        Intent intent = new Intent();
                        // The caller gets RESULT_OK with orderType "repair" to tell it which kind
                        // of order was added.
                        intent.putExtra("orderType", "repair");
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, e.message);
                    }
                });
    }

    /**
     * The picker is built once and reused, so later opens keep the last selection. Its range runs
     * from three years before to three years after today's month and day, and it starts on today.
     */
    private void showDate() {

        if (picker == null) {
            picker = new DatePicker(this);
            int[] times = DateUtils.getDateTime(new Date());
            int year = times[0];
            int month = times[1];
            int day = times[2];
            picker.setDateRangeStart(year - 3, month, day);
            picker.setDateRangeEnd(year + 3, month, day);
            picker.setSelectedItem(year, month, day);
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    String dateString = String.format(getResources().getString(R.string.text_date_ymd), year, month, day);
                    // Two strings are built from the same pick: a display form from text_date_ymd
                    // for the label, and date_string from text_date with the extra fixed arguments
                    // "24", "00", "00" for the order request.
                    date_string = String.format(getResources().getString(R.string.text_date), year, month, day, "24", "00", "00");
                    tvChooseDate.setText(dateString);
                }
            });
            // A new picker is shown right away; the else branch reopens the existing one only if
            // it is not already on screen.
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
     * Checks run in a fixed order and stop at the first failure with a toast. It also stores
     * describes and org, which postOrder sends, so it must run before posting.
     */
    private boolean checkOrder() {

        describes = describesEt.getText().toString().trim();
        // Both describes and org are trimmed, so text made only of spaces fails the empty
        // check.
        org = orgEt.getText().toString().trim();


        if (tvChooseCustomer.getText().toString().isEmpty()) {
            UIHelper.toastMessage(mContext, "请输入客户信息");
            return false;
        }
        if (etEquipmentCode.getText().toString().isEmpty()) {
            UIHelper.toastMessage(mContext, "请输入设备编号");
            return false;
        }
        // Only the length is tested: exactly 8 or 11 characters pass, so 10 characters fails here.
        if (!(etEquipmentCode.getText().toString().length() == 11) && !(etEquipmentCode.getText().toString().length() == 8)) {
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
        // Relies on the label, which is set only in the picker callback alongside date_string.
        if (tvChooseDate.getText().toString().isEmpty()) {
            UIHelper.toastMessage(mContext, "请选择预估完成时间");
            return false;
        }
        if (etRepairPerson.getText().toString().isEmpty()) {
            UIHelper.toastMessage(mContext, "请输入维修联系人");
            return false;
        }

        // The trimmed number passes if it matches either the mobile or the landline pattern.
        String tel = etRepairTel.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            UIHelper.toastMessage(mContext, "请输入联系电话");
            return false;
        }
        if (!RegexUtils.isMobileSimple(tel) && !(RegexUtils.isTel(tel))) {
            UIHelper.toastMessage(mContext, "联系电话格式错误");
            return false;
        }

        if (TextUtils.isEmpty(describes)) {
            UIHelper.toastMessage(mContext, "请输入问题描述");
            return false;
        }

        if (TextUtils.isEmpty(org)) {
            UIHelper.toastMessage(mContext, "请输入维修过程");
            return false;
        }


        // TextUtils.isEmpty treats the initial null as empty, so a part must have been chosen
        // through the parts chooser.
        if (TextUtils.isEmpty(repairWay)) {
            UIHelper.toastMessage(mContext, "请选择维修配件");
            return false;
        }
        return true;
    }

    @Override
    protected int inflateView() {
        return R.layout.activity_add_repair_order;
    }

    @Override
    protected void trackingScreen() {

    }

    /**
     * Asks for camera permission on every tap; the scanner opens from onRequestPermissionsResult
     * once permission is granted.
     */
    private void checkCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_CAMERA) {
            // Only one permission is requested, so the first entry decides; an empty result, as
            // when the request is interrupted, falls to the denial toast.
            if (permissions.length > 0 && grantResults.length > 0 && permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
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
        // Cancelled or failed results are ignored, so fields keep their previous values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GET_EQUIMENTNAME:

                    // One Product result fills both equipment name and model and their labels.
                    Product product = data.getParcelableExtra("result");
                    equipmentName = product.equipment_name;
                    text_name.setText(equipmentName);
                    equipmentModel = product.equipment_model;
                    model_name.setText(equipmentModel);

                    break;

                case REQUEST_CODE_GET_EQUIPMENT_CODE:
                    //获取二维码数据
                    String qrCode = data.getStringExtra("qrCode");
                    etEquipmentCode.setText(qrCode);
                    break;
                case REQUEST_CODE_GET_CUSTOMER:
                    String fname = data.getStringExtra("fname");
                    fid = data.getStringExtra("fid");
                    tvChooseCustomer.setText(fname);
                    break;

                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // New picks are appended after existing photos, using the compressed path when
                    // compression produced one, otherwise the original path.
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia localMedia = selectList.get(i);
                        if (localMedia.isCompressed()) {
                            urlList.add(localMedia.getCompressPath());
                        } else {
                            urlList.add(localMedia.getPath());
                        }
                    }
                    if (urlList.size() > 0) {
                        picAdapter.setEnableDelete(true);
                    }
                    picAdapter.notifyDataSetChanged();
                    break;

                // Stores the part code for the request and shows only the name; the bottom-sheet
                // parts callback leaves both untouched.
                case REQUEST_CODE_GET_COMPARTS:
                    repairWay = data.getStringExtra("partsCode");
                    String partsName = data.getStringExtra("partsName");
                    comPartsName.setText(partsName);
                    break;
            }
        }
    }

    /**
     * Requests page pageNum of parts with type 600 and an empty third argument. On success the
     * list is kept for the parts sheet; errors are swallowed, leaving partsList null.
     */
    public void getComParts() {

        int currentType = 600;
        APIClient.getInstance().getApiService()
                .getComParts(pageNum, currentType, "")
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<ComPartsList>())
                .compose(this.<ComPartsList>bindToLifecycle())
                .subscribe(new BaseObserver<ComPartsList>(this) {
                    @Override
                    public void onNext(ComPartsList value) {

                        partsList = value.partsList;

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                    }
                });
    }

    //配件点击事件
    @Override
    public void onPartsItemClickListener(int partsId, int equipmentModelId) {
    }






    /**
     * Bottom-sheet model pick: updates only the model value and label; the id argument is not
     * kept.
     */
    @Override
    public void onItemClickListener(String equipmentModel, String equipmentModelId) {
        this.equipmentModel=equipmentModel;
        model_name.setText(equipmentModel);

    }

    /**
     * Bottom-sheet name pick: updates only the name and its label, leaving the model as it was.
     */
    @Override
    public void onNameItemClickListener(String equipmentName, String equipmentNameId) {

        this.equipmentName=equipmentName;
        text_name.setText(equipmentName);

    }


}
