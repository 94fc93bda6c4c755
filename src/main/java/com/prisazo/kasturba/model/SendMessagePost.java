/*
 * Request body sending one message text from a staff id to a list of recipients, all fixed in the
 * constructor.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * recipients: the uids of the chosen StudentInfo.
 */
public class SendMessagePost {

    @SerializedName("staff_id")
    @Expose
    private String staffId;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("recipients")
    @Expose
    private List<String> recipients;

    public SendMessagePost(String staffId, String message, List<String> recipients) {
        this.staffId = staffId;
        this.message = message;
        // The list reference is stored as given, so changing the caller's list before Gson
        // serializes this object changes what is sent.
        this.recipients = recipients;
    }
}
