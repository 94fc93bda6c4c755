/*
 * Reads the class from the extras. When online it fetches that class's work done, stores the list
 * as one JSON string (inserting a row or updating the existing one), and then shows it. Offline,
 * on a failed call, or when the body or its list is null, showCached parses the stored JSON
 * instead. Both paths end in show, which displays one text line per item or the blank text.
 */
package com.prisazo.kasturba.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prisazo.kasturba.R;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.database.DatabaseManager;
import com.prisazo.kasturba.model.AddWorkdonePost;
import com.prisazo.kasturba.model.ExamPost;
import com.prisazo.kasturba.model.WorkdoneResponse;
import com.prisazo.kasturba.rest.ApiClient;
import com.prisazo.kasturba.rest.ApiInterface;
import com.prisazo.kasturba.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The work done of the class of the "standard" and "division" extras, one line each. The list is
 * cached as JSON in studentworkdone and shown from there offline or when the server fails.
 */
public class WorkdoneActivity extends AppCompatActivity {

    /**
     * DatabaseManager is given a separate helper of its own in onCreate.
     */
    public DatabaseHelper databaseHelper;
    private ListView listView;
    private TextView tvblank;
    private String standard, division;
    private final Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(WorkdoneActivity.this);
        setContentView(R.layout.activity_workdone);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.toolbar_title);
        listView = findViewById(R.id.lv_workdone);
        tvblank = findViewById(R.id.tvblank);

        standard = getIntent().getStringExtra("standard");
        division = getIntent().getStringExtra("division");
        // The extras are used as they arrive; a missing one is shown as the text null.
        tvTitle.setText("Work Done " + standard + " " + division);

        if (NetworkUtil.isNetworkAvailable(this)) {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            apiService.getWorkdone(new ExamPost(standard, division)).enqueue(new Callback<WorkdoneResponse>() {
                @Override
                public void onResponse(Call<WorkdoneResponse> call, Response<WorkdoneResponse> response) {
                    // Covers both an unsuccessful HTTP status, which gives a null body, and a body
                    // without a workdone list.
                    if (response.body() == null || response.body().getWorkdone() == null) {
                        showCached();
                        return;
                    }
                    List<AddWorkdonePost> workdone = response.body().getWorkdone();
                    // Only the row count is used, to choose between insert and update, so the
                    // class keeps a single cached row.
                    Cursor cursor = databaseHelper.selectWorkdone(standard, division);
                    if (cursor.getCount() < 1) {
                        // The same JSON string is passed to both branches; showCached reads it
                        // back from the "workdoneno" column.
                        databaseHelper.insertstudentworkdone(gson.toJson(workdone), standard, division);
                    } else {
                        databaseHelper.updatestudentworkdone(gson.toJson(workdone), standard, division);
                    }
                    cursor.close();
                    // An empty list from the server is still cached, and it replaces any older
                    // list before the blank text is shown.
                    show(workdone);
                }

                @Override
                public void onFailure(Call<WorkdoneResponse> call, Throwable t) {
                    Log.e("Workdone", t.toString());
                    showCached();
                }
            });
        } else {
            showCached();
        }
    }

    /**
     * Leaves workdone null when no row exists, which show then treats as empty.
     */
    private void showCached() {
        List<AddWorkdonePost> workdone = null;
        Cursor cursor = databaseHelper.selectWorkdone(standard, division);
        if (cursor.moveToFirst()) {
            // The stored text must be a JSON array of AddWorkdonePost, matching what onResponse
            // writes with the same Gson instance.
            workdone = gson.fromJson(cursor.getString(cursor.getColumnIndex("workdoneno")),
                    new TypeToken<ArrayList<AddWorkdonePost>>() {
                    }.getType());
        }
        cursor.close();
        show(workdone);
    }

    private void show(List<AddWorkdonePost> workdone) {
        // Null and empty are treated alike: the list is hidden and the blank text shown.
        if (workdone == null || workdone.isEmpty()) {
            listView.setVisibility(View.GONE);
            tvblank.setVisibility(View.VISIBLE);
            return;
        }
        List<String> lines = new ArrayList<>();
        for (AddWorkdonePost item : workdone) {
            // Each line is name, then subject and date separated by two spaces, then details,
            // split by newlines. A null field prints as the text null.
            lines.add(item.getWorkdoneName() + "\n" + item.getSubjectName() + "  " + item.getWorkdoneDate()
                    + "\n" + item.getDetails());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
    }

    public void OnBackButtonPressed(View view) {
        finish();
    }
}
