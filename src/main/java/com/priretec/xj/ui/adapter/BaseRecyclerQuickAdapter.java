/*
 * Generic RecyclerView adapter with an optional single header row. Adapter positions are data
 * indices shifted by the header count. With a header, position 0 is the header and data index i
 * sits at position i + 1. The notify calls and the click callback convert between the two, so
 * subclasses and listeners work with data indices only.
 */
package com.priretec.xj.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器基类：一个行布局、一个数据列表、可选的一个头部视图和行点击监听。
 * 子类实现convert绑定每一行。
 */
public abstract class BaseRecyclerQuickAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;

    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first view holder is
     * created.
     */
    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    private View mHeaderView;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public BaseRecyclerQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        // The given list is stored as it is, so later changes to it show in the adapter; null
        // becomes an empty list.
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseRecyclerViewHolder helper, T item);

    /**
     * 用新列表替换数据（保存的是该列表本身）
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        mData.addAll(newData);
        // The start is the first new item's adapter position. With a header, 5 items plus 3 new
        // ones give 8 - 3 + 1 = 6, covering positions 6 to 8. newData must not be null.
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderViewsCount(), newData.size());
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /**
     * position是数据下标（不含头部）
     */
    public void remove(int position) {
        mData.remove(position);
        // With a header, data index 2 is adapter position 3.
        notifyItemRemoved(position + getHeaderViewsCount());
    }

    /**
     * 设置唯一的头部视图，传null移除头部
     */
    public void addHeaderView(View header) {
        mHeaderView = header;
        // A full refresh, because the item count and every row's position change when a header is
        // added or removed.
        notifyDataSetChanged();
    }

    public View getmHeaderView() {
        return mHeaderView;
    }

    public int getHeaderViewsCount() {
        return mHeaderView == null ? 0 : 1;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        onRecyclerViewItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size() + getHeaderViewsCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only when a header is set.
        return position < getHeaderViewsCount() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == TYPE_HEADER) {
            // 头部放在容器里，换头部时不必新建行
            FrameLayout container = new FrameLayout(mContext);
            // The container uses RecyclerView.LayoutParams because it becomes a row of the
            // RecyclerView itself.
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseRecyclerViewHolder(container);
        }
        final BaseRecyclerViewHolder holder = new BaseRecyclerViewHolder(
                LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClickListener != null) {
                    // Layout position minus the header count is the data index passed to the
                    // listener; header rows get no click listener.
                    onRecyclerViewItemClickListener.onItemClick(v, holder.getLayoutPosition() - getHeaderViewsCount());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            ViewGroup container = (ViewGroup) holder.itemView;
            // A view can have only one parent, and addView throws if it already has one, so the
            // header is first detached from any earlier container. Binding into the container that
            // already holds it does nothing.
            if (mHeaderView.getParent() != container) {
                container.removeAllViews();
                if (mHeaderView.getParent() != null) {
                    ((ViewGroup) mHeaderView.getParent()).removeView(mHeaderView);
                }
                container.addView(mHeaderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return;
        }
        // Converts the adapter position back to a data index.
        convert(holder, mData.get(position - getHeaderViewsCount()));
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
