package com.prisazo.kasturba.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.prisazo.kasturba.model.AddAttendancePost;
import com.prisazo.kasturba.utils.Constant;

/**
 * Attendance of a college class for one period, chosen above the member list. Queued offline
 * marks are kept per period.
 */
public class AddCollegeAttendanceActivity extends AddAttendanceActivity {

    private static final String[] PERIODS = {"Period 1", "Period 2", "Period 3", "Period 4",
            "Period 5", "Period 6", "Period 7", "Period 8"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("Period Attendance " + standard + " " + division);
        spinnerPeriod.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, PERIODS));
        spinnerPeriod.setVisibility(View.VISIBLE);
    }

    @Override
    protected String period() {
        return String.valueOf(spinnerPeriod.getSelectedItemPosition() + 1);
    }

    @Override
    protected long updateQueued(AddAttendancePost post) {
        return databaseHelper.updatePeriodViceAttendanceStatus(post, division, Constant.OFFLINE);
    }

    // The member's mark is the day's, not this period's, so every period starts present.
    @Override
    protected boolean startsPresent(String attendance) {
        return true;
    }
}
