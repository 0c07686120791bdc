/*
 * Shows a paged, pull-to-refresh list of repair work orders filtered by keyword, state and date
 * range, where rows can be opened or deleted. onRefresh sets pageNum to 1 and onLoadMore
 * increments it. Both call screenWork, which sends the filters with the page and a size of 10,
 * then replaces the rows for page 1 or appends them for later pages. Bus events reload the list,
 * first clearing the filters for "reSetRefresh". Requests and deletes pass "1" where the overhaul
 * list passes "2".
 */
package com.priretec.xj.ui.fragment.workorder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.priretec.xj.R;
import com.priretec.xj.bean.workorder.WokerOrderBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.activity.workorder.RepareOrderToDoActivity;
import com.priretec.xj.ui.fragment.BaseFragment;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class RepairOrderFragment extends BaseFragment {

    /**
     * Filled in by the matching view binder and nulled on unbind.
     */
    SmartRefreshLayout srl;
    RecyclerView rvWorkOrder;
    TextView tvEmpty;
    LinearLayout ll_empty;
    ImageView iv_empty;
    /**
     * Saved in onAttach and used for the layout manager, the row Intent and starting the activity.
     */
    private Context mContext;

    /**
     * Read only by showEmpty to choose whether the empty panel shows. The adapter holds the
     * displayed rows, and screenWork's onNext parameter named list shadows this field.
     */
    private List<WokerOrderBean> list = new ArrayList<>();
    private ZZ_RecycleAdapter<WokerOrderBean> adapter;
    /**
     * 1-based page index sent by screenWork: reset to 1 on refresh and incremented on load-more.
     */
    private int pageNum = 1;
    //筛选
    public String state = "";    //筛选条件
    public String startTime = ""; //筛选开始时间
    public String endTime = "";  //筛选截至时间
    public String name = "";    //筛选关键字
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected void initData() {
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void initView() {

        // The adapter is built and configured in one expression, and the view returned by
        // getAction triggers srl.autoRefresh when tapped, which reloads page 1.
        rvWorkOrder.setLayoutManager(new LinearLayoutManager(mContext));
        (adapter = new ZZ_RecycleAdapter<WokerOrderBean>(getActivity(), R.layout.item_list_work_order) {
            @Override
            public void convert(ZZ_RecycleAdapter.ViewHolder holder,final WokerOrderBean mt) {
                holder.getImage(R.id.iv_order_type).setImageResource(R.drawable.icon_repair);
                ImageView order_state = holder.getImage(R.id.orderState);
                TextView tv_name = holder.getTextView(R.id.tv_name);
                TextView tvAddress = holder.getTextView(R.id.tv_address);
                TextView tvDate = holder.getTextView(R.id.tv_date);
                TextView tvEquipmentName = holder.getTextView(R.id.equipmentName);

                String unitName = mt.customer_unit_name;
                String equipmentName = mt.getEquipment_name();
                String date = mt.result_date;

                // With the literal first, a null result_final reaches the final image instead of
                // throwing.
                if ("02" .equals(mt.result_final)) {
                    order_state.setImageResource(R.mipmap.img_daichuli2);
                } else if("01" .equals(mt.result_final)) {
                    order_state.setImageResource(R.mipmap.img_yiwancheng2);
                } else {
                    order_state.setImageResource(R.mipmap.img_yiyanshou2);
                }
                if(equipmentName.isEmpty() || mt.getEquipment_code() == null){
                    tv_name.setVisibility(View.INVISIBLE);
                }else {
                    tv_name.setVisibility(View.VISIBLE);
                }
                if(date.isEmpty()){
                    tvDate.setVisibility(View.INVISIBLE);
                }else {
                    tvDate.setVisibility(View.VISIBLE);
                }
                tvAddress.setText(unitName);
                tv_name.setText("NO:" + mt.getEquipment_code());
                tvDate.setText(date);
                tvEquipmentName.setText(equipmentName);

                // Started through mContext with orderType 0 and the same fcode, fid and
                // result_final extras the overhaul list sends.
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(RepairOrderFragment.this.mContext, RepareOrderToDoActivity.class);
                        intent.putExtra("fcode",mt.fcode);
                        intent.putExtra("orderId", mt.getFid());
                        intent.putExtra("orderType", 0);
                        intent.putExtra("orderStatus", mt.result_final);
                        RepairOrderFragment.this.mContext.startActivity(intent);
                    }
                });
                // The captured order is what deletWorkerOrder removes from the adapter after the
                // server confirms the delete.
                holder.getBtn(R.id.bt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 调用删除工单接口
                        deletWorkerOrder("" + mt.getFid(),mt);
                    }
                });
            }
        }).getAction("点击重试").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                srl.autoRefresh();
            }
        });
        adapter.setEmptyAlert("暂未添加工单");
        rvWorkOrder.setAdapter(adapter);
        // Fires onRefresh, so the first page is requested through screenWork with the current
        // filters.
        srl.autoRefresh();
    }

    @Override
    protected void initListener() {
        // The animations are stopped by screenWork's callbacks, not here, so every path through
        // screenWork must finish them.
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                screenWork();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the call, so after pages 1 and 2 the next request is for page 3.
                pageNum++;
                screenWork();
            }
        });
        // Tapping the empty text reloads page 1 like a pull.
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                srl.autoRefresh();
            }
        });
    }

    /**
     * Fetches the repair list from WorkOrderDataManager by page only, without filters, and clears
     * the adapter on any error.
     */
    private void getNetworkData() {
        ll_empty.setVisibility(View.INVISIBLE);
        WorkOrderDataManager.getInstance().getRepairOrderList(pageNum)
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<WokerOrderBean>>(mContext) {

                    @Override
                    public void onNext(List<WokerOrderBean> list) {
                        if(pageNum==1){
                            srl.finishRefresh();
                            tvEmpty.setVisibility(View.INVISIBLE);
                            adapter.resetData(list);
                        }else{
                            adapter.addData(list);
                            if(list.size()<10){
                                srl.finishLoadMore(10,true,true);
                            }else{
                                srl.finishLoadMore();
                            }
                        }

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable t) {
                        showError();
                        adapter.reset();
                    }
                });
    }

    /**
     * Stops both animations, then shows the empty panel with its image and message when the list
     * field holds no items, and hides it otherwise. It returns early once srl has been unbound.
     */
    private void showEmpty() {
        if (srl == null) return;
        srl.finishRefresh();
        srl.finishLoadMore();
        if(list.size()!=0){
            ll_empty.setVisibility(View.INVISIBLE);
        }else{
            ll_empty.setVisibility(View.VISIBLE);
            iv_empty.setVisibility(View.VISIBLE);
            tvEmpty.setText("工单列表为空");
        }
    }
    /**
     * Only stops both animations, and it does nothing after unbind.
     */
    private void showError() {
        if (srl == null) return;
        srl.finishRefresh();
        srl.finishLoadMore();
    }

    @Override
    public void onBusEvent(BusEvent event) {
        super.onBusEvent(event);
        // Only "refresh" and "reSetRefresh" act; other messages are ignored. The first keeps the
        // filters and the second clears them before reloading.
        switch (event.getMessage()){
            case "refresh":
                srl.autoRefresh();
                break;
            case "reSetRefresh":
                name = "";
                startTime = "";
                endTime = "";
                state = "";
                srl.autoRefresh();
                break;
        }

    }
    /**
     * Deletes order fid with "1", matching this list's screenWork call. Success removes only that
     * row from the adapter and toasts; failure toasts the server message and leaves the rows as
     * they are.
     */
    private void deletWorkerOrder(String fid,final WokerOrderBean order){
        APIClient.getInstance().getApiService().deleteWorkByState(fid,"1")
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable t) {
                        UIHelper.toastMessage(getActivity(),t.message);
                    }
                    @Override
                    public void onNext(String baseResponse) {
                        adapter.deleteItemData(order);
                        UIHelper.toastMessage(getActivity(),"删除成功");
                    }
                });
    }

    /**
     * Requests a page using the keyword, "1", the date range, the state, pageNum and a page size
     * of 10. The 10 must match the size check in onNext.
     */
    private void screenWork(){
        APIClient.getInstance().getApiService().screenWork(
                name,
                "1",
                startTime,
                endTime,
                state,
                pageNum,
                10
        )
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<WokerOrderBean>>(getActivity()) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable t) {
                        UIHelper.toastMessage(getActivity(),t.message);
                        showError();
                        if(pageNum>1){
                            pageNum--;
                        }else{
                            adapter.reset();
                        }
                    }
                    @Override
                    public void onNext(List<WokerOrderBean> list) {
                        if(pageNum==1){
                            srl.finishRefresh();
                            tvEmpty.setVisibility(View.INVISIBLE);
                            adapter.resetData(list);
                        }else{
                            adapter.addData(list);
                            if(list.size()<10){
                                srl.finishLoadMore(10,true,true);
                            }else{
                                srl.finishLoadMore();
                            }
                        }
                    }
                });
    }
}
