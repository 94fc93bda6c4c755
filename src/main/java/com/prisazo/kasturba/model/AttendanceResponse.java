/*
 * Top-level reply whose "attendance" array Gson maps to a list of Attendance; the list stays null
 * if the key is missing.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceResponse {

    @SerializedName("attendance")
    @Expose
    private List<Attendance> attendance;

    public List<Attendance> getAttendance() {
        return attendance;
    }
}
