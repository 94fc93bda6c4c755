/*
 * Request body carrying one "uid", fixed at construction and written out by Gson.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultPost {

    @SerializedName("uid")
    @Expose
    private String uid;

    public ResultPost(String uid) {
        this.uid = uid;
    }
}
