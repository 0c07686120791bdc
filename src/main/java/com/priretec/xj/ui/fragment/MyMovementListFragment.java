/*
 * Lists one day's movements, starting from rows handed over in the arguments, and reloads them on
 * pull-to-refresh or on a matching bus event. The arguments supply the rows, the day string and
 * the code, and getDayNetworkData refetches that day and swaps the adapter data. When the response
 * is empty, or a request fails while the kept copy is empty, a no-data header is inflated into the
 * adapter, with a retry button only in the failure case. The host activity must be a
 * MovementListMapActivity, because the adapter is handed the activity through that cast.
 */
package com.priretec.xj.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.priretec.xj.R;
import com.priretec.xj.bean.MyMovementListDBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.activity.MovementListMapActivity;
import com.priretec.xj.ui.adapter.MyMovementListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyMovementListFragment extends BaseFragment {
    RecyclerView rvOrderCenter;
    SmartRefreshLayout srl;

    private MyMovementListAdapter myMovementListAdapter;
    /**
     * Rows last shown, used only to decide whether the no-data header is needed; it starts as the
     * list from the arguments, which is also passed to the adapter's constructor.
     */
    private List<MyMovementListDBean> myMovementListDBeans = new ArrayList<>();
    private String time;
    private String code;
    /**
     * Looked up in each newly inflated no-data header and overwritten each time one is added.
     */
    TextView tvAlert, btnAction;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_my_movement_list;
    }

    @Override
    protected void initView() {
        // Expects the arguments myMovementListDBeans, time and code; nothing is fetched until a
        // refresh, so the argument rows are what shows first.
        myMovementListDBeans = getArguments().getParcelableArrayList("myMovementListDBeans");
        time = getArguments().getString("time");
        code = getArguments().getString("code");
        rvOrderCenter.setLayoutManager(new LinearLayoutManager(getActivity()));
        myMovementListAdapter = new MyMovementListAdapter(R.layout.item_my_movement, myMovementListDBeans);
        myMovementListAdapter.setMyMovementListActivity((MovementListMapActivity) getActivity());
        myMovementListAdapter.setCode(code);
        rvOrderCenter.setAdapter(myMovementListAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDayNetworkData(time);
            }
        });
    }

    /**
     * The parameter shadows the time field, and both callers pass that field.
     */
    private void getDayNetworkData(String time) {
        APIClient.getInstance().getApiService().getMovementListD(code, time)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<List<MyMovementListDBean>>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<MyMovementListDBean>>(getActivity()) {
                    @Override
                    public void onNext(List<MyMovementListDBean> orderCenderListBeanD) {
                        // Cleared before setNewData swaps in the response and then refilled from
                        // it, so its size always equals the response's size for the empty check
                        // below.
                        myMovementListDBeans.clear();
                        myMovementListAdapter.setNewData(orderCenderListBeanD);
                        myMovementListDBeans.addAll(orderCenderListBeanD);
                        srl.finishRefresh();
                        if (myMovementListDBeans.size() == 0) {
                            myMovementListAdapter.addHeaderView(View.inflate(getActivity(), R.layout.sl_list_nodata, null));
                            tvAlert = (TextView) myMovementListAdapter.getmHeaderView().findViewById(R.id.tv_alert);
                            btnAction = (TextView) myMovementListAdapter.getmHeaderView().findViewById(R.id.btn_action);
                            tvAlert.setVisibility(View.VISIBLE);
                            tvAlert.setText("暂无数据");
                            btnAction.setVisibility(View.GONE);
                        } else {
                            myMovementListAdapter.addHeaderView(null);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        srl.finishRefresh();
                        // Only an empty kept copy gets the retry header, and rows from earlier
                        // stay on screen otherwise. Retry calls autoRefresh, which runs onRefresh
                        // and so fetches the same day again.
                        if (myMovementListDBeans.size() == 0) {
                            myMovementListAdapter.addHeaderView(View.inflate(getActivity(), R.layout.sl_list_nodata, null));
                            tvAlert = (TextView) myMovementListAdapter.getmHeaderView().findViewById(R.id.tv_alert);
                            btnAction = (TextView) myMovementListAdapter.getmHeaderView().findViewById(R.id.btn_action);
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
                            myMovementListAdapter.addHeaderView(null);
                        }
                    }
                });
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {
        Log.e("onBusEvent1", busEvent.getMessage());
        switch (busEvent.getMessage()) {
            // A matching message fetches again the day this fragment was opened with.
            case "changMovement":
                Log.e("onBusEvent11", busEvent.getMessage());
                getDayNetworkData(time);
                break;
        }
    }
}
