package com.prisazo.kasturba.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * The helper that DatabaseHelper's writes go through. Each screen hands it a new helper; the newest
 * replaces the one before (which is closed), so one helper and one open database are kept.
 */
public class DatabaseManager {

    private static DatabaseManager instance;
    private final DatabaseHelper helper;

    private DatabaseManager(DatabaseHelper helper) {
        this.helper = helper;
    }

    public static synchronized void initializeInstance(DatabaseHelper helper) {
        if (instance != null && instance.helper != helper) {
            instance.helper.close();
        }
        instance = new DatabaseManager(helper);
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DatabaseManager.initializeInstance was not called");
        }
        return instance;
    }

    /** The writable database, left open for the next call. */
    public synchronized SQLiteDatabase openDatabase() {
        return helper.getWritableDatabase();
    }
}
