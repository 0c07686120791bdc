/*
 * Lists one day's movement records. Each row shows the place from getFlocation, the time from
 * getFdate and the user's note from getUser_record, all written as text without change.
 */
package com.priretec.xj.ui.adapter;

import com.priretec.xj.R;
import com.priretec.xj.bean.MyMovementListDBean;

import java.util.List;

/**
 * 某天的行动轨迹：地点、时间和记录
 */
public class MyMovementAdapter extends BaseRecyclerQuickAdapter<MyMovementListDBean> {

    public MyMovementAdapter(int layoutResId, List<MyMovementListDBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder helper, MyMovementListDBean item) {
        helper.setText(R.id.tv_movement_name, item.getFlocation());
        helper.setText(R.id.tv_movement_time, item.getFdate());
        helper.setText(R.id.tv_movement_record, item.getUser_record());
    }
}
