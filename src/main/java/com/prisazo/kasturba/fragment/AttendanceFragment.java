/*
 * Shows one student's attendance month by month inside the staff student-profile screen. The
 * student id comes from the hosting StaffstudentprofileActivity's intent. setAdapter then either
 * requests all months from the server or, when offline, reads a JSON list cached in SQLite under
 * that id. A successful response is saved into that cache before it is displayed, and the offline
 * path parses it back with Gson. Each path ends either with a
 * SingleStudentAttendenceListViewAdapter1 or with the blank-text view shown in place of the list.
 */
package com.prisazo.kasturba.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.kasturba.Adapter.SingleStudentAttendenceListViewAdapter1;
import com.prisazo.kasturba.R;
import com.prisazo.kasturba.activity.StaffstudentprofileActivity;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.model.Attendance;
import com.prisazo.kasturba.model.AttendanceResponse;
import com.prisazo.kasturba.model.AttendanceofAllMonthPost;
import com.prisazo.kasturba.rest.ApiClient;
import com.prisazo.kasturba.rest.ApiInterface;
import com.prisazo.kasturba.utils.NetworkUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceFragment extends Fragment {

    private static final String TABITEM = "tabitem";

    DatabaseHelper databaseHelper;
    TextView tvblank;
    private String divisionName;
    private String standardName;
    private String studentName;

    private RecyclerView recyclerView;
    private String studentRollNo = "ERG1A1";
    private String studentuid;
    private String tabItem;

    @SuppressWarnings("unused")
    public static AttendanceFragment newInstance(String studentId, String tabItem) {

        AttendanceFragment fragment = new AttendanceFragment();
        Bundle args = new Bundle();
        args.putString("studentid", studentId);
        args.putString(TABITEM, tabItem);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            studentuid = getArguments().getString(studentuid, "");
            tabItem = getArguments().getString(TABITEM, "");
        }

        // Replaces any value from the arguments with the intent's "studentid" extra, so the host
        // must be StaffstudentprofileActivity; any other host makes this cast throw.
        studentuid = ((StaffstudentprofileActivity) getActivity()).getIntent().getStringExtra("studentid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_recycler_layout, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        tvblank = (TextView) view.findViewById(R.id.tvblank);
        // Created before setAdapter so that both the network callback and the offline branch can
        // query it.
        databaseHelper = new DatabaseHelper(getActivity());

        // Must run after the views and the helper above are assigned, because both branches use
        // them.
        setAdapter();
        return view;
    }

    private void setAdapter() {
        try {

            Gson gson = new Gson();
            // A one-element month array, passed unchanged to the adapter on both branches.
            String month[] = {"January"};
            if (NetworkUtil.isNetworkAvailable(getActivity())) {

                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

                Call<AttendanceResponse> call = apiService.getAllMonthwiseAttendance(new AttendanceofAllMonthPost(studentuid));

                call.enqueue(new Callback<AttendanceResponse>() {

                    @Override
                    public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {

                        try {

                            // An empty attendance list shows the blank view. A null body throws
                            // inside this try and reaches the same state through the catch below.
                            if (response == null || response.body().getAttendance().size() < 1) {

                                recyclerView.setVisibility(View.GONE);
                                tvblank.setVisibility(View.VISIBLE);

                            } else {

                                List<Attendance> attendance = response.body().getAttendance();
                                // Kept for the offline path below, which reads it back by the same uid.
                                if (databaseHelper.selectAllOfflineAttendance(studentuid).getCount() < 1) {
                                    // Only the uid and the attendance list are passed; the other
                                    // five arguments are null.
                                    databaseHelper.insertAtendance(null, null, studentuid, null, null, null, attendance);
                                } else {
                                    databaseHelper.updateAttendance(null, null, studentuid, null, null, null, attendance);
                                }

                                // use a linear layout manager
                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                                recyclerView.setLayoutManager(mLayoutManager);

                                // specify an adapter
                                recyclerView.setAdapter(new SingleStudentAttendenceListViewAdapter1(getActivity(), month, attendance, (studentuid)));
                            }

                        } catch (Exception ex) {
                            System.out.println("Attendance activity5  error1......: " + ex.getMessage());
                            recyclerView.setVisibility(View.GONE);
                            tvblank.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<AttendanceResponse> call, Throwable t) {
                        // A failed call hides the list without trying the cached copy.
                        recyclerView.setVisibility(View.GONE);
                        tvblank.setVisibility(View.VISIBLE);

                    }
                });
            } else {

                // The offline branch reads only the first row for this uid.
                Cursor cursor = databaseHelper.selectAllOfflineAttendance((studentuid));
                if (cursor.getCount() >= 1) {
                    cursor.moveToFirst();
                    // The TypeToken keeps the generic element type, so Gson builds Attendance
                    // objects instead of generic maps.
                    Type type = new TypeToken<ArrayList<Attendance>>() {
                    }.getType();
                    List<Attendance> attendance = gson.fromJson(cursor.getString(cursor.getColumnIndex("attendancelist")), type);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                    recyclerView.setLayoutManager(mLayoutManager);

                    // specify an adapter
                    recyclerView.setAdapter(new SingleStudentAttendenceListViewAdapter1(getActivity(), month, attendance, (studentuid)));


                } else {
                    tvblank.setVisibility(View.VISIBLE);
                    // Only this case changes the blank view's text; the other blank cases just
                    // toggle visibility and keep the text from the layout.
                    tvblank.setText("No Results available.");
                    recyclerView.setVisibility(View.GONE);
                }
                cursor.close();
            }
        } catch (Exception e) {
            // Any failure while setting up the request or reading the cache ends with the blank
            // view shown.
            recyclerView.setVisibility(View.GONE);
            tvblank.setVisibility(View.VISIBLE);
            e.getMessage();
        }
    }
}
