/*
 * Dialog fragment that asks for a code number. Confirm trims the input; if it is empty, it shows a
 * toast and keeps the dialog open. Otherwise it casts the host Activity to OnInfoBackListener,
 * passes the code and dismisses. Cancel only dismisses. The window has no title, is full width,
 * fits its content's height and has a transparent background.
 */
package com.priretec.xj.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.priretec.xj.R;

import io.ganguo.library.common.UIHelper;

/**
 * 手动输入编号的对话框，确定后把编号交给宿主Activity（须实现OnInfoBackListener）
 */
public class EditDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(), R.layout.edit_dialog_fragment, null);
        final EditText etCode = (EditText) view.findViewById(R.id.popup_edit);
        view.findViewById(R.id.popup_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, input made only of spaces counts as empty.
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    UIHelper.toastMessage(getActivity(), "请输入编号");
                    return;
                }
                ((OnInfoBackListener) getActivity()).onInfoBackListener(code);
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
        // setLayout on the window overrides the dialog's default wrapped width, so the content
        // spans the screen.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * 宿主Activity实现，接收输入的编号
     */
    public interface OnInfoBackListener {
        void onInfoBackListener(String code);
    }
}
