package com.dalrolix.yaqishi.utlis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Helpers of the old screens.
 */
public class ShenUtils {

    /**
     * The day of a chart point ("yyyy-MM-dd", as query/last_fifteen_achievement gives it) as
     * month.day, e.g. "2024-05-07" gives "5.7". Anything else is returned as it is.
     */
    public static String formatDate(String date) {
        if (date == null) {
            return "";
        }
        try {
            return new SimpleDateFormat("M.d", Locale.CHINA).format(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
