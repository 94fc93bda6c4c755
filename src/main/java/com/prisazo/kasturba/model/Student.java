/*
 * Gson-filled profile of one student: identity numbers, class placement, personal and family
 * details, languages and a profile path. Every field is a String, numbers and dates included, so
 * values reach the screens as the server sent them, leading zeros kept, and nothing is parsed
 * here. There are no setters, and a key missing from the JSON leaves its field null, so any getter
 * may return null.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * type is the login type, "student". Dates are "yyyy-MM-dd".
 */
public class Student {

    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Read through getUID, in that casing; this class has no getUid.
     */
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("student_division")
    @Expose
    private String studentDivision;
    @SerializedName("student_standard")
    @Expose
    private String studentStandard;
    @SerializedName("student_roll_no")
    @Expose
    private String studentRollNo;
    @SerializedName("student_reg_no")
    @Expose
    private String studentRegNo;
    @SerializedName("student_name")
    @Expose
    private String studentName;
    @SerializedName("student_sex")
    @Expose
    private String studentSex;
    /**
     * Raw server text; DateUtil's formatters turn a valid date into the shown form and hand any
     * other text back unchanged.
     */
    @SerializedName("student_date_of_birth")
    @Expose
    private String studentDateOfBirth;
    @SerializedName("student_city")
    @Expose
    private String studentCity;
    /**
     * Kept as text, so a pincode or phone number with a leading zero is not altered.
     */
    @SerializedName("student_pincode")
    @Expose
    private String studentPincode;
    @SerializedName("student_religion")
    @Expose
    private String studentReligion;
    @SerializedName("student_category")
    @Expose
    private String studentCategory;
    @SerializedName("student_father_name")
    @Expose
    private String studentFatherName;
    @SerializedName("student_father_phone")
    @Expose
    private String studentFatherPhone;
    @SerializedName("student_mother_name")
    @Expose
    private String studentMotherName;
    @SerializedName("student_mother_phone")
    @Expose
    private String studentMotherPhone;
    @SerializedName("student_admission_lang")
    @Expose
    private String studentAdmissionLang;
    /**
     * Read through getstudent_addhar_number, named after the JSON key rather than the field, so
     * the usual getter name does not exist.
     */
    @SerializedName("student_addhar_number")
    @Expose
    private String studentAddharNumber;
    /**
     * Likewise read only through getstudent_stats_no.
     */
    @SerializedName("student_stats_no")
    @Expose
    private String studentStatsNo;
    @SerializedName("student_first_lang")
    @Expose
    private String studentFirstLang;
    /**
     * Only this one elective key is mapped; JSON keys with no matching field are ignored by Gson.
     */
    @SerializedName("student_elective1")
    @Expose
    private String studentElective1;
    /**
     * The path as the server sends it; nothing here joins it to the base address.
     */
    @SerializedName("student_profile_path")
    @Expose
    private String studentProfilePath;
    @SerializedName("student_state")
    @Expose
    private String studentState;

    /**
     * Returns the login type as sent; being a String, it must be compared with equals.
     */
    public String getType() {
        return type;
    }

    public String getUID() {
        return uid;
    }

    public String getStudentDivision() {
        return studentDivision;
    }

    public String getStudentStandard() {
        return studentStandard;
    }

    public String getStudentRollNo() {
        return studentRollNo;
    }

    public String getStudentRegNo() {
        return studentRegNo;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentSex() {
        return studentSex;
    }

    public String getStudentDateOfBirth() {
        return studentDateOfBirth;
    }

    public String getStudentCity() {
        return studentCity;
    }

    public String getStudentPincode() {
        return studentPincode;
    }

    public String getStudentReligion() {
        return studentReligion;
    }

    public String getStudentCategory() {
        return studentCategory;
    }

    public String getStudentFatherName() {
        return studentFatherName;
    }

    public String getStudentFatherPhone() {
        return studentFatherPhone;
    }

    public String getStudentMotherName() {
        return studentMotherName;
    }

    public String getStudentMotherPhone() {
        return studentMotherPhone;
    }

    public String getStudentAdmissionLang() {
        return studentAdmissionLang;
    }

    public String getstudent_addhar_number() {
        return studentAddharNumber;
    }

    public String getstudent_stats_no() {
        return studentStatsNo;
    }

    public String getStudentFirstLang() {
        return studentFirstLang;
    }

    public String getStudentElective1() {
        return studentElective1;
    }

    public String getStudentProfilePath() {
        return studentProfilePath;
    }

    public String getStudentState() {
        return studentState;
    }
}
