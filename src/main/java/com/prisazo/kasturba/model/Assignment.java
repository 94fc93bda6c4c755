/*
 * One assignment read from the "assignment" array of AssignmentResponse. It holds where the
 * assignment applies (standard and division), what it is, who set it, its date span and its
 * details. All values are Strings with getters only, so instances are read-only once Gson fills
 * them.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Assignment {

    @SerializedName("assignment_id")
    @Expose
    private String assignmentId;
    @SerializedName("standard")
    @Expose
    private String standard;
    @SerializedName("division")
    @Expose
    private String division;
    @SerializedName("assignment_name")
    @Expose
    private String assignmentName;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("staff_name")
    @Expose
    private String staffName;
    /**
     * Start and end dates are plain strings. Any date logic must parse them itself, and nothing
     * here ensures the start does not fall after the end.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("details")
    @Expose
    private String details;

    public String getStandard() {
        return standard;
    }

    public String getDivision() {
        return division;
    }

    public String getAssignmentName() {
        return assignmentName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getDetails() {
        return details;
    }
}
