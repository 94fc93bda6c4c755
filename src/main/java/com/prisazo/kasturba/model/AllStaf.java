/*
 * One staff group from the "all_staff" array: its name, a boxed member count that stays null when
 * its key is missing, and a colour string. The no-arg constructor and setters let code build
 * entries by hand as well as through Gson.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllStaf {

    @SerializedName("group_name")
    @Expose
    private String groupName;
    @SerializedName("staff_count")
    @Expose
    private Integer staffCount;
    @SerializedName("staff_color")
    @Expose
    private String staffColor;

    public AllStaf() {
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getStaffCount() {
        return staffCount;
    }

    public void setStaffCount(Integer staffCount) {
        this.staffCount = staffCount;
    }

    public String getStaffColor() {
        return staffColor;
    }

    public void setStaffColor(String staffColor) {
        this.staffColor = staffColor;
    }
}
