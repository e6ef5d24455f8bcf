/*
 * Robolectric tests that reach the form the way a user does. LoginActivityTest.signIn signs in,
 * and the form is built from the intent that sign-in started, so it reads the stored ids. The
 * helpers pick rows through the real list dialog by typing a query and tapping the single row
 * left, and type fills in the figures. Each test then checks the toasts, the next started
 * activity, whether the form is finishing, and what the stub service returns afterwards, such as
 * its entry count or the saved location.
 */
package com.fendadex.mavenpoi.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendadex.mavenpoi.Data.Login.LoginData;
import com.fendadex.mavenpoi.Data.recententry.RecentEntryList;
import com.fendadex.mavenpoi.R;
import com.fendadex.mavenpoi.StubServiceTest;
import com.fendadex.mavenpoi.poi_common.APIUtils;
import com.fendadex.mavenpoi.poi_common.GsonUtil;
import com.fendadex.mavenpoi.poi_common.RetrofitClient;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class FormDataActivityTest extends StubServiceTest {

    /** Signs in from the launcher and opens the form that the sign-in starts. */
    static FormDataActivity openForm() {
        LoginActivity login = LoginActivityTest.signIn("fuel01", "diesel@123");
        FormDataActivity form = Robolectric.buildActivity(FormDataActivity.class, awaitStarted(login)).setup().get();
        // The bus list loads asynchronously, so the helper waits for it; tapping the bus field
        // earlier would open an empty dialog.
        await(() -> !form.busList.isEmpty());
        return form;
    }

    /** Taps the field, types the query into the list dialog's search box and taps the one row left. */
    static void pick(FormDataActivity form, int fieldId, String query) {
        form.findViewById(fieldId).performClick();
        // Runs the main looper's pending work, so the dialog fragment is attached before pickShown
        // looks it up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        pickShown(form, query);
    }

    static void pickShown(FormDataActivity form, String query) {
        Fragment list = form.getSupportFragmentManager().findFragmentByTag("search_view_fragment");
        Toolbar toolbar = list.getView().findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, false);
        RecyclerView rows = list.getView().findViewById(R.id.rcv_searchable_list);
        // The query must leave exactly one row, both on screen and in the adapter, so the click at
        // index 0 hits the intended row.
        await(() -> rows.getChildCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        // The dialog removes itself after a pick; waiting for that keeps the next step from seeing
        // the old fragment.
        await(() -> !list.isAdded());
    }

    static void type(FormDataActivity form, String rate, String quantity, String amount) {
        ((EditText) form.findViewById(R.id.et_rate)).setText(rate);
        ((EditText) form.findViewById(R.id.et_quantity)).setText(quantity);
        ((EditText) form.findViewById(R.id.et_amount)).setText(amount);
        ((EditText) form.findViewById(R.id.et_img_link)).setText("http://localhost/bills/new.jpg");
    }

    @Test
    public void pickedBusAndDriverWithFiguresLandAsAnEntry() throws Exception {
        FormDataActivity form = openForm();
        // The count is taken before the submit, so the check compares against it rather than a
        // fixed number.
        int before = stub.entryCount();

        // The lowercase query "ab" is expected to leave GJ01AB1234 as the only row.
        pick(form, R.id.tv_bus, "ab");
        assertEquals("GJ01AB1234", ((TextView) form.findViewById(R.id.tv_bus)).getText().toString());
        // Picking the bus starts the driver load; the test waits until both drivers of that bus
        // have arrived before opening the driver dialog.
        await(() -> form.driverList.size() == 2);
        pick(form, R.id.tv_driver, "MAH");
        assertEquals("Mahesh Shah", ((TextView) form.findViewById(R.id.tv_driver)).getText().toString());
        // Rate 92.5 times quantity 20 equals the amount 1850, though the form sends all three as
        // typed.
        type(form, "92.5", "20", "1850");
        form.findViewById(R.id.btn_submit).performClick();

        // Submit is asynchronous, so the test waits for the started intent before checking that
        // the form is finishing.
        assertEquals(SuccessActivity.class.getName(), awaitStarted(form).getComponent().getClassName());
        assertTrue(form.isFinishing());
        assertEquals(before + 1, stub.entryCount());
        // The first row of the expense list, parsed from the service's JSON string with GsonUtil,
        // is expected to be the new entry.
        RecentEntryList entry = new GsonUtil(new Gson()).getList(APIUtils.getAPIService().getExpenseList(11, 3)
                .execute().body().getAPIMavenAPPGetExpenseListResult().getData(), RecentEntryList.class).get(0);
        assertEquals("GJ01AB1234", entry.getBusmasternumber());
        assertEquals("Mahesh Shah", entry.getDriverconductorname());
        assertEquals(1850, entry.getAmount(), 1e-9);
        assertEquals(0, entry.getStatus());
    }

    @Test
    public void busPickedAfterRecreationReachesTheNewForm() {
        LoginActivity login = LoginActivityTest.signIn("fuel01", "diesel@123");
        // The controller is kept so the activity can be recreated while the bus dialog is open.
        ActivityController<FormDataActivity> controller = Robolectric.buildActivity(FormDataActivity.class, awaitStarted(login)).setup();
        await(() -> !controller.get().busList.isEmpty());
        controller.get().findViewById(R.id.tv_bus).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate() destroys the form and builds a new one; the open dialog returns in the new
        // instance, where pickShown finds it by tag.
        FormDataActivity form = controller.recreate().get();
        pickShown(form, "ab");
        // The pick lands in the recreated form, which then loads that bus's drivers.
        assertEquals("GJ01AB1234", ((TextView) form.findViewById(R.id.tv_bus)).getText().toString());
        await(() -> form.driverList.size() == 2);
    }

    @Test
    public void missingDriverShowsAMessageAndSendsNothing() {
        FormDataActivity form = openForm();
        int before = stub.entryCount();

        // Only a bus is picked, so selectedDriver stays null and submit stops at the
        // required-field check.
        pick(form, R.id.tv_bus, "cd");
        type(form, "92.5", "20", "1850");
        form.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please fill all the details", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        // No request was sent, so the service's entry count is unchanged.
        assertEquals(before, stub.entryCount());
    }

    @Test
    public void refusedEntryShowsTheServersMessageAndStays() {
        FormDataActivity form = openForm();
        pick(form, R.id.tv_bus, "ab");
        await(() -> form.driverList.size() == 2);
        pick(form, R.id.tv_driver, "suresh");
        // Replaces the bus behind the UI with the second row of the list while tv_bus still shows
        // GJ01AB1234. The driver picked for the first bus therefore goes out with another bus id,
        // and the service is expected to refuse with "Unknown driver".
        form.selectedBus = form.busList.get(1);
        type(form, "92.5", "20", "1850");
        form.findViewById(R.id.btn_submit).performClick();

        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Unknown driver", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        // A refused entry leaves the form open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void savedLocationIsWhatTheNextSignInReturns() throws Exception {
        FormDataActivity form = openForm();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(23.0225);
        location.setLongitude(72.5714);
        // Only a GPS fix is set, so the network fallback is not reached.
        shadowOf((LocationManager) form.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        // The permission is not granted yet, so the first click only requests it and sends
        // nothing.
        form.findViewById(R.id.btn_save_location).performClick();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(form).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Passes back the request code the form used; onRequestPermissionsResult then calls
        // onSaveLocationClick again, which now passes the check.
        form.onRequestPermissionsResult(shadowOf(form).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});

        await(() -> "Location saved".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh sign-in returns the POI's row, whose MAVLat and MAVLong should equal the sent
        // 23.0225 and 72.5714.
        LoginData poi = APIUtils.getAPIService().savePost("fuel01", "diesel@123").execute().body()
                .getAPIAPPLoginValidateResult().getData().get(0);
        assertEquals(23.0225, poi.getMAVLat(), 1e-9);
        assertEquals(72.5714, poi.getMAVLong(), 1e-9);
    }

    @Test
    public void errorStatusShowsItInsteadOfCrashing() {
        LoginActivity login = LoginActivityTest.signIn("fuel01", "diesel@123");
        Intent started = awaitStarted(login);
        // Set after sign-in, so only the form's calls go to a path the service does not serve.
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, stub.baseUrl().replace("Service.svc", "Missing.svc"));
        FormDataActivity form = Robolectric.buildActivity(FormDataActivity.class, started).setup().get();

        await(() -> ShadowToast.getLatestToast() != null);
        // The 404 reply has no body, so the form routes it to onFailure as an HttpException, whose
        // message becomes the toast.
        assertEquals("HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
        // A failed load leaves busList as the initial empty list.
        assertTrue(form.busList.isEmpty());
    }
}
