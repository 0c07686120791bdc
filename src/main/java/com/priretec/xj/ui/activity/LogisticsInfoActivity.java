/*
 * Shows the tracking history of one shipment together with the goods in it. The launcher passes an
 * OrderLogisticsInfoBean as the "type" extra. initView reads the express type and number from it,
 * shows the item count and a horizontal strip of order details, then starts a refresh. Each
 * refresh calls getNetworkData, which fetches the tracking list and hands it to the vertical
 * adapter. showEmpty or showError then stop the spinner and, when the list is empty, add a no-data
 * or retry header.
 */
package com.priretec.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.priretec.xj.R;
import com.priretec.xj.bean.LogisticsInfoBean;
import com.priretec.xj.bean.OrderLogisticsInfoBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.ui.adapter.LogisticsInfoAdapter;
import com.priretec.xj.ui.adapter.LogisticsInfoListAdapter;

import io.ganguo.library.common.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流信息
 */
public class LogisticsInfoActivity extends BaseActivity {


    TextView btnAction;
    TextView tvAlert;
    RecyclerView rvOrderCenter;
    SmartRefreshLayout srl;
    TextView tvToolTitle;
    EditText etSearchContent;
    TextView tvToolRight;
    ImageView ivToolMore;
    Toolbar toolbar;
    TextView getEquipmentInfo;
    RecyclerView rvEquipmentList;
    LinearLayout llEquipmentInfo;
    ImageView ivEmpty;
    RelativeLayout rlEquipmentInfo;
    ImageView ivShoppingCart;
    TextView tvLogisticsNumber;
    View viewTop;

    /**
     * The activity itself, used as the Context for the layout manager and the network observer.
     */
    private Context mContext = this;

    private LogisticsInfoAdapter logisticsInfoAdapter;
    private LogisticsInfoListAdapter logisticsInfoListAdapter;
    /**
     * Express type and number, taken from the bean's order-send part; they are the two arguments
     * of every tracking request.
     */
    private String type;


    /**
     * The last tracking list received. showEmpty and showError choose the header by its size, so
     * an error after a good load keeps the earlier rows and adds no retry header.
     */
    private List<LogisticsInfoBean> list = new ArrayList<>();
    private String orderNumer;
    private OrderLogisticsInfoBean orderLogisticsInfoBean;

    /**
     * Starts the screen without the "type" extra, so initView finds no bean and closes it.
     */
    public static void launchActivity(Context activity) {
        activity.startActivity(new Intent(activity, LogisticsInfoActivity.class));
    }

    public static void launchActivity(Context activity, OrderLogisticsInfoBean bean) {
        Intent i = new Intent(activity, LogisticsInfoActivity.class);
        i.putExtra("type", bean);
        activity.startActivity(i);
    }


    @Override
    protected int inflateView() {
        return R.layout.activity_logistics_info_list;
    }

