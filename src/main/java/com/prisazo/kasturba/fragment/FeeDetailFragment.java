/*
 * Shows one student's fees as a list of dues and payments, plus paid, outstanding and total
 * amounts. When the network is available, it fetches the fees from the REST service asynchronously
 * and binds the two lists to the RecyclerView. It then saves both lists as JSON in the local
 * database and fills the three totals from the first entry of each list. Without a network, it
 * parses a cached JSON row back through Gson and fills the same views, or shows the blank label
 * when there is no row. onCreate sets the student id from the hosting activity, and onCreateView
 * builds the views and then calls setAdapter, which relies on both.
 */
package com.prisazo.kasturba.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.kasturba.Adapter.FeeDetailsListViewAdapter;
import com.prisazo.kasturba.R;
import com.prisazo.kasturba.activity.StaffstudentprofileActivity;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.model.FeePost;
import com.prisazo.kasturba.model.FeeResponse;
import com.prisazo.kasturba.model.FeesDue;
import com.prisazo.kasturba.model.FeesPaid;
import com.prisazo.kasturba.rest.ApiClient;
import com.prisazo.kasturba.rest.ApiInterface;
import com.prisazo.kasturba.utils.NetworkUtil;
import com.prisazo.kasturba.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeeDetailFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the tab name and onCreate reads it back.
     */
    private static final String TABITEM = "tabitem";
    private RecyclerView recyclerView;
    private String standardName;
    private String divisionName;
    private String studentName;
    private String studentRollNo = "ERG1A1";
    /**
     * Student id sent to the fee service and used as the cache key on the online path; onCreate
     * sets it last from the activity intent.
     */
    private String studentuid;
    /**
     * Summary views: paid shows the first paid entry's amount, outstanding shows the first due
     * entry's amount, and total shows their sum, with "null" amounts counted as 0.
     */
    private TextView outstandingfees, totalfees, paidfees;
    private String tabItem;
    DatabaseHelper databaseHelper;
    /**
     * Empty-state label, shown in place of the list when binding fails or when the offline path
     * finds no cached row.
     */
    TextView tvblank;
    private TextView toolbarStudentPhotoName;

    public FeeDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments set with setArguments are kept by the fragment manager when the fragment is
     * recreated, unlike constructor parameters.
     */
    public static FeeDetailFragment newInstance(String studentId,String tabItemName) {
        FeeDetailFragment fragment = new FeeDetailFragment();
        Bundle args = new Bundle();
        args.putString("studentid", studentId);
        args.putString(TABITEM,tabItemName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.studentuid = getArguments().getString(this.studentuid, "");
            // Falls back to an empty string when no tab name was supplied.
            this.tabItem = getArguments().getString(TABITEM, "");
        }
        // Whatever the arguments held, studentuid ends up as the "studentid" extra of the hosting
        // activity's intent; the cast throws ClassCastException if the fragment is attached to any
        // other activity.
        studentuid = ((StaffstudentprofileActivity)getActivity()).getIntent().getStringExtra("studentid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View rootView = inflater.inflate(R.layout.activity_fee_details_activity, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        tvblank = (TextView) rootView.findViewById(R.id.tvblank);
        paidfees =(TextView) rootView.findViewById(R.id.paidfees) ;
        outstandingfees =(TextView) rootView.findViewById(R.id.outstandingfees) ;
        totalfees =(TextView) rootView.findViewById(R.id.totalFees);
        // The helper must exist before setAdapter runs, because both branches read or write the
        // fee cache through it.
        databaseHelper = new DatabaseHelper(getActivity());
        // On the online path, this only starts the request; the list and totals are filled later
        // in the Retrofit callback.
        setAdapter();


        return rootView;

    }

    /**
     * Picks the online or offline path once per view creation; exceptions thrown while setting up
     * are caught by the two nested handlers, so onCreateView still returns its view.
     */
    private void setAdapter() {
        try {


            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            // The layout manager is set before any adapter, since RecyclerView lays out no items
            // without one.
            recyclerView.setLayoutManager(linearLayoutManager);
            // Declared final so the anonymous callback can use the same instance to serialise the
            // fetched lists into the cache.
            final Gson gson = new Gson();
            try {
                // The offline lookup key comes from preferences under "STUDENTUID" (default
                // empty), not from studentuid, so offline reads the row stored under that
                // preference value.
                String studentId = PrefUtils.getString("STUDENTUID","");
                if (NetworkUtil.isNetworkAvailable(getActivity())) {
                    ApiInterface apiService =
                            ApiClient.getClient().create(ApiInterface.class);
                    // enqueue runs the request off the main thread, and Retrofit on Android
                    // delivers onResponse and onFailure on the main thread, so views can be
                    // touched directly there.
                    Call<FeeResponse> call = apiService.getFees(new FeePost(studentuid));
                    call.enqueue(new Callback<FeeResponse>() {
                        @Override
                        public void onResponse(Call<FeeResponse> call, Response<FeeResponse> response) {
                            try {
                                // Shows the list before any parsing; if anything below throws, the
                                // catch hides it again and shows the blank label.
                                recyclerView.setVisibility(View.VISIBLE);
                                tvblank.setVisibility(View.GONE);

                                if (response != null) {
                                    // The size result is unused; the call throws
                                    // NullPointerException when the body or its due list is null,
                                    // which sends control to the catch.
                                    response.body().getFeesDue().size();
                                    FeeDetailsListViewAdapter viewAdapter = new FeeDetailsListViewAdapter(getActivity(), response.body().getFeesDue(),response.body().getFeesPaid());
                                    recyclerView.setAdapter(viewAdapter);
                                    // Kept for the offline path, which reads the signed-in student's row.
                                    Cursor cached = databaseHelper.selectFee(studentuid);
                                    if (cached.getCount() < 1) {
                                        // Both lists are stored as Gson JSON text, which the
                                        // offline branch turns back into objects with TypeTokens.
                                        databaseHelper.insertFee(studentuid, gson.toJson(response.body().getFeesDue()), gson.toJson(response.body().getFeesPaid()));
                                    } else {
                                        databaseHelper.updateFee(studentuid, gson.toJson(response.body().getFeesDue()), gson.toJson(response.body().getFeesPaid()));
                                    }
                                    // The cursor is closed before the amounts are parsed, so a
                                    // parse failure below does not leave it open.
                                    cached.close();
                                    int paid;
                                    // The server may send the text "null" in any letter case as an
                                    // amount, which counts as 0. Only element 0 is read, so an
                                    // empty list throws and ends in the catch. Example: paid
                                    // "1500", due "NULL" gives paid 1500, outstanding 0, total
                                    // 1500.
                                    if(response.body().getFeesPaid().get(0).getPaidAmount().equalsIgnoreCase("NUll")){
                                        paidfees.setText("0");
                                        paid=0;
                                    }
                                    else{
                                        // parseInt accepts only whole numbers, so a value such as
                                        // "1500.50" throws NumberFormatException and the catch
                                        // shows the blank label.
                                        paid=Integer.parseInt(response.body().getFeesPaid().get(0).getPaidAmount());
                                        paidfees.setText(response.body().getFeesPaid().get(0).getPaidAmount());
                                    }

                                    int due;
                                if(response.body().getFeesDue().get(0).getDueAmount().equalsIgnoreCase("NUll")){
                                    outstandingfees.setText("0");
                                    due=0;

                                }
                                else {
                                    due = Integer.parseInt(response.body().getFeesDue().get(0).getDueAmount());
                                    outstandingfees.setText(response.body().getFeesDue().get(0).getDueAmount());
                                }
                                    // Total is the integer sum, for example 1500 paid + 2500 due
                                    // shows "4000".
                                    totalfees.setText(String.valueOf(paid+due));

                                } else {
                                    Cursor cursor = databaseHelper.selectFee(studentuid);
                                    if (cursor.getCount() >= 1) {

                                        Type type = new TypeToken<ArrayList<List<FeesPaid>>>() {
                                        }.getType();
                                        List<FeesPaid> AllpaidList;
                                        AllpaidList = gson.fromJson(cursor.getString(cursor.getColumnIndex("feepaid")), type);
                                        Type type1 = new TypeToken<ArrayList<List<FeesDue>>>() {
                                        }.getType();
                                        List<FeesDue> AllDueList;
                                        AllDueList = gson.fromJson(cursor.getString(cursor.getColumnIndex("feepaid")), type1);


                                        FeeDetailsListViewAdapter viewAdapter = new FeeDetailsListViewAdapter(getActivity(), AllDueList,AllpaidList);
                                        recyclerView.setAdapter(viewAdapter);
                                        int paid;
                                        if(AllpaidList.get(0).getPaidAmount().equalsIgnoreCase("NULL")){
                                            paidfees.setText("0");
                                            paid=0;
                                        }
                                        else{
                                            paid=Integer.parseInt(AllpaidList.get(0).getPaidAmount());
                                            paidfees.setText(AllpaidList.get(0).getPaidAmount());
                                        }

                                        int due;
                                        if(AllDueList.get(0).getDueAmount().equalsIgnoreCase("NULL")){
                                            outstandingfees.setText("0");
                                            due=0;
                                        }
                                        else {
                                            due = Integer.parseInt(AllDueList.get(0).getDueAmount());
                                            outstandingfees.setText(AllDueList.get(0).getDueAmount());
                                        }
                                        totalfees.setText(String.valueOf(paid+due));


                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                        tvblank.setVisibility(View.VISIBLE);
                                    }
                                }

                            } catch (Exception e) {
                                // Any exception while binding or parsing replaces the list with
                                // the blank label; the message goes to standard output only.
                                recyclerView.setVisibility(View.GONE);
                                tvblank.setVisibility(View.VISIBLE);
                                System.out.println("Result: " + e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<FeeResponse> call, Throwable t) {
                            // A network failure is only logged; the views stay as inflated and the
                            // cache is not read.
                            Log.e("ContentValues", t.toString());
                        }
                    });
                } else {
                    // Offline path: reads the row cached under the preference student id.
                    Cursor cursor = databaseHelper.selectFee(studentId);
                    if (cursor.getCount() >= 1) {
                        recyclerView.setVisibility(View.VISIBLE);
                        tvblank.setVisibility(View.GONE);
                        // A new cursor is positioned before its first row, so moveToFirst is
                        // needed before getString can read a column.
                        cursor.moveToFirst();

                        // The TypeToken captures the generic ArrayList<FeesPaid> so Gson builds
                        // FeesPaid objects instead of generic maps.
                        Type type = new TypeToken<ArrayList<FeesPaid>>() {
                        }.getType();
                        List<FeesPaid> AllpaidList;
                        AllpaidList = gson.fromJson(cursor.getString(cursor.getColumnIndex("feepaid")), type);
                        Type type1 = new TypeToken<ArrayList<FeesDue>>() {
                        }.getType();
                        List<FeesDue> AllDueList;
                        // Dues come from the "feedue" column and payments from "feepaid", matching
                        // the two JSON strings the online path stores.
                        AllDueList = gson.fromJson(cursor.getString(cursor.getColumnIndex("feedue")), type1);


                        FeeDetailsListViewAdapter viewAdapter = new FeeDetailsListViewAdapter(getActivity(), AllDueList, AllpaidList);
                        recyclerView.setAdapter(viewAdapter);

                        int paid;
                        // Same "null"-as-zero rule and first-entry-only reading as the online
                        // path.
                        if(AllpaidList.get(0).getPaidAmount().equalsIgnoreCase("NUll")){
                            paidfees.setText("0");
                            paid=0;
                        }
                        else{
                            paid=Integer.parseInt(AllpaidList.get(0).getPaidAmount());
                            paidfees.setText(AllpaidList.get(0).getPaidAmount());
                        }

                        int due;
                        if(AllDueList.get(0).getDueAmount().equalsIgnoreCase("NUll")){
                            outstandingfees.setText("0");
                            due=0;
                        }
                        else {
                            due = Integer.parseInt(AllDueList.get(0).getDueAmount());
                            outstandingfees.setText(AllDueList.get(0).getDueAmount());
                        }
                        // For example, cached amounts "800" and "1200" show a total of "2000".
                        totalfees.setText(String.valueOf(paid+due));
                    }


                    else {
                        recyclerView.setVisibility(View.GONE);
                        tvblank.setVisibility(View.VISIBLE);
                        // The label text is set only here; the online paths show tvblank with its
                        // layout text.
                        tvblank.setText("No internet Available");
                    }
                    // Closed after either outcome, once the branch has finished reading the row.
                    cursor.close();
                }
            } catch (Exception e) {
                e.getMessage();
            }

        } catch (Exception e) {

            System.out.println("Result: " + e.getMessage());
        }
    }

}
