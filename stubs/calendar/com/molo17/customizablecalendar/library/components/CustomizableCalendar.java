/*
 * Stand-in for the customizable calendar library, which no registry serves: not that library, but
 * a small working replacement with only the members that the app calls.
 */
package com.molo17.customizablecalendar.library.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.molo17.customizablecalendar.library.interactors.AUCalendar;
import com.molo17.customizablecalendar.library.interactors.ViewInteractor;

/**
 * The calendar view. Once a ViewInteractor is injected it shows the months of the current
 * AUCalendar.
 */
public class CustomizableCalendar extends LinearLayout {

    public CustomizableCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void injectViewInteractor(ViewInteractor viewInteractor) {
        removeAllViews();
        CalendarRecyclerView calendarRecyclerView = new CalendarRecyclerView(getContext());
        addView(calendarRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        calendarRecyclerView.showMonths(AUCalendar.getInstance(), viewInteractor);
    }
}
