/*
 * SimpleDateFormat for Chinese display text. The base class formats year, day and time as three
 * space-separated fields, and format then rebuilds the output relative to today. It chooses 昨天,
 * 前天, a weekday name, the time alone or a fuller date, with a period word before the time, and
 * finally wraps the result in template.
 */
package app.util;

import androidx.annotation.NonNull;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ChineseDateFormat extends SimpleDateFormat {

    /**
     * A String.format pattern with one %s; the default leaves the text unchanged.
     */
    public String template = "%s";

    public static Locale locale = Locale.CHINA;
    public static String[] weekdayNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    public static String[] periodNames = {"中午", "凌晨", "早上", "下午", "晚上"};

    public ChineseDateFormat(String template) {
        this();
        this.template = template;
    }

    public ChineseDateFormat() {
        this("%s", "yyyy年", "M月d日", "HH:mm");
    }

    public ChineseDateFormat(String yearPattern, String dayPattern, String timePattern) {
        // The three patterns are joined with spaces, and format splits on them, so none of the
        // patterns may contain a space.
        super(String.format(locale, "%s %s %s", yearPattern, dayPattern, timePattern), locale);
    }

    public ChineseDateFormat(String template, String yearPattern, String dayPattern, String timePattern) {
        this(yearPattern, dayPattern, timePattern);
        this.template = template;
    }

    @Override
    public StringBuffer format(@NonNull Date date, @NonNull StringBuffer appendTo, @NonNull FieldPosition fieldPosition) {
        // The caller's text before start stays as it is; only the date after it is rewritten.
        int start = appendTo.length();
        StringBuffer result = super.format(date, appendTo, fieldPosition);
        // super.format has already set this calendar to date.
        Calendar calendar = this.getCalendar();
        Calendar now = Calendar.getInstance();
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        String[] seg = result.substring(start).split(" ");
        // Hour 12 maps to 中午; other hours use index h / 6 + 1, so 0–5 give 凌晨, 6–11 早上, 13–17 下午
        // and 18–23 晚上. For example, 14:30 gives index 3.
        String timeDetail = (h == 12 ? periodNames[0] : (periodNames[(h / 6 + 1)])) + " " + seg[2];
        String dayDetail = seg[1] + " " + timeDetail;
        // The year is joined to the day with no space between them.
        String yearDetail = seg[0] + dayDetail;
        result.delete(start, result.length());//清空

        boolean isSameYear = now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR);
        if (isSameYear) {
            if (now.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
                // The day-of-month difference is only reached within the same month; future dates
                // give negatives and fall to default, showing month and day.
                switch (now.get(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_MONTH)) {
                    case 1:
                        result.append("昨天 ").append(timeDetail);
                        break;
                    case 2:
                        result.append("前天 ").append(timeDetail);
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // Three to six days back shows a weekday only when both dates share
                        // WEEK_OF_MONTH and the date is not a Sunday. For example, 08:05 on an
                        // earlier Tuesday gives "周二 早上 08:05".
                        if (calendar.get(Calendar.WEEK_OF_MONTH) == now.get(Calendar.WEEK_OF_MONTH)) {
                            if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                                result.append(weekdayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]).append(' ').append(timeDetail);
                            } else {
                                result.append(dayDetail);
                            }
                        } else {
                            result.append(dayDetail);
                        }
                        break;
                    case 0:
                        result.append(timeDetail);
                        break;
                    default:
                        result.append(dayDetail);
                }
            } else {
                result.append(dayDetail);
            }
        } else {
            result.append(yearDetail);
        }

        // Wrap the text in the template, then drop the unwrapped copy.
        int len = result.length();
        result.append(String.format(locale, template, result.substring(start)));
        result.delete(start, len);
        return result;
    }

}
