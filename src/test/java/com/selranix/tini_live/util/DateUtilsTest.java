/*
 * Tests DateUtils: friendlyTime reports elapsed time in minutes, hours or days, and addDaysAndHour
 * shifts a yyyy-MM-dd date, sets the hour, and returns null for other formats.
 */
package com.selranix.tini_live.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void friendlyTimeStepsFromSecondsToDays() {
        long now = System.currentTimeMillis();
        assertEquals("3分钟前", DateUtils.friendlyTime(now - 3 * 60 * 1000 - 500));
        assertEquals("5小时前", DateUtils.friendlyTime(now - 5 * 3600 * 1000L - 500));
        assertEquals("2天前", DateUtils.friendlyTime(now - 2 * 86400 * 1000L - 500));
    }

    @Test
    public void addDaysAndHourRollsOverTheMonth() {
        // January 31 plus 2 days crosses into February.
        assertEquals("2026-02-02 09:00", DateUtils.addDaysAndHour("2026-01-31", 2, 9));
        assertEquals(null, DateUtils.addDaysAndHour("31/01/2026", 2, 9));
    }
}
