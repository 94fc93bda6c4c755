package com.prisazo.kasturba;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.prisazo.kasturba.activity.AddAssignamentActivity;
import com.prisazo.kasturba.activity.AddAttendanceActivity;
import com.prisazo.kasturba.activity.AddCollegeAttendanceActivity;
import com.prisazo.kasturba.activity.AddWorkdoneActivity;
import com.prisazo.kasturba.activity.LoginActivityNew;
import com.prisazo.kasturba.activity.WorkdoneActivity;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.model.AllStudent;
import com.prisazo.kasturba.model.Assignment;
import com.prisazo.kasturba.model.AttendanceofAllMonthPost;
import com.prisazo.kasturba.model.ExamPost;
import com.prisazo.kasturba.model.MembersPost;
import com.prisazo.kasturba.model.Viewattendancecollege;
import com.prisazo.kasturba.rest.ApiClient;
import com.prisazo.kasturba.rest.ApiInterface;
import com.prisazo.kasturba.utils.MainApplication;
import com.prisazo.kasturba.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StaffAttendanceHomeWorkTest extends SchoolTest {

    private NetworkInfo network;

    @Override
    protected void signIn(String phone) throws Exception {
        super.signIn(phone);
        network = connectivity().getActiveNetworkInfo();
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) MainApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void setOnline() {
        shadowOf(connectivity()).setActiveNetworkInfo(network);
    }

    private static ApiInterface api() {
        return ApiClient.getClient().create(ApiInterface.class);
    }

    private static DatabaseHelper db() {
        return new DatabaseHelper(MainApplication.getContext());
    }

    private static int count(Cursor cursor) {
        int n = cursor.getCount();
        cursor.close();
        return n;
    }

    private static Intent classIntent(String standard, String division, String category) {
        return new Intent().putExtra("categoryname", category).putExtra("standard", standard)
                .putExtra("division", division).putExtra("standardid", "1");
    }

    private static void untick(Activity activity, int row) {
        ((LinearLayout) activity.findViewById(R.id.ll_members)).getChildAt(row).findViewById(R.id.cb_present).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String attendanceOf(String standard, String division, String group, String uid) throws IOException {
        for (AllStudent member : api().members(new MembersPost(standard, division, group)).execute().body().getAllStudent()) {
            if (member.getStudentUid().equals(uid)) {
                return member.getStudentAttendance();
            }
        }
        return null;
    }

    private static boolean homeWorkListed(String name) throws IOException {
        for (Assignment a : api().getAssignment(new ExamPost("5", "A")).execute().body().getAssignment()) {
            if (name.equals(a.getAssignmentName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void takingClassAttendanceSendsEachMark() throws Exception {
        signIn("9100000003");
        AddAttendanceActivity screen = start(AddAttendanceActivity.class, classIntent("5", "A", "Attendance"));
        waitFor(() -> shows(screen, "Kiran Shetty"));
        untick(screen, 0);
        assertTrue(shows(screen, "Absent"));
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(screen::isFinishing);
        assertEquals("Attendance submitted", ShadowToast.getTextOfLatestToast());
        assertEquals("Absent", attendanceOf("5", "A", null, "S101"));
        assertEquals("Present", attendanceOf("5", "A", null, "S104"));
    }

    @Test
    public void takingStaffGroupAttendanceSendsEachMark() throws Exception {
        signIn("9100000001");
        Intent group = new Intent().putExtra("categoryname", "Staff Attendance").putExtra("groupname", "Teaching Staff");
        AddAttendanceActivity screen = start(AddAttendanceActivity.class, group);
        waitFor(() -> shows(screen, "Nandini Rao"));
        untick(screen, 1);
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(screen::isFinishing);
        assertEquals("Absent", attendanceOf(null, null, "Teaching Staff", "T04"));
        assertEquals("Present", attendanceOf(null, null, "Teaching Staff", "T03"));
    }

    @Test
    public void offlineAttendanceIsQueuedOncePerDayAndSentOnTheNextOnlineOpen() throws Exception {
        signIn("9100000003");
        setOffline();
        AddAttendanceActivity uncached = start(AddAttendanceActivity.class, classIntent("5", "B", "Attendance"));
        assertTrue(shows(uncached, "No members available."));
        assertFalse(shows(uncached, "Submit"));

        setOnline();
        AddAttendanceActivity online = start(AddAttendanceActivity.class, classIntent("5", "B", "Attendance"));
        waitFor(() -> shows(online, "Pooja Gowda"));
        setOffline();
        for (int i = 0; i < 2; i++) {
            AddAttendanceActivity offline = start(AddAttendanceActivity.class, classIntent("5", "B", "Attendance"));
            assertTrue(shows(offline, "Farhan Khan"));
            untick(offline, 0);
            offline.findViewById(R.id.btn_submit).performClick();
            assertTrue(offline.isFinishing());
        }
        assertEquals(1, count(db().selectAllOfflineAttendanceStatus()));

        setOnline();
        start(AddAttendanceActivity.class, classIntent("5", "A", "Attendance"));
        waitFor(() -> count(db().selectAllOfflineAttendanceStatus()) == 0);
        assertEquals("Absent", attendanceOf("5", "B", null, "S105"));
    }

    @Test
    public void collegeAttendanceIsForTheChosenPeriodAndQueuedPerPeriod() throws Exception {
        signIn("9100000007");
        AddCollegeAttendanceActivity screen = start(AddCollegeAttendanceActivity.class, classIntent("11", "A", "Attendance"));
        waitFor(() -> shows(screen, "Divya Hegde"));
        ((Spinner) screen.findViewById(R.id.spinner_period)).setSelection(2);
        untick(screen, 0);
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(screen::isFinishing);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        boolean absentInPeriod3 = false;
        for (Viewattendancecollege row : api().collegeAttendance(new AttendanceofAllMonthPost("S108")).execute().body().getViewattendancecollege()) {
            absentInPeriod3 |= row.getDate().equals(today) && row.getPeriod().equals("3") && row.getStatus().equals("Absent");
        }
        assertTrue(absentInPeriod3);

        setOffline();
        for (int period = 0; period < 2; period++) {
            AddCollegeAttendanceActivity offline = start(AddCollegeAttendanceActivity.class, classIntent("11", "A", "Attendance"));
            ((Spinner) offline.findViewById(R.id.spinner_period)).setSelection(period);
            offline.findViewById(R.id.btn_submit).performClick();
        }
        assertEquals(2, count(db().selectAllOfflineCollegeAttendanceStatus(today, "11", "A", 1))
                + count(db().selectAllOfflineCollegeAttendanceStatus(today, "11", "A", 2)));
    }

    @Test
    public void addingHomeWorkRefusesAnEmptyNameAndSendsIt() throws Exception {
        signIn("9100000003");
        AddAssignamentActivity screen = start(AddAssignamentActivity.class, classIntent("5", "A", "Home Work"));
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter the name", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        type(screen, R.id.et_name, "Leaf collection");
        type(screen, R.id.et_subject, "Science");
        type(screen, R.id.et_details, "Bring five kinds of leaves.");
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(screen::isFinishing);
        assertTrue(homeWorkListed("Leaf collection"));
    }

    @Test
    public void homeWorkAddedOfflineIsADraftOfferedAgainAndSentOnline() throws Exception {
        signIn("9100000003");
        setOffline();
        AddAssignamentActivity first = start(AddAssignamentActivity.class, classIntent("5", "A", "Home Work"));
        type(first, R.id.et_name, "Map drawing");
        first.findViewById(R.id.btn_submit).performClick();
        assertTrue(first.isFinishing());

        AddAssignamentActivity edit = start(AddAssignamentActivity.class, classIntent("5", "A", "Home Work"));
        assertEquals("Map drawing", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        type(edit, R.id.et_name, "Map drawing of India");
        edit.findViewById(R.id.btn_submit).performClick();
        assertEquals(1, count(db().selectAllAssignamentDrafts("5", "A")));

        setOnline();
        AddAssignamentActivity send = start(AddAssignamentActivity.class, classIntent("5", "A", "Home Work"));
        assertEquals("Map drawing of India", ((EditText) send.findViewById(R.id.et_name)).getText().toString());
        send.findViewById(R.id.btn_submit).performClick();
        waitFor(send::isFinishing);
        assertEquals(0, count(db().selectAllAssignamentDrafts("5", "A")));
        assertTrue(homeWorkListed("Map drawing of India"));
    }

    @Test
    public void workDoneListShowsTheClassAndOfflineItsCache() throws Exception {
        signIn("9100000003");
        WorkdoneActivity online = start(WorkdoneActivity.class, classIntent("5", "A", "Workdone"));
        waitFor(() -> shows(online, "Introduction to fractions"));
        setOffline();
        WorkdoneActivity offline = start(WorkdoneActivity.class, classIntent("5", "A", "Workdone"));
        waitFor(() -> shows(offline, "Introduction to fractions"));
        WorkdoneActivity uncached = start(WorkdoneActivity.class, classIntent("5", "B", "Workdone"));
        assertTrue(shows(uncached, "No work done available."));
    }

    @Test
    public void workDoneAddedOfflineIsADraftThenSentAndListed() throws Exception {
        signIn("9100000003");
        setOffline();
        AddWorkdoneActivity first = start(AddWorkdoneActivity.class, classIntent("5", "A", "Workdone"));
        type(first, R.id.et_name, "Soil types");
        type(first, R.id.et_subject, "Science");
        first.findViewById(R.id.btn_submit).performClick();
        assertTrue(first.isFinishing());

        setOnline();
        AddWorkdoneActivity send = start(AddWorkdoneActivity.class, classIntent("5", "A", "Workdone"));
        assertEquals("Soil types", ((EditText) send.findViewById(R.id.et_name)).getText().toString());
        send.findViewById(R.id.btn_submit).performClick();
        waitFor(send::isFinishing);
        assertEquals(0, count(db().selectAllWorkdoneDrafts("5", "A")));
        WorkdoneActivity list = start(WorkdoneActivity.class, classIntent("5", "A", "Workdone"));
        waitFor(() -> shows(list, "Soil types"));
    }
}
