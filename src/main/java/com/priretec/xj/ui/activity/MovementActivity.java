/*
 * Hosts a two-page ViewPager whose tab labels come from the movement_type string array. The first
 * page shows the logged-in user's movements and the second shows a subordinate list. initView
 * builds both fragments, hands them to the adapter and links the TabLayout to the pager, and the
 * toolbar image closes the screen. launchActivity starts the screen without any extras.
 */
package com.priretec.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.ui.adapter.workorder.ViewPagerAdapter;
import com.priretec.xj.ui.fragment.MyMovementFragment;
import com.priretec.xj.ui.fragment.MySubordinateListFragment;

import java.util.ArrayList;
import java.util.List;

public class MovementActivity extends BaseActivity {
    ImageView toolbar;
    TabLayout tlOrderCenter;
    ViewPager vpOrderCenter;
    private String[] arrTabs;

    private List<Fragment> list = new ArrayList<>();

    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, MovementActivity.class));
    }

    @Override
    protected void initView() {
        arrTabs = getResources().getStringArray(R.array.movement_type);
        // Clearing first keeps a repeated initView from stacking a second pair of fragments onto
        // the pager.
        list.clear();
        for (int i = 0; i < arrTabs.length; i++) {
            tlOrderCenter.newTab().setText(arrTabs[i]);
        }
        MyMovementFragment myMovementFragment = new MyMovementFragment();
        Bundle bundle = new Bundle();
        // The first page always receives the logged-in user's own code and a fixed title, while
        // the subordinate fragment receives no arguments.
        bundle.putString("code", AppContext.getInstance().getUser_2().getUserCode());
        bundle.putString("title", "我");
        myMovementFragment.setArguments(bundle);
        MySubordinateListFragment mySubordinateListFragment = new MySubordinateListFragment();
        list.add(myMovementFragment);
        list.add(mySubordinateListFragment);
        // The order of list sets the page order: own movements at index 0, subordinates at index
        // 1. arrTabs is passed alongside for the page titles.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), list, arrTabs);
        vpOrderCenter.setAdapter(viewPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so it has to run after
        // setAdapter.
        tlOrderCenter.setupWithViewPager(vpOrderCenter);
    }

    @Override
    protected void initListener() {
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int inflateView() {
        return R.layout.activity_movement;
    }

    @Override
    protected void trackingScreen() {
    }

}
