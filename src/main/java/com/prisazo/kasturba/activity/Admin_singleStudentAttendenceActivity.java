package com.prisazo.kasturba.activity;

/**
 * The student's tabs, opened on the attendance.
 */
public class Admin_singleStudentAttendenceActivity extends StaffstudentprofileActivity {

    @Override
    protected String tabName() {
        return "Attendance";
    }
}
