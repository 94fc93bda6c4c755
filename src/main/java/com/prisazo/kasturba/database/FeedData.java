/*
 * Defines the local database schema as constants. First come SQL column type fragments, then one
 * nested class per table, holding its table name, its column names and a COLUMNS array. Each array
 * lists one {column name, type fragment} pair per column, so a table's definition and the names
 * used to read and write it come from the same constants. Every nested class implements Android's
 * BaseColumns, which supplies the _ID constant ("_id"). Some arrays use it as their key column.
 * The file has no methods, only static final fields.
 */
package com.prisazo.kasturba.database;

import android.provider.BaseColumns;

public class FeedData {
    /**
     * Integer key that SQLite fills in when an insert leaves the column out. With AUTOINCREMENT,
     * SQLite never hands out a value the table used before, even after deletes: with rows 1, 2 and
     * 3, deleting row 3 and inserting again yields 4. SQLite accepts AUTOINCREMENT only after the
     * exact type name INTEGER PRIMARY KEY, so the "INTEGER" spelling must stay; "INT PRIMARY KEY
     * AUTOINCREMENT" would be rejected. The trailing UNIQUE adds nothing the primary key does not
     * already enforce.
     */
    static final String TYPE_PRIMARY_KEY= "INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE";
    /**
     * Holds exactly the same text as TYPE_PRIMARY_KEY, so a table using either one gets an
     * identical key column. Editing only one of the two strings would give the tables that use it
     * a different key definition from the rest.
     */
    static final String EVENT_IMAGE_PRIMARY_KEY= "INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE";
    /**
     * Text key: inserting a second row whose key value already exists breaks the constraint, so
     * each table using this fragment holds at most one row per key value. An insert that asks
     * SQLite to replace on conflict removes the earlier row instead.
     */
    static final String TYPE_STRING_PRIMARY_KEY= "TEXT PRIMARY KEY UNIQUE";
    static final String TYPE_TEXT = "TEXT";
    /**
     * Enforces distinct values without making the column the key. SQLite treats NULLs as distinct
     * under UNIQUE, so several rows may still leave such a column empty.
     */
    static final String TYPE_TEXT_UNIQUE = "TEXT UNIQUE";
    /**
     * SQLite has no date-time storage class. This type name gives the column NUMERIC affinity, so
     * the column keeps the text or number the writer supplies, and ordering follows that stored
     * form.
     */
    static final String TYPE_DATE_TIME= "DATETIME";
    /**
     * SQLite ignores the "(1)" length, so the column accepts any integer, not only 0 and 1. The
     * type name alone gives it INTEGER affinity.
     */
    static final String TYPE_BOOLEAN = "INTEGER(1)";
    /**
     * Gives the column INTEGER affinity: a text value such as "12" written here is stored as the
     * number 12, so comparisons and sorting are numeric.
     */
    static final String TYPE_INT = "INT";
    /**
     * INT with a uniqueness rule; like TYPE_TEXT_UNIQUE it still permits several NULLs.
     */
    static final String TYPE_INT_UNIQUE= "INT UNIQUE";
    /**
     * Has the same INTEGER affinity and 64-bit signed range as TYPE_INT in SQLite; the larger name
     * does not widen what the column can hold.
     */
    static final String TYPE_BIGINT = "BIGINT";

    public static class ComposeMessagecentreColumns implements BaseColumns {
        public static final String TABLE_NAME = "composemessageInfo";
        /**
         * The column text is "staffid", and it is this table's text key, so each staff id value
         * has at most one row, with its content in the single messages column.
         */
        public static final String MESSAGE_FROM = "staffid";
        public static final String MESSAGES = "messages";
        /**
         * Each inner pair in a COLUMNS array is {column name, SQL type fragment}, with the name at
         * index 0 and the type at index 1.
         */
        public static final String[][] COLUMNS = {
                {MESSAGE_FROM, TYPE_STRING_PRIMARY_KEY},
                {MESSAGES, TYPE_TEXT},
        };
    }

    //Circular Details
    public static class CircularDetails implements BaseColumns {
        public static final String TABLE_NAME = "circular";
        public static final String CIRCULARUID = "circularuid";
        public static final String CIRCULARLIST = "circularlist";
        public static final String CIRCULAR_CLASS = "standard";
        public static final String CIRCULAR_SECTION = "division";
        /**
         * circularuid is the text key, so there is one row per circular uid. CIRCULAR_CLASS and
         * CIRCULAR_SECTION use the column texts "standard" and "division", the same texts several
         * other tables here use, so one name filters each of those tables.
         */
        public static final String[][] COLUMNS = {
                {CIRCULARUID, TYPE_STRING_PRIMARY_KEY},
                {CIRCULARLIST, TYPE_TEXT},
                {CIRCULAR_CLASS, TYPE_TEXT},
                {CIRCULAR_SECTION, TYPE_TEXT},


        };
    }

