/*
 * Builds a checkbox list of a class's or group's members. The members are fetched from
 * ApiInterface.members and cached in the local student table, or read from that cache when the
 * fetch fails or the device is offline. addMember appends to memberUids and to the children of
 * llMembers together, so index i of one matches index i of the other, and submit relies on that to
 * map each box to a uid. submit turns the boxes into a JSON map of uid to "1" or "0" and posts it
 * with today's date, the staff id and period(). keepOffline queues that same post locally when it
 * cannot be sent. On an online start, sendQueued enqueues every queued post before the member
 * request is made.
 */
package com.prisazo.kasturba.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.prisazo.kasturba.R;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.database.DatabaseManager;
import com.prisazo.kasturba.model.AddAttendancePost;
import com.prisazo.kasturba.model.AllStudent;
import com.prisazo.kasturba.model.AllStudentResponse;
import com.prisazo.kasturba.model.MembersPost;
import com.prisazo.kasturba.model.StatusResponse;
import com.prisazo.kasturba.rest.ApiClient;
import com.prisazo.kasturba.rest.ApiInterface;
import com.prisazo.kasturba.utils.Constant;
import com.prisazo.kasturba.utils.NetworkUtil;
import com.prisazo.kasturba.utils.PrefUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes today's attendance of a class (standard and division extras) or of a staff group
 * (groupname extra). Each box starts from the member's mark for today (present when none).
 * Offline, or when sending fails, the marks are queued in standardattendance with
 * Constant.OFFLINE; the queue is sent the next time this screen opens online.
 */
public class AddAttendanceActivity extends AppCompatActivity {

    // Any status other than OFFLINE marks a queued row as sent.
    private static final int SENT = Constant.OFFLINE + 1;

    public DatabaseHelper databaseHelper;
    protected ApiInterface apiService;
    protected String standard, division;
    protected TextView tvTitle;
    protected Spinner spinnerPeriod;
    private LinearLayout llMembers;
    private TextView tvblank;
    private Button btnSubmit;
    // The uid of the member of each row, in row order.
    private final List<String> memberUids = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(AddAttendanceActivity.this);
        setContentView(R.layout.activity_add_attendance);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = toolbar.findViewById(R.id.toolbar_title);
        spinnerPeriod = findViewById(R.id.spinner_period);
        llMembers = findViewById(R.id.ll_members);
        tvblank = findViewById(R.id.tvblank);
        btnSubmit = findViewById(R.id.btn_submit);

