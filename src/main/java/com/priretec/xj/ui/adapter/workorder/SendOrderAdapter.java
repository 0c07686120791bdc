/*
 * Shows a list of MountOrder.DoneListBean entries as rows inflated from item_list_work_order. Each
 * row gets the icon_song2 type icon, a state image chosen from result_final, the customer name,
 * the equipment name, a "NO:"-prefixed equipment code and the result date. The constructor keeps
 * the caller's list itself, so getItemCount and onBindViewHolder read that list as it stands when
 * they are called. Each row's position goes into its item view's tag, and a tap passes that
 * position to the listener given through setOnItemClickListener. onClick calls that listener
 * without a check, so it has to be set before any row can be tapped.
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

public class SendOrderAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * The same list object the caller passed in; the adapter never copies it.
     */
    private List<MountOrder.DoneListBean> list;

    /**
     * Called from each row's click handler; it has no default value.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped item view and the position that was stored in its tag when the row was
     * last bound.
     */
    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int i);
    }

    public SendOrderAdapter(Context context, List<MountOrder.DoneListBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * viewType is ignored, so every row uses one layout. Passing false for attachToRoot lets the
     * RecyclerView attach the row itself, while parent still supplies the layout params.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_list_work_order, parent, false);
        return new SendOrderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only creates this ViewHolder type, so the check passes for every
        // holder this adapter makes.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            viewHolder.ivOrderType.setImageResource(R.mipmap.icon_song2);
            String customer_name = list.get(position).getCustomer_name();
            String equipment_name = list.get(position).getEquipment_name();
            String result_date = list.get(position).result_date;
            // Putting the literal first keeps a null result_final safe. "02" gives img_daichuli2
            // and "01" gives img_yiwancheng2. Any other value, null included, gives
            // img_yiyanshou2.
            if ("02".equals(list.get(position).result_final)) {
                viewHolder.orderState.setImageResource(R.mipmap.img_daichuli2);
            }else if ("01".equals(list.get(position).result_final)) {
                viewHolder.orderState.setImageResource(R.mipmap.img_yiwancheng2);
            }else {
                viewHolder.orderState.setImageResource(R.mipmap.img_yiyanshou2);
            }

            // Nulls become empty strings, so the isEmpty checks below and setText never receive
            // null.
            if (customer_name == null)
                customer_name = "";
            if (equipment_name == null)
                equipment_name = "";
            if (result_date == null)
                result_date = "";

            // Both branches set visibility because a recycled holder keeps the last row's state.
            // INVISIBLE keeps the space, so rows stay aligned. tvName, which shows the code, is
            // hidden when equipment_name is empty or the code is null.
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
            // Example: a null customer_name was turned into "" above, so the address field is
            // cleared instead of keeping the previous row's text.
            viewHolder.tvAddress.setText(customer_name);
            viewHolder.equipmentNameTv.setText(equipment_name);
            viewHolder.tvDate.setText(result_date);
            // A null code would show as "NO:null", but tvName is hidden then.
            viewHolder.tvName.setText("NO:"+list.get(position).getEquipment_code());
            //设置标签
            holder.itemView.setTag(position);
            //设置点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from the tag, not from the captured parameter; both hold
                    // the same bind-time value. Example: a row bound at position 3 reports 3 until
                    // it is bound again.
                    onItemClickListener.setOnItemClickListener(v, (Integer) v.getTag());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size.
        return list.size();
    }

    /**
     * The fields are package-private so the view binder in the same package can assign them.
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
            // Fills the fields from the row view; see the matching ViewBinder for the id-to-field
            // mapping.
            ButterKnife.bind(this, view);
        }
    }
}
