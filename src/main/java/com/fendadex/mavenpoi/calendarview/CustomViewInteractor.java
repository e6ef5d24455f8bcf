/*
 * Supplies the calendar library's view callbacks for the date picker: it lays months out in a
 * vertical list, builds each month grid from app layouts and titles every month through
 * DateUtil.getReadableMonthYear. Many hooks are empty or return null, 0 or false, and week-day
 * names pass through unchanged.
 */
package com.fendadex.mavenpoi.calendarview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendadex.mavenpoi.R;
import com.molo17.customizablecalendar.library.adapter.WeekDaysViewAdapter;
import com.molo17.customizablecalendar.library.components.CalendarRecyclerView;
import com.molo17.customizablecalendar.library.components.MonthGridView;
import com.molo17.customizablecalendar.library.interactors.ViewInteractor;
import com.molo17.customizablecalendar.library.model.CalendarItem;

import java.util.List;

import org.joda.time.DateTime;

public class CustomViewInteractor implements ViewInteractor {

    /**
     * Context given at construction; the dialog passes its activity.
     */
    Context mContext;

    public CustomViewInteractor(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCustomizableCalendarBindView(View view) {

    }

    @Override
    public List<CalendarItem> calculateDays(int year, int month, int firstDay, int lastDay) {
        // Returns null, alongside hasImplementedDayCalculation returning false.
        return null;
    }

    @Override
    public void onHeaderBindView(ViewGroup headerViewGroup) {

    }

    @Override
    public View onMonthCellBindView(View view, CalendarItem calendarItem) {
        return null;
    }

    @Override
    public boolean hasImplementedMonthCellBinding() {
        return false;
    }

    @Override
    public void onCalendarBindView(View view) {
        // Casts without a check, so a view that is not a CalendarRecyclerView throws
        // ClassCastException.
        CalendarRecyclerView calendarRecyclerView = (CalendarRecyclerView) view;
        // Vertical and not reversed, so months stack from top to bottom in scroll order.
        calendarRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public View getMonthGridView(View calendarView) {
        // A new grid is built on each call, on the calendar view's context, filling the width and
        // wrapping its height.
        MonthGridView monthGridView = new MonthGridView(calendarView.getContext());
        monthGridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        monthGridView.setDayLayoutResId(R.layout.calendar_cell);
        monthGridView.setLayoutResId(R.layout.month_view);
        return monthGridView;
    }

    @Override
    public void onMonthBindView(View monthView) {
        // shows the month and year as the title of each month
        if (monthView != null) {
            // The title view is looked up by android.R.id.message inside the month layout; when it
            // is absent, the month gets no title and nothing else happens.
            TextView titleView = monthView.findViewById(android.R.id.message);
            if (titleView != null) {
                // The cast relies on month views being the MonthGridView instances that
                // getMonthGridView builds.
                MonthGridView monthGridView = (MonthGridView) monthView;
                DateTime currentMonth = monthGridView.getCurrentMonth();
                titleView.setText(DateUtil.getReadableMonthYear(currentMonth.getMillis()));
            }
        }
    }

    @Override
    public void onWeekDaysBindView(View weekDaysView) {

    }

    @Override
    public boolean hasImplementedWeekDayNameFormat() {
        // Returns true, and formatWeekDayName hands each name back exactly as given.
        return true;
    }

    @Override
    public String formatWeekDayName(String weekDayName) {
        return weekDayName;
    }

    @Override
    public void onWeekDayBindView(WeekDaysViewAdapter.WeekDayVH weekDayVH, String weekDayName) {

    }

    @Override
    public boolean hasImplementedSelection() {
        // Reports selection as implemented, while setSelected returns 0 for every day.
        return true;
    }

    @Override
    public int setSelected(boolean selected, DateTime dateTime) {
        return 0;
    }

    @Override
    public boolean hasImplementedDayCalculation() {
        return false;
    }

    @Override
    public void onSubViewBindView(View view, String s) {

    }
}
