/*
 * Gson model for a summary response holding student and staff attendance counts and fee totals.
 * Each value is read from a snake_case JSON key into a String field with a plain getter and
 * setter. Nothing is parsed or checked here, so the totals arrive as text and callers must convert
 * them before any arithmetic.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsolidatedResponse {

    @SerializedName("total_student")
    @Expose
    private String totalStudent;
    @SerializedName("student_present")
    @Expose
    private String studentPresent;
    @SerializedName("student_absent")
    @Expose
    private String studentAbsent;
    @SerializedName("total_staff")
    @Expose
    private String totalStaff;
    @SerializedName("staff_present")
    @Expose
    private String staffPresent;
    @SerializedName("staff_absent")
    @Expose
    private String staffAbsent;
    @SerializedName("total_fees")
    @Expose
    private String totalFees;
    @SerializedName("fee_paid")
    @Expose
    private String feePaid;
    @SerializedName("fee_due")
    @Expose
    private String feeDue;
    /**
     * The key string "fee_consession" has to match the server's key letter for letter. The getter
     * and setter follow the field name feeconsession, not the key.
     */
    @SerializedName("fee_consession")
    @Expose
    private String feeconsession;
    /**
     * Any key missing from the response leaves its field null, so every getter in this class can
     * return null.
     */
    @SerializedName("collected_today")
    @Expose
    private String collectedToday;

    public String getTotalStudent() {
        return totalStudent;
    }

    public void setTotalStudent(String totalStudent) {
        this.totalStudent = totalStudent;
    }

    public String getStudentPresent() {
        return studentPresent;
    }

    public void setStudentPresent(String studentPresent) {
        this.studentPresent = studentPresent;
    }

    public String getStudentAbsent() {
        return studentAbsent;
    }

    public void setStudentAbsent(String studentAbsent) {
        this.studentAbsent = studentAbsent;
    }

    public String getTotalStaff() {
        return totalStaff;
    }

    public void setTotalStaff(String totalStaff) {
        this.totalStaff = totalStaff;
    }

    public String getStaffPresent() {
        return staffPresent;
    }

    public void setStaffPresent(String staffPresent) {
        this.staffPresent = staffPresent;
    }

    public String getStaffAbsent() {
        return staffAbsent;
    }

    public void setStaffAbsent(String staffAbsent) {
        this.staffAbsent = staffAbsent;
    }

    public String getTotalFees() {
        return totalFees;
    }

    public void setTotalFees(String totalFees) {
        this.totalFees = totalFees;
    }

    public String getFeePaid() {
        return feePaid;
    }

    public void setFeePaid(String feePaid) {
        this.feePaid = feePaid;
    }

    public String getFeeDue() {
        return feeDue;
    }

    public void setFeeDue(String feeDue) {
        this.feeDue = feeDue;
    }

    public String getFeeconsession() {
        return feeconsession;
    }

    public void setFeeconsession(String feeconsession) {
        this.feeconsession = feeconsession;
    }

    public String getCollectedToday() {
        return collectedToday;
    }

    public void setCollectedToday(String collectedToday) {
        this.collectedToday = collectedToday;
    }
}
