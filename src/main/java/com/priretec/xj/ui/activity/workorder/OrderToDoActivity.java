/*
 * Shows one work order and, when its status is "02" and it is assigned to the current user, lets
 * that user attach photos and mark it done. initView reads the intent extras and decides whether
 * the completion button and the photo-picking grid appear; initListener wires both photo grids;
 * initData labels the screen by order type and fetches the detail. A completion tap runs
 * postPhotos then updateOrder when new photos exist, otherwise updateOrder alone, and success
 * closes the screen and posts a refresh event. urlList, updateUrlList, oriPhotos and maxPicNum are
 * shared by the fetch callback, the listeners and the upload path.
 */
package com.priretec.xj.ui.activity.workorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.workorder.OrderInfo;
import com.priretec.xj.bean.workorder.WorkOrderInfo;
import com.priretec.xj.bean.workorder.WorkPro;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.activity.BaseActivity;
import com.priretec.xj.ui.adapter.workorder.PicAdapter;
import com.priretec.xj.ui.adapter.workorder.PicBrowseAdapter;
import com.priretec.xj.ui.fragment.workorder.WorkOrderDataManager;
import com.priretec.xj.utils.ZZCom;
import com.priretec.xj.view.PopupWindows;

import io.ganguo.library.common.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderToDoActivity extends BaseActivity {

    // Bound by OrderToDoActivity$$ViewBinder
    TextView tvToolTitle;
    TextView tvToolRight;
    Toolbar toolbar;
    RecyclerView rvBrowserPic;
    RecyclerView rvAddPic;
    TextView tvCustomerName;
    TextView tvEquipmentCode;
    TextView tvAppointMan;
    TextView tvAppointTime;
    TextView tvTaskLevel;
    TextView tvRemarks;
    LinearLayout llAppointMan;
    LinearLayout llAppointTime;
    LinearLayout llTaskLevel;
    TextView tvStatus;
    LinearLayout llStatus;
    TextView tvEquipmentName;
    TextView tvEquipmentModel;
    TextView contacts;
    TextView contact_way;
    TextView tvTime;
    TextView timeNme;
    LinearLayout ll_describes;
    LinearLayout ll_org;
    TextView orgTv;
    TextView describesTv;

    LinearLayout ll_suggest;
    TextView tv_suggest;
    LinearLayout overhaul_man;
    LinearLayout mount_man;
    TextView tv_overhaul_man;
    TextView tv_mount_man;
    LinearLayout time_ll;

    /**
     * Kept as a field so the anonymous listeners and observers can pass the activity as a Context
     * without qualifying this.
     */
    private Context                 mContext = this;
    private PicBrowseAdapter        picBrowseAdapter;
    private PicAdapter              picEditAdapter;
    /**
     * Photos already attached to the order, filled from oriPhotos once the detail arrives. The
     * list is handed to picBrowseAdapter at construction and opened in PhotoViewActivity with
     * local set to false.
     */
    private ArrayList<String>       urlList = new ArrayList<>();
    /**
     * Local file paths picked in this session: appended in onActivityResult and removed on a
     * confirmed delete. The list is handed to picEditAdapter at construction. Its size decides
     * whether completion uploads anything and which grid position counts as the add slot.
     */
    private ArrayList<String>       updateUrlList = new ArrayList<>();
    /**
     * oriPhotos holds the raw photo string from the detail for order types 1 and 2 and stays empty
     * for type 0. updatePhotos is the merged string that postPhotos passes on.
     */
    private String                  oriPhotos = "", updatePhotos = "";
    /**
     * Values 0, 1 and 2 pick the labels in initData and the fields filled in the detail callback;
     * a missing extra gives 0.
     */
    private int                     orderType;
    /**
     * Is -1 when the extra is missing; it is passed as is to both the fetch and the update calls.
     */
    private int                     orderId;
    /**
     * Upper bound on new photos. It starts at 5, which is the value picEditAdapter receives. The
     * detail callback lowers it so that existing plus new photos stay within 9.
     */
    private int                     maxPicNum = 5;
    /**
     * orderStatus "02" together with fcode equal to the current user's code is the only case that
     * turns on completion.
     */
    private String                  orderStatus,fcode;
    private String repairDate;

    @Override
    protected int inflateView() {
        return R.layout.activity_order_to_do;
    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        orderStatus = getIntent().getStringExtra("orderStatus");
        fcode=getIntent().getStringExtra("fcode");
        orderType = getIntent().getIntExtra("orderType", 0);
        orderId = getIntent().getIntExtra("orderId", -1);
        // Taken from the intent, but initData overwrites it for order types 0 to 2.
        tvToolTitle.setText(title);

        // The right-hand text becomes a live completion action only for status "02" and a matching
        // user code. Every other case hides both that action and the add-photo grid, so
        // onViewClicked and choosePic cannot be reached.
        if (orderStatus !=null && orderStatus.equals("02")){

            if (AppContext.getInstance().getUser_2().getUserCode().equals(fcode)) {
                tvToolRight.setText("完成");
                tvToolRight.setEnabled(true);
            }else {
                tvToolRight.setVisibility(View.GONE);
                rvAddPic.setVisibility(View.GONE);
            }

        }else {
            tvToolRight.setVisibility(View.GONE);
            rvAddPic.setVisibility(View.GONE);
        }
        // Both adapters are created even when the add grid is hidden, because initListener
        // dereferences each of them unconditionally.
        picEditAdapter = new PicAdapter(mContext, updateUrlList, true, maxPicNum);
        rvAddPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvAddPic.setAdapter(picEditAdapter);
        picBrowseAdapter = new PicBrowseAdapter(mContext,urlList);
        rvBrowserPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvBrowserPic.setAdapter(picBrowseAdapter);
    }

    @Override
    protected void initListener() {
        picBrowseAdapter.setOnItemClickListener(new PicBrowseAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                Intent intent = new Intent(mContext, PhotoViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("imgList", urlList);
                bundle.putInt("position",position);
                bundle.putBoolean("local", false);
                intent.putExtra("imgInfo", bundle);
                startActivity(intent);
            }
        });

        picEditAdapter.setOnItemClickListener(new PicAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // The edit grid treats the position one past the last photo as the add slot. With
                // 2 photos and a cap of 5, tapping position 2 opens the picker for 5 - 2 = 3 more;
                // when no room is left the tap does nothing.
                if (position == updateUrlList.size()) {
                    if (maxPicNum - updateUrlList.size() > 0) {
                        choosePic(maxPicNum - updateUrlList.size());
                    }
                }else {
                    // Any other position previews the picked files; local set to true marks the
                    // entries as local file paths.
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("imgList", updateUrlList);
                    bundle.putInt("position",position);
                    bundle.putBoolean("local", true);
                    intent.putExtra("imgInfo", bundle);
                    startActivity(intent);
                }
            }
        });

        picEditAdapter.setOnDeleteItemClickListener(new PicAdapter.OnDeleteItemClickListener() {
            @Override
            public void setOnDeleteItemClickListener(View view, final int position) {
                // Removal waits for the popup's confirm button; cancel leaves the list as it is.
                PopupWindows popupWindows = new PopupWindows(OrderToDoActivity.this, "您确定要删除该照片吗?");
                popupWindows.setClicklistener(new PopupWindows.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        updateUrlList.remove(updateUrlList.get(position));
                        // 当全部删除完时 去掉删除按钮点击事件
                        if (updateUrlList.size() == 0) {
                            picEditAdapter.setEnableDelete(false);
                        }
                        // Refreshes the grid after the removal and any change to the delete flag.
                        picEditAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void doCancel() {

                    }
                });
            }
        });

        // The navigation icon just closes the screen, and any unsent picks are dropped with it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The title set here overrides the intent's title. Type 1 shows the advice row and the
        // overhaul person; type 2 hides the status, level and advice rows and shows the mount
        // person. Any other value keeps the intent title and the default layout.
        switch (orderType) {
            case 0:
                tvToolTitle.setText("维修工单");
                break;
            case 1:
                tvToolTitle.setText("检修工单");
                timeNme.setText("检修时间：");
                ll_suggest.setVisibility(View.VISIBLE);
                overhaul_man.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvToolTitle.setText("安装工单");
                llStatus.setVisibility(View.GONE);
                llTaskLevel.setVisibility(View.GONE);
                ll_suggest.setVisibility(View.GONE);
                timeNme.setText("安装时间：");
                mount_man.setVisibility(View.VISIBLE);
                break;
        }
        // Both onNext and onError hide the loading view, so it is cleared whatever the fetch's
        // outcome.
        showLoadingView();
        // The subscription is tied to this activity through bindToLifecycle. The null check below
        // covers a response that still arrives after the views are unbound.
        WorkOrderDataManager.getInstance().getOrderInfo(orderType, orderId)
                .compose(this.<WorkOrderInfo>bindToLifecycle())
                .subscribe(new BaseObserver<WorkOrderInfo>(mContext) {
                    @Override
                    public void onNext(WorkOrderInfo data) {
                        // The detail comes as WorkOrderInfo; this screen reads it under OrderInfo's names.
                        // OrderInfo carries one device, so the detail's first one fills it.
                        OrderInfo orderInfo = ZZCom.getGson().fromJson(ZZCom.getGson().toJson(data), OrderInfo.class);
                        // A null or empty equipment list leaves the name, model and code as the
                        // JSON round trip produced them.
                        if (data.equipmentList != null && !data.equipmentList.isEmpty()) {
                            WorkPro first = data.equipmentList.get(0);
                            orderInfo.equipment_name = first.equipmentName;
                            orderInfo.equipment_model = first.equipmentModel;
                            orderInfo.setEquipmentCode(first.equipmentCode);
                        }
                        // Hidden before the null check so the loading view is cleared even when
                        // the screen is gone.
                        hideLoadingView();
                        // tvCustomerName is null only after the view binder's unbind, which clears
                        // all bound fields together. Testing this one field is enough to skip
                        // every view write.
                        if (tvCustomerName == null){
                            return;
                        }
                        // 无论什么工单都要赋值的
                        tvCustomerName.setText(orderInfo.customerUnitName);
                        tvEquipmentCode.setText(orderInfo.getEquipmentCode());
                        tvEquipmentName.setText(orderInfo.equipment_name);
                        contacts.setText(orderInfo.contacts);
                        contact_way.setText(orderInfo.contact_way);

                        tvAppointMan.setText(orderInfo.getAppointMan());
                        tvAppointTime.setText(orderInfo.getAppointTime());
                        tvTaskLevel.setText(orderInfo.getTaskLevel());
                        tvStatus.setText(orderInfo.getOverhaul_process());
                        tvEquipmentModel.setText(orderInfo.equipment_model);
                        tvRemarks.setText(orderInfo.getRemarks());

                        // Type 0 has no case, so oriPhotos stays empty and no existing photos are
                        // listed.
                        switch (orderType) {
                            case 1:
                                tv_overhaul_man.setText(orderInfo.fname);
                                // For status "02" the time row is hidden instead of being filled
                                // with the date.
                                if(orderStatus !=null && orderStatus.equals("02")){
                                    time_ll.setVisibility(View.GONE);
                                }else {
                                    tvTime.setText(orderInfo.overhaul_date);
                                }
                                tv_suggest.setText(orderInfo.user_advice);
                                oriPhotos = orderInfo.getOverhaulPhoto();
                                break;
                            case 2:
                                tv_mount_man.setText(orderInfo.fname);
                                if(orderStatus != null && orderStatus.equals("02")){
                                    time_ll.setVisibility(View.GONE);
                                }else {
                                    tvTime.setText(orderInfo.mount_date);
                                }
                                oriPhotos = orderInfo.getMountPhoto();
                                break;
                        }

                        // The stored string may use "#" or commas as separators, and "#" is
                        // checked first. Both "a#b" and "a,b" become [a, b], and a single entry
                        // with neither separator becomes a one-item list through the comma split.
                        if (oriPhotos!=null && !oriPhotos.isEmpty()) {
                            if (oriPhotos.contains("#")) {
                                String[] list = oriPhotos.split("#");
                                for (String str : list) {
                                    urlList.add(str);
                                }
                            }else {
                                String[] list = oriPhotos.split(",");
                                for (String str : list) {
                                    urlList.add(str);
                                }
                            }
                            picBrowseAdapter.notifyDataSetChanged();
                            // Keeps existing plus new photos within 9. Two existing give min(5, 7)
                            // = 5, six give min(5, 3) = 3, and nine or more give 0 or less, which
                            // the add-slot check treats as no room.
                            maxPicNum = Math.min(5, 9 - urlList.size());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                    }
                });

    }

    /**
     * Reached through the debounced listener that the view binder installs. The loading view shown
     * here is hidden only by an error handler or by updateOrder's success, which also closes the
     * screen.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_tool_right) {
            showLoadingView();
            // Without new picks the upload is skipped and the update is sent with an empty photo
            // string.
            if (updateUrlList.size() > 0) {
                postPhotos();
            }else {
                updateOrder("");
            }
        }
    }

    private void postPhotos() {
        // On success the returned photo string is merged with the existing ones before the update
        // is sent. On failure the chain stops here with a toast, and no update is sent.
        WorkOrderDataManager.getInstance().uploadPhotos(this, updateUrlList)
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(mContext) {
                    @Override
                    public void onNext(String photos) {
                        // Existing photos are kept by turning their separators into commas and
                        // appending the new string, so "a#b" with "c" gives "a,b,c". An oriPhotos
                        // of length 0 or 1 counts as none and is replaced by the upload result.
                        if (oriPhotos != null && oriPhotos.length()>1){
                            updatePhotos = oriPhotos.replace("#", ",")+","+photos;
                        }else {
                            updatePhotos = photos;
                        }
                        updateOrder(updatePhotos);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, e.message);
                    }
                });
    }

    private void updateOrder(String photos) {
        // This screen always passes empty strings for the last two arguments.
        WorkOrderDataManager.getInstance().updateOrderInfo(orderType, orderId, photos,"","")
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(mContext) {
                    @Override
                    public void onNext(String str) {
                        hideLoadingView();
                        // The screen starts finishing before BusEvent("refresh") is posted to
                        // EventBus subscribers; finishing does not stop the post.
                        finish();
                        EventBus.getDefault().post(new BusEvent("refresh"));
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, e.message);
                    }
                });
    }

    /**
     * Opens the image picker for 1 to maxNum images, with camera capture and compression on.
     * Results come back through onActivityResult under PictureConfig.CHOOSE_REQUEST. The add-slot
     * listener only calls this with a positive maxNum.
     */
    private void choosePic(int maxNum) {
        PictureSelector.create(OrderToDoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum).minSelectNum(1)
                .imageSpanCount(4).selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true).isCamera(true).imageFormat(PictureMimeType.PNG)
                .compress(true).minimumCompressSize(500).sizeMultiplier(0.5f)
                .setOutputCameraPath("/xyyl")
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia media = selectList.get(i);
                    // The compressed file is used when the picker produced one; otherwise the
                    // original path is added.
                    if (media.isCompressed()) {
                        updateUrlList.add(media.getCompressPath());
                    } else {
                        updateUrlList.add(media.getPath());
                    }
                }
                // Turns the delete buttons back on once any pick exists, the counterpart of
                // turning them off after the last delete.
                if (updateUrlList.size() > 0) {
                    picEditAdapter.setEnableDelete(true);
                }
                picEditAdapter.notifyDataSetChanged();
            }
        }
    }
}
