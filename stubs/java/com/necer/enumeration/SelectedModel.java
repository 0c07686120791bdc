// Stand-in for NCalendar 5.0's SelectedModel: a replacement written from this app's callers, not the library's code.
package com.necer.enumeration;

/** How a calendar selects days: one day at a time. */
public enum SelectedModel {
    SINGLE_SELECTED
}
