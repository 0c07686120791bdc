/*
 * Shows a bottom sheet that lists CustomerType entries by name as a single-choice list. It returns
 * the chosen name and value to the host activity together with a caller-set from tag. Title, data,
 * preselected value and tag are set through the setters before showing, because onCreateDialog
 * reads them to build the view. A row tap moves the check mark from the previous row, calls the
 * activity's OnUserItemClickListener and dismisses. The cancel icon, cancel row and screen view
 * only dismiss.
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
import com.priretec.xj.bean.CustomerType;
import com.priretec.xj.zzadapter.AAViewCom;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import java.util.List;

public class BottomSelctFragment4 extends DialogFragment {

    /**
     * Last checked row view, updated on bind and on tap, so the next tap can clear it.
     */
    private CheckedTextView lastCtv;
    ZZ_RecycleAdapter<CustomerType> adapter;
    /**
     * Value, not display name, of the row to show as checked. Binding compares it with each row's
     * fvalue.
     */
    public String id="";

    /**
     * The host activity must implement this. It receives the from tag first, then the row's name
     * and value.
     */
    public interface OnUserItemClickListener {
        void onUserItemClickListener(int from, String fname, String fvalue);
    }

    /**
     * Creates the bottom-anchored, full-width dialog with a transparent background and no title,
     * cancellable by an outside touch, and binds its views before returning.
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
    private List<CustomerType> dataList;
    /**
     * Tag stored by setFromWhich and returned unchanged with every tap, so the activity can tell
     * which opener a choice belongs to.
     */
    private int from;

    private void initView(View rootView) {
        tv_cancel = AAViewCom.getIv(rootView, R.id.cancel);
        screen = AAViewCom.getView(rootView, R.id.screen);
        bottomTitle = AAViewCom.getTv(rootView, R.id.bottomTitle);
        // Reads title once here; set it before the dialog is created.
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
        (adapter = new ZZ_RecycleAdapter<CustomerType>(getActivity(), R.layout.item_recyle_bottom) {
            @Override
            public void convert(ZZ_RecycleAdapter.ViewHolder holder, final CustomerType mt) {
                final CheckedTextView ctv= (CheckedTextView) holder.getView(R.id.tvSelect);
                // Rows display fname, while selection is matched on fvalue.
                ctv.setText(mt.fname);
                // A row is checked only when its fname and fvalue are non-empty and its fvalue
                // equals id. A row with an empty name or value is never checked.
                if (!TextUtils.isEmpty(mt.fname) && !TextUtils.isEmpty(mt.fvalue) && mt.fvalue.equals(id)) {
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
                        // Throws ClassCastException if the host activity does not implement
                        // OnUserItemClickListener.
                        OnUserItemClickListener listener = (OnUserItemClickListener) getActivity();
                        if (listener != null) {
                            // Passes from first, and name before value, which is the reverse of
                            // the order the matching test uses them in.
                            listener.onUserItemClickListener(from,mt.fname, mt.fvalue);
                        }
                        dismiss();
                    }
                });
            }
        }).setEmptyAlert("暂无数据");
        recyclerView.setAdapter(adapter);
        // Populates the list from dataList, so setData must precede dialog creation.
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

    public void setData(List<CustomerType> listData) {
        this.dataList = listData;
    }
    /**
     * Appends entries only after onCreateDialog has created the adapter; earlier calls are
     * dropped.
     */
    public void addData(List<CustomerType> listData){
        if(adapter!=null){
            adapter.addData(listData);
        }
    }
    /**
     * Sets the fvalue to show as checked. It must be set before the rows are bound.
     */
    public void setCheckPosition(String id) {
        this.id = id;
    }
}
