/*
 * Shows a paged, pull-to-refresh list of mount work orders, filtered by name, time range and
 * state, where each row can be opened or deleted. initView builds the row adapter and calls
 * srl.autoRefresh, whose listener, set in initListener, resets pageNum to 1 and calls screenWork;
 * load-more increments pageNum and calls it again. screenWork requests page pageNum, 10 rows at a
 * time, with "3" and the current filter fields, then replaces the list on page 1 and appends on
 * later pages. The public filter fields are written by FragmentWorkOrder. The bus events "refresh"
 * and "reSetRefresh" restart loading, the second after clearing the filter.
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
import com.priretec.xj.ui.activity.workorder.MountOrderToDoActivity;
import com.priretec.xj.ui.fragment.BaseFragment;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;

import java.util.List;

public class MountOrderFragment extends BaseFragment {
    SmartRefreshLayout srl;
    RecyclerView rvWorkOrder;
    TextView tvEmpty;
    LinearLayout ll_empty;
    ImageView iv_empty;
    private Context mContext;
    private ZZ_RecycleAdapter<WokerOrderBean> adapter;
    /**
     * Page being loaded, counted from 1. Refresh sets it to 1, load-more increments it before the
     * request, and the error path in screenWork steps it back.
     */
    private int pageNum = 1;
    /**
     * Filter values sent by screenWork, written from outside by FragmentWorkOrder. They start as
     * empty strings, and reSetRefresh restores that state.
     */
    public  String   state ="";
    public  String   startTime ="";
    public  String   endTime ="";
    public  String   name ="";
    private boolean isChooce;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {
        super.onBusEvent(busEvent);
//        通过EventBus刷新数据
        switch (busEvent.getMessage()) {
            case "refresh":
//                网络请求获取数据
                srl.autoRefresh();
                break;

            case "reSetRefresh":
                // The filter is cleared before reloading, so the request goes out with all four
                // values empty.
                name ="";
                startTime ="";
                endTime ="";
                state ="";
                srl.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        rvWorkOrder.setLayoutManager(new LinearLayoutManager(mContext));
        (adapter = new ZZ_RecycleAdapter<WokerOrderBean>(mContext, R.layout.item_list_work_order) {
            @Override
            public void convert(ViewHolder holder, WokerOrderBean item) {
                holder.getImage(R.id.iv_order_type).setImageResource(R.drawable.icon_mount);
                ImageView orderState=holder.getImage(R.id.orderState);
                String  unitName = item.customer_unit_name;
                String   equpMentName = item.getEquipment_name();
                String  date = item.result_date;
                // A result_final of "02" or "01" picks its own image. Any other value, null
                // included, falls through to img_yiyanshou2.
                if ("02".equals(item.result_final)){
                    orderState.setImageResource(R.mipmap.img_daichuli2);
                } else if ("01".equals(item.result_final)){
                    orderState.setImageResource(R.mipmap.img_yiwancheng2);
                } else{
                    orderState.setImageResource(R.mipmap.img_yiyanshou2);
                }
                TextView tv_name = holder.getTextView(R.id.tv_name);
                TextView tv_address = holder.getTextView(R.id.tv_address);
                TextView tv_date = holder.getTextView(R.id.tv_date);
                TextView equipmentName = holder.getTextView(R.id.equipmentName);
                // Null fields become empty strings, so the emptiness checks below and setText
                // never receive null.
                unitName=unitName==null?"":unitName;
                equpMentName=equpMentName==null?"":equpMentName;
                date=date==null?"":date;

                // The code line is hidden when the equipment name is empty or the code is null.
                // INVISIBLE keeps the view's space in the layout.
                if (equpMentName.isEmpty() || item.getEquipment_code() == null){
                    tv_name.setVisibility(View.INVISIBLE);
                }else{
                    tv_name.setVisibility(View.VISIBLE);

                }
                if (date.isEmpty()){
                    tv_date.setVisibility(View.INVISIBLE);
                }else{
                    tv_date.setVisibility(View.VISIBLE);

                }


                tv_address.setText(unitName);
                equipmentName.setText(equpMentName);
                tv_date.setText(date);
                // With a null code this text reads "NO:null", but in that case the view was
                // already made invisible above.
                tv_name.setText("NO:" + item.getEquipment_code());
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, MountOrderToDoActivity.class);
                        intent.putExtra("fcode", item.fcode);
                        intent.putExtra("orderId", item.getFid());
                        // The row passes orderType 2 and its status along with its ids. Each
                        // listener holds the item from its own convert call, so each row opens its
                        // own order.
                        intent.putExtra("orderType", 2);
                        intent.putExtra("orderStatus", item.result_final);
                        startActivity(intent);
                    }
                });
                holder.getBtn(R.id.bt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Concatenating with "" sends getFid's value in its string form.
                        deletWorkerOrder(item.getFid() + "" , item);
                    }
                });
            }
        }).getAction("点击重试").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下拉刷新
                srl.autoRefresh();
            }
        });
        adapter.setEmptyAlert("暂未添加工单");
        rvWorkOrder.setAdapter(adapter);
        // Starting a refresh here loads the first page as soon as the view is built.
        srl.autoRefresh();
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts at page 1, so onNext replaces the list instead of
                // appending to it.
                pageNum = 1;
                screenWork();


            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is raised before the request, so screenWork asks for the next
                // page. Its error handler steps the number back so it matches what is shown.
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

    @Override
    protected void initData() {

    }

    /**
     * 加载数据
     */
    private void getNetworkData() {
        ll_empty.setVisibility(View.INVISIBLE);
        WorkOrderDataManager.getInstance().getMountOrderList(pageNum)
                .compose(bindToLifecycle()).subscribe(new BaseObserver<List<WokerOrderBean>>(mContext) {
            @Override
            public void onNext(List<WokerOrderBean> wokerOrderBeans) {
                if (pageNum == 1) {
                    srl.finishRefresh();
                    tvEmpty.setVisibility(View.INVISIBLE);
                    adapter.resetData(wokerOrderBeans);
                } else {
                    adapter.addData(wokerOrderBeans);
                    if (wokerOrderBeans.size() < 10) {
                        srl.finishLoadMore(10, true, true);
                    } else {
                        srl.finishLoadMore();
                    }
                }
            }
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                showError();
                adapter.reset();
            }

        });
    }

    private void showEmpty() {
        if (srl == null)
            return;
        srl.finishRefresh();
        srl.finishLoadMore();
    }

    /**
     * 错误页面
     */
    private void showError() {
        // This guard covers views that have been unbound. The two finish calls stop whichever
        // indicator is running.
        if (srl == null)
            return;
        srl.finishRefresh();
        srl.finishLoadMore();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_all_order;
    }
    /**
     * Sends the order id with "3", the same value screenWork sends. The row is removed locally
     * only on success; a failure keeps the list and shows the server's message.
     */
    private void deletWorkerOrder(String fid, final WokerOrderBean order){
        APIClient.getInstance().getApiService().deleteWorkByState(fid,"3").
                compose(new SchedulersTransformer()).compose(new ErrorTransformer<String>()).compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        UIHelper.toastMessage(getActivity(), e.message);
                    }
                    @Override
                    public void onNext(String s) {
                        adapter.deleteItemData(order);
                        UIHelper.toastMessage(getActivity(), "删除成功");
                    }
                });

    }
    private void screenWork(){
        // Sends the four filter fields, "3", the page number and a page size of 10. The size must
        // stay in step with the < 10 check in onNext that detects the last page.
        APIClient.getInstance().getApiService().screenWork(name,"3",startTime,endTime,state,pageNum,10).
                compose(new SchedulersTransformer()).compose(new ErrorTransformer<List<WokerOrderBean>>()).compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<WokerOrderBean>>(getActivity()) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        UIHelper.toastMessage(getActivity(), e.message);
                        showError();
                        // A failed load-more undoes its increment so the next attempt asks for the
                        // same page, while a failed first page clears the adapter instead. For
                        // example, if page 3 fails, pageNum returns to 2 and the next load-more
                        // asks for 3 again.
                        if (pageNum > 1) {
                            pageNum--;
                        } else {
                            adapter.reset();
                        }
                    }
                    @Override
                    public void onNext(List<WokerOrderBean> wokerOrderBeans) {
                        // Page 1 replaces the whole list, which is how a refresh or a filter
                        // change discards the old rows.
                        if (pageNum == 1) {
                            srl.finishRefresh();
                            tvEmpty.setVisibility(View.INVISIBLE);
                            adapter.resetData(wokerOrderBeans);
                        } else {
                            adapter.addData(wokerOrderBeans);
                            // A short page means there is no more data. finishLoadMore(10, true,
                            // true) ends loading after 10 ms, reporting success and no more data,
                            // which stops further load-more. For example, 7 rows on page 2 end
                            // paging, while exactly 10 leave it open.
                            if (wokerOrderBeans.size() < 10) {
                                srl.finishLoadMore(10, true, true);
                            } else {
                                srl.finishLoadMore();
                            }
                        }
                    }
                });

    }
}
