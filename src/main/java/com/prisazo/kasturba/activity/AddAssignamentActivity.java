/*
 * Collects a home work form for one class and posts it through ApiInterface.addAssignment. When
 * the device is offline or the post fails, the form is stored in a local draft table instead.
 * onCreate reads the class from the intent and pre-fills today's date, after which loadDraft may
 * overwrite every field from a stored draft and set draftId. draftId then decides the rest:
 * saveDraft inserts when it is null and updates that draft otherwise, and sent deletes the draft
 * only when draftId is set. A successful send or draft save closes the screen, while a failed
 * draft save re-enables the submit button instead.
 */
package com.prisazo.kasturba.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.database.DatabaseManager;
import com.prisazo.kasturba.model.AddAssignmentPost;
import com.prisazo.kasturba.model.AssignmentResponse;
import com.prisazo.kasturba.rest.ApiClient;
import com.prisazo.kasturba.rest.ApiInterface;
import com.prisazo.kasturba.utils.NetworkUtil;
import com.prisazo.kasturba.utils.PrefUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Staff add home work for the class of the "standard" and "division" extras. Offline, or when
 * sending fails, the form is kept as a draft, and the class's last draft fills the form the next
 * time this screen opens; once sent, the draft is deleted.
 */
public class AddAssignamentActivity extends AppCompatActivity {

    public DatabaseHelper databaseHelper;
    protected ApiInterface apiService;
    protected String standard, division;
    // The local id of the draft in the form, or null for a new one.
    protected String draftId;
    protected TextView tvTitle;
    protected EditText etName, etSubject, etStart, etEnd, etDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(AddAssignamentActivity.this);
        setContentView(R.layout.activity_add_assignment);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = toolbar.findViewById(R.id.toolbar_title);
        etName = findViewById(R.id.et_name);
        etSubject = findViewById(R.id.et_subject);
        etStart = findViewById(R.id.et_start);
        etEnd = findViewById(R.id.et_end);
        etDetails = findViewById(R.id.et_details);

        standard = getIntent().getStringExtra("standard");
        division = getIntent().getStringExtra("division");
        tvTitle.setText("Add Home Work " + standard + " " + division);
        // This is set before loadDraft runs, so a draft's own start date replaces today's.
        etStart.setText(today());
        apiService = ApiClient.getClient().create(ApiInterface.class);

        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is required; every other field may be empty.
                if (text(etName).isEmpty()) {
                    Toast.makeText(AddAssignamentActivity.this, "Please enter the name", Toast.LENGTH_SHORT).show();
                } else if (NetworkUtil.isNetworkAvailable(AddAssignamentActivity.this)) {
                    // Disabled to block a second post while this one is in flight; keepDraft
                    // re-enables it only if saving the draft fails.
                    v.setEnabled(false);
                    send();
                } else {
                    keepDraft();
                }
            }
        });
        loadDraft();
    }

    protected static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    protected static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Fills the form from the class's last draft, if any.
     */
    protected void loadDraft() {
        Cursor cursor = databaseHelper.selectAllAssignamentDrafts(standard, division);
        // moveToLast takes the final row the query returns, so only one draft is loaded when
        // several exist for the class. On an empty cursor it returns false and the form stays as
        // it is.
        if (cursor.moveToLast()) {
            draftId = cursor.getString(cursor.getColumnIndex("assignmentid"));
            etName.setText(cursor.getString(cursor.getColumnIndex("assignmentname")));
            etSubject.setText(cursor.getString(cursor.getColumnIndex("subjectname")));
            etStart.setText(cursor.getString(cursor.getColumnIndex("startdate")));
            etEnd.setText(cursor.getString(cursor.getColumnIndex("enddate")));
            etDetails.setText(cursor.getString(cursor.getColumnIndex("details")));
            Toast.makeText(this, "A saved draft was loaded", Toast.LENGTH_SHORT).show();
        }
        cursor.close();
    }

    private AddAssignmentPost assignmentPost() {
        AddAssignmentPost post = new AddAssignmentPost();
        post.setStanadard(standard);
        post.setDivision(division);
        post.setAssignmentName(text(etName));
        // The staff id and name come from PrefUtils and default to empty strings when none is
        // stored.
        post.setStaff(PrefUtils.getString("staffid", ""));
        post.setStaffName(PrefUtils.getString("satffname", ""));
        post.setSubject(text(etSubject));
        // The subject text fills both the subject field and the subject-name field of the post.
        post.setSubjectName(text(etSubject));
        post.setStart_date(text(etStart));
        post.setEnd_date(text(etEnd));
        post.setImages("");
        post.setDocuments("");
        post.setDetails(text(etDetails));
        post.setStatus("1");
        post.setNotifySMS("0");
        return post;
    }

    /**
     * Sends the form; the answer calls sent() or keepDraft().
     */
    protected void send() {
        apiService.addAssignment(assignmentPost()).enqueue(new Callback<AssignmentResponse>() {
            @Override
            public void onResponse(Call<AssignmentResponse> call, Response<AssignmentResponse> response) {
                // Retrofit gives a null body for an unsuccessful HTTP status, so such an answer
                // keeps the form as a draft.
                if (response.body() != null) {
                    sent();
                } else {
                    keepDraft();
                }
            }

            @Override
            public void onFailure(Call<AssignmentResponse> call, Throwable t) {
                Log.e("AddAssignament", t.toString());
                keepDraft();
            }
        });
    }

    /**
     * Saves the form as a new draft, or over the draft it was filled from.
     */
    protected long saveDraft() {
        AddAssignmentPost post = assignmentPost();
        if (draftId == null) {
            // keepDraft treats a negative result from either call as a failed save.
            return databaseHelper.addAssignmentTodraft(post);
        }
        post.setAssignmentId(draftId);
        return databaseHelper.updateAssignmentTodraft(post);
    }

    protected void deleteDraft() {
        // Reached only when sent has found draftId non-null.
        databaseHelper.deleteAssignmentID(draftId);
    }

    protected void sent() {
        if (draftId != null) {
            deleteDraft();
        }
        Toast.makeText(this, "Sent", Toast.LENGTH_SHORT).show();
        finish();
    }

    protected void keepDraft() {
        if (saveDraft() < 0) {
            // Re-enabled because the online path disabled the button before send; on the offline
            // path it was never disabled, and this changes nothing.
            findViewById(R.id.btn_submit).setEnabled(true);
            Toast.makeText(this, "The draft could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "Saved as a draft; it is offered again when this screen next opens", Toast.LENGTH_LONG).show();
        finish();
    }

    public void OnBackButtonPressed(View view) {
        finish();
    }
}
