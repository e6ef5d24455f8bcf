/*
 * Stand-in for the customizable calendar library, which no registry serves: not that library, but
 * a small working replacement with only the members that the app calls.
 */
package com.molo17.customizablecalendar.library.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.molo17.customizablecalendar.library.interactors.AUCalendar;

import org.joda.time.DateTime;

/**
 * One month: its layout (the title) and then its weeks, Monday first, of day cells made from the
 * day layout, which must be a TextView. Tapping a day selects it in the AUCalendar.
 */
public class MonthGridView extends LinearLayout {

    private int dayLayoutResId;
    private int layoutResId;
    private DateTime currentMonth;

    public MonthGridView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setDayLayoutResId(int dayLayoutResId) {
        this.dayLayoutResId = dayLayoutResId;
    }

    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public DateTime getCurrentMonth() {
        return currentMonth;
    }

    void showMonth(DateTime month, AUCalendar auCalendar) {
        currentMonth = month;
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(layoutResId, this);
        int offset = month.getDayOfWeek() - 1;
        int days = month.dayOfMonth().getMaximumValue();
        LinearLayout week = null;
        for (int cell = 0; cell < (offset + days + 6) / 7 * 7; cell++) {
            if (cell % 7 == 0) {
                week = new LinearLayout(getContext());
                addView(week);
            }
            TextView dayView = (TextView) inflater.inflate(dayLayoutResId, week, false);
            week.addView(dayView);
            if (cell >= offset && cell < offset + days) {
                DateTime day = month.plusDays(cell - offset);
                dayView.setText(String.valueOf(day.getDayOfMonth()));
                dayView.setOnClickListener(v -> auCalendar.selectDay(day));
            }
        }
    }
}
