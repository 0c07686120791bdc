/*
 * Lets the user add a record of another company's equipment for a customer, or edit one passed in,
 * then submits it to the server. initView reads the mode and customer from the intent and, in edit
 * mode, fills the form and photo list from the bean. initData loads the department list that the
 * bottom selector needs. The confirm button validates the form, uploads any local photos first,
 * then calls the add or update API with the comma-joined photo string, posts a refresh event and
 * closes. Shared fields such as equipmentPhotoes and urlList carry state between these steps, so
 * the upload result must arrive before addInfo or upDateInfo runs.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.priretec.xj.R;
import com.priretec.xj.bean.DoctorLevel;
import com.priretec.xj.bean.QiTaSheBeiBean;
import com.priretec.xj.bottomview.BottomSelctFragment6;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.activity.workorder.PhotoViewActivity;
import com.priretec.xj.ui.adapter.workorder.PicAdapter;
import com.priretec.xj.ui.fragment.workorder.WorkOrderDataManager;
import com.priretec.xj.utils.DateUtils;
import com.priretec.xj.utils.UIUtils;
import com.priretec.xj.view.PopupWindows;

import io.ganguo.library.common.UIHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddQiTaSheBeiActivity extends BaseActivity implements BottomSelctFragment6.OnUserDoctorLevelItemClickListener {

    @Bind(R.id.tv_tool_title)
    TextView tvToolTitle;
    @Bind(R.id.tv_tool_right)
    TextView tvToolRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.keshiTv)
    TextView keshiTv;
    @Bind(R.id.tv_choose_date)
    TextView tv_choose_date;

    @Bind(R.id.productNameEt)
    EditText productNameEt;
    @Bind(R.id.productModelEt)
    EditText productModelEt;
    @Bind(R.id.productChangJiaEt)
    EditText productChangJiaEt;
    @Bind(R.id.numberEt)
    EditText numberEt;

    @Bind(R.id.rv_add_pic)
    RecyclerView rvAddPic;

    /**
     * Set only in edit mode; its fields prefill the form and supply fid for the update call.
     */
    private QiTaSheBeiBean bean;

    private int from = 0;//0 是新增 1 是编辑

    /**
     * Empty until a date is picked or prefilled from the bean; checKData rejects the form while it
     * is empty.
     */
    private String dateTime = "";
    DatePicker picker;
    private String equipmentName = "";
    private String equipmentManufacturer = "";
    private String equipmentModel = "";
    private String totalAmount = "";
    private String departmentName;
    private String departmentCode;
    /**
     * Null until initData succeeds; the department field checks it before opening the selector.
     */
    List<DoctorLevel> doctorLevelList2;
    /**
     * Photos shown in the grid, mixing server addresses that start with "http" and local file
     * paths picked in this session; it is handed to PicAdapter, and every change here is followed
     * by notifyDataSetChanged.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    /**
     * Edit mode only: the local paths from urlList that still need uploading, rebuilt on each
     * confirm tap.
     */
    private ArrayList<String> urlList2 = new ArrayList<>();

    /**
     * Upper bound on photos, shared by the adapter and the picker's remaining count.
     */
    private int maxPicNum = 5;
    private PicAdapter picAdapter;

    /**
     * Comma-separated photo string sent to the add or update API, rebuilt on each confirm tap.
     */
    private String equipmentPhotoes = "";
    private String fid = "";
    private String customerCode = "";
    private String customerName = "";

    @Override
    protected int inflateView() {
        return R.layout.activity_add_qitashebei;
    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void initView() {
        tvToolRight.setText("确定");
        tvToolRight.setEnabled(true);
        Intent intent = getIntent();
        // A missing extra falls back to 0, so the screen opens in add mode.
        from = intent.getIntExtra("from", 0);
        customerCode = intent.getStringExtra("customerCode");
        customerName = intent.getStringExtra("customerName");
        if (from == 1) {
            tvToolTitle.setText("修改其他公司设备");
            // Edit mode expects a serialized "bean" extra; the customer code and name still come
            // from their own extras.
            bean = (QiTaSheBeiBean) intent.getSerializableExtra("bean");
            equipmentName = bean.equipmentName;
            productNameEt.setText(equipmentName);
            equipmentModel = bean.equipmentModel;
            productModelEt.setText(equipmentModel);
            equipmentModel = bean.equipmentModel;
            productModelEt.setText(equipmentModel);
            equipmentManufacturer = bean.equipmentManufacturer;
            productChangJiaEt.setText(equipmentManufacturer);
            dateTime = bean.inTheTime;
            tv_choose_date.setText(dateTime);
            totalAmount = bean.totalAmount;
            numberEt.setText(totalAmount);
            departmentName = bean.departmentName;
            departmentCode = bean.departmentCode;
            keshiTv.setText(departmentName);
            fid = bean.fid;

            // A stored value such as "http-a,http-b" becomes two list entries, both kept as server
            // photos when saving.
            if (bean.equipmentPhotoes != null && !TextUtils.isEmpty(bean.equipmentPhotoes)) {
                urlList.clear();
                String[] strings = bean.equipmentPhotoes.split(",");
                for (int i = 0; i < strings.length; i++) {
                    urlList.add(strings[i]);
                }
            }
        } else {
            tvToolTitle.setText("添加其他公司设备");
        }

        // Three-column grid; the adapter receives maxPicNum so it can limit how many photos it
        // offers to show.
        rvAddPic.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new PicAdapter(this, urlList, true, maxPicNum);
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
                // A position equal to the list size is the slot after the last photo, which opens
                // the picker for the remaining room, e.g. 2 of 5 photos allows 3 more.
                if (position == urlList.size()) {
                    choosePic(maxPicNum - urlList.size());
                } else {
                    //跳转到查看大图
                    Intent intent = new Intent(AddQiTaSheBeiActivity.this, PhotoViewActivity.class);
                    Bundle bundle = new Bundle();//活动之间的数据传递
                    // The viewer gets the whole list and the tapped index so it can page through
                    // every photo.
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
            public void setOnDeleteItemClickListener(View view, final int position) {
                final PopupWindows popupWindows = new PopupWindows(AddQiTaSheBeiActivity.this, "您确定要删除该照片吗?");
                popupWindows.setClicklistener(new PopupWindows.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        // Removes the entry at the position captured when delete was tapped; once
                        // the list is empty, delete mode is switched off.
                        urlList.remove(position);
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
    }

    @Override
    protected void initData() {
        // The department list is loaded here. On error a message is shown, doctorLevelList2 stays
        // null and tapping the department field loads it again.
        APIClient.getInstance().getApiService().getComOffice()
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<List<DoctorLevel>>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<DoctorLevel>>(this) {

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable error) {
                        UIHelper.toastMessage(AddQiTaSheBeiActivity.this, error.message);
                    }

                    @Override
                    public void onNext(List<DoctorLevel> beanList) {
                        doctorLevelList2 = beanList;
                    }
                });
    }

    @OnClick({
            R.id.keshiTv, R.id.tv_choose_date, R.id.tv_tool_right
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.keshiTv:
                // If the list never loaded, the tap retries the request instead of opening an
                // empty selector; the user must tap again after it arrives.
                if (doctorLevelList2 != null) {
                    BottomSelctFragment6 selctFragment5 = new BottomSelctFragment6();
                    selctFragment5.setTitle("请选择科室");
                    selctFragment5.setData(doctorLevelList2);
                    selctFragment5.setFromWhich(1);
                    // Passes the current code so the selector can mark the chosen department; it
                    // is null in add mode until one is picked.
                    selctFragment5.setCheckPosition(departmentCode);
                    selctFragment5.show(getFragmentManager(), "bottomFragment6");
                } else {
                    initData();
                }
                break;
            case R.id.tv_choose_date:
                showDate();
                break;

            case R.id.tv_tool_right:
                UIUtils.hideKeyboard(view);
                // The loading view is shown only after validation passes, and each network path
                // below hides it on success or error.
                if (checKData()) {
                    showLoadingView();
                    if (from == 0) {//新增
                        // In add mode every photo is a local file, so the whole list is uploaded,
                        // or the record is sent without photos when the list is empty.
                        equipmentPhotoes = "";
                        if (urlList.size() == 0) {
                            addInfo();
                        } else {
                            postPhotos(urlList);
                        }
                    } else {//修改
                        // Edit mode keeps server photos as they are and uploads only new local
                        // ones; e.g. "http-a", a local path and "http-b" give equipmentPhotoes
                        // "http-a,http-b," and one path in urlList2.
                        urlList2.clear();
                        equipmentPhotoes = "";
                        for (String s : urlList) {
                            if (s.startsWith("http")) {//服务器本来的地址
                                equipmentPhotoes = equipmentPhotoes + s + ",";
                            } else {//新增的
                                urlList2.add(s);
                            }
                        }
                        if (urlList2.size() > 0) {
                            postPhotos(urlList2);
                        } else {
                            // With nothing to upload, the trailing comma is dropped, so
                            // "http-a,http-b," is sent as "http-a,http-b".
                            if (!TextUtils.isEmpty(equipmentPhotoes)) {
                                equipmentPhotoes = equipmentPhotoes.substring(0, equipmentPhotoes.length() - 1);
                            }
                            upDateInfo();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 选择图片
     */
    private void choosePic(int maxNum) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 只选图片
                .maxSelectNum(maxNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .compress(true)// 是否压缩
                .minimumCompressSize(500)// 最小压缩大小
                .sizeMultiplier(0.5f)// 传入压缩尺寸比率
                .setOutputCameraPath("/xyyl")
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored; CHOOSE_REQUEST matches the request code used in choosePic.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 已压缩的取压缩后路径，否则取原图路径
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia media = selectList.get(i);
                        if (media.isCompressed()) {
                            urlList.add(media.getCompressPath());
                        } else {
                            urlList.add(media.getPath());
                        }
                    }
                    // Turns delete mode back on, since deleting the last photo switched it off.
                    if (urlList.size() > 0) {
                        picAdapter.setEnableDelete(true);
                    }
                    picAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Copies the trimmed text fields into the members that addInfo and upDateInfo send, then stops
     * at the first empty value with a matching toast; the date and department come from the
     * pickers, not from text fields.
     */
    public boolean checKData() {
        equipmentName = productNameEt.getText().toString().trim();
        equipmentManufacturer = productChangJiaEt.getText().toString().trim();
        equipmentModel = productModelEt.getText().toString().trim();
        totalAmount = numberEt.getText().toString().trim();

        if (TextUtils.isEmpty(equipmentName)) {
            UIHelper.toastMessage(this, "请输入设备名称");
            return false;
        }
        if (TextUtils.isEmpty(equipmentModel)) {
            UIHelper.toastMessage(this, "请输入设备型号");
            return false;
        }
        if (TextUtils.isEmpty(equipmentManufacturer)) {
            UIHelper.toastMessage(this, "请输入设备厂家");
            return false;
        }
        if (TextUtils.isEmpty(dateTime)) {
            UIHelper.toastMessage(this, "请选择入驻日期");
            return false;
        }
        if (TextUtils.isEmpty(totalAmount)) {
            UIHelper.toastMessage(this, "请输入数量");
            return false;
        }
        if (TextUtils.isEmpty(departmentName)) {
            UIHelper.toastMessage(this, "请选择科室");
            return false;
        }
        return true;
    }

    /**
     * Sends the current field values as a new record; on success it toasts the server's message,
     * posts "sheBeiRefresh" on the default EventBus for listening screens and closes, while on
     * error it only hides loading so the user can retry.
     */
    private void addInfo() {
        APIClient.getInstance().getApiService().addOtherCompanyEsComEquipmentForApp(equipmentManufacturer,
                equipmentName, equipmentModel, dateTime, totalAmount, departmentName, departmentCode,
                equipmentPhotoes, customerCode, customerName).compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<String>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable error) {
                        hideLoadingView();
                        UIHelper.toastMessage(AddQiTaSheBeiActivity.this, error.message);
                    }

                    @Override
                    public void onNext(String msg) {
                        hideLoadingView();
                        UIHelper.toastMessage(AddQiTaSheBeiActivity.this, msg);
                        EventBus.getDefault().post(new BusEvent("sheBeiRefresh"));
                        finish();
                    }
                });
    }

    /**
     * Same flow as addInfo, but sends fid so the server updates the existing record.
     */
    private void upDateInfo() {
        APIClient.getInstance().getApiService().updateOtherCompanyEsComEquipmentForApp(fid, equipmentManufacturer,
                equipmentName, equipmentModel, dateTime, totalAmount, departmentName, departmentCode,
                equipmentPhotoes, customerCode, customerName).compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<String>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable error) {
                        hideLoadingView();
                        UIHelper.toastMessage(AddQiTaSheBeiActivity.this, error.message);
                    }

                    @Override
                    public void onNext(String msg) {
                        hideLoadingView();
                        UIHelper.toastMessage(AddQiTaSheBeiActivity.this, msg);
                        EventBus.getDefault().post(new BusEvent("sheBeiRefresh"));
                        finish();
                    }
                });
    }

    /**
     * Uploads the given local paths through WorkOrderDataManager and continues to the add or
     * update call chosen by from; an upload error stops the save and leaves the form open.
     */
    private void postPhotos(List<String> list) {
        WorkOrderDataManager.getInstance().uploadPhotos(this, list)
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable error) {
                        hideLoadingView();
                        UIHelper.toastMessage(AddQiTaSheBeiActivity.this, error.message);
                    }

                    @Override
                    public void onNext(String imgaUrl) {
                        if (from == 0) {
                            equipmentPhotoes = imgaUrl;
                            addInfo();
                        } else {
                            // Appends the upload result to the kept server photos; when any were
                            // kept, the loop's trailing comma separates them from it.
                            equipmentPhotoes = equipmentPhotoes + imgaUrl;
                            upDateInfo();
                        }
                    }
                });
    }

    /**
     * The picker is built once on first tap with a range three years either side of today, preset
     * to today; later taps reuse it, so it reopens on the last date shown.
     */
    private void showDate() {
        if (picker == null) {
            picker = new DatePicker(this);
            int[] date = DateUtils.getDateTime(new Date());
            int year = date[0];
            int month = date[1];
            int day = date[2];
            picker.setDateRangeStart(year - 3, month, day);
            picker.setDateRangeEnd(year + 3, month, day);
            picker.setSelectedItem(year, month, day);
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // The picked year, month and day strings are joined using the text_date_ymd
                    // string resource, and that text is what the API receives.
                    dateTime = String.format(getResources().getString(R.string.text_date_ymd), year, month, day);
                    tv_choose_date.setText(dateTime);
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

    @Override
    public void onUserDoctorLevelItemClickListener(int fromWhich, String name, String code) {
        // fromWhich 1 matches the setFromWhich(1) call used when the department selector is
        // opened, so other selector results are ignored here.
        if (fromWhich == 1) {
            departmentName = name;
            keshiTv.setText(name);
            departmentCode = code;
        }
    }
}
