/*
 * Shows a list of movement entries for one user code and one time. The list is taken first from
 * the launching intent and later refreshed from the network. initView reads the extras, shows the
 * add icon only when the code matches the logged-in user, and hands the list to the adapter. A
 * pull to refresh or a "changMovement" bus event calls getDayNetworkData. That method replaces the
 * list with the server result and shows a no-data or retry header when the list ends up empty. The
 * activity registers on the bus in initView and unregisters in onDestroy.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.MyMovementListDBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.event.BusProvider;
import com.priretec.xj.ui.adapter.MyMovementListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyMovementListActivity extends BaseActivity {
    TextView tvToolTitle;
    EditText etSearchContent;
    TextView tvToolRight;
    ImageView ivToolMore;
    Toolbar toolbar;
    RecyclerView rvOrderCenter;
    SmartRefreshLayout srl;
    /**
     * Starts empty, but initView replaces it with the list from the intent, and that same list
     * object is handed to the adapter.
     */
    private List<MyMovementListDBean> myMovementListDBeans = new ArrayList<>();
    private MyMovementListAdapter myMovementListAdapter;
    /**
     * Date sent with every refresh request; it does not change after initView.
     */
    private String time;
    /**
     * User code whose movements are listed; it is compared with the logged-in user's code and
     * passed to both the adapter and the API.
     */
    private String code;
    /**
     * Looked up again from the adapter's header each time an empty result is shown.
     */
    TextView tvAlert;
    TextView btnAction;

    @Override
    protected int inflateView() {
        return R.layout.activity_my_movement_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Registered here so onBusEvent receives events until onDestroy unregisters it.
        BusProvider.getInstance().register(this);
        myMovementListDBeans = getIntent().getParcelableArrayListExtra("myMovementListDBeans");
        time = getIntent().getStringExtra("time");
        code = getIntent().getStringExtra("code");
        tvToolRight.setVisibility(View.GONE);
        // code must be non-null here because equals is called on it; the add icon appears only for
        // the logged-in user's own movements.
        if (code.equals(AppContext.getInstance().getUser_2().getUserCode())){
            ivToolMore.setVisibility(View.VISIBLE);
            ivToolMore.setImageResource(R.mipmap.icon_tianjia);
        }else {
            ivToolMore.setVisibility(View.GONE);
        }
        tvToolTitle.setText(getIntent().getStringExtra("title") + "的轨迹");
        rvOrderCenter.setLayoutManager(new LinearLayoutManager(this));
        myMovementListAdapter = new MyMovementListAdapter(R.layout.item_my_movement, myMovementListDBeans);
        myMovementListAdapter.setCode(code);
        rvOrderCenter.setAdapter(myMovementListAdapter);

    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivToolMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMovementMapTActivity.launchActivity(MyMovementListActivity.this, 1);
            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every refresh reloads the same time that came from the intent.
                getDayNetworkData(time);
            }
        });
    }


    private void getDayNetworkData(String date) {
        // The request passes through the scheduler and error transformers and is bound to this
        // activity's lifecycle before subscribing.
        APIClient.getInstance().getApiService().getMovementListD(code, date)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<List<MyMovementListDBean>>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<MyMovementListDBean>>(MyMovementListActivity.this) {
                    @Override
                    public void onNext(List<MyMovementListDBean> orderBeans) {
                        // Clearing first makes the activity's list hold exactly the new result.
                        // The adapter takes the server list itself, and the activity keeps its own
                        // copy for the emptiness check.
                        myMovementListDBeans.clear();
                        myMovementListAdapter.setNewData(orderBeans);
                        myMovementListDBeans.addAll(orderBeans);
                        // Ending the refresh before the empty check stops the spinner whatever the
                        // result is.
                        srl.finishRefresh();
                        // Example: a reply with zero entries leaves size 0, so a no-data header is
                        // added with its text shown and the retry button hidden. With three
                        // entries, null is passed as the header instead.
                        if (myMovementListDBeans.size() == 0) {
                            myMovementListAdapter.addHeaderView(View.inflate(MyMovementListActivity.this, R.layout.sl_list_nodata, null));
                            tvAlert = myMovementListAdapter.getmHeaderView().findViewById(R.id.tv_alert);
                            btnAction = myMovementListAdapter.getmHeaderView().findViewById(R.id.btn_action);
                            tvAlert.setVisibility(View.VISIBLE);
                            tvAlert.setText("暂无数据");
                            btnAction.setVisibility(View.GONE);
                        } else {
                            myMovementListAdapter.addHeaderView(null);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // On failure the old list is kept, and a retry header appears only when
                        // that list is already empty.
                        srl.finishRefresh();
                        if (myMovementListDBeans.size() == 0) {
                            myMovementListAdapter.addHeaderView(View.inflate(MyMovementListActivity.this, R.layout.sl_list_nodata, null));
                            tvAlert = myMovementListAdapter.getmHeaderView().findViewById(R.id.tv_alert);
                            btnAction = myMovementListAdapter.getmHeaderView().findViewById(R.id.btn_action);
                            tvAlert.setText("");
                            btnAction.setVisibility(View.VISIBLE);
                            btnAction.setText("点击重试");
                            btnAction.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // autoRefresh fires the refresh listener again, so a retry
                                    // goes through getDayNetworkData.
                                    srl.autoRefresh();
                                }
                            });

                        } else {
                            myMovementListAdapter.addHeaderView(null);
                        }
                    }
                });
    }

    @Subscribe
    public void onBusEvent(BusEvent busEvent) {
        Log.e("onBusEvent1", busEvent.getMessage());
        // Only "changMovement" triggers a reload; any other message is just logged.
        switch (busEvent.getMessage()) {
            case "changMovement":
                Log.e("onBusEvent11", busEvent.getMessage());
                getDayNetworkData(time);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching the activity while
        // it is torn down.
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void trackingScreen() {

    }
}
