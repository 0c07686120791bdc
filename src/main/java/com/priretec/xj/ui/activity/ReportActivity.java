/*
 * Report list with two tabs, both served by FragmentReportList: "我的报告" and "下属报告", the second
 * created with from = 1. The filter button passes the current filters and the selected tab to
 * ChooseActivity. When it returns result code 110, the new filters are copied into the fragment
 * for the visible tab and that fragment is refreshed. A "reportRefresh" bus message clears the
 * first tab's filters and reloads it, so the activity registers with the bus in initView and
 * unregisters in onDestroy.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.priretec.xj.R;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.event.BusProvider;
import com.priretec.xj.ui.fragment.BaseFragment;
import com.priretec.xj.ui.fragment.FragmentReportList;
import com.priretec.xj.view.CustomViewPager;
import com.priretec.xj.zzadapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 报告列表
 */
public class ReportActivity extends BaseActivity  {


    Toolbar toolbar;
    CustomViewPager viewpager;
    ImageView ivToolMore;
    TabLayout mainTab;
    FloatingActionButton btn_chooce;

    /**
     * Two instances of the same fragment class; setting from = 1 on the second one is the only
     * difference made here between the tabs.
     */
    private FragmentReportList fragmentReportList;
    private FragmentReportList fragmentReportList1;
    private List<BaseFragment> fragments;
    /**
     * Zero-based selected tab, starting at 0 to match the pager's initial page; it is sent to
     * ChooseActivity as "from" and decides which fragment receives the returned filters.
     */
    public int   mPosition;
    /**
     * Last filter values returned by ChooseActivity. They are sent back out when ChooseActivity is
     * reopened, so its form opens pre-filled.
     */
    private String searchName = "";
    private String searchquickDate = "";
    private String searchDate = "";
    private String  searchType ="";

    @Override
    protected int inflateView() {
        return R.layout.activity_report;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        fragments = new ArrayList<>();
        fragmentReportList = new FragmentReportList();
        fragmentReportList1 = new FragmentReportList();
        fragmentReportList1.from= 1;
        fragments.add(fragmentReportList);
        fragments.add(fragmentReportList1);

        List<String> list = new ArrayList<>();
        list.add("我的报告");
        list.add("下属报告");

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, list);
        viewpager.setAdapter(adapter);
        mainTab.setupWithViewPager(viewpager);

        ivToolMore.setVisibility(View.VISIBLE);
        ivToolMore.setImageResource(R.mipmap.add_normal);
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        ivToolMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens ShowFragmentActivity with 4 as its second argument.
                ShowFragmentActivity.launchActivity(ReportActivity.this,4);
            }
        });
        btn_chooce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReportActivity.this, ChooseActivity.class);
                intent.putExtra("from",mPosition);
                intent.putExtra("searchName",searchName);
                intent.putExtra("searchquickDate",searchquickDate);
                intent.putExtra("searchDate",searchDate);
                intent.putExtra("searchType",searchType);
                // Request code 110 is matched in onActivityResult, which also requires result code
                // 110.
                startActivityForResult(intent,110);

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
            }
        });
    }


    @Override
    protected void onDestroy() {
        BusProvider.getInstance().unregister(this);
        super.onDestroy();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when ChooseActivity ends without a result Intent, for example on back, so
        // the stored filters stay as they were.
        if (data == null) return;
        switch (requestCode) {
            case 110:
                if (resultCode == 110) {
                    searchName=data.getStringExtra("searchName");
                    searchquickDate=data.getStringExtra("searchquickDate");
                    searchDate=data.getStringExtra("searchDate");
                    searchType=data.getStringExtra("searchType");
                   // The first tab gets type, date and quick-date filters but no name; the second
                   // tab also gets fname. Each fragment's refreshUI is then called to reload with
                   // the new filters.
                   if(mPosition ==0){
                       fragmentReportList.ftype =  searchType;
                       fragmentReportList.fdate = searchDate;
                       fragmentReportList.quickDate = searchquickDate;
                       fragmentReportList.refreshUI();

                   }else {
                       fragmentReportList1.fname =  searchName;
                       fragmentReportList1.ftype =  searchType;
                       fragmentReportList1.fdate = searchDate;
                       fragmentReportList1.quickDate = searchquickDate;
                       fragmentReportList1.refreshUI();
                   }


                }
        }
    }

    @Override
    protected void trackingScreen() {
    }
    /**
     * "reportRefresh" clears only the first fragment's filters before reloading it. The activity's
     * search fields are kept, so the next open of ChooseActivity still shows the previous values.
     */
    @Subscribe
    public void onBusEvent(BusEvent event) {
        String tag= event.getMessage();
        switch (tag){
            case "reportRefresh":
                fragmentReportList.ftype = "";
                fragmentReportList.fdate = "";
                fragmentReportList.quickDate = "";
                fragmentReportList.refreshUI();
                break;
        }
    }
}
