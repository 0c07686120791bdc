/*
 * Shows one work order (overhaul, installation or delivery) and lets its assigned user finish it,
 * optionally adding photos. initView reads the intent extras and builds the three RecyclerView
 * adapters, initListener attaches click and delete handlers to them, and initData fetches the
 * order and fills the views. initData also splits the stored photo string into urlList, then
 * replaces the add-photo adapter with one whose limit depends on how many photos already exist.
 * Tapping the toolbar's right text first uploads any picked photos in postPhotos, then calls
 * updateOrder. On success, updateOrder closes the screen and posts a "refresh" BusEvent.
 */
package com.priretec.xj.ui.activity.workorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.workorder.WorkOrderInfo;
import com.priretec.xj.bean.workorder.WorkPro;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.activity.BaseActivity;
import com.priretec.xj.ui.activity.ChooseOrderCustomerActivity;
import com.priretec.xj.ui.adapter.workorder.PicAdapter;
import com.priretec.xj.ui.fragment.workorder.WorkOrderDataManager;
import com.priretec.xj.utils.GlideUtil;
import com.priretec.xj.view.PopupWindows;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The view fields are package-private and unassigned here because the generated ViewBinder in this
 * package fills them and nulls them again on unbind.
 */
public class OrderToDoActivity2 extends BaseActivity {
    TextView tvToolTitle;
    TextView tvToolRight;
    Toolbar toolbar;
    TextView tvCustomerName;
    TextView contacts;
    TextView contactsWay;
    TextView typeName;
    RecyclerView recyclerView;
    TextView typeOrderName;
    TextView doneName;
    TextView typtOrderDoTime;
    TextView doneTime;
    TextView wpName;
    TextView wpTime;
    TextView tv_task_level;
    RecyclerView rvBrowserPic;
    RecyclerView rvAddPic;
    TextView et_tips;
    View overhaulPLine;
    LinearLayout overhaulProcessLl;
    TextView overhaulProcess;
    TextView wxProgressName;
    TextView userAdvice, userAdviceTitle;

    /**
     * Status "02" is the only value that can show the finish button. In onNext it also hides the
     * completion-time row.
     */
    private String orderStatus;
    private ZZ_RecycleAdapter<WorkPro> zAdapter;
    private Context mContext = this;
    /**
     * Holds the photo addresses parsed from oriPhotos; it is the data list of picBrowseAdapter, so
     * it is shown in rvBrowserPic.
     */
    private ArrayList<String> urlList = new ArrayList<String>();//网络图片
    private PicAdapter picBrowseAdapter, picEditAdapter;//图片适配器
    /**
     * Distinguishes the customer-chooser result from PictureConfig.CHOOSE_REQUEST in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_GET_CUSTOMER = 162;
    /**
     * Holds the local file paths picked through choosePic. It is the list that picEditAdapter
     * shows and that postPhotos uploads.
     */
    private ArrayList<String> updateUrlList = new ArrayList<String >();//更新的
    /**
     * Holds the raw photo string for the order's type, with entries separated by '#' or ','. It is
     * set in onNext and read again in postPhotos to merge with the new uploads.
     */
    private String oriPhotos = "";//原有照片
    private String updatePhotos = "";//后来添加的照片
    private String title;
    private int orderId;
    private String fcode;
    /**
     * Starts at 5. initData lowers it to min(5, 9 - existing photo count) once existing photos
     * arrive: 6 existing gives 3, and 9 or more gives 0.
     */
    private int maxPicNum = 5;
    private String customerUnitName;//单位名称
    private String contactsPerson;//联系人
    private String contactPhone;//联系人电话
    /**
     * Collects the equipment codes, each followed by a comma. For example, codes A1 and B2 give
     * "A1,B2,". It is passed to the scan screen.
     */
    public String mCodelist="";
    private int orderType;

