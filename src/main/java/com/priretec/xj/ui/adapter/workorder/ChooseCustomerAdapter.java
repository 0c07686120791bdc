/*
 * Shows Customer records in a RecyclerView, one row per customer, displaying only its fname.
 * onCreateViewHolder inflates the customer row layout and wraps it in ViewHolder, whose field
 * ButterKnife fills. onBindViewHolder writes the name and stores the position on the row. A click
 * then passes that position to the registered OnItemClickListener, which has to be set before any
 * row is clicked because onClick calls it directly.
 */
package com.priretec.xj.ui.adapter.workorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.priretec.xj.R;
import com.priretec.xj.bean.workorder.Customer;

import java.util.List;

/**
 * 包名: com.priretec.xj.ui.adapter.workorder
 */
public class ChooseCustomerAdapter extends RecyclerView.Adapter {
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private List<Customer> list;
    private LayoutInflater inflater;

    /**
     * Keeps the caller's list reference rather than a copy, so getItemCount and binding read its
     * current contents; the inflater is created once here and reused for every row.
     */
    public ChooseCustomerAdapter(Context context, List<Customer> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_list_customer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            String fname = list.get(position).getFname();
            ((ViewHolder) holder).tvCustomerName.setText(fname);
            // The row's tag records this position, and onClick reads it back from the clicked
            // view; the listener is replaced on every bind, so a recycled row reports the position
            // it was last bound to.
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
     * Holds the name TextView for one row; ButterKnife.bind fills tvCustomerName from the view
     * whose id is tv_customer_name.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the clicked row view and the position stored in its tag at bind time.
     */
    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }
}
