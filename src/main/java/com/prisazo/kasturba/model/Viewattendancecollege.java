/*
 * One row of a college attendance listing: date, period, subject and status, all strings filled by
 * Gson and read through getters. Nothing here checks status against the two values named in the
 * comment.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * status is "Present" or "Absent".
 */
public class Viewattendancecollege {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("period")
    @Expose
    private String period;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("status")
    @Expose
    private String status;

    public String getDate() {
        return date;
    }

    public String getPeriod() {
        return period;
    }

    public String getSubject() {
        return subject;
    }

    public String getStatus() {
        return status;
    }
}
