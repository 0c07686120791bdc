/*
 * Shows a bottom sheet that lists EquipmentName entries as a single-choice list and hands the
 * picked name to the host activity. Title, data and preselected name must be set before the dialog
 * is shown, since onCreateDialog reads them once to build the view. Tapping a row checks it,
 * unchecks the row remembered in lastCtv, calls the activity's OnNameItemClickListener and closes
 * the sheet. The cancel icon, cancel row and screen view close it without a callback.
 */
package com.priretec.xj.bottomview;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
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
import com.priretec.xj.bean.workorder.EquipmentName;
import com.priretec.xj.zzadapter.AAViewCom;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import java.util.List;

public class BottomSelctFragment2 extends DialogFragment {

    /**
     * Most recently checked row view; a tap unchecks it before remembering the new one.
     */
    private CheckedTextView lastCtv;
    ZZ_RecycleAdapter<EquipmentName> adapter;
    /**
     * Name to show as checked. With the default empty string no row is checked, because binding
     * first requires id to be non-empty.
     */
    public String id="";

    /**
     * Implemented by the host activity. Both arguments carry the tapped row's equipment name.
     */
    public interface OnNameItemClickListener {
        void onNameItemClickListener(String fvalue, String fname);
    }

    /**
     * Creates a title-less, full-width dialog anchored at the bottom with a transparent
     * background, closable by touching outside, and fills its views before returning.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dialog_bottom);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        initView(dialog.getWindow().getDecorView());
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private View screen;
    private ImageView tv_cancel;
    private RecyclerView recyclerView;
    private TextView bottomTitle;
    private String title;
    private LinearLayout cancel_ll;
    private List<EquipmentName> dataList;
    private int from;

    private void initView(View rootView) {
        screen = AAViewCom.getView(rootView, R.id.screen);
        tv_cancel = AAViewCom.getIv(rootView, R.id.cancel);
        bottomTitle = AAViewCom.getTv(rootView, R.id.bottomTitle);
        // Header text is taken from title at this moment; later setTitle calls have no effect on
        // an open sheet.
        bottomTitle.setText(title);
        recyclerView = AAViewCom.getRecyclerView(rootView, R.id.recyclerView);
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
        cancel_ll = AAViewCom.getLine(rootView, R.id.cancel_ll);
        cancel_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //recyclerview
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        (adapter = new ZZ_RecycleAdapter<EquipmentName>(getActivity(), R.layout.item_recyle_bottom) {
            @Override
            public void convert(ZZ_RecycleAdapter.ViewHolder holder, final EquipmentName mt) {
                final CheckedTextView ctv= (CheckedTextView) holder.getView(R.id.tvSelect);
                ctv.setText(mt.equipmentName);
                // Checks a row only when id is non-empty and equals the row's name. For example,
                // with id "Pump" the row "Pump" is checked and stored, and a row whose name is
                // null stays unchecked.
                if (!TextUtils.isEmpty(id) && mt.equipmentName!=null && mt.equipmentName.equals(id)) {
                    ctv.setChecked(true);
                    lastCtv = ctv;
                } else {
                    ctv.setChecked(false);
                }
                View vItemRoot = holder.getView(R.id.item);
                vItemRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ctv.setChecked(true);
                        if(lastCtv !=null) lastCtv.setChecked(false);
                        lastCtv=ctv;
                        // Requires the host activity to implement OnNameItemClickListener;
                        // otherwise this cast throws ClassCastException.
                        OnNameItemClickListener listener = (OnNameItemClickListener) getActivity();
                        if (listener != null) {
                            listener.onNameItemClickListener(mt.equipmentName, mt.equipmentName);
                        }
                        dismiss();
                    }
                });
            }
        }).setEmptyAlert("暂无数据");
        recyclerView.setAdapter(adapter);
        // Fills the list from dataList. setData therefore has to be called before the dialog is
        // created for its rows to appear.
        adapter.resetData(dataList);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public void setFromWhich(int from) {
        this.from = from;
    }

    public void setData(List<EquipmentName> listData) {
        this.dataList = listData;
    }
    /**
     * Adds rows only once the adapter exists, which happens in onCreateDialog. Earlier calls are
     * ignored.
     */
    public void addData(List<EquipmentName> listData){
        if(adapter!=null){
            adapter.addData(listData);
        }
    }
    /**
     * Stores the name that binding compares rows against. It must be set before the rows are
     * bound.
     */
    public void setCheckPosition(String id) {
        this.id = id;
    }
}