    @Override
    protected int inflateView() {
        return R.layout.activity_order_to_do_new;
    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void initView() {
       // The title extra is shown first, but initData overwrites it for order types 1 to 3.
       title= getIntent().getStringExtra("title");
        orderStatus = getIntent().getStringExtra("orderStatus");
        fcode = getIntent().getStringExtra("fcode");
        tvToolTitle.setText(title);
        //设置完成按钮是否显示
        if (orderStatus != null) {
            if (orderStatus.equals("02")) {
                //如果是自己的订单显示，否则隐藏
                if (AppContext.getInstance().getUser_2().getUserCode().equals(fcode)) {
                    tvToolRight.setText("完成");
                    tvToolRight.setEnabled(true);
                } else {
                    tvToolRight.setVisibility(View.GONE);
                    rvAddPic.setVisibility(View.GONE);
                }
            } else {
                tvToolRight.setVisibility(View.GONE);
                rvAddPic.setVisibility(View.GONE);
            }
        } else {
            tvToolRight.setVisibility(View.GONE);
            rvAddPic.setVisibility(View.GONE);
        }
        //照片添加
        picEditAdapter = new PicAdapter(mContext, updateUrlList, true,maxPicNum);
        // Both photo grids use three columns.
        rvAddPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvAddPic.setAdapter(picEditAdapter);
        //照片预览
        picBrowseAdapter = new PicAdapter(mContext, urlList, true, maxPicNum);
        rvBrowserPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvBrowserPic.setAdapter(picBrowseAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // Each WorkPro row loads the equipment photo, using the default image as a placeholder,
        // and sets the name, the model with its prefix, the code and the quantity prefixed with
        // "x".
        zAdapter = new ZZ_RecycleAdapter<WorkPro>(this, R.layout.item_order_pro_info) {
            @Override
            public void convert(final ViewHolder holder, final WorkPro item) {
                ImageView productImg = holder.getImage(R.id.iv_equipment_picture);
                GlideUtil.loadUrlImage(OrderToDoActivity2.this, item.equipmentPhoto,productImg,R.mipmap.img_default);
                holder.setText(R.id.equipmentName, item.equipmentName);
                holder.setText(R.id.equipmentModel, "型号："+item.equipmentModel);
                holder.setText(R.id.prodCodeEt,  item.equipmentCode);
                holder.setText(R.id.equipmentNum, "x"+item.equipmentSize);
            }
        };
        recyclerView.setAdapter(zAdapter);
    }

    @Override
    protected void initListener() {
        picBrowseAdapter.setOnItemClickListener(new PicAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // The adapter reports a position equal to the list size for the trailing add cell.
                // The picker is then limited to the remaining slots, so 2 photos with a limit of 5
                // allow 3 more.
                if (position == urlList.size()) {//最后一个空格来添加图片
                    choosePic(maxPicNum -urlList.size());
                } else {//查看
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("imgList",urlList);
                    bundle.putInt("position", position);
                    // Marks the list as server photos, while the edit grid below passes true for
                    // its locally picked paths.
                    bundle.putBoolean("local", false);
                    intent.putExtra("imgInfo", bundle);
                    startActivity(intent);
                }
            }
        });
        picEditAdapter.setOnItemClickListener(new PicAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                if (position == updateUrlList.size()) {//最后一个空格来添加图片
                    choosePic(maxPicNum -updateUrlList.size());
                } else {//查看
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("imgList", updateUrlList);
                    bundle.putInt("position", position);
                    bundle.putBoolean("local", true);
                    intent.putExtra("imgInfo", bundle);
                    startActivity(intent);
                }
            }
        });
        //图片编辑时，点击删除按钮触发
        picEditAdapter.setOnDeleteItemClickListener(new PicAdapter.OnDeleteItemClickListener() {
            @Override
            public void setOnDeleteItemClickListener(View view, int position) {
                PopupWindows popupWindows = new PopupWindows(OrderToDoActivity2.this, "您确定要删除该照片吗?");
                popupWindows.setClicklistener(new PopupWindows.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        // Removes by value: remove(get(position)) drops the first path equal to
                        // the one at position.
                        updateUrlList.remove(updateUrlList.get(position));
                        // Turning delete mode off once the last picked photo is gone stops the
                        // grid from offering delete on an empty list.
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

        // The toolbar's back arrow just finishes the activity without saving anything.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });
    }

    @Override
    protected void initData() {
        // A missing orderType gives 0, which matches no case, so the layout's default labels stay.
        // A missing orderId gives -1, and that value is still sent in the request.
        orderType = getIntent().getIntExtra("orderType", 0);
        orderId = getIntent().getIntExtra("orderId", -1);
        switch (orderType) {//检修工单
            case 1:
                tvToolTitle.setText("检修工单");
                // Only overhaul orders show the process line, the process row and the user-advice
                // views.
                overhaulPLine.setVisibility(View.VISIBLE);
                overhaulProcessLl.setVisibility(View.VISIBLE);
                userAdviceTitle.setVisibility(View.VISIBLE);
                userAdvice.setVisibility(View.VISIBLE);
                typeName.setText("检修设备");
                typeOrderName.setText("检  修  人：");
                typtOrderDoTime.setText("检修时间：");
                break;
            case 2://安装工单
                tvToolTitle.setText("安装工单");
                typeOrderName.setText("安  装  人：");
                typtOrderDoTime.setText("安装时间：");
                picTypeName.setText("签收图片：");
                break;
            case 3://送货工单
                tvToolTitle.setText("送货工单");
                typeOrderName.setText("送  货  人：");
                typtOrderDoTime.setText("送货时间：");
                picTypeName.setText("签收图片：");
                break;
        }
        // The loading view is hidden again in both onNext and onError, so every outcome of the
        // request clears it.
        showLoadingView();
        // bindToLifecycle ties the subscription to this activity's lifecycle, so the request is
        // cut off once the activity goes away.
        WorkOrderDataManager.getInstance().getOrderInfo(orderType,orderId)
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<WorkOrderInfo>(mContext) {
                    @Override
                    public void onNext(WorkOrderInfo data) {
                        hideLoadingView();
                        // If the views were already cleared by the binder's unbind, the response
                        // is dropped before any view is touched.
                        if(tvCustomerName == null){
                            return;
                        }
                        tvCustomerName.setText(data.customer_unit_name);
                        contacts.setText(data.contacts);
                        contactsWay.setText(data.contact_way);
                        zAdapter.resetData(data.equipmentList);
                        // Appends to mCodelist rather than resetting it, so each code adds one
                        // "code," entry.
                        for (WorkPro data1 : data.equipmentList) {
                            mCodelist=mCodelist+data1.equipmentCode+",";
                        }

                        doneName.setText(data.fname);
                        wpName.setText(data.full_name);
                        wpTime.setText(data.fcreat_time);
                        tv_task_level.setText(data.flevel);
                        et_tips.setText(data.remarks);
                        userAdvice.setText(data.user_advice);

                        //状态为02时不显示完成时间
                        if (orderStatus != null) {
                            if (orderStatus.equals("02")) {
                                doneTimeLl.setVisibility(View.GONE);
                            }
                        }
                        // The order type picks which completion date and which photo field apply:
                        // overhaul, mount or deliver.
                        switch (orderType) {//检修工单
                            case 1:
                                overhaulProcess.setText(data.overhaul_process);
                                doneTime.setText(data.overhaul_date);
                                oriPhotos = data.overhaul_photo;
                                break;
                            case 2://安装工单
                                doneTime.setText(data.mount_date);
                                oriPhotos = data.mount_photo;
                                break;
                            case 3://送货工单
                                doneTime.setText(data.deliver_date);
                                oriPhotos = data.deliver_photo;
                                break;
                        }
                        // Uses '#' as the separator if the string has one, and ',' otherwise. For
                        // example, "a#b" gives [a, b], "a,b" gives [a, b], and a single "a" gives
                        // [a]. A null or empty string adds nothing and leaves the limit at 5.
                        if (oriPhotos != null && !oriPhotos.isEmpty()) {
                            if (oriPhotos.contains("#")) {
                                String[] photos = oriPhotos.split("#");
                                for (String photo : photos) {
                                    urlList.add(photo);
                                }
                            } else {
                                String[] photos = oriPhotos.split(",");
                                for (String photo : photos) {
                                    urlList.add(photo);
                                }
                            }
                            picBrowseAdapter.notifyDataSetChanged();
                            maxPicNum = Math.max(0, Math.min(5, 9 - urlList.size()));//设置编辑图片最大数
                            // Builds a new edit adapter so the lowered limit takes effect, then
                            // calls initListener again, because the click and delete handlers were
                            // attached to the old adapter. initListener also re-registers the
                            // browse grid's and the toolbar's handlers.
                            picEditAdapter = new PicAdapter(mContext, updateUrlList, true, maxPicNum);
                            rvAddPic.setAdapter(picEditAdapter);
                            initListener();

                        }
                    }
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(mContext,e.message);
                        // After a failed load, the finish button is disabled, so the order cannot
                        // be completed from this screen. The null check covers views that were
                        // already unbound.
                        if (tvToolRight != null) {
                            tvToolRight.setEnabled(false);
                        }
                    }
                });
    }

    /**
     * Every click that the ViewBinder wires comes here and is told apart by view ID.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //扫码页面SaoCodeActivity
            case R.id.checkCode:
                Intent intent = new Intent(this, SaoCodeActivity.class);
                intent.putExtra("mCodelist",mCodelist);
                // Passes the collected equipment codes to the scan screen under request code 120.
                startActivityForResult(intent,120);
                break;
                case R.id.tvCustomerName:
            case R.id.contacts:
            case R.id.contactsWay:
                // Any of the three customer cells opens the customer chooser with position 1. Its
                // result arrives under REQUEST_CODE_GET_CUSTOMER.
                intent = new Intent();
                intent.setClass(mContext, ChooseOrderCustomerActivity.class);
                intent.putExtra("position",1);
                startActivityForResult(intent,REQUEST_CODE_GET_CUSTOMER);
                break;
            case R.id.tv_tool_right:
                // The loading view stays up through the upload and the update. It is hidden by
                // whichever step fails, or by updateOrder on success.
                showLoadingView();
                //有新照片
                if (updateUrlList.size() > 0) {
                    //照片提交成功后,更新工单
                    postPhotos();
                } else {
                    //无新增照片提交，只更新工单
                    updateOrder("");
                }
                break;
        }
    }

    /**
     * 提交图片
     */
    private void postPhotos() {
        // Uploads every picked path. On success, data is the server's photo string for them, and
        // it is merged with the original photos before updating the order.
        WorkOrderDataManager.getInstance().uploadPhotos( this, updateUrlList)
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onNext(String data) {
                        if(oriPhotos != null && oriPhotos.length()>1){
                            // Original '#' separators become ',' so the merged string uses one
                            // separator. For example, "a#b" plus "c" gives "a,b,c". An original
                            // string of length 0 or 1 is dropped, and only data is sent.
                            updatePhotos = oriPhotos.replace("#", ",")+","+data;
                        }else{
                            updatePhotos = data;
                        }
                        //再提交更新工单
                        updateOrder(updatePhotos);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // On upload failure, updateOrder is not called, so the order is left
                        // unchanged.
                        hideLoadingView();
                        UIHelper.toastMessage(mContext,e.message);
                    }
                });
    }

    /**
     * 检测完成  提交更新
     *
     * @param photos
     */
    private void updateOrder(String photos) {
        // Sends the order type, the id and the photo string, with two empty trailing arguments.
        // photos is "" when no new photos were picked.
        WorkOrderDataManager.getInstance().updateOrderInfo( orderType,orderId,photos,"","")
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onNext(String data) {
                        // On success, the screen closes and a "refresh" BusEvent goes to EventBus
                        // subscribers.
                        hideLoadingView();
                        finish();
                        EventBus.getDefault().post(new BusEvent("refresh"));
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        hideLoadingView();
                        UIHelper.toastMessage(mContext,e.message);
                    }
                });
    }

    /**
     * 选择图片
     *
     */
    private void choosePic(int maxNum) {
        // Opens the library's gallery for images only, with camera capture and multiple selection.
        // Between 1 and maxNum images can be picked, and the result arrives in onActivityResult
        // under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxNum) //最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)//单选 or 多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                .compress(true)// 是否压缩
                .minimumCompressSize(500)// 小于500KB 不压缩
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/xyyl")// 自定义拍照保存路径
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 选择客户或图片完毕，图片添加到updateUrlList
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so a cancelled chooser or picker changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GET_CUSTOMER://选择客户
                    customerUnitName = data.getStringExtra("fname");
                    // Replaces fcode with the chosen customer's code. The owner check in initView
                    // has already run, so the finish button is not re-evaluated.
                    fcode = data.getStringExtra("fcode");
                    tvCustomerName.setText(customerUnitName);
                    contactsPerson = data.getStringExtra("customerPersonName");
                    contacts.setText(contactsPerson);
                    contactPhone = data.getStringExtra("customerPersonPhone");
                    contactsWay.setText(contactPhone);
                    break;
                case PictureConfig.CHOOSE_REQUEST://选择图片
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia localMedia = selectList.get(i);
                        // Keeps the compressed file's path when the picker compressed the image,
                        // and the original path otherwise. New paths are appended after any
                        // earlier picks.
                        if (localMedia.isCompressed()) {
                            updateUrlList.add(localMedia.getCompressPath());
                        } else {
                            updateUrlList.add(localMedia.getPath());
                        }
                    }
                    // Re-enables delete mode, which the delete handler turns off when the list
                    // empties.
                    if (updateUrlList.size() > 0) {
                        picEditAdapter.setEnableDelete(true);
                    }
                    picEditAdapter.notifyDataSetChanged();
                    break;
            }

        }
    }

    /**
     * These two fields are bound by the ViewBinder like the fields at the top of the class.
     * picTypeName gets its label only for order types 2 and 3.
     */
    TextView picTypeName;
    LinearLayout doneTimeLl;
}
