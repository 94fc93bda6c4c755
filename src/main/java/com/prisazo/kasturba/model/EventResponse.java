/*
 * Top-level reply whose "calendar" array Gson maps to a list of Calendar entries; the list stays
 * null when the key is absent.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventResponse {

    @SerializedName("calendar")
    @Expose
    private List<Calendar> calendar;

    public List<Calendar> getCalendar() {
        return calendar;
    }
}
