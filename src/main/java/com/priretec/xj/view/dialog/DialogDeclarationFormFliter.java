/*
 * A filter dialog slides in from the right so the user can pick one of four state tags and
 * optionally a date, then confirm to post a refresh event on the bus. getInstance stores the
 * starting state and date as fragment arguments. onStart sizes the window and, on its first run
 * only, preselects a tag and fills in the date. onViewClicked keeps the state code and the tag
 * highlighting in step, and showDate creates one date picker on first use and reuses it after
 * that.
 */
package com.priretec.xj.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;

import com.priretec.xj.R;
import com.priretec.xj.event.BusProvider;
import com.priretec.xj.event.CommonEvent;
import com.priretec.xj.utils.DateUtils;

import io.ganguo.library.util.AndroidUtils;
import io.ganguo.library.util.StringUtils;

import java.util.Date;

/**
 * 申报表
 *
 */

public class DialogDeclarationFormFliter extends DialogFragment {

    private View view;
    private Window window;
    /**
     * Stays null until the first onStart, so a non-null value marks the dialog as already set up.
     */
    private String state;
    /**
     * Only used to seed tvTime once, since later date choices live in tvTime's text and not here.
     */
    private String date;

    /**
     * Assigned by the view binder during onCreateView and set back to null in onDestroyView.
     */
    TextView tvStateIng;
    TextView tvStateDone;
    TextView tvStateDes;
    TextView tvStateRepeat;
    TextView tvTime;

    /**
     * Created on the first tap of the date view and kept for reuse.
     */
    DatePicker picker;

    /**
     * The values travel as fragment arguments, so they are still there when the fragment is
     * recreated.
     */
    public static DialogDeclarationFormFliter getInstance(String state, String date) {
        DialogDeclarationFormFliter dialog = new DialogDeclarationFormFliter();
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        bundle.putString("date", date);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before content is added, which is why this happens
        // before inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.dialog_declaration_form_fliter, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The transparent background lets the layout draw its own background, and the window is
        // pinned to the right edge at full screen height and 250 dp wide.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.rightDialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.RIGHT;
        params.height = getResources().getDisplayMetrics().heightPixels;
        params.width = AndroidUtils.dpToPx(getContext(), 250);
        window.setAttributes(params);
        getDialog().setCanceledOnTouchOutside(true);

        // The reset button sets state to "" and not null, so this guard still skips setup after a
        // reset.
        if (state != null) {
            return;
        }

        // If there are no arguments, both values become empty, so no tag gets selected and tvTime
        // keeps its layout text.
        state = getArguments() != null ? getArguments().getString("state") : "";
        date = getArguments() != null ? getArguments().getString("date") : "";

        // Only "1", "2", "5" and "4" map to a tag; any other code selects none. This runs on the
        // first start only, so later starts keep the current choice.
        if (state.equals("1")) {
            tvStateIng.setSelected(true);
        } else if (state.equals("2")) {
            tvStateDone.setSelected(true);
        } else if (state.equals("5")) {
            tvStateDes.setSelected(true);
        } else if (state.equals("4")) {
            tvStateRepeat.setSelected(true);
        }

        if (!StringUtils.isEmpty(date)) {
            tvTime.setText(date);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Each tag case selects exactly one of the four tags and stores its code, so tapping
     * tv_state_done after tv_state_ing leaves only done selected and state set to "2".
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_state_ing:
                tvStateIng.setSelected(true);
                tvStateDes.setSelected(false);
                tvStateDone.setSelected(false);
                tvStateRepeat.setSelected(false);
                state = "1";
                break;
            case R.id.tv_state_done:
                tvStateIng.setSelected(false);
                tvStateDes.setSelected(false);
                tvStateDone.setSelected(true);
                tvStateRepeat.setSelected(false);
                state = "2";
                break;
            case R.id.tv_state_des:
                tvStateIng.setSelected(false);
                tvStateDes.setSelected(true);
                tvStateDone.setSelected(false);
                tvStateRepeat.setSelected(false);
                state = "5";
                break;
            case R.id.tv_state_repeat:
                tvStateIng.setSelected(false);
                tvStateDes.setSelected(false);
                tvStateDone.setSelected(false);
                tvStateRepeat.setSelected(true);
                state = "4";
                break;
            case R.id.tv_time:
                showDate();
                break;
            case R.id.tv_reset:
                tvStateIng.setSelected(false);
                tvStateDes.setSelected(false);
                tvStateDone.setSelected(false);
                tvStateRepeat.setSelected(false);
                // Setting state to "" rather than null keeps the onStart guard treating the dialog
                // as already set up.
                state = "";
                tvTime.setText("");
                break;
            case R.id.tv_ok:
                // The event carries the state code as its data and tvTime's text (which may be
                // empty) as its message.
                CommonEvent event = new CommonEvent();
                event.setEventCode(CommonEvent.EVENT_CODE_REFRESH_FORM_LIST);
                event.setData(state);
                event.setMessage(tvTime.getText().toString());
                BusProvider.getInstance().post(event);
                dismiss();
                break;

        }
    }

    /**
     * On first use the picker spans from 20 years before to 20 years after today, on today's month
     * and day, and starts on today, so in year Y the range runs from Y-20 to Y+20. Elements 0 to 2
     * of DateUtils.getDateTime are passed in as year, month and day.
     */
    private void showDate() {
        if (picker == null) {
            picker = new DatePicker(getActivity());
            int befor = 20;
            int after = 20;
            int[] curDate = DateUtils.getDateTime(new Date());

            int curYear = curDate[0];
            int curMonth = curDate[1];
            int curDay = curDate[2];

            picker.setRangeStart(curYear - befor, curMonth, curDay);
            picker.setRangeEnd(curYear + after, curMonth, curDay);
            picker.setSelectedItem(curYear, curMonth, curDay);
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // The picked date is formatted through the text_date_ymd string into tvTime,
                    // and that text is what the confirm button sends.
                    String date = String.format(getResources().getString(R.string.text_date_ymd), year, month, day);
                    tvTime.setText(date);
                }

            });
            // The picker is shown right after creation as well, so the first tap opens it.
            if (!picker.isShowing()) {
                picker.show();
            }
        } else {
            if (!picker.isShowing()) {
                picker.show();
            }
        }
    }
}
