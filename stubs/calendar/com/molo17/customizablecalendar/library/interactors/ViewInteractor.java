/*
 * Stand-in for the customizable calendar library, which no registry serves: not that library, but
 * a small working replacement with only the members that the app calls.
 */
package com.molo17.customizablecalendar.library.interactors;

import android.view.View;
import android.view.ViewGroup;

import com.molo17.customizablecalendar.library.adapter.WeekDaysViewAdapter;
import com.molo17.customizablecalendar.library.model.CalendarItem;

import java.util.List;

import org.joda.time.DateTime;

/**
 * The app's hooks into how the calendar is laid out and drawn. The stand-in calls
 * onCalendarBindView, getMonthGridView and onMonthBindView.
 */
public interface ViewInteractor {

    void onCustomizableCalendarBindView(View view);

    List<CalendarItem> calculateDays(int year, int month, int firstDay, int lastDay);

    void onHeaderBindView(ViewGroup headerViewGroup);

    View onMonthCellBindView(View view, CalendarItem calendarItem);

    boolean hasImplementedMonthCellBinding();

    void onCalendarBindView(View view);

    View getMonthGridView(View calendarView);

    void onMonthBindView(View monthView);

    void onWeekDaysBindView(View weekDaysView);

    boolean hasImplementedWeekDayNameFormat();

    String formatWeekDayName(String weekDayName);

    void onWeekDayBindView(WeekDaysViewAdapter.WeekDayVH weekDayVH, String weekDayName);

    boolean hasImplementedSelection();

    int setSelected(boolean selected, DateTime dateTime);

    boolean hasImplementedDayCalculation();

    void onSubViewBindView(View view, String s);
}