        String groupname = getIntent().getStringExtra("groupname");
        standard = getIntent().getStringExtra("standard");
        division = getIntent().getStringExtra("division");
        // Built from the intent extras before standard and division are overwritten below, so the
        // request carries the groupname and the extras as received.
        MembersPost membersPost = new MembersPost(standard, division, groupname);
        if (groupname != null && !groupname.isEmpty()) {
            // A staff group has no class: its name stands in for the standard, so the post, the
            // member cache and the offline queue are keyed as for a class.
            standard = groupname;
            division = "";
            tvTitle.setText(groupname + " Attendance");
        } else {
            tvTitle.setText("Attendance " + standard + " " + division);
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        apiService = ApiClient.getClient().create(ApiInterface.class);
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Queued posts are sent regardless of this screen's class. Their callbacks only touch
            // the database, so they may finish after the member list appears.
            sendQueued();
            apiService.members(membersPost).enqueue(new Callback<AllStudentResponse>() {
                @Override
                public void onResponse(Call<AllStudentResponse> call, Response<AllStudentResponse> response) {
                    try {
                        // A missing body throws here, and the cached members are shown instead.
                        List<AllStudent> members = response.body().getAllStudent();
                        for (AllStudent member : members) {
                            // Updates the cached row and inserts one only when no row was updated,
                            // so a member new to the cache is added and a known one is refreshed.
                            if (databaseHelper.updateAllStudentDetails(member, standard, division) < 1) {
                                databaseHelper.insertAllStudentDetails(member, standard, division);
                            }
                            addMember(member.getStudentUid(), member.getStudentRollNumber(), member.getStudentFirstName(),
                                    member.getStudentAttendance());
                        }
                        showBlankIfEmpty();
                    } catch (Exception e) {
                        showCached();
                    }
                }

                @Override
                public void onFailure(Call<AllStudentResponse> call, Throwable t) {
                    Log.e("AddAttendance", t.toString());
                    showCached();
                }
            });
        } else {
            showCached();
        }
    }

    /**
     * The period the marks are for: "0" is the whole school day.
     */
    protected String period() {
        // Used only by submit; a queued row keeps the period it was saved with, and sendQueued
        // reads that value back.
        return "0";
    }

    /**
     * Replaces the queued marks of the same day, if any; returns the number of rows replaced.
     */
    protected long updateQueued(AddAttendancePost post) {
        // A return below 1 tells keepOffline that nothing was replaced and a new queued row must
        // be inserted.
        return databaseHelper.updateAttendanceStatus(post, division, Constant.OFFLINE);
    }

    /**
     * Whether a member's box starts ticked, from the member's mark for today.
     */
    protected boolean startsPresent(String attendance) {
        // Only the exact string "Absent" unticks a box; null, "" and "Present" all start ticked,
        // so a member with no mark yet defaults to present.
        return !"Absent".equals(attendance);
    }

    private void showCached() {
        // The member cache keeps the uid in "rollnum" and the roll number in "serialnum".
        Cursor cursor = databaseHelper.selectAllStudent(standard, division);
        // On an empty cursor moveToFirst fails and isAfterLast is true, so the loop adds nothing
        // and showBlankIfEmpty then shows the blank text.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            addMember(cursor.getString(cursor.getColumnIndex("rollnum")),
                    cursor.getString(cursor.getColumnIndex("serialnum")),
                    cursor.getString(cursor.getColumnIndex("name")),
                    cursor.getString(cursor.getColumnIndex("attendancestaus")));
        }
        cursor.close();
        showBlankIfEmpty();
    }

    private void addMember(String uid, String rollNumber, String name, String attendance) {
        View row = getLayoutInflater().inflate(R.layout.row_attendance_member, llMembers, false);
        TextView tvName = row.findViewById(R.id.tv_member_name);
        // A roll number of 12 puts "12. " before the name; a null or empty roll number shows the
        // name alone.
        tvName.setText(rollNumber == null || rollNumber.isEmpty() ? name : rollNumber + ". " + name);
        CheckBox cbPresent = row.findViewById(R.id.cb_present);
        // The listener is attached before setChecked, so the label follows the starting state
        // whenever it differs from the layout's default, and it then follows each tap.
        cbPresent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                button.setText(checked ? "Present" : "Absent");
            }
        });
        cbPresent.setChecked(startsPresent(attendance));
        llMembers.addView(row);
        // Added right after the row, so child i of llMembers and memberUids.get(i) name the same
        // member.
        memberUids.add(uid);
    }

    private void showBlankIfEmpty() {
        // Called only after a load finishes; when the list is empty, the submit button is hidden
        // and nothing can be posted.
        if (memberUids.isEmpty()) {
            tvblank.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
        }
    }

    private void submit() {
        // A LinkedHashMap keeps row order in the JSON, and a uid seen twice keeps only the later
        // box's value. With two members, the first ticked and the second not, the status is
        // {"u1":"1","u2":"0"}.
        Map<String, String> status = new LinkedHashMap<>();
        for (int i = 0; i < memberUids.size(); i++) {
            // Relies on llMembers holding only member rows, in memberUids order; any other child
            // added to it would shift the mapping.
            CheckBox cbPresent = llMembers.getChildAt(i).findViewById(R.id.cb_present);
            status.put(memberUids.get(i), cbPresent.isChecked() ? "1" : "0");
        }
        final AddAttendancePost post = new AddAttendancePost(standard, division, PrefUtils.getString("staffid", ""),
                new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), new Gson().toJson(status), period());
        // When offline, the post skips the network entirely and goes straight to the queue.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            keepOffline(post);
            return;
        }
        // Disabled so a second tap cannot post twice; keepOffline re-enables it only if the local
        // save fails.
        btnSubmit.setEnabled(false);
        apiService.addAttendance(post).enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                // Only a body whose status equals 1 counts as accepted; a null body or any other
                // status sends the marks to the queue.
                if (response.body() != null && Integer.valueOf(1).equals(response.body().getStatus())) {
                    Toast.makeText(AddAttendanceActivity.this, "Attendance submitted", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    keepOffline(post);
                }
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                Log.e("AddAttendance", t.toString());
                keepOffline(post);
            }
        });
    }

    private void keepOffline(AddAttendancePost post) {
        // The condition short-circuits: when updateQueued replaced a row, the insert is skipped.
        // The save fails only when nothing was replaced and the insert returns a negative id; for
        // example, an update result of 0 and an insert result of -1 gives the error toast.
        if (updateQueued(post) < 1 && databaseHelper.insertAttendanceStatus(post, division, Constant.OFFLINE) < 0) {
            btnSubmit.setEnabled(true);
            Toast.makeText(this, "Attendance could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "Attendance saved offline; it is sent when this screen next opens online", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Sends every queued attendance, of any class or group, and marks each sent one.
     */
    private void sendQueued() {
        // Every row the helper returns as offline is replayed, whatever class or group it belongs
        // to.
        Cursor cursor = databaseHelper.selectAllOfflineAttendanceStatus();
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            // The post is built from the cursor values now, before cursor.close below, so the
            // callback never reads the closed cursor.
            final AddAttendancePost post = new AddAttendancePost(
                    cursor.getString(cursor.getColumnIndex("attendacestandardname")),
                    cursor.getString(cursor.getColumnIndex("attendacestandarddivisionname")),
                    cursor.getString(cursor.getColumnIndex("attendacestaffid")),
                    cursor.getString(cursor.getColumnIndex("attendacedate")),
                    cursor.getString(cursor.getColumnIndex("attendacestatus")),
                    cursor.getString(cursor.getColumnIndex("period")));
            apiService.addAttendance(post).enqueue(new Callback<StatusResponse>() {
                @Override
                public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                    if (response.body() != null && Integer.valueOf(1).equals(response.body().getStatus())) {
                        // The row is marked SENT by its date, standard and division. A failed or
                        // rejected call leaves it OFFLINE, so it is tried again on the next online
                        // open.
                        databaseHelper.updateStatusAttendanceStatus(post.getDate(), post.getStanadard(), post.getAttendanceDivision(), SENT);
                    }
                }

                @Override
                public void onFailure(Call<StatusResponse> call, Throwable t) {
                    Log.e("AddAttendance", t.toString());
                }
            });
        }
        cursor.close();
    }

    public void OnBackButtonPressed(View view) {
        finish();
    }
}
