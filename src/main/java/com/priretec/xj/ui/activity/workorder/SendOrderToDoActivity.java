/*
 * Shows one delivery work order, lets its owner edit the customer, contact, equipment and photos,
 * and submits either an edit or a completion to the server. initData loads the order by orderId,
 * and upDateUI copies it into fields, equipmentList and updateUrlList, which the two RecyclerView
 * adapters display. Screens started for a result return customer data, a new product, serial codes
 * or picked images through onActivityResult. Both submit paths first build equipmentListJson, then
 * split photos into remote URLs kept as text and local files that must be uploaded. They chain the
 * upload and save calls and leave the loading view up until the last call answers.
 */
package com.priretec.xj.ui.activity.workorder;

import android.content.Intent;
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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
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
import com.priretec.xj.ui.activity.ShowFragmentActivity;
import com.priretec.xj.ui.adapter.workorder.PicAdapter;
import com.priretec.xj.ui.fragment.workorder.WorkOrderDataManager;
import com.priretec.xj.utils.GlideUtil;
import com.priretec.xj.utils.ZZCom;
import com.priretec.xj.view.PopupWindows;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SendOrderToDoActivity extends BaseActivity {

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
    /**
     * User code of the order's owner, read from the launching intent and compared with the
     * logged-in user to decide whether the toolbar actions are set up.
     */
    private String fcode;
    /**
     * Server id of the order, -1 when the intent carries none; it is passed unchanged to every
     * load and save call.
     */
    private int orderId;

    /**
     * Request codes for screens started with startActivityForResult; onActivityResult matches on
     * them, and writes the equipment code case as its literal value 811.
     */
    private static final int REQUEST_CODE_GET_CUSTOMER = 162;
    private static final int REQUEST_CODE_GET_EQUIMENTNAME = 7;
    private static final int REQUEST_CODE_GET_EQUIPMENT_CODE = 811;
    /**
     * Mixes remote URLs loaded from the order with local paths picked from the gallery; the http
     * prefix is what later tells the two apart.
     */
    private ArrayList<String> updateUrlList = new ArrayList<>();// 图片路径
    /**
     * Upper bound on photos; the picker is asked only for the slots still free below it.
     */
    private int maxPicNum = 9;
    private PicAdapter picEditAdapter;
    private ZZ_RecycleAdapter<Product> zAdapter;
    private ArrayList<Product> equipmentList = new ArrayList<>();
    private String customerUnitName;// 客户名称
    private String customerUnitCode;// 客户code
    private String contacts;// 联系人
    private String contactWay;// 联系电话
    private String remarks;//备注,
    private String orderStatus;// 工单状态
    /**
     * Gson array of MmProduct pairs built from each product's equipment_no and equipment_code,
     * rebuilt right before each submit.
     */
    private String equipmentListJson;
    private String oriPhotos;// 收货照片
    /**
     * Comma-joined photo list sent to the server. It is reset at each submit and grows as remote
     * URLs, then uploaded results, are appended.
     */
    private String oriPhotos1 = "";// 收货照片
    public String mCodelist = "";// 传给扫码页面的条码
    /**
     * Row whose codes are being edited, stored before EditCodeActivity opens so the returned codes
     * can be written back to that row.
     */
    private int clickPosition;// 点击的条码编辑的位置
    private ArrayList<MmProduct> mProList = new ArrayList<>();
    /**
     * Local paths still to upload, refilled from updateUrlList on each submit.
     */
    private ArrayList<String> urlList = new ArrayList<>();// 上传的路径


    @Override
    protected int inflateView() {
        return R.layout.activity_send_order_to_do;
    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void initView() {
        // These intent extras drive the whole screen: fcode, orderId and orderStatus decide what
        // is loaded and which toolbar actions appear.
        fcode = getIntent().getStringExtra("fcode");
        orderId = getIntent().getIntExtra("orderId", -1);
        tvToolTitle.setText("送货工单");
        orderStatus = getIntent().getStringExtra("orderStatus");
        // Only the order's owner gets the toolbar texts and enabled actions; for any other user
        // the buttons stay as the layout defines them. A logged-in user object must exist here.
        if (AppContext.getInstance().getUser_2().getUserCode().equals(fcode)) {
            // Status "02" offers both complete and edit; any other status, a missing one included,
            // hides the complete action and leaves only edit.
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
        // The adapter is given updateUrlList itself, so later adds and removes in this activity
        // show once notifyDataSetChanged is called.
        picEditAdapter = new PicAdapter(this, updateUrlList, true, maxPicNum);
        rvAddPic.setLayoutManager(new GridLayoutManager(this, 3));
        rvAddPic.setAdapter(picEditAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // Each product row binds its image, name, model, joined codes and count, and wires per-row
        // buttons that change the Product object in place.
        zAdapter = new ZZ_RecycleAdapter<Product>(SendOrderToDoActivity.this, R.layout.item_order_pro) {
            @Override
            public void convert(ZZ_RecycleAdapter.ViewHolder holder, final Product mt) {
                ImageView view = holder.getImage(R.id.iv_equipment_picture);
                GlideUtil.loadUrlImage(SendOrderToDoActivity.this, mt.equipment_url, view, R.mipmap.img_default);
                holder.setText(R.id.equipmentName, mt.equipment_name);
                holder.setText(R.id.equipmentModel, "型号：" + mt.equipment_model);
                holder.setText(R.id.prodCodeEt, mt.equipment_code);
                final TextView tv = holder.getTextView(R.id.numberTv);
                tv.setText(mt.number + "");
                // The position is captured when the row is bound, and every listener below uses
                // this captured value.
                final int position = holder.getPosition();
                holder.getView(R.id.editCode).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Remembered so that onActivityResult knows which row the returned codes
                        // belong to; the current codes and count go to the editor.
                        clickPosition = position;
                        Intent intent = new Intent(SendOrderToDoActivity.this, EditCodeActivity.class);
                        intent.putExtra("codeList", mt.codeList);
                        intent.putExtra("mNumber", mt.number);
                        startActivityForResult(intent, REQUEST_CODE_GET_EQUIPMENT_CODE);
                    }
                });
                holder.getView(R.id.reduceNumber).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The count never drops below 1, so a press at 1 does nothing; the add
                        // button has no upper limit.
                        if (mt.number == 1) {
                            return;
                        }
                        mt.number--;
                        tv.setText(mt.number + "");
                    }
                });
                holder.getView(R.id.addNumber).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mt.number++;
                        tv.setText(mt.number + "");
                    }
                });
                // Opens a bottom sheet listing the row's codes, or shows a toast asking for codes
                // first when the list is null or empty.
                holder.getView(R.id.prodCodeEt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mt.codeList != null && mt.codeList.size() > 0) {
                            ProCodeBottomFragment fragment = new ProCodeBottomFragment();
                            fragment.setData(mt.codeList);
                            fragment.setTitle("<font color=#0B63F5>" + mt.equipment_name + "</font>编号");
                            fragment.show(getFragmentManager(), "proCodeBottomFragment");
                        } else {
                            UIHelper.toastMessage(SendOrderToDoActivity.this, "请先录入编号");
                        }
                    }
                });
                holder.getView(R.id.bt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the entry at the bound position both from the adapter data and
                        // from equipmentList, which the submit paths read.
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
                // The adapter's index updateUrlList.size() is the add cell after the images. For
                // example, with 4 images a tap on index 4 opens the picker for up to 9 - 4 = 5
                // more, and any other index opens the full-screen viewer at that image.
                if (position == updateUrlList.size()) {
                    choosePic(maxPicNum - updateUrlList.size());
                } else {
                    Intent intent = new Intent(SendOrderToDoActivity.this, PhotoViewActivity.class);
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
            public void setOnDeleteItemClickListener(View view, final int position) {
                new PopupWindows(SendOrderToDoActivity.this, "您确定要删除该照片吗?").setClicklistener(new PopupWindows.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        // Runs only after the popup is confirmed. Removal is by value, so with
                        // duplicate paths the first equal entry goes; once the list is empty,
                        // delete mode is switched off.
                        updateUrlList.remove(updateUrlList.get(position));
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
            public void onClick(View view) {
                // The back arrow only closes the screen; unsaved edits are dropped.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        showLoadingView();
        // The constant 3 and orderId select the order; the loading view is hidden on both
        // outcomes, and a null result leaves the screen unfilled.
        WorkOrderDataManager.getInstance().getOrderInfo(3, orderId)
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<WorkOrderInfo>(this) {
                    @Override
                    public void onNext(WorkOrderInfo info) {
                        hideLoadingView();
                        if (info != null) {
                            upDateUI(info);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        hideLoadingView();
                    }
                });

    }

    /**
     * Copies the loaded order into the views and into the fields the submit paths read, replacing
     * any earlier equipment and photo lists.
     */
    private void upDateUI(WorkOrderInfo info) {
        this.customerUnitName = info.customer_unit_name;
        tvChooseCustomer.setText(customerUnitName);
        this.customerUnitCode = info.customer_unit_code;
        this.contacts = info.contacts;
        etMountPerson.setText(contacts);
        this.contactWay = info.contact_way;
        etMountTel.setText(contactWay);
        equipmentList.clear();
        // Each server item becomes a Product with a count and codes, so info.equipmentList must be
        // non-null.
        for (WorkPro pro : info.equipmentList) {
            Product p = new Product();
            // equipmentSize has to be a decimal integer string, or Integer.valueOf throws
            // NumberFormatException.
            p.number = Integer.valueOf(pro.equipmentSize);
            p.equipment_name = pro.equipmentName;
            p.equipment_model = pro.equipmentModel;
            p.equipment_url = pro.equipmentPhoto;
            p.equipment_code = pro.equipmentCode;
            p.equipment_no = pro.equipmentNo;
            // codeList starts empty rather than null, so loaded products always pass the null
            // check at submit; for example, equipmentCode "A1,B2" gives codeList [A1, B2].
            p.codeList = new ArrayList<>();
            if (!TextUtils.isEmpty(pro.equipmentCode)) {
                String[] strings2 = pro.equipmentCode.split(",");
                for (int k = 0; k < strings2.length; k++) {
                    p.codeList.add(strings2[k]);
                }
            }
            equipmentList.add(p);
        }
        zAdapter.resetData(equipmentList);
        doneName.setText(info.fname);
        wpName.setText(info.full_name);
        wpTime.setText(info.fcreat_time);
        tv_task_level.setText(info.flevel);
        etTips.setText(info.remarks);
        oriPhotos= info.deliver_photo;
        updateUrlList.clear();
        if (oriPhotos != null && !oriPhotos.isEmpty()) {
            // Photos are split on '#' whenever that character appears, otherwise on commas. For
            // example, "u1#u2" and "u1,u2" both yield two entries, and a string with neither
            // yields one.
            if (oriPhotos.contains("#")) {
                for (String url : this.oriPhotos.split("#")) {
                    updateUrlList.add(url); // 网络路径
                }
            } else {
                for (String url : this.oriPhotos.split(",")) {
                    updateUrlList.add(url); // 网络路径
                }
            }
            // The adapter is redrawn here only when there are photos; with none, the cleared list
            // is not redrawn by this method.
            picEditAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Single click handler for every view bound with a listener, dispatching on view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Complete action: validates the equipment, then saves through updateOrder, uploading
            // local photos first if there are any.
            case R.id.tv_tool_right:// 完成
                if (equipmentList.size() == 0) {
                    UIHelper.toastMessage(this, "请添加送货设备");
                    return;
                }
                mProList.clear();
                for (Product product : equipmentList) {
                    // Only a null codeList stops the submit; an empty list passes, and its
                    // equipment_code is sent as stored.
                    if (product.codeList == null) {
                        UIHelper.toastMessage(this, "请录入" + product.equipment_name + "设备编号");
                        return;
                    }
                    MmProduct mProduct = new MmProduct(product.equipment_no, product.equipment_code);
                    mProList.add(mProduct);
                }
                equipmentListJson = ZZCom.getGson().toJson(mProList);
                showLoadingView();
                // Remote URLs are joined with a trailing comma and local paths are collected for
                // upload. For example, [remote r1, local p2] gives oriPhotos1 "r1," and urlList
                // [p2]; after the upload the returned string s is appended, giving "r1,s".
                oriPhotos1 = "";
                urlList.clear();
                if (updateUrlList.size() > 0) {
                    for (String url : updateUrlList) {
                        if (!url.startsWith("http")) {
                            urlList.add(url);
                        } else {
                            oriPhotos1 += url + ",";
                        }
                    }
                    if (urlList.size() > 0) {
                        postPhotos(1);
                    } else {
                        // This branch is reached only when every photo was remote, so oriPhotos1
                        // is non-empty and its trailing comma can be cut.
                        oriPhotos1 = oriPhotos1.substring(0, oriPhotos1.length() - 1);
                        updateOrder(oriPhotos1);
                    }
                } else {
                    // With no photos at all, an empty string is sent.
                    updateOrder("");
                }
                break;
            // Edit action: postOder validates the customer and contact fields before saving.
            case R.id.tv_tool_right1:
                postOder();
                break;
            // All four contact-related views open the same customer chooser, whose result fills
            // name, code, contact and phone together.
            case R.id.tv_choose_customer://选择客户
            case R.id.et_mount_person://联系人
            case R.id.et_mount_tel://联系电话
            case R.id.lianxiren://联系信息
                Intent intent1 = new Intent();
                intent1.setClass(this, ChooseOrderCustomerActivity.class);
                intent1.putExtra("position", 1);
                startActivityForResult(intent1, REQUEST_CODE_GET_CUSTOMER);
                break;
            case R.id.addPro:
                ShowFragmentActivity.launchActivityR(this, REQUEST_CODE_GET_EQUIMENTNAME);
                break;
            case R.id.checkCode:
                Intent intent = new Intent(this, SaoCodeActivity.class);
                intent.putExtra("mCodelist", mCodelist);
                startActivityForResult(intent, 120);
                break;
        }
    }

    /**
     * 选择照片
     *
     * @param maxNum 最多可选数量
     */
    private void choosePic(int maxNum) {
        // Opens the PictureSelector gallery for 1 to maxNum images, with camera and compression
        // on; the result comes back to onActivityResult under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 列表每行显示个数
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .compress(true)// 是否压缩
                .minimumCompressSize(500)// 小于多少kb的图片不压缩
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .setOutputCameraPath("/xyyl")
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, so data is read only when the result is RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 811 is REQUEST_CODE_GET_EQUIPMENT_CODE. The returned codes replace the row's
                // list and are joined for display: [A, B] becomes "A,B", and an empty list leaves
                // an empty string because the cut is skipped.
                case 811:
                    ArrayList<String> childList = new ArrayList<>();
                    childList = (ArrayList<String>) data.getSerializableExtra("codeList");
                    // Updates the item at clickPosition in the adapter's data list.
                    zAdapter.mDataList.get(clickPosition).codeList = childList;
                    String result = "";
                    for (String code : childList) {
                        result += code + ",";
                    }
                    if (result.length() > 0) {
                        result = result.substring(0, result.length() - 1);
                    }
                    zAdapter.mDataList.get(clickPosition).equipment_code = result;
                    zAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_GET_CUSTOMER:// 客户信息
                    // The chooser returns name, code, contact person and phone, and all four
                    // overwrite the current values.
                    this.customerUnitName = data.getStringExtra("fname");
                    this.customerUnitCode = data.getStringExtra("customer");
                    tvChooseCustomer.setText(customerUnitName);

                    this.contacts = data.getStringExtra("customerPersonName");
                    etMountPerson.setText(contacts);

                    this.contactWay = data.getStringExtra("customerPersonPhone");
                    etMountTel.setText(contactWay);
                    break;
                case REQUEST_CODE_GET_EQUIMENTNAME:
                    // A product whose equipment_no is already listed is rejected with a toast; a
                    // new one starts at count 1 and is placed on top.
                    Product p = data.getParcelableExtra("result");
                    boolean b = productHasBoolean(p);
                    if (!b) return;
                    p.number = 1;
                    equipmentList.add(0, p);
                    zAdapter.resetData(equipmentList);
                    break;
                // 188 matches the request code set in choosePic. Each picked image is appended as
                // its compressed path when compression ran, otherwise as its original path.
                case 188:// 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia media = selectList.get(i);
                        if (media.isCompressed()) {
                            updateUrlList.add(media.getCompressPath());
                        } else {
                            updateUrlList.add(media.getPath());
                        }
                    }
                    // Delete mode is switched on once any photo exists.
                    if (updateUrlList.size() > 0) {
                        picEditAdapter.setEnableDelete(true);
                    }
                    picEditAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    /**
     * Returns true when p is new, and false after a toast when a listed product has an equal
     * equipment_no; the listed products' equipment_no values must be non-null for equals.
     */
    private boolean productHasBoolean(Product p) {
        boolean b = true;
        for (Product product : equipmentList) {
            if (product.equipment_no.equals(p.equipment_no)) {
                b = false;
                UIHelper.toastMessage(this, "已经选择过此设备");
                break;
            }
        }
        return b;
    }

    /**
     * Edit path: checks customer, contact, phone and equipment in that order, stopping with a
     * toast at the first failure, then builds the equipment JSON and hands over to editOrder.
     */
    private void postOder() {
        // Remarks are read trimmed from the text box at submit time; only the edit call sends
        // them.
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
        // Only the length is checked; for example, a 7-character phone is refused and an
        // 8-character one is accepted.
        if (contactWay.length() < 8) {
            UIHelper.toastMessage(this, "请输入正确的联系方式");
            return;
        }

        if (equipmentList.size() == 0) {
            UIHelper.toastMessage(this, "请添加送货设备");
            return;
        }
        mProList.clear();
        for (Product product : equipmentList) {
            if (product.codeList == null) {
                UIHelper.toastMessage(this, "请录入" + product.equipment_name + "设备编号");
                return;
            }
            MmProduct mProduct = new MmProduct(product.equipment_no, product.equipment_code);
            mProList.add(mProduct);
        }
        equipmentListJson = ZZCom.getGson().toJson(mProList);
        showLoadingView();
        editOrder();
    }

    /**
     * Uses the same photo split as the complete path, but saves through appEditDeliver, which
     * reads oriPhotos1 directly instead of taking it as an argument.
     */
    public void editOrder() {
        oriPhotos1 = "";
        urlList.clear();
        if (updateUrlList.size() > 0) {
            for (String url : updateUrlList) {
                if (!url.startsWith("http")) {
                    urlList.add(url);
                } else {
                    oriPhotos1 += url + ",";
                }
            }
            if (urlList.size() > 0) {
                // Local files go up first; postPhotos(2) then calls appEditDeliver with the
                // combined list.
                postPhotos(2);
            } else {
                oriPhotos1 = oriPhotos1.substring(0, oriPhotos1.length() - 1);
                appEditDeliver();
            }
        } else {
            appEditDeliver();
        }
    }

    /**
     * 修改送货工单
     */
    public void appEditDeliver() {
        // Sends the edited order with the prepared fields. orderId is sent as text, and the last
        // argument is always empty. The callbacks hide the loading view shown by the caller.
        APIClient.getInstance()
                .getApiService()
                .appEditEsComDeliverGoods(orderId + "",
                        equipmentListJson,
                        customerUnitCode,
                        contacts,
                        contactWay,
                        remarks,
                        oriPhotos1,
                        "")
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<String>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        Log.i("str", throwable.toString());
                        hideLoadingView();
                        UIHelper.toastMessage(SendOrderToDoActivity.this, throwable.message);
                    }

                    // On success the server's message is toasted, and the caller gets RESULT_OK
                    // with orderType "send" before the screen closes.
                    @Override
                    public void onNext(String s) {
                        hideLoadingView();
                        UIHelper.toastMessage(SendOrderToDoActivity.this, s);
                        Intent intent=new Intent();
                        intent.putExtra("orderType","send");
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });
    }

    /**
     * 上传图片
     * from 1 点击完成上传图片
     * from 2 点击修改上传图片
     */
    private void postPhotos(final int from) {
        // Uploads urlList and appends the returned string to oriPhotos1, whose remote part already
        // ends with a comma. A from value of 1 continues to updateOrder and any other value to
        // appEditDeliver. The loading view stays up until that next call answers, and on failure
        // nothing is saved.
        WorkOrderDataManager.getInstance().uploadPhotos(this, urlList)
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onNext(String s) {
                        oriPhotos1 += s;
                        if (from == 1) {
                            updateOrder(oriPhotos1);
                        } else {
                            appEditDeliver();
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        hideLoadingView();
                        UIHelper.toastMessage(SendOrderToDoActivity.this, throwable.message);
                    }
                });
    }

    /**
     * 完成
     */
    private void updateOrder(String photos) {
        // Completes the order, sending the photos and equipment JSON with the same constant 3 used
        // for loading. On success the screen closes and a "refresh" BusEvent is posted on the
        // default EventBus for its subscribers.
        WorkOrderDataManager.getInstance().updateOrderInfo(3, orderId, photos, "", equipmentListJson)
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onNext(String s) {
                        hideLoadingView();
                        finish();
                        EventBus.getDefault().post(new BusEvent("refresh"));
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        // On failure the screen stays open with its data, so the user can submit
                        // again.
                        hideLoadingView();
                        UIHelper.toastMessage(SendOrderToDoActivity.this, throwable.message);
                    }
                });
    }
}
