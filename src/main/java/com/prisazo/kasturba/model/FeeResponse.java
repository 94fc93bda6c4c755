/*
 * Top-level fee reply holding two independent lists: "fees_due" as FeesDue and "fees_paid" as
 * FeesPaid. Either list stays null when its key is missing.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeeResponse {

    @SerializedName("fees_due")
    @Expose
    private List<FeesDue> feesDue;
    @SerializedName("fees_paid")
    @Expose
    private List<FeesPaid> feesPaid;

    public List<FeesDue> getFeesDue() {
        return feesDue;
    }

    public List<FeesPaid> getFeesPaid() {
        return feesPaid;
    }
}
