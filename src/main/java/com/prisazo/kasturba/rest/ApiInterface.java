/*
 * Declares the Retrofit endpoints the app calls on the school server; Retrofit turns the interface
 * into working calls, each returning a Call that the caller enqueues or executes. Paths have no
 * leading slash, so they resolve under the base URL's path, and each body object becomes JSON
 * through the Gson converter that ApiClient installs. Several types are shared: ExamPost drives
 * the timetable, assignment, workdone and circular calls, and StaffTimeTableResponse answers both
 * timetable calls.
 */
package com.prisazo.kasturba.rest;

import com.prisazo.kasturba.model.AddAssignmentPost;
import com.prisazo.kasturba.model.AddAttendancePost;
import com.prisazo.kasturba.model.AddWorkdonePost;
import com.prisazo.kasturba.model.AdminDetails;
import com.prisazo.kasturba.model.AdminPost;
import com.prisazo.kasturba.model.AllClassAttendanceResponse;
import com.prisazo.kasturba.model.AllMessages;
import com.prisazo.kasturba.model.AllStaffAttendanceResponse;
import com.prisazo.kasturba.model.AllStudentResponse;
import com.prisazo.kasturba.model.AssignmentResponse;
import com.prisazo.kasturba.model.AttendanceResponse;
import com.prisazo.kasturba.model.AttendanceofAllMonthPost;
import com.prisazo.kasturba.model.CollegeAttendanceViewResponse;
import com.prisazo.kasturba.model.ConsolidatedPost;
import com.prisazo.kasturba.model.ConsolidatedResponse;
import com.prisazo.kasturba.model.DashboardPost;
import com.prisazo.kasturba.model.DashboardResponse;
import com.prisazo.kasturba.model.EventPost;
import com.prisazo.kasturba.model.EventResponse;
import com.prisazo.kasturba.model.ExamPost;
import com.prisazo.kasturba.model.ExamResponse;
import com.prisazo.kasturba.model.FeePost;
import com.prisazo.kasturba.model.FeeResponse;
import com.prisazo.kasturba.model.FeedbackPost;
import com.prisazo.kasturba.model.GalleryResponse;
import com.prisazo.kasturba.model.LoginDetails;
import com.prisazo.kasturba.model.LoginPost;
import com.prisazo.kasturba.model.LoginUserDetailsResponse;
import com.prisazo.kasturba.model.MembersPost;
import com.prisazo.kasturba.model.MessageCategory;
import com.prisazo.kasturba.model.MessageCenterPost;
import com.prisazo.kasturba.model.MessageResponse;
import com.prisazo.kasturba.model.RefreshDashboardPost;
import com.prisazo.kasturba.model.ResultPost;
import com.prisazo.kasturba.model.ResultResponse;
import com.prisazo.kasturba.model.SendMessagePost;
import com.prisazo.kasturba.model.StaffIdPost;
import com.prisazo.kasturba.model.StaffPost;
import com.prisazo.kasturba.model.StaffTimeTablePost;
import com.prisazo.kasturba.model.StaffTimeTableResponse;
import com.prisazo.kasturba.model.StatusResponse;
import com.prisazo.kasturba.model.WorkdoneResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The school server's calls. Every request is a JSON body, every answer a JSON object.
 */
public interface ApiInterface {

    @POST("dashboard")
    Call<DashboardResponse> dashboard(@Body DashboardPost dashboardPost);

    @POST("refreshuserdashboard")
    Call<LoginUserDetailsResponse> refreshUserDashboard(@Body RefreshDashboardPost refreshDashboardPost);

    @POST("event")
    Call<EventResponse> getEvent(@Body EventPost eventPost);

    @POST("exam")
    Call<ExamResponse> getExam(@Body ExamPost examPost);

    /**
     * A staff member's week for one staff_id and date, in the same weekday lists as the class
     * timetable.
     */
    @POST("stafftimetable")
    Call<StaffTimeTableResponse> stafftimetable(@Body StaffTimeTablePost staffTimeTablePost);

    /**
     * Consolidated data, sent to the path datum with ConsolidatedPost.
     */
    @POST("datum")
    Call<ConsolidatedResponse> getDatum(@Body ConsolidatedPost consolidatedPost);