    //Dashboard Items
    public static class DashBoardItemsColumns implements BaseColumns {
        public static final String TABLE_NAME = "dashboardItems";
        public static final String UID = "uid";
        /**
         * The column text is "dashboradItem", spelled as shown, so queries must use this constant
         * or that exact spelling to reach it.
         */
        public static final String DASHBOARDITEM = "dashboradItem";
        public static final String[][] COLUMNS = {
                {UID, TYPE_STRING_PRIMARY_KEY},
                {DASHBOARDITEM, TYPE_TEXT},
        };
    }

    //Staff Messages Info
    public static class MessagecentreColumnsstaff implements BaseColumns {
        public static final String TABLE_NAME = "messageInfoStaff";
        public static final String MESSAGE_ID = "message_id";
        public static final String MESSAGE_DESCRIPTION = "message_description";
        public static final String MESSAGE_DATE = "message_date";
        /**
         * The constants AcademicType and StaffID hold the column texts "Academictype" and
         * "staffID"; the constants, not their own spelling, decide which columns are addressed.
         */
        public static final String AcademicType = "Academictype";
        public static final String StaffID="staffID";
        /**
         * message_id is the text key, so each message id has one row. staffID is plain text with
         * no uniqueness rule, so one staff id may appear on many messages.
         */
        public static final String[][] COLUMNS = {
                {MESSAGE_ID, TYPE_STRING_PRIMARY_KEY},
                {MESSAGE_DESCRIPTION, TYPE_TEXT},
                {MESSAGE_DATE, TYPE_TEXT},
                {AcademicType, TYPE_TEXT},
                {StaffID, TYPE_TEXT},


        };
    }


    //Messages Info
    public static class MessagecentreColumns implements BaseColumns {
        public static final String TABLE_NAME = "messageInfo";
        /**
         * In this class UID resolves to "student_id", while UID in DashBoardItemsColumns,
         * FeedBackDetails and ResultDetails resolves to "uid", so always read it through its
         * class.
         */
        public static final String UID = "student_id";
        public static final String MESSAGE_ID = "message_id";
        public static final String MESSAGE_DESCRIPTION = "message_description";
        public static final String MESSAGE_DATE = "message_date";
        public static final String MESSAGE_CLASS = "message_class";
        public static final String MESSAGE_SECTION = "message_section";
        /**
         * No column here is a primary key. message_id is only UNIQUE: a second insert with the
         * same message id fails, yet rows with no message id can repeat. student_id has no
         * constraint, so one student may have many rows.
         */
        public static final String[][] COLUMNS = {
                {MESSAGE_ID, TYPE_TEXT_UNIQUE},
                {UID, TYPE_TEXT},
                {MESSAGE_DESCRIPTION, TYPE_TEXT},
                {MESSAGE_DATE, TYPE_TEXT},
                {MESSAGE_CLASS, TYPE_TEXT},
                {MESSAGE_SECTION, TYPE_TEXT},


        };
    }


    //StaffProfile
    public static class StaffProfile implements BaseColumns {
        public static final String TABLE_NAME = "StaffProfile";
        public static final String STAFFID = "staffid";
        public static final String STAFFNAME = "staffname";
        /**
         * The column text "astaffrfid" begins with an extra "a"; use the constant rather than
         * retyping the name.
         */
        public static final String STAFFRFID = "astaffrfid";
        public static final String STAFFDOB = "staffdob";
        public static final String STAFFSEX = "staffsex";
        public static final String STAFFQUALIFICATION = "staffqualification";
        public static final String STAFFEXP = "staffwexperience";
        public static final String STAFFDES = "staffdes";
        public static final String STAFFPHONE1 = "staffphone1";
        /**
         * STAFFPHONR ("staffphone") and STAFFPHONE1 ("staffphone1") are separate columns. Both
         * appear in COLUMNS, in the opposite order to their declarations here.
         */
        public static final String STAFFPHONR = "staffphone";
        public static final String STAFFADRESS = "staffadrress";
        public static final String STAFFTYPE = "stafftype";
        public static final String STAFFPHOTO = "staffphoto";
        public static final String STAFFISLOGIN = "stafflogin";
        public static final String STAFFISACTIVE = "staffisactive";
        public static final String STAFFSECTION = "staffsection";
        public static final String CREATEDDATE = "createddate";
        public static final String MODIFIEDDATE = "modifieddate";
        /**
         * staffid is the text key, so there is one profile row per staff id. stafflogin and
         * staffisactive use TYPE_BOOLEAN, which accepts any integer. createddate and modifieddate
         * use TYPE_DATE_TIME and keep whatever stored form the writer supplies.
         */
        public static final String[][] COLUMNS = {
                {STAFFID, TYPE_STRING_PRIMARY_KEY},
                {STAFFNAME, TYPE_TEXT},
                {STAFFRFID, TYPE_TEXT},
                {STAFFDOB, TYPE_TEXT},
                {STAFFSEX, TYPE_TEXT},
                {STAFFQUALIFICATION, TYPE_TEXT},
                {STAFFEXP, TYPE_TEXT},
                {STAFFDES, TYPE_TEXT},
                {STAFFPHONR, TYPE_TEXT},
                {STAFFPHONE1, TYPE_TEXT},
                {STAFFADRESS, TYPE_TEXT},
                {STAFFTYPE, TYPE_TEXT},
                {STAFFPHOTO, TYPE_TEXT},
                {STAFFISLOGIN, TYPE_BOOLEAN},
                {STAFFISACTIVE, TYPE_BOOLEAN},
                {STAFFSECTION, TYPE_TEXT},
                {CREATEDDATE, TYPE_DATE_TIME},
                {MODIFIEDDATE, TYPE_DATE_TIME},


        };
    }

