/*
 * Fills a detail screen for one member taken from the list already held in
 * AllStudentDetailActivity.allStudent, matched on the roll number passed in the intent. It reads
 * no network and no database; each value is copied into its TextView through the small setText
 * helper.
 */
package com.prisazo.kasturba.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.model.AllStudent;

/**
 * The full details of the member whose View button was tapped: the extra "studentID" holds the
 * roll number, looked up in the list AllStudentDetailActivity shows.
 */
public class FullViewAdminStaffActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view_staff);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tv_title = toolbar.findViewById(R.id.toolbar_title);
        tv_title.setText("Details");

        String rollNumber = getIntent().getStringExtra("studentID");
        // Linear scan where the first match wins and the loop breaks. With no match, or no extra,
        // every field keeps its layout text.
        for (AllStudent member : AllStudentDetailActivity.allStudent) {
            if (member.getStudentRollNumber() != null && member.getStudentRollNumber().equals(rollNumber)) {
                setText(R.id.tv_fullName, member.getStudentFirstName());
                setText(R.id.tv_fullRollNumber, member.getStudentRollNumber());
                setText(R.id.tv_fullUid, member.getStudentUid());
                // Standard and division are joined by a space, e.g. "8" and "A" give "8 A"; the
                // line is skipped when the standard is null.
                if (member.getStudentStandard() != null) {
                    setText(R.id.tv_fullClass, member.getStudentStandard() + " " + member.getStudentDivision());
                }
                setText(R.id.tv_fullPhone, member.getStudentPhone());
                setText(R.id.tv_fullFatherPhone, member.getStudentFatherPhone());
                setText(R.id.tv_fullEmail, member.getStudentEmail());
                setText(R.id.tv_fullAttendance, member.getStudentAttendance());
                // Only the exact string "1" shows Active; null or any other value shows Inactive.
                setText(R.id.tv_fullStatus, "1".equals(member.getStudentStatus()) ? "Active" : "Inactive");
                break;
            }
        }
    }

    /**
     * Looks the view up by id on each call and casts it to TextView.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    public void OnBackButtonPressed(View v) {
        finish();
    }
}
