/*
 * Checks ChineseDateFormat's output in two cases, with the result filling the pattern's %s. A time
 * on the current day gives only a period word and a 24-hour time. A date in another year starts
 * with the full year, month and day.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

public class ChineseDateFormatTest {

    /**
     * Clearing first makes seconds and milliseconds zero, so only the given fields count; the
     * month is zero-based, as Calendar.MARCH shows.
     */
    private static Calendar at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, minute);
        return c;
    }

    @Test
    public void todayShowsPeriodAndTimeOnly() {
        Calendar now = Calendar.getInstance();
        Calendar today = at(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 14, 5);
        assertEquals("更新于 下午 14:05", new ChineseDateFormat("更新于 %s").format(today.getTime()));
    }

    @Test
    public void noonAndEarlyMorningHaveTheirOwnPeriods() {
        Calendar now = Calendar.getInstance();
        int y = now.get(Calendar.YEAR), m = now.get(Calendar.MONTH), d = now.get(Calendar.DAY_OF_MONTH);
        ChineseDateFormat format = new ChineseDateFormat("%s");
        assertEquals("中午 12:30", format.format(at(y, m, d, 12, 30).getTime()));
        assertEquals("凌晨 05:00", format.format(at(y, m, d, 5, 0).getTime()));
        assertEquals("晚上 18:00", format.format(at(y, m, d, 18, 0).getTime()));
    }

    @Test
    public void anotherYearShowsTheFullDate() {
        assertEquals("2020年3月5日 早上 08:15", new ChineseDateFormat("%s").format(at(2020, Calendar.MARCH, 5, 8, 15).getTime()));
    }
}
