/*
 * Loads one work order by id and lets the user change its customer, equipment rows, photos and
 * signature. It then sends the order back, either to complete it or to save edits. initView reads
 * the intent extras and sets up the toolbar actions and lists. initData fetches the order, and
 * upDateUI copies it into the views and backing fields. onActivityResult merges results from the
 * picker, customer, code and signature screens into those fields. Both submit paths build
 * equipmentListJson, upload local photos, then upload a newly chosen signature, before the final
 * request. The steps hand their results on through oriPhotos1, urlList and signPath, and a from
 * argument (1 complete, 2 edit) tells each upload step which chain to continue.
 */
package com.priretec.xj.ui.activity.workorder;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.MmProduct;
import com.priretec.xj.bean.Product;
import com.priretec.xj.bean.workorder.WorkOrderInfo;
import com.priretec.xj.bean.workorder.WorkPro;
import com.priretec.xj.bottomview.ProCodeBottomFragment;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.activity.BaseActivity;
import com.priretec.xj.ui.activity.ChooseOrderCustomerActivity;
import com.priretec.xj.ui.activity.H5WebViewActivity;
import com.priretec.xj.ui.activity.ShowFragmentActivity;
import com.priretec.xj.ui.activity.SignatureActivity;
import com.priretec.xj.ui.adapter.workorder.PicAdapter;
import com.priretec.xj.ui.fragment.Photo_Dialog_Fragment;
import com.priretec.xj.ui.fragment.workorder.WorkOrderDataManager;
import com.priretec.xj.utils.GlideUtil;
import com.priretec.xj.utils.ZZCom;
import com.priretec.xj.view.PopupWindows;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 熏蒸工单
 */
public class XunZhenOrderToDoActivity extends BaseActivity implements Photo_Dialog_Fragment.OnModeSelectListner {
    TextView tvToolTitle;
    TextView tvToolRight;
    TextView tvToolRight1;
    Toolbar toolbar;
    TextView tvChooseCustomer;
    TextView etMountPerson;
    TextView etMountTel;
    TextView doneName;
    TextView wpName;
    TextView wpTime;
    TextView tv_task_level;
    EditText etTips;
    RecyclerView recyclerView;
    RecyclerView rvAddPic;
    ImageView signNameImg;
    private int orderId;
    private String fcode;
    /**
     * Request code for the drawn-signature screen. REQUEST_CODE_5_SIGN marks a single gallery
     * picture used as the signature instead.
     */
    public static final int REQUEST_CODE_4_SIGN = 0x378;
    public static final int REQUEST_CODE_5_SIGN = 0x379;
    private ZZ_RecycleAdapter<Product> zAdapter;
    /**
     * Backing list for rvAddPic, shared with PicAdapter. Entries starting with http are already on
     * the server; all other entries are local paths that must be uploaded on submit.
     */
    private ArrayList<String> updateUrlList = new ArrayList<>();
    private PicAdapter picEditAdapter;
    /**
     * Cap on shown photos. choosePic is asked only for the room left, e.g. 9 minus 4 shown allows
     * 5 more.
     */
    private int maxPicNum = 9;
    /**
     * Equipment rows that the submit paths read. Adds, resets and deletes change both this list
     * and zAdapter's data.
     */
    private ArrayList<Product> equipmentList = new ArrayList<>();
    private String customerUnitName;
    private String customerUnitCode;
    private String contacts;
    private String contactWay;
    private String orderStatus;
    /**
     * Photo string sent with the order, rebuilt on every submit from kept server URLs plus the
     * upload result.
     */
    private String oriPhotos1 = "", equipmentListJson;
    private String oriPhotos;
    /**
     * Local path of a newly chosen signature. While it is empty, no upload happens and the current
     * signPath is sent unchanged.
     */
    private String signNameImgPath = "";
    /**
     * Server URL of the signature. It is loaded from the order and replaced by the upload result
     * in postSignPhoto.
     */
    private String signPath = "";
    private static final int REQUEST_CODE_GET_EQUIMENTNAME = 0X007;
    private static final int REQUEST_CODE_GET_CUSTOMER = 0X00a2;
    private static final int REQUEST_CODE_GET_EQUIPMENT_CODE = 0X32b;
    private String furl1 = "";
    private String remarks;
    public String mCodelist = "";//扫描的数据
    /**
     * Reused buffer of equipment number and code pairs, serialised into equipmentListJson on each
     * submit.
     */
    private ArrayList<MmProduct> mProList = new ArrayList<>();
    /**
     * Local photo paths waiting to be uploaded in the current submit.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    /**
     * Row whose code editor was opened last. onActivityResult writes the returned codes into that
     * row.
     */
    private int clickPosition;

