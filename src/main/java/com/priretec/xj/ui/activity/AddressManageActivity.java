/*
 * Shows a refreshable list whose rows carry delete and edit actions, and opens AddAddressActivity
 * from the toolbar icon and from each row's edit action. initView sets up the list, its adapter
 * and the refresh callback, then starts a refresh at once so the list fills when the screen opens.
 * Each refresh replaces the contents of the trades list with fixed entries and hands it to the
 * adapter.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.priretec.xj.R;
import com.priretec.xj.view.DefaultItemDecoration;
import com.priretec.xj.view.SwipeItemLayout;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;

import java.util.ArrayList;

public class AddressManageActivity extends BaseActivity {
    Toolbar toolbar;
    TextView tvToolTitle;
    TextView tvToolRight;
    ImageView ivToolMore;
    SmartRefreshLayout refreshLayout;
    RecyclerView address_list;


    ZZ_RecycleAdapter<String> adapter;

    ArrayList<String> trades = new ArrayList<>();

    @Override
    protected int inflateView() {
        return R.layout.activity_address_manage;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        tvToolTitle.setText("地址管理");
        // The right text action is hidden, and the more icon takes its place as the add button
        // wired in initListener.
        tvToolRight.setVisibility(View.GONE);
        ivToolMore.setVisibility(View.VISIBLE);
        ivToolMore.setImageResource(R.mipmap.add_normal);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        address_list.setLayoutManager(layoutManager);
        address_list.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        address_list.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.line_divider), 10, 2));
        // convert runs for each bound row and sets fresh click listeners every time, replacing
        // those from the row's previous item.
        adapter = new ZZ_RecycleAdapter<String>(this,R.layout.item_address_manager) {
            @Override
            public void convert(ViewHolder holder, String s) {

                TextView deleteTv = holder.getTextView(R.id.delete);

                TextView editTV = holder.getTextView(R.id.edit_tv);

                deleteTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.toastMessage(AddressManageActivity.this, "删除");
                    }
                });
                editTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.toastMessage(AddressManageActivity.this, "编辑");
                        // Starts AddAddressActivity with no extras, the same intent the toolbar
                        // add icon sends.
                        Intent intent = new Intent(AddressManageActivity.this, AddAddressActivity.class);
                        startActivity(intent);
                    }
                });

            }
        };
        address_list.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // fills the list with fixed sample entries
                trades.clear();
                trades.add("aaa");
                trades.add("vgde");
                trades.add("ewfads");
                trades.add("cvswew");
                trades.add("sssssss");
                // Because trades is cleared first, each refresh leaves exactly these five entries
                // rather than adding five more.
                adapter.resetData(trades);
                // finishRefresh ends the refresh state so the header can close and the next pull
                // can start.
                refreshlayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

            }
        });
        // autoRefresh runs after the listener is set, so onRefresh fills the list when the screen
        // first opens.
        refreshLayout.autoRefresh();
    }


    @Override
    protected void initListener() {
        ivToolMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressManageActivity.this, AddAddressActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void trackingScreen() {

    }
}
