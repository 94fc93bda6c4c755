/*
 * Fetches one student's attendance, one row per period, and lists it; nothing is cached. The
 * student is taken from the "studentid" extra, or from the signed-in student's uid when none is
 * sent. Without a network, a message is shown and no request is made.
 */
package com.prisazo.kasturba.activity;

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
import com.prisazo.kasturba.model.AttendanceofAllMonthPost;
import com.prisazo.kasturba.model.CollegeAttendanceViewResponse;
import com.prisazo.kasturba.model.Viewattendancecollege;
import com.prisazo.kasturba.rest.ApiClient;
import com.prisazo.kasturba.rest.ApiInterface;
import com.prisazo.kasturba.utils.NetworkUtil;
import com.prisazo.kasturba.utils.PrefUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A class 11/12 student's attendance, one row per period.
 */
public class CollegeAttendenceActivity extends AppCompatActivity {

    private ListView listView;
    private TextView tvblank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_attendance);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Attendance");
        listView = findViewById(R.id.lv_college_attendance);
        tvblank = findViewById(R.id.tvblank);

        String studentId = getIntent().getStringExtra("studentid");
        // When opened from another screen the extra wins; the preference is used when students
        // open their own record.
        if (studentId == null) {
            studentId = PrefUtils.getString("STUDENTUID", "");
        }

        // With no cache to fall back on, being offline ends the screen here with only the message.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showBlank("No internet Available");
            return;
        }
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.collegeAttendance(new AttendanceofAllMonthPost(studentId)).enqueue(new Callback<CollegeAttendanceViewResponse>() {
            @Override
            public void onResponse(Call<CollegeAttendanceViewResponse> call, Response<CollegeAttendanceViewResponse> response) {
                // A null body, a null list and an empty list all give the same message.
                if (response.body() == null || response.body().getViewattendancecollege() == null
                        || response.body().getViewattendancecollege().isEmpty()) {
                    showBlank("No Attendance available.");
                    return;
                }
                // The layout id 0 is never used, because getView inflates row_college_attendance
                // itself.
                listView.setAdapter(new ArrayAdapter<Viewattendancecollege>(CollegeAttendenceActivity.this, 0,
                        response.body().getViewattendancecollege()) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View row = convertView != null ? convertView
                                : LayoutInflater.from(getContext()).inflate(R.layout.row_college_attendance, parent, false);
                        // The subject line is "Period ", the period, three spaces and the subject,
                        // so period 3 of Physics reads "Period 3   Physics"; a status of "1" shows
                        // Present, "0" shows Absent, and any other value is shown as it is.
                        Viewattendancecollege attendance = getItem(position);
                        ((TextView) row.findViewById(R.id.tv_college_date)).setText(attendance.getDate());
                        ((TextView) row.findViewById(R.id.tv_college_subject)).setText("Period " + attendance.getPeriod()
                                + "   " + attendance.getSubject());
                        // The status is "1"/"0", or already the word.
                        String status = attendance.getStatus();
                        ((TextView) row.findViewById(R.id.tv_college_status)).setText("1".equals(status) ? "Present"
                                : "0".equals(status) ? "Absent" : status);
                        return row;
                    }
                });
            }

            @Override
            public void onFailure(Call<CollegeAttendanceViewResponse> call, Throwable t) {
                Log.e("ContentValues", t.toString());
                // A failed call shows the same message as an empty reply.
                showBlank("No Attendance available.");
            }
        });
    }

    private void showBlank(String text) {
        listView.setVisibility(View.GONE);
        tvblank.setVisibility(View.VISIBLE);
        tvblank.setText(text);
    }

    public void OnBackButtonPressed(View v) {
        finish();
    }
}
