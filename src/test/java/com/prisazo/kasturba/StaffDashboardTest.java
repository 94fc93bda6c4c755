/*
 * Robolectric tests check the staff dashboard: the tiles each sign-in gets and where tapping them
 * leads. They also cover the consolidated school totals and a pull-to-refresh that rebuilds the
 * profile table. Further tests check the double back press to exit, the disclaimer tabs reached
 * from the login screen, and the time-table class rows that open a week and its exams. Every test
 * except the login one signs in through the inherited helper first, then starts screens from the
 * intents each tap records.
 */
package com.prisazo.kasturba;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prisazo.kasturba.activity.ConsolidatedDataActivity;
import com.prisazo.kasturba.activity.DashboardActivity;
import com.prisazo.kasturba.activity.DisclaimerActivity;
import com.prisazo.kasturba.activity.ExamActivity;
import com.prisazo.kasturba.activity.LoginActivityNew;
import com.prisazo.kasturba.activity.StaffActivity;
import com.prisazo.kasturba.activity.TimeTableActivity;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.utils.MainApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StaffDashboardTest extends SchoolTest {

    /**
     * Signs in with the phone, then opens the dashboard with an empty intent as the start of each
     * dashboard test.
     */
    private DashboardActivity dashboard(String phone) throws Exception {
        signIn(phone);
        return start(DashboardActivity.class, new Intent());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void superAdminOpensSchoolDataWithTodaysTotals() throws Exception {
        DashboardActivity dashboard = dashboard("9100000001");
        RecyclerView tiles = dashboard.findViewById(R.id.recycler_view);
        // This sign-in gets eight tiles with School Data at position 3; the teacher in the next
        // test gets seven and no such tile.
        assertEquals(8, tiles.getAdapter().getItemCount());
        assertTrue(shows(row(tiles, 3), "School Data"));
        tapRow(tiles, 3);
        Intent next = nextStarted(dashboard);
        assertEquals(ConsolidatedDataActivity.class.getName(), next.getComponent().getClassName());
        ConsolidatedDataActivity data = start(ConsolidatedDataActivity.class, next);
        // Totals load after the screen opens, so the wait is on the total student field, and the
        // other three are then read directly.
        waitFor(() -> text(data, R.id.total_student).equals(": 10"));
        assertEquals(": 4", text(data, R.id.student_present));
        assertEquals(": 1", text(data, R.id.student_absent));
        assertEquals(": 7", text(data, R.id.total_staff));
    }

    @Test
    public void aTeacherGetsNoSchoolDataAndInternalUsageOpensTheStaffMenu() throws Exception {
        DashboardActivity dashboard = dashboard("9100000003");
        RecyclerView tiles = dashboard.findViewById(R.id.recycler_view);
        assertEquals(7, tiles.getAdapter().getItemCount());
        assertFalse(shows(row(tiles, 3), "School Data"));
        // For a teacher, tile 2 starts the dashboard again with the staffinternal flag set.
        tapRow(tiles, 2);
        Intent internal = nextStarted(dashboard);
        assertTrue(internal.getBooleanExtra("staffinternal", false));
        // Opening the dashboard with that intent shows a six-tile staff menu ending in Student
        // Details.
        DashboardActivity menu = start(DashboardActivity.class, internal);
        RecyclerView staffTiles = menu.findViewById(R.id.recycler_view);
        assertEquals(6, staffTiles.getAdapter().getItemCount());
        assertTrue(shows(row(staffTiles, 5), "Student Details"));
    }

    @Test
    public void pullToRefreshRereadsTheProfilesAndBackTwiceLeaves() throws Exception {
        // A parent who is not on the staff: the answer has no staff list.
        DashboardActivity dashboard = dashboard("9000000011");
        DatabaseHelper db = new DatabaseHelper(MainApplication.getContext());
        // Profiles are deleted before refresh, so the single profile row counted later can only
        // come from the refresh.
        db.deleteAllProfile();
        dashboard.onRefresh();
        waitFor(() -> dashboard.isFinishing());
        // The refresh ends by finishing this dashboard and starting a new one.
        assertEquals(DashboardActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
        assertEquals(1, db.selectAllProfile().getCount());

        DashboardActivity again = start(DashboardActivity.class, new Intent());
        // The first back press only warns with a toast and keeps the screen; the second finishes
        // it.
        again.onBackPressed();
        assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void theLoginLinkOpensTheDisclaimerPrivacyAndTermsTabs() {
        // No sign-in is needed, since the disclaimer link is on the login screen.
        LoginActivityNew login = start(LoginActivityNew.class, new Intent());
        login.findViewById(R.id.login_disclaimer).performClick();
        Intent next = nextStarted(login);
        assertEquals(DisclaimerActivity.class.getName(), next.getComponent().getClassName());
        DisclaimerActivity disclaimer = start(DisclaimerActivity.class, next);
        TabLayout tabs = disclaimer.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Privacy Policy", tabs.getTabAt(1).getText().toString());
        assertEquals("Terms and Conditions", tabs.getTabAt(2).getText().toString());
        // Selecting the third tab shows the online payment terms.
        tabs.getTabAt(2).select();
        assertTrue(shows(disclaimer, "General Terms and Conditions For Online-Payments"));
    }

    @Test
    public void aClassRowOfTheStaffTimeTableOpensItsWeekAndItsExamTimetable() throws Exception {
        signIn("9100000003");
        StaffActivity classes = start(StaffActivity.class, new Intent().putExtra("categoryname", "Time Table"));
        RecyclerView list = classes.findViewById(R.id.list);
        waitFor(() -> list.getChildAt(0) != null);
        // A class row has two targets: the add-user area opens the week's time table, and the
        // view-user area opens the exam timetable.
        list.getChildAt(0).findViewById(R.id.linearLayoutAddUser).performClick();
        TimeTableActivity week = start(TimeTableActivity.class, nextStarted(classes));
        waitFor(() -> shows(week, "Period 1"));
        list.getChildAt(0).findViewById(R.id.linearLayoutViewUser).performClick();
        ExamActivity exams = start(ExamActivity.class, nextStarted(classes));
        waitFor(() -> shows(exams, "Total Marks"));
    }
}
