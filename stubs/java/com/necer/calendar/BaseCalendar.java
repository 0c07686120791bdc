// Stand-in for NCalendar 5.0's BaseCalendar: a replacement written from this app's callers, not the library's code.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The calendar type that listeners receive. */
public abstract class BaseCalendar extends View {

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
