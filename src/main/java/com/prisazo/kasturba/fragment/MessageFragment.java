/*
 * Loads a student's messages from the server and lists them in a RecyclerView. When there is no
 * network, no message or any error, it hides the list and shows a blank-text view instead.
 * onCreate reads the student uid, standard and division from the host activity's intent.
 * onCreateView binds the two views and then calls setAdapter, which must come after that binding
 * because every branch writes to both views. setAdapter posts those values plus a start date three
 * months back through Retrofit, and the callback fills the list later.
 */
package com.prisazo.kasturba.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.kasturba.Adapter.SingleStudentNoticeboardListViewAdapter;
import com.prisazo.kasturba.R;
import com.prisazo.kasturba.activity.StaffstudentprofileActivity;
import com.prisazo.kasturba.model.Message;
import com.prisazo.kasturba.model.MessageCenterPost;
import com.prisazo.kasturba.model.MessageResponse;
import com.prisazo.kasturba.rest.ApiClient;
import com.prisazo.kasturba.rest.ApiInterface;
import com.prisazo.kasturba.utils.NetworkUtil;
import com.prisazo.kasturba.utils.PrefUtils;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Displays the messages of a student
 */
public class MessageFragment extends Fragment {

    private static final String TABITEM = "tabitem";
    TextView tvblank;
    private RecyclerView recyclerView;
/**
 * These date fields are computed once, when the fragment object is created, from the date three
 * months earlier, so startdate stays fixed for the life of this instance.
 */
Calendar c=Calendar.getInstance();
    { c.add(Calendar.MONTH, -3); }
    /**
     * Instance initializers run in textual order, so the block above has already moved c back
     * three months when these reads happen; Calendar.add keeps the day valid, so a 31st moved into
     * a 30-day month reads as day 30.
     */
    int day=c.get(Calendar.DAY_OF_MONTH);
    int month=c.get(Calendar.MONTH);
    int year=c.get(Calendar.YEAR);
    private String studentuid,standardName,divisionName,tabItem;
    /**
     * MONTH is zero-based, hence the +1, and no part is zero-padded, so year Y with month index 0
     * and day 7 gives "Y-1-7".
     */
    String startdate=year+"-"+(month+1)+"-"+day;
    public MessageFragment() {
    }

    /**
     * onCreate below reads the uid, standard and division from the host activity's intent, not
     * from these arguments.
     */
    public static MessageFragment newInstance(final String studentId,String tabItem) {
        final MessageFragment fragment = new MessageFragment();
        final Bundle args = new Bundle();
        args.putString("studentid", studentId);
        args.putString(TABITEM, tabItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be StaffstudentprofileActivity, or this cast throws; extras missing from
        // its intent leave the fields null.
        Intent intent = ((StaffstudentprofileActivity) getActivity()).getIntent();
        studentuid = intent.getStringExtra("studentid");
        standardName = intent.getStringExtra("standard");
        divisionName = intent.getStringExtra("division");
        System.out.println("login type is "+ PrefUtils.getString("logintype",""));

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.activity_recycler_layout, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        tvblank = (TextView) view.findViewById(R.id.tvblank);
        setAdapter();
        return view;
    }

    /**
     * Online, this builds the request and returns at once, and the callback fills the list later
     * on the main thread; offline, it shows the blank view with its own text. An exception while
     * setting up the request also ends in the blank view.
     */
    private void setAdapter() {
        try {
            Gson gson=new Gson();
            if (NetworkUtil.isNetworkAvailable(getActivity())) {

                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                Call<MessageResponse> call = apiService.message(
                        new MessageCenterPost(standardName, divisionName,startdate,studentuid));
                call.enqueue(new Callback<MessageResponse>() {
                    @Override
                    public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                        try {
                            // A null body or null message list throws here and is handled by the
                            // catch below, so every failure ends in the blank view; only a list of
                            // one or more messages reaches the adapter.
                            if (response != null && response.body().getMessage().size() >= 1) {

                                final List<Message> message = response.body().getMessage();

                                final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                                recyclerView.setLayoutManager(manager);
                                recyclerView.setAdapter(new SingleStudentNoticeboardListViewAdapter(getActivity(), message));

                            } else {
                                // An empty list hides the RecyclerView and shows tvblank with the
                                // text it already has from the layout.
                                recyclerView.setVisibility(View.GONE);
                                tvblank.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            System.out.println("Message Center Error "+e.getMessage());
                            recyclerView.setVisibility(View.GONE);
                            tvblank.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<MessageResponse> call, Throwable t) {

                        // A network or conversion failure shows the same blank view as an empty
                        // answer.
                        recyclerView.setVisibility(View.GONE);
                        tvblank.setVisibility(View.VISIBLE);
                    }

                });

            } else {
                // Only this offline branch sets tvblank's text.
                tvblank.setVisibility(View.VISIBLE);
                tvblank.setText("No Messages to display");
                recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            recyclerView.setVisibility(View.GONE);
            tvblank.setVisibility(View.VISIBLE);
            e.getMessage();

        }
    }

}
