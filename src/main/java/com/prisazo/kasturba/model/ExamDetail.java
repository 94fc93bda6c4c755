/*
 * One subject sitting inside an Exam: its date, subject, start time, and maximum and minimum
 * marks, all as Strings that Gson copies from the JSON.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamDetail {

    @SerializedName("exam_date")
    @Expose
    private String examDate;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    /**
     * Marks are text, so comparing a score with them needs a numeric parse first. As strings, "9"
     * sorts after "50".
     */
    @SerializedName("max_marks")
    @Expose
    private String maxMarks;
    @SerializedName("min_marks")
    @Expose
    private String minMarks;

    public String getExamDate() {
        return examDate;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getMaxMarks() {
        return maxMarks;
    }

    public String getMinMarks() {
        return minMarks;
    }
}
