/*
 * Read by Gson from a JSON answer whose "assignment" array fills the list; without that key,
 * getAssignment returns null.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssignmentResponse {

    @SerializedName("assignment")
    @Expose
    private List<Assignment> assignment;

    public List<Assignment> getAssignment() {
        return assignment;
    }
}
