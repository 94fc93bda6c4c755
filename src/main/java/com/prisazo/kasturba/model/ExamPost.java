/*
 * Holds a standard and a division set once by the constructor; getStandardid returns the standard
 * value under a different name.
 */
package com.prisazo.kasturba.model;

public class ExamPost {

    String standard, division;

    public ExamPost(String standard, String division) {
        this.standard = standard;
        this.division = division;
    }

    public String getStandardid() {
        return standard;
    }

    public String getDivision() {
        return division;
    }
}
