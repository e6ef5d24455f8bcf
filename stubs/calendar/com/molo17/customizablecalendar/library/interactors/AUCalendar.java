/*
 * Stand-in for the customizable calendar library, which no registry serves: not that library, but
 * a small working replacement with only the members that the app calls.
 */
package com.molo17.customizablecalendar.library.interactors;

import com.molo17.customizablecalendar.library.model.Calendar;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Holds the Calendar model that the calendar view shows, and reports each change of it.
 */
public class AUCalendar {

    private static AUCalendar instance;

    private final Calendar calendar;
    private final PublishSubject<ChangeSet> changes = PublishSubject.create();

    private AUCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * Makes the given model the one that is shown, replacing the previous one.
     */
    public static AUCalendar getInstance(Calendar calendar) {
        instance = new AUCalendar(calendar);
        return instance;
    }

    public static AUCalendar getInstance() {
        return instance;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public Observable<ChangeSet> observeChangesOnCalendar() {
        return changes;
    }

    /**
     * A day from the min to the max date, both days included, becomes the first selected day; any
     * other day is ignored.
     */
    public void selectDay(DateTime day) {
        LocalDate date = day.toLocalDate();
        if (date.isBefore(calendar.getMinDate().toLocalDate()) || date.isAfter(calendar.getMaxDate().toLocalDate())) {
            return;
        }
        calendar.setFirstSelectedDay(day);
        changes.onNext(new ChangeSet(Collections.singletonList("firstSelectedDay")));
    }

    public static class ChangeSet {

        private final List<String> changedFields;

        ChangeSet(List<String> changedFields) {
            this.changedFields = changedFields;
        }

        public List<String> getChangedFields() {
            return changedFields;
        }
    }
}
