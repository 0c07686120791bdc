/*
 * Fills each home-screen function tile with an icon and a name. HomeBean holds both as resource
 * ids, and the name id is turned into text through mContext.
 */
package com.priretec.xj.ui.adapter;

import com.priretec.xj.R;
import com.priretec.xj.bean.HomeBean;

import java.util.List;

/**
 * 首页功能块：图标和名称
 */
public class HomeAdapter extends BaseRecyclerQuickAdapter<HomeBean> {

    public HomeAdapter(int layoutResId, List<HomeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder helper, HomeBean item) {
        helper.setImageResource(R.id.iv_home_icon, item.getImg());
        helper.setText(R.id.tv_home_name, mContext.getString(item.getText()));
    }
}
