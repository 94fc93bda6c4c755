/*
 * Per-class summary that Gson builds from each element of the "all_class" array in
 * AllClassAttendanceResponse: an id, a name, a division, a colour string and four counts. The
 * public no-arg constructor and setters let code also build or edit instances by hand. The counts
 * are boxed Integer, so a key absent from the JSON leaves them null rather than 0, and callers
 * that unbox them must check first.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllClas {

    /**
     * An id kept as text, so compare it with equals, not ==.
     */
    @SerializedName("standard_id")
    @Expose
    private String standardId;
    @SerializedName("standard_name")
    @Expose
    private String standardName;
    @SerializedName("standard_division_name")
    @Expose
    private String standardDivisionName;
    /**
     * The colour arrives as text in whatever notation the server sends; nothing here parses or
     * checks it.
     */
    @SerializedName("standard_colour")
    @Expose
    private String standardColour;
    /**
     * Student and present counts are separate totals. A present share such as 18 of 24, which is
     * 75%, is held by no field and must be worked out where it is needed.
     */
    @SerializedName("student_count")
    @Expose
    private Integer studentCount;
    @SerializedName("present_count")
    @Expose
    private Integer presentCount;
    @SerializedName("assignment_count")
    @Expose
    private Integer assignmentCount;
    @SerializedName("workdone_count")
    @Expose
    private Integer workdoneCount;

    public AllClas() {
    }

    public String getStandardId() {
        return standardId;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public String getStandardDivisionName() {
        return standardDivisionName;
    }

    public void setStandardDivisionName(String standardDivisionName) {
        this.standardDivisionName = standardDivisionName;
    }

    public String getStandardColour() {
        return standardColour;
    }

    public void setStandardColour(String standardColour) {
        this.standardColour = standardColour;
    }

    public Integer getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(Integer studentCount) {
        this.studentCount = studentCount;
    }

    public Integer getPresentCount() {
        return presentCount;
    }

    public void setPresentCount(Integer presentCount) {
        this.presentCount = presentCount;
    }

    public Integer getAssignmentCount() {
        return assignmentCount;
    }

    public void setAssignmentCount(Integer assignmentCount) {
        this.assignmentCount = assignmentCount;
    }

    public Integer getWorkdoneCount() {
        return workdoneCount;
    }

    public void setWorkdoneCount(Integer workdoneCount) {
        this.workdoneCount = workdoneCount;
    }
}