    //StudentProfile
    public static class StudentProfile implements BaseColumns {
        public static final String TABLE_NAME = "StudentProfile";
        public static final String STUDENTUID = "studentuid";
        public static final String LOGINTYPE = "logintype";
        public static final String ISLOGIN = "islogin";
        public static final String ISACTIVE = "active";
        public static final String STUDENTSTATS = "student_stats_no";
        public static final String STUDENTADHAAR = "student_addhar_number";
        public static final String STUDENTDIVISION = "stddivision";
        public static final String STUDENTSTANDARD = "stdstandard";
        public static final String ROLLNUMBER = "stdrollnumber";
        public static final String STUDENTREGNUMBER= "stdregno";
        public static final String STUDENTNAME = "stdname";
        public static final String STUDENTSEX = "stdsex";
        public static final String STUDENTDOB = "stddob";
        public static final String STUDENTCITY = "stdcity";
        public static final String STUDENTPINCODE= "stdpincode";
        public static final String STUDENTREGION= "stdregion";
        public static final String STUDENTCASTE= "stdcaste";
        public static final String STUDENTCATEGORY= "stdcategory";
        public static final String STUDENTFATHERNAME = "stdfathername";
        public static final String STUDENTFATHERPHONE = "stdfatherphone";
        public static final String STUDENTMOTHERNAME = "stdmothername";
        /**
         * STUDENTMOTHERPHONE maps to the column text "stdphone", while the father's phone column
         * is "stdfatherphone", so the two phone columns do not share a naming pattern.
         */
        public static final String STUDENTMOTHERPHONE= "stdphone";
        public static final String STUDENTADMLANG= "stdadmlang";
        public static final String STUDENTFIRSTLANG= "stdfirstlang";
        public static final String STUDENTELECTIVE= "stdelective";
        public static final String STUDENTPHOTOID= "stdphotoid";
        public static final String STUDENTSTATUS= "stdstatus";
        /**
         * studentuid is the text key. Besides the islogin and active flags, stdrollnumber is the
         * only integer column, so roll numbers sort numerically (2 before 10). Every other field
         * is text, phone numbers and pincode included, and compares character by character.
         */
        public static final String[][] COLUMNS = {
                {STUDENTUID, TYPE_STRING_PRIMARY_KEY},
                {LOGINTYPE, TYPE_TEXT},
                {ISLOGIN, TYPE_BOOLEAN},
                {ISACTIVE, TYPE_BOOLEAN},
                {STUDENTSTATS, TYPE_TEXT},
                {STUDENTADHAAR, TYPE_TEXT},
                {STUDENTDIVISION, TYPE_TEXT},
                {STUDENTSTANDARD, TYPE_TEXT},
                {ROLLNUMBER, TYPE_INT},
                {STUDENTREGNUMBER, TYPE_TEXT},
                {STUDENTNAME, TYPE_TEXT},
                {STUDENTSEX, TYPE_TEXT},
                {STUDENTDOB, TYPE_TEXT},
                {STUDENTCITY, TYPE_TEXT},
                {STUDENTPINCODE, TYPE_TEXT},
                {STUDENTREGION, TYPE_TEXT},
                {STUDENTCASTE, TYPE_TEXT},
                {STUDENTCATEGORY, TYPE_TEXT},
                {STUDENTFATHERNAME, TYPE_TEXT},
                {STUDENTFATHERPHONE, TYPE_TEXT},
                {STUDENTMOTHERNAME, TYPE_TEXT},
                {STUDENTMOTHERPHONE, TYPE_TEXT},
                {STUDENTADMLANG, TYPE_TEXT},
                {STUDENTFIRSTLANG, TYPE_TEXT},
                {STUDENTELECTIVE, TYPE_TEXT},
                {STUDENTPHOTOID, TYPE_TEXT},
                {STUDENTSTATUS, TYPE_TEXT},


        };
    }




