/*
 * Shows the details of one expense entry passed in through the launching intent. onCreate inflates
 * the layout, binds the views, enables the up button and a slide transition, then reads the
 * serialized RecentEntryList extra stored under RecentEntriesActivity.DETAILS_LIST and hands it to
 * showDetails. showDetails fills each text view, turns the status code into a label and loads the
 * entry's image. Selecting the action-bar home item finishes the activity.
 */
package com.fendadex.mavenpoi.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fendadex.mavenpoi.Data.recententry.RecentEntryList;
import com.fendadex.mavenpoi.R;

public class ExpenseDetailActivity extends AppCompatActivity {

    @BindView(R.id.bus_number)
    TextView busNumber;
    @BindView(R.id.driver_name)
    TextView driverName;
    @BindView(R.id.diesel_rate)
    TextView deiselRate;
    @BindView(R.id.diesel_quantity)
    TextView deiselQuantity;
    @BindView(R.id.bill_amount)
    TextView billAmount;
    @BindView(R.id.datetime)
    TextView datetime;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.remarks)
    TextView remarks;
    @BindView(R.id.image_view)
    ImageView imageView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_detail);
        // Binding must follow setContentView so that each annotated field finds its view;
        // showDetails depends on these fields being set.
        ButterKnife.bind(this);
        setTitle("Expense Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left );
        // The extra must be present, because showDetails calls getters on it directly and a null
        // entry would throw there.
        RecentEntryList recentEntryList=(RecentEntryList) getIntent().getSerializableExtra(RecentEntriesActivity.DETAILS_LIST);
        showDetails(recentEntryList);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        // This is the up arrow enabled in onCreate, so finishing the activity returns to the
        // previous screen.
        if(id==android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showDetails(RecentEntryList recentEntryList){
        // String.valueOf turns each getter's value into text, so the same call works whatever type
        // the getter returns.
        busNumber.setText(String.valueOf(recentEntryList.getBusmasternumber()));
        driverName.setText(String.valueOf(recentEntryList.getDriverconductorname()));
        deiselRate.setText(String.valueOf(recentEntryList.getRate()));
        deiselQuantity.setText(String.valueOf(recentEntryList.getQuantity()));
        billAmount.setText(String.valueOf(recentEntryList.getAmount()));
        datetime.setText(String.valueOf(recentEntryList.getEntryDatetime()));
        userName.setText(String.valueOf(recentEntryList.getUserName()));
        // A code of 0 shows Pending and 1 shows Approved; any other value, for example 2 or -1,
        // falls through to Rejected.
        int statusCode=recentEntryList.getStatus();
        if (statusCode==0){
            status.setText("Pending");
        } else if (statusCode==1) {
            status.setText("Approved");
        }else{status.setText("Rejected");}
        remarks.setText(String.valueOf(recentEntryList.getNarration()));
        // Glide is given the application context, so the load follows the app's lifecycle rather
        // than this activity's.
        Glide.with(getApplicationContext()).load(String.valueOf(recentEntryList.getImgLink())).into(imageView);
    }
}
