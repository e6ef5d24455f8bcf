/*
 * Stand-in for the customizable calendar library, which no registry serves: not that library, but
 * a small working replacement with only the members that the app calls.
 */
package com.molo17.customizablecalendar.library.adapter;

public class WeekDaysViewAdapter {

    /**
     * Holds the view of one week day's name.
     */
    public static class WeekDayVH {
    }
}
