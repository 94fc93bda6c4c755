/*
 * Generic answer of the feedback, addattendance and sendmessage calls; status is a boxed Integer,
 * so it is null when the JSON lacks the key.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * status 1 = done.
 */
public class StatusResponse {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
