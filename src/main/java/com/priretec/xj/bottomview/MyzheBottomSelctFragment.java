/*
 * Shows a bottom-sheet list whose first row is a custom-entry row that opens OrderZhePopupWindows,
 * while every other row is a single-choice preset matched by text against id. The flag isZi
 * records whether the current value came from the popup (true) or from a preset (false). It
 * decides whether row 0 shows the value in red and whether any preset row is checked. Both paths
 * pass the item, a text and isZi to the listener, then close the dialog. setTitle, setData,
 * setCheckPosition and setZi are read while the dialog builds, so they must be called before it is
 * shown.
 */
package com.priretec.xj.bottomview;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.view.OrderZhePopupWindows;
import com.priretec.xj.zzadapter.AAViewCom;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import java.util.List;

/**
 * 单选BottomSheetFragment
 */

public class MyzheBottomSelctFragment<T> extends DialogFragment {
    private String title;
    private TextView bottomTitle;
    private RecyclerView recyclerView;
    private ImageView tv_cancel;
    /**
     * Holds the current value as text. Row 0 shows it when isZi is true; otherwise it is matched
     * against the preset rows' text.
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
        // The title is read once here, so it must be set before the dialog is created.
        bottomTitle.setText(title);
        recyclerView = AAViewCom.getRecyclerView(view, R.id.recyclerView);

        // 点击关闭
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        screen = AAViewCom.getView(view, R.id.screen);
        // 点击关闭
        screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        (adapter = new ZZ_RecycleAdapter<T>(getActivity(), R.layout.item_zhe_recyle_bottom) {
            @Override
            public void convert(ZZ_RecycleAdapter.ViewHolder holder, final T mt) {

                // Each row layout has two text views: row 0 shows only tvText, and every other row
                // shows only the checkable ctv.
                final CheckedTextView ctv = holder.getView(R.id.tvSelect);
                TextView tvText = holder.getView(R.id.tvtext);
                Log.e("pppp", holder.getPosition() + "");
                // Position 0 is always the custom-entry row, so the first element of dataList
                // serves as its label rather than as a selectable preset.
                if (holder.getPosition() == 0) {
                    ctv.setVisibility(View.GONE);
                    tvText.setVisibility(View.VISIBLE);
                    // The plain label is shown when there is no current value, or when the current
                    // value came from a preset.
                    if (id == null || id.length() <= 0||!isZi) {
                        tvText.setText(mt.toString());
                    } else {


                        // The red span starts at fixed index 3 of the combined text, not at the
                        // end of mt's text. For a three-character label, "abc（当前折扣：9）" turns red
                        // from index 3 onward. The appended suffix keeps the text longer than
                        // three characters, so the span range stays valid.
                        String text = mt.toString() + "（当前折扣：" + id + "）";
                        SpannableStringBuilder builder = new SpannableStringBuilder(text);
//ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#F75932"));
                        builder.setSpan(redSpan, 3, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvText.setText(builder);


                    }

                    holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup receives the current value, the isZi flag and the dialog's
                            // decor view. Its doConfirm sets isZi to true and reports the popup's
                            // text, not mt's text, before closing the dialog.
                            new OrderZhePopupWindows(getActivity(), id, isZi,view).setClicklistener(new OrderZhePopupWindows.ClickListenerInterface() {
                                @Override
                                public void doConfirm(String text) {
                                    isZi = true;
                                    listener.onItemClickListener(mt, text,isZi);
                                    dismiss();
                                }
                            });
                        }
                    });

                } else {
                    ctv.setVisibility(View.VISIBLE);
                    tvText.setVisibility(View.GONE);
                    ctv.setText(mt.toString());
                    // A preset is checked only if its text equals id and the current value did not
                    // come from the popup. When isZi is true, no preset row is checked.
                    if (!TextUtils.isEmpty(mt.toString()) && mt.toString() != null && mt.toString().equals(id)&&!isZi) {
                        ctv.setChecked(true);
                        lastCtv = ctv;
                        // Scrolling during the bind brings the matching preset into view when the
                        // list first shows.
                        recyclerView.scrollToPosition(holder.getPosition());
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
                                // isZi is cleared before the callback, so the listener sees false
                                // and the row's own text for a preset choice.
                                isZi = false;
                                listener.onItemClickListener(mt, mt.toString(),isZi);
                            }
                            dismiss();
                        }
                    });
                }


            }
        }).setEmptyAlert("暂无数据");

        recyclerView.setAdapter(adapter);
        adapter.resetData(dataList);

    }

    private CheckedTextView lastCtv;
    private OnItemClickListener listener;
     /**
      * Written by setZi before showing and by both tap handlers. Read when rows bind and when the
      * popup opens.
      */
     private boolean isZi = false;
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

    /**
     * Must be called before the dialog is shown so that row 0 and the preset checks reflect the
     * source of the current value.
     */
    public void setZi(boolean zi) {
        this.isZi = zi;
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
        if (adapter != null) {
            adapter.addData(dataList);
        }
    }

    /**
     * Takes the current value as text, which is shown in row 0 or matched against the presets
     * depending on isZi.
     */
    public void setCheckPosition(String id) {
        this.id = id;
    }


    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * isZi tells the receiver whether the text came from the popup (true) or from a preset row
     * (false).
     */
    public interface OnItemClickListener<T> {
        void onItemClickListener(T item, String text,boolean isZi);
    }





}
