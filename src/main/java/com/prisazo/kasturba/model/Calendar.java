/*
 * Read-only calendar entry that Gson fills from the "calendar" array of EventResponse.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * type is "event" or "holiday"; date is "yyyy-MM-dd".
 */
public class Calendar {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * The type is a String, so checks against "event" or "holiday" are case-sensitive text
     * comparisons.
     */
    @SerializedName("type")
    @Expose
    private String type;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }
}
