/*
 * Reads the POI id and company id that sign-in left in shared preferences, then loads the
 * company's buses for the bus dialog. A bus pick comes back through onItemSelected, which resets
 * the driver and loads that bus's drivers for the driver dialog. Submit checks the picks and the
 * figures, posts them with the POI id, and moves to the success screen when the service accepts.
 * Each service call is enqueued, and its callback stores the data, moves on, or shows a toast with
 * either the server's message or the failure's message.
 */
package com.fendadex.mavenpoi.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendadex.mavenpoi.Data.FormSubmitResponse.FormSubmitResponse;
import com.fendadex.mavenpoi.Data.buslist.BusList;
import com.fendadex.mavenpoi.Data.buslist.BusListData;
import com.fendadex.mavenpoi.Data.driver.DriverList;
import com.fendadex.mavenpoi.Data.driver.DriverListData;
import com.fendadex.mavenpoi.Data.location.LocationSubmit;
import com.fendadex.mavenpoi.R;
import com.fendadex.mavenpoi.poi_common.APIUtils;
import com.fendadex.mavenpoi.poi_common.ListData;
import com.fendadex.mavenpoi.poi_common.LoginService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The diesel bill form for the POI kept at sign-in: the bus and then its driver are picked from
 * the company's lists, the bill's figures are typed in and submitted. It also opens the recent
 * entries and saves the POI's location.
 */
public class FormDataActivity extends AppCompatActivity implements ListData.SearchViewCallback<Parcelable> {

    /**
     * Request code for the location permission; onRequestPermissionsResult resumes saving only
     * when the result carries this code.
     */
    private static final int REQUEST_LOCATION = 1;

