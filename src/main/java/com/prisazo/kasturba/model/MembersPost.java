package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * groupname null or empty asks for a class; else for that staff group.
 */
public class MembersPost {

    @SerializedName("standard")
    @Expose
    private String standard;
    @SerializedName("division")
    @Expose
    private String division;
    @SerializedName("groupname")
    @Expose
    private String groupname;

    public MembersPost(String standard, String division, String groupname) {
        this.standard = standard;
        this.division = division;
        this.groupname = groupname;
    }
}
