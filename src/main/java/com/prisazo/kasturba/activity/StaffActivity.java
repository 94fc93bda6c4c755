package com.prisazo.kasturba.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.fragment.AllStaffAttFragment;
import com.prisazo.kasturba.fragment.AllStandardFragment;
import com.prisazo.kasturba.fragment.MesageCenterFragment;

/**
 * Hosts the staff lists by the "categoryname" extra: the class list (Home Work, Time Table,
 * Attendance, Student Details), the staff groups (Staff Attendance) or the message center. The
 * fragments look up this screen's toolbar ids.
 */
public class StaffActivity extends AppCompatActivity {

    private String categoryname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff);

        categoryname = getIntent().getStringExtra("categoryname");
        if (categoryname == null) {
            categoryname = "Student Details";
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tv_title = toolbar.findViewById(R.id.toolbar_title);
        tv_title.setText(categoryname);
    }

    /**
     * The list is (re)built on every start, so coming back from a screen opened here (attendance
     * taken, home work added, a message sent) reads it again with the new counts and messages.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Fragment fragment;
        switch (categoryname) {
            case "Staff Attendance":
                fragment = AllStaffAttFragment.newInstance(categoryname);
                break;
            case "Message Center":
                fragment = MesageCenterFragment.newInstance(categoryname);
                break;
            default:
                fragment = AllStandardFragment.newInstance(categoryname);
                break;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    public void OnBackButtonPressed(View v) {
        finish();
    }
}
