/*
 * Lists the members of a class or of a staff group and caches them for offline use. A non-empty
 * "groupname" extra becomes the cache key with an empty division; otherwise the "standard" and
 * "division" extras are used. Online, the members request is posted, each returned member is
 * updated or inserted in the cache under that key, and the server's list is shown. Offline, the
 * list is rebuilt from the cached rows. show is the only path to the screen, and it also publishes
 * the shown list in the static allStudent for the detail screen.
 */
package com.prisazo.kasturba.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.prisazo.kasturba.Adapter.AllStaffListViewAdapter;
import com.prisazo.kasturba.R;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.database.DatabaseManager;
import com.prisazo.kasturba.model.AllStudent;
import com.prisazo.kasturba.model.AllStudentResponse;
import com.prisazo.kasturba.model.MembersPost;
import com.prisazo.kasturba.rest.ApiClient;
import com.prisazo.kasturba.rest.ApiInterface;
import com.prisazo.kasturba.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The members of a class (extras "standard", "division") or of a staff group (extra "groupname"),
 * from the server, cached in allstudentDetails for offline use. A group is cached under its name
 * with an empty division.
 */
public class AllStudentDetailActivity extends AppCompatActivity {

    /** The members on show; FullViewAdminStaffActivity finds the tapped one here. */
    public static List<AllStudent> allStudent = new ArrayList<>();

    private RecyclerView recyclerView;
    private TextView tvblank;
    public DatabaseHelper databaseHelper;
    private String standard;
    private String division;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared DatabaseManager gets a helper of its own; the field below is a separate
        // helper used for this screen's queries.
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(AllStudentDetailActivity.this);
        setContentView(R.layout.activity_all_student_detail);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tv_title = toolbar.findViewById(R.id.toolbar_title);
        tvblank = findViewById(R.id.tvblank);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        final String groupname = getIntent().getStringExtra("groupname");
        // A null or empty group name both mean class mode, so a group is used only when the name
        // has text.
        if (groupname != null && !groupname.equals("")) {
            standard = groupname;
            // The offline lookup uses the same standard and division pair, so a group must be
            // stored and read with an empty division or its cache is never found.
            division = "";
            tv_title.setText(groupname);
        } else {
            standard = getIntent().getStringExtra("standard");
            division = getIntent().getStringExtra("division");
            tv_title.setText("Class " + standard + " " + division);
        }

        if (NetworkUtil.isNetworkAvailable(this)) {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Exactly one of the two modes is sent: the group name alone, or standard and division
            // alone, with the other fields null.
            MembersPost post = groupname != null && !groupname.equals("")
                    ? new MembersPost(null, null, groupname)
                    : new MembersPost(standard, division, null);
            apiService.members(post).enqueue(new Callback<AllStudentResponse>() {
                @Override
                public void onResponse(Call<AllStudentResponse> call, Response<AllStudentResponse> response) {
                    try {
                        // A null body or a null member list throws inside this try and ends in the
                        // catch below, which shows the empty state.
                        List<AllStudent> members = response.body().getAllStudent();
                        // A member not cached yet updates no row and is inserted.
                        for (AllStudent member : members) {
                            // The cache is only updated and added to here, so members that the
                            // server stops returning stay in it.
                            if (databaseHelper.updateAllStudentDetails(member, standard, division) < 1) {
                                databaseHelper.insertAllStudentDetails(member, standard, division);
                            }
                        }
                        // The list shown is the server's own, not a re-read of the cache.
                        show(members);
                    } catch (Exception e) {
                        show(null);
                        System.out.println("Result: " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<AllStudentResponse> call, Throwable t) {
                    // A failed call shows the empty state; the cache is read only when no network
                    // is found before the request.
                    show(null);
                    Log.e("AllStudentDetail", t.toString());
                }
            });
        } else {
            // Offline: the cached members of this class or group.
            List<AllStudent> members = new ArrayList<>();
            Cursor cursor = databaseHelper.selectAllStudent(standard, division);
            // moveToNext starts before the first row, so every cached row for this key is read,
            // and none means an empty list.
            while (cursor.moveToNext()) {
                AllStudent member = new AllStudent();
                // The column names do not follow the setters: serialnum fills the roll number and
                // rollnum fills the uid.
                member.setStudentRollNumber(cursor.getString(cursor.getColumnIndex("serialnum")));
                member.setStudentUid(cursor.getString(cursor.getColumnIndex("rollnum")));
                member.setStudentFirstName(cursor.getString(cursor.getColumnIndex("name")));
                member.setStudentPhone(cursor.getString(cursor.getColumnIndex("phonenum")));
                member.setStudentFatherPhone(cursor.getString(cursor.getColumnIndex("phonenum")));
                member.setStudentStatus(cursor.getString(cursor.getColumnIndex("studentstaus")));
                member.setStudentAttendance(cursor.getString(cursor.getColumnIndex("attendancestaus")));
                // Standard and division come from the lookup key rather than the row, so group
                // members get the group name and an empty division.
                member.setStudentStandard(standard);
                member.setStudentDivision(division);
                members.add(member);
            }
            cursor.close();
            show(members);
        }
    }

    /**
     * A null or empty list only swaps in the blank view and leaves allStudent holding whatever was
     * shown before.
     */
    private void show(List<AllStudent> members) {
        if (members == null || members.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            tvblank.setVisibility(View.VISIBLE);
            return;
        }
        // Static, so this list outlives the screen and is the one the detail screen searches.
        allStudent = members;
        recyclerView.setVisibility(View.VISIBLE);
        tvblank.setVisibility(View.GONE);
        recyclerView.setAdapter(new AllStaffListViewAdapter(AllStudentDetailActivity.this, members));
    }

    public void OnBackButtonPressed(View v) {
        finish();
    }
}