    /**
     * Handles every click bound by the view binder, choosing by view id. The contact, phone and
     * customer ids share one branch. All four open the customer chooser, whose answer comes back
     * under REQUEST_CODE_GET_CUSTOMER.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lianxiren:
            case R.id.et_mount_person:
            case R.id.et_mount_tel:
            case R.id.tv_choose_customer:
                Intent intent = new Intent();
                intent.setClass(this, ChooseOrderCustomerActivity.class);
                intent.putExtra("position", 1);
                startActivityForResult(intent, REQUEST_CODE_GET_CUSTOMER);
                break;
            case R.id.checkCode://扫描设备
                Intent intent1 = new Intent(XunZhenOrderToDoActivity.this, SaoCodeActivity.class);
                intent1.putExtra("mCodelist", mCodelist);
                startActivityForResult(intent1, 120);
                break;
            case R.id.addPro:
                ShowFragmentActivity.launchActivityR(this, REQUEST_CODE_GET_EQUIMENTNAME);
                break;
            // Complete path. It needs at least one equipment row, and every row must have a
            // non-null code list. Rows are flattened into mProList, and the first row without a
            // list stops the submit with a toast naming it.
            case R.id.tv_tool_right:
                if (equipmentList.size() == 0) {
                    UIHelper.toastMessage(this, "请添加送货设备");
                    return;
                }
                mProList.clear();
                for (Product p : equipmentList) {
                    if (p.codeList == null) {
                        UIHelper.toastMessage(this, "请录入" + p.equipment_name + "设备编号");
                        return;
                    }
                    MmProduct product = new MmProduct(p.equipment_no, p.equipment_code);
                    mProList.add(product);
                }
                equipmentListJson = ZZCom.getGson().toJson(mProList);
                showLoadingView();
                oriPhotos1 = "";
                urlList.clear();
                if (updateUrlList.size() > 0) {
                    for (String url : updateUrlList) {
                        if (url.startsWith("http")) {
                            oriPhotos1 = oriPhotos1 + url + ",";
                        } else {
                            urlList.add(url);
                        }
                    }
                    if (urlList.size() > 0) {
                        postPhotos(1);
                    } else {
                        // Reached only when every photo starts with http, so oriPhotos1 ends in a
                        // comma, which is cut off here.
                        oriPhotos1 = oriPhotos1.substring(0, oriPhotos1.length() - 1);
                        updateOrderState();
                    }
                } else {
                    updateOrderState();
                }
                break;
            case R.id.tv_tool_right1://提交修改
                // urlList is emptied here because editOrder adds to it without clearing it first.
                urlList.clear();
                postOder();
                break;
            case R.id.signName:
                // The signature chooser opens only when both the camera and storage permissions
                // are granted. A refusal does nothing.
                RxPermissions rxPermissions = new RxPermissions(XunZhenOrderToDoActivity.this);
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    showPhotoFragment();
                                }
                            }
                        });
                break;
            case R.id.lookBaoGao:
                // Builds the report page address from orderId and opens it in the web view screen
                // with from set to 4.
                furl1 = "https://app.example/com/getXunZhengHtml?fid=" + orderId;
                Intent intent11 = new Intent(this, H5WebViewActivity.class);
                intent11.putExtra("from", 4);
                intent11.putExtra("furl", furl1);
                startActivity(intent11);
                break;

        }
    }

    /**
     * Signature step of the complete chain. A new local signature is uploaded first and
     * updateOrder runs after that; otherwise updateOrder runs at once with the current signPath.
     */
    private void updateOrderState() {
        if (TextUtils.isEmpty(signNameImgPath)) {
            updateOrder();
        } else {
            postSignPhoto(1);
        }
    }

