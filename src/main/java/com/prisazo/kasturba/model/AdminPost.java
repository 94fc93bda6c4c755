/*
 * Request body whose single "type" field is set once in the constructor and written out by Gson;
 * it has no getter.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdminPost {

    @SerializedName("type")
    @Expose
    private String type;

    public AdminPost(String type) {
        this.type = type;
    }
}
