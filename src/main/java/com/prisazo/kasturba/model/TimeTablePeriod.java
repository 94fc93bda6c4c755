/*
 * One period of a timetable day, filled by Gson inside the weekday lists of
 * StaffTimeTableResponse. All fields are strings, times included, so nothing here parses,
 * validates or sorts them. Both the class and the staff timetable answers use this type, so a
 * period carries staff name as well as standard and division; any of them is null when its key is
 * absent.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeTablePeriod {

    @SerializedName("period")
    @Expose
    private String period;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("staff_name")
    @Expose
    private String staffName;
    @SerializedName("standard")
    @Expose
    private String standard;
    @SerializedName("division")
    @Expose
    private String division;

    public String getPeriod() {
        return period;
    }

    public String getSubject() {
        return subject;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getStandard() {
        return standard;
    }

    public String getDivision() {
        return division;
    }
}
