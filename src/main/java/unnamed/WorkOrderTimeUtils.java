/*
 * Formats work-order timestamps for display and tests them against day and year ranges, using the
 * device's default time zone and locale. formatTime picks the output from how far back a time
 * lies. Times from another year use "MM-dd HH:mm:ss". Times in this year get a localized today,
 * yesterday or day-before label plus "HH:mm", then a weekday name within the last 7 days, and
 * otherwise "yy-MM-dd HH:mm". Day checks format a reference moment, cut it to yyyy-MM-dd and parse
 * that day's start and end back to Dates for comparison.
 */
package unnamed;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WorkOrderTimeUtils {


    /**
     * The year test runs first, so on the first day of a year a time from the evening before is
     * shown as "MM-dd HH:mm:ss" rather than as yesterday.
     */
    public static String formatTime(Context context, long time) {
        //是否是今年
        if (isThisYearMillis(time)) {
            return formatRelativeTime(context, time);
        }
        return formatDateMillis(time, "MM-dd HH:mm:ss");
    }

    /**
     * Order matters: the last-week test also matches today and yesterday, so the specific day
     * labels are checked before it.
     */
    private static String formatRelativeTime(Context context,long time) {
        if (isDaysAgo(time, 0)) {
            return context.getResources().getString(R.string.work_order_today) + formatDateMillis(time, "HH:mm");
        }
        if (isDaysAgo(time, 1)) {
            return context.getResources().getString(R.string.ty_community_work_order_yesterday) + formatDateMillis(time, "HH:mm");
        }
        if (isDaysAgo(time, 2)) {
            return context.getResources().getString(R.string.ty_community_work_order_the_day_before_yesterday) + formatDateMillis(time, "HH:mm");
        }
        if (isWithinLastWeek(time)) {
            //显示对应的周几
            return getWeekdayName(context,time) + formatDateMillis(time, "HH:mm");
        }
        return formatDateMillis(time, "yy-MM-dd HH:mm");
    }

    /**
     * 时间戳转字符串
     */
    public static String formatDate(Date date, String formatter) {
        // A new SimpleDateFormat is made on every call, with the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(formatter);
        return sdf.format(date);
    }

    public static String formatDateMillis(long timeMills, String formatter) {
        Date date = new Date(timeMills);
        return formatDate(date, formatter);
    }

    /**
     * 判断数据是否是几天前的数据
     *
     * @param time 时间戳 单位ms
     * @param days 几天前
     * @return 判断是否是days
     */
    public static boolean isDaysAgo(long time, int days) {
        Date date = new Date(time);
        return isDayOffset(date, days);
    }

    /**
     * 判断数据，是否在当前days前，返回是否
     *
     * @param days 几天前
     */
    public static boolean isDayOffset(Date date, int days) {
        // Computed in int arithmetic before widening: days * 86,400,000 stays within int range up
        // to days = 24.
        long offset = days * 1000 * 60 * 60 * 24;
        long offsetTime = System.currentTimeMillis() - offset;
        Date offsetDate = new Date(offsetTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = sdf.format(offsetDate);
        //取days天前那一天 00:00:00 - 23:59:59 的时间范围
        dateString = dateString.substring(0, 10);
        String startInfo = dateString + " 00:00:00";
        String endInfo = dateString + " 23:59:59";
        Date start = null;
        Date end = null;
        try {
            start = sdf.parse(startInfo);
            end = sdf.parse(endInfo);
        } catch (ParseException e) {
        }
        // Both comparisons are strict, so exactly 00:00:00.000 and anything after 23:59:59.000 in
        // that second fall outside the day.
        return date.after(start) && date.before(end);

    }

    // 是否在最近7天内
    private static boolean isWithinLastWeek(long date) {
        Date now = new Date();
        Date timeDate = new Date(date);
        Calendar calender = Calendar.getInstance();
        calender.setTime(now);
        calender.add(Calendar.DATE, -7);
        Date lastWeek = calender.getTime();
        // True for any time later than exactly 7×24 hours ago, which includes times after now.
        return lastWeek.getTime() < timeDate.getTime() ;

    }


    /**
     * 判断是不是今年的时间
     */
    public static boolean isThisYear(Date date) {
        long currentTime = System.currentTimeMillis();
        Date now = new Date(currentTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String dateString = sdf.format(now);
        String target = sdf.format(date);
        // Both dates are formatted as "yyyy" and compared as integers.
        int dateYear = Integer.valueOf(dateString);
        int targetYear = Integer.valueOf(target);
        return dateYear == targetYear;
    }

    /**
     * 判断是不是今年的时间
     */
    public static boolean isThisYearMillis(long date) {
        Date time = new Date(date);
        return isThisYear(time);
    }


    /**
     * Sunday comes first so that index = Calendar.DAY_OF_WEEK − 1, where Sunday is 1 and Saturday
     * is 7.
     */
    public static final int[] WEEKDAY_RES_IDS = new int[]{
            R.string.ty_community_work_order_sunday,
            R.string.ty_community_work_order_monday,
            R.string.ty_community_work_order_tuesday,
            R.string.ty_community_work_order_wednesday,
            R.string.ty_community_work_order_thursday,
            R.string.ty_community_work_order_friday,
            R.string.ty_community_work_order_saturday};

    /**
     * 把时间戳专为星期
     */
    public static String getWeekdayName(Context context, long date) {
        Date tempDate = new Date(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(tempDate);
        // For example, a Monday gives DAY_OF_WEEK 2 and index 1, the Monday string.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return context.getResources().getString(WEEKDAY_RES_IDS[dayOfWeek]);
    }

    /**
     * 时间戳转小时：分钟
     */
    public static String formatHourMinute(long timestamp) {
        return formatDateMillis(timestamp, "HH:mm");
    }

    /**
     * 时间戳转一般时间
     */
    public static String formatDateTime(long timestamp) {
        return formatDateMillis(timestamp, "yyyy-MM-dd HH:mm");
    }
}
