/*
 * A recipient group with a name, a standard, a selection flag and its list of StudentInfo.
 */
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
    /**
     * This is a Boolean object, so getSelected can return null after setSelected(null); compare it
     * with Boolean.TRUE.equals(getSelected()).
     */
    @SerializedName("selected")
    @Expose
    private Boolean selected = false;
    /**
     * getStudentDetails hands back this same list object, so changes made through it change the
     * category itself.
     */
    @SerializedName("student_details")
    @Expose
    private List<StudentInfo> studentDetails = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getStandard() {
        return standard;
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
}
