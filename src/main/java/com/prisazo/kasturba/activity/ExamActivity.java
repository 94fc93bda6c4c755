/*
 * Shows an exam timetable for one standard and division. The pair comes from the launching
 * intent's extras, or from saved student preferences when there are none. Online, it keys a
 * Retrofit request whose reply fills a RecyclerView and is cached as a JSON string under that pair
 * for every login type. Offline, the cached string is parsed back with Gson. An empty reply, a
 * thrown error or a transport failure hides the list and shows the blank-text view.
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

import com.prisazo.kasturba.Adapter.ExamAdapter1;
import com.prisazo.kasturba.R;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.database.DatabaseManager;
import com.prisazo.kasturba.model.Exam;
import com.prisazo.kasturba.model.ExamPost;
import com.prisazo.kasturba.model.ExamResponse;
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

public class ExamActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private TextView subjectName;
    private TextView assignmentName;
    private TextView assignedDate;
    private TextView submittedDate;
    private TextView priority;
    private TextView teacherName;
    /**
     * Standard and division together key both the request and the local cache row.
     */
    private String standardName;
    private String divisionName;
    private String menuItem;
    private CircularImageView toolbarProfile;
    TextView tvblank;
    TextView toolbarStudentPhotoName;
    public DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Same database setup as the events screen: one helper goes to the shared manager, and
        // another is kept for direct queries.
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(ExamActivity.this);
        setContentView(R.layout.activity_exams);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tv_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar.findViewById(R.id.toolbar_serach).setVisibility(View.GONE);

        tvblank = findViewById(R.id.tvblank);
        recyclerView = findViewById(R.id.recycler_view);
        toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);
        ProfileActivity.setToolBarSiblingProfile(this, toolbarProfile, toolbarStudentPhotoName);

        // Any extras bundle takes this path, even one lacking these keys; standard and division
        // then default to empty strings, not to the saved preferences.
        if (getIntent().getExtras() != null) {
            menuItem = getIntent().getExtras().getString("categoryname", "null");
            standardName = getIntent().getExtras().getString("standard", "");
            divisionName = getIntent().getExtras().getString("division", "");
        } else {
            menuItem = "null";
            // Without extras the defaults are the literal "Null", so an unset preference is posted
            // and cached under "Null".
            standardName = PrefUtils.getString("student_Standard", "Null");
            divisionName = PrefUtils.getString("student_Division", "Null");
        }

        // The leading space is part of the displayed title.
        tv_title.setText(" Exam Time table");

        try
        {
            Gson gson = new Gson();
            if (NetworkUtil.isNetworkAvailable(ExamActivity.this))
            {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                // The callbacks run after onCreate returns, on the main thread, and read
                // standardName and divisionName from the fields then; nothing in this class
                // changes them after this point.
                Call<ExamResponse> call = apiService.getExam(new ExamPost(standardName, divisionName));
                call.enqueue(new Callback<ExamResponse>() {
                    @Override
                    public void onResponse(Call<ExamResponse> call, Response<ExamResponse> response)
                    {
                        try
                        {
                            // A null body throws here and lands in the catch, which shows the
                            // blank view; an empty list takes the else branch.
                            if ((response != null) && (response.body().getExam().size() >= 1))
                            {
                                List<Exam> dataArrayList = response.body().getExam();
                                // Cache the timetable for offline use
                                Cursor cursor = databaseHelper.selectExams(standardName, divisionName);
                                // Unlike events, the cache is written for every login type; the
                                // row count picks update over insert, so a pair already cached is
                                // not inserted again.
                                if (cursor.getCount() < 1) {
                                    databaseHelper.insertexamdetails(gson.toJson(dataArrayList), standardName, divisionName);
                                } else {
                                    databaseHelper.updateexamdetails(gson.toJson(dataArrayList), standardName, divisionName);
                                }
                                cursor.close();
                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ExamActivity.this);
                                recyclerView.setLayoutManager(mLayoutManager);
                                ExamAdapter1 examAdapter = new ExamAdapter1(recyclerView, ExamActivity.this, dataArrayList);
                                recyclerView.setAdapter(examAdapter);
                            }
                            else
                            {
                                // With an empty list the blank view keeps its layout text, because
                                // the specific message is set only on the offline path.
                                recyclerView.setVisibility(View.GONE);
                                tvblank.setVisibility(View.VISIBLE);
                            }
                        }
                        catch (Exception e) {
                            recyclerView.setVisibility(View.GONE);
                            tvblank.setVisibility(View.VISIBLE);
                            System.out.println("Result: " + e.getMessage());
                        }
                    }
                    @Override
                    public void onFailure(Call<ExamResponse> call, Throwable t) {
                        // A transport failure does not fall back to the cache.
                        recyclerView.setVisibility(View.GONE);
                        tvblank.setVisibility(View.VISIBLE);
                        Log.e("ContentValues", t.toString());
                    }
                });
            }
            else
            {
                // Offline, the cache is read by the same standard and division pair that the
                // online path writes under.
                Cursor cursor = databaseHelper.selectExams(standardName, divisionName);
                if (cursor.getCount() >= 1) {
                    cursor.moveToFirst();
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds Exam objects rather than maps.
                    Type arraylisttype = new TypeToken<ArrayList<Exam>>() {
                    }.getType();
                    // The "exams" column is read as the JSON list that the online path stores.
                    List<Exam> data = gson.fromJson(cursor.getString(cursor.getColumnIndex("exams")), arraylisttype);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ExamActivity.this);
                    recyclerView.setLayoutManager(mLayoutManager);
                    ExamAdapter1 examAdapter = new ExamAdapter1(recyclerView, ExamActivity.this, data);
                    recyclerView.setAdapter(examAdapter);
                } else {
                    tvblank.setVisibility(View.VISIBLE);
                    tvblank.setText("No Exam Time Table available.");
                    recyclerView.setVisibility(View.GONE);
                }
                cursor.close();
            }
        }
        catch (Exception ex){
            // Errors while reading or parsing the cache end here and show the blank view.
            ex.getMessage();
            recyclerView.setVisibility(View.GONE);
            tvblank.setVisibility(View.VISIBLE);
        }
    }
    public void OnBackButtonPressed(View view)
    {
        // Returns to whichever screen launched this one.
        finish();
    }
}