    //Teachers List
    public static class TeachersColumns implements BaseColumns {
        public static final String TABLE_NAME = "staff";
        public static final String STAFFNAME = "staffname";
        public static final String STAFFID = "staffid";
        /**
         * _ID resolves to "_id" from BaseColumns and is an autoincrementing integer key, so every
         * row gets its own id even when staffid repeats. staffid is plain text with no uniqueness
         * rule.
         */
        public static final String[][] COLUMNS = {
                {_ID, TYPE_PRIMARY_KEY},
                {STAFFNAME, TYPE_TEXT},
                {STAFFID, TYPE_TEXT},


        };
    }


    //Subjects List
    public static class SubjectsColumns implements BaseColumns {
        public static final String TABLE_NAME = "subjects";
        public static final String SUBJECTID = "subjectid";
        public static final String STANDARDNAME = "standardname";
        /**
         * The column text "sectionName" is mixed case, unlike the all-lowercase names beside it.
         */
        public static final String SECTIONNAME = "sectionName";
        public static final String SUBJECTNAME = "subjectname";
        /**
         * subjectid is the text key, so a subject id can have only one row, carrying a single
         * standard and section.
         */
        public static final String[][] COLUMNS = {
                {SUBJECTID, TYPE_STRING_PRIMARY_KEY},
                {STANDARDNAME, TYPE_TEXT},
                {SECTIONNAME, TYPE_TEXT},
                {SUBJECTNAME, TYPE_TEXT},


        };
    }



    //Standard Attendance status
    public static class StandardAttendanceStatus implements BaseColumns {
        public static final String TABLE_NAME = "standardattendance";
        /**
         * The column texts drop an "n" from attendance, for example "attendacestatus", although
         * the constant names keep it; rely on the constants.
         */
        public static final String ATTENDANCESTANDARDID = "attendacestandardid";
        public static final String ATTENDANCESTANDARDNAME = "attendacestandardname";
        public static final String ATTENDANCESTANDARDDIVISIONNAME = "attendacestandarddivisionname";
        public static final String ATTENDANCESTAFFID = "attendacestaffid";
        public static final String ATTENDANCESTATUS = "attendacestatus";
        public static final String ATTENDANCEDATE = "attendacedate";
        public static final String STATUS = "status";
        public static final String ATTENDANCEPERIOD = "period";
        /**
         * _id is an autoincrementing key, so the same standard, date and period can be saved more
         * than once, each as its own row. attendacestatus and attendacedate are text, while status
         * and period are integer columns, so periods sort numerically.
         */
        public static final String[][] COLUMNS = {
                {_ID, EVENT_IMAGE_PRIMARY_KEY},
                {ATTENDANCESTANDARDID,TYPE_TEXT},
                {ATTENDANCESTANDARDNAME, TYPE_TEXT},
                {ATTENDANCESTANDARDDIVISIONNAME, TYPE_TEXT},
                {ATTENDANCESTAFFID, TYPE_TEXT},
                {ATTENDANCESTATUS, TYPE_TEXT},
                {ATTENDANCEDATE, TYPE_TEXT},
                {STATUS, TYPE_INT},
                {ATTENDANCEPERIOD, TYPE_INT},


        };
    }

    //All Student Details
    public static class AllStudentDetails implements BaseColumns {
        public static final String TABLE_NAME = "allstudentDetails";
        public static final String ROLLNUM = "rollnum";
        public static final String SERIALNUM = "serialnum";
        public static final String STANDARDNAME = "studentstandardname";
        public static final String STANDARDDIVISION = "studentstandarddivision";
        public static final String STUDENTNAME = "name";
        public static final String PHONENUM = "phonenum";
        public static final String EMERGENCYNUM = "emergencynum";
        public static final String EMERGENCYEMAIL = "mail";
        /**
         * STUDENTSTATUS and ATTENDANCESTATUS hold the texts "studentstaus" and "attendancestaus",
         * spelled as shown.
         */
        public static final String STUDENTSTATUS = "studentstaus";
        public static final String ATTENDANCESTATUS = "attendancestaus";
        /**
         * This array declares no key or unique column, so nothing here stops the same student
         * being stored twice. rollnum and serialnum are integers and sort numerically;
         * studentstaus is an integer column, while attendancestaus is text.
         */
        public static final String[][] COLUMNS = {
                {ROLLNUM, TYPE_INT},
                {SERIALNUM, TYPE_INT},
                {STANDARDNAME, TYPE_TEXT},
                {STANDARDDIVISION, TYPE_TEXT},
                {STUDENTNAME, TYPE_TEXT},
                {PHONENUM, TYPE_TEXT},
                {EMERGENCYNUM, TYPE_TEXT},
                {EMERGENCYEMAIL, TYPE_TEXT},
                {STUDENTSTATUS, TYPE_INT},
                {ATTENDANCESTATUS, TYPE_TEXT},


        };
    }


