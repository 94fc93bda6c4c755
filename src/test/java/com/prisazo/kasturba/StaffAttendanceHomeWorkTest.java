/*
 * Robolectric tests drive the class attendance, staff group attendance, college period attendance,
 * home-work and work-done screens, using each screen's own checkboxes, spinner and buttons. Each
 * test then checks the result by reopening a screen or by reading the local database. Network
 * state captured at sign-in lets a test switch between offline and online. An offline step is
 * followed by an online visit that sends the queued marks or drafts. Helpers build the class
 * intent, flip or read a member row's checkbox by index, and count a cursor's rows before closing
 * it. Tests must sign in before calling setOnline, because the network it restores is only
 * recorded there.
 */
package com.prisazo.kasturba;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.prisazo.kasturba.activity.AddAssignamentActivity;
import com.prisazo.kasturba.activity.AddAttendanceActivity;
import com.prisazo.kasturba.activity.AddCollegeAttendanceActivity;
import com.prisazo.kasturba.activity.AssignmentActivity;
import com.prisazo.kasturba.activity.CollegeAttendenceActivity;
import com.prisazo.kasturba.activity.WorkdoneActivity;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.utils.MainApplication;
import com.prisazo.kasturba.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StaffAttendanceHomeWorkTest extends SchoolTest {

    /**
     * Set only by signIn, so it stays null until a test signs in and setOnline has nothing to
     * restore before that.
     */
    private NetworkInfo network;

    @Override
    protected void signIn(String phone) throws Exception {
        super.signIn(phone);
        // Read after super.signIn so the saved network is the one the signed-in session had,
        // before any test switches it off.
        network = connectivity().getActiveNetworkInfo();
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) MainApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Puts the network saved at sign-in back through the Robolectric shadow, undoing the inherited
     * setOffline.
     */
    private void setOnline() {
        shadowOf(connectivity()).setActiveNetworkInfo(network);
    }

    /**
     * A new helper on the application context each call, so queries see rows the activities wrote
     * through their own helper.
     */
    private static DatabaseHelper db() {
        return new DatabaseHelper(MainApplication.getContext());
    }

    /**
     * Reads the row count and closes the cursor, so a query can be asserted in one expression
     * without leaving the cursor open.
     */
    private static int count(Cursor cursor) {
        int n = cursor.getCount();
        cursor.close();
        return n;
    }

    /**
     * Category, standard and division name the menu and the class; standardid is "1" on every
     * intent built here.
     */
    private static Intent classIntent(String standard, String division, String category) {
        return new Intent().putExtra("categoryname", category).putExtra("standard", standard)
                .putExtra("division", division).putExtra("standardid", "1");
    }

    /**
     * Clicks the present checkbox of the member row at that index, flipping it, so a row that
     * starts ticked becomes absent.
     */
    private static void untick(Activity activity, int row) {
        ((LinearLayout) activity.findViewById(R.id.ll_members)).getChildAt(row).findViewById(R.id.cb_present).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Row indexes follow the children of the members layout, so row 0 is the first member shown.
     */
    private static boolean ticked(Activity activity, int row) {
        return ((CheckBox) ((LinearLayout) activity.findViewById(R.id.ll_members)).getChildAt(row).findViewById(R.id.cb_present)).isChecked();
    }

    /** Opens the attendance screen again, as sent marks come back from the server. */
    private AddAttendanceActivity reopen(Intent intent, String member) throws Exception {
        AddAttendanceActivity screen = start(AddAttendanceActivity.class, intent);
        // Waits for a member name rather than asserting at once, because the stored marks load
        // after the screen starts.
        waitFor(() -> shows(screen, member));
        return screen;
    }

    /**
     * Opens the class 5 A home-work list and waits until the given name appears, confirming the
     * submitted item is listed.
     */
    private void homeWorkListed(String name) throws Exception {
        AssignmentActivity list = start(AssignmentActivity.class, classIntent("5", "A", "Home Work"));
        waitFor(() -> shows(list, name));
    }

    @Test
    public void takingClassAttendanceSendsEachMark() throws Exception {
        signIn("9100000003");
        AddAttendanceActivity screen = start(AddAttendanceActivity.class, classIntent("5", "A", "Attendance"));
        waitFor(() -> shows(screen, "Kiran Shetty"));
        // Unticking row 0 marks the first member absent, and the row label is checked before
        // submitting.
        untick(screen, 0);
        assertTrue(shows(screen, "Absent"));
        screen.findViewById(R.id.btn_submit).performClick();
        // The screen finishes only after sending, so the success toast is read after the wait.
        waitFor(screen::isFinishing);
        assertEquals("Attendance submitted", ShadowToast.getTextOfLatestToast());
        // A fresh screen shows the stored marks: row 0 absent as submitted, row 1 still present.
        AddAttendanceActivity again = reopen(classIntent("5", "A", "Attendance"), "Kiran Shetty");
        assertFalse(ticked(again, 0));
        assertTrue(ticked(again, 1));
    }

    @Test
    public void takingStaffGroupAttendanceSendsEachMark() throws Exception {
        signIn("9100000001");
        // Staff attendance is addressed by group name instead of standard and division.
        Intent group = new Intent().putExtra("categoryname", "Staff Attendance").putExtra("groupname", "Teaching Staff");
        AddAttendanceActivity screen = start(AddAttendanceActivity.class, group);
        waitFor(() -> shows(screen, "Nandini Rao"));
        // Row 1 starts unticked, so unticking both rows turns row 0 absent and row 1 present,
        // which the reopened screen confirms.
        assertFalse(ticked(screen, 1));
        untick(screen, 0);
        untick(screen, 1);
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(screen::isFinishing);
        AddAttendanceActivity again = reopen(group, "Nandini Rao");
        assertFalse(ticked(again, 0));
        assertTrue(ticked(again, 1));
    }

    @Test
    public void offlineAttendanceIsQueuedOncePerDayAndSentOnTheNextOnlineOpen() throws Exception {
        signIn("9100000003");
        // Offline with nothing cached for 5 B, the screen shows the empty message and offers no
        // Submit button.
        setOffline();
        AddAttendanceActivity uncached = start(AddAttendanceActivity.class, classIntent("5", "B", "Attendance"));
        assertTrue(shows(uncached, "No members available."));
        assertFalse(shows(uncached, "Submit"));

        // One online visit caches the 5 B members, which is what lets the offline screens below
        // list them.
        setOnline();
        AddAttendanceActivity online = start(AddAttendanceActivity.class, classIntent("5", "B", "Attendance"));
        waitFor(() -> shows(online, "Pooja Gowda"));
        setOffline();
        // Two offline submissions for the same class on the same day, yet the count after the loop
        // is 1, so repeats leave a single queued entry.
        for (int i = 0; i < 2; i++) {
            AddAttendanceActivity offline = start(AddAttendanceActivity.class, classIntent("5", "B", "Attendance"));
            assertTrue(shows(offline, "Farhan Khan"));
            untick(offline, 0);
            offline.findViewById(R.id.btn_submit).performClick();
            // Offline, the screen is already finishing right after the click, so no wait is
            // needed.
            assertTrue(offline.isFinishing());
        }
        assertEquals(1, count(db().selectAllOfflineAttendanceStatus()));

        setOnline();
        // Opening any attendance screen online, here for 5 A, is enough to send the queue; the
        // wait ends when no queued rows remain.
        start(AddAttendanceActivity.class, classIntent("5", "A", "Attendance"));
        waitFor(() -> count(db().selectAllOfflineAttendanceStatus()) == 0);
        // The 5 B marks sent from the queue come back with the first member absent.
        assertFalse(ticked(reopen(classIntent("5", "B", "Attendance"), "Farhan Khan"), 0));
    }

    @Test
    public void collegeAttendanceIsForTheChosenPeriodAndQueuedPerPeriod() throws Exception {
        signIn("9100000007");
        // Period 3 with Divya absent, then period 4 with Arjun absent.
        for (int absentee = 0; absentee < 2; absentee++) {
            AddCollegeAttendanceActivity screen = start(AddCollegeAttendanceActivity.class, classIntent("11", "A", "Attendance"));
            waitFor(() -> shows(screen, "Arjun Menon"));
            ((Spinner) screen.findViewById(R.id.spinner_period)).setSelection(2 + absentee);
            // The same index picks the absent row, so row 0 is unticked on the first pass and row
            // 1 on the second.
            untick(screen, absentee);
            screen.findViewById(R.id.btn_submit).performClick();
            waitFor(screen::isFinishing);
        }
        // The date in the format each history row is expected to show; Locale.US keeps the digits
        // ASCII whatever the default locale is.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // This student is absent in period 3 and present in period 4, so it is the row unticked on
        // the first pass.
        ListView periods = start(CollegeAttendenceActivity.class, new Intent().putExtra("studentid", "S108")).findViewById(R.id.lv_college_attendance);
        // Waits until at least two rows are laid out before reading children by position.
        waitFor(() -> periods.getChildCount() > 1);
        // The newest entry comes first, so position 0 holds period 3 and position 1 holds period
        // 4.
        View latest = periods.getChildAt(0);
        assertTrue(shows(latest, today) && shows(latest, "Period 3") && shows(latest, "Absent"));
        View fourth = periods.getChildAt(1);
        assertTrue(shows(fourth, today) && shows(fourth, "Period 4") && shows(fourth, "Present"));

        setOffline();
        // Offline, periods 1 and 2 (spinner positions 0 and 1) are submitted with everyone
        // present.
        for (int period = 0; period < 2; period++) {
            AddCollegeAttendanceActivity offline = start(AddCollegeAttendanceActivity.class, classIntent("11", "A", "Attendance"));
            ((Spinner) offline.findViewById(R.id.spinner_period)).setSelection(period);
            offline.findViewById(R.id.btn_submit).performClick();
        }
        // The two per-period queries summing to 2 shows one queued entry for each period, not one
        // per class and day.
        assertEquals(2, count(db().selectAllOfflineCollegeAttendanceStatus(today, "11", "A", 1))
                + count(db().selectAllOfflineCollegeAttendanceStatus(today, "11", "A", 2)));
    }

    @Test
    public void addingHomeWorkRefusesAnEmptyNameAndSendsIt() throws Exception {
        signIn("9100000003");
        AddAssignamentActivity screen = start(AddAssignamentActivity.class, classIntent("5", "A", "Home Work"));
        // Submitting an empty form gives the name prompt and keeps the screen open.
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter the name", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        type(screen, R.id.et_name, "Leaf collection");
        type(screen, R.id.et_subject, "Science");
        type(screen, R.id.et_details, "Bring five kinds of leaves.");
        // Once a name is typed, the same button sends the form and the screen finishes.
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(screen::isFinishing);
        homeWorkListed("Leaf collection");
    }

    @Test
    public void homeWorkAddedOfflineIsADraftOfferedAgainAndSentOnline() throws Exception {
        signIn("9100000003");
        setOffline();
        // Offline, a form with only a name still finishes the screen, and the next open shows that
        // name again as a draft.
        AddAssignamentActivity first = start(AddAssignamentActivity.class, classIntent("5", "A", "Home Work"));
        type(first, R.id.et_name, "Map drawing");
        first.findViewById(R.id.btn_submit).performClick();
        assertTrue(first.isFinishing());

        AddAssignamentActivity edit = start(AddAssignamentActivity.class, classIntent("5", "A", "Home Work"));
        assertEquals("Map drawing", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        // Editing the draft and submitting offline again still leaves one draft for 5 A, not two.
        type(edit, R.id.et_name, "Map drawing of India");
        edit.findViewById(R.id.btn_submit).performClick();
        assertEquals(1, count(db().selectAllAssignamentDrafts("5", "A")));

        setOnline();
        // Back online, the form opens with the edited name; submitting sends it and empties the
        // class's drafts.
        AddAssignamentActivity send = start(AddAssignamentActivity.class, classIntent("5", "A", "Home Work"));
        assertEquals("Map drawing of India", ((EditText) send.findViewById(R.id.et_name)).getText().toString());
        send.findViewById(R.id.btn_submit).performClick();
        waitFor(send::isFinishing);
        assertEquals(0, count(db().selectAllAssignamentDrafts("5", "A")));
        homeWorkListed("Map drawing of India");
    }

    @Test
    public void workDoneListShowsTheClassAndOfflineItsCache() throws Exception {
        signIn("9100000003");
        WorkdoneActivity online = start(WorkdoneActivity.class, classIntent("5", "A", "Workdone"));
        waitFor(() -> shows(online, "Introduction to fractions"));
        // Offline, the same class lists the entry from the earlier online load.
        setOffline();
        WorkdoneActivity offline = start(WorkdoneActivity.class, classIntent("5", "A", "Workdone"));
        waitFor(() -> shows(offline, "Introduction to fractions"));
        // 5 B was never loaded online, so it has no cache and shows the empty message.
        WorkdoneActivity uncached = start(WorkdoneActivity.class, classIntent("5", "B", "Workdone"));
        assertTrue(shows(uncached, "No work done available."));
    }
}
