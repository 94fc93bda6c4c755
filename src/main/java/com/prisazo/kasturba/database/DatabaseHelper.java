/*
 * Keeps a local SQLite store of student and staff profiles, class and student lists, attendance,
 * timetables, messages, drafts, results, fees and gallery favourites, all behind one
 * SQLiteOpenHelper. onCreate builds all the tables at schema version 10, most of them from
 * FeedData name/type column pairs through createTable, while onUpgrade adds or rebuilds a subset
 * on existing installs. Insert and update methods fill ContentValues and write through the handle
 * from DatabaseManager.getInstance().openDatabase(). Select and delete methods use this helper's
 * own getReadableDatabase() or getWritableDatabase(). Many tables are kept with an insert/update
 * pair keyed on the same columns. Inserts return SQLite's row id or -1, updates return the number
 * of rows changed, and selects hand the caller a Cursor to read and close.
 */
package com.prisazo.kasturba.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prisazo.kasturba.model.AddAssignmentPost;
import com.prisazo.kasturba.model.AddAttendancePost;
import com.prisazo.kasturba.model.AddWorkdonePost;
import com.prisazo.kasturba.model.AllClas;
import com.prisazo.kasturba.model.AllStaf;
import com.prisazo.kasturba.model.AllStudent;
import com.prisazo.kasturba.model.Attendance;
import com.prisazo.kasturba.model.GalleryFavorite;
import com.prisazo.kasturba.model.Message;
import com.prisazo.kasturba.model.Staff;
import com.prisazo.kasturba.model.Student;
import com.prisazo.kasturba.model.TimeTablePeriod;
import com.prisazo.kasturba.utils.Constant;
import com.google.gson.Gson;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Apart from the singleton it holds no data of its own. Each public method gets a database handle
 * on every call, runs one statement and returns the raw SQLite result, which is a row id, a count
 * of changed rows or a Cursor. Working out what that result means is left to the caller, and so is
 * closing any Cursor it receives.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * The helper opens or creates this file in the app's databases directory. If the name changes,
     * the next open finds no file and starts from an empty schema through onCreate.
     */
    private static final String DATABASE_NAME = "Jnyanavardaka.db";
    /**
     * SQLiteOpenHelper compares this number with the version stored in the file. A new file runs
     * onCreate at this version. An existing file with a lower version runs onUpgrade once, on
     * first open. Raising the number is the only way the steps in onUpgrade reach devices that
     * already have the database.
     */
    private static final int DATABASE_VERSION = 10;
    /**
     * getInstance sets this field on first use, and it is reused for the life of the process. The
     * synchronized modifier on getInstance is what keeps access to it ordered.
     */
    private static DatabaseHelper sInstance;

    private static final String ALTER_TABLE = "ALTER TABLE ";
    private static final String ADD = " ADD ";
    private static final long MILLISECS_PER_DAY = 24 * 60 * 60 * 1000L;

    /**
     * The constructor is public, so callers can still build separate helpers directly; getInstance
     * is the path that shares one. Passing null as the cursor factory makes queries return
     * SQLite's default Cursor type.
     */
    public DatabaseHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    /**
     * The method is static and synchronized, so two threads calling it at once cannot both see
     * null and each create a helper. Only the application context is kept. The static field lives
     * as long as the process, and storing an Activity context there would keep that Activity
     * alive. After the first call, the context passed in is ignored.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DatabaseHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * SQLiteOpenHelper calls this only when the database file has no schema yet. It runs inside
     * the helper's own transaction, so a failing statement leaves no half-built schema and the
     * next open tries again. The timetable, monthwiseattendance, examInfo and studentassignment
     * tables are written out inline because they carry composite primary keys. Every other table
     * goes through createTable.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTable("favouriteInfo", FeedData.FavouriteColumns.COLUMNS));
        db.execSQL(createTable("assignmentInfo", FeedData.AssignmentColumns.COLUMNS));
        db.execSQL(createTable("subjects", FeedData.SubjectsColumns.COLUMNS));
        db.execSQL(createTable("staff", FeedData.TeachersColumns.COLUMNS));
        db.execSQL(createTable("allstandarDetails", FeedData.AllStandardDetails.COLUMNS));
        db.execSQL(createTable("allstudentDetails", FeedData.AllStudentDetails.COLUMNS));
        db.execSQL(createTable("standardattendance", FeedData.StandardAttendanceStatus.COLUMNS));
        db.execSQL(createTable("StudentProfile", FeedData.StudentProfile.COLUMNS));
        db.execSQL(createTable("StaffProfile", FeedData.StaffProfile.COLUMNS));
        db.execSQL(createTable("stafftimetable", FeedData.StaffTimeTable.COLUMNS));
        db.execSQL(createTable("messageInfo", FeedData.MessagecentreColumns.COLUMNS));
        db.execSQL(createTable("workdoneInfo", FeedData.WorkdoneColumns.COLUMNS));
        db.execSQL(createTable("eventInfo", FeedData.EventDetails.COLUMNS));
        db.execSQL(createTable("allStaffDetails", FeedData.AllStaffDetails.COLUMNS));
        db.execSQL(createTable("attendance", FeedData.Attendance.COLUMNS));
        db.execSQL(createTable("feedetails", FeedData.FeeDetails.COLUMNS));
        // Each row is one standard, division and week start date. Because of this key, a second
        // insertTimeTable for the same three values fails, and an existing week has to be changed
        // through updateTimeTable. The day columns hold Gson JSON text. Their names, spelled
        // exactly as here, are the keys the timetable insert and update methods write to.
        db.execSQL(
                "CREATE TABLE timetable ("
                        + "standard TEXT,"
                        + "division TEXT,"
                        + "weekstartdate TEXT,"
                        + "monday TEXT,"
                        + "tuesday TEXT,"
                        + "wednsday TEXT,"
                        + "thursady TEXT,"
                        + "friday TEXT,"
                        + "saturday TEXT,"
                        + "PRIMARY KEY (standard,division,weekstartdate)" + ")");
        // The key is roll number plus month, so each student has at most one row per month.
        // attendancestatus holds whatever string insertMonthWiseAtendance is given, stored as is.
        db.execSQL(
                "CREATE TABLE monthwiseattendance ("
                        + "monthwiserollno TEXT,"
                        + "month TEXT,"
                        + "attendancestatus TEXT,"
                        + "PRIMARY KEY (monthwiserollno,month)" + ")");
        // The table holds at most one exams row per standard and division. Once that pair exists,
        // insertexamdetails returns -1, and updateexamdetails becomes the way to replace the text.
        db.execSQL(
                "CREATE TABLE examInfo ("
                        + "exams TEXT,"
                        + "standard TEXT,"
                        + "division TEXT,"
                        + "PRIMARY KEY (standard,division)" + ")");
        db.execSQL(createTable("resultInfo", FeedData.ResultDetails.COLUMNS));
        // This has the same one-row-per-standard-and-division shape as examInfo. The whole
        // assignment list for a class is held as one text value.
        db.execSQL(
                "CREATE TABLE studentassignment ("
                        + "assignments TEXT,"
                        + "standard TEXT,"
                        + "division TEXT,"
                        + "PRIMARY KEY (standard,division)" + ")");
        db.execSQL(createTable("circular", FeedData.CircularDetails.COLUMNS));
        db.execSQL(createTable("dashboardItems", FeedData.DashBoardItemsColumns.COLUMNS));
        db.execSQL(createTable("composemessageInfo", FeedData.ComposeMessagecentreColumns.COLUMNS));

        db.execSQL(createTable("messageInfoStaff", FeedData.MessagecentreColumnsstaff.COLUMNS));
        db.execSQL(createTable("studentworkdone", FeedData.StudentWorkdoneDetails.COLUMNS));
        db.execSQL(createTable("feedBackInfo", FeedData.FeedBackDetails.COLUMNS));

    }

    /**
     * Both version arguments are ignored: an upgrade from any older schema runs the same steps.
     * Each step therefore has to be safe on a database that already went through some of them.
     * Tables that only need to exist are created with IF NOT EXISTS. The five tables dropped and
     * created again below lose all their cached rows. The steps run in order, so a failure in one
     * of them stops every step after it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Tables kept across versions are created only where missing; staffphone1 may be there.
            db.execSQL(createTable("IF NOT EXISTS workdoneInfo", FeedData.WorkdoneColumns.COLUMNS));
            // This statement has its own try. When staffphone1 already exists, SQLite raises a
            // duplicate-column error, and this catch stops that error before it reaches the outer
            // catch, which would skip all the later steps.
            try {
                db.execSQL(" ALTER TABLE StaffProfile ADD COLUMN staffphone1 TEXT; ");
            } catch (Exception e) {
                e.getMessage();
            }
            db.execSQL(createTable("IF NOT EXISTS studentworkdone", FeedData.StudentWorkdoneDetails.COLUMNS));
            db.execSQL(createTable("IF NOT EXISTS feedBackInfo", FeedData.FeedBackDetails.COLUMNS));
            // The drop has to come before the create, because this createTable call has no IF NOT
            // EXISTS. Without the drop, the create would throw on any database that already has
            // the table, and nothing after it would run.
            db.execSQL("DROP TABLE IF EXISTS stafftimetable");
            db.execSQL(createTable("stafftimetable", FeedData.StaffTimeTable.COLUMNS));
            db.execSQL("DROP TABLE IF EXISTS eventInfo");
            db.execSQL(createTable("eventInfo", FeedData.EventDetails.COLUMNS));
            // StudentProfile is rebuilt the same way. Stored student profiles, including the
            // islogin and active flags, are gone after an upgrade. StaffProfile, by contrast,
            // keeps its rows and only gains the staffphone1 column.
            db.execSQL("DROP TABLE IF EXISTS StudentProfile");
            db.execSQL(createTable("StudentProfile", FeedData.StudentProfile.COLUMNS));
            db.execSQL("DROP TABLE IF EXISTS allstandarDetails");
            db.execSQL(createTable("allstandarDetails", FeedData.AllStandardDetails.COLUMNS));
            db.execSQL("DROP TABLE IF EXISTS allStaffDetails");
            db.execSQL(createTable("allStaffDetails", FeedData.AllStaffDetails.COLUMNS));


        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * The result is the value SQLiteDatabase.insert returns: the new row id, or -1 when SQLite
     * rejects the row. It is also -1 when getting the handle or filling the values throws and the
     * catch runs.
     */
    public long insertComposeMessage(String messageDetailsStrig, String userName) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("messages", messageDetailsStrig);
            values.put("staffid", userName);
            // Insert the row.
            return database.insert("composemessageInfo", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This rewrites the message text of the rows whose staffid equals userName. staffid is written
     * back with the same value, so the key does not change. The result is the number of rows
     * changed. It is 0 both when no row has that staffid and when the update call throws, because
     * the inner catch leaves i at 0. The outer -1 is reached only if something before the update
     * call throws.
     */
    public long updateComposeMessage(String messageDetailsStrig, String userName) {
        try {
            long i = 0;
            ContentValues values = new ContentValues();
            values.put("messages", messageDetailsStrig);
            values.put("staffid", userName);
            try {
                i = DatabaseManager.getInstance().openDatabase().
                        update(
                                "composemessageInfo",
                                values,
                                "staffid" + "=" + "'" + userName + "'",
                                null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This stores one gallery image with its album name and favourite flag. selectFavourite and
     * updateFavoriteInEvents later find the row by favourite_url. The flag is boxed as an Integer
     * so it is stored as a number, which the is_favorite=1 filters in the favourite queries
     * compare against.
     */
    public long insertfavourite(GalleryFavorite item) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("favourite_url", item.getUrl());
            values.put("favourite_imagename", item.getImagename());
            values.put("favourite_albumname", item.getAlbumname());
            values.put("is_favorite", Integer.valueOf(item.getIsFavorite()));
            // Insert the row.
            return database.insert("favouriteInfo", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This returns a Cursor over the eventInfo rows whose eventuid equals eventId. When nothing
     * matches, the Cursor is empty rather than null. The caller owns the Cursor and must close it.
     */
    public Cursor selectEvents(String eventId) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "eventInfo"
                + Constant.WHERE
                + "eventuid" + "="
                + "'" + eventId + "'";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * This stores the events payload text under eventuid. eventInfo is dropped and created again
     * in onUpgrade, so rows written here do not survive a schema upgrade.
     */
    public long inserteventdetails(String eventsDetails, String eventId) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("events", eventsDetails);
            values.put("eventuid", eventId);
            // Insert the row.
            return database.insert("eventInfo", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This replaces the events text for the rows matching eventId. It has the same 0 and -1
     * results as updateComposeMessage.
     */
    public long updateeeventdetails(String eventsDetails, String eventId) {
        try {
            long i = 0;
            ContentValues values = new ContentValues();
            values.put("events", eventsDetails);
            values.put("eventuid", eventId);

            try {
                i = DatabaseManager.getInstance().openDatabase().
                        update(
                                "eventInfo",
                                values,
                                "eventuid" + "=" + "'" + eventId + "'",
                                null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This returns a one-row Cursor with the highest assignmentid, aliased back to the same column
     * name so callers can read it by that name. On an empty assignmentInfo table, MAX yields NULL.
     * The Cursor then still has its one row, holding null, rather than being empty.
     */
    public Cursor maxAssignmentID() {
        String CIRCUM_SELECT = "SELECT MAX(assignmentid) AS assignmentid FROM assignmentInfo";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * This runs the same query as selectProfile: every StudentProfile row for one studentuid. Its
     * getCount() tells whether a profile is already stored, which decides between
     * insertStudentProfile and updateStudentProfile.
     */
    public Cursor checkStudentProfile(String studentUid) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "StudentProfile"
                + Constant.WHERE
                + "studentuid" + "="
                + "'" + studentUid + "'";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * This looks up workdone drafts by workdoneid. updateWorkdoneTodraft and deleteWorkdoneID use
     * the same key.
     */
    public Cursor selectWorkdoneDraft(String id) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "workdoneInfo"
                + Constant.WHERE + "workdoneid" + "="
                + "'" + id + "'";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * This rewrites the staff profile row whose staffid matches the given Staff, using the same
     * seventeen columns as insertStaffProfile. ContentValues stores the Boolean isLogin and
     * isActive values in stafflogin and staffisactive as 1 or 0. staffphone1 exists on upgraded
     * databases only because of the ALTER in onUpgrade.
     */
    public long updateStaffProfile(Staff teachersProfile, Boolean isLogin, Boolean isActive) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("staffid", teachersProfile.getStaffid());
            values.put("staffname", teachersProfile.getStaffName());
            values.put("astaffrfid", teachersProfile.getStaffRfid());
            values.put("staffdob", teachersProfile.getStaffDateOfBirth());
            values.put("staffsex", teachersProfile.getStaffSex());
            values.put("staffqualification", teachersProfile.getStaffQualification());
            values.put("staffwexperience", teachersProfile.getStaffExperince());
            values.put("staffdes", teachersProfile.getStaffDesignation());
            values.put("staffphone", teachersProfile.getStaffPhone());
            values.put("staffphone1", teachersProfile.getStaffPhone1());
            values.put("staffadrress", teachersProfile.getStaffAddress());
            values.put("stafftype", teachersProfile.getStaffType());
            values.put("stafflogin", isLogin);
            values.put("staffisactive", isActive);
            values.put("createddate", teachersProfile.getCreated());
            values.put("modifieddate", teachersProfile.getLastUpdated());
            values.put("staffsection", teachersProfile.getStaffSection());
            database.update("StaffProfile", values,
                    "staffid" + "=" + "'" + teachersProfile.getStaffid() + "'", null);
            return 0;

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("error while inserting...." + e.getMessage());
        }
        return -1;
    }

    /**
     * This returns the staff timetable row for one week and one staff id. It is the same pair of
     * columns that updateStaffTimeTable matches on.
     */
    public Cursor selectAllOfflineStaffTimetable(String startDate, String staffId) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "stafftimetable"
                + Constant.WHERE + "weekstartdate" + "="
                + "'" + startDate + "'"
                + Constant.AND + "staff_id" + "="
                + "'" + staffId + "'";

        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * The workdoneid comes from the post object; it is not generated here. updateWorkdoneTodraft,
     * selectWorkdoneDraft and deleteWorkdoneID all find the draft by that value. The id, status
     * and notifySMS fields are boxed as Integers before they are stored.
     */
    public long addWorkdoneTodraft(AddWorkdonePost mResponse) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("workdoneid", Integer.valueOf(mResponse.getworkdoneId()));
            values.put("division", mResponse.getDivision());
            values.put("workdonename", mResponse.getWorkdoneName());
            values.put("workdonedate", mResponse.getWorkdoneDate());
            values.put("teacher", mResponse.getStaff());
            values.put("subject", mResponse.getSubject());
            values.put("standard", mResponse.getStanadard());
            values.put("subjectname", mResponse.getSubjectName());
            values.put("staffname", mResponse.getStaffName());
            values.put("starttime", mResponse.getStart_time());
            values.put("endtime", mResponse.getEnd_time());
            values.put("attachedimagefiles", mResponse.getImages());
            values.put("attacheddocfiles", mResponse.getDocuments());
            values.put("details", mResponse.getDetails());
            values.put("status", Integer.valueOf(mResponse.getStatus()));
            values.put("notifysms", Integer.valueOf(mResponse.getNotifySMS()));
            //Inserted the row
            return database.insert("workdoneInfo", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;

    }

    /**
     * Every draft column is written except workdoneid, which stays the match key, so this method
     * never changes a draft's id. It has the same 0 and -1 results as updateComposeMessage.
     */
    public long updateWorkdoneTodraft(AddWorkdonePost workdonePost) {
        try {
            long i = 0;
            ContentValues values = new ContentValues();
            values.put("division", workdonePost.getDivision());
            values.put("workdonename", workdonePost.getWorkdoneName());
            values.put("workdonedate", workdonePost.getWorkdoneDate());
            values.put("teacher", workdonePost.getStaff());
            values.put("subject", workdonePost.getSubject());
            values.put("standard", workdonePost.getStanadard());
            values.put("subjectname", workdonePost.getSubjectName());
            values.put("staffname", workdonePost.getStaffName());
            values.put("starttime", workdonePost.getStart_time());
            values.put("endtime", workdonePost.getEnd_time());
            values.put("attachedimagefiles", workdonePost.getImages());
            values.put("attacheddocfiles", workdonePost.getDocuments());
            values.put("details", workdonePost.getDetails());

            values.put("status", Integer.valueOf(workdonePost.getStatus()));
            values.put("notifysms", Integer.valueOf(workdonePost.getNotifySMS()));
            try {
                i = DatabaseManager.getInstance().openDatabase().
                        update(
                                "workdoneInfo",
                                values,
                                "workdoneid" + "=" + "'" + workdonePost.getworkdoneId() + "'",
                                null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Each weekday's period list is turned into Gson JSON and stored in its own column. The map
     * keys must be the capitalised English day names used here. A missing key gives a null list,
     * and Gson turns null into the text null, so that column holds the word null rather than
     * staying empty. No Sunday entry is read from the map.
     */
    public long insertStaffTimeTable(String staff_id, String startDate, HashMap<String, List<TimeTablePeriod>> weekMap) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            Gson gson = new Gson();
            //put the values
            values.put("staff_id", staff_id);
            values.put("weekstartdate", startDate);
            values.put("monday", gson.toJson(weekMap.get("Monday")));
            values.put("tuesday", gson.toJson(weekMap.get("Tuesday")));
            values.put("wednsday", gson.toJson(weekMap.get("Wednesday")));
            values.put("thursady", gson.toJson(weekMap.get("Thursday")));
            values.put("friday", gson.toJson(weekMap.get("Friday")));
            values.put("saturday", gson.toJson(weekMap.get("Saturday")));
            // Insert the row.
            return database.insert("stafftimetable", null, values);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("error while inserting...." + e.getMessage());
        }
        return -1;
    }

    /**
     * This matches on weekstartdate and staff_id and also writes those two columns back with the
     * same values, so the row keeps its identity. The day columns are built exactly as in
     * insertStaffTimeTable. It has the same 0 and -1 results as updateComposeMessage.
     */
    public long updateStaffTimeTable(String staff_id, String startDate, HashMap<String, List<TimeTablePeriod>> weekMap) {
        try {
            long i = 0;
            DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            Gson gson = new Gson();
            values.put("staff_id", staff_id);
            values.put("weekstartdate", startDate);
            values.put("monday", gson.toJson(weekMap.get("Monday")));
            values.put("tuesday", gson.toJson(weekMap.get("Tuesday")));
            values.put("wednsday", gson.toJson(weekMap.get("Wednesday")));
            values.put("thursady", gson.toJson(weekMap.get("Thursday")));
            values.put("friday", gson.toJson(weekMap.get("Friday")));
            values.put("saturday", gson.toJson(weekMap.get("Saturday")));
            try {
                i = DatabaseManager.getInstance().openDatabase().
                        update(
                                "stafftimetable",
                                values,
                                "weekstartdate" + "=" + "'" + startDate + "'"
                                        + Constant.AND + "staff_id" + "=" + "'" + staff_id + "'",
                                null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This flattens one AllStudent into a class-list row. The rollnum column gets the student UID,
     * and serialnum gets the roll number as text. updateAttendanceStatusAllStudent and
     * updateAllStudentDetails match on rollnum, and selectAllStudent orders by it.
     * Integer.parseInt throws on status text that is null or not a number, and a null roll number
     * throws on toString(). In either case the catch returns -1 and no row is written.
     */
    public long insertAllStudentDetails(AllStudent mStudent, String standardName, String division) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("studentstandardname", standardName);
            values.put("studentstandarddivision", division);
            values.put("serialnum", mStudent.getStudentRollNumber().toString());
            values.put("rollnum", mStudent.getStudentUid());
            values.put("name", mStudent.getStudentFirstName());
            values.put("phonenum", String.valueOf(mStudent.getStudentFatherPhone()));
            values.put("studentstaus", Integer.parseInt(mStudent.getStudentStatus()));
            values.put("attendancestaus", String.valueOf(mStudent.getStudentAttendance()));
            // Insert the row.
            return database.insert("allstudentDetails", null, values);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("error while inserting...." + e.getMessage());
        }
        return -1;
    }

    /**
     * This stores one dashboard item id for a user uid. selectDashItem, updateDashBoardItem and
     * deleteDashBoardItem all find rows by that uid.
     */
    public long insertDashBoardItem(String uid, String itemId) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("uid", uid);
            values.put("dashboradItem", itemId);
            // Insert the row.
            return database.insert("dashboardItems", null, values);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This deletes the drafts with the given workdoneid, using this helper's own writable handle
     * rather than DatabaseManager. It returns the number of rows removed, which is 0 when none
     * matched. There is no catch, so SQLite errors reach the caller.
     */
    public int deleteWorkdoneID(String id) {
        return this.getWritableDatabase().delete("workdoneInfo",
                "workdoneid" + "=" + "'" + id + "'", null);
    }

    /**
     * This lists the workdone drafts saved for one standard and division. There is no ORDER BY, so
     * the rows come back in the order SQLite produces.
     */
    public Cursor selectAllWorkdoneDrafts(String standard, String divisionName) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "workdoneInfo"
                + Constant.WHERE + "standard" + "="
                + "'" + standard + "'"
                + Constant.AND + "division" + "="
                + "'" + divisionName + "'";

        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }


    /**
     * This reads the studentworkdone rows for one standard and division, the same pair
     * insertstudentworkdone and updatestudentworkdone key on. This table is separate from the
     * workdoneInfo drafts.
     */
    public Cursor selectWorkdone(String standard, String division) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "studentworkdone"
                + Constant.WHERE + "standard" + "="
                + "'" + standard + "'"
                + Constant.AND + "division" + "="
                + "'" + division + "'";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);

    }

    /**
     * The whole workdone payload for a class is stored as one text value in workdoneno. onUpgrade
     * creates studentworkdone only if it is missing, so rows written here survive a schema
     * upgrade.
     */
    public long insertstudentworkdone(String workdoneDetails, String stdname, String divisionName) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("workdoneno", workdoneDetails);
            values.put("standard", stdname);
            values.put("division", divisionName);
            // Insert the row.
            return database.insert("studentworkdone", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This rewrites the payload for the given standard and division. Both key columns are written
     * back unchanged. It has the same 0 and -1 results as updateComposeMessage.
     */
    public long updatestudentworkdone(String workdoneDetails, String stdName, String divisionName) {
        try {
            long i = 0;
            ContentValues values = new ContentValues();
            values.put("workdoneno", workdoneDetails);
            values.put("standard", stdName);
            values.put("division", divisionName);
            try {
                i = DatabaseManager.getInstance().openDatabase().
                        update(
                                "studentworkdone",
                                values,
                                "standard" + "=" + "'" + stdName + "'"
                                        + Constant.AND + "division" + "=" + "'" + divisionName + "'",
                                null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Only dashboradItem changes, for the rows with this uid. The uid itself is not written. It
     * has the same 0 and -1 results as updateComposeMessage.
     */
    public long updateDashBoardItem(String uid, String itemId) {
        try {
            long i = 0;
            ContentValues values = new ContentValues();
            values.put("dashboradItem", itemId);
            try {
                i = DatabaseManager.getInstance().openDatabase().
                        update("dashboardItems",
                                values,
                                "uid" + "=" + "'" + uid + "'",
                                null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This removes a user's dashboard rows and returns how many were deleted. SQLite errors are
     * not caught here.
     */
    public int deleteDashBoardItem(String uid) {
        return this.getWritableDatabase().delete("dashboardItems",
                "uid" + "=" + "'" + uid + "'", null);
    }

    /**
     * With a null where clause, SQLiteDatabase.delete removes every row in the table and returns
     * how many there were.
     */
    public int deleteAllDashBoardItem() {
        return this.getWritableDatabase().delete("dashboardItems", null, null);
    }

    /**
     * This returns the dashboard rows stored for one uid. The Cursor is empty when the user has
     * none.
     */
    public Cursor selectDashItem(String uid) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "dashboardItems"
                + Constant.WHERE + "uid" + "="
                + "'" + uid + "'";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * The studentassignment primary key allows one row per standard and division. A second insert
     * for the same pair fails and returns -1, so replacing the list goes through
     * updatestudentassignment.
     */
    public long insertstudentassignment(String assignmentList, String stdname, String divisionName) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("assignments", assignmentList);
            values.put("standard", stdname);
            values.put("division", divisionName);
            // Insert the row.
            return database.insert("studentassignment", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This rewrites the assignment text for the given standard and division. It has the same 0 and
     * -1 results as updateComposeMessage.
     */
    public long updatestudentassignment(String assignmentList, String stdName, String divisionName) {
        try {
            long i = 0;
            ContentValues values = new ContentValues();
            values.put("assignments", assignmentList);
            values.put("standard", stdName);
            values.put("division", divisionName);
            try {
                i = DatabaseManager.getInstance().openDatabase().
                        update(
                                "studentassignment",
                                values,
                                "standard" + "=" + "'" + stdName + "'"
                                        + Constant.AND + "division" + "=" + "'" + divisionName + "'",
                                null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Because of examInfo's primary key, this returns -1 instead of adding a row when the standard
     * and division already have one.
     */
    public long insertexamdetails(String examList, String stdname, String divisionName) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("exams", examList);
            values.put("standard", stdname);
            values.put("division", divisionName);
            // Insert the row.
            return database.insert("examInfo", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This stores a result payload together with its class and a uid. updateresultdetails and
     * selectResults find the row by uid alone; the class columns play no part in the lookup.
     */
    public long insertresultdetails(String resultList, String stdname, String divisionName, String uid) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("results", resultList);
            values.put("standard", stdname);
            values.put("division", divisionName);
            values.put("uid", uid);
            // Insert the row.
            return database.insert("resultInfo", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This rewrites the exams text for one standard and division. It has the same 0 and -1 results
     * as updateComposeMessage.
     */
    public long updateexamdetails(String examList, String stdName, String divisionName) {
        try {
            long i = 0;
            ContentValues values = new ContentValues();
            values.put("exams", examList);
            values.put("standard", stdName);
            values.put("division", divisionName);
            try {
                i = DatabaseManager.getInstance().openDatabase().
                        update(
                                "examInfo",
                                values,
                                "standard" + "=" + "'" + stdName + "'"
                                        + Constant.AND + "division" + "=" + "'" + divisionName + "'",
                                null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This returns the examInfo row for a standard and division. Because of the table's primary
     * key, there is at most one such row.
     */
    public Cursor selectExams(String standard, String division) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "examInfo"
                + Constant.WHERE + "standard" + "="
                + "'" + standard + "'"
                + Constant.AND + "division" + "="
                + "'" + division + "'";

        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * This matches on uid only. The standard and division columns of whichever row carries that
     * uid are overwritten with the values given here.
     */
    public long updateresultdetails(String resultList, String stdName, String divisionName, String uid) {
        try {
            long i = 0;
            ContentValues values = new ContentValues();
            values.put("results", resultList);
            values.put("standard", stdName);
            values.put("division", divisionName);
            values.put("uid", uid);
            try {
                i = DatabaseManager.getInstance().openDatabase().
                        update(
                                "resultInfo",
                                values,
                                "uid" + "=" + "'" + uid + "'",
                                null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This returns at most one row: the newest message for a class and section. Rows are sorted by
     * message_date descending, and ties go to the larger message_id. The comparison follows
     * whatever type the stored values have.
     */
    public Cursor selectLastMessages(String standardName, String divisionName) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "messageInfo"
                + Constant.WHERE + "message_class" + "="
                + "'" + standardName + "'"
                + Constant.AND + "message_section" + "="
                + "'" + divisionName + "'" + " order by "
                + "message_date" + " desc,"
                + "message_id" + " DESC LIMIT 1";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);

    }

    /**
     * This returns the resultInfo rows stored under one uid.
     */
    public Cursor selectResults(String uid) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "resultInfo"
                + Constant.WHERE + "uid" + "="
                + "'" + uid + "'";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);

    }

    /**
     * Each day is encoded with Gson the same way as in insertStaffTimeTable. standard, division
     * and weekstartdate form the timetable primary key, so inserting a week that is already cached
     * returns -1.
     */
    public long insertTimeTable(String standard, String division, String startDate, HashMap<String, List<TimeTablePeriod>> weekMap) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            Gson gson = new Gson();
            //put the values
            values.put("standard", standard);
            values.put("division", division);
            values.put("weekstartdate", startDate);
            values.put("monday", gson.toJson(weekMap.get("Monday")));
            values.put("tuesday", gson.toJson(weekMap.get("Tuesday")));
            values.put("wednsday", gson.toJson(weekMap.get("Wednesday")));
            values.put("thursady", gson.toJson(weekMap.get("Thursday")));
            values.put("friday", gson.toJson(weekMap.get("Friday")));
            values.put("saturday", gson.toJson(weekMap.get("Saturday")));
            // Insert the row.
            return database.insert("timetable", null, values);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("error while inserting...." + e.getMessage());
        }
        return -1;
    }

    /**
     * Only the six day columns change. standard, division and weekstartdate pick out the row and
     * are not rewritten. A week with no cached row gives 0, because the update changes nothing.
     */
    public long updateTimeTable(String std, String divisionName, String startDate, HashMap<String, List<TimeTablePeriod>> weekMap) {
        try {
            long i = 0;
            DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            Gson gson = new Gson();
            //put the values
            values.put("monday", gson.toJson(weekMap.get("Monday")));
            values.put("tuesday", gson.toJson(weekMap.get("Tuesday")));
            values.put("wednsday", gson.toJson(weekMap.get("Wednesday")));
            values.put("thursady", gson.toJson(weekMap.get("Thursday")));
            values.put("friday", gson.toJson(weekMap.get("Friday")));
            values.put("saturday", gson.toJson(weekMap.get("Saturday")));
            try {
                i = DatabaseManager.getInstance().openDatabase().
                        update(
                                "timetable",
                                values,
                                "weekstartdate" + "=" + "'" + startDate + "'"
                                        + Constant.AND + "standard" + "=" + "'" + std + "'"
                                        + Constant.AND + "division" + "=" + "'" + divisionName + "'",
                                null);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This returns the cached timetable for one week, standard and division. Because of the
     * table's primary key, there is at most one row.
     */
    public Cursor selectAllOfflineTimetable(String startdate, String standard, String division) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "timetable"
                + Constant.WHERE + "weekstartdate" + "="
                + "'" + startdate + "'"
                + Constant.AND + "standard" + "="
                + "'" + standard + "'"
                + Constant.AND + "division" + "="
                + "'" + division + "'";

        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * This caches one student's attendance summary. total, present and percentage are stored as
     * the strings given. The per-day list is stored as a Gson JSON array, or as the text null when
     * data is null. updateAttendance and selectAllOfflineAttendance find the row by rollno alone.
     */
    public long insertAtendance(String standard, String division, String RollNo, String total, String present, String percentage, List<Attendance> data) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            Gson gson = new Gson();
            //put the values
            values.put("standard", standard);
            values.put("division", division);
            values.put("rollno", RollNo);
            values.put("total", total);
            values.put("present", present);
            values.put("percentage", percentage);
            values.put("attendancelist", gson.toJson(data));
            // Insert the row.
            return database.insert("attendance", null, values);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("error while inserting...." + e.getMessage());
        }
        return -1;
    }

    /**
     * Every column except rollno is rewritten, and rollno is the match key. standard and division
     * come from the arguments, so a row can be moved to another class while keeping its roll
     * number.
     */
    public long updateAttendance(String standard, String division, String RollNo, String total, String present, String percentage, List<Attendance> data) {
        try {
            long i = 0;
            DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            Gson gson = new Gson();
            //put the values
            values.put("standard", standard);
            values.put("division", division);
            values.put("total", total);
            values.put("present", present);
            values.put("percentage", percentage);
            values.put("attendancelist", gson.toJson(data));
            try {
                i = DatabaseManager.getInstance().openDatabase().
                        update(
                                "attendance",
                                values,
                                "rollno" + "=" + "'" + RollNo + "'",
                                null);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This returns the attendance summary rows stored for one roll number.
     */
    public Cursor selectAllOfflineAttendance(String roll) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "attendance"
                + Constant.WHERE + "rollno" + "="
                + "'" + roll + "'";

        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * This stores one month's status text for a roll number. A second insert for the same roll
     * number and month breaks the monthwiseattendance primary key and returns -1.
     */
    public long insertMonthWiseAtendance(String rollNo, String month, String list) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            //put the values
            values.put("monthwiserollno", rollNo);
            values.put("month", month);
            values.put("attendancestatus", list);
            // Insert the row.
            return database.insert("monthwiseattendance", null, values);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("error while inserting...." + e.getMessage());
        }
        return -1;
    }

    /**
     * This returns the feedBackInfo rows stored under one uid.
     */
    public Cursor selectFeedbackDetails(String uid) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "feedBackInfo"
                + Constant.WHERE + "uid" + "="
                + "'" + uid + "'";

        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * This finds the row by roll number and month, writes both back unchanged and replaces the
     * status text. It has the same 0 and -1 results as updateComposeMessage.
     */
    public long updateMonthwiseAttendance(String rollNo, String month, String list) {
        try {
            long i = 0;
            DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            //put the values
            values.put("monthwiserollno", rollNo);
            values.put("month", month);
            values.put("attendancestatus", list);
            try {
                i = DatabaseManager.getInstance().openDatabase().
                        update(
                                "monthwiseattendance",
                                values,
                                "monthwiserollno" + "=" + "'" + rollNo + "'"
                                        + Constant.AND + "month" + "=" + "'" + month + "'",
                                null);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * onUpgrade creates feedBackInfo only if it is missing, so rows written here survive an
     * upgrade. They are found later by uid.
     */
    public long insertFeedback(String feedback, String standard, String division, String uid) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            //put the values
            values.put("feedback", feedback);
            values.put("standard", standard);
            values.put("division", division);
            values.put("uid", uid);
            // Insert the row.
            return database.insert("feedBackInfo", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This matches on uid alone and overwrites the feedback, standard and division of that row.
     */
    public long updateFeedbackDetails(String feedback, String stdName, String divisionName, String uid) {
        try {
            long i = 0;
            ContentValues values = new ContentValues();
            values.put("feedback", feedback);
            values.put("standard", stdName);
            values.put("division", divisionName);
            values.put("uid", uid);
            try {
                i = DatabaseManager.getInstance().openDatabase().
                        update(
                                "feedBackInfo",
                                values,
                                "uid" + "=" + "'" + uid + "'",
                                null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This returns the month-wise status for one roll number and month. Because of the table's
     * primary key, there is at most one row.
     */
    public Cursor selectAllOfflineMonthWise(String roll, String month) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "monthwiseattendance"
                + Constant.WHERE + "monthwiserollno" + "="
                + "'" + roll + "'"
                + Constant.AND + "month" + "="
                + "'" + month + "'";

        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * The due and paid amounts are stored as the strings given, under feerollno. selectFee and
     * updateFee read and write the row by that roll number.
     */
    public long insertFee(String rollNo, String total, String paid) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            //put the values
            values.put("feerollno", rollNo);
            values.put("feedue", total);
            values.put("feepaid", paid);
            // Insert the row.
            return database.insert("feedetails", null, values);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("error while inserting...." + e.getMessage());
        }
        return -1;
    }

    /**
     * This rewrites the due and paid amounts for the row with this roll number. It has the same 0
     * and -1 results as updateComposeMessage.
     */
    public long updateFee(String rollNo, String total, String paid) {
        try {
            long i = 0;
            DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            //put the values
            values.put("feerollno", rollNo);
            values.put("feedue", total);
            values.put("feepaid", paid);
            try {
                i = DatabaseManager.getInstance().openDatabase().
                        update(
                                "feedetails",
                                values,
                                "feerollno" + "=" + "'" + rollNo + "'",
                                null);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Unlike the other select methods, this one catches failures and returns null instead of a
     * Cursor. Callers need to check for null as well as for an empty Cursor.
     */
    public Cursor selectFee(String roll) {
        try {
            String CIRCUM_SELECT = Constant.SELECT_ALL + "feedetails"
                    + Constant.WHERE + "feerollno" + "="
                    + "'" + roll + "'";
            return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * The uid goes into circularuid, the key that selectCircular and updateCircular use. standard
     * and division are stored next to it but are never used for lookup.
     */
    public long insertCircularDetails(String circularDetails, String standard, String division, String uid) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("circularlist", circularDetails);
            values.put("circularuid", uid);
            values.put("standard", standard);
            values.put("division", division);
            // Insert the row.
            return database.insert("circular", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This matches on circularuid and rewrites the list and class columns. It has the same 0 and
     * -1 results as updateComposeMessage.
     */
    public long updateCircular(String circularDetails, String standard, String division, String uId) {
        try {
            long i = 0;
            ContentValues values = new ContentValues();
            values.put("circularlist", circularDetails);
            values.put("standard", standard);
            values.put("circularuid", uId);
            values.put("division", division);
            try {
                i = DatabaseManager.getInstance().openDatabase().
                        update(
                                "circular",
                                values,
                                "circularuid" + "=" + "'" + uId + "'",
                                null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * The argument is compared with circularuid, the value insertCircularDetails stored as uid.
     */
    public Cursor selectCircular(String studentUid) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "circular"
                + Constant.WHERE + "circularuid" + "="
                + "'" + studentUid + "'";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * This fetches only the message_date of a student's newest message, sorted the same way as
     * selectLastMessages. An empty Cursor means no messages are stored for that student.
     */
    public Cursor selectRecentMessagesDate(String userName) {
        String CIRCUM_SELECT = "SELECT message_date FROM "
                + "messageInfo"
                + Constant.WHERE + "student_id" + "="
                + "'" + userName + "'" + " order by "
                + "message_date" + " desc,"
                + "message_id" + " desc LIMIT 1";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * This overload leaves stafftype unset. Its rows can match selectAllStandard(int) only if the
     * column's default equals the requested type. The two-argument overload sets stafftype. The
     * student and present counts are boxed as Long.
     */
    public long insertAllStandardDetails(AllClas mStandard) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("standardid", mStandard.getStandardId());
            values.put("standardname", mStandard.getStandardName());
            values.put("standardsection", mStandard.getStandardDivisionName());
            values.put("standardcolour", mStandard.getStandardColour());
            values.put("standardcount", Long.valueOf(mStandard.getStudentCount()));
            values.put("studentpresentcount", Long.valueOf(mStandard.getPresentCount()));
            values.put("upcomingassignemts", mStandard.getAssignmentCount());
            // Insert the row.
            return database.insert("allstandarDetails", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Rows are matched on standardname and standardsection rather than standardid, so this call
     * can change a class's standardid.
     */
    public long updateAllStandardDetails(AllClas mStandard) {
        try {
            long i = 0;
            ContentValues values = new ContentValues();

            values.put("standardid", mStandard.getStandardId());
            values.put("standardname", mStandard.getStandardName());
            values.put("standardsection", mStandard.getStandardDivisionName());
            values.put("standardcolour", mStandard.getStandardColour());
            values.put("standardcount", Long.valueOf(mStandard.getStudentCount()));
            values.put("studentpresentcount", Long.valueOf(mStandard.getPresentCount()));
            values.put("upcomingassignemts", mStandard.getAssignmentCount());

            try {
                i = DatabaseManager.getInstance().openDatabase().
                        update(
                                "allstandarDetails",
                                values,
                                "standardname" + "=" + "'" + mStandard.getStandardName() + "'" + Constant.AND
                                        + "standardsection" + "=" + "'" + mStandard.getStandardDivisionName() + "'",
                                null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This records one attendance submission for a class, date and period. The division argument
     * goes into attendacestandardid, while the division name comes from the post. status is the
     * flag that the pending-row methods below compare with Constant.OFFLINE.
     */
    public long insertAttendanceStatus(AddAttendancePost addAttendancePost, String division, int status) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            //put the values
            values.put("attendacestandardid", division);
            values.put("attendacestandardname", addAttendancePost.getStanadard());
            values.put("attendacestandarddivisionname", addAttendancePost.getAttendanceDivision());
            values.put("attendacestaffid", addAttendancePost.staffID());
            values.put("attendacedate", addAttendancePost.getDate());
            values.put("attendacestatus", addAttendancePost.getAttendanceStatus());
            values.put("period", Integer.valueOf(addAttendancePost.getPeriod()));
            values.put("status", status);

            // Insert the row.
            return database.insert("standardattendance", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Only rows for the same date, standard and division whose status still equals
     * Constant.OFFLINE are rewritten. A row already set to another status is left alone, and the
     * call returns 0. Period is not part of the filter, so every pending period of that day takes
     * this post's values, period included.
     */
    public long updateAttendanceStatus(AddAttendancePost addAttendancePost, String division, int status) {
        try {
            long i = 0;
            DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            //put the values
            values.put("attendacestandardid", division);
            values.put("attendacestandardname", addAttendancePost.getStanadard());
            values.put("attendacestandarddivisionname", addAttendancePost.getAttendanceDivision());
            values.put("attendacestaffid", addAttendancePost.staffID());
            values.put("attendacedate", addAttendancePost.getDate());
            values.put("attendacestatus", addAttendancePost.getAttendanceStatus());
            values.put("period", Integer.valueOf(addAttendancePost.getPeriod()));
            values.put("status", status);

            try {
                i = DatabaseManager.getInstance().openDatabase().
                        update(
                                "standardattendance",
                                values,
                                "attendacedate" + "=" + "'" + addAttendancePost.getDate() + "'"
                                        + Constant.AND + "attendacestandardname" + "=" + "'" + addAttendancePost.getStanadard() + "'"
                                        + Constant.AND + "attendacestandarddivisionname" + "=" + "'" + addAttendancePost.getAttendanceDivision() + "'"
                                        + Constant.AND + "status" + "=" + Constant.OFFLINE,
                                null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This narrows the filter of updateAttendanceStatus to one period, so other periods of the
     * same day keep their own rows. Here the period is compared as quoted text.
     */
    public long updatePeriodViceAttendanceStatus(AddAttendancePost addAttendancePost, String division, int status) {
        try {
            long i = 0;
            DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            //put the values
            values.put("attendacestandardid", division);
            values.put("attendacestandardname", addAttendancePost.getStanadard());
            values.put("attendacestandarddivisionname", addAttendancePost.getAttendanceDivision());
            values.put("attendacestaffid", addAttendancePost.staffID());
            values.put("attendacedate", addAttendancePost.getDate());
            values.put("attendacestatus", addAttendancePost.getAttendanceStatus());
            values.put("period", Integer.valueOf(addAttendancePost.getPeriod()));
            values.put("status", status);

            try {
                i = DatabaseManager.getInstance().openDatabase().
                        update(
                                "standardattendance",
                                values,
                                "attendacedate" + "=" + "'" + addAttendancePost.getDate() + "'"
                                        + Constant.AND + "attendacestandardname" + "=" + "'" + addAttendancePost.getStanadard() + "'"
                                        + Constant.AND + "attendacestandarddivisionname" + "=" + "'" + addAttendancePost.getAttendanceDivision() + "'"
                                        + Constant.AND + "period" + "=" + "'" + addAttendancePost.getPeriod() + "'"
                                        + Constant.AND + "status" + "=" + Constant.OFFLINE,
                                null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Only the status column of a class's pending rows for one date changes. Once status is set to
     * a value other than Constant.OFFLINE, those rows stop matching this filter, the two
     * attendance updates above and selectAllOfflineAttendanceStatus(). A second run with the same
     * arguments then changes nothing.
     */
    public long updateStatusAttendanceStatus(String date, String standardName, String division, int status) {
        try {
            long i = 0;
            DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            //put the values
            values.put("status", status);

            try {
                i = DatabaseManager.getInstance().openDatabase().
                        update(
                                "standardattendance",
                                values,
                                "attendacedate" + "=" + "'" + date + "'"
                                        + Constant.AND + "attendacestandardname" + "=" + "'" + standardName + "'" + Constant.AND
                                        + "attendacestandarddivisionname" + "=" + "'" + division + "'"
                                        + Constant.AND + "status" + "=" + Constant.OFFLINE,
                                null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This lists every standardattendance row, across all classes and dates, whose status equals
     * Constant.OFFLINE. The constant is appended without quotes, so it is compared as whatever
     * literal it holds.
     */
    public Cursor selectAllOfflineAttendanceStatus() {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "standardattendance"
                + Constant.WHERE + "status" + "="
                + Constant.OFFLINE;

        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * Unlike the no-argument overload, this returns a class's rows for one date whatever their
     * status.
     */
    public Cursor selectAllOfflineAttendanceStatus(String date, String standard, String division) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "standardattendance"
                + Constant.WHERE + "attendacedate" + "="
                + "'" + date + "'"
                + Constant.AND + "attendacestandardname" + "="
                + "'" + standard + "'"
                + Constant.AND + "attendacestandarddivisionname" + "="
                + "'" + division + "'";

        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * This adds an unquoted period number to the date and class filter. For period 3, the SQL ends
     * in period=3.
     */
    public Cursor selectAllOfflineCollegeAttendanceStatus(String date, String standardName, String divisionName, int period) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "standardattendance"
                + Constant.WHERE + "attendacedate" + "="
                + "'" + date + "'"
                + Constant.AND + "attendacestandardname" + "="
                + "'" + standardName + "'"
                + Constant.AND + "attendacestandarddivisionname" + "="
                + "'" + divisionName + "'"
                + Constant.AND + "period" + "="
                + period;

        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * This filters classes by the stafftype that the two-argument insert and update methods store.
     * The int is appended directly; for example, 2 gives stafftype=2.
     */
    public Cursor selectAllStandard(int stafftype) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "allstandarDetails"
                + Constant.WHERE + "stafftype" + "="
                + stafftype;
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * This returns every staff group row written by insertAllStaffDetails.
     */
    public Cursor selectAllStaffGroup() {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "allStaffDetails";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);

    }

    /**
     * This returns the whole class-list table, across every standard and division, in no
     * particular order.
     */
    public Cursor selectAllStudent() {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "allstudentDetails";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * Rows are sorted by rollnum ascending. rollnum holds the student UID written by
     * insertAllStudentDetails, so the list comes out in UID order, not in serialnum order.
     */
    public Cursor selectAllStudent(String standardName, String divisionId) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "allstudentDetails"
                + Constant.WHERE + "studentstandardname" + "="
                + "'" + standardName + "'"
                + Constant.AND + "studentstandarddivision" + "="
                + "'" + divisionId + "'" + " order by "
                + "rollnum" + " asc";

        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * Unlike addWorkdoneTodraft, this writes no assignmentid. The value that column gets depends
     * on its definition in FeedData.AssignmentColumns. maxAssignmentID reads the largest stored
     * one.
     */
    public long addAssignmentTodraft(AddAssignmentPost mResponse) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("division", mResponse.getDivision());
            values.put("assignmentname", mResponse.getAssignmentName());
            values.put("teacher", mResponse.getStaff());
            values.put("subject", mResponse.getSubject());
            values.put("standard", mResponse.getStanadard());
            values.put("subjectname", mResponse.getSubjectName());
            values.put("staffname", mResponse.getStaffName());
            values.put("startdate", mResponse.getStart_date());
            values.put("enddate", mResponse.getEnd_date());
            values.put("attachedimagefiles", mResponse.getImages());
            values.put("attacheddocfiles", mResponse.getDocuments());
            values.put("details", mResponse.getDetails());
            values.put("status", Integer.valueOf(mResponse.getStatus()));
            values.put("notifysms", Integer.valueOf(mResponse.getNotifySMS()));
            //Inserted the row
            return database.insert("assignmentInfo", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This matches on the post's assignmentid and rewrites every other draft column. It has the
     * same 0 and -1 results as updateComposeMessage.
     */
    public long updateAssignmentTodraft(AddAssignmentPost addAssignmentPost) {
        try {
            long i = 0;
            ContentValues values = new ContentValues();
            values.put("division", addAssignmentPost.getDivision());
            values.put("assignmentname", addAssignmentPost.getAssignmentName());
            values.put("teacher", addAssignmentPost.getStaff());
            values.put("subject", addAssignmentPost.getSubject());
            values.put("standard", addAssignmentPost.getStanadard());
            values.put("subjectname", addAssignmentPost.getSubjectName());
            values.put("staffname", addAssignmentPost.getStaffName());
            values.put("startdate", addAssignmentPost.getStart_date());
            values.put("enddate", addAssignmentPost.getEnd_date());
            values.put("attachedimagefiles", addAssignmentPost.getImages());
            values.put("attacheddocfiles", addAssignmentPost.getDocuments());
            values.put("details", addAssignmentPost.getDetails());

            values.put("status", Integer.valueOf(addAssignmentPost.getStatus()));
            values.put("notifysms", Integer.valueOf(addAssignmentPost.getNotifySMS()));
            try {
                i = DatabaseManager.getInstance().openDatabase().
                        update(
                                "assignmentInfo",
                                values,
                                "assignmentid" + "=" + "'" + addAssignmentPost.getassignmentId() + "'",
                                null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This sets one student's attendancestaus text in the class list, matching on rollnum, which
     * holds the UID. Here the inner catch returns 0 directly. -1 comes only from the outer catch.
     */
    public long updateAttendanceStatusAllStudent(String rollNumber, String attendanceStatus) {
        try {
            ContentValues values = new ContentValues();
            values.put("attendancestaus", attendanceStatus);
            try {
                return DatabaseManager.getInstance().openDatabase().
                        update(
                                "allstudentDetails",
                                values,
                                "rollnum" + "=" + "'" + rollNumber + "'",
                                null);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This rewrites a class-list row found by the student's UID, using the same conversions as
     * insertAllStudentDetails. A status that is not a number, or a null roll number, makes it
     * return -1 and leaves the row untouched.
     */
    public long updateAllStudentDetails(AllStudent mStudent, String standardName, String division) {
        try {
            ContentValues values = new ContentValues();
            values.put("studentstandardname", standardName);
            values.put("studentstandarddivision", division);
            values.put("serialnum", mStudent.getStudentRollNumber().toString());
            values.put("rollnum", mStudent.getStudentUid());
            values.put("name", mStudent.getStudentFirstName());
            values.put("phonenum", String.valueOf(mStudent.getStudentFatherPhone()));
            values.put("studentstaus", Integer.parseInt(mStudent.getStudentStatus()));
            values.put("attendancestaus", String.valueOf(mStudent.getStudentAttendance()));

            try {
                return DatabaseManager.getInstance().openDatabase().
                        update(
                                "allstudentDetails",
                                values,
                                "rollnum" + "=" + "'" + mStudent.getStudentUid() + "'",
                                null);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * The standardId and divisionId arguments are stored in standardname and sectionName. Those
     * are the columns selectAllSubjects filters on.
     */
    public long addSubjects(String subjectId, String subjectName, String standardId, String divisionId) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("subjectid", subjectId);
            values.put("subjectname", subjectName);
            values.put("standardname", standardId);
            values.put("sectionName", divisionId);
            // Insert the row.
            return database.insert("subjects", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This stores one staff id and name pair. selectAllStaff returns these rows.
     */
    public long addStaff(String staffId, String staffName) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("staffname", staffName);
            values.put("staffid", staffId);
            // Insert the row.
            return database.insert("staff", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Twenty-six columns go into one StudentProfile row, including the login and active flags,
     * which are stored as 1 or 0. checkStudentProfile tells whether a row for this studentuid
     * already exists.
     */
    public long insertStudentProfile(Student studentProfile, Boolean isLogin, Boolean isActive) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("logintype", studentProfile.getType());
            values.put("islogin", isLogin);
            values.put("active", isActive);
            values.put("studentuid", studentProfile.getUID());
            values.put("stddivision", studentProfile.getStudentDivision());
            values.put("stdstandard", studentProfile.getStudentStandard());
            values.put("stdrollnumber", studentProfile.getStudentRollNo());
            values.put("stdregno", studentProfile.getStudentRegNo());
            values.put("stdname", studentProfile.getStudentName());
            values.put("stdsex", studentProfile.getStudentSex());
            values.put("stddob", studentProfile.getStudentDateOfBirth());
            values.put("stdcity", studentProfile.getStudentCity());
            values.put("stdpincode", studentProfile.getStudentPincode());
            values.put("stdregion", studentProfile.getStudentReligion());
            values.put("stdcategory", studentProfile.getStudentCategory());
            values.put("stdfathername", studentProfile.getStudentFatherName());
            values.put("stdfatherphone", studentProfile.getStudentFatherPhone());
            values.put("stdmothername", studentProfile.getStudentMotherName());
            values.put("stdphone", studentProfile.getStudentMotherPhone());
            values.put("stdadmlang", studentProfile.getStudentAdmissionLang());
            values.put("student_addhar_number", studentProfile.getstudent_addhar_number());
            values.put("student_stats_no", studentProfile.getstudent_stats_no());
            values.put("stdfirstlang", studentProfile.getStudentFirstLang());
            values.put("stdelective", studentProfile.getStudentElective1());
            values.put("stdphotoid", studentProfile.getStudentProfilePath());
            values.put("stdstatus", studentProfile.getStudentState());
            // Insert the row.
            long ans = database.insert("StudentProfile", null, values);
            System.out.println();
            return ans;

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("error while inserting...." + e.getMessage());
        }
        return -1;

    }

    /**
     * This writes the same seventeen columns as updateStaffProfile. On a database upgraded from an
     * older version, staffphone1 is present only because of the ALTER in onUpgrade.
     */
    public long insertStaffProfile(Staff teachersProfile, Boolean isLogin, Boolean isActive) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("staffid", teachersProfile.getStaffid());
            values.put("staffname", teachersProfile.getStaffName());
            values.put("astaffrfid", teachersProfile.getStaffRfid());
            values.put("staffdob", teachersProfile.getStaffDateOfBirth());
            values.put("staffsex", teachersProfile.getStaffSex());
            values.put("staffqualification", teachersProfile.getStaffQualification());
            values.put("staffwexperience", teachersProfile.getStaffExperince());
            values.put("staffdes", teachersProfile.getStaffDesignation());
            values.put("staffphone", teachersProfile.getStaffPhone());
            values.put("staffphone1", teachersProfile.getStaffPhone1());
            values.put("staffadrress", teachersProfile.getStaffAddress());
            values.put("stafftype", teachersProfile.getStaffType());
            values.put("stafflogin", isLogin);
            values.put("staffisactive", isActive);
            values.put("createddate", teachersProfile.getCreated());
            values.put("modifieddate", teachersProfile.getLastUpdated());
            values.put("staffsection", teachersProfile.getStaffSection());
            // Insert the row.
            return database.insert("StaffProfile", null, values);

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("error while inserting...." + e.getMessage());
        }
        return -1;

    }

    /**
     * This matches on studentuid, writes it back unchanged and rewrites the other twenty-five
     * columns. It returns the number of rows changed, which is 0 when the profile is not stored or
     * the update throws.
     */
    public long updateStudentProfile(Student studentProfile, Boolean isLogin, Boolean isActive) {
        try {
            long i = 0;

            ContentValues values = new ContentValues();
            values.put("logintype", studentProfile.getType());
            values.put("islogin", isLogin);
            values.put("active", isActive);
            values.put("studentuid", studentProfile.getUID());
            values.put("stddivision", studentProfile.getStudentDivision());
            values.put("stdstandard", studentProfile.getStudentStandard());
            values.put("stdrollnumber", studentProfile.getStudentRollNo());
            values.put("stdregno", studentProfile.getStudentRegNo());
            values.put("stdname", studentProfile.getStudentName());
            values.put("stdsex", studentProfile.getStudentSex());
            values.put("stddob", studentProfile.getStudentDateOfBirth());
            values.put("stdcity", studentProfile.getStudentCity());
            values.put("stdpincode", studentProfile.getStudentPincode());
            values.put("stdregion", studentProfile.getStudentReligion());
            values.put("stdcategory", studentProfile.getStudentCategory());
            values.put("stdfathername", studentProfile.getStudentFatherName());
            values.put("stdfatherphone", studentProfile.getStudentFatherPhone());
            values.put("stdmothername", studentProfile.getStudentMotherName());
            values.put("stdphone", studentProfile.getStudentMotherPhone());
            values.put("stdadmlang", studentProfile.getStudentAdmissionLang());
            values.put("student_addhar_number", studentProfile.getstudent_addhar_number());
            values.put("student_stats_no", studentProfile.getstudent_stats_no());
            values.put("stdfirstlang", studentProfile.getStudentFirstLang());
            values.put("stdelective", studentProfile.getStudentElective1());
            values.put("stdphotoid", studentProfile.getStudentProfilePath());
            values.put("stdstatus", studentProfile.getStudentState());

            try {
                i = DatabaseManager.getInstance().openDatabase().
                        update(
                                "StudentProfile",
                                values,
                                "studentuid" + "=" + "'" + studentProfile.getUID() + "'",
                                null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return i;

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("error while inserting...." + e.getMessage());
        }
        return -1;
    }

    /**
     * This writes the same row as the one-argument overload plus stafftype, which is what
     * selectAllStandard(int) uses to split class lists by staff type.
     */
    public long insertAllStandardDetails(AllClas mStandard, int staffType) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("standardid", mStandard.getStandardId());
            values.put("standardname", mStandard.getStandardName());
            values.put("standardsection", mStandard.getStandardDivisionName());
            values.put("standardcolour", mStandard.getStandardColour());
            values.put("standardcount", Long.valueOf(mStandard.getStudentCount()));
            values.put("studentpresentcount", Long.valueOf(mStandard.getPresentCount()));
            values.put("upcomingassignemts", mStandard.getAssignmentCount());
            values.put("stafftype", staffType);
            // Insert the row.
            return database.insert("allstandarDetails", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This also rewrites stafftype on the row matched by standardname and standardsection.
     */
    public long updateAllStandardDetails(AllClas mStandard, int staffType) {
        try {
            long i = 0;
            ContentValues values = new ContentValues();

            values.put("standardid", mStandard.getStandardId());
            values.put("standardname", mStandard.getStandardName());
            values.put("standardsection", mStandard.getStandardDivisionName());
            values.put("standardcolour", mStandard.getStandardColour());
            values.put("standardcount", Long.valueOf(mStandard.getStudentCount()));
            values.put("studentpresentcount", Long.valueOf(mStandard.getPresentCount()));
            values.put("upcomingassignemts", mStandard.getAssignmentCount());
            values.put("stafftype", staffType);
            try {
                i = DatabaseManager.getInstance().openDatabase().
                        update(
                                "allstandarDetails", values,
                                "standardname" + "=" + "'" + mStandard.getStandardName() + "'" + Constant.AND
                                        + "standardsection" + "=" + "'" + mStandard.getStandardDivisionName() + "'",
                                null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This stores one staff group summary: its name, its count boxed as Long, and its colour.
     * allStaffDetails is rebuilt in onUpgrade, so these rows do not survive an upgrade.
     */
    public long insertAllStaffDetails(AllStaf mTeachersList) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("groupname", mTeachersList.getGroupName());
            values.put("staffcount", Long.valueOf(mTeachersList.getStaffCount()));
            values.put("groupcolor", mTeachersList.getStaffColor());
            // Insert the row.
            return database.insert("allStaffDetails", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * The group is found by groupcolor, not by name, and its name and count are rewritten. It has
     * the same 0 and -1 results as updateComposeMessage.
     */
    public long updateAllStaffDetails(AllStaf mTeachersList) {
        try {
            long i = 0;
            ContentValues values = new ContentValues();
            values.put("groupcolor", mTeachersList.getStaffColor());
            values.put("groupname", mTeachersList.getGroupName());
            values.put("staffcount", Long.valueOf(mTeachersList.getStaffCount()));
            try {
                i = DatabaseManager.getInstance().openDatabase().
                        update("allStaffDetails",
                                values,
                                "groupcolor" + "=" + "'" + mTeachersList.getStaffColor() + "'",
                                null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * message_id is the user id followed by the message number as text. For example, user S12 and
     * message 7 give S127. The same message number for two users therefore gives two different
     * ids. deleteMessageID and selectMessage look messages up by that combined id.
     */
    public long insertMessage(Message mMessage, String standard, String division, String userId) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("message_id", userId + mMessage.getMessageNo());
            values.put("message_description", mMessage.getMessageDetails());
            values.put("message_date", mMessage.getMessageDate());
            values.put("message_class", standard);
            values.put("message_section", division);
            values.put("student_id", userId);
            // Insert the row.
            return database.insert("messageInfo", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Unlike insertMessage, this stores the bare message number, boxed as a Long, with no user
     * prefix. The staff id goes into staffID and the academic type into Academictype.
     */
    public long insertMessagestaff(Message mMessage, String staffId, String academicType) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("message_id", Long.valueOf(mMessage.getMessageNo()));
            values.put("message_description", mMessage.getMessageDetails());
            values.put("message_date", mMessage.getMessageDate());
            values.put("Academictype", academicType);
            values.put("staffID", staffId);
            // Insert the row.
            return database.insert("messageInfoStaff", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * This returns the compose drafts saved under one staff id.
     */
    public Cursor selectAllComposedMessages(String staffId) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "composemessageInfo"
                + Constant.WHERE + "staffid" + "="
                + "'" + staffId + "'";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * This returns every stored student message, for every user, with no ordering.
     */
    public Cursor selectMessages() {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "messageInfo";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);

    }

    /**
     * This returns one student's messages newest first. Ties on date are broken by the larger
     * message_id.
     */
    public Cursor selectMessages(String studentUid) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "messageInfo"
                + Constant.WHERE + "student_id" + "="
                + "'" + studentUid + "'" + " order by "
                + "message_date" + " desc,"
                + "message_id" + " desc";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);

    }

    /**
     * Staff messages are sorted by date only. Rows with the same date have no tie-break.
     */
    public Cursor selectMessagesstaff(String staffId) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "messageInfoStaff"
                + Constant.WHERE + "staffID" + "="
                + "'" + staffId + "'" + " order by "
                + "message_date" + " desc";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);

    }

    /**
     * This returns a single column, message_id, for every stored student message.
     */
    public Cursor selectMessagesIds() {
        String CIRCUM_SELECT = Constant.SELECT + "message_id"
                + Constant.FROM + "messageInfo";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);

    }

    /**
     * messageId must be the combined id that insertMessage built, not the bare message number. The
     * method returns how many rows were removed.
     */
    public int deleteMessageID(String messageId) {
        return this.getWritableDatabase().delete("messageInfo",
                "message_id" + "="
                        + "'" + messageId + "'", null);
    }

    /**
     * This returns the studentassignment row for a standard and division. Because of the table's
     * primary key, there is at most one.
     */
    public Cursor selectAssignments(String standard, String division) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "studentassignment"
                + Constant.WHERE + "standard" + "="
                + "'" + standard + "'"
                + Constant.AND + "division" + "="
                + "'" + division + "'";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);

    }

    /**
     * This sets the favourite flag on every favouriteInfo row with that URL. Whatever the variable
     * name suggests, the result is the number of rows changed, not a row id. It is 0 when the URL
     * is not stored or the update throws. There is no outer catch, so this method never returns
     * -1.
     */
    public long updateFavoriteInEvents(int isFavorite, String url) {
        long rowId = 0;
        ContentValues values = new ContentValues();
        values.put("is_favorite", isFavorite);

        try {
            rowId = DatabaseManager.getInstance().openDatabase().
                    update(
                            "favouriteInfo",
                            values,
                            "favourite_url" + "=" + "'" + url + "'",
                            null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowId;
    }

    /**
     * This builds CREATE TABLE text from name/type pairs. tableName t with columns {{a, TEXT}, {b,
     * INTEGER}} gives CREATE TABLE t (a TEXT, b INTEGER);. Only the first two entries of each
     * inner array are used, and an inner array with fewer than two throws
     * ArrayIndexOutOfBoundsException. tableName goes in as is, which is how onUpgrade puts IF NOT
     * EXISTS in front of the name.
     */
    private String createTable(String tableName, String[][] columns) {
        // A null name, a null array or an empty array fails here with an exception, before any SQL
        // text such as a table with no columns is built.
        if (tableName == null || columns == null || columns.length == 0) {
            throw new IllegalArgumentException("Invalid parameters for creating table " + tableName);
        }

        StringBuilder stringBuilder = new StringBuilder("CREATE TABLE ");
        stringBuilder.append(tableName);
        stringBuilder.append(" (");

        final int len = columns.length;

        for (int i = 0; i < len; i++) {
            // A separator goes before every pair except the first, so no comma is left before the
            // closing parenthesis.
            if (i > 0) stringBuilder.append(", ");
            stringBuilder.append(columns[i][0]);
            stringBuilder.append(' ');
            stringBuilder.append(columns[i][1]);
        }

        stringBuilder.append(");");
        return stringBuilder.toString();
    }

    /**
     * This returns every stored student profile.
     */
    public Cursor selectAllProfile() {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "StudentProfile";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);

    }

    /**
     * This returns every stored staff profile row.
     */
    public Cursor selectStaffProfile() {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "StaffProfile";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);

    }

    /**
     * Because of the != comparison, this returns every stored student profile except the one with
     * the given uid.
     */
    public Cursor selectAllStudentProfile(String studentUid) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "StudentProfile"
                + Constant.WHERE + "studentuid" + "!="
                + "'" + studentUid + "'";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);

    }

    /**
     * This returns the staff profile rows whose staffid equals uid.
     */
    public Cursor selectStaffProfile(String uid) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "StaffProfile"
                + Constant.WHERE + "staffid" + "="
                + "'" + uid + "'";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);

    }

    /**
     * This returns the StudentProfile rows for one studentuid. It runs the same query as
     * checkStudentProfile.
     */
    public Cursor selectProfile(String studentUid) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "StudentProfile"
                + Constant.WHERE + "studentuid" + "="
                + "'" + studentUid + "'";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);

    }

    /**
     * Only the standard and division columns come back, one row per stored profile, with
     * duplicates included.
     */
    public Cursor selectStandDivision() {
        String CIRCUM_SELECT = Constant.SELECT + "stdstandard" + ","
                + "stddivision" + Constant.FROM
                + "StudentProfile";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * This deletes the profile with the given studentuid and returns how many rows were removed.
     * SQLite errors reach the caller.
     */
    public int deleteProfile(String studentUid) {
        return this.getWritableDatabase().delete("StudentProfile",
                "studentuid" + "="
                        + "'" + studentUid + "'", null);
    }

    // Deletes every student profile row
    public int deleteAllProfile() {
        try {
            return this.getWritableDatabase().delete("StudentProfile", "", null);
        } catch (Exception e) {
        }
        return 0;
    }

    // Deletes every staff profile row
    public int deleteStaffProfile() {
        try {
            return this.getWritableDatabase().delete("StaffProfile", "", null);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * This returns the name, photo id and uid of every stored profile except the one with the
     * given uid.
     */
    public Cursor selectPhotoid(String studentUid) {
        String CIRCUM_SELECT = Constant.SELECT
                + "stdname" + ","
                + "stdphotoid" + ","
                + "studentuid" + Constant.FROM
                + "StudentProfile"
                + Constant.WHERE + "studentuid" + "!="
                + "'" + studentUid + "'";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * This matches the combined message_id within one class and section.
     */
    public Cursor selectMessage(String message_id, String standard, String division) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "messageInfo"
                + Constant.WHERE + "message_id" + "="
                + "'" + message_id + "'"
                + Constant.AND + "message_class" + "="
                + "'" + standard + "'"
                + Constant.AND + "message_section" + "="
                + "'" + division + "'";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * This finds students in one class whose name or rollnum contains the typed text. A constraint
     * of ra becomes %ra% and is bound to both placeholders. The parentheses around the OR keep the
     * class filter applying to both branches. SQLite's LIKE ignores case for ASCII letters, and a
     * % or _ in the constraint acts as a wildcard.
     */
    public Cursor searchStudent(CharSequence constraint, String standard, String division) {
        String BAR_SEARCH = "(" + "name" + " LIKE ? OR "
                + "rollnum" + " LIKE ?)";

        String CIRCUM_SELECT = Constant.SELECT_ALL
                + "allstudentDetails"
                + Constant.WHERE
                + "studentstandardname" + "="
                + "'" + standard + "'"
                + Constant.AND
                + "studentstandarddivision" + "="
                + "'" + division + "'"
                + Constant.AND
                + BAR_SEARCH;

        String pattern = "%" + constraint + "%";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, new String[]{pattern, pattern});
    }

    /**
     * This runs the same search as searchStudent over messageInfo, matching the description or
     * date text within one class and section.
     */
    public Cursor getMessages(CharSequence constraint, String standard, String division) {
        String BAR_SEARCH = "(" + "message_description" + " LIKE ? OR "
                + "message_date" + " LIKE ?)";

        String CIRCUM_SELECT = Constant.SELECT_ALL + "messageInfo"
                + Constant.WHERE + "message_class" + "="
                + "'" + standard + "'"
                + Constant.AND + "message_section" + "="
                + "'" + division + "'"
                + Constant.AND
                + BAR_SEARCH;

        String pattern = "%" + constraint + "%";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, new String[]{pattern, pattern});
    }

    /**
     * This searches messageInfo, not messageInfoStaff, and filters by class only. Matches come
     * back from every section of that class.
     */
    public Cursor getMessagesstaff(CharSequence constraint, String standard) {
        String BAR_SEARCH = "(" + "message_description" + " LIKE ? OR "
                + "message_date" + " LIKE ?)";

        String CIRCUM_SELECT = Constant.SELECT_ALL + "messageInfo"
                + Constant.WHERE + "message_class" + "="
                + "'" + standard + "'"
                + Constant.AND
                + BAR_SEARCH;

        String pattern = "%" + constraint + "%";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, new String[]{pattern, pattern});
    }

    /**
     * No parentheses are needed here, because the OR makes up the whole WHERE clause. Any extra
     * AND condition would need the OR wrapped, as in searchStudent.
     */
    public Cursor searchStandard(CharSequence constraint) {
        String BAR_SEARCH = "standardname" + " LIKE ? OR "
                + "standardsection" + " LIKE ?";
        String CIRCUM_SELECT = Constant.SELECT_ALL
                + "allstandarDetails"
                + Constant.WHERE
                + BAR_SEARCH;
        String pattern = "%" + constraint + "%";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, new String[]{pattern, pattern});
    }

    /**
     * This looks up classes by standardid, which updateAllStandardDetails can overwrite because it
     * matches on name and section instead.
     */
    public Cursor selectStandard(String standardId) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "allstandarDetails"
                + Constant.WHERE + "standardid" + "="
                + "'" + standardId + "'";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);

    }

    /**
     * This returns every id and name pair stored by addStaff.
     */
    public Cursor selectAllStaff() {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "staff";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);

    }

    /**
     * The arguments are compared with standardname and sectionName, where addSubjects stored its
     * standardId and divisionId.
     */
    public Cursor selectAllSubjects(String standardId, String divisionId) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "subjects"
                + Constant.WHERE + "standardname" + "="
                + "'" + standardId + "'" + Constant.AND + "sectionName" + "="
                + "'" + divisionId + "'";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);

    }

    /**
     * This returns the assignment drafts with the given assignmentid, the key that
     * updateAssignmentTodraft and deleteAssignmentID also use.
     */
    public Cursor selectAssignmentDraft(String assignmentId) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "assignmentInfo"
                + Constant.WHERE + "assignmentid" + "="
                + "'" + assignmentId + "'";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);

    }

    /**
     * This returns every allstandarDetails row whose standardname equals the argument, one per
     * section of that standard.
     */
    public Cursor selectAllSection(String standardId) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "allstandarDetails"
                + Constant.WHERE + "standardname" + "="
                + "'" + standardId + "'";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * This returns every assignment draft across all classes.
     */
    public Cursor selectAllAssignamentDrafts() {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "assignmentInfo";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    /**
     * This lists the assignment drafts for one standard and division, in the order SQLite
     * produces, since there is no ORDER BY.
     */
    public Cursor selectAllAssignamentDrafts(String standard, String division) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "assignmentInfo"
                + Constant.WHERE + "standard" + "="
                + "'" + standard + "'"
                + Constant.AND + "division" + "="
                + "'" + division + "'";

        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);
    }

    public Cursor deleteDraftAssignments() {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "assignmentInfo";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);

    }

    /**
     * This runs the same query as selectFavorites: every row whose is_favorite equals 1.
     */
    public Cursor selectAllFavourites() {
        String SELECT = Constant.SELECT_ALL
                + "favouriteInfo"
                + Constant.WHERE + "is_favorite" + "=1";
        return this.getReadableDatabase().rawQuery(SELECT, null);
    }

    /**
     * This returns the favouriteInfo rows stored under one URL, whatever their flag.
     */
    public Cursor selectFavourite(String url) {
        String CIRCUM_SELECT = Constant.SELECT_ALL + "favouriteInfo"
                + Constant.WHERE + "favourite_url" + "="
                + "'" + url + "'";
        return this.getReadableDatabase().rawQuery(CIRCUM_SELECT, null);

    }

    public Cursor selectFavorites() {
        String SELECT = Constant.SELECT_ALL
                + "favouriteInfo"
                + Constant.WHERE + "is_favorite" + "=1";
        return this.getReadableDatabase().rawQuery(SELECT, null);
    }

    /**
     * This deletes the drafts with the given assignmentid and returns how many rows were removed.
     * SQLite errors are not caught.
     */
    public int deleteAssignmentID(String assignmentId) {
        return this.getWritableDatabase().delete("assignmentInfo",
                "assignmentid" + "="
                        + "'" + assignmentId + "'", null);
    }

    private void executeCatchedSQL(SQLiteDatabase db, String sql) {
        try {
            db.execSQL(sql);
        } catch (Exception e) {
        }
    }

    private void deleteFileOrDir(File fileOrDir) {
        if (fileOrDir.isDirectory()) {
            for (File child : fileOrDir.listFiles()) {
                deleteFileOrDir(child);
            }
        }
        fileOrDir.delete();
    }

    private static long getDateToLong(Date date) {
        return Date.UTC(date.getYear(), date.getMonth(), date.getDate(), 0, 0, 0);
    }

}
