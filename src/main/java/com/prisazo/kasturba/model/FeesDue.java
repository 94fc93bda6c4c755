/*
 * One outstanding charge from the "fees_due" array: its type, amount and due date, all Strings.
 * Because the amount is text, totalling several dues means parsing each one first.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeesDue {

    @SerializedName("due_type")
    @Expose
    private String dueType;
    @SerializedName("due_amount")
    @Expose
    private String dueAmount;
    @SerializedName("due_date")
    @Expose
    private String dueDate;

    public String getDueType() {
        return dueType;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public String getDueDate() {
        return dueDate;
    }
}
