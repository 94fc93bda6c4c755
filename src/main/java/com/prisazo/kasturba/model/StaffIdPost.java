/*
 * Request body that Gson writes as a JSON object with a single staff_id string, set by the
 * constructor.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StaffIdPost {

    @SerializedName("staff_id")
    @Expose
    private String staffId;

    public StaffIdPost(String staffId) {
        this.staffId = staffId;
    }
}
