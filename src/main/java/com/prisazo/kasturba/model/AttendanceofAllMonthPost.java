/*
 * Request body carrying one "uid", set in the constructor and written by Gson as a single-key JSON
 * object; it has no getter.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceofAllMonthPost {

    @SerializedName("uid")
    @Expose
    private String uid;

    public AttendanceofAllMonthPost(String uid) {
        this.uid = uid;
    }
}
