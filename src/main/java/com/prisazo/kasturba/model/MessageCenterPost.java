/*
 * Request body with standard, division, start_date and uid, all fixed in the constructor and
 * written by Gson under those keys. The date string is sent exactly as passed, so getting its
 * format right is the caller's job.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageCenterPost {

    @SerializedName("standard")
    @Expose
    private String standard;
    @SerializedName("division")
    @Expose
    private String division;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("uid")
    @Expose
    private String uid;

    public MessageCenterPost(String standard, String division, String startDate, String uid) {
        this.standard = standard;
        this.division = division;
        this.startDate = startDate;
        this.uid = uid;
    }
}
