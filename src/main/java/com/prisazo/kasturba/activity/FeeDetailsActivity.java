package com.prisazo.kasturba.activity;

/**
 * The student's tabs, opened on the fee details.
 */
public class FeeDetailsActivity extends StaffstudentprofileActivity {

    @Override
    protected String tabName() {
        return "Fee Details";
    }
}
