/*
 * Fills the work-done form and stores it, reusing the assignment form with the end-date field
 * hidden and the start-date field used for the single date. The most recent saved draft for the
 * standard and division fills the fields, and its id is kept in draftId. saveDraft then updates
 * that row instead of adding one. workdonePost builds the request from the current fields, so a
 * draft holds exactly what would be posted. send posts it: a non-null body is handed to sent(),
 * while a null body or a failed call is handed to keepDraft().
 */
package com.prisazo.kasturba.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.prisazo.kasturba.model.AddWorkdonePost;
import com.prisazo.kasturba.model.WorkdoneResponse;
import com.prisazo.kasturba.utils.PrefUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home-work form for the class's work done: name, subject, the date it was done, details.
 * Drafts are kept in workdoneInfo.
 */
public class AddWorkdoneActivity extends AddAssignamentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("Add Work Done " + standard + " " + division);
        etStart.setHint("Date (yyyy-MM-dd)");
        // Work done has only one date, so the end field is hidden rather than left empty for the
        // user to fill.
        etEnd.setVisibility(View.GONE);
    }

    @Override
    protected void loadDraft() {
        Cursor cursor = databaseHelper.selectAllWorkdoneDrafts(standard, division);
        // moveToLast loads only the last row of the cursor; any earlier drafts for the class are
        // left in the table untouched.
        if (cursor.moveToLast()) {
            draftId = cursor.getString(cursor.getColumnIndex("workdoneid"));
            etName.setText(cursor.getString(cursor.getColumnIndex("workdonename")));
            etSubject.setText(cursor.getString(cursor.getColumnIndex("subjectname")));
            etStart.setText(cursor.getString(cursor.getColumnIndex("workdonedate")));
            etDetails.setText(cursor.getString(cursor.getColumnIndex("details")));
            Toast.makeText(this, "A saved draft was loaded", Toast.LENGTH_SHORT).show();
        }
        // Closed whether or not a row was found, so an empty draft table still releases the
        // cursor.
        cursor.close();
    }

    /**
     * Start and end times, images and documents go as empty strings, status as "1" and notifySMS
     * as "0"; only the name, date, subject and details come from the form.
     */
    private AddWorkdonePost workdonePost() {
        AddWorkdonePost post = new AddWorkdonePost();
        post.setStanadard(standard);
        post.setDivision(division);
        post.setWorkdoneName(text(etName));
        post.setWorkdoneDate(text(etStart));
        post.setStaff(PrefUtils.getString("staffid", ""));
        post.setStaffName(PrefUtils.getString("satffname", ""));
        post.setSubject(text(etSubject));
        post.setSubjectName(text(etSubject));
        post.setStart_time("");
        post.setEnd_time("");
        post.setImages("");
        post.setDocuments("");
        post.setDetails(text(etDetails));
        post.setStatus("1");
        post.setNotifySMS("0");
        return post;
    }

    @Override
    protected void send() {
        apiService.addWorkdone(workdonePost()).enqueue(new Callback<WorkdoneResponse>() {
            @Override
            public void onResponse(Call<WorkdoneResponse> call, Response<WorkdoneResponse> response) {
                // Only the presence of a body is checked, not any field inside it, so any parsed
                // reply counts as delivered.
                if (response.body() != null) {
                    sent();
                } else {
                    keepDraft();
                }
            }

            @Override
            public void onFailure(Call<WorkdoneResponse> call, Throwable t) {
                Log.e("AddWorkdone", t.toString());
                // A network failure keeps the form as a draft, the same as an empty reply.
                keepDraft();
            }
        });
    }

    @Override
    protected long saveDraft() {
        AddWorkdonePost post = workdonePost();
        // In this class draftId is set only by loadDraft, so without a loaded draft every save
        // creates a new row.
        if (draftId == null) {
            // The draft table does not number its rows itself here: a new draft takes the
            // current time in seconds as its id.
            post.setWorkdoneId(String.valueOf(System.currentTimeMillis() / 1000));
            return databaseHelper.addWorkdoneTodraft(post);
        }
        // A loaded draft keeps its own id, so the update overwrites that row and no second copy is
        // made.
        post.setWorkdoneId(draftId);
        return databaseHelper.updateWorkdoneTodraft(post);
    }

    @Override
    protected void deleteDraft() {
        // Removes the row whose id was loaded or saved as draftId.
        databaseHelper.deleteWorkdoneID(draftId);
    }
}
