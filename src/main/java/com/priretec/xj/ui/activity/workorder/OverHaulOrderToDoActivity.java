/*
 * Shows one overhaul work order and lets the user whose code matches the order's fcode either save
 * edits (modify) or complete it. initView reads the order id, fcode and order status from the
 * intent, picks the toolbar actions and sets up the photo grid and product list. initData loads
 * the order and the status options, and upDateUI copies the order into fields, equipmentList and
 * updateUrlList. Picker and editor results return through onActivityResult, keyed by request code.
 * Submitting runs a chain of asynchronous steps that share oriPhotos1, signPath and
 * equipmentListJson: a signature upload if a new one exists, then a local photo upload, then the
 * final call, with the from argument (1 complete, 2 modify) choosing the last step.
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
import com.priretec.xj.bean.TypeInfo;
import com.priretec.xj.bean.workorder.WorkOrderInfo;
import com.priretec.xj.bean.workorder.WorkPro;
import com.priretec.xj.bottomview.BottomSelctFragment7;
import com.priretec.xj.bottomview.ProCodeBottomFragment;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.activity.BaseActivity;
import com.priretec.xj.ui.activity.ChooseOrderCustomerActivity;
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
 * Receives the status picked in BottomSelctFragment7 and the signature mode picked in
 * Photo_Dialog_Fragment through the two listener interfaces.
 */
public class OverHaulOrderToDoActivity extends BaseActivity implements BottomSelctFragment7.OnTypeInfoItemClickListener, Photo_Dialog_Fragment.OnModeSelectListner {

    /**
     * Request code for ChooseOrderCustomerActivity; its result fills the customer name, customer
     * code, contact and phone together.
     */
    private static final int REQUEST_CODE_GET_CUSTOMER = 0xA2;
    /**
     * Order id from the intent, -1 when the extra is absent; it is passed to the load, complete
     * and modify calls.
     */
    private int orderId;

    /**
     * View fields filled by the ViewBinder; they are null before bind and after unbind.
     */
    TextView tvToolTitle;
    TextView tvToolRight;
    TextView tvToolRight1;
    Toolbar toolbar;
    TextView tvChooseCustomer;
    TextView etMountPerson;
    TextView etMountTel;
    TextView spinner_reason;
    TextView doneName;
    TextView wpName;
    TextView wpTime;
    TextView tv_task_level;
    EditText et_userAdvice;
    EditText etTips;
    RecyclerView recyclerView;
    RecyclerView rvAddPic;

    /**
     * Request codes for adding a product through ShowFragmentActivity and for editing one row's
     * code list in EditCodeActivity.
     */
    private static final int REQUEST_CODE_GET_EQUIMENTNAME = 7;
    private static final int REQUEST_CODE_GET_EQUIPMENT_CODE = 0x32b;

    private ZZ_RecycleAdapter<Product> zAdapter;
    private PicAdapter picEditAdapter;
    ImageView signNameImg;
    ImageView signName;
    /**
     * Photo list behind picEditAdapter. It mixes remote entries loaded from the order with local
     * paths picked by the user, and both submit paths tell them apart by whether the entry starts
     * with "http".
     */
    private ArrayList<String> updateUrlList = new ArrayList<>();
    /**
     * Photo cap; the add tile asks the picker for maxPicNum - updateUrlList.size(), e.g. 9 - 4 = 5
     * more.
     */
    private int maxPicNum = 9;
    /**
     * Products on the order, pushed into zAdapter with resetData and turned into MmProduct JSON on
     * submit.
     */
    private ArrayList<Product> equipmentList = new ArrayList<>();
    /**
     * oriPhotos keeps the photo string as loaded; oriPhotos1 is rebuilt on each submit from the
     * remote entries plus the upload result.
     */
    private String oriPhotos, oriPhotos1 = "";
    /**
     * Owner code from the intent, compared with the logged-in user's code in initView to decide
     * whether the toolbar actions are configured.
     */
    private String fcode;
    private List<TypeInfo> statusList = new ArrayList<>();
    private String userAdvice,
            remarks,
            customerUnitName,
            customerUnitCode,
            contacts,
            contactWay;
    private String overhaul_process;
    /**
     * Id of the status chosen in the bottom sheet; it stays empty until one is chosen and is sent
     * as-is by appEditOverHaul.
     */
    private String status = "";
    /**
     * Remote signature URL: loaded from the order, then replaced by the upload result whenever a
     * new signature is uploaded.
     */
    private String signPath = "";
    /**
     * Local path of a newly drawn or picked signature; a non-empty value makes both submit paths
     * upload it first.
     */
    private String signNameImgPath;
    /**
     * Adapter row whose edit-code button was tapped last; the code list returned by
     * EditCodeActivity is written to that row.
     */
    private int clickPosition;
    public String mCodelist = "";
    /**
     * JSON array of MmProduct built from equipmentList right before each submit chain starts.
     */
    private String equipmentListJson;
    private ArrayList<MmProduct> mProList = new ArrayList<>();
    private ArrayList<String> urlList = new ArrayList<>();
    /**
     * Request codes for a drawn signature from SignatureActivity (4) and a signature image from
     * the single-choice picker (5).
     */
    public static final int REQUEST_CODE_4_SIGN = 0x378;
    public static final int REQUEST_CODE_5_SIGN = 0x379;
    private String orderStatus;

