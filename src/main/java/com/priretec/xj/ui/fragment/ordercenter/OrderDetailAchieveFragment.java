/*
 * Shows the signing step of an order's details: the order state label, the shipment list, and, for
 * the order's owner, a date row and a one-photo receipt grid that are submitted together as a
 * multipart upload. The fragment arguments supply the order bean, and the host
 * OrderDetailsActivity supplies the commit button, its container and the loading view. The photo
 * list updateUrlList is shared by the grid adapter, the picker result, the delete dialog and the
 * submit handler. After a successful upload the details screen is restarted for the same order and
 * a "screening" event is posted on EventBus.
 */
package com.priretec.xj.ui.fragment.ordercenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.OrderDetailsBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.activity.LogisticsInfoActivity;
import com.priretec.xj.ui.activity.OrderDetailsActivity;
import com.priretec.xj.ui.activity.workorder.PhotoViewActivity;
import com.priretec.xj.ui.adapter.OrderLogisticsInfoAdapter;
import com.priretec.xj.ui.adapter.workorder.PicAdapter;
import com.priretec.xj.ui.fragment.BaseFragment;
import com.priretec.xj.utils.DateUtils;
import com.priretec.xj.view.OrderShenInfoPopupWindows;
import com.priretec.xj.view.PopupWindows;

