/*
 * Turns a list of MountOrder.DoneListBean entries into rows built from item_list_work_order, all
 * with the icon_xun2 type icon. Each row shows a state image picked from result_final, the
 * customer name, the equipment name, the equipment code prefixed with "NO:", and the result date.
 * The list reference comes straight from the constructor, so each getItemCount and
 * onBindViewHolder call sees whatever that list holds at the time. The bind-time position is
 * stored as the row's tag and is passed to the listener registered through setOnItemClickListener.
 * That listener must be set before the first tap, because onClick calls it directly.
 */
package com.priretec.xj.ui.adapter.workorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priretec.xj.R;
import com.priretec.xj.bean.workorder.MountOrder;

import java.util.List;

public class XunZhenOrderAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * Shared with the caller; the adapter does not copy it.
     */
    private List<MountOrder.DoneListBean> list;
    /**
     * Used by every row's click handler; it starts out null.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Gets the clicked item view and the position from its tag.
     */
    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int i);
    }

    public XunZhenOrderAdapter(Context context, List<MountOrder.DoneListBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * One layout serves all rows whatever viewType is. attachToRoot is false so the RecyclerView
     * adds the row itself, while parent still provides the layout params.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_list_work_order, parent, false);
        return new XunZhenOrderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only this ViewHolder type is ever created here, so the check holds for each holder the
        // adapter binds.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            viewHolder.ivOrderType.setImageResource(R.mipmap.icon_xun2);
            String customer_name = list.get(position).getCustomer_name();
            String equipment_name = list.get(position).getEquipment_name();
            String result_date = list.get(position).result_date;

            // Comparing from the literal means a null result_final falls through to the last
            // branch without an exception. "02" gives img_daichuli2, "01" gives img_yiwancheng2,
            // and anything else gives img_yiyanshou2.
            if ("02".equals(list.get(position).result_final)) {
                viewHolder.orderState.setImageResource(R.mipmap.img_daichuli2);
            } else if ("01".equals(list.get(position).result_final)) {
                viewHolder.orderState.setImageResource(R.mipmap.img_yiwancheng2);
            } else {
                viewHolder.orderState.setImageResource(R.mipmap.img_yiyanshou2);
            }

            // Replacing null with "" makes the isEmpty tests and setText calls below safe.
            if (customer_name == null)
                customer_name = "";
            if (equipment_name == null)
                equipment_name = "";
            if (result_date == null)
                result_date = "";

            // Recycled holders keep old visibility, so it is set on both paths. INVISIBLE holds
            // the slot. tvName displays the code; it is hidden when equipment_name is empty or the
            // code is null.
            if (equipment_name.isEmpty() || list.get(position).getEquipment_code() == null) {
                viewHolder.tvName.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tvName.setVisibility(View.VISIBLE);
            }
            if (result_date.isEmpty()) {
                viewHolder.tvDate.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tvDate.setVisibility(View.VISIBLE);
            }

            // Because of the defaults above, a row with no customer_name shows an empty address
            // instead of a recycled one.
            viewHolder.tvAddress.setText(customer_name);
            viewHolder.equipmentNameTv.setText(equipment_name);
            viewHolder.tvDate.setText(result_date);
            // A null equipment code would be printed as "NO:null", but tvName is hidden then.
            viewHolder.tvName.setText("NO:"+list.get(position).getEquipment_code());
            //设置标签
            holder.itemView.setTag(position);
            //设置点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Integer tag is unboxed to the int the interface expects. Example: a row
                    // last bound at position 5 reports 5.
                    onItemClickListener.setOnItemClickListener(v, (Integer) v.getTag());
                }

            });
        }
    }

    @Override
    public int getItemCount() {
        // Reflects the list's size at the moment RecyclerView asks.
        return list.size();
    }

    /**
     * The fields have package access so the binder class beside this adapter can set them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivOrderType;
        TextView tvAddress;
        TextView tvName;
        TextView tvDate;
        LinearLayout item_layout;
        ImageView orderState;
        TextView equipmentNameTv;

        public ViewHolder(View view) {
            super(view);
            // Assigns the fields through the matching ViewBinder.
            ButterKnife.bind(this, view);
        }
    }

}
