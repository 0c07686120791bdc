/*
 * Binds each contact person of a movement record to one row, showing the contact's name and
 * contact way in the row layout's two text views.
 */
package com.priretec.xj.ui.adapter;

import com.priretec.xj.R;
import com.priretec.xj.bean.MyMovementListDBean;

import java.util.List;

public class MyMovementLinkmanAdapter extends BaseRecyclerQuickAdapter<MyMovementListDBean.PsersonListBean>  {
    public MyMovementLinkmanAdapter(int layoutResId, List<MyMovementListDBean.PsersonListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder helper, MyMovementListDBean.PsersonListBean item) {
        helper.setText(R.id.tv_linkman_name,item.getFcontacts());
        helper.setText(R.id.tv_linkman_pon,item.getFcontactWay());
    }
}
