/*
 * Carries a uid, standard and division set by the constructor. The constructor leaves the message,
 * assignment, result, circular and exam id fields at null.
 */
package com.prisazo.kasturba.model;

public class DashboardPost {

    String uid;
    String standard, division, message_id, assignment_id, result_id,circular_id, exam_id;

    public DashboardPost(String uid, String standard, String division) {
        this.uid = uid;
        this.standard = standard;
        this.division = division;
    }

    public String getStandard() {
        return standard;
    }

    public String getDivision() {
        return division;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getAssignment_id() {
        return assignment_id;
    }
}
