/*
 * Robolectric tests cover sign-in and the parent and student screens. The login screen stores the
 * chosen profile in preferences and skips itself once signed in. Other tests cover an upgrade from
 * an older database file, refused numbers, dashboard tiles with server counts, switching between
 * linked profiles, the profile, message, attendance, report card and fee screens online and from
 * cache, and logout. State passes between screens through PrefUtils keys such as islogin,
 * STUDENTUID and logintype, which the assertions read after each step. Helpers find a fragment's
 * list inside a tabbed activity and total the absent days from its month rows.
 */
package com.prisazo.kasturba;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prisazo.kasturba.activity.DashboardActivity;
import com.prisazo.kasturba.activity.FeeDetailsActivity;
import com.prisazo.kasturba.activity.LoginActivityNew;
import com.prisazo.kasturba.activity.MessageCenterActivity;
import com.prisazo.kasturba.activity.ProfileActivity;
import com.prisazo.kasturba.activity.ReportCardActivity;
import com.prisazo.kasturba.activity.Admin_singleStudentAttendenceActivity;
import com.prisazo.kasturba.activity.StaffstudentprofileActivity;
import com.prisazo.kasturba.fragment.AttendanceFragment;
import com.prisazo.kasturba.fragment.MessageFragment;
import com.prisazo.kasturba.utils.MainApplication;
import com.prisazo.kasturba.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends SchoolTest {

    @Test
    public void signInOpensTheDashboardAndASignedInUserGoesStraightThere() throws Exception {
        // Signing in finishes the login screen and starts the dashboard.
        LoginActivityNew login = typeAndSignIn("9100000004");
        waitFor(() -> login.isFinishing());
        assertEquals(DashboardActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // The stored keys show that this number signs in to a student profile that also carries a
        // staff id.
        assertEquals("S101", PrefUtils.getString("STUDENTUID", ""));
        assertEquals("student", PrefUtils.getString("logintype", ""));
        assertEquals("Asha Rao", PrefUtils.getString("student_Name", ""));
        assertEquals("T04", PrefUtils.getString("staffid", ""));
        // With the sign-in stored, a new login screen finishes at once and forwards to the
        // dashboard.
        LoginActivityNew again = start(LoginActivityNew.class, new Intent());
        assertTrue(again.isFinishing());
        assertEquals(DashboardActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void signInAfterAnUpgradeFromAnOlderDatabaseStoresTheStudent() throws Exception {
        // Writes a version 9 database file holding only two bare tables before anything opens it,
        // so the first helper open upgrades it; sign-in must still store the student.
        File file = MainApplication.getContext().getDatabasePath("Jnyanavardaka.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE workdoneInfo (workdonename TEXT)");
        old.execSQL("CREATE TABLE StudentProfile (studentuid TEXT)");
        old.setVersion(9);
        old.close();
        signIn("9000000001");
        assertEquals("Asha Rao", PrefUtils.getString("student_Name", ""));
    }

    @Test
    public void anEmptyOrUnknownNumberIsRefused() throws Exception {
        // An empty number is refused with a toast, and nothing is started.
        LoginActivityNew empty = typeAndSignIn("");
        assertEquals("Please enter your phone number", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(empty));
        // An unknown number is refused once the server answers, and islogin stays false.
        LoginActivityNew unknown = typeAndSignIn("9999999999");
        waitFor(() -> "Phone number not registered".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(unknown));
        assertFalse(PrefUtils.getBoolean("islogin", false));
        // Offline, even a known number is refused with the connection prompt.
        setOffline();
        typeAndSignIn("9000000001");
        assertEquals("Please connect internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dashboardShowsTheTilesAndTheServerCountsAndATapClearsOne() throws Exception {
        signIn("9000000001");
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        RecyclerView list = dashboard.findViewById(R.id.recycler_view);
        // A student sign-in gets fourteen tiles.
        assertEquals(14, list.getAdapter().getItemCount());
        // Counts arrive after loading, in the static dashboard_items map keyed by tile name.
        waitFor(() -> DashboardActivity.dashboard_items.get("Message Center").getDashboardCount() > 0);
        int count = DashboardActivity.dashboard_items.get("Message Center").getDashboardCount();
        // Row 0 is the profile header, and row 2 is the message tile showing that count.
        assertTrue(shows(row(list, 0), "Asha Rao"));
        assertTrue(shows(row(list, 2), String.valueOf(count)));
        // Tapping the tile opens the messages for the student and resets its count to zero.
        tapRow(list, 2);
        Intent opened = nextStarted(dashboard);
        assertEquals(MessageCenterActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("S101", opened.getStringExtra("studentid"));
        assertEquals(0, (int) DashboardActivity.dashboard_items.get("Message Center").getDashboardCount());
    }

    @Test
    public void theToolbarAvatarSwitchesToTheSiblingOrListsProfiles() throws Exception {
        signIn("9000000001");
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        // For this number the avatar switches straight to the sibling profile, storing its id and
        // standard and restarting the dashboard.
        View avatar = dashboard.findViewById(R.id.toolbar_student_photo_id);
        assertEquals(View.VISIBLE, avatar.getVisibility());
        avatar.performClick();
        assertEquals("S102", PrefUtils.getString("STUDENTUID", ""));
        assertEquals("8", PrefUtils.getString("student_Standard", ""));
        assertEquals(DashboardActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
        assertTrue(dashboard.isFinishing());

        // Clearing islogin lets a second sign-in run in the same test.
        PrefUtils.putBoolean("islogin", false);
        signIn("9100000004");
        DashboardActivity three = start(DashboardActivity.class, new Intent());
        // This number gets a chooser dialog with two entries; picking item 1, the staff profile,
        // sets logintype to staff and restarts the dashboard.
        three.findViewById(R.id.toolbar_student_photo_id).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        assertEquals("Nandini Rao (Staff)", dialog.getListView().getAdapter().getItem(1));
        shadowOf(dialog).clickOnItem(1);
        assertEquals("staff", PrefUtils.getString("logintype", ""));
        assertEquals(DashboardActivity.class.getName(), nextStarted(three).getComponent().getClassName());
    }

    @Test
    public void eachTabShowsTheServerDataAndOfflineTheCachedCopy() throws Exception {
        signIn("9000000001");
        ProfileActivity profile = start(ProfileActivity.class, new Intent());
        waitFor(() -> shows(profile, "Mohan Rao"));
        MessageCenterActivity messages = start(MessageCenterActivity.class, new Intent());
        waitFor(() -> shows(messages, "labelled water bottle"));
        RecyclerView messageList = list(messages, MessageFragment.class);
        // A particular notice must not be the last message row.
        assertFalse(shows(row(messageList, messageList.getAdapter().getItemCount() - 1), "Summer camp"));
        Admin_singleStudentAttendenceActivity attendance = start(Admin_singleStudentAttendenceActivity.class, new Intent());
        // The percent sign shows the attendance summary has loaded; the month rows add up to three
        // absent days.
        waitFor(() -> shows(attendance, "%"));
        assertEquals(3, absentDays(attendance));
        ReportCardActivity report = start(ReportCardActivity.class, new Intent().putExtra("categoryname", "Report Card"));
        waitFor(() -> shows(report, "Unit Test 1"));
        FeeDetailsActivity fees = start(FeeDetailsActivity.class, new Intent());
        waitFor(() -> shows(fees, "Tuition Fee"));
        // A fee with no instrument number shows a dash.
        assertEquals("-", text(fees, R.id.tvinstrumentationnumber));

        // Offline, attendance, report card and fees show cached data, while the message center
        // shows its empty text instead.
        setOffline();
        assertTrue(shows(start(Admin_singleStudentAttendenceActivity.class, new Intent()), "%"));
        assertTrue(shows(start(ReportCardActivity.class, new Intent()), "Unit Test 1"));
        assertTrue(shows(start(FeeDetailsActivity.class, new Intent()), "Tuition Fee"));
        assertTrue(shows(start(MessageCenterActivity.class, new Intent()), "No Messages to display"));
    }

    @Test
    public void aStudentWhoPaidNothingSeesTheDuesAndTheTotals() throws Exception {
        signIn("9000000021");
        FeeDetailsActivity fees = start(FeeDetailsActivity.class, new Intent());
        waitFor(() -> shows(fees, "Tuition Fee"));
        // With nothing paid, the outstanding amount equals the total: 0 paid, 12000 due, 12000
        // total.
        assertEquals("0", text(fees, R.id.paidfees));
        assertEquals("12000", text(fees, R.id.outstandingfees));
        assertEquals("12000", text(fees, R.id.totalFees));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list of the activity's tab of the given fragment type. */
    private static RecyclerView list(StaffstudentprofileActivity activity, Class<? extends Fragment> type) {
        RecyclerView list = null;
        // Scans every attached fragment and keeps the last one of the type, returning null if none
        // match; the fragment's view must already exist.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                list = f.getView().findViewById(R.id.recycler_view);
            }
        }
        return list;
    }

    /** Days absent over every month the attendance tab lists ("Present X of Y days"). */
    private static int absentDays(Admin_singleStudentAttendenceActivity activity) {
        RecyclerView list = list(activity, AttendanceFragment.class);
        int absent = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Splitting "Present X of Y days" on spaces gives Present, X, of, Y, days, so index 3
            // minus index 1 is the absent days; "Present 18 of 20 days" adds 2.
            String[] days = ((TextView) row(list, i).findViewById(R.id.attendance_days)).getText().toString().split(" ");
            absent += Integer.parseInt(days[3]) - Integer.parseInt(days[1]);
        }
        return absent;
    }

    @Test
    public void logoutClearsTheSignIn() throws Exception {
        signIn("9000000001");
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        // Tile 13 is the last of the fourteen and raises the logout confirmation.
        tapRow(dashboard.findViewById(R.id.recycler_view), 13);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming clears islogin and finishes the dashboard, and a new login screen then stays
        // open with its button visible.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !PrefUtils.getBoolean("islogin", false));
        assertTrue(dashboard.isFinishing());
        assertEquals(View.VISIBLE, start(LoginActivityNew.class, new Intent()).findViewById(R.id.login_button).getVisibility());
    }
}
