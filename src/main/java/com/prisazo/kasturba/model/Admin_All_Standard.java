/*
 * Read-only JSON record pairing a standard's name with its division name. Gson fills both private
 * fields by reflection, so no constructor or setters are needed.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Admin_All_Standard {

    @SerializedName("standard_name")
    @Expose
    private String standardName;
    @SerializedName("standard_division_name")
    @Expose
    private String standardDivisionName;

    public String getStandardName() {
        return standardName;
    }

    public String getStandardDivisionName() {
        return standardDivisionName;
    }
}
