/*
 * Confirmation screen that slides in, shows an Up arrow, and offers an action that opens
 * FormDataActivity and closes this screen, so Back does not return here.
 */
package com.fendadex.mavenpoi.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendadex.mavenpoi.R;

public class SuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);

        ButterKnife.bind(this);
        setTitle("Success");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @OnClick(R.id.addanother)
    public void addAnother() {

        startActivity(new Intent(this, FormDataActivity.class));
        finish();
    }

}
