/*
 * Pages through a fixed list of prebuilt views, one view per page. instantiateItem adds the view
 * at a position to the container and returns that same view as the page key, so isViewFromObject
 * can match by identity and destroyItem can remove it again by position.
 */
package com.priretec.xj.ui.adapter.workorder;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 包名: com.priretec.xj.ui.adapter.workorder
 * <p/>
 */
public class BigPicAdapter extends PagerAdapter {

    private ArrayList<View> list;

    public BigPicAdapter(ArrayList<View> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(list.get(position));
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(list.get(position));
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
