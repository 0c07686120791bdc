/*
 * Shows the same remarks layout as a full-screen DialogFragment with confirm and cancel. The
 * two-argument constructor stores the text and the editable flag, and setClicklistener stores the
 * receiver; both must happen before the fragment is shown, because onCreate closes any instance
 * without a listener. onCreateDialog then builds a titleless dialog whose buttons report the text
 * and dismiss.
 */
package com.priretec.xj.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.priretec.xj.R;

/**
 * 订单附加信息（备注）对话框，与OrderFuPopupWindows同一布局；editable为false时只能查看
 */
public class OrderFudio extends DialogFragment {

    private String remarks;
    private boolean editable;
    private ClickListenerInterface clickListenerInterface;

    /**
     * For the system, which rebuilds a showing dialog after a rotation. The rebuilt one has no
     * listener and closes at once; the form keeps the remarks already confirmed.
     */
    public OrderFudio() {
    }

    public OrderFudio(String remarks, boolean editable) {
        this.remarks = remarks;
        this.editable = editable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is kept only in a field, so it is null in an instance the system rebuilt
        // and in one shown before setClicklistener; turning off showsDialog keeps a dialog from
        // being built for it before dismiss removes it.
        if (clickListenerInterface == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(), R.layout.order_fu_popup_windows, null);
        final EditText etRemarks = (EditText) view.findViewById(R.id.popup_edit);
        etRemarks.setText(remarks);
        etRemarks.setEnabled(editable);
        view.findViewById(R.id.popup_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so edits made in the dialog are what the
                // listener receives.
                clickListenerInterface.doConfirm(etRemarks.getText().toString());
                dismiss();
            }
        });
        view.findViewById(R.id.popup_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // A transparent window background and MATCH_PARENT size leave the whole look to the
        // layout.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    /**
     * 按钮监听接口
     */
    public interface ClickListenerInterface {
        public void doConfirm(String remarks);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
