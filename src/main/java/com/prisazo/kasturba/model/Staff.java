/*
 * Staff profile that Gson builds from each element of the "staff" array in
 * LoginUserDetailsResponse. It holds an id, a name, a card id, personal details, two phone
 * numbers, an address, a type, a section, a photo, an email and two timestamps. Every field is a
 * String and there are no setters, so an instance keeps its parsed values. The id and experience
 * getters are named getStaffid and getStaffExperince, and callers must use those names as spelled.
 */
package com.prisazo.kasturba.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Staff {

    @SerializedName("staff_id")
    @Expose
    private String staffId;
    @SerializedName("staff_name")
    @Expose
    private String staffName;
    /**
     * The card id is stored as text, with no check on its length or format.
     */
    @SerializedName("staff_rfid")
    @Expose
    private String staffRfid;
    @SerializedName("staff_date_of_birth")
    @Expose
    private String staffDateOfBirth;
    @SerializedName("staff_sex")
    @Expose
    private String staffSex;
    @SerializedName("staff_qualification")
    @Expose
    private String staffQualification;
    @SerializedName("staff_experience")
    @Expose
    private String staffExperience;
    @SerializedName("staff_designation")
    @Expose
    private String staffDesignation;
    /**
     * The two phone fields are kept apart: staffPhone1 is a second number, not a replacement, and
     * either may be null if its key is missing.
     */
    @SerializedName("staff_phone")
    @Expose
    private String staffPhone;
    @SerializedName("staff_phone1")
    @Expose
    private String staffPhone1;
    @SerializedName("staff_address")
    @Expose
    private String staffAddress;
    @SerializedName("staff_type")
    @Expose
    private String staffType;
    /**
     * The created and lastUpdated values are plain strings whose format is not fixed here, so
     * ordering them needs parsing unless the server sends a sortable form.
     */
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("last_updated")
    @Expose
    private String lastUpdated;
    @SerializedName("staff_section")
    @Expose
    private String staffSection;
    @SerializedName("staff_photo")
    @Expose
    private String staffPhoto;
    @SerializedName("staff_email")
    @Expose
    private String staffEmail;

    public String getStaffid() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getStaffRfid() {
        return staffRfid;
    }

    public String getStaffDateOfBirth() {
        return staffDateOfBirth;
    }

    public String getStaffSex() {
        return staffSex;
    }

    public String getStaffQualification() {
        return staffQualification;
    }

    public String getStaffExperince() {
        return staffExperience;
    }

    public String getStaffDesignation() {
        return staffDesignation;
    }

    public String getStaffPhone() {
        return staffPhone;
    }

    public String getStaffPhone1() {
        return staffPhone1;
    }

    public String getStaffAddress() {
        return staffAddress;
    }

    public String getStaffType() {
        return staffType;
    }

    public String getCreated() {
        return created;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public String getStaffSection() {
        return staffSection;
    }
}
