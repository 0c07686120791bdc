/*
 * Holds one row view and caches its child views by id, so binding a reused row again does not
 * search the view tree. The constructor puts the holder into the row's tag, and the position is
 * set from package code and read back by callers.
 */
package com.priretec.xj.zzadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * AAComAdapter的行视图持有者，保存在行视图的tag里随行复用
 */
public class AAViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();
    private View mConvertView;
    private int mPosition;

    public AAViewHolder(View convertView) {
        mConvertView = convertView;
        convertView.setTag(this);
    }

    public View getConvertView() {
        return mConvertView;
    }

    void setPosition(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * An id that finds nothing stores null, which reads as not cached, so that id is searched
     * again on every call.
     */
    public View getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mConvertView.findViewById(id);
            mViews.put(id, view);
        }
        return view;
    }

    public ImageView getImage(int id) {
        return (ImageView) getView(id);
    }

    public LinearLayout getLine(int id) {
        return (LinearLayout) getView(id);
    }

    public void setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setVisiable(int id, int visibility) {
        getView(id).setVisibility(visibility);
    }
}
