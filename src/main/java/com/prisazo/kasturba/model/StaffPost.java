/*
 * Request body for the allclassattendance call: Gson writes the constructor's int as the JSON
 * number staff_type.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * staff_type: 1 = school, 2 = college.
 */
public class StaffPost {

    @SerializedName("staff_type")
    @Expose
    private int staffType;

    public StaffPost(int staffType) {
        this.staffType = staffType;
    }
}
