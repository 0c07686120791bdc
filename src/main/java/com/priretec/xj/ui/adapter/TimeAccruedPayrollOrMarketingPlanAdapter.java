/*
 * Shows a list of month numbers as year-and-month labels that all share one year value.
 */
package com.priretec.xj.ui.adapter;

import com.priretec.xj.R;

import java.util.List;

public class TimeAccruedPayrollOrMarketingPlanAdapter extends BaseRecyclerQuickAdapter<Integer> {

    /**
     * Defaults to 0 until setYear is called, so item 3 then reads 0年3月. Changing the year does not
     * rebind rows already shown.
     */
    int year;

    public void setYear(int year) {
        this.year = year;
    }

    public TimeAccruedPayrollOrMarketingPlanAdapter(int layoutResId, List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder helper, Integer item) {
        helper.setText(R.id.time, year + "年" + item + "月");
    }
}
