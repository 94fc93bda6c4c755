/*
 * Lets the signed-in user send free-text feedback to the server and keeps the last one sent in the
 * local database. onCreate picks the user id from the login type, reads that id's stored row to
 * show the earlier feedback, and wires the send button. sendFeedback checks the input and
 * connectivity, then posts a FeedbackPost. On a status of 1 it upserts the local row and refreshes
 * the label. The uid, standard and division fields are set once in onCreate and shared by the
 * request and the local write.
 */
package com.prisazo.kasturba.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.database.DatabaseManager;
import com.prisazo.kasturba.model.FeedbackPost;
import com.prisazo.kasturba.model.StatusResponse;
import com.prisazo.kasturba.rest.ApiClient;
import com.prisazo.kasturba.rest.ApiInterface;
import com.prisazo.kasturba.utils.NetworkUtil;
import com.prisazo.kasturba.utils.PrefUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Write feedback and send it. The last feedback sent is kept per user and shown on the next open.
 */
public class FeedbackActivity extends AppCompatActivity {

    private DatabaseHelper databaseHelper;
    private EditText etFeedback;
    private TextView tvLastFeedback;
    /**
     * Sender id and local row key: the student's UID for a student login, else the staff id.
     */
    private String uid;
    /**
     * Class of the current student from preferences, empty when none is stored; sent with the
     * feedback and stored in the row.
     */
    private String standard;
    private String division;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(this);
        setContentView(R.layout.activity_feedback);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Feedback");
        etFeedback = findViewById(R.id.et_feedback);
        tvLastFeedback = findViewById(R.id.tv_last_feedback);

        // An unset login type defaults to "student", so a missing preference makes this screen
        // read the student uid.
        if (PrefUtils.getString("logintype", "student").equalsIgnoreCase("student")) {
            uid = PrefUtils.getString("STUDENTUID", "");
        } else {
            uid = PrefUtils.getString("staffid", "");
        }
        standard = PrefUtils.getString("student_Standard", "");
        division = PrefUtils.getString("student_Division", "");

        // Only the first stored row is read; with none, the label keeps its layout state until a
        // send succeeds.
        Cursor cursor = databaseHelper.selectFeedbackDetails(uid);
        if (cursor.moveToFirst()) {
            showLastFeedback(cursor.getString(cursor.getColumnIndex("feedback")));
        }
        cursor.close();

        findViewById(R.id.btn_send_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input made only of spaces counts as empty in sendFeedback.
                sendFeedback(etFeedback.getText().toString().trim());
            }
        });
    }

    private void sendFeedback(final String feedback) {
        // Empty input never reaches the network check or the request.
        if (feedback.isEmpty()) {
            Toast.makeText(this, "Please write your feedback", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "No internet Available", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The request runs asynchronously and the callbacks run later, so the final feedback
        // string is captured for the local write.
        apiService.feedback(new FeedbackPost(uid, standard, division, feedback)).enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                // Only an explicit status of 1 counts as success. A missing body, a missing status
                // or any other value shows the failure toast and leaves the stored row, the input
                // and the label unchanged.
                if (response.body() == null || response.body().getStatus() == null || response.body().getStatus() != 1) {
                    Toast.makeText(FeedbackActivity.this, "Feedback not sent", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Upsert keyed by uid: insert the first time, otherwise overwrite, so one feedback
                // row is kept per user.
                Cursor cursor = databaseHelper.selectFeedbackDetails(uid);
                if (cursor.getCount() < 1) {
                    databaseHelper.insertFeedback(feedback, standard, division, uid);
                } else {
                    databaseHelper.updateFeedbackDetails(feedback, standard, division, uid);
                }
                cursor.close();
                // The input is cleared only after the server accepted it, so a failed send keeps
                // the text for a retry.
                etFeedback.setText("");
                showLastFeedback(feedback);
                Toast.makeText(FeedbackActivity.this, "Feedback sent", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                // Transport or parsing errors land here; nothing is written locally.
                Log.e("ContentValues", t.toString());
                Toast.makeText(FeedbackActivity.this, "Feedback not sent", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showLastFeedback(String feedback) {
        tvLastFeedback.setVisibility(View.VISIBLE);
        tvLastFeedback.setText("Your last feedback:\n" + feedback);
    }

    public void OnBackButtonPressed(View v) {
        finish();
    }
}
