/*
 * Lets the user pick a logistics entry from two vertical lists that share one row layout. initView
 * builds both adapters and fills them through data(): the upper list gets a fixed set of strings,
 * and the lower list gets hisList, which addData can swap in later. Tapping an upper row sends
 * that string back as the "result" extra with RESULT_OK and closes the screen. Tapping a lower row
 * only writes it to the log. initListener reads both adapters, so initView must have run first.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.ui.adapter.BaseRecyclerQuickAdapter;
import com.priretec.xj.ui.adapter.LogisticsChooseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流选择
 */
public class LogisticsChooseActivity extends BaseActivity {

    RecyclerView rvTacitlyApproveLogisticsList;
    RecyclerView rvAllLogisticsList;
    TextView tvToolTitle;
    EditText etSearchContent;
    TextView tvToolRight;
    ImageView ivToolMore;
    Toolbar toolbar;

    /**
     * Adapter for the upper list; it is null until initView creates it.
     */
    private LogisticsChooseAdapter LogisticsAdapter;
    private LogisticsChooseAdapter AllLogisticsAdapter;

    /**
     * Starts empty, so the lower list shows no rows until addData supplies a list.
     */
    List<String> hisList = new ArrayList<>();

    @Override
    protected int inflateView() {
        return R.layout.activity_logistics_choose;
    }

    @Override
    protected void initView() {
        //返回
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvToolTitle.setText("物流选择");


        //默认热门数据
        rvTacitlyApproveLogisticsList.setLayoutManager(new LinearLayoutManager(LogisticsChooseActivity.this));
        rvTacitlyApproveLogisticsList.setHasFixedSize(true);
        // The adapter starts with null data, and data() fills it right after both lists are set
        // up.
        LogisticsAdapter = new LogisticsChooseAdapter(R.layout.item_logistics_choose_list_layout, null);
        rvTacitlyApproveLogisticsList.setAdapter(LogisticsAdapter);


        //历史搜索
        rvAllLogisticsList.setLayoutManager(new LinearLayoutManager(LogisticsChooseActivity.this));
        rvAllLogisticsList.setHasFixedSize(true);
        AllLogisticsAdapter = new LogisticsChooseAdapter(R.layout.item_logistics_choose_list_layout, null);
        rvAllLogisticsList.setAdapter(AllLogisticsAdapter);

        data();


    }

    @Override
    protected void initData() {

    }

    private void data() {
        //热搜
        List<String> listHotSearch = new ArrayList<>();
        listHotSearch.add("dfas");
        listHotSearch.add("drqewtfas");
        listHotSearch.add("dasdgdffas");
        listHotSearch.add("dfasdgfs");
        listHotSearch.add("dfafs");
        listHotSearch.add("dfagdas");
        listHotSearch.add("dfdasgrewas");
        LogisticsAdapter.setNewData(listHotSearch);

        // This passes the list object that hisList holds right now. A later addData replaces the
        // field and also passes the new list to this adapter.
        AllLogisticsAdapter.setNewData(hisList);
    }

    /**
     * Before initView the adapter is still null, so only the field is stored and data() picks that
     * list up later. After initView the adapter gets the new list at once.
     */
    public void addData(List<String> hisList) {
        this.hisList = hisList;
        if (AllLogisticsAdapter != null) {
            AllLogisticsAdapter.setNewData(hisList);
        }
    }


    @Override
    protected void initListener() {

        LogisticsAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The chosen string goes back to the caller under the key "result". setResult
                // comes before finish so the result is in place when the screen closes.
                Intent i = new Intent();
                i.putExtra("result", LogisticsAdapter.getItem(position));
                setResult(RESULT_OK, i);
                finish();
                Log.e("hotSearchAdapter", LogisticsAdapter.getItem(position));
            }
        });

        AllLogisticsAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.e("historySearchAdapter", AllLogisticsAdapter.getItem(position));
            }
        });
    }

    @Override
    protected void trackingScreen() {

    }


}
