/*
 * Sets the visitors layout and its toolbar title. OnBackButtonPressed, which is public and takes a
 * View, finishes the activity.
 */
package com.prisazo.kasturba.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.prisazo.kasturba.R;

/**
 * The visitors data screen: its title and a back button.
 */
public class VisitorsDataActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitors);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Visitors Data");
    }

    public void OnBackButtonPressed(View v) {
        finish();
    }
}
