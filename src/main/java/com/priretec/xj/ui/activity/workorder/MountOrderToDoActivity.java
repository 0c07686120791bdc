/*
 * Shows one installation work order and lets its assignee edit or complete it. initView reads the
 * order id, assignee code and status from the launching intent and chooses which toolbar actions
 * appear; initData then loads the order and upDateUI fills the customer, equipment list and photo
 * grid. Picker screens return customer, equipment, serial-code and photo choices through
 * onActivityResult into shared fields. Both submit paths validate the equipment, split photos into
 * remote URLs and local files, upload the local ones through postPhotos, and then call either
 * updateOrder (complete) or appEditMount (modify).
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
import com.luck.picture.lib.config.PictureConfig;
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

public class MountOrderToDoActivity extends BaseActivity {

    TextView tvToolTitle;
    TextView tvToolRight1;
    TextView tvChooseCustomer;
    TextView etMountPerson;
    TextView etMountTel;
    TextView doneName;
    TextView wpName;
    TextView wpTime;
    EditText etTips;
    RecyclerView recyclerView;
    TextView tvToolRight;
    Toolbar toolbar;
    RecyclerView rvAddPic;
    TextView tv_task_level;

    private PicAdapter picEditAdapter;
    /**
     * Photo paths shown in the grid; entries starting with "http" are already on the server, and
     * any other entry is a local file that is uploaded on submit.
     */
    private ArrayList<String> updateUrlList = new ArrayList<>();
    /**
     * Upper bound for the grid; the picker is opened for only the remaining slots, so with 3
     * photos present at most 6 more can be chosen.
     */
    private int maxPicNum = 9;

    /**
     * Source of truth for the submitted equipment; the list adapter is reset from it after loading
     * and after each added item.
     */
    private ArrayList<Product> equipmentList = new ArrayList<>();
    private ZZ_RecycleAdapter<Product> zAdapter;


    private String customerUnitName;
    private String customerUnitCode;
    private String contacts;    //联系人
    private String contactWay;  //  联系人方式
    private String equipmentListJson;
    private String remarks;
    private String oriPhotos;
    private String fcode;
    private String orderStatus;
    /**
     * Comma-separated photo string that is built on each submit and then passed to appEditMount;
     * it is reset at the start of every submit so that URLs from an earlier attempt are not
     * repeated.
     */
    private String oriPhotos1 = "";
    /**
     * Stays -1 if the intent carries no "orderId"; that value is still sent to the server as it
     * is.
     */
    private int orderId;

    private static final int REQUEST_CODE_GET_CUSTOMER = 162;
    private static final int REQUEST_CODE_GET_EQUIMENTNAME = 7;

    public String mCodelist = "";

    @Override
    protected void initView() {
        // The toolbar actions are set up only when the logged-in user's code equals fcode. Status
        // "02" shows both "完成" (complete) and "修改" (modify), while any other status shows only
        // modify. For any other user, neither branch runs and both actions keep whatever state the
        // layout gives them.
        fcode = getIntent().getStringExtra("fcode");
        orderId = getIntent().getIntExtra("orderId", -1);
        tvToolTitle.setText("安装工单");
        orderStatus = getIntent().getStringExtra("orderStatus");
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

        // The picture adapter shares updateUrlList by reference, so later adds and removes on that
        // list show after notifyDataSetChanged.
        picEditAdapter = new PicAdapter(this, updateUrlList, true, maxPicNum);
        rvAddPic.setLayoutManager(new GridLayoutManager(this, 3));
        rvAddPic.setAdapter(picEditAdapter);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each row binds one Product; the closures below capture both that product and the row
        // index, so every button acts on the item as it was when the row was bound.
        zAdapter = new ZZ_RecycleAdapter<Product>(this, R.layout.item_order_pro) {
            @Override
            public void convert(final ZZ_RecycleAdapter.ViewHolder holder, final Product mt) {
                ImageView imageView = holder.getImage(R.id.iv_equipment_picture);
                GlideUtil.loadUrlImage(MountOrderToDoActivity.this, mt.equipment_url, imageView, R.mipmap.img_default);
                holder.setText(R.id.equipmentName, mt.equipment_name);
                holder.setText(R.id.equipmentModel, "型号：" + mt.equipment_model);
                holder.setText(R.id.prodCodeEt, mt.equipment_code);
                final TextView textView = holder.getTextView(R.id.numberTv);
                textView.setText(mt.number + "");
                // The index is read at bind time and reused by the click handlers, so it can go
                // stale if rows move before the list rebinds.
                final int position = holder.getPosition();

                holder.getView(R.id.editCode)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Remembered for request 811, whose result writes the edited codes
                                // back to the row at this index.
                                clickPosition = position;
                                Intent intent = new Intent(MountOrderToDoActivity.this, EditCodeActivity.class);
                                intent.putExtra("codeList", mt.codeList);
                                intent.putExtra("mNumber", mt.number);
                                MountOrderToDoActivity.this.startActivityForResult(intent, REQUEST_CODE_GET_EQUIPMENT_CODE);
                            }
                        });

                holder.getView(R.id.reduceNumber)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The quantity never drops below 1; a tap at 1 is ignored, while
                                // the add button has no upper limit.
                                if (mt.number == 1)
                                    return;
                                mt.number--;
                                textView.setText(mt.number + "");
                            }
                        });

                holder.getView(R.id.addNumber)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mt.number++;
                                textView.setText(mt.number + "");
                            }
                        });

                holder.getView(R.id.prodCodeEt)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A product with no serial codes has nothing to display, so the
                                // user is asked to enter codes before the bottom sheet opens.
                                if (mt.codeList == null || mt.codeList.size() <= 0) {
                                    UIHelper.toastMessage(MountOrderToDoActivity.this, "请先录入编号");
                                    return;
                                }
                                ProCodeBottomFragment proCodeBottomFragment = new ProCodeBottomFragment();
                                proCodeBottomFragment.setData(mt.codeList);
                                proCodeBottomFragment.setTitle("<font color=#0B63F5>" + mt.equipment_name + "</font>" + "编号");
                                proCodeBottomFragment.show(MountOrderToDoActivity.this.getFragmentManager(), "proCodeBottomFragment");
                            }
                        });

                holder.getView(R.id.bt_delete)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row is removed from the adapter and from equipmentList at
                                // the same index, keeping the two in step for submit.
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
                // The picture adapter reports a click at the index equal to the photo count, one
                // past the last photo, which opens the picker for the free slots; any lower index
                // opens the full-screen viewer at that photo, flagged "local".
                if (position == updateUrlList.size()) {
                    choosePic(maxPicNum - updateUrlList.size());
                } else {

                    Intent intent = new Intent(MountOrderToDoActivity.this, PhotoViewActivity.class);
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
                PopupWindows pop = new PopupWindows(MountOrderToDoActivity.this,
                        "您确定要删除该照片吗?");
                pop.setClicklistener(new PopupWindows.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        // Removal happens only after the user confirms in the popup; when the last
                        // photo goes, delete mode on the grid is turned off.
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

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        showLoadingView();
        // Loads the order by orderId. The loading view is hidden on both success and error, and a
        // null result leaves the screen empty instead of calling upDateUI.
        WorkOrderDataManager.getInstance()
                .getOrderInfo(2, orderId)
                .compose(this.<WorkOrderInfo>bindToLifecycle())
                .subscribe(new BaseObserver<WorkOrderInfo>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                    }

                    @Override
                    public void onNext(WorkOrderInfo workOrderInfo) {
                        hideLoadingView();
                        if (workOrderInfo != null) {
                            upDateUI(workOrderInfo);
                        }
                    }
                });
    }

    /**
     * Copies the loaded order into the screen and into the fields that submit reads later, so an
     * unedited order can be resubmitted as loaded.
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
        // Each server item becomes a Product; equipmentCode is split on commas into codeList, so
        // "A1,A2" gives ["A1","A2"]. An empty code still yields an empty, non-null list.
        for (WorkPro workPro : workOrderInfo.equipmentList) {
            Product product = new Product();
            product.number = Integer.valueOf(workPro.equipmentSize);
            product.equipment_name = workPro.equipmentName;
            product.equipment_model = workPro.equipmentModel;
            product.equipment_url = workPro.equipmentPhoto;
            product.equipment_code = workPro.equipmentCode;
            product.equipment_no = workPro.equipmentNo;
            product.codeList = new ArrayList<>();
            if (!TextUtils.isEmpty(workPro.equipmentCode)) {
                String[] strings = workPro.equipmentCode.split(",");
                for (int i = 0; i < strings.length; i++) {
                    product.codeList.add(strings[i]);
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
        oriPhotos = workOrderInfo.mount_photo;
        updateUrlList.clear();
        // The stored photo string is split on "#" when it contains one and on "," otherwise, so
        // "a#b" and "a,b" both give two entries; a null or empty string leaves the grid with no
        // photos.
        if (oriPhotos == null || oriPhotos.isEmpty()) {
        } else {
            String[] strArray = null;
            if (oriPhotos.contains("#")) {
                strArray = oriPhotos.split("#");
                for (String i : strArray) {
                    updateUrlList.add(i);
                }
            } else {
                strArray = oriPhotos.split(",");
                for (String i : strArray) {
                    updateUrlList.add(i);
                }
            }
            picEditAdapter.notifyDataSetChanged();
        }
    }

    /**
     * DebouncingOnClickListener 防快速点击抖动
     */
    public void onViewClicked(View view) {
        // Single entry point for every debounced click set up by the view binder; the branch is
        // chosen by view id.
        switch (view.getId()) {
            case R.id.tv_choose_customer:
            case R.id.lianxiren:
            case R.id.et_mount_person:
            case R.id.et_mount_tel:
                Intent intent = new Intent();
                intent.setClass(this, ChooseOrderCustomerActivity.class);
                intent.putExtra("position", 1);
                startActivityForResult(intent, REQUEST_CODE_GET_CUSTOMER);
                break;
            case R.id.addPro:
                ShowFragmentActivity.launchActivityR(
                        MountOrderToDoActivity.this, REQUEST_CODE_GET_EQUIMENTNAME);
                break;
            // The complete action validates only the equipment, then sends photos and equipment
            // through updateOrder, using 1 as the "from" value when an upload is needed.
            case R.id.tv_tool_right:
                if (equipmentList.size() == 0) {
                    UIHelper.toastMessage(MountOrderToDoActivity.this, "请添加安装设备");
                    return;
                }
                mProList.clear();
                for (Product product : equipmentList) {
                    if (product.codeList == null) {
                        UIHelper.toastMessage(MountOrderToDoActivity.this, "请录入" + product.equipment_name + "设备编号");
                        return;
                    }
                    MmProduct mmProduct = new MmProduct(product.equipment_no, product.equipment_code);
                    mProList.add(mmProduct);
                }

                equipmentListJson = ZZCom.getGson().toJson(mProList);
                showLoadingView();
                oriPhotos1 = "";
                urlList.clear();
                // Remote URLs are joined straight into oriPhotos1 and local paths are queued in
                // urlList. If nothing is local, the trailing comma is cut and the order is
                // completed right away; otherwise postPhotos adds the upload result first.
                if (updateUrlList.size() > 0) {
                    for (String updatePath : updateUrlList) {
                        if (!updatePath.startsWith("http")) {
                            urlList.add(updatePath);
                        } else {
                            oriPhotos1 = oriPhotos1 + updatePath + ",";
                        }
                    }
                    if (urlList.size() > 0) {
                        postPhotos(1);
                    } else {
                        // The trailing comma comes from the join above; with remote photos A and
                        // B, "A,B," becomes "A,B".
                        oriPhotos1 = oriPhotos1.substring(0, oriPhotos1.length() - 1);
                        updateOrder(oriPhotos1);
                    }
                } else {
                    updateOrder("");
                }
                break;
            // The modify action runs the full validation in postOder before anything is sent.
            case R.id.tv_tool_right1:
                postOder();
                break;
            case R.id.checkCode:
                Intent intent1 = new Intent(this, SaoCodeActivity.class);
                intent1.putExtra("mCodelist", mCodelist);
                startActivityForResult(intent1, 120);
                break;
        }
    }

    /**
     * Opens the gallery for multiple images with camera capture and compression enabled; the
     * result comes back under request code 188 in onActivityResult.
     */
    private void choosePic(int num) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(num)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".png")
                .compress(true)
                .minimumCompressSize(500)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/xyyl")
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, so none of the branches below sees a failed or cancelled
        // result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Compressed files are used when present, otherwise the original path; every
                // chosen path is appended after the existing photos.
                case 188:
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < localMedias.size(); i++) {
                        LocalMedia localMedia = localMedias.get(i);
                        if (localMedia.isCompressed()) {
                            updateUrlList.add(localMedia.getCompressPath());
                        } else {
                            updateUrlList.add(localMedia.getPath());
                        }
                    }
                    if (updateUrlList.size() > 0) {
                        picEditAdapter.setEnableDelete(true);
                    }
                    picEditAdapter.notifyDataSetChanged();
                    break;
                case 811:
                    ArrayList<String> productList = new ArrayList<String>();
                    productList = (ArrayList<String>) data.getSerializableExtra("codeList");
                    // Writes the edited codes to the row saved in clickPosition and rebuilds
                    // equipment_code by joining them with commas, so ["A1","A2"] becomes "A1,A2"
                    // and an empty list becomes "".
                    zAdapter.mDataList.get(clickPosition).codeList = productList;
                    String code = "";
                    for (String codeItem : productList
                            ) {
                        code = code + codeItem + ",";
                    }
                    if (code.length() > 0)
                        code = code.substring(0, code.length() - 1);
                    zAdapter.mDataList.get(clickPosition).equipment_code = code;
                    zAdapter.notifyDataSetChanged();
                    break;
                // Updates customer, contact and phone from the picker; the contact fields are
                // replaced as a group, even when the user had edited them.
                case REQUEST_CODE_GET_CUSTOMER:
                    customerUnitName = data.getStringExtra("fname");
                    customerUnitCode = data.getStringExtra("customer");
                    tvChooseCustomer.setText(customerUnitName);
                    contacts = data.getStringExtra("customerPersonName");
                    etMountPerson.setText(contacts);
                    contactWay = data.getStringExtra("customerPersonPhone");
                    etMountTel.setText(contactWay);
                    break;
                case REQUEST_CODE_GET_EQUIMENTNAME:
                    Product product = data.getParcelableExtra("result");
                    // A duplicate equipment_no is rejected with a toast; otherwise the product
                    // starts at quantity 1 and is put at the top of the list.
                    if (!productHasBoolean(product)) {
                        return;
                    }
                    product.number = 1;
                    equipmentList.add(0, product);
                    zAdapter.resetData(equipmentList);
                    break;
            }
        }
    }

    /**
     * Returns true when the product is new. The match is on equipment_no only, so the same number
     * with a different model still counts as already chosen.
     */
    private boolean productHasBoolean(Product p) {
        for (Product product : equipmentList) {
            if (product.equipment_no.equals(p.equipment_no)) {
                UIHelper.toastMessage(MountOrderToDoActivity.this, "已经选择过此设备");
                return false;
            }
        }
        return true;
    }

    /**
     * Checks run in order and stop at the first failure: customer, contact, phone, phone length,
     * at least one product, then codes for each product. For example, a 7-character phone is
     * rejected and an 8-character one passes.
     */
    private void postOder() {
        remarks = etTips.getText().toString().trim();
        if (TextUtils.isEmpty(customerUnitName)) {
            UIHelper.toastMessage(MountOrderToDoActivity.this, "请选择客户");
            return;
        }
        if (TextUtils.isEmpty(contacts)) {
            UIHelper.toastMessage(MountOrderToDoActivity.this, "请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(contactWay)) {
            UIHelper.toastMessage(MountOrderToDoActivity.this, "请输入联系电话");
            return;
        }
        if (contactWay.length() < 8) {
            UIHelper.toastMessage(MountOrderToDoActivity.this, "请输入正确的联系方式");
            return;
        }
        if (equipmentList.size() == 0) {
            UIHelper.toastMessage(MountOrderToDoActivity.this, "请添加安装设备");
            return;
        }
        mProList.clear();
        for (Product product : equipmentList) {
            // Loaded products always have a list, possibly empty, so this check only stops items
            // whose codeList was never set; an empty list still passes.
            if (product.codeList == null) {
                UIHelper.toastMessage(MountOrderToDoActivity.this, "请录入" + product.equipment_name + "设备编号");
                return;
            }
            // Each entry pairs the product number with its comma-joined code string; the list is
            // serialised with Gson into the equipment JSON that both submit paths send.
            MmProduct mmProduct = new MmProduct(product.equipment_no, product.equipment_code);
            mProList.add(mmProduct);
        }

        equipmentListJson = ZZCom.getGson().toJson(mProList);
        showLoadingView();
        editOrder();
    }

    /**
     * Rebuilt on each submit so that entries from an earlier attempt are not sent twice.
     */
    private ArrayList<MmProduct> mProList = new ArrayList<>();

    /**
     * 安装工单提交
     */
    public void editOrder() {
        // Splits the photos the same way as the complete path, but hands off to postPhotos with
        // from = 2 so that the upload leads to appEditMount.
        oriPhotos1 = "";
        urlList.clear();
        if (updateUrlList.size() > 0) {
            for (String updatePath : updateUrlList) {
                if (!updatePath.startsWith("http")) {
                    urlList.add(updatePath);
                } else {
                    oriPhotos1 = oriPhotos1 + updatePath + ",";
                }
            }
            if (urlList.size() > 0) {
                postPhotos(2);
            } else {
                oriPhotos1 = oriPhotos1.substring(0, oriPhotos1.length() - 1);
                appEditMount();
            }
        } else {
            appEditMount();
        }
    }

    /**
     * Sends the full edit: order id as text, equipment JSON, customer code, contacts, remarks and
     * the joined photo string. On success it returns RESULT_OK with orderType "mount" and
     * finishes; on error it hides the loading view and shows the server message.
     */
    public void appEditMount() {
        APIClient.getInstance().getApiService()
                .appEditMount(orderId + "", equipmentListJson, customerUnitCode, contacts, contactWay,
                        remarks, oriPhotos1, "")
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<String>())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        Log.i("str", e.toString());
                        hideLoadingView();
                        UIHelper.toastMessage(MountOrderToDoActivity.this, e.message);
                    }

                    @Override
                    public void onNext(String str) {
                        hideLoadingView();
                        UIHelper.toastMessage(MountOrderToDoActivity.this, str);
                        Intent intent1 = new Intent();
                        intent1.putExtra("orderType", "mount");
                        setResult(RESULT_OK, intent1);
                        finish();
                    }
                });
    }

    /**
     * Local photo paths waiting for upload; filled by both submit paths just before postPhotos
     * reads it.
     */
    private ArrayList<String> urlList = new ArrayList<>();

    /**
     * Uploads urlList and appends the returned string to the remote URLs already in oriPhotos1,
     * which end with a comma when present. "from" selects the next call: 1 completes through
     * updateOrder, and any other value edits through appEditMount. On error the submit stops with
     * a toast.
     */
    private void postPhotos(final int from) {
        WorkOrderDataManager.getInstance().uploadPhotos(this, urlList)
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onNext(String str) {
                        oriPhotos1 = oriPhotos1 + str;
                        if (from == 1)
                            updateOrder(oriPhotos1);
                        else
                            appEditMount();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(MountOrderToDoActivity.this, e.message);
                    }
                });
    }

    /**
     * Sends the photo string and the equipment JSON for this order. On success it closes the
     * screen and posts a "refresh" BusEvent for any subscriber.
     */
    private void updateOrder(String url) {
        WorkOrderDataManager.getInstance().updateOrderInfo(
                2, orderId, url, "", equipmentListJson)
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(MountOrderToDoActivity.this, e.message);
                    }
                    @Override
                    public void onNext(String string) {
                        hideLoadingView();
                        MountOrderToDoActivity.this.finish();
                        EventBus.getDefault().post(new BusEvent("refresh"));
                    }
                });
    }

    /**
     * Shared between the row's edit-code click and the result handler for request 811.
     */
    private int clickPosition;
    private static final int REQUEST_CODE_GET_EQUIPMENT_CODE = 811;

    @Override
    protected int inflateView() {
        return R.layout.activity_mount_order_to_do;
    }

    @Override
    protected void trackingScreen() {

    }
}
