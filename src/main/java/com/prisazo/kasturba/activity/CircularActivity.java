/*
 * Shows a class's circulars, taking the class from the extras or from the student's preferences.
 * Online, the server's list is stored as one JSON string and shown with the notice-board adapter.
 * Offline or after a failed call, the stored JSON is shown. The cached row is found by the
 * signed-in student's uid alone, though the class is also written into it when it is stored.
 */
package com.prisazo.kasturba.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.prisazo.kasturba.Adapter.SingleStudentNoticeboardListViewAdapter;
import com.prisazo.kasturba.R;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.database.DatabaseManager;
import com.prisazo.kasturba.model.ExamPost;
import com.prisazo.kasturba.model.Message;
import com.prisazo.kasturba.model.MessageResponse;
import com.prisazo.kasturba.rest.ApiClient;
import com.prisazo.kasturba.rest.ApiInterface;
import com.prisazo.kasturba.utils.NetworkUtil;
import com.prisazo.kasturba.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class's circulars, shown like messages and cached under the signed-in student's uid.
 */
public class CircularActivity extends AppCompatActivity {

    private DatabaseHelper databaseHelper;
    private RecyclerView recyclerView;
    private TextView tvblank;
    private String standard;
    private String division;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(this);
        setContentView(R.layout.activity_circular);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Circular");
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tvblank = findViewById(R.id.tvblank);

        standard = getIntent().getStringExtra("standard");
        division = getIntent().getStringExtra("division");
        if (standard == null) {
            standard = PrefUtils.getString("student_Standard", "");
            division = PrefUtils.getString("student_Division", "");
        }
        // The uid always comes from preferences, even when the class arrives in the extras, so the
        // cache lookup ignores which class was opened.
        uid = PrefUtils.getString("STUDENTUID", "");

        if (NetworkUtil.isNetworkAvailable(this)) {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            apiService.getCircular(new ExamPost(standard, division)).enqueue(new Callback<MessageResponse>() {
                @Override
                public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                    // An empty reply shows the blank text and leaves the stored list as it was.
                    if (response.body() == null || response.body().getMessage() == null
                            || response.body().getMessage().isEmpty()) {
                        showBlank();
                        return;
                    }
                    List<Message> circulars = response.body().getMessage();
                    String json = new Gson().toJson(circulars);
                    Cursor cursor = databaseHelper.selectCircular(uid);
                    // Inserting when no row matches the uid and updating otherwise keeps one
                    // stored list per uid.
                    if (cursor.getCount() < 1) {
                        databaseHelper.insertCircularDetails(json, standard, division, uid);
                    } else {
                        databaseHelper.updateCircular(json, standard, division, uid);
                    }
                    cursor.close();
                    // The server's list is shown directly rather than being re-read from the cache
                    // just written.
                    recyclerView.setAdapter(new SingleStudentNoticeboardListViewAdapter(CircularActivity.this, circulars));
                }

                @Override
                public void onFailure(Call<MessageResponse> call, Throwable t) {
                    Log.e("ContentValues", t.toString());
                    showCache();
                }
            });
        } else {
            showCache();
        }
    }

    private void showCache() {
        Cursor cursor = databaseHelper.selectCircular(uid);
        // Only the first row for the uid is read.
        if (cursor.moveToFirst()) {
            // The TypeToken keeps the element type, so Gson builds Message objects for the
            // adapter.
            List<Message> circulars = new Gson().fromJson(cursor.getString(cursor.getColumnIndex("circularlist")),
                    new TypeToken<List<Message>>() {
                    }.getType());
            recyclerView.setAdapter(new SingleStudentNoticeboardListViewAdapter(this, circulars));
        } else {
            showBlank();
        }
        cursor.close();
    }

    private void showBlank() {
        recyclerView.setVisibility(View.GONE);
        tvblank.setVisibility(View.VISIBLE);
        // The same text is shown for an empty reply and for an empty cache.
        tvblank.setText("No Circulars available.");
    }

    public void OnBackButtonPressed(View v) {
        finish();
    }
}
