/*
 * Read-only row that Gson fills from each element of the "result" array in ResultResponse: exam,
 * subject, marks, maximum marks and grade.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of a report card.
 */
public class Result {

    @SerializedName("exam_name")
    @Expose
    private String examName;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    /**
     * Marks and maximum marks are both Strings, so a percentage such as 45 of 50, which is 90%,
     * requires parsing both first.
     */
    @SerializedName("marks")
    @Expose
    private String marks;
    @SerializedName("max_marks")
    @Expose
    private String maxMarks;
    @SerializedName("grade")
    @Expose
    private String grade;

    public String getExamName() {
        return examName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getMarks() {
        return marks;
    }

    public String getMaxMarks() {
        return maxMarks;
    }

    public String getGrade() {
        return grade;
    }
}
