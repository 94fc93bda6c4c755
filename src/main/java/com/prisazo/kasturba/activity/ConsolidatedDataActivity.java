/*
 * Shows a school-wide attendance summary. On create it titles the shared toolbar "School Data",
 * picks a request key from saved preferences and, when the network is up, posts that key once
 * through the Retrofit API. When the reply arrives, six student and staff counts are written into
 * the labels, each as ": " followed by the value. Nothing is cached, so with no network the labels
 * keep their layout text. The back handler restarts the dashboard.
 */
package com.prisazo.kasturba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.model.ConsolidatedPost;
import com.prisazo.kasturba.model.ConsolidatedResponse;
import com.prisazo.kasturba.rest.ApiClient;
import com.prisazo.kasturba.rest.ApiInterface;
import com.prisazo.kasturba.utils.NetworkUtil;
import com.prisazo.kasturba.utils.PrefUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsolidatedDataActivity extends AppCompatActivity {

    /**
     * The labels are looked up in onCreate before the request is queued, so the callback can write
     * to them.
     */
    TextView tv_totalstudent,tv_studentpresent,tv_studentabsent,tv_totalstaff,tv_staffpresent,tv_staffabsent;
    TextView tv_totalfees,tv_feeconsession,tv_feepaid,tv_feedue,tv_todayfee;
    /**
     * Value sent in the request: the section string itself for a super admin, otherwise the stored
     * staff id, with an empty default.
     */
    String staffPost;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consolidate);

        Toolbar schooldatatoolbar = (Toolbar) findViewById(R.id.schooldatatoolbar);

        TextView tv_time = (TextView) schooldatatoolbar.findViewById(R.id.toolbar_time);
        // The time slot of the shared toolbar carries the screen title, while the title and date
        // slots are hidden.
        tv_time.setText("School Data");
        TextView tv_title = (TextView) schooldatatoolbar.findViewById(R.id.toolbar_title);
        tv_title.setVisibility(View.GONE);
        TextView tv_date = (TextView) schooldatatoolbar.findViewById(R.id.toolbar_date);
        tv_date.setVisibility(View.GONE);

        tv_totalstudent = (TextView) findViewById(R.id.total_student);
        tv_studentpresent = (TextView) findViewById(R.id.student_present);
        tv_studentabsent = (TextView) findViewById(R.id.student_absent);
        tv_totalstaff = (TextView) findViewById(R.id.total_staff);
        tv_staffpresent = (TextView) findViewById(R.id.staff_present);
        tv_staffabsent = (TextView) findViewById(R.id.staff_absent);

        // A super admin queries by section, everyone else by staff id
        String staffSection = PrefUtils.getString("staffsection", "");
        // The match ignores case, so "superadmin" also counts, and that section string is then
        // posted in place of a staff id.
        if (staffSection.equalsIgnoreCase("SuperAdmin")) {
            staffPost = staffSection;
        } else {
            staffPost = PrefUtils.getString("staffid", "");
        }

        try {
            // Without a network nothing is requested and no message is shown.
            if (NetworkUtil.isNetworkAvailable(ConsolidatedDataActivity.this)) {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                Call<ConsolidatedResponse> call = apiService.getDatum(new ConsolidatedPost(staffPost));
                // enqueue returns at once and the callbacks run later on the main thread, so the
                // surrounding try never sees exceptions thrown inside them; each callback handles
                // its own.
                call.enqueue(new Callback<ConsolidatedResponse>() {
                    @Override
                    public void onResponse(Call<ConsolidatedResponse> call, Response<ConsolidatedResponse> response) {

                        try {
                            // A null body, as Retrofit gives for an error status, leaves every
                            // label untouched and shows no message.
                            if (response.body() != null) {
                                // Each value is joined as text, so a count of 120 shows as ":
                                // 120".
                                tv_totalstudent.setText(": " + response.body().getTotalStudent());
                                tv_studentpresent.setText(": " + response.body().getStudentPresent());
                                tv_studentabsent.setText(": " + response.body().getStudentAbsent());
                                tv_totalstaff.setText(": " + response.body().getTotalStaff());
                                tv_staffpresent.setText(": " + response.body().getStaffPresent());
                                tv_staffabsent.setText(": " + response.body().getStaffAbsent());
                            }
                        } catch (Exception e) {
                            Toast.makeText(ConsolidatedDataActivity.this, "Please try later", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ConsolidatedResponse> call, Throwable t) {
                        // Reached on transport failures such as no connection or a timeout, not on
                        // error status codes.
                        Toast.makeText(ConsolidatedDataActivity.this, "Please check network connection", Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (Exception ex) {
            // Catches only failures while building or queuing the request.
            Toast.makeText(ConsolidatedDataActivity.this, "Please check your network connection!!", Toast.LENGTH_LONG).show();
            System.out.println("Consolidated Data Activity " + ex);
        }

    }

    /**
     * This is not an override of the system back key, so only callers of this method get the
     * dashboard restart.
     */
    public void OnBackButtonPressed(View view)
    {
        // A new dashboard replaces the one beneath, and this screen closes with it.
        startActivity(new Intent(ConsolidatedDataActivity.this, DashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

}
