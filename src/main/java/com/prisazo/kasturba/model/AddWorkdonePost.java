/*
 * A Gson model of seventeen string fields, each under a snake_case JSON key. WorkdoneActivity
 * reads workdoneName, subjectName, workdoneDate and details from items Gson parses out of server
 * or cached JSON, and serialises whole lists back to JSON for its cache. A key missing from the
 * JSON leaves its field null.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Work done as sent to the server, kept as a draft and listed back. status and notify_sms hold numbers as text.
 */
public class AddWorkdonePost {

    /**
     * Key "workdone_id". It is read through getworkdoneId, whose name starts with a lowercase
     * letter, and written through setWorkdoneId.
     */
    @SerializedName("workdone_id")
    @Expose
    private String workdoneId;
    @SerializedName("standard")
    @Expose
    private String standard;
    @SerializedName("division")
    @Expose
    private String division;
    @SerializedName("workdone_name")
    @Expose
    private String workdoneName;
    /**
     * Key "workdone_date"; it is shown after the subject name in WorkdoneActivity's list lines.
     */
    @SerializedName("workdone_date")
    @Expose
    private String workdoneDate;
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
    /**
     * startTime and endTime are reached through the getStart_time/setStart_time and
     * getEnd_time/setEnd_time pairs, under keys start_time and end_time.
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;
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
     * Gson needs this no-argument constructor to create items while parsing a list; the fields
     * stay null until filled.
     */
    public AddWorkdonePost() {
    }

    public String getworkdoneId() {
        return workdoneId;
    }

    public void setWorkdoneId(String workdoneId) {
        this.workdoneId = workdoneId;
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

    /**
     * WorkdoneActivity puts this first in each list line.
     */
    public String getWorkdoneName() {
        return workdoneName;
    }

    public void setWorkdoneName(String workdoneName) {
        this.workdoneName = workdoneName;
    }

    public String getWorkdoneDate() {
        return workdoneDate;
    }

    public void setWorkdoneDate(String workdoneDate) {
        this.workdoneDate = workdoneDate;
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

    public String getStart_time() {
        return startTime;
    }

    public void setStart_time(String startTime) {
        this.startTime = startTime;
    }

    public String getEnd_time() {
        return endTime;
    }

    public void setEnd_time(String endTime) {
        this.endTime = endTime;
    }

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

    /**
     * Key "details"; WorkdoneActivity puts it on the last line of each list entry.
     */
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
