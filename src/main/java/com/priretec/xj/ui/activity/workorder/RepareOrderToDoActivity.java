/*
 * Loads one repair work order by id, shows it in an editable form and sends the user's changes
 * back to the server, either as a plain edit or as completion of the order. The form's state is
 * held in fields that the server data, the pickers and other screens fill in through
 * onActivityResult and listener callbacks. Each submission follows a fixed chain: checkData
 * validates the fields and serializes the equipment and parts to JSON, a new local signature is
 * uploaded if one exists, local photos are uploaded while remote URLs are kept, and then the final
 * request runs. Loading is shown at the end of validation and hidden by every terminal success or
 * error callback.
 */
package com.priretec.xj.ui.activity.workorder;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.ComParts;
import com.priretec.xj.bean.MmProduct;
import com.priretec.xj.bean.Product;
import com.priretec.xj.bean.TypeInfo;
import com.priretec.xj.bean.workorder.WorkOrderInfo;
import com.priretec.xj.bean.workorder.WorkPro;
import com.priretec.xj.bottomview.BottomSelctFragment3;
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
import com.priretec.xj.utils.DateUtils;
import com.priretec.xj.utils.GlideUtil;
import com.priretec.xj.utils.SoftKeyBoardListener;
import com.priretec.xj.utils.ZZCom;
import com.priretec.xj.view.PopupWindows;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Also receives callbacks from the parts bottom sheet, the two-option selection sheet and the
 * signature mode dialog that this screen opens.
 */
