/*
 * Personnel-records screen with two tabs, backed by a fragment pager: expert records in the first
 * tab and government records in the second. The toolbar add icon opens a different add screen
 * depending on the selected tab. A page-change listener stores the selected page in mPosition,
 * which the add-icon click reads.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.priretec.xj.R;
import com.priretec.xj.ui.fragment.BaseFragment;
import com.priretec.xj.ui.fragment.FragmentDangAn;
import com.priretec.xj.ui.fragment.FragmentDangAnOffice;
import com.priretec.xj.view.CustomViewPager;
import com.priretec.xj.zzadapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员档案
 */
public class RenYuanDangAnActivity extends BaseActivity {


    Toolbar toolbar;
    CustomViewPager viewpager;
    ImageView ivToolMore;
    TabLayout mainTab;
    private FragmentDangAn FragmentDangAn;
    private FragmentDangAnOffice FragmentDangAnOffice;
    private List<BaseFragment> fragments;
    /**
     * One-based tab index, starting at 1 for the first page; onPageSelected stores position + 1.
     */
    private int mPosition = 1;

    @Override
    protected int inflateView() {
        return R.layout.activity_renyaundangan;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        // The order of fragments must match the order of titles in list, because the adapter pairs
        // them by index: FragmentDangAn goes under "专家档案" and FragmentDangAnOffice under "政府档案".
        fragments = new ArrayList<>();
        FragmentDangAn = new FragmentDangAn();
        FragmentDangAnOffice = new FragmentDangAnOffice();
        fragments.add(FragmentDangAn);
        fragments.add(FragmentDangAnOffice);

        List<String> list = new ArrayList<>();
        list.add("专家档案");
        list.add("政府档案");

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, list);
        viewpager.setAdapter(adapter);
        mainTab.setupWithViewPager(viewpager);

        ivToolMore.setVisibility(View.VISIBLE);
        ivToolMore.setImageResource(R.mipmap.add_normal);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        ivToolMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mPosition 1 (first tab) opens AddRenYuanDangAnActivity; any other value, such as
                // 2 for the second tab, opens AddZFYuanDangAnActivity.
                if (mPosition ==1) {
                    Intent intent = new Intent(RenYuanDangAnActivity.this, AddRenYuanDangAnActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(RenYuanDangAnActivity.this, AddZFYuanDangAnActivity.class);
                    startActivity(intent);
                }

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
                // Converts the pager's zero-based index to one-based: selecting page 1 gives
                // mPosition 2.
                mPosition = position+1;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }



    @Override
    protected void trackingScreen() {

    }
}
