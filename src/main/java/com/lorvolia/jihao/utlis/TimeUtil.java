/*
 * Small helpers that compare and format timestamps and "yyyy-MM-dd HH:mm:ss" strings.
 */
package com.lorvolia.jihao.utlis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /**
     * Counted in seconds, so DAY is 86400.
     */
    static final long HOUR = 3600;
    static final long DAY = 24 * HOUR;
    //格式：yyyy-MM-dd HH:mm:ss
    //true  前面<后面
    public static boolean compare(String date1, String date2) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.parse(date1).before(sdf.parse(date2));
    }

    public static boolean compareTemp(long date1, long date2) {
        return new Date(date1).before(new Date(date2));
    }

    public static String time2String(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // time holds whole seconds, and multiplying by 1000 gives the milliseconds Date needs, so
        // "1" means one second after the epoch. Non-numeric text throws NumberFormatException.
        return sdf.format(new Date(Long.valueOf(time) * 1000));
    }

    public static boolean compareOneDay(long date1, long date2) {
        // True for gaps under 86,400, which equals one day only when both values are in seconds.
        return Math.abs(date2 - date1) < DAY;
    }
}
