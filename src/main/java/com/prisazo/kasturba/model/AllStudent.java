/*
 * Record for one member row, filled by Gson from each element of the "all_student" array in
 * AllStudentResponse. Every field is a String, including roll number, status and attendance, so
 * all comparisons are text comparisons. A status test written as "1".equals(getStudentStatus())
 * also copes with a null status. The public no-arg constructor and setters let code build or
 * change rows outside Gson, while the email can only be read after parsing.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A member of a class (or of a staff group). student_status is "1" (active) or "0".
 */
public class AllStudent {

    /**
     * The roll number is text, so sorting by it is lexical: "10" comes before "9" unless both are
     * converted to numbers first.
     */
    @SerializedName("student_roll_number")
    @Expose
    private String studentRollNumber;
    /**
     * Text key for the person; nothing here checks it for null or format.
     */
    @SerializedName("student_uid")
    @Expose
    private String studentUid;
    @SerializedName("student_first_name")
    @Expose
    private String studentFirstName;
    @SerializedName("student_father_phone")
    @Expose
    private String studentFatherPhone;
    @SerializedName("student_status")
    @Expose
    private String studentStatus;
    /**
     * Attendance is a free-form string as sent; nothing here restricts it to particular values.
     */
    @SerializedName("student_attendance")
    @Expose
    private String studentAttendance;
    @SerializedName("student_phone")
    @Expose
    private String studentPhone;
    @SerializedName("student_email")
    @Expose
    private String studentEmail;
    /**
     * Standard and division are separate strings, so a class such as standard "5" with division
     * "A" must be matched on both.
     */
    @SerializedName("student_standard")
    @Expose
    private String studentStandard;
    @SerializedName("student_division")
    @Expose
    private String studentDivision;

    public AllStudent() {
    }

    public String getStudentRollNumber() {
        return studentRollNumber;
    }

    public void setStudentRollNumber(String studentRollNumber) {
        this.studentRollNumber = studentRollNumber;
    }

    public String getStudentUid() {
        return studentUid;
    }

    public void setStudentUid(String studentUid) {
        this.studentUid = studentUid;
    }

    public String getStudentFirstName() {
        return studentFirstName;
    }

    public void setStudentFirstName(String studentFirstName) {
        this.studentFirstName = studentFirstName;
    }

    public String getStudentFatherPhone() {
        return studentFatherPhone;
    }

    public void setStudentFatherPhone(String studentFatherPhone) {
        this.studentFatherPhone = studentFatherPhone;
    }

    public String getStudentStatus() {
        return studentStatus;
    }

    public void setStudentStatus(String studentStatus) {
        this.studentStatus = studentStatus;
    }

    public String getStudentAttendance() {
        return studentAttendance;
    }

    public void setStudentAttendance(String studentAttendance) {
        this.studentAttendance = studentAttendance;
    }

    public String getStudentPhone() {
        return studentPhone;
    }

    public void setStudentPhone(String studentPhone) {
        this.studentPhone = studentPhone;
    }

    public String getStudentEmail() {
        return studentEmail;
    }

    public String getStudentStandard() {
        return studentStandard;
    }

    public void setStudentStandard(String studentStandard) {
        this.studentStandard = studentStandard;
    }

    public String getStudentDivision() {
        return studentDivision;
    }

    public void setStudentDivision(String studentDivision) {
        this.studentDivision = studentDivision;
    }
}
