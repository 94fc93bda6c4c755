/*
 * One exam read from the "exam" array of ExamResponse. It holds the exam's date span, a maximum
 * total, and a nested list of ExamDetail that Gson builds from the "exam_details" array.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Dates are "yyyy-MM-dd".
 */
public class Exam {

    @SerializedName("exam_name")
    @Expose
    private String examName;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    /**
     * The maximum total is text, and nothing here checks it against the sum of the ExamDetail
     * maximum marks.
     */
    @SerializedName("max_total")
    @Expose
    private String maxTotal;
    @SerializedName("exam_details")
    @Expose
    private List<ExamDetail> examDetails;

    public String getExamName() {
        return examName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getMaxTotal() {
        return maxTotal;
    }

    public List<ExamDetail> getExamDetails() {
        return examDetails;
    }
}
