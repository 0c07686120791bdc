/*
 * Displays a read-only list of image URLs, loading each one through GlideUtil with imgerror as the
 * fallback, and reports taps on a picture to one click listener. It reuses the item_list_pic
 * layout but binds only ivPic, so the delete icon in that layout keeps the visibility the layout
 * gives it.
 */
package com.priretec.xj.ui.adapter.workorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.priretec.xj.R;
import com.priretec.xj.utils.GlideUtil;

import java.util.List;

public class PicBrowseAdapter extends RecyclerView.Adapter {

    private List<String> list ;
    private LayoutInflater inflater;
    private Context mContext;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PicBrowseAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_list_pic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // Every entry is passed to Glide unchanged, with no http check.
            GlideUtil.loadUrlImage(mContext, list.get(position), ((ViewHolder) holder).ivPic,R.mipmap.imgerror);

            ((ViewHolder) holder).ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so the reported index reflects any
                    // insertions or removals since binding. It is NO_POSITION while the item is
                    // being removed.
                    onItemClickListener.setOnItemClickListener(v,holder.getAdapterPosition());

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per URL; an empty list shows nothing.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClickListener{
        void setOnItemClickListener(View view, int position);
    }

}
