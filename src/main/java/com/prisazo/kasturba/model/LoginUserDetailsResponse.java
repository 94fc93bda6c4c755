/*
 * Login lookup reply with a status number and two lists, Student and Staff; each list is left null
 * when its key is missing.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * message is 1 when the phone number is known.
 */
public class LoginUserDetailsResponse {

    /**
     * The status is a boxed Integer, so compare it with Integer.valueOf(1).equals(getMessage()) or
     * check it for null before unboxing.
     */
    @SerializedName("message")
    @Expose
    private Integer message;
    @SerializedName("student")
    @Expose
    private List<Student> student;
    @SerializedName("staff")
    @Expose
    private List<Staff> staff;

    public Integer getMessage() {
        return message;
    }

    public List<Student> getStudent() {
        return student;
    }

    public List<Staff> getStaff() {
        return staff;
    }
}
