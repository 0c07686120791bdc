/*
 * Collects shipping details for an order: a logistics company, a tracking number and up to seven
 * local photos. Picking a company starts LogisticsChooseActivity with request code 102, and
 * picking photos opens PictureSelector with request code 188. onActivityResult sends both results,
 * plus a code 103 tracking-number result, to the public setters. Scanning only asks the hosting
 * OrderDetailsActivity for camera permission. updateUrlList is the single list of photo paths that
 * the adapter, the add and delete handlers, and the viewer intent all share. Each change to it is
 * followed by notifyDataSetChanged.
 */
package com.priretec.xj.ui.fragment.ordercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.priretec.xj.R;
import com.priretec.xj.ui.activity.LogisticsChooseActivity;
import com.priretec.xj.ui.activity.OrderDetailsActivity;
import com.priretec.xj.ui.activity.workorder.PhotoViewActivity;
import com.priretec.xj.ui.adapter.workorder.PicAdapter;
import com.priretec.xj.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The host must be an OrderDetailsActivity, because initView casts to it.
 */
public class OrderDetailShipmentsFragment extends BaseFragment implements View.OnClickListener {
    TextView orderApprovalProcess;
    TextView orderProcess;
    TextView orderSubmitOne;
    TextView orderSubmitTime;
    TextView orderLogisticsCompany;
    LinearLayout choseLogisticsCompany;
    TextView orderLogisticsNumber;
    ImageView richscanLogisticsNumber;
    RecyclerView rvEquipmentList;
    Button btnNoPass;
    Button btnShipments;

    private PicAdapter picEditAdapter;
    private OrderDetailsActivity orderDetailsActivity;

    /**
     * The adapter is given this same list, so adding or removing paths here changes what the grid
     * shows once notified.
     */
    private ArrayList<String> updateUrlList = new ArrayList<>();

    @Override
    protected void initView() {
        orderDetailsActivity = (OrderDetailsActivity) getActivity();
        // The limit of seven here matches the 7 - size arithmetic in the item click handler.
        picEditAdapter = new PicAdapter(getContext(), updateUrlList, true, 7);
        rvEquipmentList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvEquipmentList.setAdapter(picEditAdapter);
    }

    @Override
    protected void initListener() {
        choseLogisticsCompany.setOnClickListener(this);
        richscanLogisticsNumber.setOnClickListener(this);
        btnNoPass.setOnClickListener(this);
        btnShipments.setOnClickListener(this);
        picEditAdapter.setOnItemClickListener(new PicAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View v, int position) {

                // A position equal to the list size is the slot after the last photo, and it opens
                // the picker for the remaining room. For example, with three photos, tapping
                // position 3 allows up to four more.
                if (position == updateUrlList.size()) {
                    choosePic(7 - updateUrlList.size());
                } else {

                    // Tapping an existing photo opens PhotoViewActivity with the whole list, the
                    // tapped index and local=true, all packed in a bundle under "imgInfo".
                    Intent intent = new Intent(getContext(), PhotoViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("imgList", updateUrlList);
                    bundle.putInt("position", position);
                    bundle.putBoolean("local", true);
                    intent.putExtra("imgInfo", bundle);

                    startActivity(intent);


                }

            }
        });
        // A long press on any item puts the adapter into delete mode.
        picEditAdapter.setOnItemLongClickListener(new PicAdapter.OnItemLongClickListener() {
            @Override
            public void setOnItemLongClickListener(View v) {
                picEditAdapter.setEnableDelete(true);
            }
        });
        // After a removal, delete mode is turned off once the list is empty. The grid is then
        // refreshed so the add slot's position moves down.
        picEditAdapter.setOnDeleteItemClickListener(new PicAdapter.OnDeleteItemClickListener() {
            @Override
            public void setOnDeleteItemClickListener(View v, int position) {
                updateUrlList.remove(updateUrlList.get(position));
                if (updateUrlList.size() == 0) {
                    picEditAdapter.setEnableDelete(false);
                }
                picEditAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_order_detail_two;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chose_logistics_company:

                // Request code 102 is matched in onActivityResult, where a null result is ignored.
                startActivityForResult(new Intent(getActivity(), LogisticsChooseActivity.class), 102);
                break;
            case R.id.richscan_logistics_number:
                // Only the permission check starts here. A scanned code is read in
                // onActivityResult under request code 103 from the "qrCode" extra. Other ids fall
                // to default and do nothing.
                orderDetailsActivity.checkCameraPermission();
                break;

            default:
                break;
        }
    }

    /**
     * Also called by onActivityResult with the "result" extra from the company chooser.
     */
    public void setLogisticsCompany(String name) {

        Log.e("intdata", name);
        orderLogisticsCompany.setText(name);
    }

    public void setLogisticsNumber(String number) {

        orderLogisticsNumber.setText(number);
    }


    /**
     * Appends every selected photo: the compressed file path when the picker compressed it,
     * otherwise the original path. The grid is then refreshed once.
     */
    public void setLogisticsImg(Intent data) {
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        for (int i = 0; i < list.size(); i++) {
            LocalMedia localMedia = list.get(i);
            if (localMedia.isCompressed()) {
                updateUrlList.add(localMedia.getCompressPath());
            } else {
                updateUrlList.add(localMedia.getPath());
            }

        }
        picEditAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Dispatches on the request code: 102 is the company chooser, 103 is the scan, and 188 is
        // the picker started by choosePic.
        switch (requestCode) {
            case 102:
                if (data != null) {
                    setLogisticsCompany(data.getStringExtra("result"));
                }
                break;
            case 103:
                setLogisticsNumber(data.getStringExtra("qrCode"));
                break;

            case 188:
                setLogisticsImg(data);


                break;


        }
    }

    /**
     * limitnums is the number of photos still allowed, computed by the caller, and the selector
     * requires at least one.
     */
    private void choosePic(int limitnums) {


        // The result comes back under request code 188, which setLogisticsImg reads through
        // PictureSelector.obtainMultipleResult.
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(limitnums)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 照片保存格式
                .compress(true)
                .minimumCompressSize(500)// kb
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/xyyl")// 自定义拍照保存路径

                .forResult(188);
    }
}
