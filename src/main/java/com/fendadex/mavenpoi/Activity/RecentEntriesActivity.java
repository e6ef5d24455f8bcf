/*
 * Shows the recent expense entries for one POI and company and lets the user narrow them to a date
 * range. onCreate binds the views and calls getExpenseList, which reads poiId and companyId from
 * the intent extras and requests the default list. onSearchClick reuses those ids with fromDate
 * and toDate, so it depends on getExpenseList having run first. Both requests run asynchronously
 * through Retrofit, and their callbacks switch between the progress panel, the list container and
 * the message panel. Each successful result replaces the RecyclerView's adapter through
 * settingAdapter. The two date pickers only store the chosen date and update its label; no request
 * is sent until search is tapped.
 */
package com.fendadex.mavenpoi.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fendadex.mavenpoi.Adapter.RecentEntryAdapter;
import com.fendadex.mavenpoi.Data.recententry.RecentEntry;
import com.fendadex.mavenpoi.Data.recententry.RecentEntryList;
import com.fendadex.mavenpoi.Data.recententrydatelist.Data;
import com.fendadex.mavenpoi.Data.recententrydatelist.RecentEntryDateList;
import com.fendadex.mavenpoi.Data.recententrydatelist.Table1;
import com.fendadex.mavenpoi.R;
import com.fendadex.mavenpoi.calendarview.CustomDatePickerDialog;
import com.fendadex.mavenpoi.calendarview.DateUtil;
import com.fendadex.mavenpoi.poi_common.APIUtils;
import com.fendadex.mavenpoi.poi_common.GsonUtil;
import com.fendadex.mavenpoi.poi_common.LoginService;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public class RecentEntriesActivity extends AppCompatActivity {

    public static final String DETAILS_LIST = "a";
    @BindView(R.id.entry_detail_list)
    RecyclerView recyclerView;
    /**
     * Holds only the list from the initial load. The search callback parses into a local variable
     * of the same name, so a search leaves this field unchanged.
     */
    public List<RecentEntryList> recentEntryLists;
    /**
     * Both are zero until getExpenseList copies them from the intent extras, and onSearchClick
     * sends them unchanged.
     */
    public int poiId, companyId;
    @BindView(R.id.tv_select_from_date)
    TextView tvFromDate;
    @BindView(R.id.tv_select_to_date)
    TextView tvToDate;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.rllist)
    RelativeLayout rlList;
    @BindView(R.id.lltext)
    LinearLayout llText;
    @BindView(R.id.tlmessage)
    TextView tvMessage;
    /**
     * Converts the data payload inside each API result into model objects: one object for the
     * range search, a list for the initial load.
     */
    GsonUtil gsonUtil = new GsonUtil(new Gson());
    private RecentEntryAdapter recentEntryAdapter;
    /**
     * Both bounds start at the activity's creation time, so a search made before any pick sends
     * that moment, formatted by DateUtil.formatDate, as both ends of the range.
     */
    Date fromDate = new Date();
    Date toDate = new Date();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_entries);

        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Recent Entries");

        // This must come after ButterKnife.bind, because it immediately changes the visibility of
        // llProgress and rlList.
        getExpenseList();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up item is handled here, and it finishes the activity. Every other item goes to
        // the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.tv_select_from_date)
    public void onFromDateClicked() {
        openFromDatePicker();
    }

    @OnClick(R.id.tv_select_to_date)
    public void onToDateClicked() {
        openToDatePicker();
    }

    @OnClick(R.id.btn_search)
    public void onSearchClick() {

        LoginService loginService =
                APIUtils.getAPIService();

        // The list stays hidden while the request runs. Only a non-empty success shows it again,
        // so an error or an empty result leaves the message panel in its place.
        llProgress.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);


        // The dates go to the server as strings from DateUtil.formatDate, together with the ids
        // read in getExpenseList.
        Call<RecentEntryDateList> call = loginService
                .getExpenseDateWiseList(DateUtil.formatDate(fromDate), DateUtil.formatDate(toDate), poiId, companyId);
        call.enqueue(new Callback<RecentEntryDateList>() {
            @Override
            public void onResponse(Call<RecentEntryDateList> call, Response<RecentEntryDateList> response) {

                // An HTTP error status comes without a body and is shown as a failure.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // The success flag is inside the body, so an HTTP 200 can still carry a
                // server-side error, which the else branch displays.
                if (response.body().getAPIMavenAPPGetExpenseListRangeResult().isIsSuccess()) {

                    // The parsed Data carries two tables. Table holds the entries for the list,
                    // and the first row of Table1 carries the flag that says whether the results
                    // were capped.
                    Data data = gsonUtil.getItem(response.body().getAPIMavenAPPGetExpenseListRangeResult().getData(), Data.class);
                    List<RecentEntryList> recentEntryLists = data.getTable();
                    List<Table1> table1 = data.getTable1();


                    // For an empty result the message panel replaces the list, which stays hidden
                    // from the step above.
                    if (data.getTable().isEmpty()) {
                        llProgress.setVisibility(View.GONE);
                        llText.setVisibility(View.VISIBLE);
                        tvMessage.setText("No data found...");
                    } else {

                        llProgress.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        llText.setVisibility(View.GONE);

                        settingAdapter(recentEntryLists);
                    }

                    // This check runs whether or not the table was empty, so the capped-results
                    // toast can appear together with either outcome.
                    if (data.getTable1().get(0).getIsDataExceeded()) {
                        Toast.makeText(getApplicationContext(), "Displaying last 30 bill details at a time...", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // The server's own error text goes into the message panel instead of a toast.
                    llProgress.setVisibility(View.GONE);
                    llText.setVisibility(View.VISIBLE);

                    String messageError = response.body().getAPIMavenAPPGetExpenseListRangeResult().getErrorMessage();
                    tvMessage.setText(messageError);
                }

            }

            @Override
            public void onFailure(Call<RecentEntryDateList> call, Throwable t) {

                // This branch receives network and parsing errors, and also the HTTP errors that
                // onResponse forwards here. Each case shows the throwable's message in the panel.
                llProgress.setVisibility(View.GONE);
                llText.setVisibility(View.VISIBLE);

                String messageError = t.getMessage();
                tvMessage.setText(messageError);

            }
        });
    }


    /**
     * Open from date picker dialog
     */
    void openFromDatePicker() {
        // The picker opens on the current fromDate. Its listener only saves the chosen date and
        // its label, and changes nothing else.
        CustomDatePickerDialog dpd = CustomDatePickerDialog.getInstance(fromDate, null, 360, 0);
        dpd.setDateSetListener((date, calendarSelected) -> {
            fromDate = date;
            tvFromDate.setText(DateUtil.formatDate(date));
        });
        // If showing the dialog throws, the error is logged through Timber and the activity keeps
        // running.
        try {
            dpd.show(getSupportFragmentManager(), "DatePickerDialog");
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Open to date picker dialog
     */
    void openToDatePicker() {
        // The picker receives fromDate as well as the current toDate. The listener below changes
        // only toDate and its label.
        CustomDatePickerDialog dpd = CustomDatePickerDialog.getInstance(fromDate, toDate, 360, 0);
        dpd.setDateSetListener((date, calendarSelected) -> {
            toDate = date;
            tvToDate.setText(DateUtil.formatDate(date));

        });
        try {
            dpd.show(getSupportFragmentManager(), "DatePickerDialog");
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void getExpenseList() {

        // Runs once from onCreate. The ids are read here, before any search can use them.
        Bundle bundle = getIntent().getExtras();
        poiId = bundle.getInt("poiId");
        companyId = bundle.getInt("companyId");

        LoginService loginService =
                APIUtils.getAPIService();

        // Every outcome below makes rlList visible again, whether success, server error or
        // failure. Only success fills the list.
        llProgress.setVisibility(View.VISIBLE);
        rlList.setVisibility(View.GONE);


        Call<RecentEntry> call = loginService
                .getExpenseList(poiId, companyId);
        call.enqueue(new Callback<RecentEntry>() {
            @Override
            public void onResponse(Call<RecentEntry> call, Response<RecentEntry> response) {

                // An HTTP error status comes without a body and is shown as a failure.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (response.body().getAPIMavenAPPGetExpenseListResult().isIsSuccess()) {
                    llProgress.setVisibility(View.GONE);
                    rlList.setVisibility(View.VISIBLE);

                    // The parsed list is kept in the field and also handed to the adapter.
                    recentEntryLists = gsonUtil.getList(response.body().getAPIMavenAPPGetExpenseListResult().getData(), RecentEntryList.class);
                    settingAdapter(recentEntryLists);

                } else {
                    llProgress.setVisibility(View.GONE);
                    rlList.setVisibility(View.VISIBLE);
                    String messageError = response.body().getAPIMavenAPPGetExpenseListResult().getErrorMessage();
                    // Unlike the range search, errors from this request appear as a toast and not
                    // in the message panel.
                    Toast.makeText(getApplicationContext(), messageError, Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<RecentEntry> call, Throwable t) {
                llProgress.setVisibility(View.GONE);
                rlList.setVisibility(View.VISIBLE);
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();

            }
        });

    }


    /**
     * Each call creates a new layout manager and adapter, so the list shown is always the one
     * passed in most recently.
     */
    public void settingAdapter(List<RecentEntryList> recentEntryLists) {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recentEntryAdapter = new RecentEntryAdapter(recentEntryLists);
        recyclerView.setAdapter(recentEntryAdapter);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
