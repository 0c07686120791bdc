// Stand-in for NCalendar 5.0's OnCalendarChangedListener: a replacement written from this app's callers, not the library's code.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {
    /** The shown month (month 1-12) and the selected day, after every change. */
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate);
}
