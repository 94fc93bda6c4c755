/*
 * Robolectric tests walk the staff screens reached from the StaffActivity menu. They cover each
 * tile's list, the class and staff group member lists with their expandable rows and call and mail
 * actions, composing and sending a message, and the student tab of recipient selection. Further
 * tests cover the offline cache of classes and staff groups and searching messages. Every test
 * signs in as the same staff number and loads a screen online, and several then repeat it after
 * setOffline to show the cached copy. Helpers build a menu intent from a category name and fetch a
 * laid-out list child by position.
 */
package com.prisazo.kasturba;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.Switch;

import com.prisazo.kasturba.activity.AllStudentDetailActivity;
import com.prisazo.kasturba.activity.ComposeMessageActivity;
import com.prisazo.kasturba.activity.ComposeMessageSelectionActivity;
import com.prisazo.kasturba.activity.FullViewAdminStaffActivity;
import com.prisazo.kasturba.activity.LoginActivityNew;
import com.prisazo.kasturba.activity.MessageCenterActivitystaff;
import com.prisazo.kasturba.activity.ProfileStaffActivity;
import com.prisazo.kasturba.activity.StaffActivity;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.utils.MainApplication;
import com.prisazo.kasturba.utils.PrefUtils;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

public class StaffScreensTest extends SchoolTest {

    /**
     * An intent carrying only the category name, which decides what the StaffActivity menu screen
     * lists.
     */
    private static Intent menu(String categoryname) {
        return new Intent().putExtra("categoryname", categoryname);
    }

    /**
     * Returns an attached child, not an adapter item, so it is null before layout and for rows off
     * screen; tests wait for it to be non-null.
     */
    private static View row(android.app.Activity activity, int listId, int position) {
        return ((RecyclerView) activity.findViewById(listId)).getChildAt(position);
    }

    @Test
    public void staffMenuTilesAndProfileShowTheirLists() throws Exception {
        signIn("9100000001");
        // Each pair is a menu category and a text that is waited for once its list loads; the
        // category name itself is checked at once.
        String[][] tiles = {{"Home Work", "HomeWork Count"}, {"Time Table", "Exam Time Table"},
                {"Attendance", "Today's Attendance"}, {"Student Details", "Student Count"},
                {"Staff Attendance", "Management"}, {"Message Center", "labelled water bottle"}};
        for (String[] tile : tiles) {
            StaffActivity activity = start(StaffActivity.class, menu(tile[0]));
            assertTrue(shows(activity, tile[0]));
            waitFor(() -> shows(activity, tile[1]));
        }
        // The staff message center and profile screens are opened directly; the profile is
        // asserted without waiting.
        MessageCenterActivitystaff messages = start(MessageCenterActivitystaff.class, new Intent());
        waitFor(() -> shows(messages, "labelled water bottle"));
        ProfileStaffActivity profile = start(ProfileStaffActivity.class, new Intent());
        assertTrue(shows(profile, "Suresh Kumar") && shows(profile, "Principal") && shows(profile, "M.Sc, B.Ed"));
    }

