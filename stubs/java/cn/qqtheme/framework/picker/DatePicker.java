// Stand-in for AndroidPicker 1.5's DatePicker (cn.qqtheme.framework): a replacement written from this app's callers, not the library's code.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.Calendar;

/**
 * A year-month-day picker: Android's DatePicker in a dialog, kept within the date range. OK
 * reports the date as strings, the month and day with two digits ("2026", "03", "07").
 */
public class DatePicker {

    public static final int YEAR_MONTH_DAY = 0;

    private final Activity activity;
    private final int mode;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private int year;
    private int month;
    private int day;
    private OnYearMonthDayPickListener onDatePickListener;
    private OnWheelListener onWheelListener;
    private boolean canceledOnTouchOutside = true;
    private CharSequence titleText;
    private int topPadding;
    private boolean useWeight;
    private boolean resetWhileWheel = true;
    private AlertDialog dialog;

    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    /** Only YEAR_MONTH_DAY is offered. */
    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
        Calendar today = Calendar.getInstance();
        setSelectedItem(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    /** Earliest date offered; month is 1-12. */
    public void setDateRangeStart(int year, int month, int day) {
        rangeStart = date(year, month, day);
    }

    /** Latest date offered; month is 1-12. */
    public void setDateRangeEnd(int year, int month, int day) {
        rangeEnd = date(year, month, day);
    }

    /** Same as setDateRangeStart. */
    public void setRangeStart(int year, int month, int day) {
        setDateRangeStart(year, month, day);
    }

    /** Same as setDateRangeEnd. */
    public void setRangeEnd(int year, int month, int day) {
        setDateRangeEnd(year, month, day);
    }

    /** The date the picker opens on; month is 1-12. */
    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /** Dialog title; changes the open dialog too. */
    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        if (dialog != null) {
            dialog.setTitle(titleText);
        }
    }

    /** Space above the date fields, in pixels. */
    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    /**
     * Stored but never read in this stub, so it changes nothing; in AndroidPicker it decides
     * whether the wheels share the width by layout weight.
     */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /**
     * Stored but never read in this stub, so moving the year or month never resets the other
     * fields; in AndroidPicker, true resets the lower wheels when a higher one scrolls.
     */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return twoDigits(month);
    }

    public String getSelectedDay() {
        return twoDigits(day);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        final android.widget.DatePicker view = new android.widget.DatePicker(activity);
        view.setPadding(0, topPadding, 0, 0);
        if (rangeStart != null) {
            view.setMinDate(rangeStart.getTimeInMillis());
        }
        if (rangeEnd != null) {
            view.setMaxDate(rangeEnd.getTimeInMillis());
        }
        view.init(year, month - 1, day, new android.widget.DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(android.widget.DatePicker picker, int newYear, int newMonth, int newDay) {
                changeTo(newYear, newMonth + 1, newDay);
            }
        });
        dialog = new AlertDialog.Builder(activity)
                .setTitle(titleText)
                .setView(view)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        setSelectedItem(view.getYear(), view.getMonth() + 1, view.getDayOfMonth());
                        if (onDatePickListener != null) {
                            onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
                        }
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    /** Keeps the shown date and tells the wheel listener which part moved (index: years from the range start, months and days from 0). */
    private void changeTo(int newYear, int newMonth, int newDay) {
        boolean yearMoved = newYear != year;
        boolean monthMoved = newMonth != month;
        boolean dayMoved = newDay != day;
        setSelectedItem(newYear, newMonth, newDay);
        if (onWheelListener == null) {
            return;
        }
        if (yearMoved) {
            onWheelListener.onYearWheeled(rangeStart == null ? 0 : newYear - rangeStart.get(Calendar.YEAR), getSelectedYear());
        } else if (monthMoved) {
            onWheelListener.onMonthWheeled(newMonth - 1, getSelectedMonth());
        } else if (dayMoved) {
            onWheelListener.onDayWheeled(newDay - 1, getSelectedDay());
        }
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
