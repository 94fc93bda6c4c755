/*
 * Collects the message text and passes it to ComposeMessageSelectionActivity, waiting for that
 * screen's result. Only a RESULT_OK reply closes this screen as well.
 */
package com.prisazo.kasturba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.kasturba.R;

/**
 * Write a message; "Choose recipients" opens ComposeMessageSelectionActivity with it. Once that
 * screen has sent it, this one closes too and the message center shows again.
 */
public class ComposeMessageActivity extends AppCompatActivity {

    /**
     * The request code is matched in onActivityResult, so that only the recipients screen's result
     * can close this one.
     */
    private static final int SEND_MESSAGE = 1;
    private EditText etMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_message);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tv_title = toolbar.findViewById(R.id.toolbar_title);
        tv_title.setText("Compose Message");

        etMessage = findViewById(R.id.et_message);
        findViewById(R.id.btn_choose_recipients).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so a message of only spaces counts as empty, and the trimmed text
                // is what gets sent.
                String message = etMessage.getText().toString().trim();
                if (message.isEmpty()) {
                    Toast.makeText(ComposeMessageActivity.this, "Please write the message", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(ComposeMessageActivity.this, ComposeMessageSelectionActivity.class);
                intent.putExtra("message", message);
                startActivityForResult(intent, SEND_MESSAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the recipients screen without sending returns RESULT_CANCELED by default, so
        // this screen stays open with the text still in place.
        if (requestCode == SEND_MESSAGE && resultCode == RESULT_OK) {
            finish();
        }
    }

    public void OnBackButtonPressed(View v) {
        finish();
    }
}
