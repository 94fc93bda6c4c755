/*
 * Lists staff messages and lets the user search them. onCreateView shows the activity toolbar's
 * compose button, which opens the compose screen only when online. When online, it fetches all
 * messages asynchronously, caches them as one JSON row keyed by the "staffid" preference, and
 * binds them. When offline, it binds whatever that row holds. Search works on the cached row, not
 * on the listOfMessage field: three or more characters reload the row and show only matching
 * messages, and shorter text restores the full cached list.
 */
package com.prisazo.kasturba.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisazo.kasturba.Adapter.AllMessageListAdapter;
import com.prisazo.kasturba.Adapter.AllStandardAdapter;
import com.prisazo.kasturba.R;
import com.prisazo.kasturba.activity.ComposeMessageActivity;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.database.DatabaseManager;
import com.prisazo.kasturba.model.AllMessages;
import com.prisazo.kasturba.model.Message;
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

public class MesageCenterFragment extends Fragment {
    /**
     * Bundle key for the category name passed through newInstance.
     */
    private static final String CATEGORYNAME = "categoryname";
    private String menuItem;
    private ImageView composeNewMessage;
    private AllStandardAdapter standardAdapter;
    private DatabaseHelper databaseHelper;
    EditText editTextSearch;
    RecyclerView recyclerView;
    /**
     * Set in onCreateView to 2 when the "stafftype" preference equals "college" ignoring case,
     * otherwise 1.
     */
    int staffType = 1;
    /**
     * Last list bound to the adapter; search reads the list again from the database through
     * getListOfMessage.
     */
    List<Message> listOfMessage=null;
    private String getStudentClass;
    private TextView tvSearchResultNotFound;
    /**
     * Null until a list is first bound; the search watcher calls resetData on it, so typing before
     * then throws inside the watcher's try.
     */
    private  AllMessageListAdapter adapter=null;
    AlertDialog.Builder alertDialog;
    public MesageCenterFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments set this way are kept by the fragment manager when the fragment is recreated.
     */
    public static MesageCenterFragment newInstance(String categoryName) {
        MesageCenterFragment fragment = new MesageCenterFragment();
        Bundle args = new Bundle();
        args.putString(CATEGORYNAME, categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to "Monday" when arguments exist but carry no category name.
            menuItem = getArguments().getString(CATEGORYNAME, "Monday");
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_admin_message_list, container, false);
        try {

            editTextSearch = (EditText) rootView.findViewById(R.id.editTextSearch);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
            tvSearchResultNotFound = (TextView) rootView.findViewById(R.id.tvSearchResultNotFound);

            // The toolbar belongs to the hosting activity, so that activity's layout must contain
            // R.id.toolbar with the title and compose views.
            Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
            TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
            toolbarTitle.setVisibility(View.VISIBLE);

            composeNewMessage = (ImageView) toolbar.findViewById(R.id.toolbar_ComposeNewMessage);
            composeNewMessage.setVisibility(View.VISIBLE);
            // DatabaseManager gets its own helper instance, separate from databaseHelper, which
            // this fragment uses for its own queries.
            DatabaseManager.initializeInstance(new DatabaseHelper(getActivity()));
            databaseHelper = new DatabaseHelper(getActivity());
            // Hides the system navigation bar while this screen is shown.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } catch (Exception e) {
            e.getStackTrace();
        }
        composeNewMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network, a tap on compose does nothing and gives no feedback.
                if (NetworkUtil.isNetworkAvailable(getActivity())) {
                    Intent i = new Intent(getActivity(), ComposeMessageActivity.class);
                    startActivity(i);
                }
            }
        });


        Context context = rootView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        try {
            staffType = 0;
            // The preference defaults to "school" when unset, which gives staffType 1.
            if (PrefUtils.getString("stafftype", "school").equalsIgnoreCase("college")) {
                staffType = 2;
            } else {
                staffType = 1;
            }
            final Gson gson = new Gson();

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            // The network state is sampled once here; a later change does not switch to the other
            // path.
            boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(getActivity());

            try {
                if (isNetworkAvailable) {
                    if (NetworkUtil.isNetworkAvailable(getActivity())) {
                        ApiInterface apiService =
                                ApiClient.getClient().create(ApiInterface.class);
                        Call<AllMessages> call = apiService.getAllMessage();
                        // Retrofit delivers the callback on the main thread, so the adapter can be
                        // set directly inside it.
                        call.enqueue(new Callback<AllMessages>() {
                            @Override
                            public void onResponse(Call<AllMessages> call, Response<AllMessages> response) {
                                try {
                                        // The cache row is keyed by the "staffid" preference,
                                        // which defaults to an empty string when unset.
                                        Cursor cursor = databaseHelper.selectAllComposedMessages(PrefUtils.getString("staffid",""));
                                        if (cursor.getCount() < 1) {
                                            // Inserts when no row exists for this staff id and
                                            // updates otherwise; the stored JSON is what the
                                            // offline path and search later parse.
                                            databaseHelper.insertComposeMessage(gson.toJson(response.body().getMessage()), PrefUtils.getString("staffid",""));
                                        } else {
                                            databaseHelper.updateComposeMessage(gson.toJson(response.body().getMessage()), PrefUtils.getString("staffid",""));
                                        }
                                        cursor.close();
                                    // A null body throws here, and the catch only prints it,
                                    // leaving the list empty.
                                    adapter = new AllMessageListAdapter(getActivity(), response.body().getMessage());
                                     listOfMessage = response.body().getMessage();
                                        recyclerView.setAdapter(adapter);
                                    }
                                 catch (Exception e) {
                                    System.out.println("Result: " + e.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(Call<AllMessages> call, Throwable t) {
                                // A network failure is only logged; the cached row is not read as
                                // a fallback.
                                Log.e("ContentValues", t.toString());
                            }
                        });
                    }
                } else {
                    Cursor cursor = databaseHelper.selectAllComposedMessages(PrefUtils.getString("staffid",""));
                    if (cursor.getCount() >= 1) {
                        // A fresh cursor sits before its first row, so moveToFirst is needed
                        // before reading the "messages" column.
                        cursor.moveToFirst();
                        // The TypeToken keeps the generic element type so Gson builds Message
                        // objects rather than maps.
                        Type type = new TypeToken<ArrayList<Message>>() {
                        }.getType();
                        List<Message> messages;
                        messages = gson.fromJson(cursor.getString(cursor.getColumnIndex("messages")), type);
                        listOfMessage = messages;
                         adapter= new AllMessageListAdapter(getActivity(), messages);
                        recyclerView.setAdapter(adapter);
                    } else {

                        // With no cached row, the list is hidden and no replacement message is
                        // shown.
                        recyclerView.setVisibility(View.GONE);
                    }
                    cursor.close();
                }
            } catch (Exception e) {

            }

            editTextSearch.addTextChangedListener(new TextWatcher() {


                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {

                        // Filtering starts at three characters, for example "fee" filters while
                        // "fe" shows the full list again.
                        if (s.toString().length() >= 3) {
                            filter(s.toString());
                        } else if (s.toString().length() <= 2) {
                            recyclerView.setVisibility(View.VISIBLE);
                            tvSearchResultNotFound.setVisibility(View.GONE);
                        // Restores the full cached list with an empty highlight string, then
                        // redraws the list.
                        adapter.resetData(getListOfMessage(),"");
                            recyclerView.getAdapter().notifyDataSetChanged();

                        }

                    } catch (Exception e) {
                        e.getMessage();

                    }
                }
            });


        } catch (Exception e) {
            e.getMessage();
        }
        return rootView;
    }

    /**
     * Rebuilds matches from the database copy and keeps each message whose details contain the
     * text, ignoring case. For example, "EXAM" matches "Exam schedule posted". A null details
     * value or a missing cache row throws, which the watcher's try absorbs.
     */
    private void filter(String text) {
        List<Message> temp = new ArrayList();
        boolean found = false;
        List<Message> listOfMessage = getListOfMessage();
        for (int i = 0; i < listOfMessage.size(); i++) {
            String message = listOfMessage.get(i).getMessageDetails();
            if (message.toLowerCase().contains(text.toLowerCase())) {
                temp.add(listOfMessage.get(i));
                found = true;
            }
        }

        // found is true exactly when temp is non-empty.
        if (found == true) {
            recyclerView.setVisibility(View.VISIBLE);
            tvSearchResultNotFound.setVisibility(View.GONE);
            // Passes the query along with the matches, so the adapter receives the search text as
            // well as the filtered list.
            adapter.resetData(temp,text);
            recyclerView.getAdapter().notifyDataSetChanged();
        } else {
            // On no match, the adapter keeps its previous data; only visibility changes, so
            // clearing the query shows that data again.
            tvSearchResultNotFound.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        }
    }

    /**
     * Parses the cached JSON row for the current staff id on every call, and returns null when no
     * row exists.
     */
    private List<Message> getListOfMessage() {
        final Gson gson = new Gson();
        List<Message> messages=null;
        Cursor cursor = databaseHelper.selectAllComposedMessages(PrefUtils.getString("staffid",""));
        if (cursor.getCount() >= 1) {
            cursor.moveToFirst();
            Type type = new TypeToken<ArrayList<Message>>() {
            }.getType();
             messages= gson.fromJson(cursor.getString(cursor.getColumnIndex("messages")), type);
        }
        // The cursor is closed on both paths before the list is returned.
        cursor.close();
        return messages;
    }


}
