/*
 * Binds each subordinate to a row, loading the head portrait as a circular image through GlideUtil
 * and showing the full name beside it.
 */
package com.priretec.xj.ui.adapter;

import android.widget.ImageView;

import com.priretec.xj.R;
import com.priretec.xj.bean.MySubordinateBean;
import com.priretec.xj.utils.GlideUtil;

import java.util.List;

public class MySubordinateListAdapter extends BaseRecyclerQuickAdapter<MySubordinateBean> {
    public MySubordinateListAdapter(int layoutResId, List<MySubordinateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder helper, MySubordinateBean item) {
        GlideUtil.loadCircleImage(mContext,item.getHead_portrait(),(ImageView)helper.getView(R.id.subordinate_head_img));
        helper.setText(R.id.subordinate_name,item.getFull_name());
    }
}
