/*
 * One message recipient with a selection flag that starts false and stays so when the JSON lacks
 * selected; as a Boolean, setSelected(null) would make getSelected return null.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A message recipient. selected starts false.
 */
public class StudentInfo {

    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("selected")
    @Expose
    private Boolean selected = false;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