import io.ganguo.library.common.UIHelper;
import io.ganguo.library.util.ImageUtils;
import io.ganguo.library.util.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailAchieveFragment extends BaseFragment implements View.OnClickListener {
    private OrderLogisticsInfoAdapter orderLogisticsInfoAdapter;
    /**
     * Local paths of the chosen receipt photos, in pick order. It is passed to PicAdapter at
     * construction and redrawn with notifyDataSetChanged after each change; submit uploads only
     * index 0.
     */
    private ArrayList<String> updateUrlList = new ArrayList<>();
    private PicAdapter picEditAdapter;
    private OrderDetailsBean orderDetailsBean;
    /**
     * Belongs to the host activity and is fetched in initView; its clicks are routed to onClick
     * here.
     */
    Button btnCommit;
    private OrderDetailsActivity orderDetailsActivity;
    RecyclerView rlvOrderLogistics;
    TextView orderApprovalProcess;
    RecyclerView rvEquipmentList;
    TextView approvalProcessInfo;
    TextView rvEquipmentTime;
    LinearLayout llEquipmentTime;
    LinearLayout llHuizhi;
    /**
     * Created on the first showDate call and kept, so its range and listener are set only once.
     */
    DatePicker picker;
    RelativeLayout rlCommit;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_order_detail_one;
    }

    @Override
    protected void initView() {
        // The bean must have been stored under the key OrderDetailsBean, because every later step
        // dereferences it and its order.
        orderDetailsBean = getArguments().getParcelable("OrderDetailsBean");
        String[] arrayState = getResources().getStringArray(R.array.order_center_state2);
        // The state is a 1-based string, and a null state falls back to "1", giving index 0. For
        // example, state "3" reads arrayState[2]. A state that is not a number makes parseInt
        // throw NumberFormatException.
        orderApprovalProcess.setText(arrayState[Integer.parseInt(orderDetailsBean.getOrder().getState() != null ? orderDetailsBean.getOrder().getState() : "1") - 1]);
        orderDetailsActivity = ((OrderDetailsActivity) getActivity());
        btnCommit = orderDetailsActivity.getBtnCommit();
        rlCommit = orderDetailsActivity.getRlCommit();
        rlvOrderLogistics.setLayoutManager(new LinearLayoutManager(getContext()));
        orderLogisticsInfoAdapter = new OrderLogisticsInfoAdapter(R.layout.item_order_logistics, orderDetailsBean.getOrderSendList());
        rlvOrderLogistics.setAdapter(orderLogisticsInfoAdapter);
        picEditAdapter = new PicAdapter(getContext(), updateUrlList, true, 1 );
        // The receipt photos are laid out three per row.
        rvEquipmentList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvEquipmentList.setAdapter(picEditAdapter);

        // The signing controls are made visible only when the logged-in user's code equals the
        // order's owner code; for anyone else they stay as the layout sets them.
        if (AppContext.getInstance().getUser_2().getUserCode().equals(orderDetailsBean.getOrder().getOwnerCode())){
            rlCommit.setVisibility(View.VISIBLE);
            orderDetailsActivity.getLlAllbtn().setVisibility(View.VISIBLE);
            orderDetailsActivity.getViNull().setVisibility(View.VISIBLE);
            llHuizhi.setVisibility(View.VISIBLE);
            llEquipmentTime.setVisibility(View.VISIBLE);
        }

        // The approval history link is shown only when there is at least one message.
        if (orderDetailsBean.getAllMessage().size() > 0){
            approvalProcessInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        approvalProcessInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built from the full message list, and the click does nothing else.
                OrderShenInfoPopupWindows menuPoWin = new OrderShenInfoPopupWindows(getActivity(), orderDetailsBean.getAllMessage());
            }
        });
        // Both the commit button and the date row are dispatched through onClick below.
        btnCommit.setOnClickListener(this);
        llEquipmentTime.setOnClickListener(this);
        picEditAdapter.setOnItemClickListener(new PicAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // Taps on photos do nothing for users who are not the order owner.
                if (AppContext.getInstance().getUser_2().getUserCode().equals(orderDetailsBean.getOrder().getOwnerCode())) {
                    // A tap at the index equal to the list size, one past the last photo, opens
                    // the gallery for the remaining slots, 1 - size. With an empty list that
                    // allows 1 photo.
                    if (position == updateUrlList.size()) {
                        choosePic(1 - updateUrlList.size());
                    } else{
                        // Any other index opens the photo viewer at that position, passing the
                        // whole list and the local flag in a bundle under imgInfo.
                        Intent intent = new Intent(getContext(), PhotoViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("imgList", updateUrlList);
                        bundle.putInt("position", position);
                        bundle.putBoolean("local", true);
                        intent.putExtra("imgInfo", bundle);
                        startActivity(intent);
                    }
                }
            }
        });

        picEditAdapter.setOnDeleteItemClickListener(new PicAdapter.OnDeleteItemClickListener() {
            @Override
            public void setOnDeleteItemClickListener(View view, final int position) {
                if (AppContext.getInstance().getUser_2().getUserCode().equals(orderDetailsBean.getOrder().getOwnerCode())) {
                    PopupWindows menuPoWin = new PopupWindows(getActivity(), "您确定要删除该照片吗？");
                    menuPoWin.setClicklistener(new PopupWindows.ClickListenerInterface() {
                        @Override
                        public void doConfirm() {
                            // Removes the first entry equal to the tapped path. Delete mode is
                            // switched off once the list is empty.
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
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_equipment_time:
                showDate();
                break;
            case R.id.btn_commit:
                // A signing date is checked before the photo, so with neither set the user sees
                // only the date prompt. Only the first photo is sent.
                if (StringUtils.isEmpty(rvEquipmentTime.getText().toString())){
                    UIHelper.toastMessage(getActivity(), "请先填选签收时间");
                }else if (updateUrlList.size() > 0){
                    addInteractionNetworkRequests(updateUrlList.get(0));
                }else {
                    UIHelper.toastMessage(getContext(), "请先填选回执照片");
                }

                break;
            case R.id.copy_order_logistics_company:
                LogisticsInfoActivity.launchActivity(getContext());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //选择物流照片
        Log.e("intdata", requestCode + "/" + resultCode + "/" + Activity.RESULT_OK  + "/" + data);
        // Only the picker's request code is handled here, and its result data goes straight to
        // setLogisticsImg.
        if (requestCode == PictureConfig.CHOOSE_REQUEST){
            setLogisticsImg(data);
        }
    }

    /**
     * Appends the path of each selected item, using the compressed file when the picker produced
     * one, so the list grows across picks instead of being replaced. Delete is enabled as soon as
     * any photo exists.
     */
    public void setLogisticsImg(Intent data){
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        for (int i=0; i < selectList.size(); i++){
            LocalMedia media = selectList.get(i);
            if (media.isCompressed()) {
                // 已压缩则使用压缩后的路径
                updateUrlList.add(media.getCompressPath());
            }else {
                updateUrlList.add(media.getPath());
            }
        }
        if (updateUrlList.size() > 0) {
            picEditAdapter.setEnableDelete(true);
        }
        picEditAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the image gallery with the camera button and compression switched on. The chosen media
     * come back through onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void choosePic(int maxSelectCount) {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectCount)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")//拍照保存图片格式后缀
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(500)// 小于500kb的图片不压缩
                .sizeMultiplier(0.5f) //压缩比率0-1
                .setOutputCameraPath("/xyyl")// 自定义拍照保存路径 String
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    //签收需要上传的参数：签收时间、订单id、回执照片
    private void addInteractionNetworkRequests(String urls) {
        // The loading view is hidden on each exit path: image failure, network error and success.
        orderDetailsActivity.showLoadingView();
        // The chosen image is scaled and then re-encoded as JPEG at quality 100 into a copy in
        // the cache directory, and that copy is what gets uploaded. An IOException stops the
        // upload.
        Bitmap image = ImageUtils.getZoomBitmap(urls,500);
        // The cache copy keeps the source file's name whatever its extension, even though the
        // bytes written are JPEG. Picking another file with the same name overwrites the earlier
        // copy.
        File file = new File(getActivity().getCacheDir(), new File(urls).getName());
        BufferedOutputStream bos = null;
        try {
            bos =new BufferedOutputStream(new FileOutputStream(file));
            image.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ignored) {
                }
            }
            orderDetailsActivity.hideLoadingView();
            UIHelper.toastMessage(getContext(), "图片处理失败");
            return;
        }
        // The form parts are photos, which carries the file, fid, which carries the order id as
        // text, and receiveTime, which carries the date string shown in the row.
        RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("photos", file.getName(), requestBody);
        MultipartBody.Part fid = MultipartBody.Part.createFormData("fid", orderDetailsBean.getOrder().getFid() + "");
        MultipartBody.Part receiveTime = MultipartBody.Part.createFormData("receiveTime", rvEquipmentTime.getText().toString());
        // The call is tied to the fragment lifecycle by bindToLifecycle. ErrorTransformer turns
        // failures into the ResponseThrowable that onError receives, and its message is shown as a
        // toast.
        APIClient.getInstance().getApiService().addLogisticsInfo(receiveTime,fid,body)
                .compose(new SchedulersTransformer())
                .compose(bindToLifecycle())
                .compose(new ErrorTransformer<>())
                .subscribe(new BaseObserver<String>(getContext()) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        UIHelper.toastMessage(getContext(), e.message);
                        orderDetailsActivity.hideLoadingView();
                    }
                    @Override
                    public void onNext(String result) {
                        UIHelper.toastMessage(getContext(), "订单完成");
                        //提交签收成功后跳转到已签收状态
                        orderDetailsActivity.hideLoadingView();
                        // Relaunches the details screen for the same order id and closes this one,
                        // so the order is reloaded in its signed state. The screening event is
                        // posted afterwards for other subscribers.
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        intent.putExtra("id", orderDetailsBean.getOrder().getFid());
                        getActivity().startActivity(intent);
                        getActivity().finish();
                        EventBus.getDefault().post(new BusEvent("screening"));
                    }
                });
    }

    // 下拉时间选择
    private void showDate() {
        // The first call builds a picker spanning three years on either side of today, preselected
        // to today. For example, a current year Y gives Y-3 to Y+3 on the same month and day,
        // taken from the first three entries of DateUtils.getDateTime.
        if (picker == null) {
            picker = new DatePicker(getActivity());
            int[] dateArr = DateUtils.getDateTime(new Date());
            int currentYear = dateArr[0];
            int currentMonth = dateArr[1];
            int currentDay = dateArr[2];
            picker.setDateRangeStart(currentYear - 3, currentMonth, currentDay);
            picker.setDateRangeEnd(currentYear + 3, currentMonth, currentDay);
            picker.setSelectedItem(currentYear, currentMonth, currentDay);
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // The picked parts fill the text_date_ymd format. This text is what submit
                    // checks for emptiness and sends as receiveTime.
                    rvEquipmentTime.setText(String.format(getResources().getString(R.string.text_date_ymd), year, month, day));
                }
            });
            // Both branches show the picker only when it is not already on screen, so repeated
            // taps do not stack it.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields through the generated binder; they stay valid until onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base class has torn down the view.
        ButterKnife.unbind(this);
    }


}
