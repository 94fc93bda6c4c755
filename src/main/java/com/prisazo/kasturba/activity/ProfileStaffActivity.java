/*
 * Opens the database, looks up the staff row for the staff id saved in preferences, and copies its
 * eleven columns into the matching text views. If there is no row, it shows the blank text
 * instead. The cursor is closed on both paths. The toolbar's back button calls
 * OnBackButtonPressed, which finishes the activity.
 */
package com.prisazo.kasturba.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.database.DatabaseManager;
import com.prisazo.kasturba.utils.PrefUtils;

/**
 * The signed-in staff member's profile, read from the stored StaffProfile row.
 */
public class ProfileStaffActivity extends AppCompatActivity {

    public DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DatabaseManager gets a helper of its own, separate from the one kept in databaseHelper,
        // and closes any different helper it held before.
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(ProfileStaffActivity.this);
        setContentView(R.layout.activity_profile_staff);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tv_title = toolbar.findViewById(R.id.toolbar_title);
        tv_title.setText("Profile");

        // When preferences hold no "staffid", the empty default is passed, and a lookup that
        // matches no row leaves the profile blank.
        Cursor cursor = databaseHelper.selectStaffProfile(PrefUtils.getString("staffid", ""));
        if (cursor.moveToFirst()) {
            setText(R.id.tv_staffname, cursor, "staffname");
            setText(R.id.tv_staffdesignation, cursor, "staffdes");
            setText(R.id.tv_staffid, cursor, "staffid");
            setText(R.id.tv_staffqualification, cursor, "staffqualification");
            // Column names are given exactly as the query returns them, for example
            // "staffwexperience" and "staffadrress" below.
            setText(R.id.tv_staffexperience, cursor, "staffwexperience");
            setText(R.id.tv_staffphone, cursor, "staffphone");
            setText(R.id.tv_staffphone1, cursor, "staffphone1");
            setText(R.id.tv_staffsex, cursor, "staffsex");
            setText(R.id.tv_staffdob, cursor, "staffdob");
            setText(R.id.tv_staffsection, cursor, "staffsection");
            setText(R.id.tv_staffaddress, cursor, "staffadrress");
        } else {
            findViewById(R.id.tvblank).setVisibility(View.VISIBLE);
        }
        cursor.close();
    }

    /**
     * Fills the view with the text from the current cursor row. getColumnIndex returns -1 for a
     * name that is not among the query's columns, so each name must match exactly.
     */
    private void setText(int id, Cursor cursor, String column) {
        ((TextView) findViewById(id)).setText(cursor.getString(cursor.getColumnIndex(column)));
    }

    public void OnBackButtonPressed(View v) {
        finish();
    }
}
