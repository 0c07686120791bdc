/*
 * Shows a list of picture paths as rows of thumbnails, optionally followed by one extra "add
 * picture" cell. getItemCount decides whether that extra cell exists, and onBindViewHolder treats
 * the position equal to list.size() as that cell, drawing btn_shangchuan2 with no delete icon.
 * Other rows load http paths through GlideUtil and any other path as a local Uri. Taps on a
 * picture and on its delete icon go to listeners the caller registers through the setters. The
 * list is kept by reference, so the caller's edits show only after a notify call.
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
import com.priretec.xj.utils.GlideUtil;

import java.util.List;

public class PicAdapter  extends RecyclerView.Adapter {

    private List<String> list ;
    private LayoutInflater inflater;
    private Context mContext;

    /**
     * Read on every bind; change it through setEnableDelete so rows already on screen are redrawn.
     */
    private boolean flagDelete = true;//删除按钮 默认显示

    /**
     * When true, one extra cell follows the pictures unless the list size already equals
     * maxPicNum.
     */
    private boolean flagNeedAddPic= false;//是否需要添加图片  默认false

    /**
     * getItemCount compares the list size to this value with ==.
     */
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
     * The list is stored, not copied. flagNeedAddPic and maxPicNum have no setters, so they stay
     * fixed after construction.
     */
    public PicAdapter(Context mContext, List<String> list,boolean flagNeedAddPic,int maxPicNum) {
        this.mContext = mContext;
        this.list = list;
        this.flagNeedAddPic = flagNeedAddPic;
        this.maxPicNum = maxPicNum;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row, including the add cell, uses item_list_pic; there is a single view type.
        View view = inflater.inflate(R.layout.item_list_pic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // With the extra cell on, the position just past the last picture is that cell. For
            // example, with 3 pictures and maxPicNum 9, getItemCount is 4 and position 3 lands
            // here.
            if(flagNeedAddPic && position==list.size()) {
                ((ViewHolder) holder).ivPic.setImageResource(R.drawable.btn_shangchuan2);
                ((ViewHolder) holder).ivDeletePic.setVisibility(View.GONE);
            }else {
                String url = list.get(position);
                //网络路径直接加载url，本地路径加载Uri
                if (url.startsWith("http")){
                    GlideUtil.loadUrlImage(mContext, url, ((ViewHolder) holder).ivPic, R.mipmap.imgerror);
                }else {
                    ((ViewHolder) holder).ivPic.setImageURI(Uri.parse(list.get(position)));
                }

                // The tag and the listener capture the position at bind time, so the delete
                // callback reports the index this row had when it was last bound.
                if (flagDelete) {
                    ((ViewHolder) holder).ivDeletePic.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).ivDeletePic.setTag(position);
                    ((ViewHolder) holder).ivDeletePic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onDeleteItemClickListener.setOnDeleteItemClickListener(v, position);
                        }
                    });
                } else {
                    ((ViewHolder) holder).ivDeletePic.setVisibility(View.GONE);
                }
            }

            ((ViewHolder) holder).ivPic.setOnClickListener(new View.OnClickListener() {
                // Set for pictures and for the add cell alike; the add cell reports position
                // list.size(), which lets the listener tell it apart from a picture.
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.setOnItemClickListener(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // For example, maxPicNum 9 with 9 pictures gives 9 rows and no add cell, while 8 pictures
        // with the add cell on also gives 9 rows.
        if (list.size()==maxPicNum){
            return list.size();
        }else {
            return flagNeedAddPic?list.size()+1:list.size();
        }

    }

    /**
     * Shows or hides the delete icon on every picture, then rebinds all rows so the change is
     * visible at once.
     */
    public void setEnableDelete(boolean flagDelete) {
        this.flagDelete = flagDelete;
        this.notifyDataSetChanged();
    }

    /**
     * The ButterKnife.bind call in the constructor fills both fields through the matching
     * ViewBinder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        ImageView ivDeletePic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the tapped view and its bound position; position list.size() means the add cell.
     */
    public interface OnItemClickListener{
        void setOnItemClickListener(View view, int position);
    }

    public interface OnItemLongClickListener{
        void setOnItemLongClickListener(View view);
    }

    /**
     * Receives the index of the picture whose delete icon was tapped. The adapter does not remove
     * the picture itself, so the listener must change the list and notify.
     */
    public interface OnDeleteItemClickListener {
        void setOnDeleteItemClickListener(View view, int position);
    }
}
