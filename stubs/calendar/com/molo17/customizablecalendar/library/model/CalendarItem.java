/*
 * Stand-in for the customizable calendar library, which no registry serves: not that library, but
 * a small working replacement with only the members that the app calls.
 */
package com.molo17.customizablecalendar.library.model;

/**
 * A day of a month, as a ViewInteractor that calculates its own days would return it.
 */
public class CalendarItem {
}
