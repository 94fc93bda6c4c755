/*
 * Top-level reply whose "all_student" array Gson maps to a list of AllStudent; the list is left
 * null when that key is absent.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllStudentResponse {

    @SerializedName("all_student")
    @Expose
    private List<AllStudent> allStudent;

    public List<AllStudent> getAllStudent() {
        return allStudent;
    }
}
