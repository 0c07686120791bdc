/*
 * Fragment pager that hands its fragments and titles to TabAdapter once, in the constructor, and
 * passes null as the first super argument.
 */
package com.priretec.xj.zzadapter;

import android.support.v4.app.FragmentManager;

import com.priretec.xj.ui.adapter.TabAdapter;
import com.priretec.xj.ui.fragment.BaseFragment;

import java.util.List;

/**
 * 带标题的Fragment分页适配器，数据一次给定；分页与标题由TabAdapter实现
 */
public class ViewPagerAdapter extends TabAdapter {

    public ViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(null, fm);
        setData(fragments, titles);
    }
}
