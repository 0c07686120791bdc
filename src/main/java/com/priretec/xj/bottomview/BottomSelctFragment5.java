/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists Relation rows and lets
 * the user pick one. Callers set the title, origin code, data and preselected value before the
 * dialog is created. onCreateDialog then builds the window, and initView binds the views and loads
 * the list once. A row whose value equals id starts checked. Tapping a row moves the check to it,
 * reports from, name and value to the host activity, and closes the dialog; the cancel icon,
 * cancel strip and screen view only dismiss.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.bean.Relation;
import com.priretec.xj.zzadapter.AAViewCom;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import java.util.List;

public class BottomSelctFragment5 extends DialogFragment {

    private String title;
    private RecyclerView recyclerView;
    ZZ_RecycleAdapter<Relation> adapter;

    private List<Relation> dataList;

    private ImageView tv_cancel;
    private LinearLayout cancel_ll;
    private View screen;
    private TextView bottomTitle;
    /**
     * Passed back unchanged as the first listener argument.
     */
    private int from; // 来自于
    /**
     * Value to preselect, compared with each Relation's value while binding; left at the empty
     * string, no row starts checked, since rows with an empty value never match.
     */
    public String id = "";
    /**
     * Row view most recently checked, by binding or by a tap, kept so the next tap can uncheck it
     * and leave one mark on screen.
     */
    private CheckedTextView lastCtv;

    /**
     * The host activity must implement this, because the row click casts getActivity() to it and
     * the cast throws if it does not.
     */
    public interface OnUserRelationItemClickListener {
        void onUserRelationItemClickListener(int from, String name, String value);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x0000));    // 设置Content前设定

        // Must precede setContentView, because Android rejects feature requests once content has
        // been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dialog_bottom);
        dialog.setCanceledOnTouchOutside(true);                                 // 外部点击取消

        // 设置宽度为屏宽、靠近屏幕底部。
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(wlp);
        // Views are bound here from the dialog's decor view, and title and dataList are read at
        // this moment, so setTitle or setData called after creation do not change what is shown.
        initView(dialog.getWindow().getDecorView());



        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
    }

    private void initView(View view) {



        screen = AAViewCom.getView(view, R.id.screen);
        tv_cancel = AAViewCom.getIv(view, R.id.cancel);
        bottomTitle = AAViewCom.getTv(view, R.id.bottomTitle);
        bottomTitle.setText(title);
        recyclerView = AAViewCom.getRecyclerView(view, R.id.recyclerView);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        screen.setOnClickListener(new View.OnClickListener() {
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

        adapter = new ZZ_RecycleAdapter<Relation>(getActivity(), R.layout.item_recyle_bottom) {
            @Override
            public void convert(ViewHolder holder, final Relation mt) {
                final CheckedTextView ctv = holder.getView(R.id.tvSelect);
                ctv.setText(mt.name);
                // 设置选中
                if(!TextUtils.isEmpty(mt.value) && mt.value != null && mt.value.equals(id)) {
                    ctv.setChecked(true);
                    lastCtv = ctv;
                }else{
                    ctv.setChecked(false);
                }

                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks this row and unchecks the previous one before reporting the
                        // choice.
                        ctv.setChecked(true);
                        if(lastCtv != null) lastCtv.setChecked(false);
                        lastCtv = ctv;
                        // getActivity() is null once the fragment is detached, so the callback is
                        // skipped then.
                        OnUserRelationItemClickListener getInter = (OnUserRelationItemClickListener) getActivity();
                        if(getInter != null){
                            getInter.onUserRelationItemClickListener(from, mt.name, mt.value);
                        }
                        // Closes only after the host has received the choice.
                        dismiss();
                    }
                });
            }
        };
        adapter.setEmptyAlert("暂无数据");
        // The list set through setData is handed to the adapter just below, once; later changes
        // must go through addData.
        recyclerView.setAdapter(adapter);
        // 重置列表
        adapter.resetData(dataList);
    }



    @Override
    public void onStop() {
        super.onStop();
    }




    // 设置标题
    public void setTitle(String title){
        this.title = title;
    }

    // 设置来自哪个位置
    public void setFromWhich(int from){
        this.from = from;
    }

    public void setData(List<Relation> datas) {
        this.dataList = datas;
    }

    /**
     * Appends to the live list only; before onCreateDialog the adapter is null and these rows are
     * dropped, so use setData then.
     */
    public void addData(List<Relation> datas) {
        if(adapter != null){
            adapter.addData(datas);
        }
    }

    // 设置选择的位置
    public void setCheckPosition(String id) {
        // Read only when rows bind, so call it before showing; rows already on screen keep their
        // check state.
        this.id = id;
    }
}
