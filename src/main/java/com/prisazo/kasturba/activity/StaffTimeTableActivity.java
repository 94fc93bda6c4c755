/*
 * Shows a staff member's weekly timetable as six weekday pages in a tabbed ViewPager. On creation
 * it works out today's weekday and the week's first day, then getTimetable either fetches that
 * week from the API or, offline, reads the cached row from the local database. Both paths fill the
 * static timetableWeek map and tabItems array before the pages are built. Picking a date in the
 * toolbar repeats the fetch for that week and moves to the picked weekday, while paging rewrites
 * the toolbar date from startDate plus the page index. setStartDate must run before weekStartDate,
 * which reads the startDate, startMonth and startYear fields it sets.
 */
package com.prisazo.kasturba.activity;

import android.app.DatePickerDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.database.DatabaseManager;
import com.prisazo.kasturba.fragment.ItemFragment;
import com.prisazo.kasturba.model.StaffTimeTablePost;
import com.prisazo.kasturba.model.StaffTimeTableResponse;
import com.prisazo.kasturba.model.TimeTablePeriod;
import com.prisazo.kasturba.rest.ApiClient;
import com.prisazo.kasturba.rest.ApiInterface;
import com.prisazo.kasturba.utils.NetworkUtil;
import com.prisazo.kasturba.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pkmmte.view.CircularImageView;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen state is kept in string day numbers and int date parts that the create, date-pick and
 * paging paths all read and overwrite.
 */
public class StaffTimeTableActivity extends AppCompatActivity {

    /**
     * Static, so it outlives any one activity instance; each load replaces the list under each of
     * the six keys, Monday to Saturday.
     */
    public static HashMap<String, List<TimeTablePeriod>> timetableWeek = new HashMap<>();
    private ViewPager viewPager;
    private int viewPagerPosition = 0;
    ViewPagerAdapter adapter;
    /**
     * Day numbers stored as unpadded decimal strings after their first update; startDate can drop
     * to 0 or below when the week begins in the month before.
     */
    private String startDate = "02";
    private String selectedDate = "02";
    private String endDate = "07";
    /**
     * 1-based month as a string, compared as text in isToday, so it must stay unpadded, e.g. "6"
     * and not "06".
     */
    private String selectedMonth = "06";
    /**
     * Set to the current year when the activity object is created, and replaced by the picked year
     * after a date is chosen.
     */
    private String selectedYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    /**
     * Today's date parts, filled in onCreate; todayMonth is 0-based, as Calendar.MONTH returns it.
     */
    private int todyDay = 0;
    private int todayMonth = 0;
    private int todayYear = 0;
    /**
     * Weekday name of the anchor day, first today's, later set by setStartDate; getTimetable reads
     * it to choose the page to open on.
     */
    String dayOfWeek = "";
    LinearLayout toolBarTodayDate;
    TextView todayDay;
    TextView toolBarDate;
    /**
     * 1-based month and full year of the anchor day, written only by setStartDate and read by
     * weekStartDate.
     */
    private int startMonth;
    private int startYear;
    private CircularImageView toolbarProfile;
    TextView toolbarStudentPhotoName;
    TextView tvblank;
    /**
     * A second DatabaseHelper, apart from the one handed to DatabaseManager; every cache read and
     * write here goes through this one.
     */
    private DatabaseHelper databaseHelper;
    /**
     * Read from preferences under "staffid" with an empty default; sent with each request and,
     * together with the week start, used as the cache key.
     */
    String staff_id;

