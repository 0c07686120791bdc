/*
 * Shows the delivery stage of an order, read from the OrderDetailsBean passed in the arguments.
 * The send list is shown as a vertical RecyclerView. The Freserv2 URL is loaded as a picture, and
 * the approval-history entry appears only when there are messages. Tapping the picture opens
 * PhotoViewActivity with a one-URL list. Tapping the entry opens a popup with all approval
 * messages.
 */
package com.priretec.xj.ui.fragment.ordercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.bean.OrderDetailsBean;
import com.priretec.xj.ui.activity.workorder.PhotoViewActivity;
import com.priretec.xj.ui.adapter.OrderLogisticsInfoAdapter;
import com.priretec.xj.ui.fragment.BaseFragment;
import com.priretec.xj.utils.GlideUtil;
import com.priretec.xj.view.OrderShenInfoPopupWindows;

import java.util.ArrayList;

public class OrderDetailTakeDeliveryOfGoodsFragment extends BaseFragment {
    TextView approvalProcessInfo;
    TextView orderApprovalProcess;
    RecyclerView rlvOrderLogistics;
    ImageView rvEquipmentList;
    private OrderDetailsBean orderDetailsBean;
    private OrderLogisticsInfoAdapter orderLogisticsInfoAdapter;
    /**
     * Filled in initView with the picture URL and handed to the photo viewer; it stays empty when
     * the order has no picture.
     */
    private ArrayList<String> updateUrlList = new ArrayList<>();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_order_detail_five;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        orderDetailsBean = getArguments().getParcelable("OrderDetailsBean");
        Log.e("OrderSendList", orderDetailsBean.getOrderSendList().toString() + orderDetailsBean.getOrder().getFreserv2());
        rlvOrderLogistics.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the bean's send list directly, so the rows reflect that list as
        // parsed from the arguments.
        orderLogisticsInfoAdapter = new OrderLogisticsInfoAdapter(R.layout.item_order_logistics, orderDetailsBean.getOrderSendList());
        rlvOrderLogistics.setAdapter(orderLogisticsInfoAdapter);
        // A null or empty string both count as no picture; the view is then GONE, so it can never
        // be tapped with an empty updateUrlList.
        if (orderDetailsBean.getOrder().getFreserv2() == null || orderDetailsBean.getOrder().getFreserv2().length() == 0) {
            rvEquipmentList.setVisibility(View.GONE);
        } else {
            updateUrlList.add(orderDetailsBean.getOrder().getFreserv2());
            GlideUtil.loadUrlImage(getActivity(), orderDetailsBean.getOrder().getFreserv2(), rvEquipmentList);
        }
        // The entry is only made visible when at least one approval message exists; otherwise it
        // keeps its layout visibility.
        if (orderDetailsBean.getAllMessage().size() > 0) {
            approvalProcessInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        //点击图片放大查看
        rvEquipmentList.setOnClickListener((View.OnClickListener) view -> {
            Intent intent = new Intent(getContext(), PhotoViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imgList", updateUrlList);
            // Position 0 opens the single URL added in initView, and local=false sends it as a
            // remote URL, not a device path.
            bundle.putInt("position", 0);
            bundle.putBoolean("local", false);
            intent.putExtra("imgInfo", bundle);
            startActivity(intent);

        });
        approvalProcessInfo.setOnClickListener((View.OnClickListener) view -> {
            // A new popup is built from the full message list on every tap.
            new OrderShenInfoPopupWindows(getActivity(), orderDetailsBean.getAllMessage());
        });

    }
}
