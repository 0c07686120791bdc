/*
 * Shows a paged, pull-to-refresh list of work orders, filtered by the public name, state,
 * startTime and endTime fields, and lets the user open or delete each order. initView builds the
 * row adapter and starts a refresh. initListener sends a refresh to page 1 and a load more to the
 * next page, both through screenWork. screenWork replaces the list for page 1 and appends to it
 * for later pages, so pageNum is state shared by the listeners and the response callbacks. Bus
 * events reload the list, and one of them clears the filters first.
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
import com.priretec.xj.ui.activity.workorder.SendOrderToDoActivity;
import com.priretec.xj.ui.fragment.BaseFragment;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;

import java.util.List;

public class SendOrderFragment extends BaseFragment {

    /**
     * These five views are filled by the view binder and set back to null on unbind, which is why
     * showEmpty and showError check srl first.
     */
    SmartRefreshLayout srl;
    RecyclerView rvWorkOrder;
    TextView tvEmpty;
    LinearLayout ll_empty;
    ImageView iv_empty;
    private Context mContext;
    private ZZ_RecycleAdapter<WokerOrderBean> adapter;
    /**
     * Page to request next, starting at 1: a refresh resets it, a load more raises it, and a
     * failed load more steps it back.
     */
    private int pageNum = 1;
    /**
     * Filter values passed to screenWork; empty strings are sent unchanged, and reSetRefresh puts
     * all four back to empty.
     */
    public String state = "";
    public String startTime = "";
    public String endTime = "";
    public String name = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        rvWorkOrder.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new ZZ_RecycleAdapter<WokerOrderBean>(mContext, R.layout.item_list_work_order) {
            @Override
            public void convert(ViewHolder holder, WokerOrderBean mt) {
                holder.getImage(R.id.iv_order_type).setImageResource(R.mipmap.icon_song2);
                ImageView image = holder.getImage(R.id.orderState);
                String customer_unit_name = mt.customer_unit_name;
                String equipment_name = mt.getEquipment_name();
                String result_date = mt.result_date;
                // The status image is chosen from result_final: "02" and "01" each have their own
                // image, and any other value, null included, gets the third.
                if ("02".equals(mt.result_final)) {
                    image.setImageResource(R.mipmap.img_daichuli2);
                } else if ("01".equals(mt.result_final)) {
                    image.setImageResource(R.mipmap.img_yiwancheng2);
                } else {
                    image.setImageResource(R.mipmap.img_yiyanshou2);
                }
                TextView tv_name = holder.getTextView(R.id.tv_name);
                TextView tv_address = holder.getTextView(R.id.tv_address);
                TextView tv_date = holder.getTextView(R.id.tv_date);
                TextView tv_equipmentName = holder.getTextView(R.id.equipmentName);


                // Nulls become empty strings, so the isEmpty checks below cannot throw and empty
                // fields show as blank text.
                if (customer_unit_name == null)
                    customer_unit_name = "";
                if (equipment_name == null)
                    equipment_name = "";
                if (result_date == null)
                    result_date = "";
                // tv_name shows the equipment code; it is hidden when equipment_name is empty or
                // the code is null. INVISIBLE, not GONE, keeps the row layout the same height.
                if (equipment_name.isEmpty() || mt.getEquipment_code() == null) {
                    tv_name.setVisibility(View.INVISIBLE);
                } else {
                    tv_name.setVisibility(View.VISIBLE);
                }

                // A blank date is hidden the same way as the code line, with INVISIBLE so the row
                // keeps its height.
                if (result_date.isEmpty()) {
                    tv_date.setVisibility(View.INVISIBLE);
                } else {
                    tv_date.setVisibility(View.VISIBLE);
                }
                tv_address.setText(customer_unit_name);
                tv_equipmentName.setText(equipment_name);
                tv_date.setText(result_date);
                // With a null code this text reads NO:null, but the view is already hidden in that
                // case.
                tv_name.setText("NO:" + mt.getEquipment_code());

                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the detail screen with the order's fcode and fid, a fixed
                        // orderType of 3, and its result_final as orderStatus.
                        Intent intent = new Intent();
                        intent.setClass(mContext, SendOrderToDoActivity.class);
                        intent.putExtra("fcode", mt.fcode);
                        intent.putExtra("orderId", mt.getFid());
                        intent.putExtra("orderType", 3);
                        intent.putExtra("orderStatus", mt.result_final);
                        startActivity(intent);
                    }
                });
                holder.getBtn(R.id.bt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fid is turned into text for the request, and the row object is
                        // passed along so that only this row is removed once the delete succeeds.
                        deletWorkerOrder(mt.getFid() + "", mt);
                    }
                });
            }
        };
        adapter.getAction("点击重试").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                srl.autoRefresh();
            }
        });
        adapter.setEmptyAlert("暂未添加工单");
        rvWorkOrder.setAdapter(adapter);
        // autoRefresh triggers the refresh listener set in initListener, so the first load also
        // goes through screenWork with pageNum 1.
        srl.autoRefresh();

    }

    @Override
    protected void initListener() {
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always starts over from page 1, and its result replaces the whole
                // list.
                pageNum = 1;
                screenWork();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: after two load mores pageNum is 3; if that request fails, onError sets
                // it back to 2, so the next load more asks for page 3 again.
                pageNum++;
                screenWork();
            }
        });

        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                srl.autoRefresh();
            }
        });
    }


    /**
     * 获取添加的工单
     */
    private void getNetworkData() {
        // Fetches an unfiltered page through WorkOrderDataManager, with the same page 1 and append
        // handling as screenWork, but its error path clears the adapter on any page and leaves
        // pageNum unchanged.
        ll_empty.setVisibility(View.INVISIBLE);
        WorkOrderDataManager.getInstance()
                .getSendOrderList(pageNum)
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<WokerOrderBean>>(mContext) {
                    @Override
                    public void onNext(List<WokerOrderBean> data) {
                        if (pageNum == 1) {
                            srl.finishRefresh();
                            tvEmpty.setVisibility(View.INVISIBLE);
                            adapter.resetData(data);
                            return;
                        }
                        adapter.addData(data);
                        // A page shorter than 10 is taken as the last one: finishLoadMore(10,
                        // true, true) ends after 10 ms as a success with no more data, so, for
                        // example, a third page of 7 orders stops further load more.
                        if (data.size() < 10)
                            srl.finishLoadMore(10, true, true);
                        else {
                            srl.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        showError();
                        adapter.reset();
                    }
                });
    }

    /**
     * Both this helper and showError only stop the refresh and load-more animations; the null
     * check skips them once unbind has cleared srl.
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
        // Any other message is ignored here after the base class has handled it.
        switch (event.getMessage()) {
            case "refresh": {
                srl.autoRefresh();
                break;
            }
            case "reSetRefresh": {
                // Clearing all four filters before the reload makes screenWork fetch page 1 with
                // no filter.
                name = "";
                startTime = "";
                endTime = "";
                state = "";
                srl.autoRefresh();
                break;
            }
        }
    }

    /**
     * 删除工单
     */
    private void deletWorkerOrder(String orderId, final WokerOrderBean order) {
        // Sends the delete with the same "4" that screenWork passes as its second argument; on
        // failure the server message is shown and the list stays as it was.
        APIClient.getInstance().getApiService()
                .deleteWorkByState(orderId, "4")
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        UIHelper.toastMessage(getActivity(), e.message);
                    }

                    @Override
                    public void onNext(String data) {
                        adapter.deleteItemData(order);
                        UIHelper.toastMessage(getActivity(), "删除成功");
                    }
                });
    }


    /**
     * 获取筛选之后的工单
     */
    private void screenWork() {

        // Arguments go in the order name, "4", startTime, endTime, state, page number and a page
        // size of 10, and that size matches the short-page check in onNext.
        APIClient.getInstance().getApiService()
                .screenWork(name, "4", startTime, endTime, state, pageNum, 10)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<WokerOrderBean>>(getActivity()) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        UIHelper.toastMessage(getActivity(), e.message);
                        showError();
                        // A failed load more steps pageNum back so that the same page is retried;
                        // a failed first page empties the adapter instead.
                        if (pageNum > 1) {
                            pageNum--;
                        } else {
                            adapter.reset();
                        }
                    }

                    @Override
                    public void onNext(List<WokerOrderBean> data) {
                        // Page 1 returns before the size check, so a short first page does not
                        // switch off load more.
                        if (pageNum == 1) {
                            srl.finishRefresh();
                            tvEmpty.setVisibility(View.INVISIBLE);
                            adapter.resetData(data);
                            return;
                        }
                        adapter.addData(data);
                        if (data.size() < 10)
                            srl.finishLoadMore(10, true, true);
                        else {
                            srl.finishLoadMore();
                        }

                    }
                });
    }


}
