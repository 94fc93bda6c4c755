/*
 * Builds the app's home menu as a list of tiles, picking titles and icons from the stored login
 * type, the staff section and an internal-use flag passed in the launch intent. For students, tile
 * counts come from a JSON row cached in the local database and are then refreshed from the server
 * and written back. A tap on a tile turns its title into a screen to open. The toolbar shows the
 * current profile's photo or a text badge and lets the user switch among stored profiles.
 * Pull-to-refresh re-fetches the user's details by phone number and restarts the activity. Menu
 * building reads shared fields in a fixed order: titles, then icon, then the static
 * dashboard_items map, then the adapter.
 */
package com.prisazo.kasturba.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.kasturba.Adapter.DashboardAdapter;
import com.prisazo.kasturba.R;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.database.DatabaseManager;
import com.prisazo.kasturba.fragment.AllStandardFragment;
import com.prisazo.kasturba.listener.ClickListener;
import com.prisazo.kasturba.model.Dashboard;
import com.prisazo.kasturba.model.DashboardList;
import com.prisazo.kasturba.model.DashboardPost;
import com.prisazo.kasturba.model.DashboardResponse;
import com.prisazo.kasturba.model.Dashboard_item;
import com.prisazo.kasturba.model.LoginUserDetailsResponse;
import com.prisazo.kasturba.model.RefreshDashboardPost;
import com.prisazo.kasturba.model.Staff;
import com.prisazo.kasturba.model.Student;
import com.prisazo.kasturba.rest.ApiClient;
import com.prisazo.kasturba.rest.ApiInterface;
import com.prisazo.kasturba.utils.MainApplication;
import com.prisazo.kasturba.utils.NetworkUtil;
import com.prisazo.kasturba.utils.PrefUtils;
import com.prisazo.kasturba.utils.RecyclerTouchListener;
import com.prisazo.kasturba.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also serves as the swipe-refresh listener, so onRefresh is called by the SwipeRefreshLayout
 * registered in onCreate.
 */
