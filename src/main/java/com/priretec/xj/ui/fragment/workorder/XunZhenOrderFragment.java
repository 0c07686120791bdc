/*
 * Shows a paged, filtered list of work orders and lets the user open or delete each one.
 * SmartRefreshLayout drives loading: a pull or autoRefresh resets pageNum to 1 and screenWork
 * replaces the list, while load-more increments pageNum and appends. The filter fields name,
 * startTime, endTime and state go with every query, and bus events can reload the list or clear
 * them. A row click opens XunZhenOrderToDoActivity with the order's ids and status, and the delete
 * button removes the row locally once the server accepts it.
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
import com.priretec.xj.ui.activity.workorder.XunZhenOrderToDoActivity;
import com.priretec.xj.ui.fragment.BaseFragment;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;

import java.util.List;

public class XunZhenOrderFragment extends BaseFragment {

    /**
     * Filled by the generated view binder and set to null on unbind, which is why showEmpty and
     * showError check srl before use.
     */
    SmartRefreshLayout srl;
    RecyclerView rvWorkOrder;
    TextView tvEmpty;
    LinearLayout ll_empty;
    ImageView iv_empty;

    private Context mContext;
    private ZZ_RecycleAdapter<WokerOrderBean> adapter;
    /**
     * One-based page sent to the server; refresh sets it to 1, load-more adds one, and a failed
     * load-more takes it back.
     */
    private int pageNum = 1;
    /**
     * These filters are sent unchanged with every screenWork call; they are empty by default and
     * emptied again by the reSetRefresh event.
     */
    public String state = "";
    public String startTime = "";
    public String endTime = "";
    public String name= "";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected void initView() {
        rvWorkOrder.setLayoutManager(new LinearLayoutManager(mContext));
        (adapter = new ZZ_RecycleAdapter<WokerOrderBean>(mContext, R.layout.item_list_work_order) {

            @Override
            public void convert(ViewHolder helper, final WokerOrderBean orders) {

                helper.getImage(R.id.iv_order_type).setImageResource(R.mipmap.icon_xun2);
                ImageView tvState = helper.getImage(R.id.orderState);
                String customerUnitName = orders.customer_unit_name;
                String equipmentName = orders.getEquipment_name();
                String workDate = orders.result_date;

                // Maps result_final to an image: "02" gives 0 and img_daichuli2, "01" gives 1 and
                // img_yiwancheng2, and any other value, null included, gives 3, which falls to the
                // default image img_yiyanshou2.
                int state = 0;

//动态改变状态
                if ("02".equals(orders.result_final)){
                    state = 0;
                }else if("01".equals(orders.result_final)){
                    state = 1;
                }else {
                    state = 3;
                }

                switch (state) {
                    case 0:
                        tvState.setImageResource(R.mipmap.img_daichuli2);
                        break;
                    case 1:
                        tvState.setImageResource(R.mipmap.img_yiwancheng2);
                        break;
                    default:
                        tvState.setImageResource(R.mipmap.img_yiyanshou2);
                        break;
                }

                TextView tvName = helper.getTextView(R.id.tv_name);
                TextView tvAddress = helper.getTextView(R.id.tv_address);
                TextView tvDate = helper.getTextView(R.id.tv_date);

                 TextView tveName = helper.getTextView(R.id.equipmentName);

                // Null strings become empty so the isEmpty checks and setText calls below always
                // get a value.
                customerUnitName = customerUnitName == null ? "" : customerUnitName;
                equipmentName = equipmentName == null ? "" : equipmentName;
                workDate = workDate == null ? "" : workDate;


                // INVISIBLE rather than GONE keeps the row's space; the number text is still set
                // below, as "NO:null" when the code is null, but stays hidden.
                if (equipmentName.isEmpty() || orders.getEquipment_code() == null) tvName.setVisibility(View.INVISIBLE);
                else tvName.setVisibility(View.VISIBLE);
                if (workDate.isEmpty()) tvDate.setVisibility(View.INVISIBLE);
                else tvDate.setVisibility(View.VISIBLE);

                tvAddress.setText(customerUnitName);

                tveName.setText(equipmentName);
                tvDate.setText(workDate);
                tvName.setText("NO:" + orders.getEquipment_code());
                // orders is final so these anonymous listeners can capture the row's order.
                helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, XunZhenOrderToDoActivity.class);
                        intent.putExtra("fcode", orders.fcode);
                        intent.putExtra("orderId", orders.getFid());
                        intent.putExtra("orderType", 4);
                        intent.putExtra("orderStatus", orders.result_final);
                        startActivity(intent);
                    }
                });

                helper.getBtn(R.id.bt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The fid is turned into a String by concatenation; the order object
                        // itself goes along so the row can be removed once the server agrees.
                        deletWorkerOrder(orders.getFid()+"",orders);

                    }
                });

            }
        })
                .getAction("点击重试")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // autoRefresh starts the refresh animation and then calls onRefresh, so a
                        // retry goes through the same page-1 reload.
                        srl.autoRefresh();
                    }
                });
        adapter.setEmptyAlert("暂未添加工单");
        rvWorkOrder.setAdapter(adapter);
        srl.autoRefresh();

    }

    @Override
    protected void initListener() {
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes screenWork's onNext replace the list instead of appending to it.
                pageNum = 1;
                screenWork();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request so screenWork asks for the next page; onError steps
                // it back if the request fails.
                pageNum++;
                screenWork();
            }
        });
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                srl.autoRefresh();
            }
        });
    }

    /**
     * Loads pages from WorkOrderDataManager instead of the filtered API; it hides ll_empty first
     * and handles each page as screenWork's onNext does, but on error resets the adapter whatever
     * the page.
     */
    private void getNetworkData() {
        ll_empty.setVisibility(View.INVISIBLE);
        WorkOrderDataManager
                .getInstance()
                .getXunZhenOrderList(pageNum)
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<WokerOrderBean>>(mContext) {
                    @Override
                    public void onNext(List<WokerOrderBean> workOrder) {
                        if (pageNum == 1){
                            srl.finishRefresh();
                            tvEmpty.setVisibility(View.INVISIBLE);
                            adapter.resetData(workOrder);
                        }else {
                            adapter.addData(workOrder);
                            if (workOrder.size() < 10){
                                srl.finishLoadMore(10,true,true);
                            }else {
                                srl.finishLoadMore();
                            }
                        }

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable ex) {
                        showError();
                        adapter.reset();
                    }
                });
    }

    private void showEmpty() {
        if (srl == null) return;
        srl.finishRefresh();
        srl.finishLoadMore();
    }

    private void showError() {
        // Stops both the refresh and load-more animations; srl is null after unbind, so a late
        // response returns early.
        if (srl == null) return;
        srl.finishRefresh();
        srl.finishLoadMore();
    }


    @Override
    public void onBusEvent(BusEvent event) {
        super.onBusEvent(event);
        // Any other message is ignored; "refresh" reloads with the current filters, while
        // "reSetRefresh" clears all four filters first.
        switch (event.getMessage()){
            case "refresh":
                srl.autoRefresh();

                break;

            case "reSetRefresh":
                name= "";
                startTime= "";
                endTime= "";
                state= "";
                srl.autoRefresh();
                break;
        }
    }
    /**
     * Asks the server to delete the order with this id and the fixed value "5". On success it
     * removes the same object from the adapter without reloading the list; on failure it only
     * shows the server's message.
     */
    private void deletWorkerOrder(String id, final WokerOrderBean order){
        APIClient.getInstance().getApiService()
                .deleteWorkByState(id,"5").compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable ex) {
                        UIHelper.toastMessage(getActivity(), ex.message);
                    }

                    @Override
                    public void onNext(String data) {
                        adapter.deleteItemData(order);
                        UIHelper.toastMessage(getActivity(), "删除成功");

                    }
                });
    }

    private void screenWork() {
        APIClient.getInstance().getApiService()
                .screenWork(name, "5", startTime, endTime, state, pageNum, 10)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<WokerOrderBean>>(getActivity()) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable ex) {
                        UIHelper.toastMessage(getActivity(), ex.message);
                        showError();
                        // A failed load-more steps pageNum back so the next load-more asks for the
                        // same page again, e.g. page 3 fails and pageNum returns to 2; a failed
                        // first page instead resets the adapter.
                        if (pageNum > 1) {
                            pageNum--;
                        } else {
                            adapter.reset();
                        }
                    }
                    @Override
                    public void onNext(List<WokerOrderBean > data) {
                        if (pageNum == 1){
                            srl.finishRefresh();
                            tvEmpty.setVisibility(View.INVISIBLE);
                            adapter.resetData(data);
                        }else {
                            adapter.addData(data);
                            // A short page ends paging: for example, 4 items on page 3 is under
                            // 10, so finishLoadMore(10, true, true) ends the animation after 10 ms
                            // as a success with no more data, and load-more stops offering further
                            // pages.
                            if (data.size() < 10){
                                srl.finishLoadMore(10,true,true);
                            }else {
                                srl.finishLoadMore();
                            }
                        }
                    }
                });
    }
}
