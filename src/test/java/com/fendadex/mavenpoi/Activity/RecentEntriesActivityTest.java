/*
 * Robolectric tests of the recent-entries list reached from the form, run against the ServiceStub
 * server and its seeded rows for POI 11. openRecentEntries opens the form with
 * FormDataActivityTest.openForm and starts this screen from the intent the form fires. It then
 * waits until rlList shows, which marks the first load as handled. pickToday and findDay drive the
 * date-picker dialog through its calendar views, so a search can cover a single day. Tests that
 * need extra rows add them with stub.addEntry before opening the screen, so both the first load
 * and later searches see them.
 */
package com.fendadex.mavenpoi.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendadex.mavenpoi.R;
import com.fendadex.mavenpoi.StubServiceTest;
import com.fendadex.mavenpoi.calendarview.DateUtil;
import com.fendadex.mavenpoi.poi_common.RetrofitClient;
import com.molo17.customizablecalendar.library.components.MonthGridView;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A tall screen, so that all three seeded rows are laid out at once. */
@Config(qualifiers = "h1000dp")
public class RecentEntriesActivityTest extends StubServiceTest {

    /** Opens recent entries from the signed-in form and waits for the first load. */
    static RecentEntriesActivity openRecentEntries() {
        FormDataActivity form = FormDataActivityTest.openForm();
        form.findViewById(R.id.btn_recent_entries).performClick();
        // buildActivity does not follow the click by itself, so the intent the form recorded is
        // passed in to create the activity.
        RecentEntriesActivity recent = Robolectric.buildActivity(RecentEntriesActivity.class, awaitStarted(form)).setup().get();
        await(() -> recent.rlList.getVisibility() == View.VISIBLE);
        return recent;
    }

    static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    /** Taps the date field and, in the calendar that opens, today's cell. */
    static void pickToday(RecentEntriesActivity recent, int fieldId) {
        recent.findViewById(fieldId).performClick();
        // Showing a DialogFragment commits its transaction later, so the looper is idled before
        // the fragment is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) recent.getSupportFragmentManager().findFragmentByTag("DatePickerDialog");
        assertTrue(picker.getDialog().isShowing());
        ViewGroup calendar = picker.getView().findViewById(R.id.customizable_calendar);
        // The calendar view holds a single child, the month list, so child 0 is the RecyclerView
        // of MonthGridViews.
        RecyclerView months = (RecyclerView) calendar.getChildAt(0);
        DateTime today = DateTime.now();
        // Month views exist only after the RecyclerView has laid out, which happens while the
        // looper runs, so the cell is searched for repeatedly.
        await(() -> findDay(months, today) != null);
        findDay(months, today).performClick();
        // The dialog is expected to close once a day is picked. If today lay outside the
        // calendar's min-to-max range, the tap would be ignored and this wait would time out.
        await(() -> !picker.isAdded());
    }

