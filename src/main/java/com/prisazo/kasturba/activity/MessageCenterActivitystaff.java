package com.prisazo.kasturba.activity;

import android.os.Bundle;

/**
 * The message center for the staff who are not Admin or SuperAdmin: the same list as StaffActivity
 * shows for "Message Center".
 */
public class MessageCenterActivitystaff extends StaffActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("categoryname", "Message Center");
        super.onCreate(savedInstanceState);
    }
}
