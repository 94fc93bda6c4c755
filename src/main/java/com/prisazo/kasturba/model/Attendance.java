/*
 * Read-only record that Gson fills from each "attendance" entry of AttendanceResponse; every
 * value, counts and percentage included, is a String.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One month of a student's attendance.
 */
public class Attendance {

    @SerializedName("month")
    @Expose
    private String month;
    @SerializedName("total_days")
    @Expose
    private String totalDays;
    @SerializedName("present_days")
    @Expose
    private String presentDays;
    /**
     * The percentage arrives ready-made and is not derived from the two day counts here. For
     * example, 20 present days out of 25 would be 80, but this class never checks that.
     */
    @SerializedName("percentage")
    @Expose
    private String percentage;

    public String getMonth() {
        return month;
    }

    public String getTotalDays() {
        return totalDays;
    }

    public String getPresentDays() {
        return presentDays;
    }

    public String getPercentage() {
        return percentage;
    }
}
