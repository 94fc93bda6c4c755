/*
 * Gson model for a response whose "viewattendancecollege" JSON array becomes a list of
 * Viewattendancecollege entries. The constructors, the setter and the fluent with-method each just
 * replace that one list reference.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollegeAttendanceViewResponse {

    /**
     * This stays null when the key is absent from the JSON, so callers should check for null
     * before iterating.
     */
    @SerializedName("viewattendancecollege")
    @Expose
    private List<Viewattendancecollege> viewattendancecollege = null;

    public CollegeAttendanceViewResponse() {
    }

    public CollegeAttendanceViewResponse(List<Viewattendancecollege> viewattendancecollege) {
        this.viewattendancecollege = viewattendancecollege;
    }

    public List<Viewattendancecollege> getViewattendancecollege() {
        return viewattendancecollege;
    }

    public void setViewattendancecollege(List<Viewattendancecollege> viewattendance) {
        this.viewattendancecollege = viewattendance;
    }

    /**
     * Does the same as the setter but returns this, so calls can be chained onto a new instance.
     */
    public CollegeAttendanceViewResponse withViewattendancecollege(List<Viewattendancecollege> viewattendance) {
        this.viewattendancecollege = viewattendance;
        return this;
    }
}
