/*
 * One message record, used by both AllMessages and MessageResponse, holding its number, text,
 * timestamp and sender as read-only Strings.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * message_date is "yyyy-MM-dd HH:mm:ss".
 */
public class Message {

    @SerializedName("message_no")
    @Expose
    private String messageNo;
    @SerializedName("message_details")
    @Expose
    private String messageDetails;
    /**
     * The date string runs from year down to second, so two values in that exact format order
     * correctly by plain String.compareTo.
     */
    @SerializedName("message_date")
    @Expose
    private String messageDate;
    @SerializedName("sender")
    @Expose
    private String sender;

    public String getMessageNo() {
        return messageNo;
    }

    public String getMessageDetails() {
        return messageDetails;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public String getSender() {
        return sender;
    }
}