    @Override
    protected void initView() {
        //标题
        tvToolTitle.setText("物流跟踪");
        rvOrderCenter.setLayoutManager(new LinearLayoutManager(this));


        // Precondition: the extra's getOrderSend() must be non-null, or initView throws. Without
        // the extra the screen closes.
        orderLogisticsInfoBean = getIntent().getParcelableExtra("type");
        if (orderLogisticsInfoBean == null) {
            finish();
            return;
        }

        // The count is the number of order details, or "0" when that list is null; for example,
        // three details show "共 3 件".
        String number = "0";
        if (orderLogisticsInfoBean.getOrderDetails() != null) {
            number = "" + orderLogisticsInfoBean.getOrderDetails().size();
        }
        tvLogisticsNumber.setText("共 " + number + " 件");
        type = orderLogisticsInfoBean.getOrderSend().getFexpressType();
        orderNumer = orderLogisticsInfoBean.getOrderSend().getFexpressNum();


        //设备
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal orientation lays the order details out as one scrollable row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvEquipmentList.setLayoutManager(linearLayoutManager);
        rvEquipmentList.setHasFixedSize(true);
        logisticsInfoListAdapter = new LogisticsInfoListAdapter(R.layout.item_img_list_layout, null);
        rvEquipmentList.setAdapter(logisticsInfoListAdapter);


        // The two equipment containers are made visible only when there is at least one detail;
        // with none they keep whatever visibility the layout gives them.
        if (orderLogisticsInfoBean.getOrderDetails() != null && orderLogisticsInfoBean.getOrderDetails().size() > 0) {
            llEquipmentInfo.setVisibility(View.VISIBLE);
            rlEquipmentInfo.setVisibility(View.VISIBLE);
            logisticsInfoListAdapter.setNewData(orderLogisticsInfoBean.getOrderDetails());
        }


        logisticsInfoAdapter = new LogisticsInfoAdapter(R.layout.item_logistics, null);
        rvOrderCenter.setAdapter(logisticsInfoAdapter);

        // autoRefresh shows the refresh state and fires onRefresh, which loads the tracking list.
        // Load-more is switched off, so onLoadMore below runs only if it is enabled again.
        srl.autoRefresh();
        srl.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {


        //返回
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //下拉刷新和加载监听
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getNetworkData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Sends the same request as onRefresh; there is no page state to advance.
                getNetworkData();
            }
        });


        getEquipmentInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(LogisticsInfoActivity.this, OrderLogisticsDetailsActivity.class);
                // Passes the same bean on under the key "OrderLogisticsInfoBean".
                i.putExtra("OrderLogisticsInfoBean", orderLogisticsInfoBean);
                startActivity(i);
            }
        });

    }


    @Override
    protected void trackingScreen() {

    }


    /**
     * Requests the tracking list for type and orderNumer. bindToLifecycle ties the subscription to
     * this activity's lifecycle. On success the list replaces the adapter's data before showEmpty
     * checks its size; on failure the error text is shown as a toast and showError runs.
     */
    private void getNetworkData() {
        APIClient.getInstance().getApiService().getLogisticsInfo(type, orderNumer)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<List<LogisticsInfoBean>>(mContext) {
                    @Override
                    public void onNext(List<LogisticsInfoBean> logisticsInfoBeanListPageMode) {
                        list = logisticsInfoBeanListPageMode;
                        logisticsInfoAdapter.setNewData(list);
                        showEmpty();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        UIHelper.toastMessage(LogisticsInfoActivity.this, e.message);
                        showError();
                    }
                });


    }


    /**
     * The srl check stops the method once unbind has cleared the views. Both finish calls end
     * whichever of the two spinners is running. An empty list adds the no-data layout as a header,
     * sets its text to "暂无数据" and hides its button; a list with rows passes null as the header.
     */
    private void showEmpty() {
        if (srl == null)
            return;
        srl.finishRefresh();
        srl.finishLoadMore();

        if (list.size() == 0) {
            logisticsInfoAdapter.addHeaderView(View.inflate(this, R.layout.sl_list_nodata, null));
            tvAlert = (TextView) logisticsInfoAdapter.getmHeaderView().findViewById(R.id.tv_alert);
            btnAction = (TextView) logisticsInfoAdapter.getmHeaderView().findViewById(R.id.btn_action);
            tvAlert.setText("暂无数据");
            btnAction.setVisibility(View.GONE);
        } else {
            logisticsInfoAdapter.addHeaderView(null);
        }
    }

    /**
     * Unlike showEmpty, the empty-list header clears the message and shows a "点击重试" button. Its
     * click calls autoRefresh, which fires onRefresh and so runs getNetworkData again.
     */
    private void showError() {
        if (srl == null)
            return;
        srl.finishRefresh();
        srl.finishLoadMore();

        if (list.size() == 0) {
            logisticsInfoAdapter.addHeaderView(View.inflate(this, R.layout.sl_list_nodata, null));
            tvAlert = (TextView) logisticsInfoAdapter.getmHeaderView().findViewById(R.id.tv_alert);
            btnAction = (TextView) logisticsInfoAdapter.getmHeaderView().findViewById(R.id.btn_action);
            tvAlert.setText("");
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText("点击重试");
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    srl.autoRefresh();
                }
            });
        } else {
            logisticsInfoAdapter.addHeaderView(null);
        }
    }

}