public class RepareOrderToDoActivity extends BaseActivity
        implements BottomSelctFragment3.OnPartsItemClickListener, BottomSelctFragment7.OnTypeInfoItemClickListener, Photo_Dialog_Fragment.OnModeSelectListner {
    /**
     * Request codes for the two ways of getting a signature; onActivityResult handles both by
     * setting signNameImgPath.
     */
    public static final int REQUEST_CODE_4_SIGN = 888;//手写签名
    public static final int REQUEST_CODE_5_SIGN = 889;//相册选择签名
    /**
     * The view fields are package-private so the ViewBinder can assign them, and they are null
     * again after its unbind.
     */
    TextView tvToolTitle;
    TextView tvToolRight;
    TextView tvToolRight1;
    Toolbar toolbar;
    TextView tvChooseCustomer;
    TextView etRepairPerson;
    TextView etRepairTel;
    RecyclerView rvAddPic;
    EditText etTips;
    EditText describesEt;
    EditText orgEt;
    TextView tvSellTime;
    TextView baoNeiBaoWai;
    TextView doneName;
    TextView wpName;
    TextView wpTime;
    TextView tv_task_level;
    RecyclerView recyclerView;
    TextView peijianInfo;
    LinearLayout bottomLl;
    ImageView signNameImg;
    ImageView signName;
    /**
     * Defaults to -1 when the opening intent has no orderId extra; that value is still passed on
     * to every request.
     */
    private int orderId;
    DatePicker picker;
    private static final int REQUEST_CODE_GET_CUSTOMER = 162;
    /**
     * buy_date is shown in tvSellTime and comes either from the server or from the date picker.
     */
    private String buy_date, customerUnitCode, customerUnitName;//承修单位编码 承修单位
    private String contactWay;//联系人电话
    private String contacts;//客户联系人
    /**
     * Replaced wholesale by the server's list and by the parts chooser's result, and edited in
     * place by the parts bottom sheet.
     */
    private ArrayList<ComParts> comPartsList = new ArrayList<>();
    private static final int REQUEST_CODE_GET_COMPARTS = 777;

    /**
     * Row index of the equipment whose codes are being edited. It is set just before
     * EditCodeActivity opens and read when its result arrives.
     */
    private int clickPosition = -1;
    private static final int REQUEST_CODE_GET_EQUIMENTNAME = 7;
    private static final int REQUEST_CODE_GET_EQUIPMENT_CODE = 811;
    /**
     * Empty means nothing has been chosen yet, and checkData rejects that. Otherwise it holds "1"
     * or "2", the fvalue of the matching statusList entry.
     */
    private String fis_insure = "";
    private String oriPhotos = "";//原有照片
    /**
     * Holds a mix of remote photo URLs, which start with "http", and local file paths picked in
     * this session. The photo adapter is built on this same list, so every change must be followed
     * by notifyDataSetChanged.
     */
    private ArrayList<String> updateUrlList = new ArrayList<>();//编辑照片
    private PicAdapter picEditAdapter;
    /**
     * Total photo limit; the add cell asks the gallery only for the remaining slots.
     */
    private int maxPicNum = 9;
    /**
     * True only when the current user owns the order and its status is "02". It decides whether
     * the parts sheet allows editing.
     */
    private boolean isMySelf = false;
    private String orderStatus;
    /**
     * Rebuilt on every submission as the comma-joined photo string that is sent to the server.
     */
    private String oriPhotos1 = "";
    private String signNameImgPath = "";//签字文件的本地path
    private String signPath = "";//签字文件的上传返回后的path
    private String fcode;//与当前用户编码比较以判断是否可操作

    /**
     * Filled by checkData just before a submission and read by the two final requests.
     */
    private String partsListJson, equipmentListJson;
    private ZZ_RecycleAdapter<Product> zAdapter;

    @Override
    protected void trackingScreen() {
    }

    @Override
    protected int inflateView() {
        return R.layout.activity_repair_order_to_do;
    }

    @Override
    protected void initView() {
        // fcode and orderStatus may be null when the extras are missing; both checks below cope
        // with null.
        fcode = getIntent().getStringExtra("fcode");
        orderId = getIntent().getIntExtra("orderId", -1);
        tvToolTitle.setText("维修工单");
        orderStatus = getIntent().getStringExtra("orderStatus");

        // Only the owner gets the action buttons set up. For anyone else the toolbar buttons keep
        // whatever the layout defines.
        if (AppContext.getInstance().getUser_2().getUserCode().equals(fcode)) {
            // Status "02" gets both "complete" and "modify". Any other status, including null,
            // hides "complete" and leaves only "modify".
            if (orderStatus != null && orderStatus.equals("02")) {
                tvToolRight.setText("完成");
                tvToolRight.setEnabled(true);
                tvToolRight1.setText("修改");
                tvToolRight1.setEnabled(true);
                isMySelf = true;//是自己的可以操作
            } else {
                tvToolRight1.setText("修改");
                tvToolRight1.setEnabled(true);
                tvToolRight.setVisibility(View.GONE);
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Each equipment row shows the product and wires its buttons to edit that same Product
        // object, so count and code changes live in the adapter's items.
        zAdapter = new ZZ_RecycleAdapter<Product>(this, R.layout.item_order_pro) {
            @Override
            public void convert(ZZ_RecycleAdapter.ViewHolder holder, final Product mt) {
                ImageView iv_equipment_picture = holder.getImage(R.id.iv_equipment_picture);
                GlideUtil.loadUrlImage(RepareOrderToDoActivity.this, mt.equipment_url, iv_equipment_picture, R.mipmap.img_default);
                holder.setText(R.id.equipmentName, mt.equipment_name);
                holder.setText(R.id.equipmentModel, "型号：" + mt.equipment_model);
                holder.setText(R.id.prodCodeEt, mt.equipment_code);
                final TextView numberTv = holder.getTextView(R.id.numberTv);
                numberTv.setText(mt.number + "");
                // The position is captured when the row is bound, and every listener below uses
                // that captured value.
                final int position = holder.getPosition();

                //编辑
                holder.getView(R.id.editCode).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickPosition = position;
                        Intent intent = new Intent(RepareOrderToDoActivity.this, EditCodeActivity.class);
                        intent.putExtra("codeList", mt.codeList);
                        intent.putExtra("mNumber", mt.number);
                        startActivityForResult(intent, REQUEST_CODE_GET_EQUIPMENT_CODE);
                    }
                });

                holder.getView(R.id.reduceNumber).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count never drops below 1; removing a row is done with the delete
                        // button instead.
                        if (mt.number == 1) {
                            return;
                        }
                        mt.number = mt.number - 1;
                        numberTv.setText(String.valueOf(mt.number));
                    }
                });

                holder.getView(R.id.addNumber).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Increments have no upper bound.
                        mt.number = mt.number + 1;
                        numberTv.setText(String.valueOf(mt.number));
                    }
                });

                holder.getView(R.id.prodCodeEt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The code list sheet opens only when at least one code has been entered;
                        // otherwise the user is asked to enter codes first.
                        if (mt.codeList != null && mt.codeList.size() > 0) {
                            ProCodeBottomFragment bottomFragment = new ProCodeBottomFragment();
                            bottomFragment.setData(mt.codeList);
                            // The title is built as an HTML font tag, so the sheet is expected to
                            // render it as markup.
                            bottomFragment.setTitle("<font color=#0B63F5>" + mt.equipment_name +
                                    "</font>编号");
                            bottomFragment.show(getFragmentManager(), "proCodeBottomFragment");
                        } else {
                            UIHelper.toastMessage(RepareOrderToDoActivity.this, "请先录入编号");
                        }
                    }
                });
                holder.getView(R.id.bt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter's data and equipmentList are trimmed at the same index to
                        // keep them in step.
                        zAdapter.deleteItemData(position);
                        equipmentList.remove(position);
                    }
                });
            }
        };
        recyclerView.setAdapter(zAdapter);

        //图片编辑适配器
        picEditAdapter = new PicAdapter(this, updateUrlList, true, maxPicNum);
        // Photos are laid out three per row.
        rvAddPic.setLayoutManager(new GridLayoutManager(this, 3));
        rvAddPic.setAdapter(picEditAdapter);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RepareOrderToDoActivity.this.finish();
            }
        });

        picEditAdapter.setOnItemClickListener(new PicAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // The cell just past the last photo is the add button. Example: with 4 photos,
                // tapping position 4 opens the gallery for up to 9 - 4 = 5 more.
                if (position == updateUrlList.size()) {//加号
                    choosePic(maxPicNum - updateUrlList.size());
                } else {
                    // Any other cell opens the full-screen viewer on the whole list, starting at
                    // the tapped index.
                    Intent intent = new Intent(RepareOrderToDoActivity.this, PhotoViewActivity.class);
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
            public void setOnDeleteItemClickListener(View view, int position) {
                PopupWindows popupWindows = new PopupWindows(RepareOrderToDoActivity.this, "您确定要删除该照片吗?");
                popupWindows.setClicklistener(new PopupWindows.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        // remove(Object) deletes the first matching string, so if the same path
                        // appears twice only its earlier entry goes.
                        updateUrlList.remove(updateUrlList.get(position));
                        // With no photos left, delete mode is switched off so only the add cell
                        // remains.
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

        //添加键盘监听器，根据键盘状态改变底部布局
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                bottomLl.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                // The bar comes back 250 ms after the keyboard closes. It is posted on handler so
                // onDestroy can cancel it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bottomLl.setVisibility(View.VISIBLE);
                    }
                }, 250);
            }
        });
    }

    @Override
    protected void initData() {
        // Fetches the order and ties the request to the activity lifecycle. A null result only
        // hides the loading view and leaves the form empty.
        WorkOrderDataManager.getInstance().getOrderInfo(0, orderId)
                .compose(this.<WorkOrderInfo>bindToLifecycle())
                .subscribe(new BaseObserver<WorkOrderInfo>(RepareOrderToDoActivity.this) {
                    @Override
                    public void onNext(WorkOrderInfo data) {
                        hideLoadingView();
                        if (data != null) {
                            upDateUI(data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                    }
                });

        // The two choices for the warranty field, with values "1" and "2" that fis_insure stores
        // and the server receives.
        TypeInfo bn = new TypeInfo();
        bn.fname = "保内";
        bn.fvalue = "1";
        TypeInfo bw = new TypeInfo();
        bw.fname = "保外";
        bw.fvalue = "2";
        statusList.add(bn);
        statusList.add(bw);
    }

    /**
     * Copies the server order into the state fields as well as the views, because checkData and
     * the requests read the fields, not the views.
     */
    private void upDateUI(WorkOrderInfo data) {
        customerUnitCode = data.customer_unit_code;
        customerUnitName = data.customer_unit_name;
        tvChooseCustomer.setText(data.customer_unit_name);
        contacts = data.contacts;
        etRepairPerson.setText(data.contacts);
        contactWay = data.contact_way;
        etRepairTel.setText(data.contact_way);

        // Cleared first so a second load does not duplicate rows.
        equipmentList.clear();
        //签字的照片
        signPath = data.signPhoto;
        // An existing server signature is shown and its path kept in signPath, so later
        // submissions resend it unless a new signature replaces it.
        if (!TextUtils.isEmpty(signPath)) {
            signNameImg.setVisibility(View.VISIBLE);
            GlideUtil.loadUrlImage(this, signPath, signNameImg);
        }

        for (WorkPro workPro : data.equipmentList) {
            Product pro = new Product();
            // equipmentSize arrives as a string and is parsed with Integer.valueOf, which throws
            // NumberFormatException on non-numeric text.
            pro.number = Integer.valueOf(workPro.equipmentSize);
            pro.equipment_name = workPro.equipmentName;
            pro.equipment_model = workPro.equipmentModel;
            pro.equipment_url = workPro.equipmentPhoto;
            pro.equipment_code = workPro.equipmentCode;
            pro.equipment_no = workPro.equipmentNo;
            pro.codeList = new ArrayList<>();
            // Comma-separated codes become the row's code list, for example "A1,B2" gives [A1,
            // B2]. An empty code leaves an empty list, not null.
            if (!TextUtils.isEmpty(workPro.equipmentCode)) {
                String[] codes = workPro.equipmentCode.split(",");
                for (int j = 0; j < codes.length; j++) {
                    pro.codeList.add(codes[j]);
                }
            }
            equipmentList.add(pro);
        }
        zAdapter.resetData(equipmentList);

        doneName.setText(data.fname);
        wpName.setText(data.full_name);
        wpTime.setText(data.fcreat_time);
        tv_task_level.setText(data.flevel);
        etTips.setText(data.remarks);
        describesEt.setText(data.describes);
        orgEt.setText(data.org);
        buy_date = data.buy_date;
        tvSellTime.setText(buy_date);

        // "1" maps to the first option and any other non-empty value to "2". An empty value leaves
        // fis_insure as "".
        if (!TextUtils.isEmpty(data.fis_insure)) {
            if ("1".equals(data.fis_insure)) {
                this.fis_insure = "1";
                baoNeiBaoWai.setText("保内");
            } else {
                this.fis_insure = "2";
                baoNeiBaoWai.setText("保外");
            }
        }

        // The server's list replaces the local one, and the label shows its entry count.
        comPartsList = data.partsList;
        peijianInfo.setText("配件信息:" + comPartsList.size() + "件");

        //照片
        oriPhotos = data.problem_photo;
        updateUrlList.clear();
        if (oriPhotos != null && !oriPhotos.isEmpty()) {
            // Photos are split on "#" when that character is present and on "," otherwise.
            // Example: "a#b" and "a,b" both give [a, b], and a single URL gives one item.
            if (oriPhotos.contains("#")) {
                String[] photos = oriPhotos.split("#");

                for (String url : photos) {
                    updateUrlList.add(url);
                }
            } else {
                String[] photos = oriPhotos.split(",");

                for (String url : photos) {
                    updateUrlList.add(url);
                }
            }
            picEditAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Single click handler for every bound view; it dispatches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // All four contact-related views open the same customer chooser, and its result fills
            // customer, contact and phone together.
            case R.id.et_repair_person:
            case R.id.et_repair_tel:
            case R.id.tv_choose_customer:
            case R.id.lianxiren:
                Intent intent = new Intent();
                intent.setClass(this, ChooseOrderCustomerActivity.class);
                intent.putExtra("position", 1);
                startActivityForResult(intent, REQUEST_CODE_GET_CUSTOMER);
                break;
            case R.id.tvSellTime:
                showDate();
                break;
            case R.id.peijianInfo:
                // The parts sheet opens only when there are parts. Editing inside it is allowed
                // only when isMySelf is true.
                if (comPartsList != null && comPartsList.size() > 0) {
                    BottomSelctFragment3 bottomFragment = new BottomSelctFragment3();
                    bottomFragment.setTitle("配件信息");
                    bottomFragment.setData(comPartsList);
                    bottomFragment.setCanDo(isMySelf);
                    bottomFragment.show(getFragmentManager(), "bottomFragment1");
                }
                break;
            case R.id.baoNeiBaoWai:
                if (statusList != null) {
                    BottomSelctFragment7 bottomFragment = new BottomSelctFragment7();
                    bottomFragment.setTitle("请选择保内保外");
                    bottomFragment.setData(statusList);
                    // Passes the current value so the sheet can mark the existing choice; with ""
                    // nothing is marked.
                    bottomFragment.setCheckPosition(fis_insure);
                    bottomFragment.show(getFragmentManager(), "bottomFragment7");
                }
                break;
            case R.id.addComParts://添加配件
                // Parts are tied to equipment: the first row's equipment_no is passed as partSNo
                // to filter the parts chooser.
                if (equipmentList.size() == 0) {
                    UIHelper.toastMessage(RepareOrderToDoActivity.this, "请添加维修设备");
                    return;
                }
                partSNo = equipmentList.get(0).equipment_no;
                Intent intent1 = new Intent(this, ChooseComPartsActivity.class);
                if (comPartsList != null && comPartsList.size() > 0) {
                    intent1.putExtra("comPartsList", comPartsList);
                }
                intent1.putExtra("partSNo", partSNo);
                startActivityForResult(intent1, REQUEST_CODE_GET_COMPARTS);
                break;
            case R.id.addPro:
                // A repair order holds at most one equipment item, so adding is blocked once a row
                // exists.
                if (equipmentList.size() >= 1) {
                    UIHelper.toastMessage(RepareOrderToDoActivity.this, "维修工单只能添加一种设备");
                    return;
                }
                ShowFragmentActivity.launchActivityR(this, REQUEST_CODE_GET_EQUIMENTNAME);
                break;
            // Complete path: when a new local signature exists it is uploaded first and the chain
            // continues with upDateOrderState; otherwise it goes straight there.
            case R.id.tv_tool_right://完成
                if (checkData()) {
                    if (!TextUtils.isEmpty(signNameImgPath)) {//先传图片再通知服务器
                        postSignPhoto(1);
                    } else {
                        upDateOrderState();
                    }
                }
                break;
            // Modify path: same signature step, but the chain ends in doOrder and appEditDeliver.
            case R.id.tv_tool_right1://编辑
                if (checkData()) {
                    if (!TextUtils.isEmpty(signNameImgPath)) {//先传图片再通知服务器
                        postSignPhoto(2);
                    } else {
                        doOrder();
                    }
                }
                break;
            case R.id.signName://签名
                // The signature options open only when camera and storage permissions are granted.
                // A refusal does nothing and shows no message.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)  //这里填写所需要的权限
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean b) throws Exception {
                                if (b) {
                                    showPhotoFragment();
                                }
                            }
                        });
                break;
        }
    }

    /**
     * The dialog reports the user's choice back through onModeSelectListner.
     */
    private void showPhotoFragment() {
        Photo_Dialog_Fragment photoFragment = new Photo_Dialog_Fragment();
        photoFragment.show(getFragmentManager(), "Photo_Dialog_Fragment");
    }

    @Override
    public void onPartsItemClickListener(int position, int editPartsNum) {
        comPartsList.get(position).parts_count = editPartsNum;

        if (editPartsNum == 0) {
            comPartsList.remove(position);
            peijianInfo.setText("配件信息:" + comPartsList.size() + "件");
        }
    }

    /**
     * Opens the multi-select gallery with the camera button for between 1 and maxNum images. The
     * result returns under PictureConfig.CHOOSE_REQUEST.
     */
    private void choosePic(int maxNum) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxNum)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                .compress(true)// 是否压缩
                .minimumCompressSize(500)// 小于500kb的图片不压缩
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/xyyl")// 自定义拍照保存路径
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so data is read only when the other screen
        // reports RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://相册
                    List<LocalMedia> resultPicList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < resultPicList.size(); i++) {
                        LocalMedia localMedia = resultPicList.get(i);
                        // The compressed file is preferred when the library produced one;
                        // otherwise the original path is used.
                        if (localMedia.isCompressed()) {
                            updateUrlList.add(localMedia.getCompressPath());
                        } else {
                            updateUrlList.add(localMedia.getPath());
                        }
                    }
                    // New images turn delete mode back on in case the list had been emptied.
                    if (updateUrlList.size() > 0) {
                        picEditAdapter.setEnableDelete(true);
                    }
                    picEditAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_GET_CUSTOMER:
                    // A chosen customer overwrites the name, code, contact person and phone in one
                    // step.
                    customerUnitName = data.getStringExtra("fname");
                    customerUnitCode = data.getStringExtra("customer");
                    tvChooseCustomer.setText(customerUnitName);
                    contacts = data.getStringExtra("customerPersonName");
                    etRepairPerson.setText(contacts);
                    contactWay = data.getStringExtra("customerPersonPhone");
                    etRepairTel.setText(contactWay);
                    break;
                case REQUEST_CODE_GET_COMPARTS://选择配件
                    // The chooser returns the complete new parts list, which replaces the current
                    // one.
                    comPartsList = (ArrayList<ComParts>) data.getSerializableExtra("comPartsList");
                    peijianInfo.setText("配件信息:" + comPartsList.size() + "件");
                    break;
                case REQUEST_CODE_GET_EQUIMENTNAME://选择设备
                    Product product = data.getParcelableExtra("result");
                    // A product is added only when no existing row has the same equipment_no. It
                    // goes to the front with a count of 1.
                    if (productHasBoolean(product)) {
                        partSNo = product.equipment_no;
                        product.number = 1;
                        equipmentList.add(0, product);
                        zAdapter.resetData(equipmentList);
                    }
                    break;
                case REQUEST_CODE_GET_EQUIPMENT_CODE:
                    // Joins the codes with commas and drops the final comma. Example: [A, B]
                    // builds "A,B," and then "A,B"; an empty list gives "".
                    ArrayList<String> codeList = new ArrayList<>();
                    codeList = (ArrayList<String>) data.getSerializableExtra("codeList");
                    // Writes into the adapter's own item at clickPosition, which is the same
                    // Product object the row's listeners change.
                    zAdapter.mDataList.get(clickPosition).codeList = codeList;
                    String code = "";
                    for (String s : codeList) {
                        code += s + ",";
                    }
                    String codes = code.length() > 0 ? code.substring(0, code.length() - 1) : "";
                    zAdapter.mDataList.get(clickPosition).equipment_code = codes;
                    zAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_4_SIGN:
                    // A path in signNameImgPath marks a new signature that has to be uploaded
                    // before the next submission.
                    signNameImgPath = data.getStringExtra("SIGN_KEY");
                    signNameImg.setVisibility(View.VISIBLE);
                    signNameImg.setImageURI(Uri.parse(signNameImgPath));
                    break;
                case REQUEST_CODE_5_SIGN:
                    List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                    // Single-selection mode is used, and if several items arrive the last one's
                    // path wins.
                    for (int i = 0; i < picList.size(); i++) {
                        LocalMedia localMedia = picList.get(i);
                        if (localMedia.isCompressed()) {
                            signNameImgPath = localMedia.getCompressPath();
                        } else {
                            signNameImgPath = localMedia.getPath();
                        }
                    }
                    signNameImg.setVisibility(View.VISIBLE);
                    signNameImg.setImageURI(Uri.parse(signNameImgPath));
                    break;
            }
        }
    }

    private String partSNo;

    /**
     * Returns true when the product's equipment_no is not yet in equipmentList. Otherwise it shows
     * a toast and returns false.
     */
    private boolean productHasBoolean(Product demo) {
        for (Product pro : equipmentList) {
            if (pro.equipment_no.equals(demo.equipment_no)) {
                UIHelper.toastMessage(RepareOrderToDoActivity.this, "已经选择过此设备");
                return false;
            }
        }
        return true;
    }

    private void showDate() {
        // The picker is built once and reused, so it reopens on the last date picked rather than
        // on today.
        if (picker == null) {
            picker = new DatePicker(this);
            int[] time = DateUtils.getDateTime(new Date());
            int currentYear = time[0];
            int currentMonth = time[1];
            int currentDay = time[2];
            // The range runs from 25 years before today to 3 years after it, with today selected
            // at first. Example: today in year Y allows Y-25 through Y+3.
            picker.setDateRangeStart(currentYear - 25, currentMonth, currentDay);
            picker.setDateRangeEnd(currentYear + 3, currentMonth, currentDay);
            picker.setSelectedItem(currentYear, currentMonth, currentDay);
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // The picked parts are formatted with the text_date_ymd resource, and the
                    // result becomes buy_date.
                    buy_date = String.format(getResources()
                            .getString(R.string.text_date_ymd), year, month, day);
                    tvSellTime.setText(buy_date);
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

    private List<TypeInfo> statusList = new ArrayList<>();
    private ArrayList<Product> equipmentList = new ArrayList<>();

    /**
     * Called by the warranty sheet with the label to show and its value, which is stored in
     * fis_insure.
     */
    @Override
    public void onTypeInfoItemClickListener(String itemData, String itemNo) {
        baoNeiBaoWai.setText(itemData);
        //1保内 2保外
        fis_insure = itemNo;
    }

    /**
     * With photos, editOrder splits and uploads them before appEditDeliver. Without photos,
     * appEditDeliver runs directly with oriPhotos1 as it stands.
     */
    private void doOrder() {
        if (updateUrlList.size() > 0) {
            editOrder();
        } else {
            appEditDeliver();
        }
    }

    private String describes, orgtext, remarks;
    private ArrayList<MmProduct> mProList = new ArrayList<>();

    /**
     * Reads the trimmed text fields and then checks the rules in order, stopping at the first
     * failure with a toast. Only full success shows the loading view and builds both JSON strings.
     */
    private boolean checkData() {
        describes = describesEt.getText().toString().trim();
        orgtext = orgEt.getText().toString().trim();
        remarks = etTips.getText().toString().trim();

        if (TextUtils.isEmpty(customerUnitName)) {
            UIHelper.toastMessage(RepareOrderToDoActivity.this, "请选择客户");
            return false;
        }

        if (TextUtils.isEmpty(contacts)) {
            UIHelper.toastMessage(RepareOrderToDoActivity.this, "请输入联系人");
            return false;
        }

        if (TextUtils.isEmpty(contactWay)) {
            UIHelper.toastMessage(RepareOrderToDoActivity.this, "请输入联系电话");
            return false;
        }

        // Phone numbers shorter than 8 characters are rejected. Example: "1234567" has 7
        // characters and fails.
        if (contactWay.length() < 8) {
            UIHelper.toastMessage(RepareOrderToDoActivity.this, "请输入正确的联系方式");
            return false;
        }

        if (equipmentList.size() == 0) {
            UIHelper.toastMessage(RepareOrderToDoActivity.this, "请添加维修设备");
            return false;
        }

        mProList.clear();
        for (Product pro : equipmentList) {
            // Only a null code list blocks submission. Rows loaded from the server always have a
            // list, possibly empty.
            if (pro.codeList == null) {
                UIHelper.toastMessage(RepareOrderToDoActivity.this, "请录入" + pro.equipment_name + "设备编号");
                return false;
            } else {
                MmProduct mmProduct = new MmProduct(pro.equipment_no, pro.equipment_code);
                mProList.add(mmProduct);
            }
        }

        if (TextUtils.isEmpty(describes)) {
            UIHelper.toastMessage(RepareOrderToDoActivity.this, "请输入问题描述");
            return false;
        }

        if (TextUtils.isEmpty(orgtext)) {
            UIHelper.toastMessage(RepareOrderToDoActivity.this, "请输入维修过程");
            return false;
        }

        if (TextUtils.isEmpty(fis_insure)) {
            UIHelper.toastMessage(RepareOrderToDoActivity.this, "请选择保内保外");
            return false;
        }

        // Shown here because every path that follows ends in a callback that hides it again.
        showLoadingView();

        equipmentListJson = ZZCom.getGson().toJson(mProList);
        partsListJson = ZZCom.getGson().toJson(comPartsList);
        return true;
    }

    /**
     * Local photos still waiting to be uploaded for the current submission.
     */
    private ArrayList<String> urlList = new ArrayList<>();//非http开头的图片都是要提交的

    /**
     * Splits the photos for the complete path. Local paths go to urlList and remote URLs are
     * joined with a trailing comma. Example: remote R and local L give oriPhotos1 "R," and urlList
     * [L]; the upload then appends L's returned string to "R,".
     */
    private void upDateOrderState() {
        oriPhotos1 = "";
        urlList.clear();
        if (updateUrlList.size() > 0) {
            for (String photo : updateUrlList) {
                if (!photo.startsWith("http")) {//非http开头的图片都是要提交的
                    urlList.add(photo);
                } else {
                    oriPhotos1 = oriPhotos1 + photo + ",";
                }
            }
            // If anything is local it is uploaded first. Otherwise the trailing comma is cut and
            // the joined remote URLs are sent.
            if (urlList.size() > 0) {
                postPhotos(2);
            } else {
                oriPhotos1 = oriPhotos1.substring(0, oriPhotos1.length() - 1);
                updateOrder(oriPhotos1);
            }
        } else {
            // With no photos the order is updated with an empty photo string.
            updateOrder("");
        }
    }

    /**
     * Same split as upDateOrderState, but the result goes to appEditDeliver, which reads
     * oriPhotos1 from the field instead of a parameter.
     */
    private void editOrder() {
        oriPhotos1 = "";
        urlList.clear();
        for (String photo : updateUrlList) {
            if (!photo.startsWith("http")) {//非http开头的图片都是要提交的
                urlList.add(photo);
            } else {
                oriPhotos1 = oriPhotos1 + photo + ",";
            }
        }
        if (urlList.size() > 0) {
            postPhotos(1);
        } else {
            oriPhotos1 = oriPhotos1.substring(0, oriPhotos1.length() - 1);
            appEditDeliver();
        }
    }

    /**
     * Uploads urlList and appends the server's returned string to oriPhotos1. from 1 continues to
     * appEditDeliver and any other value to updateOrder.
     */
    private void postPhotos(final int from) {
        WorkOrderDataManager.getInstance().uploadPhotos(this, urlList)
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(RepareOrderToDoActivity.this) {
                    @Override
                    public void onNext(String data) {
                        oriPhotos1 += data;
                        if (from == 1) {
                            appEditDeliver();
                        } else {
                            updateOrder(oriPhotos1);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(RepareOrderToDoActivity.this, e.message);
                    }
                });
    }

    /**
     * Sends the edit with orderId as a string, the JSON built in checkData and the current photo
     * and signature strings. On success it returns RESULT_OK with orderType "repair" and closes.
     */
    public void appEditDeliver() {
        APIClient.getInstance().getApiService()
                .appEditRepair(orderId + "", equipmentListJson
                        , partsListJson, customerUnitCode, contacts, contactWay
                        , oriPhotos1, fis_insure, signPath)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<String>())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(RepareOrderToDoActivity.this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(RepareOrderToDoActivity.this, e.message);
                    }

                    @Override
                    public void onNext(String string) {
                        hideLoadingView();
                        UIHelper.toastMessage(RepareOrderToDoActivity.this, string);
                        Intent intent = new Intent();
                        intent.putExtra("orderType", "repair");
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    /**
     * Sends the completion update with the description and process text from checkData. On success
     * it closes without returning a result and posts a "refresh" BusEvent on EventBus.
     */
    private void updateOrder(String photo) {
        WorkOrderDataManager.getInstance().updateRepareOrderInfo(orderId, photo, partsListJson, describes, orgtext, "", signPath, equipmentListJson)
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(RepareOrderToDoActivity.this) {
                    @Override
                    public void onNext(String data) {
                        hideLoadingView();
                        finish();//edit不需要刷新详情直接关闭  刷新列表
                        EventBus.getDefault().post(new BusEvent("refresh"));
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(RepareOrderToDoActivity.this, e.message);
                    }
                });
    }

    /**
     * Uploads the single local signature and stores the returned path in signPath, which both
     * final requests send. from 1 continues the complete path and any other value the modify path.
     */
    private void postSignPhoto(final int from) {
        ArrayList<String> photoList = new ArrayList<>();
        photoList.add(signNameImgPath);
        WorkOrderDataManager.getInstance().uploadPhotos(this, photoList)
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(RepareOrderToDoActivity.this) {
                    @Override
                    public void onNext(String data) {
                        signPath = data;
                        if (from == 1) {
                            upDateOrderState();
                        } else {
                            doOrder();
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(RepareOrderToDoActivity.this, e.message);
                    }
                });
    }

    /**
     * handleMessage does nothing; the handler is used only to post the delayed runnable that shows
     * the bottom bar again.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending 250 ms runnable so it cannot touch bottomLl after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onModeSelectListner(int index) {
        switch (index) {
            case 0://签字
                startActivityForResult(new Intent(this, SignatureActivity.class), REQUEST_CODE_4_SIGN);
                break;
            case 1://相册
                selectPhoto();
                break;
        }
    }

    /**
     * Single-image album pick without the camera button, used for a signature. The result returns
     * under REQUEST_CODE_5_SIGN.
     */
    private void selectPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .imageSpanCount(4)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .setOutputCameraPath("/xyyl_risk")// 自定义拍照保存路径
                .forResult(REQUEST_CODE_5_SIGN);//结果回调onActivityResult code
    }
}
