/*
 * Shows every class (standard and division) with its student, present, assignment and work-done
 * counts, from the server when online and from a SQLite cache when offline. The cache is split by
 * a staff type read from preferences: 2 for "college", 1 for "school" and 0 otherwise. The same
 * value is sent in the request, used to select cached rows and stored with each insert or update.
 * A successful response is written through DatabaseHelper, and the offline branch rebuilds AllClas
 * objects from those stored columns. Both branches pass the list and the menu item to
 * AllStandardAdapter.
 */
package com.prisazo.kasturba.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.kasturba.Adapter.AllStandardAdapter;
import com.prisazo.kasturba.R;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.database.DatabaseManager;
import com.prisazo.kasturba.model.AllClas;
import com.prisazo.kasturba.model.AllClassAttendanceResponse;
import com.prisazo.kasturba.model.StaffPost;
import com.prisazo.kasturba.rest.ApiClient;
import com.prisazo.kasturba.rest.ApiInterface;
import com.prisazo.kasturba.utils.NetworkUtil;
import com.prisazo.kasturba.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A fragment representing a list of Items.
 */
public class AllStandardFragment extends Fragment {

    private static final String STUDENT_CLASS = "student_standard";
    private String getStudentClass;

    public static final String MENUITEM = "categoryname";
    public static final String STANDARDID = "standardid";
    public static final String MESSAGEID = "messageid";

    public static final String STANDARD = "standard";
    public static final String DIVISION = "division";
    private AllStandardAdapter standardAdapter;

    public static final String STUDENTNAME = "studentName";
    public static final String STUDENTID = "studentid";

    private DatabaseHelper databaseHelper;
    private TextView tvSearchResultNotFound;
    RecyclerView recyclerView;
    private String menuItem;
    /**
     * Starts at 1, but onCreateView reassigns it first thing in its second try block, before the
     * request or the cache query reads it.
     */
    int staffType = 1;

    public AllStandardFragment() {

    }

