/*
 * Decides which class to show, from the extras or else from the signed-in student's preferences.
 * It then works out the key of the current week. When online it asks the server for the week,
 * stores all six days in the shared static map, inserts or updates the cached row for that key,
 * and builds the pager. Offline, on a failed call or on an empty body, showCache fills the same
 * map from the cached row instead. The map has to be filled before showWeek runs, because each
 * page reads it when its view is built.
 */
package com.prisazo.kasturba.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.database.DatabaseManager;
import com.prisazo.kasturba.fragment.ItemFragment;
import com.prisazo.kasturba.model.ExamPost;
import com.prisazo.kasturba.model.StaffTimeTableResponse;
import com.prisazo.kasturba.model.TimeTablePeriod;
import com.prisazo.kasturba.rest.ApiClient;
import com.prisazo.kasturba.rest.ApiInterface;
import com.prisazo.kasturba.utils.NetworkUtil;
import com.prisazo.kasturba.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A class's Monday to Saturday week as tabs of ItemFragment, which read
 * StaffTimeTableActivity.timetableWeek. The week is cached under its Monday's date.
 */
public class TimeTableActivity extends AppCompatActivity {

    /**
     * Tab titles, map keys and ItemFragment arguments; index i pairs with COLUMNS[i].
     */
    private static final String[] DAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    // The cache's column of each day, spelt as the timetable table spells them.
    private static final String[] COLUMNS = {"monday", "tuesday", "wednsday", "thursady", "friday", "saturday"};

    private DatabaseHelper databaseHelper;
    private ViewPager viewPager;
    private TextView tvblank;
    private String standard;
    private String division;
    /**
     * This week's Monday as the cache key, computed once in onCreate.
     */
    private String startDate;
    /**
     * Today's position in DAYS, 0 for Monday to 5 for Saturday, or 6 on a Sunday.
     */
    private int todayIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(this);
        setContentView(R.layout.activity_timetable_class);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Time Table");
        viewPager = findViewById(R.id.viewpager);
        tvblank = findViewById(R.id.tvblank);

        standard = getIntent().getStringExtra("standard");
        division = getIntent().getStringExtra("division");
        // The division is taken from preferences only when the standard extra is missing.
        if (standard == null) {
            standard = PrefUtils.getString("student_Standard", "");
            division = PrefUtils.getString("student_Division", "");
        }

        // This week's Monday as "yyyy-M-d", the form StaffTimeTableActivity keys its weeks with.
        // Monday is 0 and Sunday 6, so a Sunday belongs to the week before it.
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7. Wednesday, which is 4, gives (4+5)%7 = 2;
        // Monday gives 0 and Sunday gives 6.
        todayIndex = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // Stepping back todayIndex days lands on Monday; add handles crossing into the previous
        // month or year.
        calendar.add(Calendar.DAY_OF_MONTH, -todayIndex);
        // MONTH is zero-based, hence the +1. Month and day are not zero-padded.
        startDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);

        if (NetworkUtil.isNetworkAvailable(this)) {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            apiService.timetable(new ExamPost(standard, division)).enqueue(new Callback<StaffTimeTableResponse>() {
                @Override
                public void onResponse(Call<StaffTimeTableResponse> call, Response<StaffTimeTableResponse> response) {
                    // Retrofit gives a null body for an unsuccessful HTTP status, which then falls
                    // back to the cache.
                    StaffTimeTableResponse week = response.body();
                    if (week == null) {
                        showCache();
                        return;
                    }
                    // Overwrites every day's entry, so nothing from a previously shown week
                    // remains in the shared map.
                    StaffTimeTableActivity.timetableWeek.put("Monday", week.getMONDAY());
                    StaffTimeTableActivity.timetableWeek.put("Tuesday", week.getTUESDAY());
                    StaffTimeTableActivity.timetableWeek.put("Wednesday", week.getWEDNESDAY());
                    StaffTimeTableActivity.timetableWeek.put("Thursday", week.getTHURSDAY());
                    StaffTimeTableActivity.timetableWeek.put("Friday", week.getFRIDAY());
                    StaffTimeTableActivity.timetableWeek.put("Saturday", week.getSATURDAY());
                    // A row for this Monday, standard and division decides between insert and
                    // update, so each week keeps a single cached row.
                    Cursor cursor = databaseHelper.selectAllOfflineTimetable(startDate, standard, division);
                    if (cursor.getCount() < 1) {
                        databaseHelper.insertTimeTable(standard, division, startDate, StaffTimeTableActivity.timetableWeek);
                    } else {
                        databaseHelper.updateTimeTable(standard, division, startDate, StaffTimeTableActivity.timetableWeek);
                    }
                    cursor.close();
                    // Runs on the main thread, where Retrofit on Android delivers callbacks, so
                    // the pager can be built here.
                    showWeek();
                }

                @Override
                public void onFailure(Call<StaffTimeTableResponse> call, Throwable t) {
                    Log.e("ContentValues", t.toString());
                    showCache();
                }
            });
        } else {
            showCache();
        }
    }

    /**
     * This week's cached copy, or the blank text.
     */
    private void showCache() {
        Cursor cursor = databaseHelper.selectAllOfflineTimetable(startDate, standard, division);
        if (cursor.moveToFirst()) {
            // Captures the generic List<TimeTablePeriod> type so that Gson builds typed period
            // objects.
            Type type = new TypeToken<List<TimeTablePeriod>>() {
            }.getType();
            Gson gson = new Gson();
            for (int i = 0; i < DAYS.length; i++) {
                // A null column makes fromJson return null, and ItemFragment then shows that day
                // as blank.
                List<TimeTablePeriod> periods = gson.fromJson(cursor.getString(cursor.getColumnIndex(COLUMNS[i])), type);
                StaffTimeTableActivity.timetableWeek.put(DAYS[i], periods);
            }
            showWeek();
        } else {
            // With no cached row, the pager is hidden and the blank text shown, and no tabs are
            // built.
            viewPager.setVisibility(View.GONE);
            tvblank.setVisibility(View.VISIBLE);
            tvblank.setText("No Time Table available.");
        }
        cursor.close();
    }

    private void showWeek() {
        // A state adapter drops and rebuilds pages, so each rebuilt page reads the map again.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ItemFragment.newInstance(DAYS[position]);
            }

            @Override
            public int getCount() {
                return DAYS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return DAYS[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        // On Sunday, todayIndex 6 is past the last tab, so no tab is chosen here.
        if (todayIndex < DAYS.length) {
            viewPager.setCurrentItem(todayIndex);
        }
    }

    public void OnBackButtonPressed(View v) {
        finish();
    }
}
