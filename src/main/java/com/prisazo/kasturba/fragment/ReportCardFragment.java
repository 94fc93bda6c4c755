/*
 * Shows a student's report-card results, from the server when the network is up and from a local
 * database cache otherwise. onCreate sets up the database helpers and reads the uid, standard and
 * division. onCreateView binds the list and blank views and calls setAdapter. Online, the callback
 * renders the result list with SingleStudentReportCardListViewAdapter1 and, for student logins,
 * stores it as JSON under the uid. Offline, setAdapter parses that stored JSON back and renders it
 * with SingleStudentReportCardListViewAdapter. An empty result, failure or exception shows tvblank
 * instead of the list.
 */
package com.prisazo.kasturba.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.kasturba.Adapter.SingleStudentReportCardListViewAdapter;
import com.prisazo.kasturba.Adapter.SingleStudentReportCardListViewAdapter1;
import com.prisazo.kasturba.R;
import com.prisazo.kasturba.activity.StaffstudentprofileActivity;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.database.DatabaseManager;
import com.prisazo.kasturba.model.Result;
import com.prisazo.kasturba.model.ResultPost;
import com.prisazo.kasturba.model.ResultResponse;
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

/**
 * Displays the reportcard view
 */
public class ReportCardFragment extends Fragment {

    private static final String TABITEM = "tabitem";
    private String studentuid,standardName,divisionName,studentName,tabItem;
    private String studentRollNo="ERG1A1";
     /**
      * Created in onCreate and used by setAdapter both to write and to read the cache; setAdapter
      * runs from onCreateView, so onCreate has already set it.
      */
     DatabaseHelper databaseHelper;
    TextView tvblank;

    private RecyclerView recyclerView;

    public ReportCardFragment() {
    }

    public static ReportCardFragment newInstance(final String studentId,String tabItem) {
        final ReportCardFragment fragment = new ReportCardFragment();
        final Bundle args = new Bundle();
        args.putString("studentid", studentId);
        args.putString(TABITEM, tabItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DatabaseManager.initializeInstance(new DatabaseHelper(getActivity()));
        databaseHelper =new DatabaseHelper(getActivity());

        // The argument uid is read first, but the intent extra below replaces it, so studentuid
        // always ends up as the intent's value; tabItem keeps the argument value, or "" if the key
        // is absent.
        if (getArguments() != null) {
            studentuid = getArguments().getString("studentid", "");
            tabItem = getArguments().getString(TABITEM, "");
        }
        // The host must be StaffstudentprofileActivity, or this cast throws.
        Intent intent = ((StaffstudentprofileActivity) getActivity()).getIntent();
        studentuid = intent.getStringExtra("studentid");
        standardName = intent.getStringExtra("standard");
        divisionName = intent.getStringExtra("division");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.reportcard_fragment_item, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        tvblank = (TextView) view.findViewById(R.id.tvblank);
        setAdapter();
        return view;
    }

    private void setAdapter() {
        try
        {
            // Final so the anonymous Callback can use it to serialize the results for the cache.
            final Gson gson = new Gson();
            if(NetworkUtil.isNetworkAvailable(getActivity())){
                ApiInterface apiService =
                        ApiClient.getClient().create(ApiInterface.class);

                Call<ResultResponse> call = apiService.getResult(
                        new ResultPost(studentuid));
                call.enqueue(new Callback<ResultResponse>() {
                    @Override
                    public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                        try{
                            // A null body or null list throws and is caught below; only a list
                            // with one or more entries is shown and cached.
                            if (response != null && response.body().getResult().size()>=1) {


                                final List<Result> result = response.body().getResult();


                                // Only a student's own login caches the results for offline use
                                if(PrefUtils.getString("logintype","student").equalsIgnoreCase("student")){
                                // No cached row for this uid means insert; otherwise
                                // updateresultdetails writes the JSON, standard and division for
                                // it. A missing logintype preference counts as "student", because
                                // that is the default passed above.
                                Cursor cursor = databaseHelper.selectResults(studentuid);
                                if (cursor.getCount() < 1) {

                                    databaseHelper.insertresultdetails(gson.toJson(result), standardName,divisionName,studentuid);

                                }else {

                                    databaseHelper.updateresultdetails(gson.toJson(result), standardName,divisionName,studentuid);
                                }
                                cursor.close();
                            }
                                // Rendering happens for every login type, whether or not the
                                // results were cached.
                                final LinearLayoutManager manager = new LinearLayoutManager(getActivity());

                                recyclerView.setLayoutManager(manager);
                                recyclerView.setAdapter(new SingleStudentReportCardListViewAdapter1(getActivity(), result));
                            }else {
                                recyclerView.setVisibility(View.GONE);
                                tvblank.setVisibility(View.VISIBLE);

                            }
                        }catch (Exception e)
                        {
                            System.out.println("Report card activity5  error1......: "+e.getMessage());
                            recyclerView.setVisibility(View.GONE);
                            tvblank.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(Call<ResultResponse> call, Throwable t) {
                        recyclerView.setVisibility(View.GONE);
                        tvblank.setVisibility(View.VISIBLE);
                    }

                });

            }else {
                // Offline, only the first row's "results" column is read. The TypeToken keeps the
                // ArrayList<Result> element type that erasure would drop, so Gson builds Result
                // objects rather than maps.
                Cursor cursor = databaseHelper.selectResults(studentuid);
                if(cursor.getCount()>=1)
                {
                    cursor.moveToFirst();
                    Type type = new TypeToken<ArrayList<Result>>(){}.getType();
                    List<Result> subjectCategories = gson.fromJson(cursor.getString(cursor.getColumnIndex("results")),type);
                    final LinearLayoutManager manager= new LinearLayoutManager(getActivity());
                    recyclerView.setLayoutManager(manager);
                    recyclerView.setAdapter(new SingleStudentReportCardListViewAdapter(getActivity(), subjectCategories));
                }
                else {

                    tvblank.setVisibility(View.VISIBLE);
                    // Offline with nothing cached is the only case that sets this text; the other
                    // blank cases keep the layout's text.
                    tvblank.setText("No Results available.");
                    recyclerView.setVisibility(View.GONE);
                }
                cursor.close();

            }
        }catch (Exception e)
        {       recyclerView.setVisibility(View.GONE);
            tvblank.setVisibility(View.VISIBLE);
            e.getMessage();
        }

    }
}
