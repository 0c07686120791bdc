/*
 * Binds a list of items to rows inflated from one layout and leaves each row's content to the
 * subclass's convert. When the list is empty it can show the single placeholder row from
 * EmptyState instead. Each mutator changes mDataList and then calls notifyDataSetChanged.
 * resetData clears the failed state and reset sets it. getItemCount asks EmptyState whether an
 * empty list counts one row or none. The nested ViewHolder caches child views by id.
 */
package com.priretec.xj.zzadapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priretec.xj.view.AddReduceView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用RecyclerView适配器：子类只实现convert。
 * 列表为空时显示一行提示（sl_list_nodata）：加载到空数据时显示setEmptyAlert的文字，
 * 加载失败（reset）时显示getAction返回的重试按钮。
 */
public abstract class ZZ_RecycleAdapter<T> extends RecyclerView.Adapter<ZZ_RecycleAdapter.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = 1;

    protected Context mContext;
    private int mLayoutId;
    /**
     * This field is public, so outside code can change it directly, but such a change is shown
     * only after that code calls a notify method.
     */
    public List<T> mDataList = new ArrayList<>();

    private EmptyState mEmpty;

    public ZZ_RecycleAdapter(Context context, @LayoutRes int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
        mEmpty = new EmptyState(context);
    }

    public abstract void convert(ViewHolder holder, T item);

    /**
     * 空列表时显示的提示文字
     */
    public ZZ_RecycleAdapter<T> setEmptyAlert(String alert) {
        mEmpty.setAlert(alert);
        notifyDataSetChanged();
        return this;
    }

    /**
     * 加载失败时显示的按钮，调用方给它设置点击事件（如重新加载）
     */
    public View getAction(String text) {
        return mEmpty.getAction(text);
    }

    /**
     * 用新数据替换全部数据
     */
    public void resetData(List<T> list) {
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        mEmpty.setFailed(false);
        notifyDataSetChanged();
    }

    /**
     * 追加一页数据
     */
    public void addData(List<T> list) {
        // Unlike resetData, this throws NullPointerException on a null list, and it leaves the
        // failed state as it is.
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addItemData(T item) {
        mDataList.add(item);
        notifyDataSetChanged();
    }

    public void deleteItemData(int position) {
        mDataList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 删除这一项，不论它现在在第几行；已不在列表中（如已刷新）时不变
     */
    public void deleteItemData(T item) {
        // Removes only the first element that equals the item. If the item is absent the list
        // stays the same, but the rows are still redrawn.
        mDataList.remove(item);
        notifyDataSetChanged();
    }

    /**
     * 加载失败：清空数据，显示重试按钮
     */
    public void reset() {
        mDataList.clear();
        mEmpty.setFailed(true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: an empty list with no alert that has not failed gives 0 rows. After
        // setEmptyAlert("none") it gives 1. With 5 items it gives 5, whatever the settings.
        return mEmpty.shows(mDataList.isEmpty()) ? 1 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the list, not on the position. This agrees with getItemCount,
        // because an empty list yields at most the one placeholder row at position 0.
        return mDataList.isEmpty() ? TYPE_EMPTY : TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            // 提示行是一个容器，绑定时放入唯一的提示视图
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(container);
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_EMPTY) {
            ViewGroup container = (ViewGroup) holder.itemView;
            // All holders share one placeholder view, and a view can have only one parent. Before
            // a different container is bound, the view is removed from its old parent, because
            // otherwise addView throws IllegalStateException.
            if (mEmpty.view.getParent() != container) {
                if (mEmpty.view.getParent() != null) {
                    ((ViewGroup) mEmpty.view.getParent()).removeView(mEmpty.view);
                }
                container.addView(mEmpty.view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return;
        }
        // Here the list is not empty and getItemCount returned its size, so every position indexes
        // a real item.
        convert(holder, mDataList.get(position));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            // The cast is unchecked, and its target type is inferred at the call site, so a
            // mismatch shows up there as ClassCastException, as in getTextView.
            return (V) view;
        }

        public TextView getTextView(int id) {
            return getView(id);
        }

        public ImageView getImage(int id) {
            return getView(id);
        }

        public Button getBtn(int id) {
            return getView(id);
        }

        public LinearLayout getLine(int id) {
            return getView(id);
        }

        public AddReduceView getAddReduceView(int id) {
            return getView(id);
        }

        public void setText(int id, String text) {
            getTextView(id).setText(text);
        }

        public void setVisiable(int id, int visibility) {
            getView(id).setVisibility(visibility);
        }

        public void setImgResourceId(int id, int resId) {
            getImage(id).setImageResource(resId);
        }
    }
}
