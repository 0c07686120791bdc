/*
 * Shows a searchable, paged list of subordinates from the server, with pull-to-refresh and
 * load-more; type chooses the API call and the screen that an item tap opens. Refresh, search text
 * changes and the retry button restart at page 1, while load-more asks for the next page.
 * getNetworkData sends the request, and its observer replaces or appends rows in both the adapter
 * and list. showEmpty or showError then ends the refresh and load-more states and adds a header
 * when list is empty.
 */
package com.priretec.xj.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.priretec.xj.R;
import com.priretec.xj.bean.MySubordinateBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.ApiService;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.activity.ShowFragmentActivity;
import com.priretec.xj.ui.adapter.BaseRecyclerQuickAdapter;
import com.priretec.xj.ui.adapter.MySubordinateListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 下属列表界面
 */

public class MySubordinateListFragment extends BaseFragment {

    RecyclerView rvOrderCenter;
    /**
     * btnAction and tvAlert are not bound by the view binder; showEmpty and showError assign them
     * from the header they inflate.
     */
    TextView btnAction;
    ImageView ivEmpty;

    SmartRefreshLayout srl;
    EditText etSearchContent;
    TextView tvSearch;
    ImageView ivShoppingCart;
    TextView tvAlert;
    View viewTop;
    LinearLayout llSearch;
    /**
     * Rows requested per page; a page that returns fewer rows than this is treated as the last
     * one.
     */
    private static final int DEFAULT_PAGE_SIZE = 10;
    private MySubordinateListAdapter mySubordinateListAdapter;
    /**
     * Copy of the rows shown in the adapter. Item clicks read names and codes from it by position,
     * and an empty list decides when the empty or error header appears.
     */
    private List<MySubordinateBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * One-based page to fetch next: refresh and search reset it to 1, load-more raises it, and a
     * failed later page steps it back.
     */
    private int pageNum = 1;
    /**
     * Incremented for each request; only the response of the latest request is applied.
     */
    private int requestSeq = 0;

    private int type;//传过来的状态

    /**
     * Stores type in the arguments rather than a field, because Android restores fragment
     * arguments when it recreates the fragment.
     */
    public static MySubordinateListFragment getInstance(int type) {
        MySubordinateListFragment mySubordinateListFragment = new MySubordinateListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        mySubordinateListFragment.setArguments(bundle);
        return mySubordinateListFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_order_center_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        llSearch.setVisibility(View.VISIBLE);
        Bundle bundle = getArguments();

        // Without arguments, type falls back to 0, which takes the same branches as any value
        // other than 1.
        type = bundle != null ? bundle.getInt("type") : 0;

        rvOrderCenter.setLayoutManager(new LinearLayoutManager(getContext()));
        mySubordinateListAdapter = new MySubordinateListAdapter(R.layout.item_my_subordinate, null);

        rvOrderCenter.setAdapter(mySubordinateListAdapter);

        // Starts the first load by triggering the refresh callback, which resets to page 1.
        srl.autoRefresh();
    }

