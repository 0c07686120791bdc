/*
 * A generic BaseAdapter that inflates one row layout per item and leaves filling it to the
 * subclass's convert. While the data list is empty it can show a single hint row from EmptyState
 * instead: getCount, getItemViewType, isEnabled and getView all branch on emptiness, and
 * resetData, addData and reset change the data and the failed flag before asking the list to
 * redraw.
 */
package com.priretec.xj.zzadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView用的通用适配器，与ZZ_RecycleAdapter用法相同：子类只实现convert。
 * 列表为空时显示一行提示（sl_list_nodata）：空数据显示setEmptyAlert的文字，加载失败（reset）显示重试按钮。
 */
public abstract class AAComAdapter<T> extends BaseAdapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = 1;

    protected Context mContext;
    private int mLayoutId;
    public List<T> mDatas = new ArrayList<>();

    private EmptyState mEmpty;

    public AAComAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
        mEmpty = new EmptyState(context);
        // List rows need AbsListView layout params; the same hint view object is returned every
        // time it is shown.
        mEmpty.view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public abstract void convert(AAViewHolder holder, T item);

    public AAComAdapter<T> setEmptyAlert(String alert) {
        mEmpty.setAlert(alert);
        notifyDataSetChanged();
        return this;
    }

    public View getAction(String text) {
        return mEmpty.getAction(text);
    }

    public void resetData(List<T> list) {
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        // A successful load clears the failed state; a null list counts as empty.
        mEmpty.setFailed(false);
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        // The list must not be null, and unlike resetData the failed flag is left as it is.
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 加载失败：清空数据，显示重试按钮
     */
    public void reset() {
        mDatas.clear();
        mEmpty.setFailed(true);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no data the count is 1 when EmptyState says to show its row, else 0.
        return mEmpty.shows(mDatas.isEmpty()) ? 1 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.isEmpty() ? null : mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // A separate view type keeps the list from passing the hint view back as a convertView for
        // a data row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.isEmpty() ? TYPE_EMPTY : TYPE_ITEM;
    }

    @Override
    public boolean isEnabled(int position) {
        // The hint row takes no list item clicks.
        return !mDatas.isEmpty();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (mDatas.isEmpty()) {
            return mEmpty.view;
        }
        AAViewHolder holder;
        if (convertView == null) {
            holder = new AAViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
        } else {
            // A recycled row is expected to carry its AAViewHolder as its tag.
            holder = (AAViewHolder) convertView.getTag();
        }
        holder.setPosition(position);
        convert(holder, mDatas.get(position));
        return holder.getConvertView();
    }
}
