/*
 * Entry screen. If preferences mark the user as signed in, it goes straight to the dashboard;
 * otherwise it posts the typed phone number and stores the student and staff profiles that come
 * back. On success signIn clears the current student and stores each profile through addStudent
 * and addStaff, which write both the local database and the preferences. It then records the login
 * type and the sign-in flag and replaces itself with the dashboard. The static helpers are public,
 * and setStudentPrefs is also used when switching profiles.
 */
package com.prisazo.kasturba.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.database.DatabaseManager;
import com.prisazo.kasturba.model.LoginUserDetailsResponse;
import com.prisazo.kasturba.model.RefreshDashboardPost;
import com.prisazo.kasturba.model.Staff;
import com.prisazo.kasturba.model.Student;
import com.prisazo.kasturba.rest.ApiClient;
import com.prisazo.kasturba.rest.ApiInterface;
import com.prisazo.kasturba.utils.MainApplication;
import com.prisazo.kasturba.utils.NetworkUtil;
import com.prisazo.kasturba.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The start of the app: a signed-in user goes straight to the dashboard, anyone else signs in with
 * a phone number.
 */
public class LoginActivityNew extends AppCompatActivity {

    EditText etPhone;
    ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView, so a signed-in user never sees the login layout; the
        // return skips the rest of onCreate after finish.
        if (PrefUtils.getBoolean("islogin", false)) {
            startActivity(new Intent(this, DashboardActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        etPhone = (EditText) findViewById(R.id.login_phone);
        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a number typed with surrounding spaces is sent without them and
                // blank input is caught in signIn.
                signIn(etPhone.getText().toString().trim());
            }
        });
        findViewById(R.id.login_disclaimer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivityNew.this, DisclaimerActivity.class));
            }
        });
    }

    private void signIn(String phone) {
        // Empty input stops before the connectivity check, the dialog and the request.
        if (phone.equals("")) {
            Toast.makeText(this, "Please enter your phone number", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "Please connect internet", Toast.LENGTH_SHORT).show();
            return;
        }
        // Dismissed in both callbacks, so every outcome ends the dialog.
        loading = ProgressDialog.show(this, "Signing in...", "Please wait...");
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.refreshUserDashboard(new RefreshDashboardPost(phone)).enqueue(new Callback<LoginUserDetailsResponse>() {
            @Override
            public void onResponse(Call<LoginUserDetailsResponse> call, Response<LoginUserDetailsResponse> response) {
                loading.dismiss();
                LoginUserDetailsResponse body = response.body();
                // A null body or null lists become empty lists, so the count, the loops and the
                // login type below need no null checks.
                List<Student> students = body == null || body.getStudent() == null ? new ArrayList<Student>() : body.getStudent();
                List<Staff> staff = body == null || body.getStaff() == null ? new ArrayList<Staff>() : body.getStaff();
                // Accepted when the message is the integer 1 or at least one profile came back.
                // For example, message 0 with one staff row still signs in, while a null body, or
                // message 0 with no profiles, shows the not-registered toast.
                if (body != null && (Integer.valueOf(1).equals(body.getMessage()) || students.size() + staff.size() > 0)) {
                    // A new sign-in: the first student returned becomes the current one.
                    PrefUtils.putString("STUDENTUID", "");
                    for (Student student : students) {
                        addStudent(student);
                    }
                    // Each addStaff rewrites the same staff keys, so with several staff rows the
                    // last one's values remain.
                    for (Staff member : staff) {
                        addStaff(member);
                    }
                    // A student login wins when both kinds come back; staff only when no student
                    // was returned.
                    PrefUtils.putString("logintype", students.size() > 0 ? "student" : "staff");
                    // This flag is what makes the next launch skip the login screen.
                    PrefUtils.putBoolean("islogin", true);
                    startActivity(new Intent(LoginActivityNew.this, DashboardActivity.class));
                    finish();
                } else {
                    Toast.makeText(LoginActivityNew.this, "Phone number not registered", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginUserDetailsResponse> call, Throwable t) {
                loading.dismiss();
                Log.e("LoginResponse", t.toString());
                Toast.makeText(LoginActivityNew.this, "Please check network connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Stores the student's profile row (insert, or update when it exists). The student's
     * preferences are set only when no student is current or it is this one, so a refresh keeps
     * the current student.
     */
    public static void addStudent(Student student) {
        // A fresh helper on the application context, so the method works for callers outside an
        // activity.
        DatabaseHelper databaseHelper = new DatabaseHelper(MainApplication.getContext());
        Cursor cursor = databaseHelper.checkStudentProfile(student.getUID());
        // The existence check by UID picks update or insert; the two true flags are passed on
        // unchanged.
        if (cursor.getCount() >= 1) {
            databaseHelper.updateStudentProfile(student, true, true);
        } else {
            databaseHelper.insertStudentProfile(student, true, true);
        }
        cursor.close();
        // Example: after signIn cleared the current uid, students A then B arrive. A finds it
        // empty and becomes current; B's uid differs from A's, so only its row is stored.
        String current = PrefUtils.getString("STUDENTUID", "");
        if (current.equals("") || current.equals(student.getUID())) {
            setStudentPrefs(student.getUID());
        }
    }

    /**
     * Makes the stored student with this uid the current one in the preferences the screens read.
     */
    public static void setStudentPrefs(String uid) {
        // The preferences come from the stored row, not from a Student object. With no row for the
        // uid nothing changes, STUDENTUID included.
        Cursor cursor = new DatabaseHelper(MainApplication.getContext()).selectProfile(uid);
        if (cursor.moveToFirst()) {
            PrefUtils.putString("STUDENTUID", uid);
            PrefUtils.putString("student_Name", cursor.getString(cursor.getColumnIndex("stdname")));
            // The screens join first and last name, so the whole name goes in the first.
            PrefUtils.putString("student_firstname", cursor.getString(cursor.getColumnIndex("stdname")));
            PrefUtils.putString("student_LastName", "");
            PrefUtils.putString("student_Standard", cursor.getString(cursor.getColumnIndex("stdstandard")));
            PrefUtils.putString("student_Division", cursor.getString(cursor.getColumnIndex("stddivision")));
            PrefUtils.putString("student_Father_Phone", cursor.getString(cursor.getColumnIndex("stdfatherphone")));
            // The stdphone column is stored under the mother phone key.
            PrefUtils.putString("student_MotherPhone", cursor.getString(cursor.getColumnIndex("stdphone")));
        }
        cursor.close();
    }

    /**
     * Stores the staff member's profile row (insert, or update when it exists) and the staff
     * preferences.
     */
    public static void addStaff(Staff staff) {
        DatabaseHelper databaseHelper = new DatabaseHelper(MainApplication.getContext());
        // Same upsert pattern as students, keyed by staff id.
        Cursor cursor = databaseHelper.selectStaffProfile(staff.getStaffid());
        if (cursor.getCount() >= 1) {
            databaseHelper.updateStaffProfile(staff, true, true);
        } else {
            databaseHelper.insertStaffProfile(staff, true, true);
        }
        cursor.close();
        // Written every time with no current-staff check, unlike the student preferences.
        PrefUtils.putString("staffid", staff.getStaffid());
        PrefUtils.putString("satffname", staff.getStaffName());
        PrefUtils.putString("satffphone", staff.getStaffPhone());
        PrefUtils.putString("staffphone1", staff.getStaffPhone1());
        PrefUtils.putString("staffsection", staff.getStaffSection());
        // The screens read "school" or "college"; the server sends the staff type 1 or 2.
        PrefUtils.putString("stafftype", "2".equals(staff.getStaffType()) ? "college" : "school");
    }
}
