/*
 * Formats an epoch-millisecond time for display. isToday compares it with the current date in the
 * default time zone. formatTime uses that result to choose the pattern with or without the date.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Alarm times: today's show only the clock time, older ones the date too.
 */
public class TimeParseUtil {
    /**
     * True only when both the year and the day of year match the current ones. The same day of
     * year in another year therefore counts as not today.
     */
    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    public static String formatTime(long time) {
        // A time from this morning gives "09:30". One from an earlier day gives "2023-04-01
        // 09:30"-style text.
        String format = isToday(time) ? "HH:mm" : "yyyy-MM-dd HH:mm";
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(time));
    }
}