public class DashboardActivity extends AppCompatActivity implements  View.OnClickListener,SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tile titles in display order; icon[i] is paired with titles.get(i), and each title is also
     * the key into dashboard_items and the string matched by the click switch.
     */
    ArrayList<String> titles = new ArrayList<>();
    /**
     * Fixed student menu; in the student branch titles can end up being this same list object
     * rather than a copy.
     */
    ArrayList<String> defaultDashboradtitles =new ArrayList<>();
    /**
     * Drawable ids parallel to titles; it must have at least as many entries as titles, or
     * setDefaultDashBoardItem throws and the outer catch in setRecyclerViewData stops the menu
     * from being built.
     */
    int[] icon = null;
    int[] counter=null;
    private String message_id="0";
    private String assignmentId="0";
    private String workdoneId="0";
    private String examId="0";
    private String circularId="0";
    private String resultId="0";
    ImageView toolbar_back_button;
    private ImageView toolbarserach;
    private CircularImageView toolbarProfile;
    TextView toolbarStudentPhotoName;
    /**
     * Static, so every instance of this activity shares one map from title to tile; it is cleared
     * and refilled, or swapped for the cached map, on each menu build.
     */
    public static HashMap<String,Dashboard_item> dashboard_items=new HashMap<String, Dashboard_item>();
    /**
     * Holds the most recently created instance so the static checkPermission can pass an Activity
     * to the permission request.
     */
    private static Activity activity;
    Fragment fragment;
    /**
     * Request code handed to the storage permission request; a result callback would see this
     * value.
     */
    private static final int REQUEST_WRITE_STORAGE = 112;
    Intent i;
    private LinearLayout profile, attendance, message,timetable,circular,fee,gallery,logout,examtimetable,assignment,feedback;
    LinearLayout classlayout;
    private int profileCount=0;
    private TextView tvProfileName;
    private LinearLayout reportcard;
    String studentUID,standardName,divisionName,streamName;
    private SwipeRefreshLayout swipeView;
    private CircularImageView imgProfilePic;
    private static DialogInterface dialog;
    /**
     * Static and replaced on every onCreate; setRecyclerViewData and the click and network
     * callbacks all read it, so it must be set before any of them run.
     */
    static DatabaseHelper databaseHelper;
    /**
     * Intent extra key for the internal-use flag; the School Data and Internal usage cases write
     * the same literal text "staffinternal".
     */
    public static final String ISSTAFFINTERNAL="staffinternal";
    /**
     * When true and the login is not a student, the shorter internal staff menu is built instead
     * of the normal staff menu.
     */
    private Boolean isStaffInternal=false;
    ProgressDialog loading=null;
    /**
     * Set by the first back press and cleared 3 seconds later; a second press while it is true
     * leaves the app.
     */
    private Boolean exit = false;

    RecyclerView recyclerView;
    DashboardAdapter dashboardAdapter;
    /**
     * Deserialized cache row for the current student; null means no row was found, which makes the
     * menu use default titles and zero counts and triggers a server fetch.
     */
    DashboardList dashboardList=null;
    /**
     * Reads the flag and creates the database helper before calling setRecyclerViewData, because
     * that method picks the menu from the flag and queries the helper. Any exception here is
     * swallowed, which leaves the screen partly set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dashboard);
        try {
            activity = this;

              // Extras are null when the activity is started with no extras at all; the flag then
              // stays false and the normal menu is built.
              if(getIntent().getExtras()!=null){
                  isStaffInternal=getIntent().getExtras().getBoolean(ISSTAFFINTERNAL);
              }
            final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            final TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
            toolbar_back_button = (ImageView) findViewById(R.id.toolbar_back_button);
            toolbar_back_button.setVisibility(View.GONE);
            toolbarserach = (ImageView) toolbar.findViewById(R.id.toolbar_serach);
            toolbarserach.setVisibility(View.GONE);
            toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
            toolbarProfile.setVisibility(View.GONE);
            toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);
            swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe_view);
            swipeView.setOnRefreshListener(this);
            swipeView.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
            // The pull distance is given in dips; 20 makes a short pull enough to start a refresh.
            swipeView.setDistanceToTriggerSync(20);// in dips
            swipeView.setSize(SwipeRefreshLayout.DEFAULT);


            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

            // A second DatabaseHelper is created on the next line for the static field; this
            // activity's own queries go through that second one.
            DatabaseManager.initializeInstance(new DatabaseHelper(DashboardActivity.this));
            databaseHelper = new DatabaseHelper(DashboardActivity.this);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(mLayoutManager);
            // The menu is built before the touch listener is added; taps reach
            // OnRecyclerViewButtonClicked with the raw adapter position.
            setRecyclerViewData();
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(DashboardActivity.this, recyclerView, new ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    OnRecyclerViewButtonClicked(position);
                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));
            toolbarTitle.setVisibility(View.VISIBLE);
        }
            catch (Exception e)
            {
                e.getStackTrace();
                e.getMessage();
            }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebuilds the toolbar, menu and counts from the database each time the activity comes
        // back after being stopped.
        setRecyclerViewData();
        // The flag keeps its launch value, so every restart rebuilds the same menu.
        isStaffInternal=getIntent().getBooleanExtra(ISSTAFFINTERNAL, false);
        Log.d("lifecycle", "onRestart invoked");
    }

    /**
     * Sets up the toolbar profile, chooses titles and icons by login type, fills dashboard_items,
     * attaches a new adapter and, for students, decides whether to fetch fresh counts. Called from
     * onCreate and onRestart.
     */
    private void setRecyclerViewData() {

        try {
            // The toolbar is set first; it reads profiles separately and does not depend on the
            // menu fields.
            setToolBarSiblingProfile(DashboardActivity.this);
            // A missing logintype counts as student here, while refreshPage treats a missing value
            // as staff.
            if(PrefUtils.getString("logintype", "student").equals("student"))
            {

                Cursor cursor_select_dash = databaseHelper.selectDashItem(PrefUtils.getString("STUDENTUID", ""));

                // Only the first row is read; its dashboradItem column holds the JSON written by
                // getDashBoardItem or by a tile tap.
                if(cursor_select_dash.getCount()>=1){
                    cursor_select_dash.moveToFirst();
                    Gson gson = new Gson();
                    String dashboard_data=cursor_select_dash.getString(cursor_select_dash.getColumnIndex("dashboradItem"));
                    dashboardList= gson.fromJson(dashboard_data, new TypeToken<DashboardList>(){}.getType());
                }
                cursor_select_dash.close();
                // Must come after dashboardList is loaded, because the titles are taken from the
                // cached list when one exists.
                setItemTitleStudent();
                // Thirteen icons in the order of the thirteen default student titles; Calendar
                // reuses the timetable icon.
                icon = new int[]{ R.drawable.icons8_person_profile_40,R.drawable.icons8_message_40,R.drawable.icons8_assignment_40,R.drawable.icons8_attendance_40,R.drawable.icons8_timetable_40,R.drawable.icons8_exam_timetable_40,R.drawable.icons8_reportcard_40,R.drawable.icons8_circular_40,R.drawable.icons8_fee_40,R.drawable.icons8_timetable_40,R.drawable.icons8_gallery_40,R.drawable.icons8_feedback_40,R.drawable.icons8_logout40};
            }
            else{
                // Internal staff menu: SuperAdmin gets six tiles with Staff Attendance added,
                // everyone else gets five. Each icon array is built in step with the titles.
                if(isStaffInternal) {
                    if (PrefUtils.getString("staffsection", "admin").equalsIgnoreCase("SuperAdmin")) {
                        titles.clear();
                        titles.add("Message Center");
                        titles.add("Attendance");
                        titles.add("Home Work");
                        titles.add("Staff Time Table");
                        titles.add("Student Details");
                        titles.add("Staff Attendance");
                        icon = new int[]{R.drawable.icons8_message_40, R.drawable.icons8_attendance_40,R.drawable.icons8_assignment_40,R.drawable.icons8_timetable_40,R.drawable.icons8_feedback_40,R.drawable.icons8_exam_timetable_40};
                    } else {
                        titles.clear();
                        titles.add("Message Center");

                        titles.add("Attendance");
                        titles.add("Home Work");
                        titles.add("Staff Time Table");
                        titles.add("Student Details");
                        icon = new int[]{R.drawable.icons8_message_40, R.drawable.icons8_attendance_40,R.drawable.icons8_assignment_40,R.drawable.icons8_timetable_40,R.drawable.icons8_feedback_40};
                    }
                }
                else {
                    setItemTitleStaff();
                    // Seven icons for SuperAdmin to match the extra School Data title added by
                    // setItemTitleStaff, six otherwise. Here the default is empty text, while the
                    // internal branch defaults to "admin"; neither default equals SuperAdmin.
                    if (PrefUtils.getString("staffsection", "").equalsIgnoreCase("SuperAdmin")) {
                        icon = new int[]{R.drawable.icons8_person_profile_40, R.drawable.icons8_attendance_40, R.drawable.icons8_circular_40, R.drawable.icons8_timetable_40, R.drawable.icons8_exam_timetable_40, R.drawable.icons8_feedback_40, R.drawable.icons8_logout40};
                    } else {
                        icon = new int[]{R.drawable.icons8_person_profile_40, R.drawable.icons8_attendance_40,  R.drawable.icons8_timetable_40, R.drawable.icons8_exam_timetable_40, R.drawable.icons8_feedback_40,R.drawable.icons8_logout40};
                    }
                }
            }
            // Must run before the adapter is created: for a cached student it replaces the static
            // map reference, and the adapter keeps whichever map it is given.
            setDefaultDashBoardItem();

            dashboardAdapter = new DashboardAdapter(DashboardActivity.this, dashboard_items,titles);
            recyclerView.setAdapter(dashboardAdapter);
            // Only students fetch counts; staff tiles keep the zero counts set by
            // setDefaultDashBoardItem.
            if(PrefUtils.getString("logintype", "student").equals("student")) {
                if (dashboardList == null) {
                    getDashBoardItem();
                } else {
                    try {
                        // Both the current time and the stored time are read with a day-first
                        // pattern; if both parse, counts are fetched every time, whatever the gap.
                        SimpleDateFormat simpleDateFormate = new SimpleDateFormat("dd MMM yyyy hh:mm:ss a");
                        Date d2 = simpleDateFormate.parse(DateFormat.getDateTimeInstance().format(new Date()));
                        Date d1 = simpleDateFormate.parse(dashboardList.getDashBoardTime());
                        Long diffHr = printDifference(d2, d1);
                        getDashBoardItem();
                    } catch (Exception e) {
                        // Tried when the day-first parse throws, for a month-first date text.
                        // Fetches only if at least one whole hour has passed: stored 10:15 and now
                        // 11:40 gives 1 hour, so it fetches; stored 10:15 and now 11:10 gives 0,
                        // so it does not. If this parse also throws, the outer catch ends the
                        // method with no fetch.
                        SimpleDateFormat simpleDateFormate = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a");
                        Date d2 = simpleDateFormate.parse(DateFormat.getDateTimeInstance().format(new Date()));
                        Date d1 = simpleDateFormate.parse(dashboardList.getDashBoardTime());
                        Long diffHr = printDifference(d2, d1);
                        if(diffHr>=1) {
                            getDashBoardItem();
                        }
                    }
                }
            }
        }
        catch (Exception e){
            e.getMessage();
        }

    }

    /**
     * Opens the screen for the tapped tile. For students with a cached list it first resets that
     * tile's count and saves the whole list back to the database.
     */
    private void OnRecyclerViewButtonClicked(int position) {
        // titles are looked up one below the adapter position
        try {
            position=(position-1);
            int dasboardCount=0;
            // Resets the tapped tile's count to 0 and rewrites the cached JSON, so the reset
            // survives a restart. If the title has no entry in the map, the call on null throws
            // and the outer catch ends the tap with no screen opened.
            if(PrefUtils.getString("logintype", "student").equals("student")&&dashboardList!=null){
                Dashboard_item dashboard_item= dashboard_items.get(dashboardAdapter.getTitle(position));
                dashboard_item.setDashboardCount(dasboardCount);
                dashboard_items.put(dashboardAdapter.getTitle(position),dashboard_item);
                dashboardList.setDashboardItemList(dashboard_items);
                Gson gson = new Gson();
                databaseHelper.updateDashBoardItem(PrefUtils.getString("STUDENTUID",""),gson.toJson(dashboardList));
            }
            // A String switch on the adapter's title; a null title throws and is swallowed by the
            // catch at the end of the method.
            switch (dashboardAdapter.getTitle(position)) {
                case "Home Work":
                    // Students open AssignmentActivity, while staff reach StaffActivity with the
                    // category name as an extra; several staff cases below use the same
                    // StaffActivity pattern.
                    if(PrefUtils.getString("logintype", "student").equals("student")){
                        Intent intent = new Intent(DashboardActivity.this, AssignmentActivity.class);
                        intent.putExtra("categoryname","Home Work");
                        startActivity(intent);
                    }
                    else {
                        Intent intent = new Intent(DashboardActivity.this,StaffActivity.class);
                        intent.putExtra("categoryname","Home Work");
                        startActivity(intent);
                    }
                    break;
                // Student extras come from the preferences saved at login, with fixed fallbacks
                // when a key is missing.
                case "Profile":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        i = new Intent(DashboardActivity.this, ProfileActivity.class);
                        i.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                        i.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                        i.putExtra("standardid", 1);
                        i.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                        startActivity(i);
                    } else {
                        i = new Intent(DashboardActivity.this, ProfileStaffActivity.class);
                        startActivity(i);
                    }
                    break;
                case "Time Table":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        Intent in = new Intent(DashboardActivity.this, TimeTableActivity.class);
                        in.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                        in.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                        in.putExtra("standardid", 1);
                        in.putExtra("studentName", PrefUtils.getString("student_firstname", "") + PrefUtils.getString("student_LastName", ""));
                        in.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                        startActivity(in);
                    } else {
                        fragment = AllStandardFragment.newInstance("Time Table");
                        Intent intent = new Intent(DashboardActivity.this,StaffActivity.class);
                        intent.putExtra("categoryname","Time Table");
                        startActivity(intent);
                    }
                    break;
                case "Exam Time Table":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        Intent intent1 = new Intent(DashboardActivity.this, ExamActivity.class);
                        intent1.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                        intent1.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                        intent1.putExtra("standardid", 1);
                        intent1.putExtra("studentName", PrefUtils.getString("student_firstname", "") + PrefUtils.getString("student_LastName", ""));
                        intent1.putExtra("categoryname", "Exam Time Table");
                        intent1.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                        startActivity(intent1);
                    } else {
                        fragment = AllStandardFragment.newInstance("Exam Time Table");
                    }
                    break;

                case "Circular":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        Intent intent2 = new Intent(DashboardActivity.this, CircularActivity.class);
                        intent2.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                        intent2.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                        intent2.putExtra("standardid", 1);
                        intent2.putExtra("studentName", PrefUtils.getString("student_firstname", "") + PrefUtils.getString("student_LastName", ""));
                        intent2.putExtra("categoryname", "Circular");
                        intent2.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                        startActivity(intent2);
                    } else {
                        fragment = AllStandardFragment.newInstance("Circular");
                    }
                    break;
                case "Staff Time Table":
                    Intent intent = new Intent(this,StaffTimeTableActivity.class);
                    startActivity(intent);
                    // continues into "Report Card"
                case "Report Card":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        Intent intent3 = new Intent(DashboardActivity.this, ReportCardActivity.class);
                        intent3.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                        intent3.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                        intent3.putExtra("standardid", 1);
                        intent3.putExtra("studentName", PrefUtils.getString("student_firstname", "") + PrefUtils.getString("student_LastName", ""));
                        intent3.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                        intent3.putExtra("categoryname", "Report Card");
                        startActivity(intent3);
                    } else {
                        fragment = AllStandardFragment.newInstance("Report Card");
                    }
                    break;
                case "Fee Details":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        Intent intent4 = new Intent(DashboardActivity.this, FeeDetailsActivity.class);
                        intent4.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                        intent4.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                        intent4.putExtra("standardid", 8);
                        intent4.putExtra("categoryname", "Fee Details");
                        intent4.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                        startActivity(intent4);
                    } else {
                        fragment = AllStandardFragment.newInstance("Fee Details");
                    }
                    break;
                case "Message Center":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        Intent intent5 = new Intent(DashboardActivity.this, MessageCenterActivity.class);
                        intent5.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                        intent5.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                        intent5.putExtra("standardid", 1);
                        intent5.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                        startActivity(intent5);
                    } else {
                        // The check is case-sensitive: a stored "Admin" or "SuperAdmin" opens
                        // StaffActivity, but a missing value defaults to "admin", which matches
                        // neither and opens MessageCenterActivitystaff.
                        String role = PrefUtils.getString("staffsection", "admin");
                        if ((role.equals("Admin"))||(role.equals("SuperAdmin"))) {
                            Intent intent5 = new Intent(DashboardActivity.this,StaffActivity.class);
                            intent5.putExtra("categoryname","Message Center");
                            startActivity(intent5);
                        } else {
                            Intent intent5 = new Intent(DashboardActivity.this,MessageCenterActivitystaff.class);
                            startActivity(intent5);
                        }

                    }
                    break;
                case "Gallery":
                    Intent intent8 = new Intent(DashboardActivity.this, PhotoAlbumActivity.class);
                    startActivity(intent8);
                    break;
                case "Feedback":
                    Intent intent9 = new Intent(DashboardActivity.this, FeedbackActivity.class);
                    startActivity(intent9);
                    break;
                case "Disclaimer":
                    try {
                        Intent intentdisclaimer = new Intent(DashboardActivity.this,DisclaimerActivity.class);
                        startActivity(intentdisclaimer);
                    }catch (Exception e){
                        System.out.println("Exception Disclaimer..."+e.getMessage());
                    }

                    break;
                case "Staff Attendance":
                    Intent intentattendance = new Intent(DashboardActivity.this,StaffActivity.class);
                    intentattendance.putExtra("categoryname","Staff Attendance");
                    startActivity(intentattendance);
                    break;
                // Students in standard 11 or 12 get CollegeAttendenceActivity and all others get
                // the single-student screen; a missing standard defaults to "1" and takes the
                // single-student path. The two conditions are exact opposites, so only one branch
                // runs.
                case "Attendance":
                    if (PrefUtils.getString("logintype", "student").equals("student")) {
                        if (!PrefUtils.getString("student_Standard", "1").equalsIgnoreCase("11") && !PrefUtils.getString("student_Standard", "1").equalsIgnoreCase("12")) {
                            Intent intentstudentattendance = new Intent(DashboardActivity.this, Admin_singleStudentAttendenceActivity.class);
                            intentstudentattendance.putExtra("categoryname", "Attendance");
                            startActivity(intentstudentattendance);

                        } else if (PrefUtils.getString("student_Standard", "1").equalsIgnoreCase("11") || PrefUtils.getString("student_Standard", "1").equalsIgnoreCase("12")) {
                            Intent c_intent = new Intent(DashboardActivity.this, CollegeAttendenceActivity.class);
                            c_intent.putExtra("standard", PrefUtils.getString("student_Standard", "Null"));
                            c_intent.putExtra("division", PrefUtils.getString("student_Division", "Null"));
                            c_intent.putExtra("standardid", 1);
                            c_intent.putExtra("studentName", PrefUtils.getString("student_firstname", "") + PrefUtils.getString("student_LastName", ""));
                            c_intent.putExtra("studentid", PrefUtils.getString("STUDENTUID", "ERG1A1"));
                            startActivity(c_intent);
                        }
                    }
                    else {
                        Intent intentattendance1 = new Intent(DashboardActivity.this,StaffActivity.class);
                        intentattendance1.putExtra("categoryname","Attendance");
                        startActivity(intentattendance1);
                    }
                    break;
                case "Student Details":
                    Intent intentstudentdetails = new Intent(DashboardActivity.this,StaffActivity.class);
                    intentstudentdetails.putExtra("categoryname","Student Details");
                    startActivity(intentstudentdetails);
                    break;
                // Logout asks for confirmation first; only YES clears stored data.
                case "Logout":
                    AlertDialog.Builder builder = new AlertDialog.Builder(DashboardActivity.this);

                    // Set the alert dialog title
                    builder.setTitle("Confirm Logout");

                    // Display a message on alert dialog
                    builder.setMessage("Are you sure you want logout this app?");


                    // Set a positive button and its click listener on alert dialog
                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deletes the current student's profile and the staff profile and uses
                            // the two returned counts to decide whether to go on.
                            int studentdeleted = databaseHelper.deleteProfile(PrefUtils.getString("STUDENTUID", "Null"));
                            int staffdeleted = databaseHelper.deleteStaffProfile();
                            // If neither call reports a deleted row, the dialog just closes: no
                            // preferences are cleared and the app stays open.
                            if (studentdeleted >= 1||staffdeleted>=1) {
                                Toast.makeText(DashboardActivity.this, "Successfully profile has been deleted.", Toast.LENGTH_SHORT).show();
                                PrefUtils.putString("student_Name", "");
                                PrefUtils.putString("student_rollNumber", "");
                                PrefUtils.putString("student_DateOfBirth", "");
                                PrefUtils.putString("student_Standard", "");
                                PrefUtils.putString("student_Division", "");
                                PrefUtils.putString("student_PhotoId", "");
                                PrefUtils.putString("student_MotherName", "");
                                PrefUtils.putString("student_FatherName", "");
                                PrefUtils.putString("student_Father_Phone", "");
                                PrefUtils.putString("student_Pincode", "");
                                PrefUtils.putString("student_City", "");
                                PrefUtils.putString("student_MotherPhone", "");
                                PrefUtils.putString("studentSex", "");
                                PrefUtils.putString("studentDateOfBirth", "");
                                PrefUtils.putString("student_addhar_number", "");
                                PrefUtils.putString("student_stats_no", "");
                                PrefUtils.putBoolean("islogin", false);
                                PrefUtils.putString("logintype", "");
                                // Removes every stored student profile, not only the current one,
                                // so sibling profiles are gone after logout.
                                databaseHelper.deleteAllProfile();

                                PrefUtils.putString("satffname", "");
                                PrefUtils.putString("satffrfid", "");
                                PrefUtils.putString("satffdob", "");
                                PrefUtils.putString("satfsex", "");
                                PrefUtils.putString("satfqua", "");
                                PrefUtils.putString("satffexp", "");
                                PrefUtils.putString("satffdes", "");
                                PrefUtils.putString("satffphone", "");
                                PrefUtils.putString("staffphone1", "");
                                PrefUtils.putString("satffadd", "");
                                PrefUtils.putString("satffsattus", "");
                                PrefUtils.putBoolean("isguestuser", false);
                                PrefUtils.putString("stafftype","");
                                PrefUtils.putString("logintype","");
                                databaseHelper.deleteStaffProfile();
                                // Dropping the cached dashboard rows means the next login starts
                                // with default titles and zero counts.
                                databaseHelper.deleteAllDashBoardItem();
                                // Closes every activity in this task, so Back cannot return to a
                                // logged-in screen.
                                DashboardActivity.this.finishAffinity();

                            }

                        }

                    });

                    // Display a negative button on alert dialog
                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

                    // Finally, make the alert dialog using builder
                    builder.show();


                    break;
                // Replaces this screen with ConsolidatedDataActivity, passing the internal flag as
                // true.
                case "School Data":
                    Intent intentschool = new Intent(MainApplication.getContext(), ConsolidatedDataActivity.class);
                    intentschool.putExtra("staffinternal",true);
                    startActivity(intentschool);
                    finish();
                    break;
                // Relaunches this activity with the internal flag set and finishes the current
                // one, so the new instance builds the internal staff menu.
                case "Internal usage":
                    Intent intentinternal = new Intent(MainApplication.getContext(), DashboardActivity.class);
                    intentinternal.putExtra("staffinternal",true);
                    startActivity(intentinternal);
                    finish();
                    break;
                case "Visitors Data":
                    startActivity(new Intent(DashboardActivity.this,VisitorsDataActivity.class));
                    break;
                case "Calendar":
                    Intent intentCalender = new Intent(DashboardActivity.this,EventsActivity.class);
                    intentCalender.putExtra("categoryname","Student Details");
                    startActivity(intentCalender);
                    break;

            }
        }
        catch (Exception e)
        {

        }

    }

    /**
     * Chooses which stored profile the toolbar shows and how many profiles exist, tags both
     * toolbar views with the profile id, type and count, and attaches click handlers that open a
     * switch list or switch directly.
     */
    private void setToolBarSiblingProfile(Context mContext) {

        // Both cursors are opened before the try, so the finally block can close them; the student
        // query is filtered by the current STUDENTUID.
        Cursor staff_cursorProfile = databaseHelper.selectStaffProfile();

        Cursor cursorProfile = databaseHelper.selectAllStudentProfile(PrefUtils.getString("STUDENTUID", ""));
        try {
            // Reset first so that a rebuild on restart does not keep an old photo view visible.
            toolbarProfile.setVisibility(View.GONE);

            // Student logins prefer the first matching student row and fall back to the staff row;
            // any other login type lists all student profiles instead.
            if (PrefUtils.getString("logintype", " ").equalsIgnoreCase("student")) {
                if (cursorProfile.getCount() >= 1) {
                    // Counts matching students, the staff rows and one more: one student and no
                    // staff gives 2, while two students give 3.
                    profileCount = (cursorProfile.getCount() + 1 + staff_cursorProfile.getCount());
                    cursorProfile.moveToFirst();
                    toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID, cursorProfile.getString(cursorProfile.getColumnIndex("studentuid")));
                    toolbarProfile.setTag(R.string.STUDENTINACTIVEUID, cursorProfile.getString(cursorProfile.getColumnIndex("studentuid")));
                    toolbarStudentPhotoName.setTag(R.string.LOGINTYPE, "student");
                    toolbarProfile.setTag(R.string.LOGINTYPE, "student");
                    String photo_id = (cursorProfile.getString(cursorProfile.getColumnIndex("stdphotoid")));
                    if (photo_id != null && !photo_id.equals("")) {

                        // Strips relative "../" parts and encodes spaces as %20 before Picasso
                        // loads the path; the placeholder shows until the image arrives.
                        photo_id = photo_id.replace("../", "");
                        String photo_id1 = photo_id.replaceAll(" ", "%20");
                        toolbarProfile.setVisibility(View.VISIBLE);
                        toolbarStudentPhotoName.setVisibility(View.GONE);
                        Picasso.with(this).load(photo_id1).placeholder(R.drawable.default_profile).into(toolbarProfile);
                    } else {
                        // With no photo, the name view replaces the image and shows the text
                        // StringUtil.textProfile builds from the stored name.
                        toolbarProfile.setVisibility(View.GONE);
                        toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                        String studentFirstName = (cursorProfile.getString(cursorProfile.getColumnIndex("stdname")));
                        toolbarStudentPhotoName.setText(StringUtil.textProfile(studentFirstName));
                        toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(DashboardActivity.this, R.drawable.rounded_background_textview));
                    }
                }
                else {
                    // Reached only when no student row matches the current id; the staff row is
                    // shown and tagged as staff.
                    if(staff_cursorProfile.getCount() >= 1){
                        profileCount = (cursorProfile.getCount() + 1 + staff_cursorProfile.getCount());
                        staff_cursorProfile.moveToFirst();
                        toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID,staff_cursorProfile.getString(staff_cursorProfile.getColumnIndex("staffid")));
                        toolbarProfile.setTag(R.string.STUDENTINACTIVEUID,staff_cursorProfile.getString(staff_cursorProfile.getColumnIndex("staffid")));
                        toolbarStudentPhotoName.setTag(R.string.LOGINTYPE, "staff");
                        toolbarProfile.setTag(R.string.LOGINTYPE,"staff");

                        String photo_id = (staff_cursorProfile.getString(staff_cursorProfile.getColumnIndex("staffphoto")));
                        if (photo_id != null && !photo_id.equals("")) {
                            String photo_id1 = photo_id.replaceAll(" ", "%20");
                            toolbarProfile.setVisibility(View.VISIBLE);
                            toolbarStudentPhotoName.setVisibility(View.GONE);
                            Picasso.with(this).load(photo_id1).placeholder(R.drawable.default_profile).into(toolbarProfile);
                        } else {
                            toolbarProfile.setVisibility(View.GONE);
                            toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                            String studentFirstName = (staff_cursorProfile.getString(staff_cursorProfile.getColumnIndex("staffname")));
                            toolbarStudentPhotoName.setText(StringUtil.textProfile(studentFirstName));
                            toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(DashboardActivity.this, R.drawable.rounded_background_textview));
                        }

                    }
                    staff_cursorProfile.close();
                }
            }
            else {

                // The uid-filtered cursor is closed and replaced by one over all student profiles;
                // the finally block closes the replacement.
                cursorProfile.close();
                cursorProfile = databaseHelper.selectAllProfile();

                if (cursorProfile.getCount() >= 1) {
                    // No extra one is added here: one student plus one staff row gives 2, so a tap
                    // switches straight to that student.
                    profileCount = (cursorProfile.getCount() + staff_cursorProfile.getCount());
                    cursorProfile.moveToFirst();
                    toolbarStudentPhotoName.setTag(R.string.STUDENTINACTIVEUID, cursorProfile.getString(cursorProfile.getColumnIndex("studentuid")));
                    toolbarProfile.setTag(R.string.STUDENTINACTIVEUID, cursorProfile.getString(cursorProfile.getColumnIndex("studentuid")));
                    toolbarStudentPhotoName.setTag(R.string.LOGINTYPE, "student");
                    toolbarProfile.setTag(R.string.LOGINTYPE, "student");
                    String photo_id = (cursorProfile.getString(cursorProfile.getColumnIndex("stdphotoid")));
                    if (photo_id != null && !photo_id.equals("")) {
                        photo_id=   photo_id.replace("../","");
                        String photo_id1 = photo_id.replaceAll(" ", "%20");
                        toolbarProfile.setVisibility(View.VISIBLE);
                        toolbarStudentPhotoName.setVisibility(View.GONE);
                        Picasso.with(this).load(photo_id1).placeholder(R.drawable.default_profile).into(toolbarProfile);
                    } else {
                        toolbarProfile.setVisibility(View.GONE);
                        toolbarStudentPhotoName.setVisibility(View.VISIBLE);
                        String studentFirstName = (cursorProfile.getString(cursorProfile.getColumnIndex("stdname")));
                        toolbarStudentPhotoName.setText(StringUtil.textProfile(studentFirstName));
                        toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(DashboardActivity.this, R.drawable.rounded_background_textview));
                    }
                }
            }

            // The count goes in the view's untagged slot, separate from the keyed id and type tags
            // set above.
            toolbarStudentPhotoName.setTag(profileCount);
            toolbarProfile.setTag(profileCount);

            toolbarProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // More than 2 opens the sibling list; otherwise a staff-tagged view sets
                    // logintype to staff and starts a new dashboard, and a student-tagged view
                    // switches to the tagged student id.
                    if (Integer.parseInt(v.getTag().toString()) > 2) {
                        ProfileActivity.showProfileListSwitchSibling(PrefUtils.getString("STUDENTUID", ""), DashboardActivity.this);
                    } else {
                        if(v.getTag(R.string.LOGINTYPE).toString().equalsIgnoreCase("staff")){
                            PrefUtils.putString("logintype","staff");
                            Intent intent = new Intent(mContext,DashboardActivity.class);
                            startActivity(intent);
                        }
                        else {
                            ProfileActivity.switchSiblingOtherCategory(v.getTag(R.string.STUDENTINACTIVEUID).toString(), DashboardActivity.this);
                        }
                    }

                }
            });

            // Same behaviour as the photo view, since only one of the two is visible at a time.
            toolbarStudentPhotoName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Integer.parseInt(v.getTag().toString()) > 2) {
                        ProfileActivity.showProfileListSwitchSibling(PrefUtils.getString("STUDENTUID", ""), DashboardActivity.this);
                    } else {
                        if(v.getTag(R.string.LOGINTYPE).toString().equalsIgnoreCase("staff")){
                            PrefUtils.putString("logintype","staff");
                            Intent intent = new Intent(mContext,DashboardActivity.class);
                            startActivity(intent);
                        }
                        else {
                            ProfileActivity.switchSiblingOtherCategory(v.getTag(R.string.STUDENTINACTIVEUID).toString(), DashboardActivity.this);
                        }
                    }

                }
            });

        }catch (Exception e){

        }finally {

            // Both cursors are closed here whatever path ran; the staff cursor may already have
            // been closed in the student branch.
            staff_cursorProfile.close();
            cursorProfile.close();
        }
    }


    /**
     * Has the public void (View) form of a click handler; dismisses the static dialog only if one
     * is held.
     */
    public void OnAlertDailogCancelButtonPressed(final View v)
    {
        if (dialog != null) {
            dialog.dismiss();
        }
    }



    /**
     * Required by View.OnClickListener; the tiles are handled by the RecyclerTouchListener
     * instead.
     */
    @Override
    public void onClick(View v) {

    }
    /**
     * Fills the static title-to-tile map from titles and icon, or for a student with a cache,
     * adopts the cached map as it is.
     */
    private void setDefaultDashBoardItem(){
        // Staff tiles are always rebuilt with a count argument of 0, since staff never fetch or
        // cache counts.
        if(PrefUtils.getString("logintype", "student").equalsIgnoreCase("staff")) {
            dashboard_items.clear();
            for (int i = 0; i < titles.size(); i++) {
                Dashboard_item dashboard_item = new Dashboard_item(icon[i], titles.get(i), 0);
                dashboard_items.put(titles.get(i), dashboard_item);
            }
        }
        else{
            dashboard_items.clear();
            // A duplicate title would overwrite its earlier entry, leaving fewer map entries than
            // titles.
            if(dashboardList==null) {
                for (int i = 0; i < titles.size(); i++) {
                    Dashboard_item dashboard_item = new Dashboard_item(icon[i], titles.get(i), 0);
                    dashboard_items.put(titles.get(i), dashboard_item);
                }
            }

            else{
                // Reassigns the static reference instead of copying, so later count updates and
                // tap resets change the same map that gets serialized.
                dashboard_items=dashboardList.getDashboardItemList();
            }
        }
    }
    /**
     * Refills the default student titles, then uses either them or the cached title order.
     */
    private void setItemTitleStudent(){
        titles.clear();
        defaultDashboradtitles.clear();
        defaultDashboradtitles.add("Profile");
        defaultDashboradtitles.add("Message Center");
        defaultDashboradtitles.add("Home Work");
        defaultDashboradtitles.add("Attendance");
        defaultDashboradtitles.add("Time Table");
        defaultDashboradtitles.add("Exam Time Table");
        defaultDashboradtitles.add("Report Card");
        defaultDashboradtitles.add("Circular");
        defaultDashboradtitles.add("Fee Details");
        defaultDashboradtitles.add("Calendar");
        defaultDashboradtitles.add("Gallery");
        defaultDashboradtitles.add("Feedback");
        defaultDashboradtitles.add("Logout");
        if(dashboardList==null){
            // After this line titles and defaultDashboradtitles are the same list, so the next
            // call's titles.clear() also empties the defaults before they are added again.
            titles= defaultDashboradtitles;
        }
        else{
            titles=dashboardList.getDashboardTitle();
        }

    }
    /**
     * Builds six staff titles, or seven for SuperAdmin with School Data third; setRecyclerViewData
     * picks an icon array of the matching length.
     */
    private void setItemTitleStaff(){
        titles.clear();
        titles.add("Profile");
        titles.add("Internal usage");
        if(PrefUtils.getString("staffsection","").equalsIgnoreCase("SuperAdmin")) {
            titles.add("School Data");
        }
        titles.add("Time Table");
        titles.add("Calendar");
        titles.add("Feedback");

        titles.add("Logout");
    }

    /**
     * Returns the whole hours between the two dates, with no sign: endDate minus startDate of
     * -5,100,000 ms divided by 3,600,000 truncates to -1 hour, which is reported as 1.
     */
    public  Long printDifference(Date startDate, Date endDate) {


        //milliseconds
        long different = endDate.getTime() - startDate.getTime();

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        // Removing the minus sign from the decimal text turns the signed hour count into its
        // absolute value.
        return Long.parseLong(String.valueOf(elapsedHours).replace("-",""));
    }

    /**
     * Formats now with the device's default date-time style and parses it back with a fixed
     * pattern; if the parse fails, it returns null.
     */
    public Date getTodayDate() {
        Date today = null;
        try {
            SimpleDateFormat simpleDateFormate = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a");
            today = simpleDateFormate.parse(DateFormat.getDateTimeInstance().format(new Date()));

        } catch (Exception e) {

        }

        return today;
    }
    /**
     * Posts the student's id, standard and division, applies the returned counts to
     * dashboard_items, saves the result as the cached JSON row and redraws the list. Does nothing
     * when there is no network.
     */
    private void getDashBoardItem(){
        if (NetworkUtil.isNetworkAvailable(DashboardActivity.this)) {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);


            // A missing preference sends an empty string rather than null.
            String uid = PrefUtils.getString("STUDENTUID", "");
            String std = PrefUtils.getString("student_Standard", "");
            String div = PrefUtils.getString("student_Division", "");


            DashboardPost dashboardpost = new DashboardPost(uid, std, div);
            Call<DashboardResponse> call = apiService.dashboard(dashboardpost);
            call.enqueue(new Callback<DashboardResponse>() {
                @Override
                public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                    try {
                        // Each tile takes the new_count of the server entry whose field_name is its title.
                        for (Dashboard dashboard : response.body().getDashboard()) {
                            if (dashboard_items.get(dashboard.getFieldName()) != null && dashboard.getNewCount() != null) {
                                dashboard_items.get(dashboard.getFieldName()).setDashboardCount(dashboard.getNewCount());
                            }
                        }
                        // The saved time is the device's default date-time text;
                        // setRecyclerViewData later tries two patterns to read it back.
                        dashboardList = new DashboardList(uid, dashboard_items, titles, DateFormat.getDateTimeInstance().format(new Date()));
                        String dashboard_data = new Gson().toJson(dashboardList);
                        // Updates the row when one already exists for this uid and inserts one
                        // otherwise, so each student keeps a single cache row.
                        Cursor cursor = databaseHelper.selectDashItem(uid);
                        if (cursor.getCount() >= 1) {
                            databaseHelper.updateDashBoardItem(uid, dashboard_data);
                        } else {
                            databaseHelper.insertDashBoardItem(uid, dashboard_data);
                        }
                        cursor.close();
                        // The adapter holds the same map that was just updated, so a redraw is
                        // enough to show the new counts.
                        dashboardAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Log.e("ContentValues", e.toString());
                    }
                }

                @Override
                public void onFailure(Call<DashboardResponse> call, Throwable t) {
                    Log.e("ContentValues", t.toString());
                }
            });
        }
    }

    /**
     * Uses the application context for the check and the last created instance for the request;
     * asks for storage write access only if it is not already granted.
     */
    public static void checkPermission(){
        if (ContextCompat.checkSelfPermission(MainApplication.getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
        }
    }

    /**
     * The first press only warns and arms the flag; exiting needs a second press within 3 seconds.
     */
    @Override
    public void onBackPressed() {
        if (exit) {
            finishAffinity();
        }
        else {
            Toast.makeText(this, "Press Back again to Exit.",
                    Toast.LENGTH_SHORT).show();
            exit = true;
            // Posted on the main thread's looper, so the flag reset cannot overlap the back
            // handler.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exit = false;
                }
            }, 3 * 1000);
        }
    }

    /**
     * Re-fetches the user's students and staff by phone number; on success it stores them and
     * restarts this activity, and on any failure it dismisses the progress dialog.
     */
    private void refreshPage(String from) {
        // The swipe spinner is stopped at once and the modal progress dialog shows progress
        // instead.
        swipeView.setRefreshing(false);
        loading=new ProgressDialog(this);
        loading.setTitle("Refreshing...");
        loading.setMessage("Please wait...");
        loading.show();
        // Back can dismiss the dialog but touches outside cannot.
        loading.setCancelable(true);
        loading.setCanceledOnTouchOutside(false);

        try {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            String phone_number="";
            // Joins the two stored numbers with a hyphen: numbers A and B give "A-B", and a
            // missing second number gives "A-". Here a missing logintype counts as staff.
            if(PrefUtils.getString("logintype", "staff").equalsIgnoreCase("staff")){
                phone_number = PrefUtils.getString("satffphone","")+ "-" + PrefUtils.getString("staffphone1","");

            }
            else{
                phone_number = PrefUtils.getString("student_Father_Phone", "") + "-" + PrefUtils.getString("student_MotherPhone", "");
            }


            RefreshDashboardPost loginPost = new RefreshDashboardPost(phone_number);
            Call<LoginUserDetailsResponse> call = apiService.refreshUserDashboard(loginPost);
            call.enqueue(new Callback<LoginUserDetailsResponse>() {
                @Override
                public void onResponse(Call<LoginUserDetailsResponse> call, Response<LoginUserDetailsResponse> response) {

                    try {
                        loading.dismiss();
                        System.out.println("message...."+response.body().getMessage());
                        // Passes when message is 1 or when either list is present; a missing list
                        // adds nothing. A null body throws, and the catch dismisses the dialog
                        // without a toast.
                        if ((response.body().getMessage() == 1)||((response.body().getStudent() != null)||(response.body().getStaff()!=null))) {
                            // Each returned student and staff row is handed to LoginActivityNew's
                            // static add methods before the restart.
                            List<Student> student = response.body().getStudent();
                            for (int i = 0; student != null && i < student.size(); i++) {
                                LoginActivityNew.addStudent(student.get(i));
                            }
                            List<Staff> staff = response.body().getStaff();
                            for (int i = 0; staff != null && i < staff.size(); i++) {
                                LoginActivityNew.addStaff(staff.get(i));
                            }
                            // Starts a fresh dashboard and finishes this one, so the menu is
                            // rebuilt from the updated data.
                            Intent intent = new Intent(MainApplication.getContext(),DashboardActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            if(loading != null) {
                                loading.dismiss();
                            }
                            Toast.makeText(DashboardActivity.this,"Sorry! couldn't refresh",Toast.LENGTH_SHORT).show();

                        }
                    }
                    catch (Exception e){
                        if(loading != null) {
                            loading.dismiss();
                        }
                        System.out.println("Result: "+e.getMessage());
                    }

                }

                @Override
                public void onFailure(Call<LoginUserDetailsResponse> call, Throwable t) {
                    // Network or parsing failures end the dialog and show a toast; nothing stored
                    // is changed.
                    Log.e("sd", t.toString());
                    loading.dismiss();
                    Toast.makeText(DashboardActivity.this,"Sorry! couldn't refresh",Toast.LENGTH_SHORT).show();
                }
            });
        }
        catch (Exception e){
            loading.dismiss();
            e.getMessage();
        }

    }

    /**
     * Runs only when the network is available; otherwise the spinner is stopped at once and
     * nothing is fetched.
     */
    @Override
    public void onRefresh() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            swipeView.setRefreshing(true);
            refreshPage("");
        }
        else{
            swipeView.setRefreshing(false);
        }

    }

}
