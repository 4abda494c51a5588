/*
 * Parses and formats times in the server's pattern and turns them into list labels, message-group
 * titles and countdowns. Each call builds its own SimpleDateFormat, so no formatter is shared
 * between threads. daysBefore counts calendar days in the device time zone for formatDateTime and
 * getTimeDisay, while getDifferTime and getDiff together correct a countdown for the gap between
 * the server and device clocks.
 */
package com.cynelio.worldplay.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具。服务器的时间格式为 "yyyy-MM-dd HH:mm:ss"
 */
public class DateUtils {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static Date formatTimetoDate(String time) throws ParseException {
        // Throws ParseException when the text does not fit the pattern; the result is read in the
        // device time zone.
        return new SimpleDateFormat(FULL, Locale.CHINA).parse(time);
    }

    public static String getFormatNowDate() {
        return format(FULL, new Date());
    }

    public static String formatYyyMMdd(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static String formatMMdd(Date date) {
        return format("MM-dd", date);
    }

    /**
     * 列表里显示的时间：刚刚、N分钟前、N小时前、昨天 HH:mm，更早为 MM-dd（跨年为 yyyy-MM-dd）
     */
    public static String formatDateTime(Date date) {
        if (date == null) {
            return "";
        }
        // Whole minutes elapsed, truncated by integer division.
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        int days = daysBefore(date);
        if (days == 0 && minutes < 1) {
            return "刚刚";
        } else if (days == 0 && minutes < 60) {
            return minutes + "分钟前";
        } else if (days == 0) {
            // Integer division again: 90 minutes earlier today shows "1小时前".
            return minutes / 60 + "小时前";
        } else if (days == 1) {
            return "昨天 " + format("HH:mm", date);
        }
        return format(year(date) == year(new Date()) ? "MM-dd" : "yyyy-MM-dd", date);
    }

    /**
     * 留言分组标题：今天、昨天或 yyyy-MM-dd
     */
    public static String getTimeDisay(String time) {
        try {
            int days = daysBefore(formatTimetoDate(time));
            // substring(0, 10) keeps the date part of the original text; text that fails to parse
            // comes back unchanged.
            return days == 0 ? "今天" : days == 1 ? "昨天" : time.substring(0, 10);
        } catch (ParseException e) {
            return time;
        }
    }

    public static long getTimeLong() {
        return System.currentTimeMillis();
    }

    /**
     * 服务器时间与本机时间之差（毫秒）
     */
    public static long getDifferTime(long serverTime) {
        // Positive when the server clock is ahead; this is the value getDiff expects as
        // differTime.
        return serverTime - System.currentTimeMillis();
    }

    /**
     * 到 endTime 的倒计时 {时, 分, 秒}（按服务器时间 = 本机时间 + differTime），已结束为 {"0","0","0"}
     */
    public static String[] getDiff(long differTime, String nowDate, String endTime) {
        long left = 0;
        try {
            // Device time plus differTime estimates the server's now; an unparseable endTime
            // leaves left at 0, so all three parts are "0".
            left = formatTimetoDate(endTime).getTime() - (System.currentTimeMillis() + differTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long seconds = Math.max(left, 0) / 1000;
        // Hours are not wrapped at 24: 3725 seconds gives {"1","2","5"} and 90000 seconds gives
        // {"25","0","0"}.
        return new String[]{String.valueOf(seconds / 3600), String.valueOf(seconds / 60 % 60), String.valueOf(seconds % 60)};
    }

    private static int year(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR);
    }

    /**
     * date 是几天前（按日历日）
     */
    private static int daysBefore(Date date) {
        Calendar today = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        for (Calendar c : new Calendar[]{today, day}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        // Both dates are cut to midnight before subtracting, and the division is rounded so a 23-
        // or 25-hour daylight-saving day still counts as one; future dates give negative values.
        return (int) Math.round((today.getTimeInMillis() - day.getTimeInMillis()) / 86400000.0);
    }
}