    //Feedback Details
    public static class FeedBackDetails implements BaseColumns {
        public static final String TABLE_NAME = "feedBackInfo";
        public static final String UID = "uid";
        public static final String FEEDBACK = "feedback";
        public static final String FEEDBACK_CLASS = "standard";
        public static final String FEEDBACK_SECTION = "division";
        /**
         * uid is the text key even though it is listed second: the type fragment, not the position
         * in the array, makes a column the key.
         */
        public static final String[][] COLUMNS = {
                {FEEDBACK, TYPE_TEXT},
                {UID, TYPE_STRING_PRIMARY_KEY},
                {FEEDBACK_CLASS, TYPE_TEXT},
                {FEEDBACK_SECTION, TYPE_TEXT}


        };
    }


    //Staff Groups List
    public static class AllStaffDetails implements BaseColumns {
        public static final String TABLE_NAME = "allStaffDetails";
        public static final String GROUPNAME= "groupname";
        /**
         * staffcount is a TEXT column, so values written as numbers are stored as text and
         * compared character by character: sorting by it puts "10" before "9".
         */
        public static final String STAFFCOUNT = "staffcount";
        public static final String GROUPCOLOR = "groupcolor";
        /**
         * _id is the autoincrementing key. groupname has no uniqueness rule, so two rows can share
         * a group name.
         */
        public static final String[][] COLUMNS = {
                {_ID, EVENT_IMAGE_PRIMARY_KEY},
                {GROUPNAME, TYPE_TEXT},
                {STAFFCOUNT, TYPE_TEXT},
                {GROUPCOLOR, TYPE_TEXT},


        };
    }


    //Standard List
    public static class AllStandardDetails implements BaseColumns {
        /**
         * The table text is "allstandarDetails", with the capital D directly after "standar"; use
         * the constant.
         */
        public static final String TABLE_NAME = "allstandarDetails";
        public static final String STANDARDNAME = "standardname";
        public static final String STANDARDID = "standardid";
        public static final String STANDARDSECTION = "standardsection";
        public static final String STANDARDCOLOUR = "standardcolour";
        /**
         * STUDENTCOUNT's column text is "standardcount", not a name containing "student".
         */
        public static final String STUDENTCOUNT = "standardcount";
        public static final String STUDENTPRESENTCOUNT = "studentpresentcount";
        public static final String UPCOMINGASIGNAMENTS ="upcomingassignemts";
        public static final String UPCOMINGWORKDONE = "upcomingworkdone";
        public static final String STAFFTYPE = "stafftype";
        /**
         * The count columns and stafftype are integer columns here, whereas stafftype in
         * StaffProfile is text; the same column name has a different type in each table.
         */
        public static final String[][] COLUMNS = {
                {_ID, EVENT_IMAGE_PRIMARY_KEY},
                {STANDARDNAME, TYPE_TEXT},
                {STANDARDID, TYPE_TEXT},
                {STANDARDSECTION, TYPE_TEXT},
                {STANDARDCOLOUR, TYPE_TEXT},
                {STUDENTCOUNT, TYPE_INT},
                {STUDENTPRESENTCOUNT, TYPE_INT},
                {UPCOMINGASIGNAMENTS, TYPE_INT},
                {UPCOMINGWORKDONE, TYPE_INT},
                {STAFFTYPE, TYPE_INT},


        };
    }

    //Student FeeInfo Details
    public static class FeeDetails implements BaseColumns {
        public static final String TABLE_NAME = "feedetails";
        public static final String FEE_ROLLNO = "feerollno";
        public static final String FEE_PAID = "feepaid";
        public static final String FEE_DUE= "feedue";
        /**
         * feerollno is the text key, so each roll number has one fee row. feepaid and feedue are
         * text, so amounts compare as strings: "1000" sorts before "500".
         */
        public static final String[][] COLUMNS = {
                {FEE_ROLLNO, TYPE_STRING_PRIMARY_KEY},
                {FEE_PAID, TYPE_TEXT},
                {FEE_DUE, TYPE_TEXT},


        };
    }


