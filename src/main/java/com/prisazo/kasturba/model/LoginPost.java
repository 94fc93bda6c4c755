/*
 * Request body holding a single "uid", fixed at construction and written out by Gson.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginPost {

    @SerializedName("uid")
    @Expose
    private String uid;

    public LoginPost(String uid) {
        this.uid = uid;
    }
}