    @Test
    public void classMembersCallMailFullViewAndOfflineCache() throws Exception {
        signIn("9100000001");
        StaffActivity classes = start(StaffActivity.class, menu("Student Details"));
        waitFor(() -> row(classes, R.id.list, 0) != null);
        // The view-user area of the first class row opens that class's members, with standard 5 in
        // the intent.
        row(classes, R.id.list, 0).findViewById(R.id.linearLayoutViewUser).performClick();
        Intent open = nextStarted(classes);
        assertEquals("5", open.getStringExtra("standard"));
        AllStudentDetailActivity members = start(AllStudentDetailActivity.class, open);
        waitFor(() -> shows(members, "Kiran Shetty"));
        // The member at row 2 has its active switch on.
        assertTrue(((Switch) row(members, R.id.recycler_view, 2).findViewById(R.id.switch_active_inactive)).isChecked());
        View first = row(members, R.id.recycler_view, 0);
        // Tapping a row's header expands its child items.
        first.findViewById(R.id.linearLayoutListview).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_child_items).getVisibility());
        // The phone field starts a dial intent for that member's number.
        first.findViewById(R.id.tvPhone).performClick();
        assertEquals("tel:9000000001", nextStarted(members).getData().toString());
        // The view button opens the member's full record.
        first.findViewById(R.id.btnView).performClick();
        FullViewAdminStaffActivity full = start(FullViewAdminStaffActivity.class, nextStarted(members));
        assertTrue(shows(full, "Asha Rao") && shows(full, "S101"));

        setOffline();
        // The same intent used offline still lists the members, from the copy kept during the
        // online load.
        AllStudentDetailActivity offline = start(AllStudentDetailActivity.class, open);
        waitFor(() -> shows(offline, "Kiran Shetty"));
    }

    /**
     * The h140dp qualifier makes the screen so short that fewer than three member rows are laid
     * out, so the list is longer than the screen.
     */
    @Test
    @Config(qualifiers = "h140dp")
    public void staffGroupMembersWithMailOnAListLongerThanTheScreen() throws Exception {
        signIn("9100000001");
        AllStudentDetailActivity members = start(AllStudentDetailActivity.class,
                menu("Staff Attendance").putExtra("groupname", "College Staff"));
        waitFor(() -> shows(members, "Girish Patil"));
        assertTrue(((RecyclerView) members.findViewById(R.id.recycler_view)).getChildCount() < 3);
        View first = row(members, R.id.recycler_view, 0);
        first.findViewById(R.id.linearLayoutListview).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_child_items).getVisibility());
        // The mail field starts a chooser whose wrapped intent names this member's address as the
        // only recipient.
        first.findViewById(R.id.tvMail).performClick();
        Intent mail = nextStarted(members).getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"girish.patil@school.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // A second header tap collapses the row again.
        first.findViewById(R.id.linearLayoutListview).performClick();
        assertEquals(View.GONE, first.findViewById(R.id.ll_child_items).getVisibility());
    }

    @Test
    public void composeAndSendShowsInMessageCenter() throws Exception {
        signIn("9100000001");
        // A controller is used here instead of start, so the message center's lifecycle can be
        // driven after sending.
        ActivityController<StaffActivity> controller = Robolectric.buildActivity(StaffActivity.class, menu("Message Center")).setup();
        StaffActivity center = controller.get();
        waitFor(() -> shows(center, "labelled water bottle"));
        center.findViewById(R.id.toolbar_ComposeNewMessage).performClick();
        ComposeMessageActivity compose = start(ComposeMessageActivity.class, nextStarted(center));
        // Choosing recipients before any text is written is refused.
        compose.findViewById(R.id.btn_choose_recipients).performClick();
        assertEquals("Please write the message", ShadowToast.getTextOfLatestToast());
        ((EditText) compose.findViewById(R.id.et_message)).setText("Staff meeting at 4 PM today");
        compose.findViewById(R.id.btn_choose_recipients).performClick();
        ComposeMessageSelectionActivity select = start(ComposeMessageSelectionActivity.class, nextStarted(compose));
        waitFor(() -> row(select, R.id.recycler_view, 0) != null);
        // Sending with nothing ticked is refused.
        select.findViewById(R.id.btn_send).performClick();
        assertEquals("Please choose recipients", ShadowToast.getTextOfLatestToast());
        // Ticking the first category row gives the message a recipient.
        row(select, R.id.recycler_view, 0).findViewById(R.id.checkbox_category).performClick();
        select.findViewById(R.id.btn_send).performClick();
        waitFor(select::isFinishing);
        assertEquals("Message sent", ShadowToast.getTextOfLatestToast());

        // Stopping and restarting the same message center makes it show the new message without
        // opening a fresh screen.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> shows(center, "Staff meeting at 4 PM today"));
    }

    @Test
    public void theStudentTabOpensOneClassAtATimeAndKeepsItsStudentsOnARebind() throws Exception {
        signIn("9100000001");
        ComposeMessageSelectionActivity select = start(ComposeMessageSelectionActivity.class, new Intent().putExtra("message", "Hello"));
        waitFor(() -> row(select, R.id.recycler_view, 0) != null);
        ((TabLayout) select.findViewById(R.id.tabs)).getTabAt(2).select();
        RecyclerView list = select.findViewById(R.id.recycler_view);
        ((ViewGroup) row(list, 0)).getChildAt(0).performClick();
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ((ViewGroup) row(list, 1)).getChildAt(0).performClick();
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Opening row 1 collapsed row 0, so only one class is open at a time.
        assertFalse(((ExpandableLayout) row(list, 0).findViewById(R.id.expandable_layout)).isExpanded());
        // The student count is taken before a full rebind and compared after it.
        int students = ((ViewGroup) row(list, 1).findViewById(R.id.linearLayoutChild)).getChildCount();
        list.getAdapter().notifyDataSetChanged();
        // It must be above zero, so an empty row cannot pass the equality trivially.
        assertTrue(students > 0);
        assertEquals(students, ((ViewGroup) row(list, 1).findViewById(R.id.linearLayoutChild)).getChildCount());
    }

    @Test
    public void classesAndStaffGroupsNewToTheCacheAreKeptForOffline() throws Exception {
        signIn("9100000001");
        // Each pair is a menu category and the cache table for its list.
        String[][] lists = {{"Attendance", "allstandarDetails"}, {"Staff Attendance", "allStaffDetails"}};
        int[] sizes = new int[2];
        for (int i = 0; i < 2; i++) {
            RecyclerView first = start(StaffActivity.class, menu(lists[i][0])).findViewById(R.id.list);
            waitFor(() -> first.getAdapter() != null);
            // The online size is what the offline list must match later.
            sizes[i] = first.getAdapter().getItemCount();
            // The cache as an earlier visit left it, before the server had the other rows.
            new DatabaseHelper(MainApplication.getContext()).getWritableDatabase().execSQL("DELETE FROM " + lists[i][1]
                    + " WHERE rowid <> (SELECT MIN(rowid) FROM " + lists[i][1] + ")");
            // A second online visit has to add back the rows the cache is missing.
            RecyclerView again = start(StaffActivity.class, menu(lists[i][0])).findViewById(R.id.list);
            waitFor(() -> again.getAdapter() != null);
        }
        setOffline();
        for (int i = 0; i < 2; i++) {
            RecyclerView offline = start(StaffActivity.class, menu(lists[i][0])).findViewById(R.id.list);
            // Offline, each list shows as many rows as the online answer, and more than one, so
            // the rows were restored on the second visit.
            assertTrue(sizes[i] > 1);
            assertEquals(sizes[i], offline.getAdapter().getItemCount());
        }
    }

    @Test
    public void messageSearchFiltersTheCachedListAndOfflineShowsIt() throws Exception {
        signIn("9100000001");
        StaffActivity center = start(StaffActivity.class, menu("Message Center"));
        waitFor(() -> shows(center, "labelled water bottle"));
        EditText search = center.findViewById(R.id.editTextSearch);
        // Search filters the loaded list: the matching message shows and the other one does not.
        search.setText("notebook");
        waitFor(() -> shows(center, "brown paper"));
        assertFalse(shows(center, "labelled water bottle"));
        // The match carries exactly one style span, marking the search hit.
        Spanned marked = (Spanned) ((TextView) row(center, R.id.list, 0).findViewById(R.id.tv_messageDetails)).getText();
        assertEquals(1, marked.getSpans(0, marked.length(), StyleSpan.class).length);
        // A term with no match shows the not-found label.
        search.setText("zzzz");
        assertEquals(View.VISIBLE, center.findViewById(R.id.tvSearchResultNotFound).getVisibility());
        setOffline();
        // Offline, the message center still lists the cached messages.
        StaffActivity offline = start(StaffActivity.class, menu("Message Center"));
        waitFor(() -> shows(offline, "labelled water bottle"));
    }
}
