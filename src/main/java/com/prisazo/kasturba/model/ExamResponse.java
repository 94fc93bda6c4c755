/*
 * Top-level reply whose "exam" array Gson maps to a list of Exam; the list stays null if the key
 * is absent.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamResponse {

    @SerializedName("exam")
    @Expose
    private List<Exam> exam;

    public List<Exam> getExam() {
        return exam;
    }
}