    @POST("fees")
    Call<FeeResponse> getFees(@Body FeePost feePost);

    @POST("result")
    Call<ResultResponse> getResult(@Body ResultPost resultPost);

    /**
     * Attendance of all classes for one staff type, school or college as StaffPost's number
     * defines.
     */
    @POST("allclassattendance")
    Call<AllClassAttendanceResponse> allClassAttendance(@Body StaffPost staffPost);

    @POST("admin")
    Call<AdminDetails> admin(@Body AdminPost adminPost);

    /**
     * Takes the same post type as collegeattendance but answers in the month-wise
     * AttendanceResponse shape.
     */
    @POST("monthwiseattendance")
    Call<AttendanceResponse> getAllMonthwiseAttendance(@Body AttendanceofAllMonthPost attendanceofAllMonthPost);

    /**
     * Messages answer in MessageResponse, the same shape that circular uses, so both can be shown
     * the same way.
     */
    @POST("message")
    Call<MessageResponse> message(@Body MessageCenterPost messageCenterPost);

    /**
     * Staff attendance for one staff_id, with the same StaffIdPost that recipients uses.
     */
    @POST("allstaffattendance")
    Call<AllStaffAttendanceResponse> allStaffAttendance(@Body StaffIdPost staffIdPost);

    /**
     * A GET with no body or query, so nothing about the signed-in user goes with the request.
     */
    @GET("allmessage")
    Call<AllMessages> getAllMessage();

    /**
     * Reloads profile details with the sign-in post type LoginPost, answering LoginDetails.
     */
    @POST("refreshprofile")
    Call<LoginDetails> refreshProfile(@Body LoginPost loginPost);

    /** The class's week: standard and division as for the exam timetable. */
    @POST("timetable")
    Call<StaffTimeTableResponse> timetable(@Body ExamPost examPost);

    /**
     * Reads a class's home work with ExamPost; addassignment answers in this same
     * AssignmentResponse.
     */
    @POST("assignment")
    Call<AssignmentResponse> getAssignment(@Body ExamPost examPost);

    /** Answers with the class's home work, the new one included. */
    @POST("addassignment")
    Call<AssignmentResponse> addAssignment(@Body AddAssignmentPost addAssignmentPost);

    /**
     * Reads work done with ExamPost, answered in the same WorkdoneResponse as addworkdone.
     */
    @POST("workdone")
    Call<WorkdoneResponse> getWorkdone(@Body ExamPost examPost);

    /** Answers with the class's work done, the new one included. */
    @POST("addworkdone")
    Call<WorkdoneResponse> addWorkdone(@Body AddWorkdonePost addWorkdonePost);

    /** The class's circulars, in the shape of messages. */
    @POST("circular")
    Call<MessageResponse> getCircular(@Body ExamPost examPost);

    /**
     * Also a GET with no arguments, answering the same way for every caller.
     */
    @GET("gallery")
    Call<GalleryResponse> getGallery();

    /**
     * Answered by StatusResponse, so the caller reads success from its status as well as from the
     * HTTP outcome.
     */
    @POST("feedback")
    Call<StatusResponse> feedback(@Body FeedbackPost feedbackPost);

    /** The students of a class, or the staff of a group when groupname is given. */
    @POST("members")
    Call<AllStudentResponse> members(@Body MembersPost membersPost);

    /**
     * Also answered by StatusResponse; a failed save shows in status even when the HTTP call
     * succeeds.
     */
    @POST("addattendance")
    Call<StatusResponse> addAttendance(@Body AddAttendancePost addAttendancePost);

    /** A college student's period attendance; the post carries the student's uid. */
    @POST("collegeattendance")
    Call<CollegeAttendanceViewResponse> collegeAttendance(@Body AttendanceofAllMonthPost attendanceofAllMonthPost);

    /** The message recipients by tab: "All", "Staff", "Student", "Class". */
    @POST("recipients")
    Call<HashMap<String, List<MessageCategory>>> recipients(@Body StaffIdPost staffIdPost);

    /**
     * Another StatusResponse answer, checked the same way as addattendance.
     */
    @POST("sendmessage")
    Call<StatusResponse> sendMessage(@Body SendMessagePost sendMessagePost);
}
