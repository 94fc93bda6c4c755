/*
 * Static helpers for the toolbar's profile switch, which the other screens call, alongside the
 * profile tab. setToolBarSiblingProfile reads the stored student and staff profiles to show one
 * other profile and decide what a tap does. showProfileListSwitchSibling lists the candidates in a
 * dialog. switchSiblingOtherCategory and switchToStaff change the login type, and for a student
 * the current-student preferences, then restart the dashboard as a fresh task. All state lives in
 * preferences and the local database; the class holds no fields.
 */
package com.prisazo.kasturba.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.utils.PrefUtils;
import com.prisazo.kasturba.utils.StringUtil;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The signed-in student's tabs, opened on the profile; also the toolbar's switch to another stored
 * profile, used by the other screens.
 */
public class ProfileActivity extends StaffstudentprofileActivity {

    @Override
    protected String tabName() {
        return "Profile";
    }

    /**
     * Shows the first other profile (a sibling, else the staff profile) in the toolbar as a photo
     * or initials. A tap opens the list when there are more than two profiles, else switches.
     */
    public static void setToolBarSiblingProfile(final Activity activity, CircularImageView toolbarProfile, TextView toolbarStudentPhotoName) {
        DatabaseHelper databaseHelper = new DatabaseHelper(activity);
        // The default " " never equals "student", so an unset login type is handled as staff.
        boolean isStudent = PrefUtils.getString("logintype", " ").equalsIgnoreCase("student");
        Cursor staffCursor = databaseHelper.selectStaffProfile();
        // The student query is given the current uid; a staff login reads selectAllProfile
        // instead.
        Cursor cursor = isStudent ? databaseHelper.selectAllStudentProfile(PrefUtils.getString("STUDENTUID", "")) : databaseHelper.selectAllProfile();
        String uid = null, name = null, photo = null;
        // The first student row wins; the staff row is used only for a student login with no
        // student row.
        if (cursor.moveToFirst()) {
            uid = cursor.getString(cursor.getColumnIndex("studentuid"));
            name = cursor.getString(cursor.getColumnIndex("stdname"));
            photo = cursor.getString(cursor.getColumnIndex("stdphotoid"));
        } else if (isStudent && staffCursor.moveToFirst()) {
            name = staffCursor.getString(staffCursor.getColumnIndex("staffname"));
            photo = staffCursor.getString(staffCursor.getColumnIndex("staffphoto"));
        }
        // As on the dashboard, a student login counts itself too.
        final int profileCount = cursor.getCount() + staffCursor.getCount() + (isStudent ? 1 : 0);
        final boolean hasOther = name != null;
        cursor.close();
        staffCursor.close();
        // Both views are hidden first, so with no other profile neither is shown.
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName.setVisibility(View.GONE);
        if (!hasOther) {
            return;
        }
        if (photo != null && !photo.equals("")) {
            toolbarProfile.setVisibility(View.VISIBLE);
            // Removes "../" and encodes spaces as %20 before loading.
            Picasso.with(activity).load(photo.replace("../", "").replaceAll(" ", "%20")).placeholder(R.drawable.default_profile).into(toolbarProfile);
        } else {
            toolbarStudentPhotoName.setVisibility(View.VISIBLE);
            toolbarStudentPhotoName.setText(StringUtil.textProfile(name));
            toolbarStudentPhotoName.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.rounded_background_textview));
        }
        // A null uid means the staff profile.
        final String switchUid = uid;
        // profileCount and switchUid are fixed when the toolbar is set up, while STUDENTUID is
        // read again at tap time.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (profileCount > 2) {
                    showProfileListSwitchSibling(PrefUtils.getString("STUDENTUID", ""), activity);
                } else if (switchUid == null) {
                    switchToStaff(activity);
                } else {
                    switchSiblingOtherCategory(switchUid, activity);
                }
            }
        };
        toolbarProfile.setOnClickListener(listener);
        toolbarStudentPhotoName.setOnClickListener(listener);
    }

    /**
     * A dialog listing the stored profiles other than the current one; picking one switches to it.
     */
    public static void showProfileListSwitchSibling(String currentUid, final Activity activity) {
        DatabaseHelper databaseHelper = new DatabaseHelper(activity);
        boolean isStudent = PrefUtils.getString("logintype", " ").equalsIgnoreCase("student");
        // A null uid stands for the staff profile.
        final ArrayList<String> uids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        // Same queries as the toolbar, so the dialog offers the same candidates.
        Cursor cursor = isStudent ? databaseHelper.selectAllStudentProfile(currentUid) : databaseHelper.selectAllProfile();
        while (cursor.moveToNext()) {
            uids.add(cursor.getString(cursor.getColumnIndex("studentuid")));
            names.add(cursor.getString(cursor.getColumnIndex("stdname")));
        }
        cursor.close();
        // Staff entries are added only for a student login, each with a null uid and a " (Staff)"
        // suffix.
        if (isStudent) {
            Cursor staffCursor = databaseHelper.selectStaffProfile();
            while (staffCursor.moveToNext()) {
                uids.add(null);
                names.add(staffCursor.getString(staffCursor.getColumnIndex("staffname")) + " (Staff)");
            }
            staffCursor.close();
        }
        new AlertDialog.Builder(activity)
                .setTitle("Switch profile")
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes both lists, since they were filled in step.
                        if (uids.get(which) == null) {
                            switchToStaff(activity);
                        } else {
                            switchSiblingOtherCategory(uids.get(which), activity);
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Makes the stored student with this uid the current one and opens a fresh dashboard.
     */
    public static void switchSiblingOtherCategory(String uid, Activity activity) {
        // With no stored row for uid the previous student's preferences stay, but the login type
        // still becomes student.
        LoginActivityNew.setStudentPrefs(uid);
        PrefUtils.putString("logintype", "student");
        openDashboard(activity);
    }

    private static void switchToStaff(Activity activity) {
        // Only the login type changes; the student preferences stay as they were.
        PrefUtils.putString("logintype", "staff");
        openDashboard(activity);
    }

    private static void openDashboard(Activity activity) {
        Intent intent = new Intent(activity, DashboardActivity.class);
        // NEW_TASK with CLEAR_TASK removes the whole task, so no screen built for the old profile
        // stays on the back stack; finish ends the caller as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
