/*
 * Lists repair work orders in item_list_work_order rows. Each row shows a fixed repair icon, a
 * state image picked from result_final, the customer name, the equipment code and name, and the
 * result date. Null text values become empty strings, and the code and date views are made
 * invisible, keeping their space, when the equipment name or the date is empty. A tap on a row
 * reports its bound position to a single click listener.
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
import com.priretec.xj.bean.workorder.RepairOrder;

import java.util.List;

public class RepairOrderAdapter extends RecyclerView.Adapter {

    private List<RepairOrder.DoneListBean> list;
    private LayoutInflater inflater;


    private OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * The list is stored by reference; the Context is used only to get the inflater.
     */
    public RepairOrderAdapter(Context mContext, List<RepairOrder.DoneListBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_list_work_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).ivOrderType.setImageResource(R.drawable.icon_repair);
            // address is taken from the customer name and name from the equipment name.
            String address = list.get(position).getCustomer_name();
            String name = list.get(position).getEquipment_name();
            String date = list.get(position).result_date;
            // "02" selects img_daichuli2, "01" selects img_yiwancheng2, and any other value,
            // including null, selects img_yiyanshou2. Calling equals on the literal keeps a null
            // result_final from throwing.
            if ("02".equals(list.get(position).result_final)){
                ((ViewHolder) holder).orderState.setImageResource(R.mipmap.img_daichuli2);
            }else if ("01".equals(list.get(position).result_final)){
                ((ViewHolder) holder).orderState.setImageResource(R.mipmap.img_yiwancheng2);
            }else {
                ((ViewHolder) holder).orderState.setImageResource(R.mipmap.img_yiyanshou2);
            }
            // Null text becomes "" so the isEmpty checks and setText below never see null.
            if (address == null) {
                address = "";
            }
            if (name == null) {
                name = "";
            }
            if (date == null) {
                date = "";
            }
            // tvName's visibility follows the equipment name, while its text is "NO:" plus the
            // equipment code, so a row with a code but no equipment name hides the code.
            if (name.isEmpty()) {
                ((ViewHolder) holder).tvName.setVisibility(View.INVISIBLE);
            } else {
                ((ViewHolder) holder).tvName.setVisibility(View.VISIBLE);
            }
            // INVISIBLE rather than GONE keeps the view's space in the layout whether or not a
            // date exists.
            if (date.isEmpty()) {
                ((ViewHolder) holder).tvDate.setVisibility(View.INVISIBLE);
            } else {
                ((ViewHolder) holder).tvDate.setVisibility(View.VISIBLE);
            }
            ((ViewHolder) holder).tvAddress.setText(address);
            ((ViewHolder) holder).tvName.setText("NO:"+list.get(position).getEquipment_code());
            ((ViewHolder) holder).tvDate.setText(date);

            ((ViewHolder) holder).equipmentNameTv.setText(name);

            // The position is stored as the tag at bind time and read back on tap, so it is the
            // index from the last bind. The listener must already be set when a row is tapped.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.setOnItemClickListener(v, (Integer) v.getTag());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per order, with no header or footer rows.
        return list.size();
    }

    /**
     * Holds the seven views the matching ViewBinder fills when the constructor calls
     * ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivOrderType;
        TextView tvAddress;
        TextView tvName;
        TextView tvDate;
        LinearLayout item_layout;
        ImageView orderState;
        TextView equipmentNameTv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }


}
