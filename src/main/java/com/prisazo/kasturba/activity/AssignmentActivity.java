/*
 * Shows one class's home work, taking the class from the extras or, when none are sent, from the
 * signed-in student's preferences. Online, the server's list is stored as a single JSON string in
 * one row per standard and division and then shown. Offline or after a failed call, that JSON is
 * read back and shown. A missing or empty server list shows the blank text and leaves the cache as
 * it was.
 */
package com.prisazo.kasturba.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.database.DatabaseManager;
import com.prisazo.kasturba.model.Assignment;
import com.prisazo.kasturba.model.AssignmentResponse;
import com.prisazo.kasturba.model.ExamPost;
import com.prisazo.kasturba.rest.ApiClient;
import com.prisazo.kasturba.rest.ApiInterface;
import com.prisazo.kasturba.utils.NetworkUtil;
import com.prisazo.kasturba.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A class's home work, cached per standard and division.
 */
public class AssignmentActivity extends AppCompatActivity {

    private DatabaseHelper databaseHelper;
    private ListView listView;
    private TextView tvblank;
    private String standard;
    private String division;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared DatabaseManager is given its own helper; the field helper below runs this
        // screen's queries.
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(this);
        setContentView(R.layout.activity_assignment);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Home Work");
        listView = findViewById(R.id.lv_assignment);
        tvblank = findViewById(R.id.tvblank);

        // The student's tile sends no class; a staff member's class row does.
        standard = getIntent().getStringExtra("standard");
        division = getIntent().getStringExtra("division");
        // Only standard is tested: if it is missing, both values come from preferences, but if
        // standard is sent without division, division stays null.
        if (standard == null) {
            standard = PrefUtils.getString("student_Standard", "");
            division = PrefUtils.getString("student_Division", "");
        }

        if (NetworkUtil.isNetworkAvailable(this)) {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            apiService.getAssignment(new ExamPost(standard, division)).enqueue(new Callback<AssignmentResponse>() {
                @Override
                public void onResponse(Call<AssignmentResponse> call, Response<AssignmentResponse> response) {
                    // An empty reply shows the blank text rather than the cached copy, and the
                    // cached copy is not overwritten.
                    if (response.body() == null || response.body().getAssignment() == null
                            || response.body().getAssignment().isEmpty()) {
                        showBlank();
                        return;
                    }
                    List<Assignment> assignments = response.body().getAssignment();
                    // The whole list is stored as one string, so the cache holds only the latest
                    // full reply for the class.
                    String json = new Gson().toJson(assignments);
                    Cursor cursor = databaseHelper.selectAssignments(standard, division);
                    // Inserting when no row exists and updating otherwise keeps one row per
                    // standard and division.
                    if (cursor.getCount() < 1) {
                        databaseHelper.insertstudentassignment(json, standard, division);
                    } else {
                        databaseHelper.updatestudentassignment(json, standard, division);
                    }
                    cursor.close();
                    showAssignments(assignments);
                }

                @Override
                public void onFailure(Call<AssignmentResponse> call, Throwable t) {
                    Log.e("ContentValues", t.toString());
                    // A failed call falls back to the last stored list, or to the blank text if
                    // there is none.
                    showCache();
                }
            });
        } else {
            showCache();
        }
    }

    private void showCache() {
        Cursor cursor = databaseHelper.selectAssignments(standard, division);
        // Only the first matching row is read.
        if (cursor.moveToFirst()) {
            // The TypeToken carries the full List of Assignment type to Gson, which a plain
            // List.class would lose; the rows then come back as Assignment objects and not as
            // maps.
            List<Assignment> assignments = new Gson().fromJson(cursor.getString(cursor.getColumnIndex("assignments")),
                    new TypeToken<List<Assignment>>() {
                    }.getType());
            showAssignments(assignments);
        } else {
            showBlank();
        }
        cursor.close();
    }

    private void showBlank() {
        listView.setVisibility(View.GONE);
        tvblank.setVisibility(View.VISIBLE);
        tvblank.setText("No Home Work available.");
    }

    private void showAssignments(List<Assignment> assignments) {
        // The layout id 0 is never used, because getView inflates row_assignment itself and reuses
        // a recycled row when one is offered.
        listView.setAdapter(new ArrayAdapter<Assignment>(this, 0, assignments) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.row_assignment, parent, false);
                Assignment assignment = getItem(position);
                ((TextView) row.findViewById(R.id.tv_assignment_subject)).setText(assignment.getSubjectName());
                ((TextView) row.findViewById(R.id.tv_assignment_name)).setText(assignment.getAssignmentName());
                ((TextView) row.findViewById(R.id.tv_assignment_details)).setText(assignment.getDetails());
                ((TextView) row.findViewById(R.id.tv_assignment_dates)).setText(assignment.getStartDate()
                        + " to " + assignment.getEndDate() + "   " + assignment.getStaffName());
                return row;
            }
        });
    }

    public void OnBackButtonPressed(View v) {
        finish();
    }
}
