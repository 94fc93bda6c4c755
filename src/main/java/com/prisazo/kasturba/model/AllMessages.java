/*
 * Wraps the "message" array of a JSON reply as a list of Message; it stays null when Gson finds no
 * such key.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllMessages {

    @SerializedName("message")
    @Expose
    private List<Message> message;

    public List<Message> getMessage() {
        return message;
    }
}
