package com.priretec.xj.zzadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priretec.xj.R;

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

    private View mEmptyView;
    private TextView mAlertTv;
    private TextView mActionBtn;
    private String mEmptyAlert;
    private boolean mFailed;

    public AAComAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
        mEmptyView = LayoutInflater.from(context).inflate(R.layout.sl_list_nodata, null);
        mEmptyView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mAlertTv = (TextView) mEmptyView.findViewById(R.id.tv_alert);
        mActionBtn = (TextView) mEmptyView.findViewById(R.id.btn_action);
        showEmptyState();
    }

    public abstract void convert(AAViewHolder holder, T item);

    public AAComAdapter<T> setEmptyAlert(String alert) {
        mEmptyAlert = alert;
        showEmptyState();
        notifyDataSetChanged();
        return this;
    }

    public View getAction(String text) {
        mActionBtn.setText(text);
        return mActionBtn;
    }

    public void resetData(List<T> list) {
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        mFailed = false;
        showEmptyState();
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 加载失败：清空数据，显示重试按钮
     */
    public void reset() {
        mDatas.clear();
        mFailed = true;
        showEmptyState();
        notifyDataSetChanged();
    }

    private void showEmptyState() {
        mAlertTv.setText(mFailed || mEmptyAlert == null ? "" : mEmptyAlert);
        mActionBtn.setVisibility(mFailed ? View.VISIBLE : View.GONE);
    }

    private boolean showEmptyRow() {
        return mDatas.isEmpty() && (mFailed || mEmptyAlert != null);
    }

    @Override
    public int getCount() {
        return showEmptyRow() ? 1 : mDatas.size();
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
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.isEmpty() ? TYPE_EMPTY : TYPE_ITEM;
    }

    @Override
    public boolean isEnabled(int position) {
        return !mDatas.isEmpty();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (mDatas.isEmpty()) {
            return mEmptyView;
        }
        AAViewHolder holder;
        if (convertView == null) {
            holder = new AAViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
        } else {
            holder = (AAViewHolder) convertView.getTag();
        }
        holder.setPosition(position);
        convert(holder, mDatas.get(position));
        return holder.getConvertView();
    }
}
