/*
 * Request body for the stafftimetable call: Gson writes both constructor arguments, staff_id and
 * date, as JSON strings, exactly as given.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StaffTimeTablePost {

    @SerializedName("staff_id")
    @Expose
    private String staffId;
    @SerializedName("date")
    @Expose
    private String date;

    public StaffTimeTablePost(String staffId, String date) {
        this.staffId = staffId;
        this.date = date;
    }
}
