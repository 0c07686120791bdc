/*
 * Shows AllOrder items of mixed types in a RecyclerView using the shared work order row layout.
 * Each bind chooses the type icon from ftype and a state image from result_final. It fills the
 * hospital, equipment code, equipment name and date texts with null values turned into empty
 * strings, and sets the visibility of the code and date views for every item. A row click passes
 * the position stored in the row's tag to OnItemClickListener, which has to be set before any row
 * is clicked.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.priretec.xj.R;
import com.priretec.xj.bean.workorder.AllOrder;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter {
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The caller's list, kept by reference; getItemCount and every bind read it directly.
     */
    private List<AllOrder> list;
    private LayoutInflater inflater;

    public OrderAdapter(Context context, List<AllOrder> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_list_work_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            String ftype = list.get(position).getFtype();
            // A null ftype becomes empty so the string switch does not throw and falls to the
            // default case.
            if (ftype == null)
                ftype = "";
            // Other values clear the icon, so a recycled row does not keep the icon it had.
            switch (ftype) {
                case "repair":
                    ((ViewHolder) holder).ivOrderType.setImageResource(R.drawable.icon_repair);
                    break;
                case "overhaul":
                    ((ViewHolder) holder).ivOrderType.setImageResource(R.drawable.icon_overhaul);
                    break;
                case "mount":
                    ((ViewHolder) holder).ivOrderType.setImageResource(R.drawable.icon_mount);
                    break;
                default:
                    ((ViewHolder) holder).ivOrderType.setImageDrawable(null);
                    break;

            }
            // A null or unknown result_final reaches the else branch; for example, "02" shows
            // img_daichuli2, "01" shows img_yiwancheng2, and "03" or null shows img_yiyanshou2.
            if ("02".equals(list.get(position).getResult_final())) {
                ((ViewHolder) holder).orderState.setImageResource(R.mipmap.img_daichuli2);
            } else if ("01".equals(list.get(position).getResult_final())) {
                ((ViewHolder) holder).orderState.setImageResource(R.mipmap.img_yiwancheng2);
            } else {
                ((ViewHolder) holder).orderState.setImageResource(R.mipmap.img_yiyanshou2);
            }

            // Unlike the mount and overhaul lists, this row's address text comes from the hospital
            // name.
            String hospital_name = list.get(position).getHospital_name();
            String equipment_name = list.get(position).getEquipment_name();
            String result_date = list.get(position).getResult_date();
            // Null texts become empty so the isEmpty checks below cannot throw and setText shows
            // nothing.
            if (hospital_name == null)
                hospital_name = "";
            if (equipment_name == null)
                equipment_name = "";
            if (result_date == null)
                result_date = "";
            // Both visibility branches are set because holders are recycled; a view hidden for one
            // item would stay hidden for the next. INVISIBLE keeps the space. tvName shows the
            // equipment code, and is hidden when equipment_name is empty or the code is null.
            if (equipment_name.isEmpty() || list.get(position).getEquipment_code() == null)
                ((ViewHolder) holder).tvName.setVisibility(View.INVISIBLE);
            else
                ((ViewHolder) holder).tvName.setVisibility(View.VISIBLE);
            // Same reuse rule for the date: it becomes INVISIBLE when the date was null or empty,
            // otherwise VISIBLE.
            if (result_date.isEmpty())
                ((ViewHolder) holder).tvDate.setVisibility(View.INVISIBLE);
            else
                ((ViewHolder) holder).tvDate.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tvAddress.setText(hospital_name);
            ((ViewHolder) holder).tvName.setText("NO:" + list.get(position).getEquipment_code());
            ((ViewHolder) holder).equipmentNameTv.setText(equipment_name);
            ((ViewHolder) holder).tvDate.setText(result_date);
            // onClick reads this tag back as an int. Because the listener is set again on every
            // bind, the reported position is the one this row was last bound to.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.setOnItemClickListener(view, ((int) view.getTag()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's seven views; ButterKnife.bind fills each one from the id in its annotation.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_order_type)
        ImageView ivOrderType;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.item_layout)
        LinearLayout item_layout;
        @Bind(R.id.orderState)
        ImageView orderState;
        @Bind(R.id.equipmentName)
        TextView equipmentNameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the clicked row view and the position taken from its tag.
     */
    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }
}
