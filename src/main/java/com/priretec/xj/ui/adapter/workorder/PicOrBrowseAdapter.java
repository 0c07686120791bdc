/*
 * Shows OrderAddPicBean pictures with a delete icon on each and, when enabled, a trailing add
 * cell, all in the item_list_pic layout. Each bean's getislocalFlag picks the loader: local
 * entries are shown from the Uri in getState, and the others are loaded through GlideUtil. The
 * caller can swap the whole list with setData. The adapter does not notify itself, so a notify
 * call must follow. Taps on pictures, on the add cell and on delete icons go to the listeners
 * registered through the setters.
 */
package com.priretec.xj.ui.adapter.workorder;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.priretec.xj.R;
import com.priretec.xj.bean.OrderAddPicBean;
import com.priretec.xj.utils.GlideUtil;

import java.util.List;

public class PicOrBrowseAdapter extends RecyclerView.Adapter {

    private List<OrderAddPicBean> list ;
    private LayoutInflater inflater;
    private final Context mContext;

    /**
     * When true, one extra cell follows the pictures unless the list size equals maxPicNum.
     */
    private boolean flagNeedAddPic= false;//是否需要添加图片  默认false

    private int maxPicNum;//最多图片数量

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnDeleteItemClickListener onDeleteItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnDeleteItemClickListener(OnDeleteItemClickListener onDeleteItemClickListener) {
        this.onDeleteItemClickListener = onDeleteItemClickListener;
    }
    /**
     * Replaces the reference only; without a following notifyDataSetChanged the views keep showing
     * the old rows.
     */
    public void setData(List<OrderAddPicBean> list){
        this.list = list;
    }
    /**
     * Stores the list by reference; flagNeedAddPic and maxPicNum cannot change later.
     */
    public PicOrBrowseAdapter(Context mContext, List<OrderAddPicBean> list, boolean flagNeedAddPic, int maxPicNum) {

        this.list = list;
        this.flagNeedAddPic = flagNeedAddPic;
        this.maxPicNum = maxPicNum;
        inflater = LayoutInflater.from(mContext);
        this.mContext=mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_list_pic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // Position list.size() exists only when getItemCount added the extra cell, so it is
            // drawn as the add button with no delete icon.
            if(flagNeedAddPic && position==list.size()) {
                ((ViewHolder) holder).ivPic.setImageResource(R.drawable.btn_shangchuan2);
                ((ViewHolder) holder).ivDeletePic.setVisibility(View.GONE);

            }else {
                // The bean's state string holds the picture location. The local flag decides
                // whether it is parsed as a Uri or handed to Glide.
                if (list.get(position).getislocalFlag()){
                    ((ViewHolder) holder).ivPic.setImageURI(Uri.parse(list.get(position).getState()));
                }else {
                    GlideUtil.loadUrlImage(mContext, list.get(position).getState(), ((ViewHolder) holder).ivPic);
                }
                ((ViewHolder) holder).ivDeletePic.setVisibility(View.VISIBLE);
                (( ViewHolder ) holder).ivDeletePic.setOnClickListener(new View.OnClickListener() {
                    // Reports the position captured at this bind. Every picture row shows the
                    // delete icon here, with no switch to hide it.
                    @Override
                    public void onClick(View v) {
                        onDeleteItemClickListener.setOnDeleteItemClickListener(v, position);
                    }
                });
            }

            ((ViewHolder) holder).ivPic.setOnClickListener(new View.OnClickListener() {
                // Also fires for the add cell, with position list.size(). The listener has to be
                // set before any tap.
                @Override
                public void onClick(View v) {
                    onItemClickListener.setOnItemClickListener(v,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // For example, maxPicNum 6 with 6 beans gives 6 rows, while 4 beans with the add cell on
        // give 5, the last one being the add cell.
        if (list.size()==maxPicNum){
            return list.size();
        }else {
            return flagNeedAddPic?list.size()+1:list.size();
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        ImageView ivDeletePic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClickListener{
        void setOnItemClickListener(View view, int position);
    }

    public interface OnItemLongClickListener{
        void setOnItemLongClickListener(View view);
    }

    /**
     * Gets the index to delete; removing the entry and notifying the adapter are left to the
     * listener.
     */
    public interface OnDeleteItemClickListener {
        void setOnDeleteItemClickListener(View view, int position);
    }
}
