/*
 * Works out which student to show by filling any missing ids from the signed-in student's
 * preferences, writing them back into its own intent. It then builds a five-page pager with tabs
 * and opens the tab that tabName picks. Subclasses such as ReportCardActivity change only tabName.
 * Each tab's fragment is handed the student id and its tab title, except the profile page, which
 * reads the intent itself.
 */
package com.prisazo.kasturba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.database.DatabaseManager;
import com.prisazo.kasturba.fragment.AttendanceFragment;
import com.prisazo.kasturba.fragment.FeeDetailFragment;
import com.prisazo.kasturba.fragment.MessageFragment;
import com.prisazo.kasturba.fragment.ProfileFragment;
import com.prisazo.kasturba.fragment.ReportCardFragment;
import com.prisazo.kasturba.utils.PrefUtils;

import java.util.Arrays;
import java.util.List;

/**
 * One student's tabs. The fragments read "studentid", "standard" and "division" from this
 * activity's intent; missing ones are filled from the signed-in student.
 */
public class StaffstudentprofileActivity extends AppCompatActivity {

    /**
     * Tab titles in page order. getItem's positions 0 to 4 and tabName's lookup both depend on
     * this order.
     */
    private static final List<String> TABS = Arrays.asList("Profile", "Attendance", "Messages", "Report Card", "Fee Details");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets DatabaseHelper's writes, made from this screen's fragments, go through this
        // activity's helper.
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        Intent intent = getIntent();
        // Only a missing "studentid" triggers the fallback, and then all three extras are replaced
        // together. Because they are written into getIntent(), the fragments' later getIntent()
        // reads see them.
        if (intent.getStringExtra("studentid") == null) {
            intent.putExtra("studentid", PrefUtils.getString("STUDENTUID", ""));
            intent.putExtra("standard", PrefUtils.getString("student_Standard", ""));
            intent.putExtra("division", PrefUtils.getString("student_Division", ""));
        }
        setContentView(R.layout.activity_student_profile_tabs);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.toolbar_title);
        // The title always comes from the stored "student_Name", whichever student's id the intent
        // carries, and falls back to "Profile".
        tvTitle.setText(PrefUtils.getString("student_Name", "Profile"));

        // Final so that the anonymous adapter below can capture it.
        final String studentId = intent.getStringExtra("studentid");
        ViewPager viewPager = (ViewPager) findViewById(R.id.profile_viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new ProfileFragment();
                    case 1:
                        return AttendanceFragment.newInstance(studentId, TABS.get(position));
                    case 2:
                        return MessageFragment.newInstance(studentId, TABS.get(position));
                    case 3:
                        return ReportCardFragment.newInstance(studentId, TABS.get(position));
                    default:
                        // Position 4, the last of TABS.size() pages, is Fee Details.
                        return FeeDetailFragment.newInstance(studentId, TABS.get(position));
                }
            }

            @Override
            public int getCount() {
                return TABS.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TABS.get(position);
            }
        });
        ((TabLayout) findViewById(R.id.profile_tabs)).setupWithViewPager(viewPager);
        // indexOf gives -1 for a null or unknown tab name, and max turns that into 0, the Profile
        // tab. For example, "Message Center" maps to "Messages" and opens page 2.
        viewPager.setCurrentItem(Math.max(0, TABS.indexOf(tabName())));
    }

    /**
     * The tab to open on: the "categoryname" extra, where the dashboard's "Message Center" is the
     * Messages tab. The screens opened on one tab override this.
     */
    protected String tabName() {
        // Null when the activity was started without a "categoryname" extra.
        String categoryName = getIntent().getStringExtra("categoryname");
        return "Message Center".equals(categoryName) ? "Messages" : categoryName;
    }

    public void OnBackButtonPressed(View v) {
        finish();
    }
}
