/*
 * A Gson model of sixteen string fields, each mapped to a snake_case JSON key by @SerializedName.
 * @Expose only matters to a Gson built with excludeFieldsWithoutExposeAnnotation. Gson fills the
 * fields directly, and a key missing from the JSON leaves its field null.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Home work as sent to the server and kept as a draft. status and notify_sms hold numbers as text.
 */
public class AddAssignmentPost {

    /**
     * Key "assignment_id". It is read through getassignmentId, whose name starts with a lowercase
     * letter, and written through setAssignmentId.
     */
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
    @SerializedName("staff")
    @Expose
    private String staff;
    @SerializedName("staff_name")
    @Expose
    private String staffName;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("images")
    @Expose
    private String images;
    @SerializedName("documents")
    @Expose
    private String documents;
    @SerializedName("details")
    @Expose
    private String details;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("notify_sms")
    @Expose
    private String notifySms;

    /**
     * The no-argument constructor lets Gson create the object before filling its fields; callers
     * then set fields one by one.
     */
    public AddAssignmentPost() {
    }

    public String getassignmentId() {
        return assignmentId;
    }

    public void setAssignmentId(String assignmentId) {
        this.assignmentId = assignmentId;
    }

    /**
     * Reads the field sent under key "standard"; callers must use the getStanadard and
     * setStanadard names as spelt.
     */
    public String getStanadard() {
        return standard;
    }

    public void setStanadard(String standard) {
        this.standard = standard;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getAssignmentName() {
        return assignmentName;
    }

    public void setAssignmentName(String assignmentName) {
        this.assignmentName = assignmentName;
    }

    public String getStaff() {
        return staff;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * The getStart_date/setStart_date and getEnd_date/setEnd_date pairs read and write startDate
     * and endDate, under keys start_date and end_date.
     */
    public String getStart_date() {
        return startDate;
    }

    public void setStart_date(String startDate) {
        this.startDate = startDate;
    }

    public String getEnd_date() {
        return endDate;
    }

    public void setEnd_date(String endDate) {
        this.endDate = endDate;
    }

    /**
     * images and documents are each a single string, not a list.
     */
    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getDocuments() {
        return documents;
    }

    public void setDocuments(String documents) {
        this.documents = documents;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * getNotifySMS and setNotifySMS use the field sent under key notify_sms.
     */
    public String getNotifySMS() {
        return notifySms;
    }

    public void setNotifySMS(String notifySms) {
        this.notifySms = notifySms;
    }
}
