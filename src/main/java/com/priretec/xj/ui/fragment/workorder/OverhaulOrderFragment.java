/*
 * Shows a paged, pull-to-refresh list of overhaul work orders filtered by keyword, state and date
 * range, where each row can be opened or deleted. A refresh sets pageNum to 1 and a load-more
 * raises it, and both then call screenWork, which sends the filter fields with the page and a page
 * size of 10. The first page replaces the adapter's rows and later pages are appended. Bus events
 * reload the list, clearing the filters first for "reSetRefresh", and a successful delete removes
 * just that row locally.
 */
package com.priretec.xj.ui.fragment.workorder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.priretec.xj.ui.activity.workorder.OverHaulOrderToDoActivity;
import com.priretec.xj.ui.fragment.BaseFragment;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;

import java.util.List;

public class OverhaulOrderFragment extends BaseFragment {

    /**
     * Filled in by the matching view binder and set to null on unbind.
     */
    SmartRefreshLayout srl;
    RecyclerView rvWorkOrder;
    TextView tvEmpty;
    LinearLayout ll_empty;
    ImageView iv_empty;
    /**
     * Host context saved in onAttach, then used for the layout manager, the row click Intent and
     * the list observer.
     */
    private Context mContext;

    private ZZ_RecycleAdapter<WokerOrderBean> adapter;
    /**
     * 1-based page index sent with every screenWork request: onRefresh resets it to 1 and
     * onLoadMore increments it before asking.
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
        // The adapter is assigned and configured in one expression, and the view returned by
        // getAction calls srl.autoRefresh when tapped, which reloads page 1.
        rvWorkOrder.setLayoutManager(new LinearLayoutManager(mContext));
        (adapter = new ZZ_RecycleAdapter<WokerOrderBean>(getActivity(), R.layout.item_list_work_order) {
            @Override
            public void convert(ZZ_RecycleAdapter.ViewHolder holder,final WokerOrderBean mt) {
                holder.getImage(R.id.iv_order_type).setImageResource(R.drawable.icon_overhaul);
                ImageView order_state = holder.getImage(R.id.orderState);
                TextView tv_name = holder.getTextView(R.id.tv_name);
                TextView tvAddress = holder.getTextView(R.id.tv_address);
                TextView tvDate = holder.getTextView(R.id.tv_date);
                TextView tvEquipmentName = holder.getTextView(R.id.equipmentName);

                String unitName = mt.getCustomer_unit_name();
                String equipmentName = mt.getEquipment_name();
                String date = mt.result_date;

                // Putting the literal first makes a null result_final fall through to the last
                // image instead of throwing. "02" and "01" each get their own image, and any other
                // value gets the third.
                if ("02" .equals(mt.result_final)) {
                    order_state.setImageResource(R.mipmap.img_daichuli2);
                } else if("01" .equals(mt.result_final)) {
                    order_state.setImageResource(R.mipmap.img_yiwancheng2);
                } else {
                    order_state.setImageResource(R.mipmap.img_yiyanshou2);
                }
                if(unitName ==null){
                    unitName = "";
                }
                if(equipmentName ==null){
                    equipmentName = "";
                }
                if(date ==null){
                    date = "";
                }
                if(equipmentName.isEmpty()){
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
                // The number text comes from equipment_code, but its visibility was decided from
                // equipmentName. A row with name "Pump" and no code therefore shows just "NO:".
                if(!TextUtils.isEmpty(mt.equipment_code)&&mt.equipment_code!=null){
                    tv_name.setText("NO:" + mt.equipment_code);
                }else {
                    tv_name.setText("NO:");
                }
                tvDate.setText(date);
                tvEquipmentName.setText(equipmentName);

                // Opens OverHaulOrderToDoActivity with the order's fcode, fid and result_final and
                // a fixed orderType of 1; the repair list sends 0 for that extra.
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(OverhaulOrderFragment.this.mContext, OverHaulOrderToDoActivity.class);
                        intent.putExtra("fcode",mt.fcode);
                        intent.putExtra("orderId", mt.getFid());
                        intent.putExtra("orderType", 1);
                        intent.putExtra("orderStatus", mt.result_final);
                        startActivity(intent);
                    }
                });
                // mt is captured so that the same object can be removed from the adapter once the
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

        // autoRefresh starts the refresh animation and fires onRefresh, so the first page is
        // loaded through screenWork with the current filters.
        srl.autoRefresh();
    }

    private void deletWorkerOrder(String fid,final WokerOrderBean order){
        // Deletes order fid, passing "2" as this list does for screenWork as well. On success only
        // the matching row leaves the adapter and the other loaded pages stay; on failure the
        // server message is toasted and the rows are unchanged.
        APIClient.getInstance().getApiService().deleteWorkByState(fid,"2")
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

    @Override
    protected void initListener() {
        // Neither callback stops its animation itself: screenWork's onNext or onError has to call
        // finishRefresh or finishLoadMore, or the spinner keeps running.
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                screenWork();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so after pages 1 and 2 are shown the next load-more
                // asks for page 3.
                pageNum++;
                screenWork();
            }

        });
        // Tapping the empty text reloads page 1 the same way a pull does.
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                srl.autoRefresh();
            }
        });
    }

    /**
     * Loads a page from WorkOrderDataManager by page number only, without the filters or the
     * scheduler and error transformers that screenWork composes. Its onError stops the animations
     * and clears the adapter whatever the page.
     */
    private void getNetworkData() {
        ll_empty.setVisibility(View.INVISIBLE);
        WorkOrderDataManager.getInstance().getOverhaulOrderList(pageNum)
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
     * showEmpty and showError only stop both the refresh and load-more animations, and they return
     * early once unbind has set srl to null.
     */
    private void showEmpty() {
        if (srl == null) return;
        srl.finishRefresh();
        srl.finishLoadMore();
    }
    private void showError() {
        if (srl == null) return;
        srl.finishRefresh();
        srl.finishLoadMore();
    }

    @Override
    public void onBusEvent(BusEvent event) {
        super.onBusEvent(event);
        // Messages other than the two below are ignored.
        switch (event.getMessage()){
            case "refresh":
                srl.autoRefresh();
                break;
            case "reSetRefresh":
                // Clears every filter before reloading, so page 1 comes back unfiltered; "refresh"
                // keeps the current filters.
                name = "";
                startTime = "";
                endTime = "";
                state = "";
                srl.autoRefresh();
                break;
        }

    }

    private void screenWork(){
        // Requests one page with the keyword, the fixed "2", the date range, the state, pageNum
        // and a page size of 10. That 10 must match the 10 checked in onNext, which uses a short
        // page to detect the end of the list.
        APIClient.getInstance().getApiService().screenWork(
                name,
                "2",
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
                        // On failure the message is toasted and both animations are stopped. A
                        // failed first page resets the adapter; a failed later page keeps the rows
                        // and steps pageNum back so the next load-more asks for it again.
                        UIHelper.toastMessage(getActivity(),t.message);
                        showError();
                        if (pageNum > 1) {
                            pageNum--;
                        } else {
                            adapter.reset();
                        }
                    }
                    @Override
                    public void onNext(List<WokerOrderBean> list) {
                        // A first page replaces all rows and hides the empty text, and a later
                        // page is appended. finishLoadMore(10, true, true) ends the load after 10
                        // ms as a success with no more data: a third page of 4 rows turns
                        // load-more off, but a full page of 10 leaves it on.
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