    //MonthwiseAttendance
    public static class MonthwiseAttendance implements BaseColumns {
        public static final String TABLE_NAME = "monthwiseattendance";
        public static final String MONTHWISE_ROLLNO = "monthwiserollno";
        public static final String MONTH= "month";
        public static final String ATTENDANCE_MONTHWISESTATUS = "attendancestatus";
        /**
         * No key is declared, so one roll number may have many month rows, and the same roll
         * number and month pair can also repeat.
         */
        public static final String[][] COLUMNS = {
                {MONTHWISE_ROLLNO, TYPE_TEXT},
                {MONTH, TYPE_TEXT},
                {ATTENDANCE_MONTHWISESTATUS, TYPE_TEXT},
        };
    }




    //Attendance Details
    public static class Attendance implements BaseColumns {
        public static final String TABLE_NAME = "attendance";
        public static final String ATTENDANCE_TOTAL = "total";
        public static final String ATTENDANCE_PRESENT = "present";
        public static final String ATTENDANCE_PERCENTAGE = "percentage";
        public static final String ATTENDANCE_LIST = "attendancelist";
        /**
         * Holds "attendancelist", the same text as ATTENDANCE_LIST, so both constants address the
         * single attendancelist column; it has no separate entry in COLUMNS.
         */
        public static final String ATTENDANCE_Monthwise = "attendancelist";
        public static final String ATTENDANCE_CLASS = "standard";
        public static final String ATTENDANCE_SECTION = "division";
        public static final String ATTENDANCE_ROLLNO = "rollno";
        /**
         * No key is declared, so the same rollno, standard and division can repeat. rollno is an
         * integer column, while total, present and percentage are text: "9.5" compares greater
         * than "85" in percentage.
         */
        public static final String[][] COLUMNS = {
                {ATTENDANCE_ROLLNO,TYPE_INT},
                {ATTENDANCE_CLASS, TYPE_TEXT},
                {ATTENDANCE_SECTION, TYPE_TEXT},
                {ATTENDANCE_TOTAL, TYPE_TEXT},
                {ATTENDANCE_PRESENT, TYPE_TEXT},
                {ATTENDANCE_PERCENTAGE, TYPE_TEXT},
                {ATTENDANCE_LIST, TYPE_TEXT},


        };
    }


    //Timetable Details
    public static class TimeTable implements BaseColumns {
        public static final String TABLE_NAME = "timetable";
        public static final String TIMETABLE_CLASS = "standard";
        public static final String TIMETABLE_SECTION = "division";
        public static final String TIMETABLE_WEEKSTARTDATE= "weekstartdate";
        public static final String TIMETABLE_MONDAY = "monday";
        public static final String TIMETABLE_TUESDAY = "tuesday";
        /**
         * The day column texts "wednsday" and "thursady" are spelled as shown. StaffTimeTable uses
         * the same texts, so a day constant from either class names the matching column in both
         * tables.
         */
        public static final String TIMETABLE_WEDNSADY = "wednsday";
        public static final String TIMETABLE_THUESDAY = "thursady";
        public static final String TIMETABLE_FRIDAY = "friday";
        public static final String TIMETABLE_SATURDAY = "saturday";
        /**
         * No key is declared: the same standard, division and week start can be stored in several
         * rows. weekstartdate is text, so ordering by it follows date order only if the writer
         * uses a form whose text order matches date order, such as year-month-day.
         */
        public static final String[][] COLUMNS = {
                {TIMETABLE_CLASS, TYPE_TEXT},
                {TIMETABLE_SECTION, TYPE_TEXT},
                {TIMETABLE_WEEKSTARTDATE, TYPE_TEXT},
                {TIMETABLE_MONDAY, TYPE_TEXT},
                {TIMETABLE_TUESDAY, TYPE_TEXT},
                {TIMETABLE_WEDNSADY, TYPE_TEXT},
                {TIMETABLE_THUESDAY, TYPE_TEXT},
                {TIMETABLE_FRIDAY, TYPE_TEXT},
                {TIMETABLE_SATURDAY, TYPE_TEXT},


        };
    }

    //StaffTimetable Details
    public static class StaffTimeTable implements BaseColumns {
        public static final String TABLE_NAME = "stafftimetable";
        /**
         * TIMETABLE_ID's column text is "staff_id", so rows here are looked up by staff id rather
         * than by standard and division.
         */
        public static final String TIMETABLE_ID = "staff_id";
        public static final String TIMETABLE_WEEKSTARTDATE= "weekstartdate";
        public static final String TIMETABLE_MONDAY = "monday";
        public static final String TIMETABLE_TUESDAY = "tuesday";
        public static final String TIMETABLE_WEDNSADY = "wednsday";
        public static final String TIMETABLE_THUESDAY = "thursady";
        public static final String TIMETABLE_FRIDAY = "friday";
        public static final String TIMETABLE_SATURDAY = "saturday";
        /**
         * Has the same day columns as TimeTable but no key: a staff id may appear for many weeks
         * and may also repeat for one week.
         */
        public static final String[][] COLUMNS = {
                {TIMETABLE_ID, TYPE_TEXT},
                {TIMETABLE_WEEKSTARTDATE, TYPE_TEXT},
                {TIMETABLE_MONDAY, TYPE_TEXT},
                {TIMETABLE_TUESDAY, TYPE_TEXT},
                {TIMETABLE_WEDNSADY, TYPE_TEXT},
                {TIMETABLE_THUESDAY, TYPE_TEXT},
                {TIMETABLE_FRIDAY, TYPE_TEXT},
                {TIMETABLE_SATURDAY, TYPE_TEXT},


        };
    }

