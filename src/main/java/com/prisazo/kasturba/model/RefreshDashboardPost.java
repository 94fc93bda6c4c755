/*
 * Request body with a single phone string set at construction. Two numbers go in as one value such
 * as "A-B", already joined by the caller.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * phone: the phone numbers joined by "-".
 */
public class RefreshDashboardPost {

    @SerializedName("phone")
    @Expose
    private String phone;

    public RefreshDashboardPost(String phone) {
        this.phone = phone;
    }
}