    static View findDay(RecyclerView months, DateTime day) {
        for (int m = 0; m < months.getChildCount(); m++) {
            MonthGridView month = (MonthGridView) months.getChildAt(m);
            // Several months may be laid out at once, so only the one whose year and month match
            // the day is searched.
            if (!month.getCurrentMonth().toString("yyyy-MM").equals(day.toString("yyyy-MM"))) {
                continue;
            }
            // Child 0 of a month is its title layout, so the weeks start at index 1.
            for (int w = 1; w < month.getChildCount(); w++) {
                ViewGroup week = (ViewGroup) month.getChildAt(w);
                for (int d = 0; d < week.getChildCount(); d++) {
                    TextView cell = (TextView) week.getChildAt(d);
                    // Padding cells before the first day and after the last have no text, so
                    // matching the day number finds the one real cell; on the 7th, only the cell
                    // reading 7 matches.
                    if (cell.getText().toString().equals(String.valueOf(day.getDayOfMonth()))) {
                        return cell;
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void rowsShowBusTimeAmountStatusRemarksAndImage() {
        RecentEntriesActivity recent = openRecentEntries();
        RecyclerView list = recent.recyclerView;
        // Waiting for three children, not just for the list to be visible, makes sure every seeded
        // row has been bound before it is read.
        await(() -> list.getChildCount() == 3);

        View newest = list.getChildAt(0);
        assertEquals("GJ01AB1234", text(newest, R.id.busnumber).getText().toString());
        // The expected text is made by formatting this instant with the pattern the row should
        // use, in the test's default time zone.
        long millis = 1795427100000L - 41400000;
        assertEquals(new SimpleDateFormat("hh:mm a, dd MMM").format(new Date(millis)), text(newest, R.id.time_entry).getText().toString());
        // The amount is expected as a printed double, so 3255 reads 3255.0.
        assertEquals("3255.0", text(newest, R.id.amount).getText().toString());
        assertEquals("Bill amount does not match", text(newest, R.id.remarks).getText().toString());
        assertNotNull(((ImageView) newest.findViewById(R.id.bill_image)).getDrawable());
        // Rows come newest first, so the statuses run Rejected, Approved, Pending down the list,
        // each with its own text colour.
        String[] words = {"Rejected", "Approved", "Pending"};
        String[] colours = {"#B22222", "#008000", "#767676"};
        for (int row = 0; row < 3; row++) {
            TextView status = text(list.getChildAt(row), R.id.status);
            assertEquals(words[row], status.getText().toString());
            assertEquals(Color.parseColor(colours[row]), status.getCurrentTextColor());
        }
    }

    @Test
    public void pickedRangeShowsOnlyItsRows() {
        long now = System.currentTimeMillis();
        // addEntry checks that driver 501 belongs to bus 301 and that the bus belongs to POI 11's
        // company, and throws otherwise. One row is dated now and one three days earlier.
        stub.addEntry(11, 301, 501, 92.5, 10, 925, "", now);
        stub.addEntry(11, 302, 503, 92.5, 30, 2775, "", now - 3 * 86_400_000L);
        RecentEntriesActivity recent = openRecentEntries();

        // Picking today for both ends gives a one-day range. ServiceStub compares each row's day
        // in the system zone, so only the row added now falls inside it.
        pickToday(recent, R.id.tv_select_from_date);
        pickToday(recent, R.id.tv_select_to_date);
        assertEquals(LocalDate.now().toString(), recent.tvFromDate.getText().toString());
        assertEquals(LocalDate.now().toString(), recent.tvToDate.getText().toString());
        recent.btnSearch.performClick();

        // The list may still be visible with its rows from the first load, so a child count of 1
        // is what marks the search result.
        await(() -> recent.recyclerView.getVisibility() == View.VISIBLE && recent.recyclerView.getChildCount() == 1);
        assertEquals(1, recent.recyclerView.getAdapter().getItemCount());
        assertEquals("925.0", text(recent.recyclerView.getChildAt(0), R.id.amount).getText().toString());
    }

    @Test
    public void emptyRangeSaysNoData() {
        RecentEntriesActivity recent = openRecentEntries();
        // Searching at once sends the range the screen opened with, and the expected no-data text
        // means no row falls within it.
        recent.btnSearch.performClick();

        await(() -> recent.llText.getVisibility() == View.VISIBLE);
        assertEquals("No data found...", recent.tvMessage.getText().toString());
        assertEquals(View.GONE, recent.recyclerView.getVisibility());
    }

    @Test
    public void reversedRangeShowsTheServersError() {
        RecentEntriesActivity recent = openRecentEntries();
        // Setting toDate to yesterday while fromDate keeps its opening value puts from after to.
        // ServiceStub refuses that and returns this message as ErrorMessage.
        recent.toDate = new Date(System.currentTimeMillis() - 86_400_000L);
        recent.btnSearch.performClick();

        await(() -> recent.llText.getVisibility() == View.VISIBLE);
        assertEquals("From date is after To date", recent.tvMessage.getText().toString());
    }

    @Test
    public void moreThanThirtyMatchesShowsThirtyAndSaysSo() {
        for (int i = 0; i < 31; i++) {
            // Thirty-one rows dated now, plus any seeded rows in range, exceed RANGE_LIMIT of 30.
            // The server therefore sends rows 0 to 29 and sets IsDataExceeded to true.
            stub.addEntry(11, 301, 501, 92.5, 1, 92.5, "", System.currentTimeMillis());
        }
        RecentEntriesActivity recent = openRecentEntries();
        recent.btnSearch.performClick();

        await(() -> recent.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(30, recent.recyclerView.getAdapter().getItemCount());
        assertEquals("Displaying last 30 bill details at a time...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappedRowOpensItsDetailAndBackReturns() {
        RecentEntriesActivity recent = openRecentEntries();
        await(() -> recent.recyclerView.getChildCount() == 3);
        // Child 1 is the seeded row shown as Approved, which sits between the Rejected newest row
        // and the Pending one.
        recent.recyclerView.getChildAt(1).performClick();

        ExpenseDetailActivity detail = Robolectric.buildActivity(ExpenseDetailActivity.class, awaitStarted(recent)).setup().get();
        assertEquals("GJ01CD5678", detail.busNumber.getText().toString());
        assertEquals("Dinesh Yadav", detail.driverName.getText().toString());
        assertEquals("92.5", detail.deiselRate.getText().toString());
        assertEquals("55.5", detail.deiselQuantity.getText().toString());
        // The bill amount equals rate times quantity: 92.5 × 55.5 = 5133.75.
        assertEquals("5133.75", detail.billAmount.getText().toString());
        assertEquals("Ramesh Patel", detail.userName.getText().toString());
        assertEquals("Approved", detail.status.getText().toString());
        assertEquals("Verified with bill", detail.remarks.getText().toString());
        assertFalse(detail.isFinishing());
        // Choosing the home item is expected to finish the detail screen, returning to the list
        // instead of opening a new screen.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void errorStatusesShowAMessageInsteadOfCrashing() {
        FormDataActivity form = FormDataActivityTest.openForm();
        // The URL is switched only after the form has loaded, so sign-in and the form's calls
        // still reach Service.svc, and only the recent-entries calls get a 404.
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, stub.baseUrl().replace("Service.svc", "Missing.svc"));
        form.findViewById(R.id.btn_recent_entries).performClick();
        RecentEntriesActivity recent = Robolectric.buildActivity(RecentEntriesActivity.class, awaitStarted(form)).setup().get();

        await(() -> recent.rlList.getVisibility() == View.VISIBLE);
        // The first load reports the error as a toast but still shows rlList, while the later
        // search shows the same text in tvMessage.
        assertEquals("HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
        recent.btnSearch.performClick();
        await(() -> recent.llText.getVisibility() == View.VISIBLE);
        assertEquals("HTTP 404 Not Found", recent.tvMessage.getText().toString());
    }

    @Test
    public void noonReadsAsTwelveInTwentyFourHourTime() {
        // An hour of 12 must stay 12 in 24-hour form rather than wrap to 00.
        assertEquals("12:30", DateUtil.getReadableTime24HourGds("2026-12-17 12:30:00"));
    }
}