    //Student WorkDoneDetails
    public static class StudentWorkdoneDetails implements BaseColumns {
        public static final String TABLE_NAME = "studentworkdone";
        /**
         * WORKDONE's column text is "workdoneno".
         */
        public static final String WORKDONE = "workdoneno";
        public static final String WORKDONE_CLASS= "standard";
        public static final String WORKDONE_SECTION= "division";
        /**
         * No key is declared, and workdoneno is text, so it sorts character by character and can
         * repeat within a standard and division.
         */
        public static final String[][] COLUMNS = {
                {WORKDONE, TYPE_TEXT},
                {WORKDONE_CLASS, TYPE_TEXT},
                {WORKDONE_SECTION, TYPE_TEXT},


        };
    }


    //Staff WorkdoneDetails
    public static class WorkdoneColumns implements BaseColumns {
        public static final String TABLE_NAME = "workdoneInfo";
        public static final String WORKDONEID = "workdoneid";
        public static final String TEACHER = "teacher";
        public static final String STANDARD = "standard";
        public static final String DIVISION = "division";
        public static final String SUBJECT = "subject";
        public static final String SUBJECTNAME = "subjectname";
        public static final String STAFFNAME= "staffname";
        public static final String START_TIME = "starttime";
        public static final String END_TIME = "endtime";
        public static final String WORKDONE_NAME = "workdonename";
        public static final String DETAILS= "details";
        public static final String ATTACHEDIMAGEFILES = "attachedimagefiles";
        public static final String ATTACHEDDOCFILES = "attacheddocfiles";
        public static final String STATUS = "status";
        public static final String NOTIFYSMS = "notifysms";
        public static final String WORKDONE_DATE = "workdonedate";
        /**
         * workdoneid is an autoincrementing integer key: inserts that omit it get the next id, and
         * AUTOINCREMENT keeps ids from being reused after deletes. status and notifysms are
         * integer columns. starttime, endtime and workdonedate are text, so their order follows
         * the text form the writer stores.
         */
        public static final String[][] COLUMNS = {
                {WORKDONEID, EVENT_IMAGE_PRIMARY_KEY},
                {TEACHER, TYPE_TEXT},
                {STANDARD, TYPE_TEXT},
                {DIVISION, TYPE_TEXT},
                {SUBJECT, TYPE_TEXT},
                {SUBJECTNAME, TYPE_TEXT},
                {STAFFNAME, TYPE_TEXT},
                {START_TIME, TYPE_TEXT},
                {END_TIME, TYPE_TEXT},
                {WORKDONE_NAME, TYPE_TEXT},
                {DETAILS, TYPE_TEXT},
                {ATTACHEDIMAGEFILES, TYPE_TEXT},
                {ATTACHEDDOCFILES, TYPE_TEXT},
                {STATUS, TYPE_INT},
                {NOTIFYSMS, TYPE_INT},
                {WORKDONE_DATE, TYPE_TEXT},


        };
    }


    //ResultDetails
    public static class ResultDetails implements BaseColumns {
        public static final String TABLE_NAME = "resultInfo";
        public static final String UID = "uid";
        public static final String RESULTS = "results";
        public static final String RESULT_CLASS = "standard";
        public static final String RESULT_SECTION = "division";
        /**
         * As in FeedBackDetails, uid is the text key despite being listed second, giving one
         * results row per uid. standard and division are plain text.
         */
        public static final String[][] COLUMNS = {
                {RESULTS, TYPE_TEXT},
                {UID, TYPE_STRING_PRIMARY_KEY},
                {RESULT_CLASS, TYPE_TEXT},
                {RESULT_SECTION, TYPE_TEXT}


        };
    }

    //EventDetails
    public static class EventDetails implements BaseColumns {
        public static final String TABLE_NAME = "eventInfo";
        public static final String EVENT_UID = "eventuid";
        public static final String EVENTS = "events";
        /**
         * No key is declared. eventuid is plain TEXT with no uniqueness rule, so the same event
         * uid may be stored in several rows.
         */
        public static final String[][] COLUMNS = {
                {EVENTS, TYPE_TEXT},
                {EVENT_UID, TYPE_TEXT},
        };
    }

