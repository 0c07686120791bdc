/*
 * Shows a generic single-choice list in a full-width dialog at the bottom of the screen, labelling
 * each item by its toString() text. setTitle, setData and setCheckPosition store values that
 * initView and convert read while the dialog is being built, so they must be called before it is
 * shown. A row is checked when its text equals id. A tap moves the check, passes the item and its
 * text to the listener, then closes the dialog. The cancel icon and the screen view both close it
 * without calling the listener.
 */
package com.priretec.xj.bottomview;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.zzadapter.AAViewCom;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import java.util.List;

/**
 * 单选BottomSheetFragment
 */

public class MyBottomSelctFragment<T> extends DialogFragment {
    private String title;
    private TextView bottomTitle;
    private RecyclerView recyclerView;
    private ImageView tv_cancel;
    /**
     * Holds the text of the item to show as selected. Items are matched by text, not by position.
     */
    public String id = "";

    private List<T> dataList;
    ZZ_RecycleAdapter<T> adapter;
    private View screen;
    private int from;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window setup matches the other bottom dialogs: transparent background, no title,
        // bottom gravity and full width.
        dialog.setContentView(R.layout.fragment_dialog_bottom);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        // 设置宽度为屏
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM; // 底部
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // 初始化视图
        initView(dialog.getWindow().getDecorView());
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 初始化控件
     *
     * @param view
     */
    private void initView(View view) {
        tv_cancel = AAViewCom.getIv(view, R.id.cancel);
        bottomTitle = AAViewCom.getTv(view, R.id.bottomTitle);
        // The title is read only once, here, so changing it after the dialog is created has no
        // visible effect.
        bottomTitle.setText(title);
        recyclerView = AAViewCom.getRecyclerView(view, R.id.recyclerView);

        // 点击关闭
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The screen view is a separate tap target from the list rows. Tapping it closes the
        // dialog.
        screen = AAViewCom.getView(view, R.id.screen);
        // 点击关闭
        screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        (adapter = new ZZ_RecycleAdapter<T>(getActivity(), R.layout.item_recyle_bottom) {
            @Override
            public void convert(ZZ_RecycleAdapter.ViewHolder holder, final T mt) {

                final CheckedTextView ctv = holder.getView(R.id.tvSelect);

                ctv.setText(mt.toString());

                // Only a row with non-empty text equal to id is checked. Because matching is by
                // text, every row whose text equals id shows as checked.
                if (!TextUtils.isEmpty(mt.toString()) && mt.toString() != null && mt.toString().equals(id)) {
                    ctv.setChecked(true);
                    // lastCtv holds the checked view so the next tap can uncheck it without
                    // rebinding.
                    lastCtv = ctv;
                } else {
                    ctv.setChecked(false);
                }

                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ctv.setChecked(true);
                        if (lastCtv != null) {
                            lastCtv.setChecked(false);
                        }
                        lastCtv = ctv;
                        if (listener != null) {
                            // The listener gets both the item object and the text shown for it.
                            // With no listener set, the tap only moves the check and closes the
                            // dialog.
                            listener.onItemClickListener(mt, mt.toString());
                        }
                        dismiss();
                    }
                });
            }
        }).setEmptyAlert("暂无数据");

        recyclerView.setAdapter(adapter);
        // The adapter receives the list stored by setData at the moment the dialog is built. Later
        // calls to setData do not update it; use addData for that.
        adapter.resetData(dataList);
    }

    private CheckedTextView lastCtv;
    private OnItemClickListener listener;

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setFromWhich(int from) {
        this.from = from;

    }

    /**
     * 设置数据源
     *
     * @param dataList
     */
    public void setData(List<T> dataList) {
        this.dataList = dataList;

    }

    /**
     * 添加数据源
     *
     * @param dataList
     */
    public void addData(List<T> dataList) {
        // Appends to the live adapter only after the dialog exists. Earlier calls are dropped.
        if (adapter != null) {
            adapter.addData(dataList);
        }
    }

    /**
     * Despite its name, this takes the item text to match against, not an index.
     */
    public void setCheckPosition(String id) {
        this.id = id;
    }


    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The callback reports the tapped item and the string that was displayed for it.
     */
    public interface OnItemClickListener<T> {
        void onItemClickListener(T item, String text);
    }
}