    public static AllStandardFragment newInstance(String categoryName) {
        AllStandardFragment fragment = new AllStandardFragment();
        Bundle args = new Bundle();
        args.putString(MENUITEM, categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Uses "Monday" when the category name is missing or null; menuItem stays null if
            // there are no arguments.
            menuItem = getArguments().getString(MENUITEM, "Monday");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_admin_student_list, container, false);

        try {

            recyclerView = (RecyclerView) view.findViewById(R.id.list);
            tvSearchResultNotFound = (TextView) view.findViewById(R.id.tvSearchResultNotFound);

            Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
            TextView tv_toolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
            tv_toolbar.setVisibility(View.VISIBLE);

            // The singleton manager gets one helper and databaseHelper a second one; only
            // databaseHelper is queried in this fragment.
            DatabaseManager.initializeInstance(new DatabaseHelper(getActivity()));

            databaseHelper = new DatabaseHelper(getActivity());

            View today_date = toolbar.findViewById(R.id.toolbar_date);
            today_date.setVisibility(View.GONE);

            // hide the navigation bar
            View v = getActivity().getWindow().getDecorView();
            // The navigation bar returns as soon as the user touches the screen, since no other
            // immersive flag is set.
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } catch (Exception e) {
            e.getStackTrace();
        }

        Context context = view.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        try {

            // For example, a stored "College" matches ignoring case and gives 2, and "school" or a
            // missing preference (default "school") gives 1. Any other text, such as "staff",
            // leaves 0.
            staffType = 0;
            if (PrefUtils.getString("stafftype", "school").equalsIgnoreCase("college")) {
                staffType = 2;
            }else if (PrefUtils.getString("stafftype", "school").equalsIgnoreCase("school")) {
                staffType= 1;
            }
            if (NetworkUtil.isNetworkAvailable(getActivity())) {

                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                // The request body carries only the numeric staff type worked out above.
                Call<AllClassAttendanceResponse> call = apiService.allClassAttendance(new StaffPost(staffType));
                // The callback reads the staffType field when the response arrives, not a copy
                // taken at enqueue time.
                call.enqueue(new Callback<AllClassAttendanceResponse>() {
                    public List<AllClassAttendanceResponse> admin_all_standards;

                    @Override
                    public void onResponse(Call<AllClassAttendanceResponse> call, Response<AllClassAttendanceResponse> response) {
                        try {

                            List<AllClas> all_standards = response.body().getAllClass();
                            if (response != null) {

                                // The row count is taken only for this staffType, so a filled
                                // school cache does not stop college rows from being inserted.
                                Cursor cursor = databaseHelper.selectAllStandard(staffType);
                                // For this staffType, an empty cache gets every standard inserted.
                                // Otherwise every standard goes through update, and one not yet
                                // stored is inserted.
                                if (cursor.getCount() == 0) {
                                    for (int i = 0; i < all_standards.size(); i++) {

                                        databaseHelper.insertAllStandardDetails(all_standards.get(i), staffType);
                                    }

                                } else {
                                    for (int i = 0; i < all_standards.size(); i++) {

                                        // A result below 1 means nothing matched for this staff
                                        // type. For example, if the type-1 cache holds 1A and 1B
                                        // and the server returns 1A, 1B and 2A, then 1A and 1B
                                        // update in place and 2A is inserted.
                                        if (databaseHelper.updateAllStandardDetails(all_standards.get(i), staffType) < 1) {
                                            databaseHelper.insertAllStandardDetails(all_standards.get(i), staffType);
                                        }
                                    }
                                }
                                cursor.close();
                                // The list shown online is the response itself, not the rows just
                                // cached.
                                standardAdapter = new AllStandardAdapter(recyclerView, getActivity(), all_standards, menuItem);
                                recyclerView.setAdapter(standardAdapter);
                            }

                        } catch (Exception ex) {
                            System.out.println("Result: " + ex.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AllClassAttendanceResponse> call, Throwable t) {
                        // Only logged; the list gets no adapter and no cached fallback.
                        Log.e("AdminResponse", t.toString());
                    }
                });
            } else {

                try {
                    // Reads only rows stored under the current staffType, so changing the
                    // stafftype preference while offline shows that type's cache or the connect
                    // prompt.
                    Cursor cursor = databaseHelper.selectAllStandard(staffType);
                    if (cursor.getCount() >= 1) {
                        List<AllClas> allClassList = new ArrayList<>();
                        for (int i = 0; i < cursor.getCount(); i++) {
                            AllClas allClassAttendance = new AllClas();
                            cursor.moveToPosition(i);
                            // These column names must match the ones DatabaseHelper writes;
                            // getColumnIndex returns -1 for a name the table lacks.
                            allClassAttendance.setStandardId(cursor.getString(cursor.getColumnIndex("standardid")));
                            allClassAttendance.setStandardName(cursor.getString(cursor.getColumnIndex("standardname")));
                            allClassAttendance.setStandardDivisionName(cursor.getString(cursor.getColumnIndex("standardsection")));
                            allClassAttendance.setStandardColour(cursor.getString(cursor.getColumnIndex("standardcolour")));
                            allClassAttendance.setStudentCount(cursor.getInt(cursor.getColumnIndex("standardcount")));
                            allClassAttendance.setPresentCount(cursor.getInt(cursor.getColumnIndex("studentpresentcount")));
                            allClassAttendance.setAssignmentCount(cursor.getInt(cursor.getColumnIndex("upcomingassignemts")));
                            allClassAttendance.setWorkdoneCount(cursor.getInt(cursor.getColumnIndex("upcomingworkdone")));

                            allClassList.add(allClassAttendance);
                        }

                        standardAdapter = new AllStandardAdapter(recyclerView, getActivity(), allClassList, menuItem);
                        recyclerView.setAdapter(standardAdapter);
                        cursor.close();

                    } else {
                        cursor.close();
                        // An empty cache for this staff type while offline shows the connect
                        // prompt and no list.
                        Toast.makeText(getActivity(), "Please connect internet", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Any cursor or parsing failure is swallowed, leaving the list blank.
                    e.getStackTrace();
                    String exception = e.getMessage();
                }
            }

        } catch (Exception e) {
            String exception = e.getMessage();
        }
        return view;
    }
}
