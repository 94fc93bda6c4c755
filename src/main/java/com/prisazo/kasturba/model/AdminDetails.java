/*
 * Holds the list Gson reads from the "all_standard" key of a JSON reply, each entry naming a
 * standard and its division.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminDetails {

    @SerializedName("all_standard")
    @Expose
    private List<Admin_All_Standard> allStandard;

    public List<Admin_All_Standard> getAllStandard() {
        return allStandard;
    }
}
