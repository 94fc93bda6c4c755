/*
 * Answer to the workdone and addworkdone calls: Gson reuses the AddWorkdonePost shape for each
 * entry of the workdone list.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkdoneResponse {

    @SerializedName("workdone")
    @Expose
    private List<AddWorkdonePost> workdone;

    public List<AddWorkdonePost> getWorkdone() {
        return workdone;
    }
}
