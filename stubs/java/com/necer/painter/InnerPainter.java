// Stand-in for NCalendar 5.0's InnerPainter: a replacement written from this app's callers, not the library's code.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Draws a calendar's day cells: the day number, a filled circle behind the selected day, today in
 * the accent colour, other months' days grey, and a dot under each day of the point list.
 */
public class InnerPainter {

    private static final int ACCENT = 0xFFE94F4F;
    private static final int TEXT = 0xFF333333;
    private static final int OTHER_MONTH = 0xFFBBBBBB;
    private static final int ON_SELECTED = 0xFFFFFFFF;

    private final BaseCalendar calendar;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Set<LocalDate> points = new HashSet<>();

    public InnerPainter(BaseCalendar calendar) {
        this.calendar = calendar;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                calendar.getResources().getDisplayMetrics()));
    }

    /** Days (yyyy-MM-dd) that get a dot; replaces the previous list and redraws. */
    public void setPointList(List<String> list) {
        points.clear();
        for (String date : list) {
            points.add(LocalDate.parse(date));
        }
        calendar.invalidate();
    }

    /** Stand-in accessor: the days that now get a dot. */
    public Set<LocalDate> getPointList() {
        return new HashSet<>(points);
    }

    public void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean inMonth, boolean selected, boolean today) {
        float radius = Math.min(rect.width(), rect.height()) * 0.4f;
        if (selected) {
            paint.setColor(ACCENT);
            canvas.drawCircle(rect.centerX(), rect.centerY(), radius, paint);
        }
        paint.setColor(selected ? ON_SELECTED : !inMonth ? OTHER_MONTH : today ? ACCENT : TEXT);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        canvas.drawText(String.valueOf(date.getDayOfMonth()), rect.centerX(),
                rect.centerY() - (metrics.ascent + metrics.descent) / 2, paint);
        if (points.contains(date)) {
            paint.setColor(selected ? ON_SELECTED : ACCENT);
            canvas.drawCircle(rect.centerX(), rect.centerY() + radius * 0.7f, radius * 0.1f, paint);
        }
    }
}
