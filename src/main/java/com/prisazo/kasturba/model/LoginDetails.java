/*
 * Top-level reply whose "student" array Gson maps to a list of Student records; the list stays
 * null when the key is absent.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginDetails {

    @SerializedName("student")
    @Expose
    private List<Student> student;

    public List<Student> getStudent() {
        return student;
    }
}
