package com.prisazo.kasturba.activity;

/**
 * The student's tabs, opened on the messages.
 */
public class MessageCenterActivity extends StaffstudentprofileActivity {

    @Override
    protected String tabName() {
        return "Messages";
    }
}