    //Exam Details
    public static class ExamDetails implements BaseColumns {
        public static final String TABLE_NAME = "examInfo";
        public static final String EXAMS = "exams";
        public static final String EXAM_CLASS = "standard";
        public static final String EXAM_SECTION = "division";
        /**
         * No key is declared, so several exam rows may share one standard and division.
         */
        public static final String[][] COLUMNS = {
                {EXAMS, TYPE_TEXT},
                {EXAM_CLASS, TYPE_TEXT},
                {EXAM_SECTION, TYPE_TEXT}


        };
    }


    //Student AssignmentDetails
    public static class StudentAssignmentDetails implements BaseColumns {
        public static final String TABLE_NAME = "studentassignment";
        public static final String ASSIGNMENTS = "assignments";
        public static final String ASSIGNMENT_CLASS = "standard";
        public static final String ASSIGNMENT_SECTION = "division";
        /**
         * No key is declared, so several assignment rows may share one standard and division.
         */
        public static final String[][] COLUMNS = {
                {ASSIGNMENTS, TYPE_TEXT},
                {ASSIGNMENT_CLASS, TYPE_TEXT},
                {ASSIGNMENT_SECTION, TYPE_TEXT}


        };
    }


    //Staff AssignmentDetails
    public static class AssignmentColumns implements BaseColumns {
        public static final String TABLE_NAME = "assignmentInfo";
        public static final String ASSIGNMENTID = "assignmentid";
        public static final String TEACHER = "teacher";
        public static final String STANDARD = "standard";
        public static final String DIVISION = "division";
        public static final String SUBJECT = "subject";
        public static final String SUBJECTNAME = "subjectname";
        public static final String STAFFNAME= "staffname";
        public static final String START_DATE = "startdate";
        public static final String END_DATE = "enddate";
        public static final String ASSIGNMENT_NAME = "assignmentname";
        public static final String DETAILS= "details";
        public static final String ATTACHEDIMAGEFILES = "attachedimagefiles";
        public static final String ATTACHEDDOCFILES = "attacheddocfiles";
        public static final String STATUS = "status";
        public static final String NOTIFYSMS = "notifysms";
        /**
         * Has the same layout as WorkdoneColumns, with startdate and enddate in place of
         * starttime, endtime and the workdonedate column. assignmentid is the autoincrementing
         * integer key; status and notifysms are integers.
         */
        public static final String[][] COLUMNS = {
                {ASSIGNMENTID, EVENT_IMAGE_PRIMARY_KEY},
                {TEACHER, TYPE_TEXT},
                {STANDARD, TYPE_TEXT},
                {DIVISION, TYPE_TEXT},
                {SUBJECT, TYPE_TEXT},
                {SUBJECTNAME, TYPE_TEXT},
                {STAFFNAME, TYPE_TEXT},
                {START_DATE, TYPE_TEXT},
                {END_DATE, TYPE_TEXT},
                {ASSIGNMENT_NAME, TYPE_TEXT},
                {DETAILS, TYPE_TEXT},
                {ATTACHEDIMAGEFILES, TYPE_TEXT},
                {ATTACHEDDOCFILES, TYPE_TEXT},
                {STATUS, TYPE_INT},
                {NOTIFYSMS, TYPE_INT},


        };
    }


    //Favourite Photos
    public static class FavouriteColumns implements BaseColumns {
        public static final String TABLE_NAME = "favouriteInfo";
        public static final String FAVOURITE_URL = "favourite_url";
        public static final String FAVOURITE_IMAGENAME= "favourite_imagename";
        public static final String FAVOURITE_ALBUMNAME = "favourite_albumname";
        public static final String IS_FAVORITE= "is_favorite";
        /**
         * favourite_url is UNIQUE, so saving the same URL twice fails, or, with replace on
         * conflict, removes the earlier row. _id is the autoincrementing key. "staffname" and
         * "subjectname" appear as literal texts with no constant in this class, so code naming
         * them must use those exact strings. is_favorite is an integer column.
         */
        public static final String[][] COLUMNS = {
                {_ID, EVENT_IMAGE_PRIMARY_KEY},
                {FAVOURITE_URL, TYPE_TEXT_UNIQUE},
                {FAVOURITE_IMAGENAME, TYPE_TEXT},
                {"staffname", TYPE_TEXT},
                {"subjectname", TYPE_TEXT},
                {FAVOURITE_ALBUMNAME, TYPE_TEXT},
                {IS_FAVORITE, TYPE_INT},
        };
    }

}
