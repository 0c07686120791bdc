// Stand-in for NCalendar 5.0's MonthCalendar: a replacement written from this app's callers, not the library's code.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

/**
 * One month as a grid of days, weeks starting on Sunday, with the neighbouring months' days
 * greyed at the edges. It opens on today, selected. Tapping a day selects it (a neighbouring
 * month's day moves to that month); toLastPager/toNextPager move a month and select the same day
 * of the month (the month's last day when it is shorter). Every change is reported to the
 * OnCalendarChangedListener.
 */
public class MonthCalendar extends BaseCalendar {

    private final InnerPainter painter;
    private SelectedModel selectedModel = SelectedModel.SINGLE_SELECTED;
    private OnCalendarChangedListener listener;
    private LocalDate month;
    private LocalDate selected;

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        painter = new InnerPainter(this);
        selected = LocalDate.now();
        month = selected.withDayOfMonth(1);
    }

    public void setSelectedMode(SelectedModel selectedModel) {
        this.selectedModel = selectedModel;
    }

    /** Also reports the current selection once, as soon as the view is attached. */
    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        post(new Runnable() {
            @Override
            public void run() {
                notifyChanged();
            }
        });
    }

    public InnerPainter getCalendarPainter() {
        return painter;
    }

    public void toLastPager() {
        toMonth(month.minusMonths(1));
    }

    public void toNextPager() {
        toMonth(month.plusMonths(1));
    }

    private void toMonth(LocalDate first) {
        select(first.withDayOfMonth(Math.min(selected.getDayOfMonth(), first.dayOfMonth().getMaximumValue())));
    }

    private void select(LocalDate date) {
        selected = date;
        month = date.withDayOfMonth(1);
        invalidate();
        notifyChanged();
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onCalendarChange(this, month.getYear(), month.getMonthOfYear(), selected);
        }
    }

    /** The Sunday on or before the month's first day. */
    private LocalDate firstCell() {
        return month.minusDays(month.getDayOfWeek() % 7);
    }

    private int rows() {
        return (month.getDayOfWeek() % 7 + month.dayOfMonth().getMaximumValue() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (300 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) rows();
        LocalDate first = firstCell();
        LocalDate today = LocalDate.now();
        for (int i = 0; i < rows() * 7; i++) {
            LocalDate date = first.plusDays(i);
            float left = i % 7 * cellWidth;
            float top = i / 7 * cellHeight;
            painter.onDrawDay(canvas, new RectF(left, top, left + cellWidth, top + cellHeight), date,
                    date.getMonthOfYear() == month.getMonthOfYear(), date.equals(selected), date.equals(today));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int column = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / (getHeight() / (float) rows()));
            if (column >= 0 && column < 7 && row >= 0 && row < rows()) {
                select(firstCell().plusDays(row * 7 + column));
            }
            performClick();
        }
        return true;
    }
}
