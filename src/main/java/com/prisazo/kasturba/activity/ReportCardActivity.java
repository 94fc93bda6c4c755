package com.prisazo.kasturba.activity;

/**
 * The student's tabs, opened on the report card.
 */
public class ReportCardActivity extends StaffstudentprofileActivity {

    @Override
    protected String tabName() {
        return "Report Card";
    }
}
