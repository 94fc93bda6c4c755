/*
 * Shows staff groups with their counts, using fresh server data when online and a local SQLite
 * cache when offline. onCreate keeps the menu item that newInstance put in the arguments.
 * onCreateView wires the views and toolbar, then either sends the stored staff id to the all-staff
 * attendance endpoint or reads the cached groups. A server response is written into the cache
 * through DatabaseHelper before it is shown, so the offline branch can later read back groupname,
 * groupcolor and staffcount rows from that same store. Both branches hand the list and the menu
 * item to AllStaffAdapter.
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

import com.prisazo.kasturba.Adapter.AllStaffAdapter;
import com.prisazo.kasturba.R;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.database.DatabaseManager;
import com.prisazo.kasturba.model.AllStaf;
import com.prisazo.kasturba.model.AllStaffAttendanceResponse;
import com.prisazo.kasturba.model.StaffIdPost;
import com.prisazo.kasturba.rest.ApiClient;
import com.prisazo.kasturba.rest.ApiInterface;
import com.prisazo.kasturba.utils.NetworkUtil;
import com.prisazo.kasturba.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllStaffAttFragment extends Fragment {

    private static final String STUDENT_CLASS = "student_staff";
    private String getStudentClass;
    String staffId;
    /**
     * Bundle key under which newInstance stores the category name and onCreate reads it back.
     */
    public static final String MENUITEM = "categoryname";
    public static final String GROUPNAME = "groupname";
    public static final String GROUPID = "groupid";
    public static final String MESSAGEID = "messageid";
    private AllStaffAdapter staffAdapter;

    private DatabaseHelper databaseHelper;
    private TextView tvSearchResultNotFound;
    RecyclerView recyclerView;
    private String menuItem;

    public AllStaffAttFragment() {

    }

    /**
     * The category name travels in the arguments Bundle, which must be set before the fragment is
     * attached.
     */
    public static AllStaffAttFragment newInstance(String categoryName) {
        AllStaffAttFragment fragment = new AllStaffAttFragment();
        Bundle args = new Bundle();
        args.putString(MENUITEM, categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to "Monday" when no category name was stored or the stored value is null;
            // menuItem stays null when the fragment has no arguments at all.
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

            // DatabaseManager is given its own helper instance, while every query below goes
            // through databaseHelper, a separate instance built from the same activity.
            DatabaseManager.initializeInstance(new DatabaseHelper(getActivity()));
            databaseHelper = new DatabaseHelper(getActivity());

            View today_date = toolbar.findViewById(R.id.toolbar_date);
            today_date.setVisibility(View.GONE);

            // hide the navigation bar
            View v = getActivity().getWindow().getDecorView();
            // This flag on its own hides the navigation bar only until the user touches the
            // screen, when the system shows it again.
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } catch (Exception e) {
            e.getStackTrace();
        }

        Context context = view.getContext();
        // This call sits outside both try blocks, so anything it throws leaves onCreateView.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        try {

            // The staff id comes from preferences with an empty-string default and is sent
            // unchanged in the StaffIdPost body.
            staffId = PrefUtils.getString("staffid", "");
            String staffSection = PrefUtils.getString("staffsection", "");

            // The network check picks the branch once, at view creation. The online branch writes
            // to the cache but never reads it for display.
            if (NetworkUtil.isNetworkAvailable(getActivity())) {

                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                Call<AllStaffAttendanceResponse> call = apiService.allStaffAttendance(new StaffIdPost(staffId));
                call.enqueue(new Callback<AllStaffAttendanceResponse>() {
                    public List<AllStaffAttendanceResponse> admin_all_staff;

                    @Override
                    public void onResponse(Call<AllStaffAttendanceResponse> call, Response<AllStaffAttendanceResponse> response) {
                        try {

                            List<AllStaf> all_staff = response.body().getAllStaff();
                            System.out.println("Hello out of response");
                            if (response != null) {

                                System.out.println("Hello response");
                                // The cursor is used only for its row count, which decides between
                                // the insert-only path and the update-then-insert path.
                                Cursor cursor = databaseHelper.selectAllStaffGroup();
                                // An empty cache gets every group inserted. Once any row exists,
                                // every group goes through update, and a group the cache does not
                                // hold yet is inserted.
                                if (cursor.getCount()==0) {
                                    for (int i = 0; i < all_staff.size(); i++) {

                                        databaseHelper.insertAllStaffDetails(all_staff.get(i));
                                        System.out.println("Hello insert " + all_staff.get(i).getGroupName());

                                    }
                                }else {
                                    for (int i = 0; i < all_staff.size(); i++) {

                                        // A result below 1 means no cached row matched this group.
                                        // For example, if the cache holds groups A and B and the
                                        // server sends A, B and C, then A and B update and C,
                                        // matching nothing, is inserted.
                                        if (databaseHelper.updateAllStaffDetails(all_staff.get(i)) < 1) {
                                            databaseHelper.insertAllStaffDetails(all_staff.get(i));
                                        }
                                        System.out.println("Hello update " + all_staff.get(i).getGroupName());

                                    }

                                }
                                cursor.close();
                                // The adapter is given the server list itself rather than the rows
                                // just written, so what appears online is exactly the response.
                                staffAdapter = new AllStaffAdapter(recyclerView,getActivity(), all_staff,menuItem);
                                recyclerView.setAdapter(staffAdapter);

                            }

                        } catch (Exception ex) {
                            // A failure while reading, caching or binding is only printed, and the
                            // list keeps whatever adapter it had.
                            System.out.println("Result: " + ex.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AllStaffAttendanceResponse> call, Throwable t) {
                        // A failed call is only logged; unlike the offline branch, it does not
                        // fall back to cached rows.
                        Log.e("AdminResponse", t.toString());
                    }
                });

            } else {

                try {
                    Cursor cursor = databaseHelper.selectAllStaffGroup();
                    // Each AllStaf is rebuilt from three columns only (color, name and count); its
                    // other fields keep what the no-argument constructor gives.
                    if (cursor.getCount() >= 1) {
                        List<AllStaf> allStaffs = new ArrayList<>();
                        for (int i = 0; i < cursor.getCount(); i++) {
                            AllStaf allStaf = new AllStaf();
                            // The getters read the current row, so the cursor is moved before each
                            // read; positions run from 0 to getCount() - 1.
                            cursor.moveToPosition(i);
                            allStaf.setStaffColor(cursor.getString(cursor.getColumnIndex("groupcolor")));
                            allStaf.setGroupName(cursor.getString(cursor.getColumnIndex("groupname")));
                            allStaf.setStaffCount(cursor.getInt(cursor.getColumnIndex("staffcount")));

                            allStaffs.add(allStaf);
                        }

                        staffAdapter = new AllStaffAdapter(recyclerView, getActivity(), allStaffs,menuItem);
                        recyclerView.setAdapter(staffAdapter);
                        cursor.close();

                    } else {
                        cursor.close();
                        // With no network and an empty cache there is nothing to show, so the user
                        // is asked to connect and the list stays empty.
                        Toast.makeText(getActivity(), "Please connect internet", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Exceptions here are swallowed, so an offline failure leaves a blank list and
                    // shows no message.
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
