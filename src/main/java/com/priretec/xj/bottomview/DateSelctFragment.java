/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists the date strings from
 * DateUtils.getThreeDateTimeString() as single-choice rows. onCreateDialog builds the window and
 * then calls initView on its decor view, which wires the close controls and an adapter. The
 * adapter's convert checks the row whose position equals mPosition. A tap moves the check mark,
 * passes the row text and position to the listener, then closes the dialog. setCheckPosition must
 * be called before the rows bind for the initial check to show.
 */
package com.priretec.xj.bottomview;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.utils.DateUtils;
import com.priretec.xj.zzadapter.AAViewCom;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import java.util.List;

/**
 * 单选BottomSheetFragment
 */

public class DateSelctFragment extends DialogFragment {
    private String title;
    private TextView bottomTitle;
    private RecyclerView recyclerView;
    private ImageView tv_cancel;
    public int mPosition = 0;
    private LinearLayout cancel_ll;

    private List<String> dataList;
    ZZ_RecycleAdapter<String> adapter;
    private int from;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The BottomDialog style is applied, and ColorDrawable(0) gives the window a fully
        // transparent background, so only the layout's own drawing is visible.
        // requestWindowFeature has to come before setContentView, because Android rejects feature
        // requests once content has been added.
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dialog_date);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        // 设置宽度为屏
        Window window = dialog.getWindow();
        // Bottom gravity plus MATCH_PARENT width pins the dialog to the bottom edge at full screen
        // width. The changes only apply once they are written back with setAttributes.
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
        // Both the cancel icon and the cancel_ll row close the dialog without calling the
        // listener.
        tv_cancel = AAViewCom.getIv(view, R.id.cancel);
        recyclerView = AAViewCom.getRecyclerView(view, R.id.recyclerView);

        // 点击关闭
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cancel_ll = AAViewCom.getLine(view, R.id.cancel_ll);
        cancel_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        (adapter = new ZZ_RecycleAdapter<String>(getActivity(), R.layout.item_date) {
            @Override
            public void convert(ZZ_RecycleAdapter.ViewHolder holder, final String mt) {

                final CheckedTextView ctv = holder.getView(R.id.tvSelect);

                ctv.setText(mt);

                // The position is captured when the row binds and is compared with mPosition.
                // Because mPosition defaults to 0, the first date is checked unless
                // setCheckPosition picked another row.
                final int position = holder.getPosition();
                if (mPosition == position) {
                    ctv.setChecked(true);
                    // lastCtv remembers the checked view, so a later tap can uncheck it directly
                    // without rebinding the list.
                    lastCtv = ctv;
                } else {
                    ctv.setChecked(false);
                }

                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new row is checked before the old one is cleared. Tapping the row
                        // that is already checked therefore leaves it checked.
                        ctv.setChecked(true);
                        if (lastCtv != null) {
                            lastCtv.setChecked(false);
                        }
                        lastCtv = ctv;
                        // With no listener set, a tap only moves the check mark and closes the
                        // dialog.
                        if (listener != null) {
                            listener.onItemClickListener(mt, position);
                        }
                        dismiss();
                    }
                });
            }
        }).setEmptyAlert("暂无数据");

        recyclerView.setAdapter(adapter);
        // The rows always come from DateUtils and replace whatever the adapter held.
        adapter.resetData(DateUtils.getThreeDateTimeString());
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
    public void setData(List<String> dataList) {
        this.dataList = dataList;
    }

    /**
     * 添加数据源
     *
     * @param dataList
     */
    public void addData(List<String> dataList) {
        if (adapter != null) {
            adapter.addData(dataList);
        }
    }

    /**
     * Takes a zero-based adapter index, which convert reads each time a row binds.
     */
    public void setCheckPosition(int mPosition) {
        this.mPosition = mPosition;
    }


    /**
     * 设置点击
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The callback receives the tapped row's text and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClickListener(String item, int position);
    }
}