    /**
     * The network request is built from the picked day's week, and the result goes into the shared
     * map and the cache, the pages are rebuilt from it and the pager moves to the picked day.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            selectedDate = view.getDayOfMonth() + "/" + view.getMonth() + "1" + "/" + view.getYear();

            SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
            // The name comes from the default locale and feeds both setStartDate and the switch
            // below, whose cases only match English weekday names.
            java.util.Date date = new java.util.Date(year, monthOfYear, dayOfMonth - 1);
            final String dayOfWeek = sdf.format(date);
            // Month is passed 1-based because DatePicker.getMonth is 0-based.
            setStartDate(view.getDayOfMonth(), dayOfWeek, view.getMonth() + 1, view.getYear());
            // Computed after setStartDate so it describes the picked week; being final lets the
            // callback reuse it as the cache key.
            final String tdate = weekStartDate();
            // Offline, a picked date does nothing: unlike getTimetable, this path has no cache
            // fallback.
            if (NetworkUtil.isNetworkAvailable(StaffTimeTableActivity.this)) {
                try {
                    ApiClient.getClient().create(ApiInterface.class).stafftimetable(new StaffTimeTablePost(staff_id, tdate)).enqueue(new retrofit2.Callback<StaffTimeTableResponse>() {
                        @Override
                        public void onResponse(Call<StaffTimeTableResponse> call, Response<StaffTimeTableResponse> response) {
                            try {

                                // A null body makes these calls throw; the catch at the end of
                                // this callback then skips everything below, so the pages stay as
                                // they were.
                                timetableWeek.put("Monday", response.body().getMONDAY());
                                timetableWeek.put("Tuesday", response.body().getTUESDAY());
                                timetableWeek.put("Wednesday", response.body().getWEDNESDAY());
                                timetableWeek.put("Thursday", response.body().getTHURSDAY());
                                timetableWeek.put("Friday", response.body().getFRIDAY());
                                timetableWeek.put("Saturday", response.body().getSATURDAY());
                                setupViewPager(viewPager);
                                try {
                                        // One row per staff id and week start: insert when the
                                        // lookup finds none, otherwise update it. A cache error is
                                        // ignored because the pages are already rebuilt.
                                        Cursor cursor = databaseHelper.selectAllOfflineStaffTimetable(tdate, staff_id);
                                        if (cursor.getCount() < 1) {
                                            databaseHelper.insertStaffTimeTable(staff_id, tdate, timetableWeek);
                                        } else {
                                            databaseHelper.updateStaffTimeTable(staff_id, tdate, timetableWeek);
                                        }
                                        cursor.close();
                                } catch (Exception e) {

                                }

                                // Uses the picked day's own name, not the field. Each case
                                // subtracts the page index from the picked day, e.g. Thursday 12
                                // gives page 3, startDate 9 and endDate 14.
                                switch (dayOfWeek) {
                                    case "Monday":
                                        viewPager.setCurrentItem(0);
                                        startDate = String.valueOf(view.getDayOfMonth());
                                        endDate = String.valueOf(view.getDayOfMonth() + 5);

                                        break;
                                    case "Tuesday":
                                        viewPager.setCurrentItem(1);
                                        startDate = String.valueOf(view.getDayOfMonth() - 1);
                                        endDate = String.valueOf(view.getDayOfMonth() + 4);


                                        break;
                                    case "Wednesday":
                                        viewPager.setCurrentItem(2);
                                        startDate = String.valueOf(view.getDayOfMonth() - 2);
                                        endDate = String.valueOf(view.getDayOfMonth() + 3);

                                        break;
                                    case "Thursday":
                                        viewPager.setCurrentItem(3);
                                        startDate = String.valueOf(view.getDayOfMonth() - 3);
                                        endDate = String.valueOf(view.getDayOfMonth() + 2);


                                        break;
                                    case "Friday":
                                        viewPager.setCurrentItem(4);
                                        startDate = String.valueOf(view.getDayOfMonth() - 4);
                                        endDate = String.valueOf(view.getDayOfMonth() + 1);


                                        break;
                                    case "Saturday":
                                        viewPager.setCurrentItem(5);
                                        startDate = String.valueOf(view.getDayOfMonth() - 5);
                                        endDate = String.valueOf(view.getDayOfMonth() + 0);


                                        break;
                                    default:
                                        break;
                                }

                                // After this the selected fields describe the picked date, so
                                // onPageSelected and isToday work in the picked month and year.
                                selectedDate = String.valueOf(view.getDayOfMonth());
                                selectedMonth = String.valueOf(view.getMonth() + 1);
                                selectedYear = String.valueOf(view.getYear());
                                toolBarDate.setText(FormatDate(selectedDate + "/" + selectedMonth + "/" + selectedYear));
                                System.out.println("date in on page seleted..." + selectedDate + "  " + todyDay);
                                // The "today" label is highlighted only when the shown day is today.
                                if (!isToday(selectedDate)) {
                                    todayDay.setBackgroundColor(StaffTimeTableActivity.this.getResources().getColor(R.color.white));

                                } else {
                                    todayDay.setBackgroundColor(StaffTimeTableActivity.this.getResources().getColor(R.color.background_color));
                                }
                            } catch (Exception e) {
                                // Any error in handling the response is only printed.
                                System.out.println("Result: " + e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<StaffTimeTableResponse> call, Throwable t) {
                            // A failed request is only logged; the previous pages stay on screen.
                            Log.e("ContentValues", t.toString());
                        }
                    });
                } catch (Exception e) {
                    // An exception while building or queueing the request is dropped.
                    e.getMessage();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_time_table);
            // The database is set up here, before getTimetable reads the cache further down.
            DatabaseManager.initializeInstance(new DatabaseHelper(this));
            databaseHelper = new DatabaseHelper(this);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            ImageView back = (ImageView) toolbar.findViewById(R.id.toolbar_back_button);
            back.setVisibility(View.VISIBLE);
            TextView toolBarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title1);
            toolBarTitle.setVisibility(View.GONE);

            toolBarTodayDate = (LinearLayout) toolbar.findViewById(R.id.toolbar_todayDate1);
            toolBarTodayDate.setVisibility(View.VISIBLE);
            tvblank = (TextView) findViewById(R.id.tvblank);

            toolBarDate = (TextView) toolbar.findViewById(R.id.toolbar_date1);
            toolBarDate.setVisibility(View.VISIBLE);

            // The picker opens only with a network connection and starts on today's date.
            toolBarDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtil.isNetworkAvailable(StaffTimeTableActivity.this)) {
                        Calendar calendar = Calendar.getInstance();
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH);
                        int day = calendar.get(Calendar.DAY_OF_MONTH);

                        DatePickerDialog pickerDialog = new DatePickerDialog(StaffTimeTableActivity.this, dateSetListener, year, month, day);
                        pickerDialog.show();
                    }
                }
            });
            // Today's parts; the month comes back 0-based, hence the +1 wherever it is shown or
            // compared.
            Calendar calendar = Calendar.getInstance();

            todayYear = calendar.get(Calendar.YEAR);

            todayMonth = calendar.get(Calendar.MONTH);

            todyDay = calendar.get(Calendar.DAY_OF_MONTH);

            toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
            toolbarProfile.setVisibility(View.GONE);
            toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);
            toolbarProfile.setVisibility(View.GONE);
            ProfileActivity.setToolBarSiblingProfile(StaffTimeTableActivity.this, toolbarProfile, toolbarStudentPhotoName);
            // Must be read before getTimetable, which sends it with the request.
            staff_id = PrefUtils.getString("staffid", "");
            selectedMonth = String.valueOf(todayMonth + 1);

            System.out.println("today date......" + FormatDate(todyDay + "/" + (todayMonth + 1) + "/" + todayYear));
            // The toolbar starts on today, formatted by FormatDate.
            toolBarDate.setText(FormatDate(todyDay + "/" + (todayMonth + 1) + "/" + todayYear));
            toolBarTodayDate = (LinearLayout) toolbar.findViewById(R.id.toolbar_todayDate1);
            toolBarTodayDate.setVisibility(View.GONE);
            todayDay = (TextView) toolbar.findViewById(R.id.todayDay1);

            SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
            // The name computed here is kept in dayOfWeek and drives setStartDate now and
            // setViewPagerPosition once data arrives.
            java.util.Date date = new java.util.Date(todayYear, todayMonth, todyDay - 1);
            dayOfWeek = sdf.format(date);
            todayDay.setText("today");
            // Highlighted at start because the pager opens on today's page.
            todayDay.setBackgroundColor(StaffTimeTableActivity.this.getResources().getColor(R.color.background_color));

            // Fixes startDate, startMonth and startYear, which getTimetable's weekStartDate call
            // needs, so this must come first.
            setStartDate(todyDay, dayOfWeek, todayMonth + 1, todayYear);
            // Assigned before getTimetable because both its offline path and its callbacks use the
            // pager.
            viewPager = (ViewPager) findViewById(R.id.viewpager);

            getTimetable();
            viewPager.setOnPageChangeListener(
                    new ViewPager.OnPageChangeListener() {
                        int mLastFirstVisibleItem = 0;

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            viewPagerPosition = position;
                            // The shown day is the week's first day plus the page index, e.g.
                            // start 9 on page 2 gives 11. A sum past the month's end, e.g. 34, is
                            // rolled into the next month by the lenient parse in FormatDate, while
                            // selectedMonth stays.
                            selectedDate = String.valueOf(Integer.parseInt(startDate) + position);
                            toolBarDate.setText(FormatDate(selectedDate + "/" + selectedMonth + "/" + selectedYear));
                            System.out.println("date in on page seleted..." + selectedDate + "  " + todyDay);
                            // isToday compares this sum with today's day, month and year.
                            if (!isToday(selectedDate)) {
                                todayDay.setBackgroundColor(StaffTimeTableActivity.this.getResources().getColor(R.color.white));

                            } else {
                                todayDay.setBackgroundColor(StaffTimeTableActivity.this.getResources().getColor(R.color.background_color));
                            }

                        }
                    }
            );
        } catch (Exception e) {
            // Any failure during setup is dropped, leaving the screen partly built.
            e.getStackTrace();
            e.getMessage();
        }

    }

    /**
     * Loads the anchor week: online it fetches, caches and shows it, showing the blank view on a
     * null body or failure; offline it rebuilds the map from the cached row or shows a no-internet
     * message.
     */
    private void getTimetable() {
        try {

            // Computed once so the request and the cache key use the same week start.
            final String tdate = weekStartDate();

            if (NetworkUtil.isNetworkAvailable(StaffTimeTableActivity.this)) {
                ApiClient.getClient().create(ApiInterface.class).stafftimetable(new StaffTimeTablePost(staff_id, tdate)).enqueue(new retrofit2.Callback<StaffTimeTableResponse>() {
                    @Override
                    public void onResponse(Call<StaffTimeTableResponse> call, Response<StaffTimeTableResponse> response) {
                        try {
                            // A null body hides the pager and shows the blank view instead.
                            if (response.body() != null) {
                                timetableWeek.put("Monday", response.body().getMONDAY());
                                timetableWeek.put("Tuesday", response.body().getTUESDAY());
                                timetableWeek.put("Wednesday", response.body().getWEDNESDAY());
                                timetableWeek.put("Thursday", response.body().getTHURSDAY());
                                timetableWeek.put("Friday", response.body().getFRIDAY());
                                timetableWeek.put("Saturday", response.body().getSATURDAY());
                                // Fixed Monday-to-Saturday order, so page indexes 0 to 5 match the
                                // indexes used by setViewPagerPosition and the switch in
                                // onDateSet.
                                tabItems[0] = "Monday";
                                tabItems[1] = "Tuesday";
                                tabItems[2] = "Wednesday";
                                tabItems[3] = "Thursday";
                                tabItems[4] = "Friday";
                                tabItems[5] = "Saturday";

                                try {
                                        // Same insert-or-update of one cached row per staff id and
                                        // week start as in onDateSet; a failure here is ignored.
                                        Cursor cursor = databaseHelper.selectAllOfflineStaffTimetable(tdate, staff_id);
                                        if (cursor.getCount() < 1) {
                                            databaseHelper.insertStaffTimeTable(staff_id, tdate, timetableWeek);
                                        } else {
                                            databaseHelper.updateStaffTimeTable(staff_id, tdate, timetableWeek);
                                        }
                                        cursor.close();
                                } catch (Exception e) {
                                    e.getMessage();
                                }

                                // Order matters: the map and tab names are filled first, the
                                // adapter is set before the tabs are wired to it, and only then is
                                // the page chosen.
                                setupViewPager(viewPager);
                                TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
                                tabLayout.setupWithViewPager(viewPager);
                                // Always opens on today's weekday and recomputes startDate and
                                // endDate from today's day.
                                setViewPagerPosition(dayOfWeek, todyDay);
                            } else {
                                viewPager.setVisibility(View.GONE);
                                tvblank.setVisibility(View.VISIBLE  );
                            }

                        } catch (Exception e) {
                            System.out.println("Result: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<StaffTimeTableResponse> call, Throwable t) {
                        Log.e("ContentValues", t.toString());
                        viewPager.setVisibility(View.GONE);
                        tvblank.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                // Offline path: looks up the row cached for this staff id and week start.
                Cursor cursor = databaseHelper.selectAllOfflineStaffTimetable(tdate, staff_id);
                if (cursor.getCount() >= 1) {
                    // The TypeToken carries the generic list type, so Gson builds a List of
                    // TimeTablePeriod from each column's JSON text.
                    Type type = new TypeToken<ArrayList<TimeTablePeriod>>() {
                    }.getType();
                    Gson gson = new Gson();
                    // Each row rewrites the map and rebuilds the pager, so with several rows the
                    // last one is what shows; the insert-or-update above keeps one row per key.
                    for (int k = 0; k < cursor.getCount(); k++) {
                        cursor.moveToPosition(k);
                        // Column names must match the table's spelling exactly, including
                        // "wednsday" and "thursady".
                        List<TimeTablePeriod> periods = gson.fromJson(cursor.getString(cursor.getColumnIndex("monday")), type);
                        timetableWeek.put("Monday", periods);
                        periods = gson.fromJson(cursor.getString(cursor.getColumnIndex("tuesday")), type);
                        timetableWeek.put("Tuesday", periods);
                        periods = gson.fromJson(cursor.getString(cursor.getColumnIndex("wednsday")), type);
                        timetableWeek.put("Wednesday", periods);
                        periods = gson.fromJson(cursor.getString(cursor.getColumnIndex("thursady")), type);
                        timetableWeek.put("Thursday", periods);
                        periods = gson.fromJson(cursor.getString(cursor.getColumnIndex("friday")), type);
                        timetableWeek.put("Friday", periods);
                        periods = gson.fromJson(cursor.getString(cursor.getColumnIndex("saturday")), type);
                        timetableWeek.put("Saturday", periods);
                        tabItems[0] = "Monday";
                        tabItems[1] = "Tuesday";
                        tabItems[2] = "Wednesday";
                        tabItems[3] = "Thursday";
                        tabItems[4] = "Friday";
                        tabItems[5] = "Saturday";
                        setupViewPager(viewPager);
                        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
                        tabLayout.setupWithViewPager(viewPager);
                        setViewPagerPosition(dayOfWeek, todyDay);
                    }
                } else {
                    // No cached week: the pager is hidden and the blank view says there is no
                    // internet.
                    viewPager.setVisibility(View.GONE);
                    tvblank.setVisibility(View.VISIBLE);
                    tvblank.setText("No internet Available");
                }
                // Closed on both branches, after any rows are read.
                cursor.close();
            }
        } catch (Exception ex) {
            // Any exception, including one from the cache read, is dropped.
            ex.getMessage();
        }
    }

    /**
     * Builds a fresh adapter on every call, replacing the previous pages; each fragment is created
     * from the weekday name at the same index of tabItems.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // one fragment per weekday tab

        for (int i = 0; i < tabItems.length; i++) {
            ItemFragment fragmentTab =
                    ItemFragment.newInstance(StaffTimeTableActivity.tabItems[i]);

            adapter.addFragment(fragmentTab, StaffTimeTableActivity.tabItems[i]);
        }

        // Setting the adapter recreates the pages from the fragments just added.
        viewPager.setAdapter(adapter);

    }

    /**
     * Maps a weekday name to page index 0 to 5, then sets startDate to the day minus that index
     * and endDate to startDate plus five, e.g. Friday 20 gives page 4, start 16, end 21. Any other
     * name changes nothing.
     */
    private void setViewPagerPosition(String dayOfWeek, int day) {
        switch (dayOfWeek) {
            case "Monday":
                startDate = String.valueOf(day);
                endDate = String.valueOf(day + 5);
                viewPager.setCurrentItem(0);
                break;
            case "Tuesday":
                startDate = String.valueOf(day - 1);
                endDate = String.valueOf(day + 4);

                viewPager.setCurrentItem(1);
                break;
            case "Wednesday":
                startDate = String.valueOf(day - 2);
                endDate = String.valueOf(day + 3);

                viewPager.setCurrentItem(2);
                break;
            case "Thursday":
                startDate = String.valueOf(day - 3);
                endDate = String.valueOf(day + 2);

                viewPager.setCurrentItem(3);
                break;
            case "Friday":
                startDate = String.valueOf(day - 4);
                endDate = String.valueOf(day + 1);

                viewPager.setCurrentItem(4);
                break;
            case "Saturday":
                startDate = String.valueOf(day - 5);
                endDate = String.valueOf(day + 0);

                viewPager.setCurrentItem(5);
                break;


            default:
                break;


        }
    }

    /**
     * Parses day/month/year and rewrites it as a short month name, two-digit day and year, e.g.
     * day 7, month 3 gives "Mar 07, " then the year; the month name follows the default locale.
     * Returns null when the text cannot be parsed.
     */
    public static String FormatDate(String date) {

        try {
            // New formatter objects on each call, since SimpleDateFormat instances are not
            // thread-safe; parsing is lenient by default, so out-of-range days roll over.
            SimpleDateFormat input = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat output = new SimpleDateFormat("MMM dd, yyyy");
            return output.format(input.parse(date));

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment grows together, so a page
     * position indexes both.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the fragment built in setupViewPager rather than creating one here.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Public with a single View parameter, the signature a layout's android:onClick attribute
     * needs; it closes the screen.
     */
    public void OnBackButtonPressed(View view) {
        StaffTimeTableActivity.this.finish();
    }

    /**
     * Sets startDate to the week's first day number and records month, year and weekday in the
     * fields the request date is built from; today's day stays as it is. The parameters shadow
     * fields with the same names, hence the this. assignments at the end. For example, Tuesday 11
     * gives start 10, end 15.
     */
    private void setStartDate(int day, String dayOfWeek, int startMonth, int startYear) {
        int actualStartMonth = startMonth - 2;
        GregorianCalendar gcal = new GregorianCalendar(startYear, actualStartMonth, 1);
        int daysInMonth = gcal.getActualMaximum(Calendar.DAY_OF_MONTH);

        System.out.println("days of month...." + daysInMonth + " " + actualStartMonth + " " + startMonth);
        // Subtracts the weekday's page index from the day, so startDate can be 0 or negative early
        // in a month. For Sunday or an unmatched name, startDate and endDate keep their old
        // values, but month, year and weekday are still stored below.
        switch (dayOfWeek) {
            case "Monday":
                startDate = String.valueOf(day);
                endDate = String.valueOf(day + 5);
                break;
            case "Tuesday":
                startDate = String.valueOf(day - 1);
                endDate = String.valueOf(day + 4);
                break;
            case "Wednesday":

                if (day == 1 && startMonth == 8) {
                    startDate = String.valueOf(30);
                    endDate = String.valueOf(4);
                } else {
                    startDate = String.valueOf(day - 2);
                    endDate = String.valueOf(4);
                }
                break;
            case "Thursday":

                if (day == 2 && startMonth == 8) {
                    startDate = String.valueOf(30);
                    endDate = String.valueOf(4);
                } else {
                    startDate = String.valueOf(day - 3);
                    endDate = String.valueOf(day + 2);
                }
                break;
            case "Friday":
                if (day == 3 && startMonth == 8) {
                    startDate = String.valueOf(30);
                    endDate = String.valueOf(4);
                } else {
                    startDate = String.valueOf(day - 4);
                    endDate = String.valueOf(day + 1);
                }
                break;
            case "Saturday":
                if (day == 4 && startMonth == 8) {
                    startDate = String.valueOf(30);
                    endDate = String.valueOf(4);
                } else {
                    startDate = String.valueOf(day - 5);
                    endDate = String.valueOf(day + 0);
                }
                break;
            default:
                break;
        }
        // These fields are written after the switch, so weekStartDate sees the new month and year
        // even when the switch matched nothing.
        this.startMonth = startMonth;
        this.startYear = startYear;
        this.dayOfWeek = dayOfWeek;

    }

    /**
     * The week's first day as year-month-day, for the request and the cache key. A start day of 0
     * or less lies in the month before, e.g. start 0 of month 12 is the last of November.
     */
    private String weekStartDate() {
        // GregorianCalendar is lenient and its month is 0-based, hence the -1. The result is not
        // zero-padded, e.g. start 9 of month 5 gives the year followed by "-5-9".
        Calendar start = new GregorianCalendar(startYear, startMonth - 1, Integer.parseInt(startDate));
        return start.get(Calendar.YEAR) + "-" + (start.get(Calendar.MONTH) + 1) + "-" + start.get(Calendar.DAY_OF_MONTH);
    }

    /** True when the shown day number, in the shown month and year, is today. */
    private boolean isToday(String day) {
        // Compared against selectedMonth and selectedYear, which onDateSet moves to the picked
        // date. A non-numeric day makes parseInt throw.
        return Integer.parseInt(day) == todyDay && selectedMonth.equals(String.valueOf(todayMonth + 1))
                && selectedYear.equals(String.valueOf(todayYear));
    }

    /**
     * Static and six slots long, null until the first load fills them in the fixed weekday order.
     */
    public static String[] tabItems = new String[6];
}
