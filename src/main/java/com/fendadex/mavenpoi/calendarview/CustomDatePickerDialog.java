/*
 * Calendar picker fragment that reports either a single date or the end of a range. getInstance
 * packs the start date, optional end date and day limits into arguments. A listener must be set
 * before the view is created, because onCreateView reads isEndDateSelection when it builds the
 * bounds. onCreateView builds the calendar model and subscribes to its changes, and onViewCreated
 * injects CustomViewInteractor. A change to the first selected day calls the listener at most once
 * and dismisses, and onDestroyView disposes the subscription.
 */
package com.fendadex.mavenpoi.calendarview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.fendadex.mavenpoi.R;
import com.molo17.customizablecalendar.library.components.CustomizableCalendar;
import com.molo17.customizablecalendar.library.interactors.AUCalendar;
import com.molo17.customizablecalendar.library.model.Calendar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.Date;

import org.joda.time.DateTime;

public class CustomDatePickerDialog extends DialogFragment {

    private static final String ARG_SELECTED_DATE = "selected_date";

    /**
     * ARG_MIN_DAYS counts days back from now for the earliest selectable day, and ARG_MAX_DAYS
     * counts days forward for the latest.
     */
    private static final String ARG_SELECTED_END_DATE = "selected_end_date";
    private static final String ARG_MIN_DAYS = "arg_min_days";
    private static final String ARG_MAX_DAYS = "arg_max_days";

    @Nullable
    private OnDateSetListener mDateSetListener;
    /**
     * When true, the tapped day is reported as the end date, paired with the start date from the
     * arguments, and the earliest selectable day becomes that start.
     */
    private boolean isEndDateSelection;

    private CompositeDisposable subscriptions;
    CustomizableCalendar widget;

    public static CustomDatePickerDialog getInstance(Date date, Date endDate, int minDays,
                                              int maxDays) {
        CustomDatePickerDialog calendarDialog = new CustomDatePickerDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_SELECTED_DATE, date);
        bundle.putSerializable(ARG_SELECTED_END_DATE, endDate);
        bundle.putInt(ARG_MIN_DAYS, minDays);
        bundle.putInt(ARG_MAX_DAYS, maxDays);
        calendarDialog.setArguments(bundle);
        calendarDialog.setStyle(STYLE_NORMAL, R.style.CalenderDialogTheme);
        // With showsDialog false the fragment adds its view like an ordinary fragment, so
        // getDialog() yields null and the window-related branches below are skipped.
        calendarDialog.setShowsDialog(false);

        return calendarDialog;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getShowsDialog() && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_custom_date_picker, container, false);

        // toolbar for dialog
        Toolbar toolbar = view.findViewById(R.id.toolbar_calendar);
        toolbar.setTitle("Select Date");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> {
            dismiss();
        });


        widget = view.findViewById(R.id.customizable_calendar);
        // Any exception during setup, such as a null arguments bundle, is swallowed: the inflated
        // view is still returned, but without a calendar model or subscription.
        try {
            Date selectedDate = (Date) getArguments().getSerializable(ARG_SELECTED_DATE);

            // A null start date falls back to now, and that value also becomes the start reported
            // in end-date mode.
            if (selectedDate == null) {
                selectedDate = new Date();
            }
            Date selectedEndDate = (Date) getArguments().getSerializable(ARG_SELECTED_END_DATE);
            // Example: maxDays 30 puts the latest selectable day 30 days after now.
            DateTime maxDate = new DateTime().plusDays(getArguments().getInt(ARG_MAX_DAYS));

            DateTime minDate = new DateTime();
            if (isEndDateSelection) {
                // an end date cannot come before the already chosen start date
                minDate = minDate.withMillis(selectedDate.getTime());
            } else {
                // Example: minDays 7 puts the earliest selectable day 7 days before now.
                minDate = minDate.plusDays(-getArguments().getInt(ARG_MIN_DAYS));
            }


            Calendar builder = new Calendar(minDate, maxDate);
            builder.setMultipleSelection(true);
            // The range is preselected only when the end is strictly after the start; an equal or
            // earlier end highlights just the start day.
            if (selectedEndDate != null && new DateTime(selectedDate.getTime()).isBefore(new DateTime(selectedEndDate.getTime()))) {
                builder.setFirstSelectedDay(new DateTime(selectedDate.getTime()));
                builder.setLastSelectedDay(new DateTime(selectedEndDate.getTime()));
            } else {
                builder.setFirstSelectedDay(new DateTime(selectedDate.getTime()));
            }

            AUCalendar groupCalendar = AUCalendar.getInstance(builder);
            final Date finalSelectedDate = new Date(selectedDate.getTime());

            subscriptions = new CompositeDisposable();
            subscriptions.add(groupCalendar.observeChangesOnCalendar().subscribe(new Consumer<AUCalendar.ChangeSet>() {
                public void accept(AUCalendar.ChangeSet change) throws Exception {
                    // Only changes to the first selected day react; changes to any other field are
                    // ignored.
                    if (change.getChangedFields().contains("firstSelectedDay")) {
                        if (mDateSetListener != null) {
                            if (isEndDateSelection) {
                                mDateSetListener.onDateSet(finalSelectedDate, builder.getFirstSelectedDay().toDate());
                            } else {
                                mDateSetListener.onDateSet(builder.getFirstSelectedDay().toDate(), null);
                            }
                            // Clearing the listener makes it fire at most once, even if further
                            // change events arrive before the fragment goes away.
                            mDateSetListener = null;
                        }
                        CustomDatePickerDialog.this.dismiss();
                    }
                }
            }));
        } catch (Exception ex) {
        }
        return view;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getActivity();
        CustomViewInteractor interactor = new CustomViewInteractor(context);
        widget.injectViewInteractor(interactor);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView subscribes again when the view comes back.
        if (subscriptions != null) {
            // Disposing stops the change callback from reaching a fragment whose view is gone.
            subscriptions.dispose();
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Runs only when a dialog window exists, which getInstance's setShowsDialog(false)
            // rules out unless that setting is changed later.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.CalenderDialogTheme;
        }
    }

    public void setDateSetListener(OnDateSetListener dateSetListener) {
        mDateSetListener = dateSetListener;
        // Resets range mode, so a reused instance reports a single start date with a null end.
        isEndDateSelection = false;
    }

    public void setRangeSetListener(boolean isEndDateSelection, OnDateSetListener dateSetListener) {
        this.isEndDateSelection = isEndDateSelection;
        mDateSetListener = dateSetListener;
    }

    /**
     * In single mode endDate is null; in end-date mode startDate is the start from the arguments
     * (or now when none was given) and endDate is the tapped day.
     */
    public interface OnDateSetListener {
        void onDateSet(Date startDate, @Nullable Date endDate);
    }
}
