/*
 * Top-level reply that Gson maps from JSON: the "all_class" array becomes a list of AllClas, which
 * stays null if the key is absent.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllClassAttendanceResponse {

    @SerializedName("all_class")
    @Expose
    private List<AllClas> allClass;

    public List<AllClas> getAllClass() {
        return allClass;
    }
}
