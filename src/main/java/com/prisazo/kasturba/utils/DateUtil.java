package com.prisazo.kasturba.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns the server's dates ("yyyy-MM-dd", or "yyyy-MM-dd HH:mm:ss") into the shown form
 * "05 Jun 2024". Text that is not such a date comes back unchanged; null gives "".
 */
public class DateUtil {

    private static final String[] SERVER_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    public static String FormatDateGetrequest(String date) {
        return shown(date);
    }

    public static String FormatDateGetData(String date) {
        return shown(date);
    }

    public static String dateExamTimeTable(String date) {
        return shown(date);
    }

    private static String shown(String date) {
        if (date == null) {
            return "";
        }
        for (String pattern : SERVER_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setLenient(false);
            try {
                Date parsed = format.parse(date.trim());
                return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(parsed);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return date;
    }
}
