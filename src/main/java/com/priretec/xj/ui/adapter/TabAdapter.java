/*
 * Supplies a list of fragments to a ViewPager through FragmentStatePagerAdapter and builds a
 * custom tab view for each page, pairing its title with one of four icon selectors. setData
 * replaces both lists and refreshes the pager. The page count comes from titles, so fragmentList
 * must be at least as long as titles.
 */
package com.priretec.xj.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.ui.fragment.BaseFragment;

import java.util.List;

/**
 * Tab适配器
 */

public class TabAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragmentList;

    private List<String> titles;

    /**
     * The icons are index-aligned with titles. getTabView with an index of 4 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] drawables = {
            R.drawable.selector_home, R.drawable.selector_work_order, R.drawable.selector_report, R.drawable.selector_me
    };

    private Context context;

    public TabAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    public void setData(List<BaseFragment> fragmentList, List<String> titles) {
        this.fragmentList = fragmentList;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // This returns null only when setData has not run. Otherwise an index past fragmentList's
        // end throws.
        return fragmentList == null ? null : fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // Returns 0 before setData, so the pager shows no pages and never asks for a fragment.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns the literal text "null" when no titles have been set.
        return titles == null ? "null" : titles.get(position);
    }

    public View getTabView(int i) {
        // The view is inflated with a null parent, so the root's layout parameters from XML are
        // not applied. titles must already be set, or the next lines throw.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_tab, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_tab);
        textView.setText(titles.get(i));
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_tab);
        imageView.setImageResource(drawables[i]);
        return view;
    }

}