    @Override
    protected int inflateView() {
        return R.layout.activity_overhaul_order_to_do;
    }

    @Override
    protected void trackingScreen() {
    }

    @Override
    protected void initView() {
        fcode = getIntent().getStringExtra("fcode");
        orderId = getIntent().getIntExtra("orderId", -1);
        tvToolTitle.setText("检修工单");

        orderStatus = getIntent().getStringExtra("orderStatus");
        // Toolbar actions are configured only when the logged-in user's code equals fcode; a null
        // fcode never matches.
        if (AppContext.getInstance().getUser_2().getUserCode().equals(fcode)) {

            if (orderStatus!=null&&!"".equals(orderStatus)) {

                // Status "02" is the only one that offers both complete (tvToolRight) and modify
                // (tvToolRight1); any other, empty or missing status hides complete and keeps only
                // modify.
                if (orderStatus.equals("02")) {
                    tvToolRight.setText("完成");
                    tvToolRight.setEnabled(true);

                    tvToolRight1.setText("修改");
                    tvToolRight1.setEnabled(true);
                } else {
                    tvToolRight1.setText("修改");
                    tvToolRight1.setEnabled(true);

                    tvToolRight.setVisibility(View.GONE);
                }

            } else {
                tvToolRight1.setText("修改");
                tvToolRight1.setEnabled(true);

                tvToolRight.setVisibility(View.GONE);
            }

        }


        picEditAdapter = new PicAdapter(this, updateUrlList, true, maxPicNum);
        // Order photos are shown in a three-column grid.
        rvAddPic.setLayoutManager(new GridLayoutManager(this, 3));
        rvAddPic.setAdapter(picEditAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Binds one product row. The handlers capture data, so quantity and code changes are
        // written straight into the Product held by the adapter.
        zAdapter = new ZZ_RecycleAdapter<Product>(this, R.layout.item_order_pro) {
            @Override
            public void convert(ViewHolder mHolder, Product data) {
                ImageView ivEquipmentPicture = mHolder.getImage(R.id.iv_equipment_picture);
                GlideUtil.loadUrlImage(OverHaulOrderToDoActivity.this, data.equipment_url,ivEquipmentPicture, R.mipmap.img_default);
                mHolder.setText(R.id.equipmentName, data.equipment_name);
                mHolder.setText(R.id.equipmentModel, "型号：" + data.equipment_model);
                mHolder.setText(R.id.prodCodeEt, data.equipment_code);
                final TextView numberTv = mHolder.getTextView(R.id.numberTv);
                numberTv.setText(data.number + "");
                // The row position is captured at bind time and reused by the edit-code and delete
                // handlers.
                final int position = mHolder.getPosition();
                mHolder.getView(R.id.editCode).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembered so onActivityResult knows which row receives the edited
                        // codes.
                        clickPosition = position;
                        Intent intent = new Intent(OverHaulOrderToDoActivity.this, EditCodeActivity.class);
                        intent.putExtra("codeList", data.codeList);
                        intent.putExtra("mNumber", data.number);
                        startActivityForResult(intent, REQUEST_CODE_GET_EQUIPMENT_CODE);
                    }
                });

                mHolder.getView(R.id.reduceNumber).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Quantity stops at 1, so a decrement from 1 is ignored; increments have
                        // no upper bound here.
                        if (data.number == 1) {
                            return;
                        }
                        data.number--;
                        numberTv.setText(data.number + "");
                    }
                });
                mHolder.getView(R.id.addNumber).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        data.number++;
                        numberTv.setText(data.number + "");
                    }
                });

                mHolder.getView(R.id.prodCodeEt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The codes sheet opens only when the product already has at least one
                        // code; otherwise a toast asks for codes to be entered first.
                        if (data.codeList != null && data.codeList.size() > 0) {
                            ProCodeBottomFragment bottomFragment = new ProCodeBottomFragment();
                            bottomFragment.setData(data.codeList);
                            // The title is HTML text that colours the product name.
                            bottomFragment.setTitle("<font color=#0B63F5>" + data.equipment_name + "</font>编号");
                            bottomFragment.show(getFragmentManager(), "proCodeBottomFragment");
                        } else {
                            UIHelper.toastMessage(OverHaulOrderToDoActivity.this, "请先录入编号");
                        }
                    }
                });
                mHolder.getView(R.id.bt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
            public void setOnItemClickListener(View v, int position) {
                // The cell at index updateUrlList.size() is the add tile; with 4 photos, index 4
                // opens the picker for up to 5 more. Any other index opens PhotoViewActivity on
                // the whole list at that position with local set to true.
                if (position == updateUrlList.size()) {
                    choosePic(maxPicNum - updateUrlList.size());
                } else {
                    Intent intent = new Intent(OverHaulOrderToDoActivity.this, PhotoViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("imgList", updateUrlList);
                    bundle.putInt("position", position);
                    bundle.putBoolean("local", true);
                    intent.putExtra("imgInfo", bundle);
                    startActivity(intent);
                }
            }
        });
        picEditAdapter.setOnDeleteItemClickListener(new PicAdapter.OnDeleteItemClickListener() {
            @Override
            public void setOnDeleteItemClickListener(View v, int position) {
                // The photo is removed only on confirm. When the list becomes empty, delete mode
                // is switched off before the grid refreshes.
                PopupWindows popup = new PopupWindows(OverHaulOrderToDoActivity.this, "您确定要删除该照片吗?");
                popup.setClicklistener(new PopupWindows.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        updateUrlList.remove(updateUrlList.get(position));
                        if (updateUrlList.size() == 0)
                            picEditAdapter.setEnableDelete(false);
                        picEditAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void doCancel() {
                    }
                });
            }
        });
        // The toolbar's back arrow just closes the screen without saving.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Two requests run independently. The order detail hides the loading view and fills the
        // screen, while the status list only stores the options for the status sheet. Both are
        // tied to the activity lifecycle by bindToLifecycle.
        showLoadingView();
        WorkOrderDataManager.getInstance().getOrderInfo(1, orderId).compose(bindToLifecycle()).subscribe(new BaseObserver<WorkOrderInfo>(this) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable ex) {
                hideLoadingView();
            }

            @Override
            public void onNext(WorkOrderInfo t) {
                hideLoadingView();
                // A null order leaves the screen as the layout built it.
                if (t != null) {
                    upDateUI(t);
                }
            }
        });

        WorkOrderDataManager.getInstance().getStatus().compose(bindToLifecycle()).subscribe(new BaseObserver<List<TypeInfo>>(this) {
            @Override
            public void onNext(List<TypeInfo> t) {
                // Replaces the initial empty list; until this arrives, the status sheet is opened
                // with that empty list.
                statusList = t;
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable ex) {
                hideLoadingView();
                UIHelper.toastMessage(OverHaulOrderToDoActivity.this, ex.message);
            }

        });
    }


    private void upDateUI(WorkOrderInfo t) {
        customerUnitName = t.customer_unit_name;
        tvChooseCustomer.setText(customerUnitName);
        customerUnitCode = t.customer_unit_code;
        contacts = t.contacts;
        etMountPerson.setText(contacts);
        contactWay = t.contact_way;
        etMountTel.setText(contactWay);
        // Cleared before the refill, so a second load does not duplicate rows.
        equipmentList.clear();
        signPath = t.signPhoto;
        et_userAdvice.setText(t.user_advice);
        // The signature preview appears only when the order carries a signature URL.
        if (!TextUtils.isEmpty(signPath)) {
            signNameImg.setVisibility(View.VISIBLE);
            GlideUtil.loadUrlImage(this, signPath, signNameImg);

        }
        for (WorkPro workPro : t.equipmentList
        ) {
            Product product = new Product();
            product.number = Integer.valueOf(workPro.equipmentSize);
            product.equipment_name = workPro.equipmentName;
            product.equipment_model = workPro.equipmentModel;
            product.equipment_url = workPro.equipmentPhoto;
            product.equipment_code = workPro.equipmentCode;
            product.equipment_no = workPro.equipmentNo;
            product.codeList = new ArrayList<>();
            // equipment_code is a comma list: "A1,A2" gives codeList [A1, A2]. An empty code
            // leaves codeList empty rather than null.
            if (!TextUtils.isEmpty(workPro.equipmentCode)) {
                String[] split = workPro.equipmentCode.split(",");
                for (int i = 0; i < split.length; i++) {
                    product.codeList.add(split[i]);
                }
            }
            equipmentList.add(product);
        }
        zAdapter.resetData(equipmentList);
        // overhaul_process is shown as the current status text; status (the id) stays unchanged
        // until a new one is picked.
        overhaul_process = t.overhaul_process;
        spinner_reason.setText(overhaul_process);
        doneName.setText(t.fname);
        wpName.setText(t.full_name);
        wpTime.setText(t.fcreat_time);
        tv_task_level.setText(t.flevel);
        etTips.setText(t.remarks);
        oriPhotos = t.overhaul_photo;
        // The list is cleared first, so the grid shows only this order's photos.
        updateUrlList.clear();
        if (oriPhotos != null && !oriPhotos.isEmpty()) {
            // Photos are split on '#' when one is present, otherwise on ','; "u1#u2" and "u1,u2"
            // both give [u1, u2], and a single URL gives one item.
            if (oriPhotos.contains("#")) {
                String[] strings = oriPhotos.split("#");
                for (String str : strings
                ) {
                    updateUrlList.add(str);
                }
            } else {
                String[] strings = oriPhotos.split(",");
                for (String str : strings
                ) {
                    updateUrlList.add(str);
                }
            }
            picEditAdapter.notifyDataSetChanged();

        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // All four ids open the customer picker, because its result sets the customer and
            // contact fields together.
            case R.id.tv_choose_customer:
            case R.id.lianxiren:
            case R.id.et_mount_person:
            case R.id.et_mount_tel:
                Intent intent3 = new Intent();
                intent3.setClass(this, ChooseOrderCustomerActivity.class);
                intent3.putExtra("position", 1);
                startActivityForResult(intent3, REQUEST_CODE_GET_CUSTOMER);
                break;
            // Complete: needs at least one product, each with a non-null codeList. It then
            // serialises (equipment_no, equipment_code) pairs to JSON and starts the chain with
            // from = 1.
            case R.id.tv_tool_right:
                if (equipmentList.size() == 0) {
                    UIHelper.toastMessage(OverHaulOrderToDoActivity.this, "请添加检修设备");
                    return;
                }
                mProList.clear();
                for (Product pro : equipmentList
                ) {
                    if (pro.codeList == null) {
                        UIHelper.toastMessage(OverHaulOrderToDoActivity.this, "请录入" + pro.equipment_name + "设备编号");
                        return;
                    }
                    MmProduct mmPro = new MmProduct(pro.equipment_no, pro.equipment_code);
                    mProList.add(mmPro);
                }
                equipmentListJson = ZZCom.getGson().toJson(mProList);
                showLoadingView();

                // A new local signature is uploaded first, and its callback continues into
                // upDateOrderState, so signPath holds the new URL before the order is sent.
                if (!TextUtils.isEmpty(signNameImgPath)) {
                    postSignPhoto(1);

                } else {
                    upDateOrderState();
                }

                break;
            // Modify: postOder validates the form before it starts the chain with from = 2.
            case R.id.tv_tool_right1:
                postOder();
                break;
            case R.id.signName:
                // The signature chooser opens only when both camera and storage permissions are
                // granted; a denial does nothing.
                new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            showPhotoFragment();
                        }
                    }
                });

                break;
            case R.id.reason_ll:
                if (statusList != null) {
                    // The sheet receives the loaded options and the current status id, and reports
                    // the choice back through onTypeInfoItemClickListener.
                    BottomSelctFragment7 bottomFragment = new BottomSelctFragment7();
                    bottomFragment.setTitle("请选择运行状态");
                    bottomFragment.setData(statusList);
                    bottomFragment.setCheckPosition(status);
                    bottomFragment.show(getFragmentManager(), "bottomFragment7");
                }
                break;
            case R.id.addPro:
                // The chosen product comes back under REQUEST_CODE_GET_EQUIMENTNAME.
                ShowFragmentActivity.launchActivityR(OverHaulOrderToDoActivity.this, REQUEST_CODE_GET_EQUIMENTNAME);
                break;
            case R.id.checkCode:
                Intent intent = new Intent(OverHaulOrderToDoActivity.this, SaoCodeActivity.class);
                intent.putExtra("mCodelist", mCodelist);
                startActivityForResult(intent, 0x78);
                break;

        }
    }

    private void showPhotoFragment() {
        Photo_Dialog_Fragment photoFragment = new Photo_Dialog_Fragment();
        photoFragment.show(getFragmentManager(), "Photo_Dialog_Fragment");
    }

    /**
     * Splits the photos: entries starting with http are already remote and are joined into
     * oriPhotos1, each followed by a comma, while the rest go into urlList for upload. With [r1,
     * r2, l1] (r remote, l local), oriPhotos1 becomes "r1,r2," and postPhotos appends the uploaded
     * string after that comma. With only remote photos, the last comma is cut; with no photos, an
     * empty string is sent.
     */
    private void upDateOrderState() {
        // Reset on each submit, so a repeated attempt does not list the same URLs twice.
        oriPhotos1 = "";
        urlList.clear();
        if (updateUrlList.size() > 0) {
            for (String str : updateUrlList
            ) {
                if (!str.startsWith("http")) {
                    urlList.add(str);
                } else {
                    oriPhotos1 = oriPhotos1 + str + ",";
                }
            }
            if (urlList.size() > 0) {
                postPhotos(1);
            } else {
                oriPhotos1 = oriPhotos1.substring(0, oriPhotos1.length() - 1);
                updateOrder(oriPhotos1);
            }
        } else {
            updateOrder("");
        }


    }

    /**
     * Same split as upDateOrderState, but it ends in appEditOverHaul, which reads oriPhotos1 from
     * the field instead of taking a parameter; with no photos, oriPhotos1 stays empty.
     */
    private void editOrder() {
        oriPhotos1 = "";
        urlList.clear();
        if (updateUrlList.size() > 0) {
            for (String str : updateUrlList
            ) {
                if (!str.startsWith("http")) {
                    urlList.add(str);
                } else {
                    oriPhotos1 = oriPhotos1 + str + ",";
                }
            }
            if (urlList.size() > 0) {
                postPhotos(2);
            } else {
                oriPhotos1 = oriPhotos1.substring(0, oriPhotos1.length() - 1);
                appEditOverHaul();
            }
        } else {
            appEditOverHaul();
        }


    }

    /**
     * The parameter is the remaining room and shadows the field; the selection returns under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void choosePic(int maxPicNum) {

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxPicNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .compress(true)// 是否压缩
                .minimumCompressSize(500)// 小于500kb的图片不压缩
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .setOutputCameraPath("/xyyl")// 自定义拍照保存路径
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia media = selectList.get(i);
                    // The compressed path is preferred when present, so uploads send the smaller
                    // file.
                    if (media.isCompressed()) {
                        updateUrlList.add(media.getCompressPath());
                    } else {
                        updateUrlList.add(media.getPath());
                    }
                }
                // Delete mode switches on once any photo exists.
                if (updateUrlList.size() > 0) {
                    picEditAdapter.setEnableDelete(true);
                }
                picEditAdapter.notifyDataSetChanged();
                break;
            case REQUEST_CODE_GET_EQUIMENTNAME:
                Product pro = data.getParcelableExtra("result");
                // A product already on the list (same equipment_no) is rejected with a toast. A
                // new one starts at quantity 1 and goes to the top.
                boolean bolNumber = productHasBoolean(pro);
                if (bolNumber) {
                    pro.number = 1;
                    equipmentList.add(0, pro);
                    zAdapter.resetData(equipmentList);
                }

                break;
            case REQUEST_CODE_GET_EQUIPMENT_CODE:

                // The edited codes replace the row's codeList and are joined into equipment_code,
                // e.g. [A1, A2] becomes "A1,A2"; an empty list gives an empty string.
                ArrayList<String> mList = new ArrayList<>();
                mList = (ArrayList) data.getSerializableExtra("codeList");
                zAdapter.mDataList.get(clickPosition).codeList = mList;
                String str = "";
                for (String s : mList
                ) {
                    str = str + s + ",";
                }
                if (str.length() > 0) {
                    str = str.substring(0, str.length() - 1);
                }
                zAdapter.mDataList.get(clickPosition).equipment_code = str;

                zAdapter.notifyDataSetChanged();
                break;
            case REQUEST_CODE_GET_CUSTOMER:
                // Customer name and code and the contact fields are overwritten together with the
                // picker's choice.
                customerUnitName = data.getStringExtra("fname");
                customerUnitCode = data.getStringExtra("customer");
                tvChooseCustomer.setText(customerUnitName);
                contacts = data.getStringExtra("customerPersonName");
                etMountPerson.setText(contacts);
                contactWay = data.getStringExtra("customerPersonPhone");
                etMountTel.setText(contactWay);
                break;
            case REQUEST_CODE_4_SIGN:
                // The drawn signature is only previewed here; it is uploaded on submit.
                signNameImgPath = data.getStringExtra("SIGN_KEY");
                signNameImg.setVisibility(View.VISIBLE);
                signNameImg.setImageURI(Uri.parse(signNameImgPath));

                break;
            case REQUEST_CODE_5_SIGN:

                // In single mode, the last selected item's path is kept as the signature.
                List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList1.size(); i++) {
                    LocalMedia media = selectList1.get(i);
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

    /**
     * Returns true when pro is new; it compares equipment_no with each listed product and stops at
     * the first match with a toast.
     */
    private boolean productHasBoolean(Product pro) {
        for (Product p : equipmentList
        ) {
            if (p.equipment_no.equals(pro.equipment_no)) {
                UIHelper.toastMessage(OverHaulOrderToDoActivity.this, "已经选择过此设备");
                return false;
            }
        }
        return true;
    }

    /**
     * Reads both text fields, then checks customer, contact, phone (at least 8 characters, so
     * "1234567" fails) and products, in that order, stopping at the first failure with a toast. It
     * then builds the same JSON as completion and starts the chain with from = 2.
     */
    private void postOder() {
        userAdvice = et_userAdvice.getText().toString().trim();
        remarks = etTips.getText().toString().trim();
        if (TextUtils.isEmpty(customerUnitName)) {
            UIHelper.toastMessage(this, "请选择客户");
            return;
        } else if (TextUtils.isEmpty(contacts)) {
            UIHelper.toastMessage(this, "请输入联系人");
            return;
        } else if (TextUtils.isEmpty(contactWay)) {
            UIHelper.toastMessage(this, "请输入联系电话");
            return;
        } else if (contactWay.length() < 8) {
            UIHelper.toastMessage(this, "请输入正确的联系方式");
            return;
        } else if (equipmentList.size() == 0) {
            UIHelper.toastMessage(OverHaulOrderToDoActivity.this, "请添加检修设备");
            return;
        }
        mProList.clear();
        for (Product pro : equipmentList
        ) {
            if (pro.codeList == null) {
                UIHelper.toastMessage(OverHaulOrderToDoActivity.this, "请录入" + pro.equipment_name + "设备编号");
                return;
            }
            MmProduct mmPro = new MmProduct(pro.equipment_no, pro.equipment_code);
            mProList.add(mmPro);

        }
        equipmentListJson = ZZCom.getGson().toJson(mProList);
        showLoadingView();
        // A new signature is uploaded before editOrder, so the edit call sends its URL in
        // signPath.
        if (!TextUtils.isEmpty(signNameImgPath)) {
            postSignPhoto(2);
        } else {
            editOrder();
        }


    }

    /**
     * Sends every edited field, with orderId turned into a string by concatenation. On success it
     * shows the server message, returns RESULT_OK with orderType "overhaul" to the caller and
     * closes.
     */
    public void appEditOverHaul() {
        APIClient.getInstance().getApiService().appEditOverHaul(orderId + "", equipmentListJson, customerUnitCode, contacts, contactWay, userAdvice, remarks, status, oriPhotos1,"", signPath).compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<String>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable ex) {
                        Log.i("str", ex.toString());
                        hideLoadingView();
                        UIHelper.toastMessage(OverHaulOrderToDoActivity.this, ex.message);

                    }

                    @Override
                    public void onNext(String str) {
                        hideLoadingView();
                        UIHelper.toastMessage(OverHaulOrderToDoActivity.this, str);
                        Intent mIntent = new Intent();
                        mIntent.putExtra("orderType", "overhaul");
                        setResult(RESULT_OK, mIntent);
                        finish();
                    }
                });
    }

    /**
     * Uploads urlList and appends the returned string to oriPhotos1 after any remote URLs. A from
     * of 1 completes the order; any other value saves the edit. An error stops the chain, hides
     * the loading view and shows the message.
     */
    private void postPhotos(final int from) {
        WorkOrderDataManager.getInstance().uploadPhotos(this, urlList).compose(bindToLifecycle()).subscribe(new BaseObserver<String>(this) {
            @Override
            public void onNext(String str) {
                oriPhotos1 = oriPhotos1 + str;
                if (from == 1) {
                    updateOrder(oriPhotos1);
                } else {
                    appEditOverHaul();

                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable ex) {
                hideLoadingView();
                UIHelper.toastMessage(OverHaulOrderToDoActivity.this, ex.message);
            }

        });

    }

    /**
     * Completion call with the joined photo string, signature URL and product JSON. On success it
     * closes the screen and posts a "refresh" BusEvent on the default EventBus.
     */
    private void updateOrder(String imgUrlStr) {
        WorkOrderDataManager.getInstance().updateOrderInfo(1, orderId, imgUrlStr, signPath, equipmentListJson).compose(bindToLifecycle()).subscribe(new BaseObserver<String>(this) {
            @Override
            public void onNext(String t) {
                hideLoadingView();
                finish();
                EventBus.getDefault().post(new BusEvent("refresh"));
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable ex) {
                hideLoadingView();
                UIHelper.toastMessage(OverHaulOrderToDoActivity.this, ex.message);
            }

        });
    }

    /**
     * Stores the chosen status id for the edit call and shows the chosen title in spinner_reason.
     */
    @Override
    public void onTypeInfoItemClickListener(String title, String id) {
        status = id;
        spinner_reason.setText(title);

    }

    /**
     * Uploads only the signature, and the returned string becomes signPath. A from of 1 continues
     * into upDateOrderState; any other value continues into editOrder. An error stops the chain
     * before the order is sent.
     */
    private void postSignPhoto(final int from) {
        ArrayList<String> urlList2 = new ArrayList<>();
        urlList2.add(signNameImgPath);
        WorkOrderDataManager.getInstance().uploadPhotos(this, urlList2).compose(bindToLifecycle()).subscribe(new BaseObserver<String>(this) {

            @Override
            public void onNext(String str) {
                signPath = str;
                if (from == 1) {
                    upDateOrderState();
                } else {
                    editOrder();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable ex) {
                hideLoadingView();
                UIHelper.toastMessage(OverHaulOrderToDoActivity.this, ex.message);
            }
        });
    }

    /**
     * Position 0 opens the drawing screen (REQUEST_CODE_4_SIGN) and 1 opens the single-image
     * picker (REQUEST_CODE_5_SIGN); other positions do nothing.
     */
    @Override
    public void onModeSelectListner(int position) {
        switch (position) {
            case 0:
                startActivityForResult(new Intent(this, SignatureActivity.class), REQUEST_CODE_4_SIGN);
                break;
            case 1:
                selectPhoto();
                break;
            default:
                break;

        }
    }

    /**
     * Single choice without a camera button; the result comes back under REQUEST_CODE_5_SIGN and
     * replaces signNameImgPath.
     */
    private void selectPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)// 单选
                .imageSpanCount(4)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅, 但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例
                .isGif(false)// 是否显示gif图片
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .setOutputCameraPath("/xyyl_risk")// 自定义拍照保存路径
                .forResult(REQUEST_CODE_5_SIGN);
    }
}
