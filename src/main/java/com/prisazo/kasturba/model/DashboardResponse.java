/*
 * Top-level reply whose "dashboard" array Gson maps to a list of Dashboard entries; the list stays
 * null if the key is absent.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardResponse {

    @SerializedName("dashboard")
    @Expose
    private List<Dashboard> dashboard;

    public List<Dashboard> getDashboard() {
        return dashboard;
    }
}
