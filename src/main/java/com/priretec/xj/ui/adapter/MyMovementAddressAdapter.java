/*
 * Lists the places near a located point as single-choice rows and reports the chosen name. A tap
 * stores the row's data index, sets the chosen flag and redraws every row, so only that row stays
 * checked. setIschack(false) clears the choice but keeps the stored index. getAddress reads the
 * name back at that index.
 */
package com.priretec.xj.ui.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import com.baidu.location.Poi;
import com.priretec.xj.R;

import java.util.List;

/**
 * 定位点周边的地点，单选。选中的地点名由getAddress给出，接在定位地址后面。
 */
public class MyMovementAddressAdapter extends BaseRecyclerQuickAdapter<Poi> {

    /**
     * 是否选了一个地点
     */
    private boolean ischack;
    /**
     * Index into mData of the chosen place, with header views subtracted; it starts at 0.
     */
    private int checkedPosition;

    public MyMovementAddressAdapter(int layoutResId, List<Poi> data) {
        super(layoutResId, data);
    }

    public void setIschack(boolean ischack) {
        this.ischack = ischack;
        notifyDataSetChanged();
    }

    public void setAddress(List<Poi> address) {
        setNewData(address);
    }

    /**
     * 选中的地点名；没有选时为空串
     */
    public String getAddress() {
        // The size check keeps a stored index from reading past a shorter list given later through
        // setAddress.
        if (ischack && checkedPosition < mData.size()) {
            return mData.get(checkedPosition).getName();
        }
        return "";
    }

    @Override
    protected void convert(final BaseRecyclerViewHolder helper, Poi item) {
        CheckedTextView ctv = (CheckedTextView) helper.getView(R.id.tvSelect);
        ctv.setText(item.getName());
        ctv.setChecked(ischack && helper.getLayoutPosition() - getHeaderViewsCount() == checkedPosition);
        helper.setOnClickListener(R.id.item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedPosition = helper.getLayoutPosition() - getHeaderViewsCount();
                ischack = true;
                notifyDataSetChanged();
            }
        });
    }
}
