/*
 * Gson fills one list of periods per weekday, Monday to Saturday, from the answers to both the
 * stafftimetable and the timetable calls; there is no Sunday field. A day whose key is missing
 * from the JSON leaves its list null, so callers of the upper-case getters must check for null
 * before iterating. Each getter returns the list Gson built, with no copy.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StaffTimeTableResponse {

    @SerializedName("monday")
    @Expose
    private List<TimeTablePeriod> monday;
    @SerializedName("tuesday")
    @Expose
    private List<TimeTablePeriod> tuesday;
    @SerializedName("wednesday")
    @Expose
    private List<TimeTablePeriod> wednesday;
    @SerializedName("thursday")
    @Expose
    private List<TimeTablePeriod> thursday;
    @SerializedName("friday")
    @Expose
    private List<TimeTablePeriod> friday;
    @SerializedName("saturday")
    @Expose
    private List<TimeTablePeriod> saturday;

    public List<TimeTablePeriod> getMONDAY() {
        return monday;
    }

    public List<TimeTablePeriod> getTUESDAY() {
        return tuesday;
    }

    public List<TimeTablePeriod> getWEDNESDAY() {
        return wednesday;
    }

    public List<TimeTablePeriod> getTHURSDAY() {
        return thursday;
    }

    public List<TimeTablePeriod> getFRIDAY() {
        return friday;
    }

    public List<TimeTablePeriod> getSATURDAY() {
        return saturday;
    }
}
