/*
 * Quick-adapter for check records that fills each item_check_record row with one CheckInfo's date,
 * time and location text.
 */
package com.priretec.xj.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priretec.xj.R;
import com.priretec.xj.bean.CheckInfo;

/**
 * 考勤记录：日期、时间和地点
 */
public class CheckRecordAdapter extends BaseQuickAdapter<CheckInfo, BaseViewHolder> {

    public CheckRecordAdapter() {
        super(R.layout.item_check_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckInfo item) {
        helper.setText(R.id.tv_date, item.getDate());
        helper.setText(R.id.tv_time, item.getTime());
        helper.setText(R.id.tv_location, item.getFlocation());
    }
}
