/*
 * Robolectric tests that sign in with a phone number, start one screen at a time through the
 * SchoolTest helpers, and wait until expected text, rows or views appear. Most tests then call
 * setOffline and start the same activity again to check that what showed online still shows. The
 * two timetable tests also clear the static StaffTimeTableActivity.timetableWeek before that
 * second start, so the offline check cannot pass on data the online start left there. Other tests
 * check state kept between two starts of a screen, such as a ticked favourite or the last feedback
 * sent, and the last test starts every list offline with no sign-in at all.
 */
package com.prisazo.kasturba;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.prisazo.kasturba.activity.AssignmentActivity;
import com.prisazo.kasturba.activity.CircularActivity;
import com.prisazo.kasturba.activity.CollegeAttendenceActivity;
import com.prisazo.kasturba.activity.EventsActivity;
import com.prisazo.kasturba.activity.ExamActivity;
import com.prisazo.kasturba.activity.FeedbackActivity;
import com.prisazo.kasturba.activity.LoginActivityNew;
import com.prisazo.kasturba.activity.PhotoAlbumActivity;
import com.prisazo.kasturba.activity.StaffTimeTableActivity;
import com.prisazo.kasturba.activity.TimeTableActivity;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.model.GalleryFavorite;
import com.prisazo.kasturba.utils.MainApplication;
import com.prisazo.kasturba.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StudentScreensTest extends SchoolTest {

    /** The extras the dashboard's tiles send. */
    private static Intent classIntent() {
        // The extras are read from PrefUtils each time this is called, not once for the class, and
        // any key not stored gives an empty string.
        return new Intent().putExtra("standard", PrefUtils.getString("student_Standard", ""))
                .putExtra("division", PrefUtils.getString("student_Division", ""))
                .putExtra("studentid", PrefUtils.getString("STUDENTUID", ""));
    }

    private static CheckBox favourite(ListView photos, int row) {
        // getChildAt counts only rows that are laid out, so row is a visible position; with an
        // unscrolled list, rows 0 and 1 are also adapter positions 0 and 1.
        return photos.getChildAt(row).findViewById(R.id.cb_favourite);
    }

    private ListView photos(boolean offline) throws Exception {
        ListView photos = start(PhotoAlbumActivity.class, new Intent()).findViewById(R.id.lv_photos);
        // Online the wait needs at least two rows, because the gallery test reads rows 0 and 1;
        // offline one row is enough, since only the ticked photo is expected there.
        waitFor(() -> photos.getChildCount() > (offline ? 0 : 1));
        return photos;
    }

    @Test
    public void timeTableShowsTheClassWeekAndOfflineItsCache() throws Exception {
        signIn("9000000001");
        TimeTableActivity online = start(TimeTableActivity.class, classIntent());
        waitFor(() -> shows(online, "Mathematics"));
        // "Class 5" is the text the staff timetable test waits for, so its absence here tells the
        // class week apart from a teacher's week.
        assertFalse(shows(online, "Class 5"));
        // Six tabs, one for each day from Monday to Saturday; the staff test's page index, day of
        // week minus one with Sundays skipped, relies on the same six-day layout.
        assertEquals(6, ((TabLayout) online.findViewById(R.id.tabs)).getTabCount());
        setOffline();
        // The field is static, so it outlives the online activity; without clearing it, the
        // offline start could show the online week and the check would prove nothing.
        StaffTimeTableActivity.timetableWeek.clear();
        TimeTableActivity offline = start(TimeTableActivity.class, classIntent());
        waitFor(() -> shows(offline, "Mathematics"));
    }

    @Test
    public void homeWorkShowsTheClassListAndOfflineItsCache() throws Exception {
        signIn("9000000001");
        // One intent serves both starts, and it carries only the category name, with no class
        // extras.
        Intent tile = new Intent().putExtra("categoryname", "Home Work");
        AssignmentActivity online = start(AssignmentActivity.class, tile);
        waitFor(() -> shows(online, "Fractions worksheet"));
        setOffline();
        AssignmentActivity offline = start(AssignmentActivity.class, tile);
        waitFor(() -> shows(offline, "Fractions worksheet"));
    }

    @Test
    public void circularShowsTheClassCircularsAndOfflineItsCache() throws Exception {
        signIn("9000000001");
        CircularActivity online = start(CircularActivity.class, classIntent());
        waitFor(() -> shows(online, "Health check-up for Standard 5"));
        // Absent text is checked as well as present text, so a list that showed every circular
        // would fail.
        assertFalse(shows(online, "planetarium"));
        setOffline();
        CircularActivity offline = start(CircularActivity.class, classIntent());
        waitFor(() -> shows(offline, "Health check-up for Standard 5"));
    }

    @Test
    public void galleryKeepsAFavouriteAndOfflineShowsTheFavourites() throws Exception {
        signIn("9000000001");
        ListView first = photos(false);
        // The names come from the adapter items, not the row views, so the offline check can look
        // for the same photos by name.
        String marked = ((GalleryFavorite) first.getItemAtPosition(0)).getImagename();
        String other = ((GalleryFavorite) first.getItemAtPosition(1)).getImagename();
        // Row 0 is ticked before the screen is opened again; the second start must show that tick
        // kept and row 1 still clear.
        favourite(first, 0).performClick();
        ListView again = photos(false);
        assertTrue(favourite(again, 0).isChecked());
        assertFalse(favourite(again, 1).isChecked());
        setOffline();
        // Passing true lets the wait end with a single row, since only the ticked photo should be
        // listed offline.
        ListView offline = photos(true);
        assertTrue(shows(offline, marked));
        assertFalse(shows(offline, other));
    }

    @Test
    public void feedbackRefusesEmptySendsAndShowsTheLastOneAgain() throws Exception {
        signIn("9000000001");
        FeedbackActivity activity = start(FeedbackActivity.class, new Intent());
        // Sending with the field still empty must give the prompt toast at once.
        activity.findViewById(R.id.btn_send_feedback).performClick();
        assertEquals("Please write your feedback", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_feedback)).setText("More sports periods please");
        activity.findViewById(R.id.btn_send_feedback).performClick();
        // This toast is waited for instead of read at once, unlike the empty-field one.
        waitFor(() -> "Feedback sent".equals(ShadowToast.getTextOfLatestToast()));
        FeedbackActivity again = start(FeedbackActivity.class, new Intent());
        // A new activity is started, so the text must come from what was kept after sending and
        // not from the first activity's edit field.
        assertTrue(shows(again, "More sports periods please"));
    }

    @Test
    public void collegeAttendanceShowsThePeriods() throws Exception {
        signIn("9000000061");
        CollegeAttendenceActivity activity = start(CollegeAttendenceActivity.class, classIntent());
        // Waiting for "Absent" and then asserting "Present" checks that both kinds of period mark
        // are listed.
        waitFor(() -> shows(activity, "Absent"));
        assertTrue(shows(activity, "Present"));
    }

    @Test
    public void examTimeTableShowsEachSubjectOnceAfterARebindAndGreysAPastExam() throws Exception {
        signIn("9000000001");
        ExamActivity activity = start(ExamActivity.class, classIntent().putExtra("categoryname", "Exam Time Table"));
        waitFor(() -> shows(activity, "Unit Test 1"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The first card's subject count is taken before a rebind; after the rebind, the same card
        // must hold the same number of rows, so binding twice must not add the subjects again.
        ViewGroup subjects = list.getChildAt(0).findViewById(R.id.linearLayoutChild);
        int count = subjects.getChildCount();
        list.getAdapter().notifyDataSetChanged();
        // isLayoutRequested turns false once the RecyclerView has laid itself out again after the
        // data change.
        waitFor(() -> !list.isLayoutRequested());
        // A count above zero rules out the case where both counts are zero and the comparison
        // proves nothing.
        assertTrue(count > 0);
        assertEquals(count, ((LinearLayout) list.getChildAt(0).findViewById(R.id.linearLayoutChild)).getChildCount());
        // The first card must have the listviewDivider colour as its background, the grey the test
        // name gives a past exam.
        assertEquals(ContextCompat.getColor(activity, R.color.listviewDivider),
                ((ColorDrawable) list.getChildAt(0).findViewById(R.id.exam_layout).getBackground()).getColor());
    }

    @Test
    public void calendarShowsTheEvents() throws Exception {
        signIn("9000000001");
        EventsActivity activity = start(EventsActivity.class, new Intent());
        waitFor(() -> shows(activity, "Sports Day"));
    }

    @Test
    public void staffTimeTableShowsTheWeekAndOfflineItsCache() throws Exception {
        signIn("9100000003");
        StaffTimeTableActivity online = start(StaffTimeTableActivity.class, new Intent());
        waitFor(() -> shows(online, "Class 5"));
        // A holiday in another week: its weekday's page has no periods there, and has them this week.
        LocalDate day = LocalDate.now().plusDays(11);
        if (day.getDayOfWeek() == DayOfWeek.SUNDAY) {
            day = LocalDate.now().plusDays(40);
        }
        // Pages run from Monday = 0 to Saturday = 5 because getValue gives 1 for Monday; a
        // Wednesday gives page 2.
        int page = day.getDayOfWeek().getValue() - 1;
        // Before the date is picked, the same weekday's page shows periods for the current week,
        // so the tvblank check after the pick shows a change.
        assertEquals(View.VISIBLE, weekdayPage(online, page).findViewById(R.id.lv_periods).getVisibility());
        pickDate(online, day);
        waitFor(() -> weekdayPage(online, page).findViewById(R.id.tvblank).getVisibility() == View.VISIBLE);
        // A day whose week began in the month before is cached under that week's real first day.
        LocalDate early = day.plusDays(7);
        // The loop stops at the first non-Sunday whose day of month is less than its ISO weekday
        // number, which puts that week's Monday in the month before. For a Wednesday the 2nd, 2 <
        // 3, so its Monday is the last day of the previous month. Starting a week after day keeps
        // it out of the holiday's week.
        while (early.getDayOfMonth() >= early.getDayOfWeek().getValue() || early.getDayOfWeek() == DayOfWeek.SUNDAY) {
            early = early.plusDays(1);
        }
        // Subtracting the weekday number minus one steps back to that Monday; for a Wednesday it
        // subtracts two.
        LocalDate monday = early.minusDays(early.getDayOfWeek().getValue() - 1);
        pickDate(online, early);
        // The key has no zero padding: a Monday the 30th of April gives the year, then "-4-30".
        String key = monday.getYear() + "-" + monday.getMonthValue() + "-" + monday.getDayOfMonth();
        // A new DatabaseHelper is built on each poll, and the wait ends only when exactly one row
        // is stored under that Monday's key for staff id T03.
        waitFor(() -> new DatabaseHelper(MainApplication.getContext()).selectAllOfflineStaffTimetable(key, "T03").getCount() == 1);
        setOffline();
        StaffTimeTableActivity.timetableWeek.clear();
        StaffTimeTableActivity offline = start(StaffTimeTableActivity.class, new Intent());
        waitFor(() -> shows(offline, "Class 5"));
    }

    private static void pickDate(StaffTimeTableActivity activity, LocalDate date) {
        activity.findViewById(R.id.toolbar_date1).performClick();
        // The toolbar date click is expected to have opened a DatePickerDialog, which Robolectric
        // returns as the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a month from 0 to 11, so one is taken from java.time's 1-to-12 month.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static View weekdayPage(StaffTimeTableActivity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The pager is moved to the page without animation before the fragment's view is read, so
        // that page is brought up first.
        pager.setCurrentItem(page, false);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView();
    }

    @Test
    public void listsOfflineWithNothingCachedSaySo() {
        setOffline();
        // With no sign-in, these intents carry no extras, and each list screen must show its empty
        // message instead.
        assertTrue(shows(start(TimeTableActivity.class, new Intent()), "No Time Table available."));
        assertTrue(shows(start(AssignmentActivity.class, new Intent()), "No Home Work available."));
        assertTrue(shows(start(CircularActivity.class, new Intent()), "No Circulars available."));
        assertTrue(shows(start(PhotoAlbumActivity.class, new Intent()), "No Photos available."));
        assertTrue(shows(start(EventsActivity.class, new Intent()), "No Events available."));
        // The attendance screen is not checked for a message; its list must be hidden with GONE.
        View list = start(CollegeAttendenceActivity.class, new Intent()).findViewById(R.id.lv_college_attendance);
        assertEquals(View.GONE, list.getVisibility());
    }
}