    @Override
    protected void initListener() {
        mySubordinateListAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Type 1 opens screen code 9 and every other type opens code 8, passing the tapped
                // row's full name and user code.
                if (type == 1) {
                    ShowFragmentActivity.launchActivity(getActivity(), 9, "" + list.get(position).getFull_name(), list.get(position).getUser_code());

                } else {
                    ShowFragmentActivity.launchActivity(getActivity(), 8, "" + list.get(position).getFull_name(), list.get(position).getUser_code());
                }

            }
        });
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getNetworkData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getNetworkData();
            }
        });
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each text change starts a new page-1 search, so typing fires one request per
                // edit and only the last one is applied.
                pageNum = 1;
                getNetworkData();
            }
        });
    }

    private void getNetworkData() {
        ApiService apiService = APIClient.getInstance().getApiService();
        // The page and sequence are captured now because pageNum and requestSeq may change before
        // the response arrives, for example when a refresh resets pageNum while a load-more is in
        // flight.
        final int requestPage = pageNum;
        final int seq = ++requestSeq;

        (type == 1
                ? apiService.getMySubordinateDeclarationForm(
                        etSearchContent.getText().toString(), pageNum, DEFAULT_PAGE_SIZE)
                : apiService.getMySubordinate(
                        etSearchContent.getText().toString(), pageNum, DEFAULT_PAGE_SIZE))
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<List<MySubordinateBean>>())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<List<MySubordinateBean>>(mContext) {
                    @Override
                    public void onNext(List<MySubordinateBean> mOrderCenderListBeans) {
                        Log.e("OrderCenderListBean", mOrderCenderListBeans.toString());
                        // Example: typing two letters sends requests with seq 1 and 2; if seq 1
                        // answers last, requestSeq is already 2 and its rows are dropped.
                        if (seq != requestSeq) {
                            return;
                        }
                        // Page 1 replaces the rows in both the adapter and list, and later pages
                        // append to both, so list keeps the same order as the adapter.
                        if (requestPage == 1) {
                            list.clear();
                            mySubordinateListAdapter.setNewData(mOrderCenderListBeans);
                        } else {
                            mySubordinateListAdapter.addData(mOrderCenderListBeans);
                        }
                        list.addAll(mOrderCenderListBeans);
                        // Passes this page's size, not the total, so the short-page check applies
                        // to the latest page only.
                        showEmpty(mOrderCenderListBeans.size());
                    }


                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Example: load-more raised pageNum to 3 and page 3 failed; pageNum goes
                        // back to 2, so the next load-more asks for page 3 again.
                        if (requestPage > 1) {
                            pageNum = requestPage - 1;
                        }
                        showError();
                    }
                });

    }

    /**
     * 加载成功 EmptyView
     *
     * @param listSize 返回列表大小
     */
    private void showEmpty(int listSize) {
        // srl is null once the view binder has unbound the view, so late responses do nothing.
        if (srl == null) {
            return;
        }
        srl.finishRefresh();
        // With a page size of 10, a response of 4 rows reaches this branch; the last argument
        // marks that no more data is left.
        if (listSize < DEFAULT_PAGE_SIZE) {
            srl.finishLoadMore(DEFAULT_PAGE_SIZE, true, true);
        } else {
            srl.finishLoadMore();
        }
        // list already includes this response, so the header shows only when no rows exist at all.
        if (list.size() == 0) {
            mySubordinateListAdapter.addHeaderView(View.inflate(getContext(), R.layout.sl_list_nodata, null));
            tvAlert = (TextView) mySubordinateListAdapter.getmHeaderView().findViewById(R.id.tv_alert);
            btnAction = (TextView) mySubordinateListAdapter.getmHeaderView().findViewById(R.id.btn_action);
            tvAlert.setVisibility(View.VISIBLE);
            tvAlert.setText("暂无数据");
            btnAction.setVisibility(View.GONE);
        } else {
            mySubordinateListAdapter.addHeaderView(null);
        }
    }

    /**
     * 加载出错 ErrorView
     */
    private void showError() {
        if (srl == null) {
            return;
        }
        srl.finishRefresh();
        srl.finishLoadMore();
        // Rows already shown stay visible on failure; only an empty list gets the retry header.
        if (list.size() == 0) {
            mySubordinateListAdapter.addHeaderView(View.inflate(getContext(), R.layout.sl_list_nodata, null));
            tvAlert = (TextView) mySubordinateListAdapter.getmHeaderView().findViewById(R.id.tv_alert);
            btnAction = (TextView) mySubordinateListAdapter.getmHeaderView().findViewById(R.id.btn_action);
            tvAlert.setText("");
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText("点击重试");
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    srl.autoRefresh();
                }
            });
        } else {
            mySubordinateListAdapter.addHeaderView(null);
        }
    }

    /**
     * A "screening" message reloads from page 1 and other messages are ignored here; a null
     * message makes the String switch throw NullPointerException.
     */
    @Override
    public void onBusEvent(BusEvent busEvent) {
        super.onBusEvent(busEvent);
        String message = busEvent.getMessage();

        switch (message) {
            case "screening":
                srl.autoRefresh();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