    @Override
    protected void initView() {
        fcode = getIntent().getStringExtra("fcode");
        // orderId falls back to -1 when the extra is missing.
        orderId = getIntent().getIntExtra("orderId", -1);
        tvToolTitle.setText("熏蒸工单");
        orderStatus = getIntent().getStringExtra("orderStatus");

        // Toolbar actions are set up only when the logged-in user's code equals fcode. Status "02"
        // shows both complete and edit. Any other status shows edit only and hides complete.
        if (AppContext.getInstance().getUser_2().getUserCode().equals(fcode)) {
            if (orderStatus != null && orderStatus.equals("02")) {
                tvToolRight.setText("完成");
                tvToolRight.setEnabled(true);
                tvToolRight1.setText("修改");
                tvToolRight1.setEnabled(true);
            } else {
                tvToolRight1.setText("修改");
                tvToolRight1.setEnabled(true);
                tvToolRight.setVisibility(View.GONE);
            }
        }
        // The adapter holds updateUrlList itself, so changing that list and calling
        // notifyDataSetChanged refreshes the grid.
        picEditAdapter = new PicAdapter(this, updateUrlList, true, maxPicNum);
        rvAddPic.setLayoutManager(new GridLayoutManager(this, 3));
        rvAddPic.setAdapter(picEditAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Binds each Product to an equipment row. The row's buttons change that same Product
        // object, and the submit paths read those changes from equipmentList.
        zAdapter = new ZZ_RecycleAdapter<Product>(this, R.layout.item_order_pro) {
            @Override
            public void convert(ZZ_RecycleAdapter.ViewHolder holder, Product item) {
                ImageView imageView = holder.getImage(R.id.iv_equipment_picture);
                GlideUtil.loadUrlImage(XunZhenOrderToDoActivity.this, item.equipment_url, imageView, R.mipmap.img_default);
                holder.setText(R.id.equipmentName, item.equipment_name);
                holder.setText(R.id.equipmentModel, "型号：" + item.equipment_model);
                holder.setText(R.id.prodCodeEt, item.equipment_code);
                final TextView textView = holder.getTextView(R.id.numberTv);
                textView.setText(item.number + "");
                // The row's index is captured when the row is bound. Later edit-code and delete
                // clicks use this captured value.
                final int position = holder.getPosition();
                holder.getView(R.id.editCode).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickPosition = position;
                        Intent intent1 = new Intent(XunZhenOrderToDoActivity.this, EditCodeActivity.class);
                        intent1.putExtra("codeList", item.codeList);
                        intent1.putExtra("mNumber", item.number);
                        startActivityForResult(intent1, REQUEST_CODE_GET_EQUIPMENT_CODE);
                    }
                });
                holder.getView(R.id.reduceNumber).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The minus button never takes the quantity below 1. The plus button below
                        // has no upper limit.
                        if (item.number == 1) {
                            return;
                        }
                        item.number--;
                        textView.setText(item.number + "");
                    }
                });
                holder.getView(R.id.addNumber).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.number++;
                        textView.setText(item.number + "");
                    }
                });
                holder.getView(R.id.prodCodeEt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Shows the row's codes in a bottom sheet titled with the equipment name
                        // in HTML. A row with no codes gets a toast instead.
                        if (item.codeList != null && item.codeList.size() > 0) {
                            ProCodeBottomFragment proCodeBottomFragment = new ProCodeBottomFragment();
                            proCodeBottomFragment.setData(item.codeList);
                            proCodeBottomFragment.setTitle("<font color=#0B63F5>" + item .equipment_name + "</font>" + "编号");
                            proCodeBottomFragment.show(getFragmentManager(),"proCodeBottomFragment");
                        } else {
                            UIHelper.toastMessage(XunZhenOrderToDoActivity.this,"请先录入编号");
                        }
                    }
                });
                holder.getView(R.id.bt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the row from both the adapter and equipmentList, so the submit
                        // paths see the same rows as the screen.
                        zAdapter.deleteItemData(position);
                        equipmentList.remove(position);
                    }
                });
            }
        };
        recyclerView.setAdapter(zAdapter);
    }

    @Override
    protected void initListener() {
        picEditAdapter.setOnItemClickListener(new PicAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // Index updateUrlList.size() is the add tile after the last photo. Tapping it
                // opens the picker for the remaining room; any other index opens a preview of the
                // list at that photo.
                if (position == updateUrlList.size()) {
                    choosePic(maxPicNum - updateUrlList.size());
                } else {
                    Intent intent = new Intent(XunZhenOrderToDoActivity.this, PhotoViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("imgList", updateUrlList);
                    bundle.putInt("position", position);
                    bundle.putBoolean("local", true);
                    intent.putExtra("imgInfo", bundle);
                    startActivity(intent);
                }
            }
        });
        picEditAdapter.setOnItemLongClickListener(new PicAdapter.OnItemLongClickListener() {
            @Override
            public void setOnItemLongClickListener(View view) {
                // A long press switches the grid into delete mode.
                picEditAdapter.setEnableDelete(true);
            }
        });
        picEditAdapter.setOnDeleteItemClickListener(new PicAdapter.OnDeleteItemClickListener() {
            @Override
            public void setOnDeleteItemClickListener(View view, final int position) {
                PopupWindows popupWindows = new PopupWindows(XunZhenOrderToDoActivity.this, "您确定要删除该照片吗?");
                popupWindows.setClicklistener(new PopupWindows.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        updateUrlList.remove(updateUrlList.get(position));
                        // Delete mode turns off once no photo is left, so the add tile returns to
                        // normal.
                        if (updateUrlList.size() == 0) {
                            picEditAdapter.setEnableDelete(false);
                        }
                        picEditAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void doCancel() {

                    }
                });
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Loads the order as type 4 by orderId. The loading view is hidden on both success and
        // error, and a null result leaves the screen unchanged.
        showLoadingView();
        WorkOrderDataManager.getInstance().getOrderInfo(4, orderId)
                .compose(this.<WorkOrderInfo>bindToLifecycle())
                .subscribe(new BaseObserver<WorkOrderInfo>(this) {
                    @Override
                    public void onNext(WorkOrderInfo workOrderInfo) {
                        hideLoadingView();
                        if (workOrderInfo != null) {
                            upDateUI(workOrderInfo);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                    }
                });
    }

    /**
     * Fills the views and the backing fields that the submit paths read. The form can be submitted
     * unchanged because the fields already match what is shown.
     */
    private void upDateUI(WorkOrderInfo workOrderInfo) {
        customerUnitName = workOrderInfo.customer_unit_name;
        tvChooseCustomer.setText(customerUnitName);

        customerUnitCode = workOrderInfo.customer_unit_code;

        contacts = workOrderInfo.contacts;
        etMountPerson.setText(contacts);

        contactWay = workOrderInfo.contact_way;
        etMountTel.setText(contactWay);

        equipmentList.clear();
        for (WorkPro workPro : workOrderInfo.equipmentList) {
            Product product = new Product();
            // Integer.valueOf throws NumberFormatException when equipmentSize is null or not a
            // number.
            product.number = Integer.valueOf(workPro.equipmentSize);
            product.equipment_name = workPro.equipmentName;
            product.equipment_model = workPro.equipmentModel;
            product.equipment_url = workPro.equipmentPhoto;
            product.equipment_code = workPro.equipmentCode;
            product.equipment_no = workPro.equipmentNo;
            // Each loaded product gets a non-null codeList, filled by splitting equipmentCode on
            // commas. For example, "A1,A2" gives [A1, A2], and an empty code leaves the list
            // empty.
            product.codeList = new ArrayList<>();
            //处理编号
            if (!TextUtils.isEmpty(workPro.equipmentCode)) {
                String[] codeArray = workPro.equipmentCode.split(",");
                for (int i = 0; i < codeArray.length; i++) {
                    product.codeList.add(codeArray[i]);
                }
            }
            equipmentList.add(product);
        }
        zAdapter.resetData(equipmentList);
        doneName.setText(workOrderInfo.fname);
        wpName.setText(workOrderInfo.full_name);
        wpTime.setText(workOrderInfo.fcreat_time);
        tv_task_level.setText(workOrderInfo.flevel);

        etTips.setText(workOrderInfo.remarks);
        oriPhotos = workOrderInfo.problem_photo;

        signPath = workOrderInfo.signPhoto;
        // The signature image is shown only when the order already has a signature URL.
        if (!TextUtils.isEmpty(signPath)) {
            signNameImg.setVisibility(View.VISIBLE);
            GlideUtil.loadUrlImage(this, signPath, signNameImg);
        }

        updateUrlList.clear();
        // problem_photo is split on "#" when it contains one, otherwise on ",". For example,
        // "u1#u2" and "u1,u2" both give [u1, u2].
        if (oriPhotos != null && !oriPhotos.isEmpty()) {
            if (oriPhotos.contains("#")) {
                String[] a = oriPhotos.split("#");
                for (String s : a) {
                    updateUrlList.add(s);
                }
            } else {
                String[] a = oriPhotos.split(",");
                for (String s : a) {
                    updateUrlList.add(s);
                }
            }
            picEditAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Checks the edit form in this order: customer, contact, phone, phone length, equipment, then
     * a code list on each row. It stops with a toast at the first failure and otherwise starts the
     * edit chain.
     */
    private void postOder() {
        // Remarks are read here and sent only by the edit request.
        remarks = etTips.getText().toString().trim();
        if (TextUtils.isEmpty(customerUnitName)) {
            UIHelper.toastMessage(this, "请选择客户");
            return;
        }
        if (TextUtils.isEmpty(contacts)) {
            UIHelper.toastMessage(this, "请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(contactWay)) {
            UIHelper.toastMessage(this, "请输入联系电话");
            return;
        }
        // Phone values shorter than 8 characters are rejected, e.g. "1234567".
        if (contactWay.length() < 8) {
            UIHelper.toastMessage(this, "请输入正确的联系方式");
            return;
        }

        if (equipmentList.size() == 0) {
            UIHelper.toastMessage(this, "请添熏蒸货设备");
            return;
        }

        mProList.clear();
        for (Product p : equipmentList) {
            if (p.codeList == null) {
                UIHelper.toastMessage(this, "请录入" + p.equipment_name + "设备编号");
                return;
            }
            MmProduct product = new MmProduct(p.equipment_no, p.equipment_code);
            mProList.add(product);
        }

        equipmentListJson = ZZCom.getGson().toJson(mProList);
        showLoadingView();
        editOrder();
    }

    /**
     * Same photo split as the complete path. Here the chain continues with postPhotos(2) or
     * editOrderInfo, so the final request is the edit one.
     */
    public void editOrder() {
        oriPhotos1 = "";
        if (updateUrlList.size() > 0) {
            for (String url : updateUrlList) {
                if (url.startsWith("http")) {
                    oriPhotos1 = oriPhotos1 + url + ",";
                } else {
                    urlList.add(url);
                }
            }
            if (urlList.size() > 0) {
                postPhotos(2);
            } else {
                oriPhotos1 = oriPhotos1.substring(0, oriPhotos1.length() - 1);
                editOrderInfo();
            }
        } else {
            editOrderInfo();
        }
    }

    /**
     * Signature step of the edit chain. A new local signature is uploaded before appEditXunZhen;
     * without one, the request is sent at once.
     */
    private void editOrderInfo() {
        if (TextUtils.isEmpty(signNameImgPath)) {
            appEditXunZhen();
        } else {
            postSignPhoto(2);
        }
    }

    /**
     * Final edit request carrying the order id, equipment JSON, customer code, contact, phone,
     * photo string, signature URL and remarks. On success it shows the server's message and
     * returns RESULT_OK with orderType "xunZhen" before closing.
     */
    public void appEditXunZhen() {
        APIClient.getInstance()
                .getApiService()
                .appEditXunZheng(orderId, equipmentListJson, customerUnitCode, contacts, contactWay, oriPhotos1,
                        signPath, remarks)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<String>())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        Log.i("str", e.toString());
                        hideLoadingView();
                        UIHelper.toastMessage(XunZhenOrderToDoActivity.this, e.message);
                    }

                    @Override
                    public void onNext(String noValue) {
                        hideLoadingView();
                        UIHelper.toastMessage(XunZhenOrderToDoActivity.this, noValue);
                        Intent intent = new Intent();
                        intent.putExtra("orderType", "xunZhen");
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    /**
     * Final complete request for order type 4. On success it closes the screen and posts a
     * "refresh" BusEvent. On error the screen stays open and the message is shown.
     */
    private void updateOrder() {
        WorkOrderDataManager.getInstance().updateOrderInfo(4, orderId, oriPhotos1, signPath, equipmentListJson)
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onNext(String value) {
                        hideLoadingView();
                        finish();
                        EventBus.getDefault().post(new BusEvent("refresh"));
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(XunZhenOrderToDoActivity.this, e.message);
                    }
                });
    }

    @Override
    protected void trackingScreen() {

    }

    /**
     * Opens the multi-select gallery with the camera enabled, PNG output and compression. maxNum
     * is the remaining room, and the selection comes back as CHOOSE_REQUEST.
     */
    private void choosePic(int maxNum) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancel, change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia media = selectList.get(i);
                        // The compressed file is preferred when the picker made one; otherwise the
                        // original path is added.
                        if (media.isCompressed()) {
                            updateUrlList.add(media.getCompressPath());
                        } else {
                            updateUrlList.add(media.getPath());
                        }
                    }
                    picEditAdapter.notifyDataSetChanged();
                    break;
                //先判断是否之前已经选择了设备
                case REQUEST_CODE_GET_EQUIMENTNAME:
                    // A product whose equipment_no is already listed is refused. A new product
                    // starts at quantity 1 at the top of the list.
                    Product result = data.getParcelableExtra("result");
                    if (productHasBoolean(result)) {
                        result.number = 1;
                        //添加到第一个item
                        equipmentList.add(0, result);
                        //刷新数据
                        zAdapter.resetData(equipmentList);
                    }
                    break;
                case REQUEST_CODE_GET_CUSTOMER:
                    // The customer chooser returns the unit name and code plus a contact and
                    // phone. These replace both the fields and the shown text.
                    customerUnitName = data.getStringExtra("fname");
                    customerUnitCode = data.getStringExtra("customer");
                    tvChooseCustomer.setText(customerUnitName);

                    contacts = data.getStringExtra("customerPersonName");
                    etMountPerson.setText(contacts);

                    contactWay = data.getStringExtra("customerPersonPhone");
                    etMountTel.setText(contactWay);
                    break;
                case REQUEST_CODE_GET_EQUIPMENT_CODE:
                    ArrayList<String> codeList = new ArrayList<>();
                    // Stores the returned codes on the row at clickPosition and joins them into
                    // equipment_code. For example, [A1, A2] becomes "A1,A2", and an empty list
                    // becomes "".
                    codeList = (ArrayList<String>) data.getSerializableExtra("codeList");
                    zAdapter.mDataList.get(clickPosition).codeList = codeList;
                    String equipmentCode = "";
                    for (String code : codeList) {
                        equipmentCode = equipmentCode + code + ",";
                    }
                    //去除最后的','
                    String lastCode = equipmentCode.length() > 0 ? equipmentCode.substring(0, equipmentCode.length() - 1) : "";
                    zAdapter.mDataList.get(clickPosition).equipment_code = lastCode;
                    zAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_4_SIGN:
                    // Only the local path is kept and shown here. The upload waits until a submit
                    // reaches the signature step.
                    signNameImgPath = data.getStringExtra("SIGN_KEY");
                    signNameImg.setVisibility(View.VISIBLE);
                    signNameImg.setImageURI(Uri.parse(signNameImgPath));
                    break;
                case REQUEST_CODE_5_SIGN:
                    List<LocalMedia> selectList5 = PictureSelector.obtainMultipleResult(data);
                    // Selection is single, so the path left in signNameImgPath comes from the last
                    // item returned.
                    for (int i = 0; i < selectList5.size(); i++) {
                        LocalMedia media = selectList5.get(i);
                        if (media.isCompressed()) {
                            signNameImgPath = media.getCompressPath();
                        } else {
                            signNameImgPath = media.getPath();
                        }
                    }
                    signNameImg.setVisibility(View.VISIBLE);
                    signNameImg.setImageURI(Uri.parse(signNameImgPath));
                    break;
            }
        }
    }

    /**
     * Returns false and shows a toast when any listed row has the same equipment_no as result;
     * returns true otherwise.
     */
    private boolean productHasBoolean(Product result) {
        for (Product product : equipmentList) {
            if (product.equipment_no.equals(result.equipment_no)) {
                UIHelper.toastMessage(this, "已经选择过此设备");
                return false;
            }
        }
        return true;
    }

    @Override
    protected int inflateView() {
        return R.layout.activity_xunzhen_order_to_do;
    }

    private void showPhotoFragment() {
        Photo_Dialog_Fragment dialog_fragment = new Photo_Dialog_Fragment();
        dialog_fragment.show(getFragmentManager(), "Photo_Dialog_Fragment");
    }

    /**
     * Mode 0 opens the drawing screen and mode 1 the gallery. Any other mode is ignored.
     */
    @Override
    public void onModeSelectListner(int mode) {
        switch (mode) {
            case 0:
                Intent intent11 = new Intent(this, SignatureActivity.class);
                startActivityForResult(intent11, REQUEST_CODE_4_SIGN);
                break;
            case 1:
                selectPhoto();
                break;
        }
    }

    private void selectPhoto() {
        // Single-image gallery without the camera, with compression. The chosen picture comes back
        // under REQUEST_CODE_5_SIGN as the signature.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageSpanCount(4)
                .previewImage(true)
                .previewVideo(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .isGif(false)
                .minimumCompressSize(200)
                .setOutputCameraPath("/xyyl_risk")
                .forResult(REQUEST_CODE_5_SIGN);
    }

    /**
     * Uploads the one local signature and takes the returned string as the new signPath. It then
     * sends the complete (from 1) or edit request. On error the chain stops with a toast.
     */
    private void postSignPhoto(final int from) {
        ArrayList<String> signPathList = new ArrayList<>();
        signPathList.add(signNameImgPath);
        WorkOrderDataManager.getInstance().uploadPhotos(this, signPathList)
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onNext(String value) {
                        signPath = value;
                        if (from == 1) {
                            updateOrder();
                        } else {
                            appEditXunZhen();
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(XunZhenOrderToDoActivity.this, e.message);
                    }
                });
    }

    //上传图片
    private void postPhotos(final int from) {
        // Uploads urlList and appends the returned string to oriPhotos1. That string already ends
        // in a comma when server URLs were kept. The chain then goes back to the signature step of
        // the complete (from 1) or edit path.
        WorkOrderDataManager.getInstance().uploadPhotos(this, urlList)
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onNext(String value) {
                        oriPhotos1 = oriPhotos1 + value;
                        if (from == 1) {
                            updateOrderState();
                        } else {
                            editOrderInfo();
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(XunZhenOrderToDoActivity.this, e.message);
                    }
                });
    }
}
