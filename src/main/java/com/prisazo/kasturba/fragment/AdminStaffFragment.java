/*
 * Shows a list of standards fetched from the server for the admin role. onCreateView inflates the
 * layout and adjusts the host activity's toolbar. It sends the request only when the inflated root
 * is itself a RecyclerView, posting an AdminPost that carries "admin" through Retrofit. The
 * asynchronous callback later fills the list with an AdminStaffRecyclerViewAdapter built from the
 * response's standard list. Nothing is cached, so every view creation repeats the request.
 */
package com.prisazo.kasturba.fragment;

import android.content.Context;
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

import com.prisazo.kasturba.Adapter.AdminStaffRecyclerViewAdapter;
import com.prisazo.kasturba.R;
import com.prisazo.kasturba.model.AdminDetails;
import com.prisazo.kasturba.model.AdminPost;
import com.prisazo.kasturba.model.Admin_All_Standard;
import com.prisazo.kasturba.rest.ApiClient;
import com.prisazo.kasturba.rest.ApiInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminStaffFragment extends Fragment {

    private static final String STUDENT_CLASS = "student_standard";
    private String getStudentClass;


    public AdminStaffFragment() {

    }

    TextView tvStandardId, tvStandardName, tvStandardDivisionName, tvStandardCount, tvStandardColour;


    @SuppressWarnings("unused")
    public static AdminStaffFragment newInstance(String categoryName) {
        AdminStaffFragment fragment = new AdminStaffFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_admin_staff_list, container, false);
        // The toolbar belongs to the host activity, so this fragment needs a host layout with
        // R.id.toolbar and its toolbar_title, toolbar_todayDate and toolbar_date children. A
        // missing one throws here, outside any try block.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        TextView tv_toolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        tv_toolbar.setVisibility(View.VISIBLE);

        View toolbardate = toolbar.findViewById(R.id.toolbar_todayDate);
        toolbardate.setVisibility(View.GONE);

        View today_date = toolbar.findViewById(R.id.toolbar_date);
        today_date.setVisibility(View.GONE);


        // The list is set up only when the layout's root view is the RecyclerView itself; with any
        // other root the fragment returns the plain view and sends no request.
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            final RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));

            try {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                Call<AdminDetails> call = apiService.admin(new AdminPost("admin"));
                // enqueue returns at once and the callback runs later, so the view is returned
                // before any data arrives.
                call.enqueue(new Callback<AdminDetails>() {
                    public List<Admin_All_Standard> admin_all_standards;
                    @Override
                    public void onResponse(Call<AdminDetails> call, Response<AdminDetails> response) {
                        try {
                            if (response != null) {
                                // Any exception while reading the body or building the adapter is
                                // caught below and only printed, leaving the list without an
                                // adapter.
                                List<Admin_All_Standard> admin_all_standards = response.body().getAllStandard();
                                System.out.println("standard details size....." + admin_all_standards.size());
                                // getActivity() is read when the response arrives, so the adapter
                                // gets whatever activity the fragment is attached to at that
                                // moment.
                                recyclerView.setAdapter(new AdminStaffRecyclerViewAdapter(admin_all_standards, getActivity()));
                            } else {
                                System.out.println("Response null");
                            }
                        } catch (Exception ex) {
                            System.out.println("Result: " + ex.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminDetails> call, Throwable t) {
                        // A network or conversion failure is only logged, and the list stays
                        // empty.
                        Log.e("AdminResponse", t.toString());
                    }
                });

            }catch (Exception e){
                e.getMessage();
            }

        }

        return view;
    }

}
