package com.prisazo.kasturba.utils;

/**
 * SQL pieces that DatabaseHelper joins with table and column names, so each carries its spaces.
 */
public class Constant {

    public static final String SELECT_ALL = "SELECT * FROM ";
    public static final String SELECT = "SELECT ";
    public static final String FROM = " FROM ";
    public static final String WHERE = " WHERE ";
    public static final String AND = " AND ";

    /** The status of an attendance row that is saved here but not yet sent to the server. */
    public static final int OFFLINE = 0;
}
