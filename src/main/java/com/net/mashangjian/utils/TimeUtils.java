package com.net.mashangjian.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date and time formatting for the order and appointment screens. Timestamps passed in are in
 * milliseconds unless a method says otherwise.
 */
public class TimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Formats a timestamp with the given SimpleDateFormat pattern in the device time zone.
     */
    public static String formatUTC(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Describes how long ago a timestamp was: "刚刚", "5分钟前", "3小时前", "2天前", and the
     * date as "MM-dd HH:mm" from a week back.
     */
    public static String getShortTime(long millis) {
        long diff = System.currentTimeMillis() - millis;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        return formatUTC(millis, "MM-dd HH:mm");
    }

    /**
     * Formats a duration in seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05". Negative values
     * count as 0.
     */
    public static String getTimeSecond(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
    }

    /**
     * Converts a picked time such as "2018年3月5日14时30分" or "2018年3月5日14时" to a Unix
     * timestamp in seconds, as text. Returns "" when the text matches neither form.
     */
    public static String data(String time) {
        if (time == null) {
            return "";
        }
        String[] patterns = {"yyyy年M月d日H时m分", "yyyy年M月d日H时"};
        for (String pattern : patterns) {
            try {
                // Lenient parsing lets the picker's "24时" and "60分" roll over.
                Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
                return String.valueOf(date.getTime() / 1000);
            } catch (ParseException e) {
                // try the next form
            }
        }
        return "";
    }

    /**
     * Labels for the next days starting today: "今天", "明天", "后天", then dates as
     * "yyyy年M月d日".
     *
     * @param days how many labels to return
     */
    public static List<String> timeInterval(int days) {
        List<String> list = new ArrayList<>();
        String[] names = {"今天", "明天", "后天"};
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA);
        for (int i = 0; i < days; i++) {
            if (i < names.length) {
                list.add(names[i]);
            } else {
                list.add(sdf.format(cal.getTime()));
            }
            cal.add(Calendar.DAY_OF_YEAR, 1);
        }
        return list;
    }
}
