/*
 * Stand-in for the customizable calendar library, which no registry serves: not that library, but
 * a small working replacement with only the members that the app calls.
 */
package com.molo17.customizablecalendar.library.components;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.molo17.customizablecalendar.library.interactors.AUCalendar;
import com.molo17.customizablecalendar.library.interactors.ViewInteractor;
import com.molo17.customizablecalendar.library.model.Calendar;

import org.joda.time.DateTime;
import org.joda.time.Months;

/**
 * The list of months from the min to the max date, one MonthGridView each.
 */
public class CalendarRecyclerView extends RecyclerView {

    public CalendarRecyclerView(Context context) {
        super(context);
    }

    /**
     * The interactor lays the list out and makes each month's view; the list opens at the month
     * of the first selected day.
     */
    void showMonths(AUCalendar auCalendar, ViewInteractor viewInteractor) {
        Calendar calendar = auCalendar.getCalendar();
        DateTime firstMonth = calendar.getMinDate().withDayOfMonth(1).withTimeAtStartOfDay();
        int monthCount = Months.monthsBetween(firstMonth, calendar.getMaxDate()).getMonths() + 1;
        viewInteractor.onCalendarBindView(this);
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(viewInteractor.getMonthGridView(CalendarRecyclerView.this)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                MonthGridView monthGridView = (MonthGridView) holder.itemView;
                monthGridView.showMonth(firstMonth.plusMonths(position), auCalendar);
                viewInteractor.onMonthBindView(monthGridView);
            }

            @Override
            public int getItemCount() {
                return monthCount;
            }
        });
        if (calendar.getFirstSelectedDay() != null) {
            scrollToPosition(Months.monthsBetween(firstMonth, calendar.getFirstSelectedDay()).getMonths());
        }
    }
}
