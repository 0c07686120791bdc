/*
 * Shows two tabbed fragment pages of shared information and opens the screen for adding a new
 * entry. initView loads tab titles from a string array, fills the fragment list and hands both to
 * a ViewPagerAdapter, then lets the TabLayout take its tabs from the pager; initListener wires the
 * back image and the add button.
 */
package com.priretec.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.priretec.xj.R;
import com.priretec.xj.ui.adapter.workorder.ViewPagerAdapter;
import com.priretec.xj.ui.fragment.InformationSharingListFragment;
import com.priretec.xj.ui.fragment.MyInformationSharingListFragment;

import java.util.ArrayList;
import java.util.List;

public class InformactionSharingListActivity extends BaseActivity {
    ImageView toolbar;
    TabLayout tlOrderCenter;
    ViewPager vpOrderCenter;
    ImageView ivToolMore;


    private List<Fragment> list = new ArrayList<>();
    private String[] arrTabs;

    /**
     * Static entry point that adds no extras, so the screen needs nothing from its caller.
     */
    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, InformactionSharingListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int inflateView() {
        return R.layout.activity_infor_sharing;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        arrTabs = getResources().getStringArray(R.array.infor_sharing_type);
        // Clearing first keeps a repeated initView from adding a second copy of each fragment; the
        // pages appear in the order they are added below.
        list.clear();
        for (int i = 0; i < arrTabs.length; i++) {
            tlOrderCenter.newTab().setText(arrTabs[i]);
        }
        list.add(new MyInformationSharingListFragment());
        list.add(new InformationSharingListFragment());
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), list, arrTabs);
        vpOrderCenter.setAdapter(viewPagerAdapter);
        // setupWithViewPager builds the visible tabs from the pager's adapter, so what the tab bar
        // shows follows the adapter and its list.
        tlOrderCenter.setupWithViewPager(vpOrderCenter);
    }

    @Override
    protected void initListener() {
        // The toolbar field is an ImageView acting as a back button that only closes this screen.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivToolMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMyInformationsharingActivity.launchActivity(InformactionSharingListActivity.this);
            }
        });
    }

    @Override
    protected void trackingScreen() {

    }
}
