/*
 * Lists calendar events for the signed-in user. A student id or staff id, chosen by the stored
 * login type, keys the request. Online, the Retrofit reply fills a RecyclerView and, for students
 * only, is stored as one JSON string in the local database. Offline, the stored JSON for the same
 * id is parsed back with Gson and shown instead. An empty result, a thrown error or a transport
 * failure hides the list and shows the blank-text view.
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

import com.prisazo.kasturba.Adapter.EventAdapter;
import com.prisazo.kasturba.R;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.database.DatabaseManager;
import com.prisazo.kasturba.model.Calendar;
import com.prisazo.kasturba.model.EventPost;
import com.prisazo.kasturba.model.EventResponse;
import com.prisazo.kasturba.rest.ApiClient;
import com.prisazo.kasturba.rest.ApiInterface;
import com.prisazo.kasturba.utils.NetworkUtil;
import com.prisazo.kasturba.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pkmmte.view.CircularImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventsActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    public DatabaseHelper databaseHelper;
    TextView tvblank;
    TextView toolbarStudentPhotoName;
    private CircularImageView toolbarProfile;
    /**
     * Request and cache key, set once in onCreate before any network or database use.
     */
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The shared database manager gets its own helper, while the activity keeps a separate
        // helper instance for its direct queries.
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(EventsActivity.this);
        // The exams layout is reused here, and the views looked up below come from it.
        setContentView(R.layout.activity_exams);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tv_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar.findViewById(R.id.toolbar_serach).setVisibility(View.GONE);

        tvblank = findViewById(R.id.tvblank);
        recyclerView = findViewById(R.id.recycler_view);
        toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);


        // The login type defaults to "student", so with nothing saved the student id is used.
        String loginType = PrefUtils.getString("logintype", "student");
        if (loginType.equalsIgnoreCase("student"))
        {
            uid = PrefUtils.getString("STUDENTUID", "");
        }
        else
        {
            uid = PrefUtils.getString("staffid", "");
        }

        tv_title.setText("Events List");
        ProfileActivity.setToolBarSiblingProfile(this, toolbarProfile, toolbarStudentPhotoName);
        try
        {
            Gson gson = new Gson();
            if (NetworkUtil.isNetworkAvailable(EventsActivity.this))
            {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                Call<EventResponse> call = apiService.getEvent(new EventPost(uid));
                call.enqueue(new Callback<EventResponse>() {
                    @Override
                    public void onResponse(Call<EventResponse> call, Response<EventResponse> response)
                    {
                        try
                        {
                            // A null body throws here and lands in the catch below, which shows
                            // the blank view; an empty list takes the else branch instead.
                            if ((response != null) && (response.body().getCalendar().size() >= 1))
                            {
                                List<Calendar> dataArrayList = response.body().getCalendar();
                                // Only students keep an offline copy of the events
                                if (PrefUtils.getString("logintype", "student").equalsIgnoreCase("student"))
                                {
                                    // The row count decides between insert and update, so an id
                                    // already cached is updated rather than inserted again; the
                                    // cursor is used only for its count.
                                    Cursor cursor = databaseHelper.selectEvents(uid);
                                    if (cursor.getCount() < 1)
                                    {
                                        // The whole list is stored as one JSON string; for
                                        // example, two events become a two-element JSON array.
                                        databaseHelper.inserteventdetails(gson.toJson(dataArrayList), uid);

                                    }
                                    else
                                    {
                                        databaseHelper.updateeeventdetails(gson.toJson(dataArrayList), uid);
                                    }
                                    cursor.close();
                                }

                                // A fresh layout manager and adapter are built for each reply's
                                // list.
                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(EventsActivity.this);
                                recyclerView.setLayoutManager(mLayoutManager);
                                EventAdapter eventAdapter = new EventAdapter(recyclerView, EventsActivity.this, dataArrayList);
                                recyclerView.setAdapter(eventAdapter);
                            }
                            else
                            {
                                // An empty list shows the blank view with its layout text, because
                                // only the offline path sets a specific message.
                                recyclerView.setVisibility(View.GONE);
                                tvblank.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e1) {
                            recyclerView.setVisibility(View.GONE);
                            tvblank.setVisibility(View.VISIBLE);
                            System.out.println("Result: " + e1.getMessage());
                        }
                    }
                    @Override
                    public void onFailure(Call<EventResponse> call, Throwable t) {
                        // A transport failure does not fall back to the cache; it only shows the
                        // blank view.
                        recyclerView.setVisibility(View.GONE);
                        tvblank.setVisibility(View.VISIBLE);
                        Log.e("ContentValues", t.toString());
                    }
                });
            } else {
                // Offline, the cache is read by the same id for any login type, but this screen
                // writes rows only for students, so a staff id shows a list only if a row already
                // exists under it.
                Cursor cursor = databaseHelper.selectEvents(uid);
                if (cursor.getCount() >= 1) {
                    // Only the first matching row is read.
                    cursor.moveToFirst();
                    // The anonymous TypeToken subclass keeps the generic element type, which Gson
                    // needs to build Calendar objects rather than maps.
                    Type arraylisttype = new TypeToken<ArrayList<Calendar>>() {
                    }.getType();
                    List<Calendar> data = gson.fromJson(cursor.getString(cursor.getColumnIndex("events")), arraylisttype);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(EventsActivity.this);
                    recyclerView.setLayoutManager(mLayoutManager);
                    EventAdapter eventAdapter = new EventAdapter(recyclerView, EventsActivity.this, data);
                    recyclerView.setAdapter(eventAdapter);
                } else {
                    tvblank.setVisibility(View.VISIBLE);
                    tvblank.setText("No Events available.");
                    recyclerView.setVisibility(View.GONE);
                }
                cursor.close();
            }
        }catch (Exception ex){
            // Errors on the offline path, such as unparsable JSON in the stored row, end here and
            // show the blank view.
            ex.getMessage();
            recyclerView.setVisibility(View.GONE);
            tvblank.setVisibility(View.VISIBLE);
        }
    }

    public void OnBackButtonPressed(View view)
    {
        // Returns to whichever screen opened this one.
        finish();
    }
}
