/*
 * Shows a read-only list of strings in a two-column grid inside a full-width dialog at the bottom
 * of the screen, under a title rendered from HTML. setTitle parses the HTML into charSequence and
 * setData stores the list. initView reads both while onCreateDialog builds the dialog, so both
 * must be called before it is shown. Rows have no tap handler; the cancel icon, the cancel_ll row
 * and the screen view each close the dialog.
 */
package com.priretec.xj.bottomview;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.zzadapter.AAViewCom;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import java.util.List;

public class ProCodeBottomFragment extends DialogFragment {

    ZZ_RecycleAdapter<String> adapter;
    private TextView bottomTitle;
    private List<String> dataList;
    /**
     * Holds the parsed title. setTitle fills it, and it is applied to bottomTitle only when the
     * dialog is created.
     */
    private Spanned charSequence;
    private RecyclerView recyclerView;
    private View screen;
    private LinearLayout cancel_ll;
    private ImageView tv_cancel;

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
        // Displays the styled Spanned text, so HTML tags in the title show as formatting rather
        // than as literal text.
        bottomTitle.setText(charSequence);
        recyclerView = AAViewCom.getRecyclerView(view, R.id.recyclerView);

        // 点击关闭
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Three separate controls close the dialog: the screen view, the cancel_ll row and the
        // cancel icon.
        screen = AAViewCom.getView(view, R.id.screen);
        cancel_ll = AAViewCom.getLine(view, R.id.cancel_ll);
        // 点击关闭
        screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        cancel_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Lays the codes out two per row. For example, five strings fill three rows, and the last
        // row holds one item.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        (adapter = new ZZ_RecycleAdapter<String>(getActivity(), R.layout.item_pro_code_bottom) {
            @Override
            public void convert(ZZ_RecycleAdapter.ViewHolder holder, final String mt) {
                // Only the text is bound. Items cannot be selected, so no listener or check state
                // exists here.
                holder.setText(R.id.codeTv, mt);
            }
        }).setEmptyAlert("暂无数据");

        recyclerView.setAdapter(adapter);
        // The adapter receives the list stored by setData when the dialog is built. Later calls to
        // setData are not shown.
        adapter.resetData(dataList);
    }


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
        // On Android N and later, the compact HTML mode is requested explicitly. Older versions
        // fall back to the single-argument fromHtml, the only form available there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            charSequence = Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT);

        } else {
            charSequence = Html.fromHtml(title);
        }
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
        // Appends to the live grid only after the dialog has been created. Calls made before that
        // are dropped because adapter is still null.
        if (adapter != null) {
            adapter.addData(dataList);
        }
    }


}