    @BindView(R.id.tv_bus)
    TextView tvBus;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.et_rate)
    EditText etRate;
    @BindView(R.id.et_quantity)
    EditText etQuantity;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.et_img_link)
    EditText etImgLink;
    /**
     * Read once in onCreate from the sign-in preferences, and 0 when nothing was stored; they are
     * passed unchanged to the requests below.
     */
    public int poiId, companyId;
    /**
     * These lists start empty, so a tap before the load finishes opens an empty list. The
     * callbacks replace these fields rather than filling them, so a dialog opened earlier keeps
     * the list it was handed.
     */
    List<BusListData> busList = new ArrayList<>();
    List<DriverListData> driverList = new ArrayList<>();
    /**
     * Null until picked. A new bus sets selectedDriver back to null, and submit refuses while
     * either one is null.
     */
    BusListData selectedBus;
    DriverListData selectedDriver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_data);

        ButterKnife.bind(this);
        setTitle("Diesel Entry");

        // LoginActivity writes these keys before it starts this screen, so on a launch through
        // sign-in both values are present.
        SharedPreferences preferences = getSharedPreferences(LoginActivity.PREFS, MODE_PRIVATE);
        poiId = preferences.getInt(LoginActivity.POI_ID, 0);
        companyId = preferences.getInt(LoginActivity.COMPANY_ID, 0);

        // The load is asynchronous. busList stays empty until a successful reply arrives, and it
        // stays empty on a refusal or a failed call.
        getBusList();
    }

    public void getBusList() {

        LoginService loginService =
                APIUtils.getAPIService();

        Call<BusList> call = loginService.saveBusList(companyId);
        call.enqueue(new Callback<BusList>() {
            @Override
            public void onResponse(Call<BusList> call, Response<BusList> response) {
                // A reply without a body, such as an HTTP error status, goes to onFailure wrapped
                // in an HttpException, whose message reads like "HTTP 404 Not Found". Every
                // failure therefore ends in the same toast.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // The HTTP call can succeed while the service still refuses. Only IsSuccess
                // decides whether Data is taken; otherwise ErrorMessage is shown.
                if (response.body().getAPIMavenAPPGetBusListAllResult().isIsSuccess()) {
                    busList = response.body().getAPIMavenAPPGetBusListAllResult().getData();
                } else {
                    String messageError = response.body().getAPIMavenAPPGetBusListAllResult().getErrorMessage();
                    Toast.makeText(getApplicationContext(), messageError, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BusList> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @OnClick(R.id.tv_bus)
    public void onBusClicked() {
        // Hands the dialog the busList object as it is at the tap; the pick comes back through
        // onItemSelected.
        ListData.showSearchViewFragment(getSupportFragmentManager(), busList, this::onItemSelected);
    }

    /**
     * Takes the pick from either list, also from a list dialog that outlived an earlier instance of
     * this screen. A new bus clears the driver, whose list is then loaded for that bus.
     */
    @Override
    public void onItemSelected(Parcelable data) {
        // The row's type decides the branch, and anything that is not a BusListData is cast to
        // DriverListData.
        if (data instanceof BusListData) {
            selectedBus = (BusListData) data;
            tvBus.setText(selectedBus.getBusNumber());
            // Cleared before the new list loads, because the earlier driver was chosen from the
            // previous bus's list.
            selectedDriver = null;
            tvDriver.setText("");
            getDriverList(selectedBus.getBusID());
        } else {
            selectedDriver = (DriverListData) data;
            tvDriver.setText(selectedDriver.getDriverName());
        }
    }

    /**
     * Fetches the drivers for busId within the company into driverList. Until the reply arrives,
     * driverList keeps whatever the last load stored.
     */
    public void getDriverList(int busId) {

        LoginService loginService =
                APIUtils.getAPIService();

        Call<DriverList> call = loginService.getDriverList(busId, companyId);
        call.enqueue(new Callback<DriverList>() {
            @Override
            public void onResponse(Call<DriverList> call, Response<DriverList> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // On a refusal, driverList is left as it was and only the server's message is
                // shown.
                if (response.body().getAPIMavenAPPGetDriverListAllResult().isIsSuccess()) {
                    driverList = response.body().getAPIMavenAPPGetDriverListAllResult().getData();
                } else {
                    String messageError = response.body().getAPIMavenAPPGetDriverListAllResult().getErrorMessage();
                    Toast.makeText(getApplicationContext(), messageError, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<DriverList> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @OnClick(R.id.tv_driver)
    public void onDriverClicked() {
        // Opens with whatever driverList holds at the tap; before any bus is picked, that is the
        // initial empty list.
        ListData.showSearchViewFragment(getSupportFragmentManager(), driverList, this::onItemSelected);
    }

    /**
     * The bus, the driver, the rate, the quantity and the amount are required; the image link
     * may stay empty.
     */
    @OnClick(R.id.btn_submit)
    public void onSubmitClick() {
        // The text is trimmed, so a field holding only spaces counts as empty and fails the check
        // below.
        String rate = etRate.getText().toString().trim();
        String quantity = etQuantity.getText().toString().trim();
        String amount = etAmount.getText().toString().trim();
        // All the checks run before any request is built, so an incomplete form sends nothing and
        // only shows the toast.
        if (selectedBus == null || selectedDriver == null || rate.isEmpty() || quantity.isEmpty() || amount.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please fill all the details", Toast.LENGTH_LONG).show();
            return;
        }

        LoginService loginService =
                APIUtils.getAPIService();

        // The figures are parsed and sent as typed, and the amount is not derived from rate times
        // quantity: "92.5", "20" and "1850" go out as 92.5f, 20.0f and 1850.0f. The ids come from
        // the picked rows, not from the text shown in the fields.
        Call<FormSubmitResponse> call = loginService.getResponse(poiId, selectedBus.getBusID(), selectedDriver.getDriverID(),
                Float.parseFloat(rate), Float.parseFloat(quantity), Float.parseFloat(amount), etImgLink.getText().toString().trim());
        call.enqueue(new Callback<FormSubmitResponse>() {
            @Override
            public void onResponse(Call<FormSubmitResponse> call, Response<FormSubmitResponse> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (response.body().getAPIMavenAPPSetExpenseEntryResult().isIsSuccess()) {
                    // finish() removes the form, so Back from the success screen does not return
                    // to it.
                    startActivity(new Intent(FormDataActivity.this, SuccessActivity.class));
                    finish();
                } else {
                    String messageError = response.body().getAPIMavenAPPSetExpenseEntryResult().getErrorMessage();
                    Toast.makeText(getApplicationContext(), messageError, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<FormSubmitResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @OnClick(R.id.btn_recent_entries)
    public void onRecentEntriesClick() {
        Intent intent = new Intent(this, RecentEntriesActivity.class);
        // These keys are plain literals with the same values as LoginActivity.POI_ID and
        // COMPANY_ID, not those constants.
        intent.putExtra("poiId", poiId);
        intent.putExtra("companyId", companyId);
        startActivity(intent);
    }

    /**
     * Sends the device's last known location as the POI's; without the location permission it
     * asks for it first and goes on once it is granted.
     */
    @OnClick(R.id.btn_save_location)
    public void onSaveLocationClick() {
        // The request is asynchronous, so this call ends here. The answer arrives in
        // onRequestPermissionsResult, which calls this method again so that it passes the check.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // getLastKnownLocation returns a cached fix without requesting a new one. GPS is tried
        // first and the network provider only when GPS has nothing; for example, no GPS fix but a
        // network fix sends the network fix.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        // With no fix from either provider, nothing is sent.
        if (location == null) {
            Toast.makeText(getApplicationContext(), "Location not available", Toast.LENGTH_LONG).show();
            return;
        }

        LoginService loginService =
                APIUtils.getAPIService();

        Call<LocationSubmit> call = loginService.saveLocation(poiId, location.getLatitude(), location.getLongitude());
        call.enqueue(new Callback<LocationSubmit>() {
            @Override
            public void onResponse(Call<LocationSubmit> call, Response<LocationSubmit> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (response.body().getAPIMavenAPPSetLatLongResult().isIsSuccess()) {
                    Toast.makeText(getApplicationContext(), "Location saved", Toast.LENGTH_LONG).show();
                } else {
                    String messageError = response.body().getAPIMavenAPPSetLatLongResult().getErrorMessage();
                    Toast.makeText(getApplicationContext(), messageError, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<LocationSubmit> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, hence the length check. A
        // denial does nothing and shows no message.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onSaveLocationClick();
        }
    }
}
