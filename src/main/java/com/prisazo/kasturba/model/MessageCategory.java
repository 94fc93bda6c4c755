package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A recipient group of the compose screen's tabs. selected starts false, student_details empty.
 */
public class MessageCategory {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("standard")
    @Expose
    private String standard;
    @SerializedName("selected")
    @Expose
    private Boolean selected = false;
    @SerializedName("student_details")
    @Expose
    private List<StudentInfo> studentDetails = new ArrayList<>();

    public MessageCategory() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public List<StudentInfo> getStudentDetails() {
        return studentDetails;
    }

    public void setStudentDetails(List<StudentInfo> studentDetails) {
        this.studentDetails = studentDetails;
    }
}
