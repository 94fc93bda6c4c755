/*
 * Attendance sent to the server, built whole by the constructor and then only read. It has six
 * string fields under snake_case JSON keys and no setters.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * attendance_status is a JSON object text {"<student_uid>":"1"|"0",...}; period is "0" for a whole day.
 */
public class AddAttendancePost {

    @SerializedName("standard")
    @Expose
    private String standard;
    @SerializedName("division")
    @Expose
    private String division;
    @SerializedName("staff_id")
    @Expose
    private String staffId;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("attendance_status")
    @Expose
    private String attendanceStatus;
    @SerializedName("period")
    @Expose
    private String period;

    /**
     * Arguments follow the field order, and every one, the status JSON included, is stored as
     * given.
     */
    public AddAttendancePost(String standard, String division, String staffId, String date, String attendanceStatus, String period) {
        this.standard = standard;
        this.division = division;
        this.staffId = staffId;
        this.date = date;
        this.attendanceStatus = attendanceStatus;
        this.period = period;
    }

    public String getStanadard() {
        return standard;
    }

    /**
     * Returns the value sent under key "division".
     */
    public String getAttendanceDivision() {
        return division;
    }

    /**
     * Read through staffID(), which has no get prefix; the value goes out under key staff_id.
     */
    public String staffID() {
        return staffId;
    }

    public String getDate() {
        return date;
    }

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public String getPeriod() {
        return period;
    }
}
