/*
 * Top-level reply whose "all_staff" array Gson turns into a list of AllStaf; the list stays null
 * if the key is absent.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllStaffAttendanceResponse {

    @SerializedName("all_staff")
    @Expose
    private List<AllStaf> allStaff;

    public List<AllStaf> getAllStaff() {
        return allStaff;
    }
}
