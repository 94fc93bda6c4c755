/*
 * Request body with a uid, standard, division and feedback text, all fixed in the constructor and
 * written by Gson under the keys shown. A null argument is left out of the JSON unless the Gson
 * instance serializes nulls.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackPost {

    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("standard")
    @Expose
    private String standard;
    @SerializedName("division")
    @Expose
    private String division;
    @SerializedName("feedback")
    @Expose
    private String feedback;

    public FeedbackPost(String uid, String standard, String division, String feedback) {
        this.uid = uid;
        this.standard = standard;
        this.division = division;
        this.feedback = feedback;
    }
}
